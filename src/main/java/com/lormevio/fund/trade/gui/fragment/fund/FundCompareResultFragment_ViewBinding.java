/*
 * Binds FundCompareResultFragment's toolbar and four title arrays for the compare sections, on top
 * of the base list bindings. The toolbar lookup is required and typed as AppToolbar, so a missing
 * view or a wrong type fails at bind time. Unbind clears only the toolbar reference after the base
 * unbinding; the string arrays stay on the target.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.trade.widget.AppToolbar;

/**
 * 基金对比结果页
 */

public class FundCompareResultFragment_ViewBinding<T extends FundCompareResultFragment> extends
        AbstractRVFragment_ViewBinding<T> {
    @UiThread
    public FundCompareResultFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.mTitleFundCompare = Utils.findRequiredViewAsType(source, R.id.title_fund_compare, "field 'mTitleFundCompare'", AppToolbar.class);

        // The arrays are read from the view's resources, so they follow its current configuration,
        // such as locale.
        Resources res = source.getResources();
        target.mValueTitleArr = res.getStringArray(R.array.FundCompareValueTitleArr);
        target.mArchivesTitleArr = res.getStringArray(R.array.FundCompareArchivesTitleArr);
        target.mManagerTitleArr = res.getStringArray(R.array.FundCompareManagerTitleArr);
        target.mAssetTitleArr = res.getStringArray(R.array.FundCompareAssetTitleArr);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mTitleFundCompare = null;
    }
}
