/*
 * Connects RegisterInputMobileActivity's annotated fields to the views in its layout and routes
 * register button clicks to its onViewClicked, then disconnects both on unbind. The constructor
 * must run once before the activity touches those fields, and unbind may run only once after that.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterInputMobileActivity_ViewBinding<T extends RegisterInputMobileActivity> implements Unbinder {
  protected T target;

  private View btRegisterView;

  @UiThread
  public RegisterInputMobileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
    // the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", MaterialEditText.class);
    target.cbAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.cb_agree_protocol, "field 'cbAgreeProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", TextView.class);
    btRegisterView = view;
    // The debouncing listener drops clicks that arrive right after one already handled, so a quick
    // double tap starts only one phone check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvServiceTelPhone = Utils.findRequiredViewAsType(source, R.id.tv_service_tel_phone, "field 'tvServiceTelPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etMobile = null;
    target.cbAgreeProtocol = null;
    target.btRegister = null;
    target.tvServiceTelPhone = null;

    // Removing the listener and clearing the fields lets the activity be released even if the view
    // outlives the binding.
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;

    this.target = null;
  }
}
