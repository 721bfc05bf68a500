/*
 * Binds the views of the trade query layout to TradeQueryFragment fields by id, loads the title
 * array, and routes clicks on the frame view to onViewClicked through a debouncing click listener.
 * unbind reverses this by clearing the view fields and that click listener, and it works only
 * once, matching the Unbinder that onCreateView stores.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class TradeQueryFragment_ViewBinding<T extends TradeQueryFragment> implements Unbinder {
  protected T target;

  private View llFrameView;

  @UiThread
  public TradeQueryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type, so a layout change shows up at bind time.
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.m_indicator_view, "field 'mIndicatorView'", FixedIndicatorView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.rdBuy = Utils.findRequiredViewAsType(source, R.id.rd_buy, "field 'rdBuy'", RadioButton.class);
    target.rdSale = Utils.findRequiredViewAsType(source, R.id.rd_sale, "field 'rdSale'", RadioButton.class);
    target.rdPlan = Utils.findRequiredViewAsType(source, R.id.rd_plan, "field 'rdPlan'", RadioButton.class);
    target.rdBounds = Utils.findRequiredViewAsType(source, R.id.rd_bounds, "field 'rdBounds'", RadioButton.class);
    target.rdConvert = Utils.findRequiredViewAsType(source, R.id.rd_convert, "field 'rdConvert'", RadioButton.class);
    target.rdOther = Utils.findRequiredViewAsType(source, R.id.rd_other, "field 'rdOther'", RadioButton.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.ll_frame, "field 'llFrame' and method 'onViewClicked'");
    target.llFrame = Utils.castView(view, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
    // The frame view is kept separately so unbind can still remove its click listener after the
    // target field has been cleared.
    llFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The titles come straight from resources and are not cleared in unbind.
    target.mTradeTitles = source.getResources().getStringArray(R.array.TradeQueryTitleArr);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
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

    llFrameView.setOnClickListener(null);
    llFrameView = null;

    this.target = null;
  }
}
