/*
 * Ties one observer to a dialog's dismissal: dismissing the dialog completes the observer.
 * Disposing removes the dismiss listener, so a later dismissal no longer reaches an observer that
 * has already been disposed.
 */
package com.lormevio.fund.lib_dependence.thirdparty.rxjava.observable;

import android.content.DialogInterface;
import android.support.annotation.CallSuper;

import com.lormevio.fund.lib_dependence.base.BaseDialog;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * 说明：实现特定资源的释放操作
 */

public class DialogDisposable<D extends BaseDialog,T> extends MainThreadDisposable implements DialogInterface.OnDismissListener{
    private D dialog;
    private Observer<? super T> observer;

    public DialogDisposable(D dialog, Observer<? super T> observer) {
        this.dialog = dialog;
        this.observer = observer;
    }

    /**
     * 释放dialog的消失监听
     */
    @CallSuper
    @Override
    protected void onDispose() {
        // MainThreadDisposable runs onDispose on the main thread, so the listener is cleared there
        // even when dispose is called from another thread.
        dialog.setOnDismissListener(null);
    }

    /**
     * 当dialog消失时向观察者发送complete消息
     */
    @CallSuper
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        observer.onComplete();
    }
}
