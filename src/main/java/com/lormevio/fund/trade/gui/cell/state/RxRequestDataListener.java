/*
 * Bridges an Rx data source to a state cell. Each request subscribes to getSource and turns every
 * emitted value into a success state and any error into the error state. A shared subject cancels
 * the requests still running when the cell goes from loading back to idle. To get that
 * cancellation, the same instance must also be registered as the cell's state change listener.
 */
package com.lormevio.fund.trade.gui.cell.state;

import com.lormevio.fund.trade.base.rxjava.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

/**
 * 响应式获取数据监听器
 */

public abstract class RxRequestDataListener<T> implements OnRequestDataListener<StateInterface<T>>, OnStateChangeListener<T> {

    /**
     * Shared by every request of this listener, so one loading-to-idle transition ends all
     * subscriptions still running. A PublishSubject does not replay, so an earlier emission never
     * stops requests made afterwards.
     */
    private PublishSubject<Boolean> idleSubject = PublishSubject.create();

    protected RxRequestDataListener() {
    }

    @Override
    public void onRequestData(final StateInterface<T> stateView) {
        final Observable<T> source = getSource();

        // With no source, the request fails at once without subscribing.
        if (source == null) {
            stateView.setStateError();
        } else {
            source.takeUntil(idleSubject.filter(new Predicate<Boolean>() {
                @Override
                public boolean test(Boolean aBoolean) throws Exception {
                    return aBoolean;
                }
            })).subscribe(new BaseObserver<T>() {
                @Override
                public void onNext(T t) {
                    super.onNext(t);

                    stateView.setStateSuccess(t);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    stateView.setStateError();
                }
            });
        }
    }

    @Override
    public void onStateChange(StateInterface<T> stateView, StateBean.STATE oldState, StateBean.STATE newState) {
        // Only this exact transition cancels; going from success to idle, for example, emits
        // nothing.
        if (oldState == StateBean.STATE.LOADING && newState == StateBean.STATE.IDLE) {
            idleSubject.onNext(true);
        }
    }

    /**
     * 获取请求数据源
     *
     * @return 请求数据源
     */
    public abstract Observable<T> getSource();
}
