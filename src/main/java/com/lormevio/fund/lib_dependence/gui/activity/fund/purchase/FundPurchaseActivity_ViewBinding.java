/*
 * Connects the purchase screen's annotated fields to views found by id in the given source view,
 * and routes clicks on the pay way row, fee explain, fee remind and buy views into the screen's
 * onViewClicked. The four clickable views are kept in fields so that unbind can remove their
 * listeners, and unbind also clears every bound field on the target. The constructor has to run
 * before the screen touches any bound view, and unbind may run only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * T lets the binding work for any subclass of the purchase screen, whose view fields it assigns
 * directly.
 */
public class FundPurchaseActivity_ViewBinding<T extends FundPurchaseActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are held here so unbind can remove their click listeners after the
   * target's fields are cleared.
   */
  private View llPayWayClickable;

  private View tvFeeExplainClickable;

  private View tvFeeRemindClickable;

  private View btBuyClickable;

  @UiThread
  public FundPurchaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    // The same view becomes the field and the click source, so a layout missing this id fails for
    // both.
    view = Utils.findRequiredView(source, R.id.ll_pay_way, "field 'llPayWay' and method 'onViewClicked'");
    target.llPayWay = Utils.castView(view, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    llPayWayClickable = view;
    // A debouncing listener drops rapid repeated clicks before forwarding them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etBuyFee = Utils.findRequiredViewAsType(source, R.id.et_buy_fee, "field 'etBuyFee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fee_explain, "field 'tvFeeExplain' and method 'onViewClicked'");
    target.tvFeeExplain = Utils.castView(view, R.id.tv_fee_explain, "field 'tvFeeExplain'", TextView.class);
    tvFeeExplainClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTradeNeedKnown = Utils.findRequiredViewAsType(source, R.id.tv_trade_need_known, "field 'tvTradeNeedKnown'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvPayWayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_title, "field 'tvPayWayTitle'", TextView.class);
    target.tvPayWayContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_content, "field 'tvPayWayContent'", TextView.class);
    target.tvFeeChinese = Utils.findRequiredViewAsType(source, R.id.tv_fee_chinese, "field 'tvFeeChinese'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fee_remind, "field 'tvFeeRemind' and method 'onViewClicked'");
    target.tvFeeRemind = Utils.castView(view, R.id.tv_fee_remind, "field 'tvFeeRemind'", TextView.class);
    tvFeeRemindClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", TextView.class);
    btBuyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cbReadAndAgreeContract = Utils.findRequiredViewAsType(source, R.id.cb_read_and_agree_contract, "field 'cbReadAndAgreeContract'", CheckBox.class);
    target.llTradeKnown = Utils.findRequiredViewAsType(source, R.id.ll_trade_known, "field 'llTradeKnown'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call is rejected because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.llPayWay = null;
    target.etBuyFee = null;
    target.tvFeeExplain = null;
    target.tvTradeNeedKnown = null;
    target.ivIcon = null;
    target.tvPayWayTitle = null;
    target.tvPayWayContent = null;
    target.tvFeeChinese = null;
    target.tvFeeRemind = null;
    target.btBuy = null;
    target.cbReadAndAgreeContract = null;
    target.llTradeKnown = null;

    // Removing the listeners drops their references to the target screen, after which the stored
    // views are released too.
    llPayWayClickable.setOnClickListener(null);
    llPayWayClickable = null;
    tvFeeExplainClickable.setOnClickListener(null);
    tvFeeExplainClickable = null;
    tvFeeRemindClickable.setOnClickListener(null);
    tvFeeRemindClickable = null;
    btBuyClickable.setOnClickListener(null);
    btBuyClickable = null;

    this.target = null;
  }
}
