/*
 * RxJava observer whose only built-in behaviour is reporting errors to an optional RemindView,
 * held weakly so that a subscription does not keep it alive. onSubscribe, onNext and onComplete do
 * nothing unless overridden.
 */
package com.lormevio.fund.lib_dependence.base.rxjava;

import com.lormevio.fund.lib_dependence.gui.view.ErrorView;
import com.lormevio.fund.lib_dependence.gui.view.RemindView;
import com.lormevio.fund.lib_dependence.utils.ExceptionUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class BaseObserver<T> implements Observer<T> {
    private WeakReference<RemindView> viewWeakReference;

    public BaseObserver() {
        this(null);
    }

    public BaseObserver(RemindView view) {
        this.viewWeakReference = new WeakReference<>(view);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T value) {

    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        RemindView remindView = viewWeakReference.get();
        // With no view, from the no-argument constructor or after the view was collected, the
        // error is dropped.
        if (remindView == null) {
            return;
        }
        // 是否处理了错误
        boolean isHandle = false;
        if (remindView instanceof ErrorView) {
            isHandle = ((ErrorView) remindView).onError(throwable);
        }

        // A view that is an ErrorView handles the error first; ExceptionUtil handles it only when
        // that view returns false or is not an ErrorView.
        if(!isHandle){
            ExceptionUtil.handleException(throwable, viewWeakReference.get());
        }
    }

    @Override
    public void onComplete() {

    }

    @Nullable
    protected RemindView getRemindView() {
        return viewWeakReference.get();
    }
}
