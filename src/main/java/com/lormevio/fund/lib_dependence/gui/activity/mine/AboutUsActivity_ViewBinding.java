/*
 * Connects AboutUsActivity's layout to its code. The constructor looks up the four annotated
 * fields by id and stores them on the target. It then finds the six clickable views and gives each
 * one a debouncing listener that forwards the clicked view to target.onViewClicked, which switches
 * on its id. Each clickable view is also kept in a private field so that unbind can later detach
 * its listener. The constructor needs an inflated layout, and unbind may run only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; it is set to null after unbinding, and
   * that null is how a second unbind is detected.
   */
  protected T target;

  private View view2131493075;

  private View view2131493101;

  private View view2131493818;

  private View view2131493758;

  private View view2131493872;

  private View view2131493822;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_contact_customer_service, "method 'onViewClicked'");
    view2131493075 = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier tap is still being
    // handled, so a quick double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_official_website, "method 'onViewClicked'");
    view2131493101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive_evaluate, "method 'onViewClicked'");
    view2131493818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative_evaluate, "method 'onViewClicked'");
    view2131493758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_services_protocol, "method 'onViewClicked'");
    view2131493872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    view2131493822 = view;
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
    // Copying the field to a local lets the null check and the clearing below work on a single
    // value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mTvVersion = null;
    target.mImgLogo = null;
    target.mTvPhone = null;

    // Removing each listener releases the anonymous listener that holds the target, so the views
    // no longer keep the activity reachable.
    view2131493075.setOnClickListener(null);
    view2131493075 = null;
    view2131493101.setOnClickListener(null);
    view2131493101 = null;
    view2131493818.setOnClickListener(null);
    view2131493818 = null;
    view2131493758.setOnClickListener(null);
    view2131493758 = null;
    view2131493872.setOnClickListener(null);
    view2131493872 = null;
    view2131493822.setOnClickListener(null);
    view2131493822 = null;

    this.target = null;
  }
}
