/*
 * Serves data requests from a keyed group. It subscribes to an Observable that a subclass supplies
 * for each key, sends every emitted value to the requesting state object as success, and sends an
 * error as failure. The same object also listens for state changes. When a key's state moves from
 * LOADING to IDLE, it publishes an event that ends that key's open subscription through takeUntil,
 * so late results are not delivered. For this to work, one instance must be set as both the
 * group's request-data listener and its state-change listener.
 */
package com.lormevio.fund.lib_dependence.gui.cell.state.group;

import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateBean;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateInterface;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

public abstract class RxGroupRequestDataListener<K, V> implements OnGroupRequestDataListener<K, StateInterface<V>>
        , OnGroupStateChangeListener<K, V>{
    /**
     * A PublishSubject only delivers events sent after a subscriber joins, so an idle event sent
     * before a request subscribes does not cancel that request.
     */
    private PublishSubject<IdleBean> idleSubject = PublishSubject.create();

    class IdleBean
    {
        K key;
        boolean idle;

        IdleBean(K key, boolean idle) {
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

    @Override
    public void onRequestData(final K key, final StateInterface<V> value) {
        Observable<V> source = getSource(key);
        // A missing source marks the state as an error at once and creates no subscription.
        if (source == null)
        {
            value.setStateError();
        }
        else
        {
            // drop the request once this key's state falls back from loading to idle
            source.takeUntil(idleSubject.filter(new Predicate<IdleBean>() {
                @Override
                public boolean test(IdleBean idleBean) throws Exception {
                    // Only an idle event for an equal key ends this subscription; idle events for
                    // other keys leave it running.
                    return idleBean.getKey().equals(key) && idleBean.isIdle();
                }
            })).subscribe(new BaseObserver<V>() {
                @Override
                public void onNext(V v) {
                    super.onNext(v);
                    value.setStateSuccess(v);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    value.setStateError();
                }
            });
        }
    }

    @Override
    public void onStateChange(K key, StateInterface<V> stateInterface, StateBean.STATE oldState, StateBean.STATE newState) {
        // Other transitions, such as LOADING to a success state, send nothing, so the subscription
        // stays open until the source completes or fails.
        if (oldState == StateBean.STATE.LOADING && newState == StateBean.STATE.IDLE)
        {
            idleSubject.onNext(new IdleBean(key, true));
        }
    }

    public abstract Observable<V>getSource(K key);
}
