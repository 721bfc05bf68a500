/*
 * Declares the held-fund detail screen contract on top of pull-to-refresh, with HoldingFundInfo as
 * the refreshed payload. Besides refreshing, the presenter starts conversion and sale requests and
 * loads three sets of chart data. The view answers with dialogs, navigation, chart setup and error
 * callbacks. Choosing a share goes through the Listener and RegularListener callbacks handed to
 * the dialog methods, and each callback reports back the single bean the user picked.
 */
package com.lormevio.fund.trade.gui.contract.mine;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.bean.fund.BusinessAvailableBean;
import com.lormevio.fund.trade.bean.fund.EstimateAssetsBean;
import com.lormevio.fund.trade.bean.fund.FundBankHoldingsBean;
import com.lormevio.fund.trade.bean.fund.FundBonusTypeBean;
import com.lormevio.fund.trade.bean.fund.FundDividentBean;
import com.lormevio.fund.trade.bean.fund.FundTypeBean;
import com.lormevio.fund.trade.bean.fund.NetWorthFundIncomeBean;
import com.lormevio.fund.trade.bean.fund.RegularProHoldShareBean;
import com.lormevio.fund.trade.bean.fund.TradeQueryBean;
import com.lormevio.fund.trade.bean.fund.TradeShareBean;
import com.lormevio.fund.trade.bean.fund.YearIncomeFundIncomeBean;
import com.lormevio.fund.trade.bean.mine.HoldingFundDetailBean;

import java.util.List;

public interface FundHoldingDetailContract {


    /**
     * Aggregates everything the detail screen shows after a refresh. Each field is independent,
     * has no initializer and is set by its own setter, so a partly filled instance is possible and
     * any getter may return null.
     */
    class HoldingFundInfo {
        private HoldingFundDetailBean holdingFundDetailBean;
        private FundTypeBean fundTypeBean;
        /**
         * Named availableBeans but holds a single BusinessAvailableBean, not a list.
         */
        private BusinessAvailableBean availableBeans;
        private FundDetailChartBean chartBean;
        private EstimateAssetsBean estimateAssetsBean;
        private FundBonusTypeBean fundBonusTypeBean;
        private FundDividentBean fundDividentBean;
        /**
         * The only list-valued field; its setter stores the list reference as given.
         */
        private List<TradeQueryBean> tradeQueryBeans;
        private NetWorthFundIncomeBean netWorthFundIncomeBean;
        private YearIncomeFundIncomeBean yearIncomeFundIncomeBean;

        public EstimateAssetsBean getEstimateAssetsBean() {
            return estimateAssetsBean;
        }

        public void setEstimateAssetsBean(EstimateAssetsBean estimateAssetsBean) {
            this.estimateAssetsBean = estimateAssetsBean;
        }

        public FundBonusTypeBean getFundBonusTypeBean() {
            return fundBonusTypeBean;
        }

        public void setFundBonusTypeBean(FundBonusTypeBean fundBonusTypeBean) {
            this.fundBonusTypeBean = fundBonusTypeBean;
        }

        public FundDividentBean getFundDividentBean() {
            return fundDividentBean;
        }

        public void setFundDividentBean(FundDividentBean fundDividentBean) {
            this.fundDividentBean = fundDividentBean;
        }

        public List<TradeQueryBean> getTradeQueryBeans() {
            return tradeQueryBeans;
        }

        public void setTradeQueryBeans(List<TradeQueryBean> tradeQueryBeans) {
            this.tradeQueryBeans = tradeQueryBeans;
        }

        public FundDetailChartBean getChartBean() {
            return chartBean;
        }

        public void setChartBean(FundDetailChartBean chartBean) {
            this.chartBean = chartBean;
        }

        public HoldingFundDetailBean getHoldingFundDetailBean() {
            return holdingFundDetailBean;
        }

        public void setHoldingFundDetailBean(HoldingFundDetailBean holdingFundDetailBean) {
            this.holdingFundDetailBean = holdingFundDetailBean;
        }

        public FundTypeBean getFundTypeBean() {
            return fundTypeBean;
        }

        public void setFundTypeBean(FundTypeBean fundTypeBean) {
            this.fundTypeBean = fundTypeBean;
        }

        public BusinessAvailableBean getAvailableBeans() {
            return availableBeans;
        }

        public void setAvailableBeans(BusinessAvailableBean availableBeans) {
            this.availableBeans = availableBeans;
        }

        public NetWorthFundIncomeBean getNetWorthFundIncomeBean() {
            return netWorthFundIncomeBean;
        }

        public void setNetWorthFundIncomeBean(NetWorthFundIncomeBean netWorthFundIncomeBean) {
            this.netWorthFundIncomeBean = netWorthFundIncomeBean;
        }

        public YearIncomeFundIncomeBean getYearIncomeFundIncomeBean() {
            return yearIncomeFundIncomeBean;
        }

        public void setYearIncomeFundIncomeBean(YearIncomeFundIncomeBean yearIncomeFundIncomeBean) {
            this.yearIncomeFundIncomeBean = yearIncomeFundIncomeBean;
        }
    }

    /**
     * Extends the pull-to-refresh presenter, typed on HoldingFundInfo and this contract's View,
     * and adds trade actions and separate chart loading methods.
     */
    interface Presenter extends PullToRefreshContract.Presenter<HoldingFundInfo, View> {

        /**
         * Conversion is keyed by the ipoSerialno argument, whereas requestSale below takes no
         * arguments.
         */
        void requestConvert(String ipoSerialno);

        void requestSale();

        /**
         * Unlike the two line-chart loaders, which receive a fund code, the estimate load takes no
         * arguments; the view's getFundCode is the fund code source within this contract.
         */
        void loadEstimateNetWorthData();

        void loadNetWorthLineChartData(String fundCode);

        void loadYearIncomeLineChartData(String fundCode);
    }


    /**
     * Callback passed to both the convert and the sale share dialogs; it reports the picked
     * FundBankHoldingsBean.
     */
    interface Listener {
        void onSelectShare(FundBankHoldingsBean fundBankHoldingsBeans);
    }

    /**
     * Same role as Listener, but for RegularProHoldShareBean, and used by both the regular convert
     * and the regular sale dialogs.
     */
    interface RegularListener {
        void onSelectShare(RegularProHoldShareBean bean);
    }

    /**
     * Extends the pull-to-refresh view typed on HoldingFundInfo. Beyond that data callback, it
     * adds share dialogs, navigation that carries a TradeShareBean, a fund code getter, and chart
     * setup and error methods.
     */
    interface View extends PullToRefreshContract.View<HoldingFundInfo> {
        /**
         * 显示没有份额提示dialog
         */
        void showNoShareDialog();

        /**
         * 显示没有可用份额提示dialog
         */
        void showNoAvailableShortShareDialog();

        /**
         * 显示转换时选择份额对话框
         */
        void showChooseConvertShareDialog(List<FundBankHoldingsBean> fundBankHoldingsBeans, Listener listener);

        /**
         * 显示卖出时选择份额对话框
         */
        void showChooseSaleShareDialog(List<FundBankHoldingsBean> fundBankHoldingsBeans, Listener listener);

        void navigateToFundConvert(TradeShareBean tradeShareBean);

        void navigateToChoosePaymentMethod(TradeShareBean tradeShareBean);

        /**
         * 显示定投转入时选择份额对话框
         */
        void showChooseRegularConvertShareDialog(List<RegularProHoldShareBean> bean,RegularListener listener);

        /**
         * Regular sale counterpart of the regular convert dialog, taking the same list and
         * RegularListener types.
         */
        void showChooseRegularSaleShareDialog(List<RegularProHoldShareBean> bean,RegularListener listener);

        String getFundCode();

        /**
         * Both line-chart setups take the chart bean plus a bjdxh string, while
         * setupEstimateNetWorthData takes only the chart bean.
         */
        void setupNetWorthIncomeIncreaseData(FundDetailChartBean bean,String bjdxh);

        void setupYearIncomeData(FundDetailChartBean bean,String bjdxh);

        void setupEstimateNetWorthData(FundDetailChartBean bean);

        /**
         * The two line-chart error callbacks carry a message, whereas the estimate error callback
         * takes no arguments.
         */
        void setNetWorthIncomeIncreaseError(String message);

        void setYearIncomeError(String message);

        void setLoadEstimateNetWorthStateError();
    }
}
