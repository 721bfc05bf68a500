/*
 * Binds tv_content to mTvContent and sends bt_confirm clicks to NoEncashmentDialog.onViewClicked,
 * undoing both in unbind. The dialog creates the binding through ButterKnife.bind in onCreateView
 * and calls unbind from onDestroyView.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class NoEncashmentDialog_ViewBinding<T extends NoEncashmentDialog> implements Unbinder {
  protected T target;

  /**
   * Holds bt_confirm so that unbind can detach its listener.
   */
  private View view2131492919;

  @UiThread
  public NoEncashmentDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view2131492919 = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    view2131492919.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvContent = null;

    view2131492919.setOnClickListener(null);
    view2131492919 = null;

    this.target = null;
  }
}
