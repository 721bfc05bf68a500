/*
 * A loading dialog that the user cannot cancel by back press or by touching outside. Its content
 * stays invisible unless the dialog is still up one second after its view is created, so short
 * waits show no flash of a spinner. A BehaviorSubject carries view lifetime: false on creation,
 * true on onDestroyView. The one-shot timer is cut off by the true value.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

public class LoadingDialog extends BaseDialog {

    /**
     * As a BehaviorSubject it replays its latest value to new subscribers, which is why
     * onViewCreated pushes false before subscribing.
     */
    private BehaviorSubject<Boolean> behaviorSubject = BehaviorSubject.create();

    public static LoadingDialog newInstance() {
        return new LoadingDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        // Hidden at first so that a dialog dismissed within the delay is never seen.
        view.setVisibility(View.INVISIBLE);
        // Resets a true left by an earlier destroyed view; without it the replayed true would end
        // the new timer at once.
        behaviorSubject.onNext(false);
        // Only the first tick is taken, after a 1000 ms initial delay; the period plays no part
        // because take(1) completes after that tick.
        Observable.interval(1000, 0, TimeUnit.MILLISECONDS)
                .take(1)
                .takeUntil(behaviorSubject.filter(RxJavaUtil.applyTrueFilter()))
                .compose(RxJavaUtil.<Long>applySchedulers())
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        super.onNext(tick);
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pushing true ends a timer that has not fired yet, so the tick cannot touch a view that
        // is already gone.
        behaviorSubject.onNext(true);
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme_Dialog_Loading;
    }
}
