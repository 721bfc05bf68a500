/*
 * Wires ResetLoginPwdActivity's views. The constructor looks up each required view in source by
 * id, stores it in the activity's field, and gives the resend link and the confirm button
 * DebouncingOnClickListener instances that forward to onViewClicked. unbind reverses this by
 * nulling the fields and detaching both listeners. It can run only once, because it nulls target
 * and throws on a second call.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.DeleteEditText;

public class ResetLoginPwdActivity_ViewBinding<T extends ResetLoginPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_send_again view so unbind can detach its click listener.
   */
  private View view2131297302;

  /**
   * Holds the btn_confirm view so unbind can detach its click listener.
   */
  private View view2131296369;

  @UiThread
  public ResetLoginPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has a different type, so layout and
    // field types must stay in step.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mTvCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_code_tip, "field 'mTvCodeTip'", TextView.class);
    target.mEtMobileCode = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'mEtMobileCode'", DeleteEditText.class);
    // This view is both stored in a field and given the click handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'mTvSendAgain' and method 'onViewClicked'");
    target.mTvSendAgain = Utils.castView(view, R.id.tv_send_again, "field 'mTvSendAgain'", TextView.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", DeleteEditText.class);
    target.mCbShowHideNewPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_hide_new_pwd, "field 'mCbShowHideNewPwd'", CheckBox.class);
    // The confirm button gets only a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131296369 = view;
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
    // A second unbind call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mTvCodeTip = null;
    target.mEtMobileCode = null;
    target.mTvSendAgain = null;
    target.mEtNewPwd = null;
    target.mCbShowHideNewPwd = null;

    // Listeners are removed so the views no longer call back into the released activity.
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;

    this.target = null;
  }
}
