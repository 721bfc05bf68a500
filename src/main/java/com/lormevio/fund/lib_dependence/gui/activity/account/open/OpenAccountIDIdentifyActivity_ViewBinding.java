/*
 * Looks up each field of OpenAccountIDIdentifyActivity under source and assigns it directly. It
 * keeps the clickable views so unbind can detach their listeners, and after unbind it holds no
 * reference to the activity.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.open;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * Binds the account opening form; the three clickable views all go to onViewClicked.
 */
public class OpenAccountIDIdentifyActivity_ViewBinding<T extends OpenAccountIDIdentifyActivity> implements Unbinder {
  /**
   * Generic so a subclass of the activity can reuse this binding; set to null by unbind.
   */
  protected T target;

  /**
   * These three views are kept only so unbind can remove the listeners set in the constructor.
   */
  private View tvRareWordView;
  private View tvGetSmsCodeView;
  private View btOpenAccountView;

  @UiThread
  public OpenAccountIDIdentifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so a layout mismatch fails at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
    target.mEtIdentityCard = Utils.findRequiredViewAsType(source, R.id.et_identity_card, "field 'mEtIdentityCard'", EditText.class);
    target.mEtBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'mEtBankCardNum'", EditText.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCode'", EditText.class);
    // tv_get_sms_code is bound as a field here and looked up again below for clicks; both refer to
    // the same view.
    target.mTvGetSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_get_sms_code, "field 'mTvGetSmsCode'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_rare_word, "method 'onViewClicked'");
    tvRareWordView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset is
    // posted on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "method 'onViewClicked'");
    tvGetSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_open_account, "method 'onViewClicked'");
    btOpenAccountView = view;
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mTvNotice = null;
    target.mEtRealName = null;
    target.mEtIdentityCard = null;
    target.mEtBankCardNum = null;
    target.mTvBankName = null;
    target.mEtMobile = null;
    target.mEtSmsCode = null;
    target.mTvGetSmsCode = null;

    // Listeners are removed before the view references are dropped, because each listener holds
    // the target.
    tvRareWordView.setOnClickListener(null);
    tvRareWordView = null;
    tvGetSmsCodeView.setOnClickListener(null);
    tvGetSmsCodeView = null;
    btOpenAccountView.setOnClickListener(null);
    btOpenAccountView = null;

    // Cleared last, so the check at the top catches a repeated call.
    this.target = null;
  }
}
