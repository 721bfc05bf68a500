/*
 * Connects an EditSelfChooseActivity to its inflated layout. The constructor looks up the toolbar,
 * the list and the delete button by id and stores them in the activity's fields. It also sets
 * debounced click listeners on the delete and choose-all views, and both listeners call
 * onViewClicked. unbind reverses this, clearing the fields and listeners, and a second call throws
 * IllegalStateException because target is then null.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class EditSelfChooseActivity_ViewBinding<T extends EditSelfChooseActivity> implements Unbinder {
    protected T target;

    /**
     * The two clicked views are kept so unbind can detach their listeners.
     */
    private View view2131493603;
    private View view2131493556;

    @UiThread
    public EditSelfChooseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mAppToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mAppToolbar'", AppToolbar.class);
        target.mRvSelfChoose = Utils.findRequiredViewAsType(source, R.id.rv_self_choose, "field 'mRvSelfChoose'", RecyclerView.class);
        View view;
        // The delete view is both a bound field and a click target, so it is looked up once and
        // then cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_delete_chosen_funds, "field 'mTvDeleteChosenFunds' and method 'onViewClicked'");
        target.mTvDeleteChosenFunds = Utils.castView(view, R.id.tv_delete_chosen_funds, "field 'mTvDeleteChosenFunds'", TextView.class);
        view2131493603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The choose-all view has no field in the activity; it is looked up only to attach the
        // click handler.
        view = Utils.findRequiredView(source, R.id.tv_choose_all, "method 'onViewClicked'");
        view2131493556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAppToolbar = null;
        target.mRvSelfChoose = null;
        target.mTvDeleteChosenFunds = null;

        view2131493603.setOnClickListener(null);
        view2131493603 = null;
        view2131493556.setOnClickListener(null);
        view2131493556 = null;

        this.target = null;
    }
}
