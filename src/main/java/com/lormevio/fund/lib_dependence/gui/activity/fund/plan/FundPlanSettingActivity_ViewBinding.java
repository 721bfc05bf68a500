/*
 * Binds the plan-setting screen's views from an inflated root view into the activity's fields and
 * sends taps on six of them to the activity's onViewClicked(View). The constructor runs on the UI
 * thread. Each lookup fails when its id is absent from the layout or the view has the wrong type,
 * and the message names the field. unbind reverses this work once: it clears every field, removes
 * the listeners from the views kept in the view fields, and then drops the target.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class FundPlanSettingActivity_ViewBinding<T extends FundPlanSettingActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners. Views that only need
   * to fill a field are not stored here.
   */
  private View view2131493267;

  private View view2131493630;

  private View view2131493631;

  private View view2131493772;

  private View view2131492919;

  private View view2131492916;

  @UiThread
  public FundPlanSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for each clickable view. Each one is looked up untyped first, so that the same
    // instance can be cast into the field, stored for unbind and given a listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvPayWayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_title, "field 'tvPayWayTitle'", TextView.class);
    target.tvPayWayContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_content, "field 'tvPayWayContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_way, "field 'llPayWay' and method 'onViewClicked'");
    target.llPayWay = Utils.castView(view, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    view2131493267 = view;
    // Every clickable view passes the tapped View itself, so the activity tells the six apart by
    // the view or its id. The debouncing listener drops taps that repeat in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBuyFee = Utils.findRequiredViewAsType(source, R.id.et_buy_fee, "field 'etBuyFee'", EditText.class);
    target.tvFeeChinese = Utils.findRequiredViewAsType(source, R.id.tv_fee_chinese, "field 'tvFeeChinese'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fee_explain, "field 'tvFeeExplain' and method 'onViewClicked'");
    target.tvFeeExplain = Utils.castView(view, R.id.tv_fee_explain, "field 'tvFeeExplain'", TextView.class);
    view2131493630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fee_remind, "field 'tvFeeRemind' and method 'onViewClicked'");
    target.tvFeeRemind = Utils.castView(view, R.id.tv_fee_remind, "field 'tvFeeRemind'", TextView.class);
    view2131493631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_date, "field 'tvNextDate' and method 'onViewClicked'");
    target.tvNextDate = Utils.castView(view, R.id.tv_next_date, "field 'tvNextDate'", TextView.class);
    view2131493772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    view2131492919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_choose_plan_cycle, "field 'btChoosePlanCycle' and method 'onViewClicked'");
    target.btChoosePlanCycle = Utils.castView(view, R.id.bt_choose_plan_cycle, "field 'btChoosePlanCycle'", TextView.class);
    view2131492916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewDisableFrame and ivMore are bound as ImageViews and get no click handling.
    target.viewDisableFrame = Utils.findRequiredViewAsType(source, R.id.view_disable_frame, "field 'viewDisableFrame'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one made after the target was cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ivIcon = null;
    target.tvPayWayTitle = null;
    target.tvPayWayContent = null;
    target.llPayWay = null;
    target.etBuyFee = null;
    target.tvFeeChinese = null;
    target.tvFeeExplain = null;
    target.tvFeeRemind = null;
    target.tvNextDate = null;
    target.btConfirm = null;
    target.btChoosePlanCycle = null;
    target.viewDisableFrame = null;
    target.ivMore = null;

    // Removing the listeners breaks the link from the views to the anonymous listeners, which hold
    // the target. The stored view references are dropped after that.
    view2131493267.setOnClickListener(null);
    view2131493267 = null;
    view2131493630.setOnClickListener(null);
    view2131493630 = null;
    view2131493631.setOnClickListener(null);
    view2131493631 = null;
    view2131493772.setOnClickListener(null);
    view2131493772 = null;
    view2131492919.setOnClickListener(null);
    view2131492919 = null;
    view2131492916.setOnClickListener(null);
    view2131492916 = null;

    // This is cleared last, so the binding cannot be reused and the guard above trips on a repeat
    // call.
    this.target = null;
  }
}
