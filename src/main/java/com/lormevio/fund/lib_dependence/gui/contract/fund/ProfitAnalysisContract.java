/*
 * Extends the pull-to-refresh presenter for paged profit analysis data. It adds setters for the
 * period, fund type and sort field.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.ProfitAnalysisBean;

public interface ProfitAnalysisContract {

    interface Presenter extends PullToRefreshContract.Presenter<PageResult<ProfitAnalysisBean>,PullToRefreshContract.View<PageResult<ProfitAnalysisBean>>> {
        void setShowPeriodType(String showPeriodType);
        void setFundTypeCode(String fundTypeCode);
        void setSortField(String sortField);
        /**
         * Sort field is the only setting that can also be read back, so a view can show the
         * current sort.
         */
        String getSortField();
    }
}
