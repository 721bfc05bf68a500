/*
 * Connects FundTradeDetailFragment's titleBar field to the R.id.title_bar view after the parent
 * binding runs, failing if that view is missing or is not an AppToolbar; unbind releases the
 * parent bindings and then clears titleBar.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class FundTradeDetailFragment_ViewBinding<T extends FundTradeDetailFragment> extends AbstractRVFragment_ViewBinding<T> {
  @UiThread
  public FundTradeDetailFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.titleBar = null;
  }
}
