/*
 * Shared result plumbing for the navigators. Each instance has one PublishSubject that receives
 * every result passed in through onActivityResult. makeActivityResultObservable gives each request
 * an observable that listens on that subject for its own request code. The observable is cold: it
 * attaches to the subject only when subscribed, and PublishSubject does not replay, so a result
 * that arrives before anyone subscribes is lost.
 */
package com.lormevio.fund.lib_dependence.widget.navigator;

import android.content.Intent;

import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

public abstract class  BaseNavigator implements Navigator {
    private PublishSubject<ActivityResult> publishSubject;

    public BaseNavigator() {
        publishSubject = PublishSubject.create();
    }

    /**
     * Empty default, so subclasses can call super before their own finishing.
     */
    @Override
    public void finishActivity() {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ActivityResult activityResult = new ActivityResult();
        activityResult.setData(intent);
        activityResult.setRequestCode(requestCode);
        activityResult.setResultCode(resultCode);
        publishSubject.onNext(activityResult);
    }

    final Observable<ActivityResult> makeActivityResultObservable(final int mRequestCode){
        return Observable.create(new ObservableOnSubscribe<ActivityResult>() {
            @Override
            public void subscribe(final ObservableEmitter<ActivityResult> e) throws Exception {
                // Each listener drops results whose code differs from its own request.
                publishSubject.filter(new Predicate<ActivityResult>() {
                    @Override
                    public boolean test(ActivityResult activityResult) throws Exception {
                        return activityResult.getRequestCode() == mRequestCode;
                    }
                }).subscribe(new BaseObserver<ActivityResult>(){

                    // Holds the subject subscription so it can be cut after the first matching
                    // result.
                    private Disposable d;
                    @Override
                    public void onSubscribe(Disposable d) {
                        this.d = d;
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ActivityResult activityResult) {
                        super.onNext(activityResult);
                        // Emits exactly one result and then completes, so downstream sees at most
                        // one value.
                        e.onNext(activityResult);
                        e.onComplete();
                        // Disposing detaches this listener from the shared subject, which
                        // otherwise keeps it subscribed for later results.
                        if(this.d != null){
                            this.d.dispose();
                            this.d = null;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if(this.d != null){
                            this.d.dispose();
                            this.d = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(this.d != null){
                            this.d.dispose();
                            this.d = null;
                        }
                    }
                });
            }
        });
    }

}
