/*
 * Connects BankCardMobileCodeActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each required view, assigns it to the target, and attaches
 * debouncing click listeners to the two clickable views. It keeps those views in fields so unbind
 * can detach their listeners. unbind nulls every field and listener, and it can run only once.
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

public class BankCardMobileCodeActivity_ViewBinding<T extends BankCardMobileCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener; the same view is also assigned to
   * mTvSendAgain.
   */
  private View view2131297302;

  private View view2131297203;

  @UiThread
  public BankCardMobileCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_code_tip, "field 'mTvCodeTip'", TextView.class);
    target.mEtMobileCode = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'mEtMobileCode'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'mTvSendAgain' and method 'onViewClicked'");
    target.mTvSendAgain = Utils.castView(view, R.id.tv_send_again, "field 'mTvSendAgain'", TextView.class);
    view2131297302 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; both buttons route to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    // tv_next_step has no field in the activity, so this lookup exists only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onViewClicked'");
    view2131297203 = view;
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
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCodeTip = null;
    target.mEtMobileCode = null;
    target.mTvSendAgain = null;
    target.mTitleBar = null;

    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
  }
}
