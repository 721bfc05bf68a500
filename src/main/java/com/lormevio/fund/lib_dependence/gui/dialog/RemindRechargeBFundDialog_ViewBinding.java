/*
 * Wires RemindRechargeBFundDialog to its view. tvContent and btLookDetail are filled from source,
 * and the detail, recharge-now and cancel buttons all send their taps, with the tapped view, to
 * the single onViewClicked method, which tells them apart by id. unbind clears both fields,
 * removes all three listeners and throws if it is called again.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class RemindRechargeBFundDialog_ViewBinding<T extends RemindRechargeBFundDialog> implements Unbinder {
  protected T target;

  private View view2131492949;

  private View view2131492934;

  private View view2131492913;

  @UiThread
  public RemindRechargeBFundDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The detail button is both a field and a click source, so it is fetched once as a plain View
    // for the listener and then cast to TextView for the field.
    view2131492934 = Utils.findRequiredView(source, R.id.bt_look_detail, "field 'btLookDetail' and method 'onViewClicked'");
    target.btLookDetail = Utils.castView(view2131492934, R.id.bt_look_detail, "field 'btLookDetail'", TextView.class);
    view2131492934.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Recharge-now and cancel have no field on the dialog; these holders exist only so that unbind
    // can detach their listeners.
    view2131492949 = Utils.findRequiredView(source, R.id.bt_recharge_now, "method 'onViewClicked'");
    view2131492949.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131492913 = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    view2131492913.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.btLookDetail = null;

    // Removing each listener drops the view's reference back to the dialog, which the anonymous
    // listener captured through target.
    view2131492934.setOnClickListener(null);
    view2131492934 = null;
    view2131492949.setOnClickListener(null);
    view2131492949 = null;
    view2131492913.setOnClickListener(null);
    view2131492913 = null;

    this.target = null;
  }
}
