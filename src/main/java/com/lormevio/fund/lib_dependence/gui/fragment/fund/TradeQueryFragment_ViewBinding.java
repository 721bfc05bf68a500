/*
 * Binds TradeQueryFragment's fields to the views of its inflated layout by id, failing at once
 * with the field name when a view is missing or has the wrong type. It also routes clicks on
 * ll_frame to onViewClicked. The constructor does every lookup in one pass and loads the title
 * array, while unbind reverses the view bindings and may run only once.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class TradeQueryFragment_ViewBinding<T extends TradeQueryFragment> implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener that points back at the fragment.
     */
    private View llFrameView;

    @UiThread
    public TradeQueryFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.m_indicator_view, "field 'mIndicatorView'", FixedIndicatorView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
        target.rdBuy = Utils.findRequiredViewAsType(source, R.id.rd_buy, "field 'rdBuy'", RadioButton.class);
        target.rdSale = Utils.findRequiredViewAsType(source, R.id.rd_sale, "field 'rdSale'", RadioButton.class);
        target.rdPlan = Utils.findRequiredViewAsType(source, R.id.rd_plan, "field 'rdPlan'", RadioButton.class);
        target.rdBounds = Utils.findRequiredViewAsType(source, R.id.rd_bounds, "field 'rdBounds'", RadioButton.class);
        target.rdConvert = Utils.findRequiredViewAsType(source, R.id.rd_convert, "field 'rdConvert'", RadioButton.class);
        target.rdOther = Utils.findRequiredViewAsType(source, R.id.rd_other, "field 'rdOther'", RadioButton.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        // Looked up once as a plain View, so the same reference serves both the typed field and
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.ll_frame, "field 'llFrame' and method 'onViewClicked'");
        target.llFrame = Utils.castView(view, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
        llFrameView = view;
        // The debouncing listener ignores repeat clicks until the main thread has handled the
        // first one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        // Read straight from resources; unbind leaves this array in place.
        target.mTradeTitles = source.getResources().getStringArray(R.array.TradeQueryTitleArr);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIndicatorView = null;
        target.mViewPager = null;
        target.rdBuy = null;
        target.rdSale = null;
        target.rdPlan = null;
        target.rdBounds = null;
        target.rdConvert = null;
        target.rdOther = null;
        target.llContainer = null;
        target.llFrame = null;
        // Detaches the listener before dropping the reference, so the view no longer holds the
        // fragment.
        llFrameView.setOnClickListener(null);
        llFrameView = null;

        this.target = null;
    }
}
