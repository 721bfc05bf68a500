/*
 * Declares the contract between a screen showing one recurring investment plan and the presenter
 * that drives it. Data bundles the fund details, the plan's executed-period orders and the plan
 * itself into one value, used as the result type of the pull-to-refresh presenter and view. The
 * view exposes the identifiers the presenter needs, and plan actions on the presenter report back
 * through the view's success callbacks. The two chart loaders return Observables instead of
 * pushing to the view, so whoever calls them has to subscribe.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.api.param.fund.MyPlan;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.bean.fund.CircleTermExeOrdersBean;
import com.lormevio.fund.trade.bean.fund.FundTypeBean;
import com.lormevio.fund.trade.bean.fund.RelativeFundBean;

import io.reactivex.Observable;

import java.util.List;

public interface FundPlanDetailContract {

    /**
     * Plain mutable holder with no constructor, so every field is null until its setter runs and a
     * consumer must cope with a partly filled instance.
     */
    class Data {
        private FundTypeBean fundTypeBean; //基金详情
        private List<CircleTermExeOrdersBean> circleTermExeOrdersBeans; // 周期定投执行
        private MyPlan myPlan; // 定投详情

        public FundTypeBean getFundTypeBean() {
            return fundTypeBean;
        }

        public void setFundTypeBean(FundTypeBean fundTypeBean) {
            this.fundTypeBean = fundTypeBean;
        }

        public List<CircleTermExeOrdersBean> getCircleTermExeOrdersBeans() {
            return circleTermExeOrdersBeans;
        }

        public void setCircleTermExeOrdersBeans(List<CircleTermExeOrdersBean> circleTermExeOrdersBeans) {
            this.circleTermExeOrdersBeans = circleTermExeOrdersBeans;
        }

        public MyPlan getMyPlan() {
            return myPlan;
        }

        public void setMyPlan(MyPlan myPlan) {
            this.myPlan = myPlan;
        }
    }

    /**
     * Specialises the pull-to-refresh presenter with Data and this contract's View.
     */
    interface Presenter extends PullToRefreshContract.Presenter<Data, View> {

        // 暂停定期定额计划
        void pausePlan();

        // 恢复定投计划
        void recoverPlan();

        // 中止定投计划
        void abortPlan();

        // 设置恢复时间
        void setRecoverTime(long recoverTime);


        /**
         * 获取收益趋势图数据(7日年化收益率)
         *
         * @param fundCode 基金代码
         * @return FundDetailChartBean
         */
        Observable<FundDetailChartBean> loadSevenDayYearIncomeChartData(String fundCode);

        /**
         * 获取收益率走势图
         *
         * @param fundCode 基金代码
         * @return FundDetailChartBean
         */
        Observable<FundDetailChartBean> loadIncomeTrendChartData(String fundCode);
    }

    /**
     * pausePlanSuccess receives a list of related funds with the success signal,
     * recoverPlanSuccess carries nothing, and abortPlan has no matching callback here.
     */
    interface View extends PullToRefreshContract.View<Data> {

        String getFundCode();

        String getFundType();

        /**
         * The plan number is a String supplied by the view and is not passed into the presenter's
         * action methods.
         */
        String getFundPlanNo();

        // 暂停定投计划成功
        void pausePlanSuccess(List<RelativeFundBean> recList);

        // 恢复定投计划成功
        void recoverPlanSuccess();

    }
}
