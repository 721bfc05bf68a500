package com.lormevio.fund.trade.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.DeleteEditText;
import com.lormevio.fund.trade.widget.IDKeyboardView;

public class ResetTradePwdInputIdentityCardPhoneActivity_ViewBinding<T extends ResetTradePwdInputIdentityCardPhoneActivity> implements Unbinder {
  protected T target;

  private View btnNextStepView;

  @UiThread
  public ResetTradePwdInputIdentityCardPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mEtIdentityCard = Utils.findRequiredViewAsType(source, R.id.et_identity_card, "field 'mEtIdentityCard'", DeleteEditText.class);
    // Throws if the view under this id is not an IDKeyboardView, and the message names
    // mIdKeyboardView.
    target.mIdKeyboardView = Utils.findRequiredViewAsType(source, R.id.id_keyboard_view, "field 'mIdKeyboardView'", IDKeyboardView.class);
    View view;
    // The next-step button is not kept on the activity. This binding stores it so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mEtIdentityCard = null;
    target.mIdKeyboardView = null;

    // Removing the listener keeps the button from holding the activity through the captured
    // target.
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;

    this.target = null;
  }
}
