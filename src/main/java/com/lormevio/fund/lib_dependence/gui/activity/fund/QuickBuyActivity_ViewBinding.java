/*
 * Wires a QuickBuyActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, hooks the back and search views to onViewClicked and loads
 * the tab titles from resources. unbind reverses this by clearing the fields and click listeners,
 * and it may be called only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class QuickBuyActivity_ViewBinding<T extends QuickBuyActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listeners set on the back and search views.
     */
    private View view2131493147;
    private View view2131493411;

    @UiThread
    public QuickBuyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so a layout without any of these views fails at bind time.
        target.mFivSearchTab = Utils.findRequiredViewAsType(source, R.id.fiv_search_tab, "field 'mFivSearchTab'", FixedIndicatorView.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_quick_buy_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'mFlContainer'", FrameLayout.class);

        target.mLlHotFunds = Utils.findRequiredViewAsType(source, R.id.ll_hot_funds, "field 'mLlHotFunds'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131493147 = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap on back or search
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
        view2131493411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Titles are read through the resources of the source view.
        Resources res = source.getResources();
        target.mQuickBugTitles = res.getStringArray(R.array.QuickBuyTitleArr);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFivSearchTab = null;
        target.mRlTitle = null;
        target.mTvSearch = null;
        target.mFlContainer = null;
        target.mLlHotFunds = null;
        // Removing the listeners drops the anonymous classes that hold target, so these views no
        // longer reference the activity.
        view2131493147.setOnClickListener(null);
        view2131493147 = null;
        view2131493411.setOnClickListener(null);
        view2131493411 = null;

        this.target = null;
    }
}
