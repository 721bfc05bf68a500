/*
 * Links DialDialog's phone-number text field and its cancel and dial taps to views in the inflated
 * layout. The constructor looks up each view by id, failing at once if one is missing. It routes
 * both taps through debouncing listeners to the same onViewClicked(View), passing the tapped view
 * so the target can tell them apart by id. unbind nulls the field and removes both listeners; a
 * second call throws IllegalStateException.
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

public class DialDialog_ViewBinding<T extends DialDialog> implements Unbinder {
  protected T target;

  /**
   * The cancel and dial views are kept so unbind can detach their listeners.
   */
  private View view2131296974;

  private View view2131297037;

  @UiThread
  public DialDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTelPhone = Utils.findRequiredViewAsType(source, R.id.tv_tel_phone, "field 'mTvTelPhone'", TextView.class);
    view2131296974 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131296974.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131297037 = Utils.findRequiredView(source, R.id.tv_dial, "method 'onViewClicked'");
    view2131297037.setOnClickListener(new DebouncingOnClickListener() {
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

    target.mTvTelPhone = null;

    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;

    this.target = null;
  }
}
