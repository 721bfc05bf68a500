/*
 * Feeds an RxJava source into a state interface: each data request subscribes to the source from
 * getSource, reports every emitted item as success and a failure as error. It is also registered
 * as a state-change listener, so a move from loading back to idle ends any pending subscription
 * and a stale reply cannot overwrite the reset state.
 */
package com.lormevio.fund.lib_dependence.gui.cell.state;

import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

/**
 * RxJava 的数据请求监听器
 * <p>
 */
public abstract class RxRequestDataListener<T> implements OnRequestDataListener<StateInterface<T>>, OnStateChangeListener<T> {

    /**
     * One subject serves every request from this listener; an emission ends all subscriptions
     * alive at that moment, while later requests subscribe afresh.
     */
    private PublishSubject<Boolean> idleSubject = PublishSubject.create();

    protected RxRequestDataListener() {
    }

    @Override
    public void onRequestData(final StateInterface<T> stateInterface) {
        final Observable<T> observable = getSource();
        // A missing source is reported as an error at once, so the cell leaves the loading view.
        if (observable == null) {
            stateInterface.setStateError();
            return;
        }

        // The filter passes only true, and only onStateChange emits, when a loading helper is
        // reset to idle.
        observable.takeUntil(idleSubject.filter(new Predicate<Boolean>() {
                                                    @Override
                                                    public boolean test(Boolean aBoolean) throws Exception {
                                                        return aBoolean;
                                                    }
                                                })
        ).subscribe(new BaseObserver<T>() {
            @Override
            public void onNext(T t) {
                super.onNext(t);
                stateInterface.setStateSuccess(t);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                stateInterface.setStateError();
            }
        });
    }

    @Override
    public void onStateChange(StateInterface<T> helper, StateBean.STATE oldState, StateBean.STATE newState) {
        if (oldState == StateBean.STATE.LOADING && newState == StateBean.STATE.IDLE) {
            idleSubject.onNext(true);
        }
    }

    public abstract Observable<T> getSource();
}
