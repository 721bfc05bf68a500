/*
 * Wraps BaseObserver so that the subscription is disposed as soon as the first event of any kind
 * arrives. That event may be an item, an error or completion, and after it the upstream is cut.
 */
package com.lormevio.fund.lib_dependence.thirdparty.rxjava;

import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.view.RemindView;

import io.reactivex.disposables.Disposable;

/**
 * 收到任一事件后立即释放订阅的观察者
 */

public class DebounceObserver<T> extends BaseObserver<T> {
    /**
     * Kept from onSubscribe and null until then, which is why every handler checks it before
     * disposing.
     */
    private Disposable d;

    public DebounceObserver() {
    }

    public DebounceObserver(RemindView view) {
        super(view);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        this.d = d;
    }

    @Override
    public void onNext(T t) {
        super.onNext(t);
        if (d != null) d.dispose();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (d != null) d.dispose();
    }


    @Override
    public void onComplete() {
        super.onComplete();
        if (d != null) d.dispose();
    }
}
