/*
 * Investment plan detail screen. A refresh yields Data holding the fund type, the executed orders
 * and the plan itself, and the view supplies the fund code, plan number and fund type. The
 * presenter also loads two chart series as Observables and changes the plan's state through
 * abortPlan, pausePlan and recoverPlan, with setRecoverTime taking a long time value. Pausing
 * reports back with a list of funds, while recovering reports a plain success.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.api.param.fund.MyPlan;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.fund.CircleTermExeOrdersBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.RelativeFundBean;

import io.reactivex.Observable;

import java.util.List;

public interface FundPlanDetailContract {

    /**
     * Holds the result of one refresh. Its fields stay null until their setters run.
     */
    class Data {
        private FundTypeBean fundTypeBean;
        private List<CircleTermExeOrdersBean> circleTermExeOrdersBeans;
        private MyPlan myPlan;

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

    interface View extends PullToRefreshContract.View<Data> {

        String getFundCode();
        String getFundPlanNo();
        String getFundType();


        /**
         * A successful pause hands the view a list of related funds, unlike recoverPlanSuccess,
         * which carries nothing.
         */
        void pausePlanSuccess(List<RelativeFundBean> funds);

        void recoverPlanSuccess();

    }

    interface Presenter extends PullToRefreshContract.Presenter<Data,View> {
        /**
         * Both chart loaders return Observables, so the caller controls subscription, unlike the
         * plan actions, which answer through the view.
         */
        Observable<FundDetailChartBean> loadIncomeTrendChartData(String fundCode);

        Observable<FundDetailChartBean> loadSevenDayYearIncomeChartData(String fundCode);

        /**
         * No abort-specific callback is declared on this View.
         */
        void abortPlan();

        void pausePlan();

        /**
         * The recover time is a long, and the contract does not state its unit.
         */
        void setRecoverTime(long recoverTime);

        void recoverPlan();
    }


}
