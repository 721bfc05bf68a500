/*
 * Binds the splash layout's image and skip views into SplashActivity's fields and sends skip
 * clicks to onViewClicked through a debouncing listener. The constructor fails if either view id
 * is missing from the layout; unbind releases the fields and the listener and throws if it is
 * called a second time.
 */
package com.lormevio.fund.trade.function.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  private View tvSkipView;

  @UiThread
  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
    // One lookup serves both the field and the click listener; the view is kept so that unbind can
    // detach the listener.
    View tvSkipView = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onViewClicked'");
    target.mTvSkip = Utils.castView(tvSkipView, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    this.tvSkipView = tvSkipView;
    tvSkipView.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAd = null;
    target.mTvSkip = null;

    // The listener is cleared before the view reference is dropped, so the view no longer holds
    // the activity.
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;

    this.target = null;
  }
}
