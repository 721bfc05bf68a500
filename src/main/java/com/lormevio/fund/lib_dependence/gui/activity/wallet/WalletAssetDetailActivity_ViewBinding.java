/*
 * Binds a WalletAssetDetailActivity's toolbar into mTitleBar and attaches debounced listeners to
 * tv_take_out and tv_recharge, both calling onViewClicked. unbind clears the field, detaches both
 * listeners and drops the target; a second call throws.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class WalletAssetDetailActivity_ViewBinding<T extends WalletAssetDetailActivity> implements Unbinder {
  protected T target;

  /**
   * No target field holds the two clickable views, so these fields are the only references that
   * unbind can use to detach their listeners.
   */
  private View view2131493899;

  private View view2131493850;

  @UiThread
  public WalletAssetDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    // Throws if tv_take_out is absent from source; the quoted text names the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_take_out, "method 'onViewClicked'");
    view2131493899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    view2131493850 = view;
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
    // The target is cleared at the end of unbind, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;

    view2131493899.setOnClickListener(null);
    view2131493899 = null;
    view2131493850.setOnClickListener(null);
    view2131493850 = null;

    this.target = null;
  }
}
