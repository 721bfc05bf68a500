/*
 * Fund comparison result screen. The pull-to-refresh payload is a comparison bean for the funds
 * given through setCompareFunds. Four chart loaders fetch one-, three-, six- and twelve-month line
 * charts for a product id, and each loader has its own success and error callback on the view.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.LineChartResult;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompareBean;

public interface FundCompareResultContract {

    interface View extends PullToRefreshContract.View<FundCompareBean> {


        void onGetThreeMonthData(LineChartResult result);

        void onGetSixMonthData(LineChartResult result);

        void onGetOneYearData(LineChartResult result);

        void onGetOneMonthData(LineChartResult result);

        void onGetOneMonthDataError(Throwable throwable);

        void onGetSixMonthDataError(Throwable throwable);

        void onGetThreeMonthDataError(Throwable throwable);

        void onGetOneYearDataError(Throwable throwable);
    }

    interface Presenter extends PullToRefreshContract.Presenter<FundCompareBean,View> {

        /**
         * Takes the compared funds as a single String rather than as a list.
         */
        void setCompareFunds(String compareFunds);

        /**
         * The period loaders are independent of each other, so a failure reaches only the error
         * callback for its own period. For example, a failing loadSixMonthData ends in
         * onGetSixMonthDataError while the other charts are left as they are.
         */
        void loadThreeMonthData(String productId);
        void loadSixMonthData(String productId);
        void loadOneYearData(String productId);
        void loadOneMonthData(String productId);
    }
}
