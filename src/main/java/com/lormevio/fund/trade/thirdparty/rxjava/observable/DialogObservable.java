/*
 * Observable that shows its dialog on each subscription and completes when the dialog is
 * dismissed. With the default disposable it emits no items, because only onComplete is ever
 * called. Subclasses can change that through onCreateDisposable.
 */
package com.lormevio.fund.trade.thirdparty.rxjava.observable;

import android.support.v4.app.FragmentManager;

import com.lormevio.fund.trade.base.BaseDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class DialogObservable<D extends BaseDialog, T> extends Observable<T> {

    private D dialog;
    private FragmentManager fragmentManager;

    public DialogObservable(D dialog, FragmentManager fragmentManager) {
        this.dialog = dialog;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        DialogDisposable<D, T> disposable = onCreateDisposable(dialog, observer);
        // onSubscribe comes first so the observer holds the disposable before the dialog appears.
        observer.onSubscribe(disposable);
        // The listener is attached before show, so even an immediate dismissal completes the
        // observer.
        dialog.setOnDismissListener(disposable);
        dialog.show(fragmentManager);
    }

    /**
     * Hook for subclasses to return a DialogDisposable that also emits values.
     */
    protected DialogDisposable<D, T> onCreateDisposable(D dialog, Observer<? super T> observer) {
        return new DialogDisposable<>(dialog, observer);
    }
}
