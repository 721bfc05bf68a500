/*
 * Binds FundCompareResultFragment's toolbar, and when the binding is created, fills its four title
 * arrays for the value, archives, manager and asset sections from string-array resources.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class FundCompareResultFragment_ViewBinding<T extends FundCompareResultFragment>
        extends AbstractRVFragment_ViewBinding<T> {

    @UiThread
    public FundCompareResultFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.mTitleFundCompare = Utils.findRequiredViewAsType(source, R.id.title_fund_compare,
                "field 'mTitleFundCompare'", AppToolbar.class);

        // The arrays are read once from the root view's resources; unbind leaves them in place and
        // clears only the toolbar.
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
