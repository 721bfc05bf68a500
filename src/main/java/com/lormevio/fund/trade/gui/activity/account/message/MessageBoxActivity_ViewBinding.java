/*
 * Looks up the toolbar, container and shadow views of a MessageBoxActivity inside a source view,
 * stores them in its fields, and sends clicks on the open-notification button to
 * target.onViewClicked. unbind undoes all of this and may run only once, after the constructor,
 * because it nulls target at the end.
 */
package com.lormevio.fund.trade.gui.activity.account.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class MessageBoxActivity_ViewBinding<T extends MessageBoxActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the button so unbind can remove its click listener, since the target has no field for
   * it.
   */
  private View view2131296341;

  @UiThread
  public MessageBoxActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_open_notification, "method 'onViewClicked'");
    view2131296341 = view;
    // The debouncing listener ignores quick repeat taps, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.llContainer = null;
    target.ivShadow = null;

    // Removing the listener drops the button's reference to the anonymous listener, which captures
    // target.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;

    this.target = null;
  }
}
