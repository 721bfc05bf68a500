/*
 * Binds the fragment's toolbar on top of the base list bindings and clears the reference on
 * unbind. The target is read before super.unbind() so its field can still be nulled afterwards.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.trade.widget.AppToolbar;

public class TodayEstimateProfitFragment_ViewBinding<T extends TodayEstimateProfitFragment> extends AbstractRVFragment_ViewBinding<T> {
  @UiThread
  public TodayEstimateProfitFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails at bind time if title_bar is missing or is not an AppToolbar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mTitleBar = null;
  }
}
