/*
 * Wires a FundConvertActivity to its layout. The constructor looks up each required view in
 * source, stores it in the matching field, and routes clicks on ll_transfer_into, tv_convert_rate,
 * bt_buy, bt_one_of_three, bt_one_of_two and bt_all to target.onViewClicked. unbind reverses this
 * by clearing every bound field, removing each click listener and dropping the target, so it may
 * run only once. Views that get a listener are also kept in private fields, because unbind needs
 * them to detach the listeners after the target's fields are cleared.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.convert;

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

public class FundConvertActivity_ViewBinding<T extends FundConvertActivity> implements Unbinder {
  protected T target;

  /**
   * One field per view that has a click listener; unbind uses these to remove the listeners,
   * including those of the three fraction buttons, which have no field on the target.
   */
  private View view2131493303;
  private View view2131492940;
  private View view2131492941;
  private View view2131492908;
  private View view2131492911;
  private View view2131493589;

  @UiThread
  public FundConvertActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each view that both fills a field and gets a click listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.tvConvertFundName = Utils.findRequiredViewAsType(source, R.id.tv_convert_fund_name, "field 'tvConvertFundName'", TextView.class);
    target.tvTransferFundName = Utils.findRequiredViewAsType(source, R.id.tv_transfer_fund_name, "field 'tvTransferFundName'", TextView.class);
    // findRequiredView fails with a message naming the field and the method when the id is missing
    // from the layout; castView then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_transfer_into, "field 'llTransferInto' and method 'onViewClicked'");
    target.llTransferInto = Utils.castView(view, R.id.ll_transfer_into, "field 'llTransferInto'", LinearLayout.class);
    view2131493303 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // reset has run on the main thread, so a quick double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivIcon'", ImageView.class);
    target.etShare = Utils.findRequiredViewAsType(source, R.id.et_share, "field 'etShare'", EditText.class);
    target.tvShareChi = Utils.findRequiredViewAsType(source, R.id.tv_share_chi, "field 'tvShareChi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_convert_rate, "field 'tvConvertRate' and method 'onViewClicked'");
    target.tvConvertRate = Utils.castView(view, R.id.tv_convert_rate, "field 'tvConvertRate'", TextView.class);
    view2131493589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", TextView.class);
    view2131492911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvConvertNeedKnown = Utils.findRequiredViewAsType(source, R.id.tv_convert_need_known, "field 'tvConvertNeedKnown'", TextView.class);
    target.tvConvertRemind = Utils.findRequiredViewAsType(source, R.id.tv_convert_remind, "field 'tvConvertRemind'", TextView.class);
    target.tvAvailableShare = Utils.findRequiredViewAsType(source, R.id.tv_available_share, "field 'tvAvailableShare'", TextView.class);
    target.tvBankNameCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_card, "field 'tvBankNameCard'", TextView.class);
    // The fraction buttons have no field on the activity; they are looked up only to attach the
    // click handler, which is why the description string names only the method.
    view = Utils.findRequiredView(source, R.id.bt_one_of_three, "method 'onViewClicked'");
    view2131492940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_one_of_two, "method 'onViewClicked'");
    view2131492941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_all, "method 'onViewClicked'");
    view2131492908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvConvertFundName = null;
    target.tvTransferFundName = null;
    target.llTransferInto = null;
    target.ivIcon = null;
    target.etShare = null;
    target.tvShareChi = null;
    target.tvConvertRate = null;
    target.btBuy = null;
    target.tvConvertNeedKnown = null;
    target.tvConvertRemind = null;
    target.tvAvailableShare = null;
    target.tvBankNameCard = null;

    // Removing each listener drops the reference to the activity that the listener holds through
    // the final target.
    view2131493303.setOnClickListener(null);
    view2131493303 = null;
    view2131493589.setOnClickListener(null);
    view2131493589 = null;
    view2131492911.setOnClickListener(null);
    view2131492911 = null;
    view2131492940.setOnClickListener(null);
    view2131492940 = null;
    view2131492941.setOnClickListener(null);
    view2131492941 = null;
    view2131492908.setOnClickListener(null);
    view2131492908 = null;

    // Dropping target last is what makes the guard above reject any later call.
    this.target = null;
  }
}
