/*
 * Binds ResetTradeImageVerifyCodeDialog to its view. It fills the error text, code image, refresh
 * image and number-input fields from source, and wires both close and refresh clicks to
 * onViewClicked, passing the tapped view so the dialog can tell them apart by id. unbind clears
 * those fields and both listeners, and it works only once.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.NumberInputLayout;

public class ResetTradeImageVerifyCodeDialog_ViewBinding<T extends ResetTradeImageVerifyCodeDialog> implements Unbinder {
  protected T target;

  /**
   * These two holders exist only so that unbind can remove the click listeners; no dialog field
   * refers to the close or refresh-button views.
   */
  private View view2131493162;

  private View view2131492951;

  @UiThread
  public ResetTradeImageVerifyCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.mIvVerifyCode = Utils.findRequiredViewAsType(source, R.id.iv_verify_code, "field 'mIvVerifyCode'", ImageView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    // The view must be a NumberInputLayout; a layout that uses another class for this id makes the
    // lookup throw.
    target.mMTextInputLayout = Utils.findRequiredViewAsType(source, R.id.m_text_input_layout, "field 'mMTextInputLayout'", NumberInputLayout.class);
    view2131493162 = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131493162.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131492951 = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onViewClicked'");
    view2131492951.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second call throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvError = null;
    target.mIvVerifyCode = null;
    target.mIvRefresh = null;
    target.mMTextInputLayout = null;

    view2131493162.setOnClickListener(null);
    view2131493162 = null;
    view2131492951.setOnClickListener(null);
    view2131492951 = null;

    this.target = null;
  }
}
