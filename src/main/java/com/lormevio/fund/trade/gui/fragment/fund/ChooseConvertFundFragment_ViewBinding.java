/*
 * Binds ChooseConvertFundFragment's mViewSticky field by id from the inflated view, on top of the
 * base list bindings. The lookup is required, so a layout without view_sticky fails at bind time.
 * Unbind clears the reference after the base unbinding.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment_ViewBinding;

public class ChooseConvertFundFragment_ViewBinding<T extends ChooseConvertFundFragment> extends AbstractRVFragment_ViewBinding<T> {
  @UiThread
  public ChooseConvertFundFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mViewSticky = Utils.findRequiredView(source, R.id.view_sticky, "field 'mViewSticky'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mViewSticky = null;
  }
}
