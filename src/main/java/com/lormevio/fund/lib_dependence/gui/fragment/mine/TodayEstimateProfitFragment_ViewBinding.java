/*
 * Generated view binding for `TodayEstimateProfitFragment`. It runs the base class's binding, then
 * finds the required toolbar view and assigns it to `mTitleBar`; `unbind` clears it again.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class TodayEstimateProfitFragment_ViewBinding<T extends TodayEstimateProfitFragment> extends AbstractRVFragment_ViewBinding<T> {
  @UiThread
  public TodayEstimateProfitFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before `super.unbind()` runs, and only then is its toolbar
    // field cleared.
    T target = this.target;

    super.unbind();

    target.mTitleBar = null;
  }
}
