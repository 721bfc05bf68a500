/*
 * Fetches data for a group component from an abstract per-key Observable and writes each result or
 * error back into that component. For cancellation to work, one instance must be registered as
 * both the group's request-data listener and its state-change listener. The state-change side
 * emits on a private subject when a component goes from LOADING to IDLE, and the request side ends
 * the subscription for the matching key on that emission. A null source puts the component in
 * error at once.
 */
package com.lormevio.fund.trade.gui.cell.state.group;

import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.cell.state.StateBean;
import com.lormevio.fund.trade.gui.cell.state.StateInterface;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

public abstract class RxGroupRequestDataListener<K,V> implements OnGroupRequestDataListener<K, StateInterface<V>>,OnGroupStateChangeListener<K,V>{

    private PublishSubject<IdleBean> idleSubject = PublishSubject.create();

    @Override
    public void onRequestData(final K key, final StateInterface<V> stateInterface) {

        Observable<V> source = getSource(key);
        if(source == null) {
            stateInterface.setStateError();
            return;
        }

        // The filter matches keys with equals. The subject does not replay, so only transitions
        // that happen after this subscription can cut it short.
        source.takeUntil(idleSubject.filter(new Predicate<IdleBean>() {
            @Override
            public boolean test(IdleBean idleBean) throws Exception {
                return idleBean.getKey().equals(key) && idleBean.isIdle();
            }
        })).subscribe(new BaseObserver<V>(){

            @Override
            public void onNext(V v) {
                super.onNext(v);
                // This runs for each emitted value, so a source that emits several items sets
                // success several times.
                stateInterface.setStateSuccess(v);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stateInterface.setStateError();
            }
        });
    }

    @Override
    public void onStateChange(K key, StateInterface<V> stateInterface, StateBean.STATE oldState, StateBean.STATE newState) {
        if(oldState == StateBean.STATE.LOADING && newState == StateBean.STATE.IDLE) {
            idleSubject.onNext(new IdleBean(key,true));
        }
    }

    public abstract Observable<V> getSource(K key);

    class IdleBean {

        K key;

        boolean idle;

        IdleBean(K key,boolean idle) {
            this.key = key;
            this.idle = idle;
        }

        public K getKey() {
            return key;
        }

        public void setKey(K key) {
            this.key = key;
        }

        public boolean isIdle() {
            return idle;
        }

        public void setIdle(boolean idle) {
            this.idle = idle;
        }
    }
}
