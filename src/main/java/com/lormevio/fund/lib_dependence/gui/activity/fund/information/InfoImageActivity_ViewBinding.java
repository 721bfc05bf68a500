/*
 * Binds the title bar and image pager fields of InfoImageActivity and wires the save button to
 * onViewClicked; unbind clears those fields and detaches the click listener.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.shizhefei.view.viewpager.SViewPager;

public class InfoImageActivity_ViewBinding<T extends InfoImageActivity> implements Unbinder {
  protected T target;

  /**
   * The save button is kept so unbind can remove its listener, which otherwise still refers to the
   * activity.
   */
  private View view2131492980;

  @UiThread
  public InfoImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mVpInfoImg = Utils.findRequiredViewAsType(source, R.id.vp_info_img, "field 'mVpInfoImg'", SViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131492980 = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap on save starts a
    // single permission check and save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mVpInfoImg = null;

    view2131492980.setOnClickListener(null);
    view2131492980 = null;

    this.target = null;
  }
}
