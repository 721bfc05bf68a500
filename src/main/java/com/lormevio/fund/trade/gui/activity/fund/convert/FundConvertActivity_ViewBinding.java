/*
 * Attaches a FundConvertActivity to its layout. Thirteen views are stored in the activity's
 * fields. Six views send their clicks to the activity's single onViewClicked(View): three of them
 * are also stored as fields, and three are only listened to. The constructor resolves each id in
 * order and fails at the first one that is missing or of the wrong type. unbind then nulls every
 * field, detaches all six listeners and clears target, which makes a second unbind throw.
 */
package com.lormevio.fund.trade.gui.activity.fund.convert;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class FundConvertActivity_ViewBinding<T extends FundConvertActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind; unbind reads it once into a local and then
   * clears it.
   */
  protected T target;

  private View llTransferIntoView;

  private View tvConvertRateView;

  private View btBuyView;

  /**
   * bt_one_of_three, bt_one_of_two and bt_all have no matching activity fields, so these
   * references are all unbind has for detaching their listeners.
   */
  private View btOneOfThreeView;

  private View btOneOfTwoView;

  private View btAllView;

  @UiThread
  public FundConvertActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.tvConvertFundName = Utils.findRequiredViewAsType(source, R.id.tv_convert_fund_name, "field 'tvConvertFundName'", TextView.class);
    target.tvTransferFundName = Utils.findRequiredViewAsType(source, R.id.tv_transfer_fund_name, "field 'tvTransferFundName'", TextView.class);
    // One lookup serves both the field and the click listener: the raw View is cast for
    // llTransferInto and kept untyped in llTransferIntoView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_transfer_into, "field 'llTransferInto' and method 'onViewClicked'");
    target.llTransferInto = Utils.castView(view, R.id.ll_transfer_into, "field 'llTransferInto'", LinearLayout.class);
    llTransferIntoView = view;
    // Every listener in this constructor forwards to the same onViewClicked and passes the clicked
    // view, so the handler learns which of the six views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field ivIcon is filled from R.id.iv_bank_icon, not from an id that mirrors its name, so
    // that pairing must be kept when renaming either side.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivIcon'", ImageView.class);
    target.etShare = Utils.findRequiredViewAsType(source, R.id.et_share, "field 'etShare'", EditText.class);
    target.tvShareChi = Utils.findRequiredViewAsType(source, R.id.tv_share_chi, "field 'tvShareChi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_convert_rate, "field 'tvConvertRate' and method 'onViewClicked'");
    target.tvConvertRate = Utils.castView(view, R.id.tv_convert_rate, "field 'tvConvertRate'", TextView.class);
    tvConvertRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    // bt_buy is cast to TextView, so the view at that id in the layout must be a TextView or a
    // subclass, or castView throws.
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", TextView.class);
    btBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvConvertNeedKnown = Utils.findRequiredViewAsType(source, R.id.tv_convert_need_known, "field 'tvConvertNeedKnown'", TextView.class);
    target.tvConvertRemind = Utils.findRequiredViewAsType(source, R.id.tv_convert_remind, "field 'tvConvertRemind'", TextView.class);
    target.tvAvailableShare = Utils.findRequiredViewAsType(source, R.id.tv_available_share, "field 'tvAvailableShare'", TextView.class);
    target.tvBankNameCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_card, "field 'tvBankNameCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_one_of_three, "method 'onViewClicked'");
    btOneOfThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_one_of_two, "method 'onViewClicked'");
    btOneOfTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_all, "method 'onViewClicked'");
    btAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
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

    // Listeners are detached only after the fields are nulled, which works because the binding
    // keeps its own references to the six clicked views.
    llTransferIntoView.setOnClickListener(null);
    llTransferIntoView = null;
    tvConvertRateView.setOnClickListener(null);
    tvConvertRateView = null;
    btBuyView.setOnClickListener(null);
    btBuyView = null;
    btOneOfThreeView.setOnClickListener(null);
    btOneOfThreeView = null;
    btOneOfTwoView.setOnClickListener(null);
    btOneOfTwoView = null;
    btAllView.setOnClickListener(null);
    btAllView = null;

    // Clearing target last makes any later unbind call fail the null check above instead of
    // touching released views.
    this.target = null;
  }
}
