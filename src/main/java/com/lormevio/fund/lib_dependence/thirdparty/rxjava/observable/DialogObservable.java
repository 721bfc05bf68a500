/*
 * Turns showing a dialog into an Observable. Each subscription creates a DialogDisposable, hands
 * it to the observer, installs it as the dismiss listener and then shows the dialog, so the stream
 * ends when the dialog is dismissed.
 */
package com.lormevio.fund.lib_dependence.thirdparty.rxjava.observable;

import android.support.v4.app.FragmentManager;

import com.lormevio.fund.lib_dependence.base.BaseDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 说明：rxdialog
 */

public class DialogObservable<D extends BaseDialog,T> extends Observable<T> {
    private D dialog;
    private FragmentManager fragmentManager;

    public DialogObservable(D dialog, FragmentManager fragmentManager) {
        this.dialog = dialog;
        this.fragmentManager = fragmentManager;
    }

    /**
     * 实际的订阅操作
     * 设置资源释放操作，通知观察者订阅开始，显示dialog
     */
    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        //负责资源释放的DialogDisposable
        DialogDisposable<D,T> disposable = onCreateDisposable(dialog, observer);

        //通知观察开始观察
        observer.onSubscribe(disposable);

        //设置dialog的dismiss监听
        dialog.setOnDismissListener(disposable);

        //显示dialog
        dialog.show(fragmentManager);
    }

    /**
     * Hook for subclasses to supply their own DialogDisposable subclass; it is called once for
     * every subscription.
     */
    protected DialogDisposable<D,T> onCreateDisposable(D dialog, Observer<? super T> observer) {
        return new DialogDisposable<>(dialog, observer);
    }
}
