/*
 * Observer that, after BaseObserver has handled the first item, error or completion, disposes its
 * own subscription, so the source is told to stop once the first signal arrives.
 */
package com.lormevio.fund.trade.thirdparty.rxjava;

import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.view.RemindView;

import io.reactivex.disposables.Disposable;

public class DebounceObserver<T> extends BaseObserver<T> {
    private Disposable disposable;

    public DebounceObserver() {
    }

    public DebounceObserver(RemindView remindView) {
        super(remindView);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Kept so the three callbacks below can cancel the subscription. It stays null if
        // onSubscribe never ran, which is why each use is null-checked.
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        super.onNext(t);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
