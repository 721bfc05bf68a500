/*
 * Declares the presenter lifecycle: attach to a view, detach from it, and read the bound view,
 * which may be null.
 */
package com.lormevio.fund.trade.base.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevio.fund.trade.base.view.View;

/**
 * V is bounded by the base View marker interface, so any type implementing it can be bound.
 */
public interface Presenter<V extends View> {


    /**
     * 和view attach的时候会回调（一般是Activity/Fragment的onCreate时）
     *
     * @param view
     */
    void onAttachToView(@NonNull V view);

    /**
     * 和view detach的时候会回调（一般是在activity或者fragment的onDestroy时），该方法会在lifecycle发射生命周期事件之后被调用，这让你能够做一些清理操作
     *
     * @param view
     */
    void onDetachFromView(@NonNull V view);

    /**
     * 得到绑定的view
     *
     * @return
     */
    @Nullable
    V getView();

}
