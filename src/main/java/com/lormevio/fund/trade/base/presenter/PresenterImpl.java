/*
 * Provides the base presenter. It stores the bound view and publishes attach as false and detach
 * as true on a BehaviorSubject. Its RxLifecycle transformers end Rx streams once a detach (true)
 * is published. getView returns the view only between onAttachToView and onDetachFromView.
 * Subclasses opt into EventBus by overriding useEventBus; registration then follows the attach and
 * detach pair.
 */
package com.lormevio.fund.trade.base.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevio.fund.trade.base.view.View;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;

/**
 * presenter实现类，所有实现Presenter的类必须集成该PresenterImpl
 */
public class PresenterImpl<V extends View> implements Presenter<V>, LifecycleProvider<Boolean> {

    /**
     * Replays its latest value to each new subscriber, so a stream bound after detach sees true at
     * once and ends immediately.
     */
    private BehaviorSubject<Boolean> behaviorSubject = BehaviorSubject.create();

    private V view;

    /**
     * Set only when attach actually registered, so detach unregisters only what was registered.
     */
    private boolean isEventBusRegister;

    /**
     * 和view attach的时候会回调（一般是Activity/Fragment的onCreate时）
     * 向外部发射Boolean类型的生命周期事件，false表示处于onAttach时，true表示处于onDetach时。
     *
     * @param view
     */
    @Override
    public void onAttachToView(@NonNull V view) {
        behaviorSubject.onNext(false);
        this.view = view;
        if (useEventBus()) {
            EventBus.getDefault().register(this);
            isEventBusRegister = true;
        }
    }

    /**
     * 和view detach的时候会回调（一般是在activity或者fragment的onDestroy时），该方法会在lifecycle发射生命周期事件之后被调用，这让你能够做一些清理操作
     * 向外部发射Boolean类型的生命周期事件，false表示处于onAttach时，true表示处于onDetach时。
     *
     * @param view
     */
    @Override
    public void onDetachFromView(@NonNull V view) {
        // Emits true before clearing view, so streams bound to the lifecycle stop while getView
        // still returns the view.
        behaviorSubject.onNext(true);
        this.view = null;
        if (isEventBusRegister) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 得到绑定的view
     *
     * @return
     */
    @Nullable
    @Override
    public V getView() {
        return view;
    }


    /*
     *返回一个只发射生命周期事件的Observable
     * */
    @NonNull
    @Override
    public Observable<Boolean> lifecycle() {
        return behaviorSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Boolean event) {
        // The filter passes only true (detach) emissions, and RxLifecycle ends the stream when one
        // of them equals event.
        return RxLifecycle.bindUntilEvent(behaviorSubject.filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean aBoolean) throws Exception {
                return aBoolean;
            }
        }), event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycle.bind ends the stream on any emission, and the filter lets only detach (true)
        // through.
        return RxLifecycle.bind(behaviorSubject.filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean aBoolean) {
                return aBoolean;
            }
        }));
    }

    /**
     * 子类重写该方法，如果返回true那么该presenter将会使用eventbus,则当presenter attach到view的时候会向eventbus注册，在detach的时候会卸载掉eventbus
     *
     * @return
     */
    protected boolean useEventBus() {
        // Returning true also needs @Subscribe methods in the subclass, because EventBus register
        // throws for a class that has none.
        return false;
    }
}
