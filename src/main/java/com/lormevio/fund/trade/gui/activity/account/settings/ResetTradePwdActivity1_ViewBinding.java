/*
 * Connects ResetTradePwdActivity1 to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It routes the three clickable views to
 * onViewClicked(View), which chooses its action by view id. unbind reverses all of this and may
 * run only once.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.NumberInputLayout;

public class ResetTradePwdActivity1_ViewBinding<T extends ResetTradePwdActivity1> implements Unbinder {
  protected T target;

  /**
   * These three view fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view2131297302;

  private View view2131296375;

  private View view2131296976;

  @UiThread
  public ResetTradePwdActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mTvCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_code_tip, "field 'mTvCodeTip'", TextView.class);
    // tv_send_again is both a bound field and a click target, so it is looked up once and then
    // cast. Its description string names both the field and the method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'mTvSendAgain' and method 'onViewClicked'");
    target.mTvSendAgain = Utils.castView(view, R.id.tv_send_again, "field 'mTvSendAgain'", TextView.class);
    view2131297302 = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNlSmsCode = Utils.findRequiredViewAsType(source, R.id.nl_sms_code, "field 'mNlSmsCode'", NumberInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cannot_receive_sms_code, "method 'onViewClicked'");
    view2131296976 = view;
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
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mTvCodeTip = null;
    target.mTvSendAgain = null;
    target.mNlSmsCode = null;

    // Listeners are removed so the views no longer reference the activity.
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;

    this.target = null;
  }
}
