package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.LineChartResult;
import com.lormevio.fund.trade.bean.fund.FundCompareBean;

/**
 * Each of the four periods (1, 3 and 6 months, and 1 year) has its own load call and its own
 * success and error callbacks. Each period therefore reports on its own, and errors arrive as the
 * Throwable itself.
 */
public interface FundCompareResultContract {
    interface View extends PullToRefreshContract.View<FundCompareBean> {
        /**
         * 获取近1个月数据成功
         *
         * @param bean 近1个月数据
         */
        void onGetOneMonthData(LineChartResult bean);

        /**
         * 获取近1个月数据失败
         *
         * @param error 错误信息
         */
        void onGetOneMonthDataError(Throwable error);

        /**
         * 获取近3个月数据成功
         *
         * @param bean 近3个月数据
         */
        void onGetThreeMonthData(LineChartResult bean);

        /**
         * 获取近3个月数据失败
         *
         * @param error 错误信息
         */
        void onGetThreeMonthDataError(Throwable error);

        /**
         * 获取近6个月数据成功
         *
         * @param bean 近6个月数据
         */
        void onGetSixMonthData(LineChartResult bean);

        /**
         * 获取近6个月数据失败
         *
         * @param error 错误信息
         */
        void onGetSixMonthDataError(Throwable error);

        /**
         * 获取近1年数据成功
         *
         * @param bean 近1年数据
         */
        void onGetOneYearData(LineChartResult bean);

        /**
         * 获取近1年数据失败
         *
         * @param error 错误信息
         */
        void onGetOneYearDataError(Throwable error);
    }

    /**
     * The funds to compare arrive as one string rather than a list. Each load call takes the query
     * date as a string and answers through the matching period's callbacks.
     */
    interface Presenter extends PullToRefreshContract.Presenter<FundCompareBean, View> {
        /**
         * 设置要对比的基金
         *
         * @param fundCodes 要对比的基金
         */
        void setCompareFunds(String fundCodes);

        /**
         * 加载近1个月数据
         *
         * @param queryTime 查询日期
         */
        void loadOneMonthData(String queryTime);

        /**
         * 加载近3个月数据
         *
         * @param queryTime 查询日期
         */
        void loadThreeMonthData(String queryTime);

        /**
         * 加载近6个月数据
         *
         * @param queryTime 查询日期
         */
        void loadSixMonthData(String queryTime);

        /**
         * 加载近1年数据
         *
         * @param queryTime 查询日期
         */
        void loadOneYearData(String queryTime);
    }
}
