/*
 * Gives Rx observers shared error handling. Errors go to a weakly held RemindView. If that view is
 * an ErrorView, it gets the error first; otherwise ExceptionUtil handles it. The other callbacks
 * are empty for subclasses to override.
 */
package com.lormevio.fund.trade.base.rxjava;

import com.lormevio.fund.trade.gui.view.ErrorView;
import com.lormevio.fund.trade.gui.view.RemindView;
import com.lormevio.fund.trade.utils.ExceptionUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * 统一处理订阅者的错误信息
 */
public class BaseObserver<T> implements Observer<T> {

    private WeakReference<RemindView> viewWeakReference;

    public BaseObserver() {
        // A null view makes onError do nothing.
        this(null);
    }

    public BaseObserver(RemindView remindView) {
        //持有一个view的弱引用，用于提示异常信息
        viewWeakReference = new WeakReference<>(remindView);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {


    }

    @Override
    public void onError(@NonNull Throwable e) {

        RemindView view = viewWeakReference.get();

        if (view == null) {//如果view没了，则直接取消弹提示
            return;
        }
        // An ErrorView that returns true has handled the error itself, so the default handling is
        // skipped.
        if (view instanceof ErrorView && ((ErrorView) view).onError(e)) {
            return;
        }
        //提示view进行错误提示
        ExceptionUtil.handleException(e, viewWeakReference.get());
    }

    @Override
    public void onComplete() {

    }

    @Nullable
    protected RemindView getRemindView() {
        return viewWeakReference.get();
    }
}
