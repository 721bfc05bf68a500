/*
 * Contract for a paged, sortable profit analysis list shown in the generic pull-to-refresh view.
 * The presenter takes sort field, fund type and period as strings.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.ProfitAnalysisBean;

/*
 * 收益分析
 */
public interface ProfitAnalysisContract{
    interface Presenter extends PullToRefreshContract.Presenter<PageResult<ProfitAnalysisBean>,
        PullToRefreshContract.View<PageResult<ProfitAnalysisBean>>> {
        void setSortField(String field);    //设置排序字段
        /**
         * The sort field is the only setting that can be read back.
         */
        String getSortField();  //获取排序字段
        void setFundTypeCode(String fundTypeCode);  //设置基金类型
        void setShowPeriodType(String showPeriodType);  //设置年/月收益
    }
}
