/*
 * Attaches an InfoImageActivity to its layout. The toolbar and the SViewPager are stored in the
 * activity's fields, and clicks on the save button are forwarded to the activity. unbind nulls
 * those fields, removes the listener and clears target, so it can run only once.
 */
package com.lormevio.fund.trade.gui.activity.fund.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.shizhefei.view.viewpager.SViewPager;

public class InfoImageActivity_ViewBinding<T extends InfoImageActivity> implements Unbinder {
  protected T target;

  /**
   * The only reference to the save button, which has no field on the activity; unbind needs it to
   * detach the listener.
   */
  private View btnSaveView;

  @UiThread
  public InfoImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mVpInfoImg = Utils.findRequiredViewAsType(source, R.id.vp_info_img, "field 'mVpInfoImg'", SViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler here is onViewClicked() with no argument, so the clicked view is not passed
        // on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mVpInfoImg = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
