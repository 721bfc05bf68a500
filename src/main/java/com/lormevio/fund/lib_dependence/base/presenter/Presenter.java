package com.lormevio.fund.lib_dependence.base.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.base.view.View;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Lifecycle events are Boolean: PresenterImpl emits false when a view attaches and true when it
 * detaches.
 */
public interface Presenter<V extends View> extends LifecycleProvider<Boolean> {
    /**
     * Attach a view to this Presenter
     *
     * @param view the view
     */
    void onAttachToView(@NonNull V view);

    /**
     * Detach the current view from this Presenter
     */
    void onDetachFromView(@NonNull V view);

    /**
     * Get the current view
     *
     * @return The current attached view.
     * Null if no view is attached.
     */
    @Nullable V getView();
}
