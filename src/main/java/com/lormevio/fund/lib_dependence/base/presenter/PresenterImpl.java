/*
 * Tracks whether a view is attached through a BehaviorSubject of booleans, where false means
 * attached and true means detached, and exposes that stream for RxLifecycle. onAttachToView stores
 * the view, emits false and, when useEventBus returns true, registers with the default EventBus.
 * onDetachFromView emits true, clears the view and unregisters. Streams composed with the bind
 * methods end at a detach.
 */
package com.lormevio.fund.lib_dependence.base.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.base.view.View;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;

public class PresenterImpl<V extends View> implements Presenter<V> {
    private boolean isEventBusRegister;
    private BehaviorSubject<Boolean> behaviorSubject = BehaviorSubject.create();
    private V view;

    @Override
    public void onAttachToView(@NonNull V view) {
        // False never passes the filters below, so attaching ends no bound stream.
        behaviorSubject.onNext(false);
        this.view = view;
        if (useEventBus()) {
            EventBus.getDefault().register(this);
            isEventBusRegister = true;
        }
    }

    @Override
    public void onDetachFromView(@NonNull V view) {
        behaviorSubject.onNext(true);
        this.view = null;
        // Unregisters only after a registering attach, so subclasses that keep useEventBus false
        // never touch EventBus.
        if (isEventBusRegister) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Nullable
    @Override
    public V getView() {
        return view;
    }

    /**
     * 是否使用EventBus
     *
     * @return true 使用，反之不使用
     */
    protected boolean useEventBus() {
        return false;
    }

    @NonNull
    @Override
    public Observable<Boolean> lifecycle() {
        return behaviorSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Boolean aBoolean) {
        // Only true values pass the filter, so the stream ends at detach when aBoolean is true;
        // passing false never ends it.
        return RxLifecycle.bindUntilEvent(behaviorSubject.filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean detached) throws Exception {
                return detached;
            }
        }), aBoolean);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // BehaviorSubject replays its latest value, so binding while already detached ends the
        // stream at once.
        return RxLifecycle.bind(behaviorSubject.filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean detached) {
                return detached;
            }
        }));
    }
}
