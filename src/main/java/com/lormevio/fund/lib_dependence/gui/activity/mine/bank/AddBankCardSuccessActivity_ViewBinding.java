/*
 * Connects an AddBankCardSuccessActivity to its inflated views. The constructor stores the title
 * bar in the activity's field and sends clicks on the finish text to onViewClicked. unbind undoes
 * both steps and may run only once per binding. The finish view is kept in view2131297211 only so
 * that unbind can detach its listener.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class AddBankCardSuccessActivity_ViewBinding<T extends AddBankCardSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener the constructor set on the finish view.
   */
  private View view2131297211;

  @UiThread
  public AddBankCardSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    view2131297211 = view;
    // The debouncing listener from ButterKnife swallows a second tap that arrives in the same
    // burst, so a double tap does not call onViewClicked twice.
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
    // A null target means this binding was already unbound, so a second call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    view2131297211.setOnClickListener(null);
    view2131297211 = null;
  }
}
