/*
 * Binds the toolbar, checkbox and container of a PushSettingsActivity from a source view. The
 * container is both a field and the click source for onViewClicked. unbind clears the fields and
 * the listener and may run only once.
 */
package com.lormevio.fund.trade.gui.activity.account.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class PushSettingsActivity_ViewBinding<T extends PushSettingsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the container view so unbind can detach its listener.
   */
  private View view2131296483;

  @UiThread
  public PushSettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.cbPushSwitch = Utils.findRequiredViewAsType(source, R.id.cb_push_switch, "field 'cbPushSwitch'", CheckBox.class);
    // The container is looked up once without a type, because it serves both as the field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.fl_container, "field 'flContainer' and method 'onViewClicked'");
    // castView fails with an error naming the field if the view is not a FrameLayout.
    target.flContainer = Utils.castView(view, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view2131296483 = view;
    // Quick repeat taps are debounced, so one tap triggers a single toggle request.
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
    // target is null after a first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.cbPushSwitch = null;
    target.flContainer = null;

    // Detaching the listener releases the container's hold on the listener, which captures target.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;

    this.target = null;
  }
}
