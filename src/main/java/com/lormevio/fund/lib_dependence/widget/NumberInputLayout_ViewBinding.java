/*
 * Binds the six code boxes of a NumberInputLayout: the constructor finds each required EditText
 * under source by its ID and writes it into the target's package-private field, failing with an
 * exception when a view is absent or not an EditText. unbind reverses this by clearing the six
 * fields and then the target reference.
 */
package com.lormevio.fund.lib_dependence.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class NumberInputLayout_ViewBinding<T extends NumberInputLayout> implements Unbinder {
  protected T target;

  @UiThread
  public NumberInputLayout_ViewBinding(T target, View source) {
    this.target = target;

    target.etSmsCode1 = Utils.findRequiredViewAsType(source, R.id.et_sms_code1, "field 'etSmsCode1'", EditText.class);
    target.etSmsCode2 = Utils.findRequiredViewAsType(source, R.id.et_sms_code2, "field 'etSmsCode2'", EditText.class);
    target.etSmsCode3 = Utils.findRequiredViewAsType(source, R.id.et_sms_code3, "field 'etSmsCode3'", EditText.class);
    target.etSmsCode4 = Utils.findRequiredViewAsType(source, R.id.et_sms_code4, "field 'etSmsCode4'", EditText.class);
    target.etSmsCode5 = Utils.findRequiredViewAsType(source, R.id.et_sms_code5, "field 'etSmsCode5'", EditText.class);
    target.etSmsCode6 = Utils.findRequiredViewAsType(source, R.id.et_sms_code6, "field 'etSmsCode6'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSmsCode1 = null;
    target.etSmsCode2 = null;
    target.etSmsCode3 = null;
    target.etSmsCode4 = null;
    target.etSmsCode5 = null;
    target.etSmsCode6 = null;
    this.target = null;
  }
}
