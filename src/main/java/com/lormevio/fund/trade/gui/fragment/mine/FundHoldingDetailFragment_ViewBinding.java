/*
 * Binds the holding-detail fragment's views: four action buttons, a container and a shadow image.
 * The buy, new-plan, sell and convert buttons all get a debounced listener calling the same
 * onViewClicked(View), so the fragment must tell them apart by the view passed in. unbind clears
 * the fields after super.unbind() and then detaches each listener.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment_ViewBinding;

public class FundHoldingDetailFragment_ViewBinding<T extends FundHoldingDetailFragment> extends AbstractRVFragment_ViewBinding<T> {
  /**
   * One reference per button, kept only so that unbind can remove its click listener.
   */
  private View btBuyView;
  private View btCreateNewPlanView;
  private View btSaleView;
  private View btConvertView;

  @UiThread
  public FundHoldingDetailFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each of the four buttons follows the same pattern: find the required view, cast it into its
    // field, keep it, and attach a debounced listener that passes the clicked view to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", TextView.class);
    btBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_create_new_plan, "field 'btCreateNewPlan' and method 'onViewClicked'");
    target.btCreateNewPlan = Utils.castView(view, R.id.bt_create_new_plan, "field 'btCreateNewPlan'", TextView.class);
    btCreateNewPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sale, "field 'btSale' and method 'onViewClicked'");
    target.btSale = Utils.castView(view, R.id.bt_sale, "field 'btSale'", TextView.class);
    btSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_convert, "field 'btConvert' and method 'onViewClicked'");
    target.btConvert = Utils.castView(view, R.id.bt_convert, "field 'btConvert'", TextView.class);
    btConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound without any click handling.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind(), which may clear this.target.
    T target = this.target;

    super.unbind();
    target.btBuy = null;
    target.btCreateNewPlan = null;
    target.btSale = null;
    target.btConvert = null;
    target.llContainer = null;
    target.ivShadow = null;

    // Each listener is removed and its reference cleared so the views stop holding the fragment.
    btBuyView.setOnClickListener(null);
    btBuyView = null;
    btCreateNewPlanView.setOnClickListener(null);
    btCreateNewPlanView = null;
    btSaleView.setOnClickListener(null);
    btSaleView = null;
    btConvertView.setOnClickListener(null);
    btConvertView = null;
  }
}
