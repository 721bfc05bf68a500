/*
 * Binds the content text, the detail button and the recharge and cancel buttons of a
 * RemindRechargeBFundDialog. All three buttons are routed to its single onViewClicked(View), which
 * tells them apart by id. The constructor fills the target's fields and stores each clickable view
 * so that unbind can later remove its listener; unbind may run only once.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;

public class RemindRechargeBFundDialog_ViewBinding<T extends RemindRechargeBFundDialog> implements Unbinder {
  protected T target;

  private View view2131296331;

  private View view2131296346;

  private View view2131296310;

  @UiThread
  public RemindRechargeBFundDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The detail view is both a bound field and a click source, so it is looked up once, cast into
    // the field and then given its listener.
    view = Utils.findRequiredView(source, R.id.bt_look_detail, "field 'btLookDetail' and method 'onViewClicked'");
    target.btLookDetail = Utils.castView(view, R.id.bt_look_detail, "field 'btLookDetail'", TextView.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recharge_now, "method 'onViewClicked'");
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    view2131296310 = view;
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
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the dialog drop its views; the dialog's code must not touch them
    // after this.
    target.tvContent = null;
    target.btLookDetail = null;

    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;

    this.target = null;
  }
}
