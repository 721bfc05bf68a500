/*
 * Links a dialog's dismissal to an Rx observer. Dismissing the dialog completes the observer, and
 * disposing detaches the listener. MainThreadDisposable runs onDispose on the main thread, and
 * only on the first dispose.
 */
package com.lormevio.fund.trade.thirdparty.rxjava.observable;

import android.content.DialogInterface;
import android.support.annotation.CallSuper;

import com.lormevio.fund.trade.base.BaseDialog;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public class DialogDisposable<D extends BaseDialog, T> extends MainThreadDisposable implements DialogInterface.OnDismissListener {

    private D dialog;
    private Observer<? super T> observer;

    public DialogDisposable(D dialog, Observer<? super T> observer) {
        this.dialog = dialog;
        this.observer = observer;
    }

    @Override
    @CallSuper
    protected void onDispose() {
        // With the listener removed, a later dismissal no longer completes an observer that has
        // already been disposed.
        dialog.setOnDismissListener(null);
    }

    @Override
    @CallSuper
    public void onDismiss(DialogInterface dialog) {
        observer.onComplete();
    }
}
