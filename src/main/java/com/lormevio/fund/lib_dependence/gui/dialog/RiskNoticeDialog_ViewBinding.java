/*
 * Binds RiskNoticeDialog's toolbar and content-text fields from source, and sends cancel and
 * confirm taps, with the tapped view, to onViewClicked. unbind nulls the fields, removes both
 * listeners and may run only once.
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
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class RiskNoticeDialog_ViewBinding<T extends RiskNoticeDialog> implements Unbinder {
  protected T target;

  private View view2131492913;

  private View view2131492919;

  @UiThread
  public RiskNoticeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // The view must be an AppToolbar; a missing or differently typed view for title_bar makes this
    // throw.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Cancel and confirm share onViewClicked, which tells them apart by the view's id.
    view2131492913 = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    view2131492913.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131492919 = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    view2131492919.setOnClickListener(new DebouncingOnClickListener() {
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
    // Throws on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.tvContent = null;

    view2131492913.setOnClickListener(null);
    view2131492913 = null;
    view2131492919.setOnClickListener(null);
    view2131492919 = null;

    this.target = null;
  }
}
