/*
 * Connects BankCardVerifyDataActivity's annotated view fields and its next-step click handler to
 * views found in the given source view, and clears them again in unbind. unbind can succeed only
 * once per binding.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;

public class BankCardVerifyDataActivity_ViewBinding<T extends BankCardVerifyDataActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on the next-step view.
   */
  private View view2131493774;

  @UiThread
  public BankCardVerifyDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCard'", TextView.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onViewClicked'");
    view2131493774 = view;
    // The debouncing listener drops further clicks until it is re-enabled after the current one,
    // so a quick double tap calls onViewClicked once.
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
    // A second call throws because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleBar = null;
    target.mTvCard = null;
    target.mEtPhoneNum = null;

    view2131493774.setOnClickListener(null);
    view2131493774 = null;

    this.target = null;
  }
}
