/*
 * Binds the views of the encashment screen to fields of an EncashmentActivity, wires its clickable
 * views to that activity's onViewClicked method, and undoes all of it on request. The constructor
 * looks up each view in the given source view, type-checks it and stores it on the target. For
 * seven clickable views it also attaches a debouncing listener and keeps the view in a private
 * field. unbind may run only once after construction: it nulls every target field, detaches the
 * seven listeners and clears the target, so a second call throws.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * T lets a subclass of EncashmentActivity be bound under its own type, while every field assigned
 * here is one that EncashmentActivity declares.
 */
public class EncashmentActivity_ViewBinding<T extends EncashmentActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one view that got a click listener in the constructor, so
   * unbind can remove that listener. In order they hold the confirm button, the explain button,
   * the quick and common encashment rows, and bt_one_of_three, bt_one_of_two and bt_all.
   */
  private View view2131492919;

  private View view2131492922;

  private View view2131493410;

  private View view2131493403;

  private View view2131492940;

  private View view2131492941;

  private View view2131492908;

  @UiThread
  public EncashmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.rbQuickEnchashment = Utils.findRequiredViewAsType(source, R.id.rb_quick_enchashment, "field 'rbQuickEnchashment'", RadioButton.class);
    target.tvQuickEnchashmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_quick_enchashment_title, "field 'tvQuickEnchashmentTitle'", TextView.class);
    target.tvQuickEnchashmentTips = Utils.findRequiredViewAsType(source, R.id.tv_quick_enchashment_tips, "field 'tvQuickEnchashmentTips'", TextView.class);
    target.tvQuickEnchashmentExplain = Utils.findRequiredViewAsType(source, R.id.tv_quick_enchashment_explain, "field 'tvQuickEnchashmentExplain'", TextView.class);
    target.rbCommonEnchashment = Utils.findRequiredViewAsType(source, R.id.rb_common_enchashment, "field 'rbCommonEnchashment'", RadioButton.class);
    target.tvCommonEnchashmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_enchashment_title, "field 'tvCommonEnchashmentTitle'", TextView.class);
    target.tvCommonEnchashmentTips = Utils.findRequiredViewAsType(source, R.id.tv_common_enchashment_tips, "field 'tvCommonEnchashmentTips'", TextView.class);
    target.commonEnchashmentExplain = Utils.findRequiredViewAsType(source, R.id.common_enchashment_explain, "field 'commonEnchashmentExplain'", TextView.class);
    target.etShare = Utils.findRequiredViewAsType(source, R.id.et_share, "field 'etShare'", EditText.class);
    target.tvShareChi = Utils.findRequiredViewAsType(source, R.id.tv_share_chi, "field 'tvShareChi'", TextView.class);
    target.cbAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.cb_agree_protocol, "field 'cbAgreeProtocol'", CheckBox.class);
    // The view is fetched once and used for both the typed field and the listener, so the field
    // and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    view2131492919 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call; clicks on all
    // seven views reach the same target.onViewClicked, which has to tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvEditPrevious = Utils.findRequiredViewAsType(source, R.id.tv_edit_previous, "field 'tvEditPrevious'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_enchashment_explain, "field 'btEnchashmentExplain' and method 'onViewClicked'");
    target.btEnchashmentExplain = Utils.castView(view, R.id.bt_enchashment_explain, "field 'btEnchashmentExplain'", TextView.class);
    view2131492922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quick_encashment, "field 'rlQuickEncashment' and method 'onViewClicked'");
    target.rlQuickEncashment = Utils.castView(view, R.id.rl_quick_encashment, "field 'rlQuickEncashment'", RelativeLayout.class);
    view2131493410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_encashment, "field 'rlCommonEncashment' and method 'onViewClicked'");
    target.rlCommonEncashment = Utils.castView(view, R.id.rl_common_encashment, "field 'rlCommonEncashment'", RelativeLayout.class);
    view2131493403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvAvailableShare = Utils.findRequiredViewAsType(source, R.id.tv_available_share, "field 'mTvAvailableShare'", TextView.class);
    target.mIvBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'mIvBankIcon'", ImageView.class);
    target.mTvBankNameCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_card, "field 'mTvBankNameCard'", TextView.class);
    // These three views get only a listener and no field on the target, so the private view field
    // is the only reference kept for unbind.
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
    // The target is checked before anything else, so a call made after the target was cleared
    // below fails with IllegalStateException instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rbQuickEnchashment = null;
    target.tvQuickEnchashmentTitle = null;
    target.tvQuickEnchashmentTips = null;
    target.tvQuickEnchashmentExplain = null;
    target.rbCommonEnchashment = null;
    target.tvCommonEnchashmentTitle = null;
    target.tvCommonEnchashmentTips = null;
    target.commonEnchashmentExplain = null;
    target.etShare = null;
    target.tvShareChi = null;
    target.cbAgreeProtocol = null;
    target.btConfirm = null;
    target.tvReason = null;
    target.tvEditPrevious = null;
    target.btEnchashmentExplain = null;
    target.rlQuickEncashment = null;
    target.rlCommonEncashment = null;
    target.mTvAvailableShare = null;
    target.mIvBankIcon = null;
    target.mTvBankNameCard = null;

    // Each listener captures the target, so the listener is detached and not only the stored
    // reference dropped; otherwise a view that outlives the binding could still call onViewClicked
    // on the unbound activity.
    view2131492919.setOnClickListener(null);
    view2131492919 = null;
    view2131492922.setOnClickListener(null);
    view2131492922 = null;
    view2131493410.setOnClickListener(null);
    view2131493410 = null;
    view2131493403.setOnClickListener(null);
    view2131493403 = null;
    view2131492940.setOnClickListener(null);
    view2131492940 = null;
    view2131492941.setOnClickListener(null);
    view2131492941 = null;
    view2131492908.setOnClickListener(null);
    view2131492908 = null;

    // Cleared last, so the check at the top rejects any further unbind.
    this.target = null;
  }
}
