/*
 * Connects the fund-rank fragment to its layout. The constructor assigns four required views and
 * two title string arrays from the resources to the target. unbind runs the superclass unbind and
 * then clears only the view fields. No click listeners are bound here, so this binding keeps no
 * views of its own.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment_ViewBinding;

public class FundRankFragment_ViewBinding<T extends FundRankFragment> extends AbstractRVFragment_ViewBinding<T> {
  @UiThread
  public FundRankFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup fails at bind time if the id is missing or the view has a different type.
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvTotalFunds = Utils.findRequiredViewAsType(source, R.id.tv_total_funds, "field 'mTvTotalFunds'", TextView.class);
    target.mLlFloatingTag = Utils.findRequiredViewAsType(source, R.id.ll_floating_tag, "field 'mLlFloatingTag'", LinearLayout.class);
    target.rvFundRankTitle = Utils.findRequiredViewAsType(source, R.id.rv_fund_rank_title, "field 'rvFundRankTitle'", RecyclerView.class);

    // Both title arrays are read once, from the resources of the source view.
    Resources resources = source.getResources();
    target.mRankSortTitles = resources.getStringArray(R.array.FundRankTitleArr);
    target.mRankSortOtherTitles = resources.getStringArray(R.array.FundRankOtherTitleArr);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // The string arrays are left on the target because they hold no view.
    target.mTvPosition = null;
    target.mTvTotalFunds = null;
    target.mLlFloatingTag = null;
    target.rvFundRankTitle = null;
  }
}
