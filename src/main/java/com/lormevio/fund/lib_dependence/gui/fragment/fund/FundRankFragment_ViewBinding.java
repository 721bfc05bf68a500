/*
 * Binds the rank fragment's position and total labels, its floating tag container and its title
 * RecyclerView, and loads two title string arrays from the source view's resources. No click
 * listeners are set here, so unbind only clears the four view fields; the string arrays stay on
 * the fragment.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;

public class FundRankFragment_ViewBinding<T extends FundRankFragment> extends AbstractRVFragment_ViewBinding<T> {
  @UiThread
  public FundRankFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvTotalFunds = Utils.findRequiredViewAsType(source, R.id.tv_total_funds, "field 'mTvTotalFunds'", TextView.class);
    target.mLlFloatingTag = Utils.findRequiredViewAsType(source, R.id.ll_floating_tag, "field 'mLlFloatingTag'", LinearLayout.class);
    target.rvFundRankTitle = Utils.findRequiredViewAsType(source, R.id.rv_fund_rank_title, "field 'rvFundRankTitle'", RecyclerView.class);

    // Both arrays are resolved from the source view's resources, so they follow that context's
    // configuration.
    Resources res = source.getResources();
    target.mRankSortTitles = res.getStringArray(R.array.FundRankTitleArr);
    target.mRankSortOtherTitles = res.getStringArray(R.array.FundRankOtherTitleArr);

  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind(), so the view fields below can still be
    // cleared.
    T target = this.target;
    super.unbind();

    target.mTvPosition = null;
    target.mTvTotalFunds = null;
    target.mLlFloatingTag = null;
    target.rvFundRankTitle = null;
  }
}
