/*
 * Fills the picker activity's three view fields from the inflated layout by id and clears them
 * again on unbind.
 */
package com.lormevio.fund.trade.gui.activity.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class ImagePickerActivity_ViewBinding<T extends ImagePickerActivity> implements Unbinder {

    protected T target;

    @UiThread
    public ImagePickerActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, naming
        // the field in its message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mToolbar'",
                AppToolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvSelectedNum = Utils.findRequiredViewAsType(source,R.id.tv_selected_num,"field 'mTvSelectedNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mTvSelectedNum = null;
        this.target = null;
    }
}
