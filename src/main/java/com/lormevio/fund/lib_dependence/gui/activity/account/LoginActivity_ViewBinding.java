/*
 * Connects LoginActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view, keeps the three buttons and routes their clicks to
 * onViewClicked, and unbind undoes all of it. unbind can succeed only once per binding.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The three button fields are kept only so that unbind can remove their listeners.
   */
  private View view2131492932;

  private View view2131492926;

  private View view2131492952;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source, and the quoted description
    // names the member that needed the view.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.etClientId = Utils.findRequiredViewAsType(source, R.id.et_client_id, "field 'etClientId'", MaterialEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", MaterialEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
    view2131492932 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_forget_pwd, "method 'onViewClicked'");
    view2131492926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "method 'onViewClicked'");
    view2131492952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etClientId = null;
    target.etPwd = null;
    target.tvTitle = null;

    // The listeners are removed as well as the references dropped, so the buttons no longer call
    // into the activity.
    view2131492932.setOnClickListener(null);
    view2131492932 = null;
    view2131492926.setOnClickListener(null);
    view2131492926 = null;
    view2131492952.setOnClickListener(null);
    view2131492952 = null;

    this.target = null;
  }
}
