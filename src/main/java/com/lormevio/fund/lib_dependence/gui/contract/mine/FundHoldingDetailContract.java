/*
 * Describes the holding-detail screen for one fund, built on the shared pull-to-refresh contract
 * with HoldingFundInfo as the refreshed payload. Besides refresh, the presenter starts sale and
 * conversion requests and loads three charts apart from the main payload, each answered through
 * its own View callbacks. The View's dialog methods take a list of shares plus a Listener for bank
 * holdings or a RegularListener for regular-product shares, to report the chosen share. Its
 * navigation methods take a TradeShareBean for the payment-method or conversion page.
 */
package com.lormevio.fund.lib_dependence.gui.contract.mine;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.fund.BusinessAvailableBean;
import com.lormevio.fund.lib_dependence.bean.fund.EstimateAssetsBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundBankHoldingsBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundBonusTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundDividentBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.NetWorthFundIncomeBean;
import com.lormevio.fund.lib_dependence.bean.fund.RegularProHoldShareBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeQueryBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeShareBean;
import com.lormevio.fund.lib_dependence.bean.fund.YearIncomeFundIncomeBean;
import com.lormevio.fund.lib_dependence.bean.mine.HoldingFundDetailBean;

import java.util.List;

/**
 * @description: 基金持有详情代理层
 */
public interface FundHoldingDetailContract {
    /**
     * HoldingFundInfo is a plain holder with one getter and setter per field and no logic. Every
     * field starts null, so a consumer has to handle any part that was never set.
     */
    class HoldingFundInfo {
        private EstimateAssetsBean estimateAssetsBean;
        private FundBonusTypeBean fundBonusTypeBean;
        private FundDividentBean fundDividentBean;
        /**
         * tradeQueryBeans is the only list field. Its setter stores the caller's reference, so
         * later changes to that list show through getTradeQueryBeans.
         */
        private List<TradeQueryBean> tradeQueryBeans;
        private FundDetailChartBean chartBean;
        private HoldingFundDetailBean holdingFundDetailBean;
        private FundTypeBean fundTypeBean;
        private BusinessAvailableBean availableBeans;

        /**
         * These two income beans are types distinct from FundDetailChartBean, which is the type
         * that chartBean and the View's chart-setup callbacks use.
         */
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
     * The Presenter is typed with HoldingFundInfo and this contract's View, so its inherited
     * refresh delivers HoldingFundInfo to that View. requestSale takes no id while requestConvert
     * takes one. The two line-chart loads take a fund code, whereas loadEstimateNetWorthData takes
     * none. View.getFundCode is the contract's only shown source of a fund code for the calls that
     * take none.
     */
    interface Presenter extends PullToRefreshContract.Presenter<HoldingFundInfo, View> {
        /**
         * 请求赎回
         */
        void requestSale();

        /**
         * 请求基金转换
         *
         * @param id 基金id
         */
        void requestConvert(String id);


        /**
         * 加载收益折线图相关数据
         */
        void loadYearIncomeLineChartData(String fundCode);

        /**
         * 加载近期收益折线图相关数据
         * @param fundCode 基金代码
         */
        void loadNetWorthLineChartData(String fundCode);

        /**
         * 加载预估净值数据
         */
        void loadEstimateNetWorthData();
    }

    /**
     * Listener reports one chosen bank-holding share. The same type is passed to both the convert
     * dialog and the sale dialog. An implementation can therefore tell conversion from sale only
     * by which dialog it was given to, not from the callback's argument.
     */
    interface Listener {
        void onSelectShare(FundBankHoldingsBean share);
    }

    /**
     * RegularListener has the same shape for RegularProHoldShareBean shares. Because its argument
     * type differs, it cannot be passed to the bank-holding dialogs, nor can Listener be passed to
     * the regular-product ones.
     */
    interface RegularListener {
        void onSelectShare(RegularProHoldShareBean share);
    }

    /**
     * The View receives HoldingFundInfo from refresh and exposes getFundCode. Chart results arrive
     * in pairs matched by name: setupYearIncomeData with setYearIncomeError,
     * setupNetWorthIncomeIncreaseData with setNetWorthIncomeIncreaseError, and
     * setupEstimateNetWorthData with setLoadEstimateNetWorthStateError, the last failure carrying
     * no message. showNoShareDialog and showNoAvailableShortShareDialog cover the cases with no
     * share to offer. Both navigation methods take a TradeShareBean rather than the share bean the
     * dialogs report.
     */
    interface View extends PullToRefreshContract.View<HoldingFundInfo> {

        /**
         * 获取基金代码
         *
         * @return
         */
        String getFundCode();


        /**
         * 显示可转换基金
         *
         * @param availableShares 可转换份额
         * @param listener        转换事件
         */
        void showChooseConvertShareDialog(List<FundBankHoldingsBean> availableShares, FundHoldingDetailContract.Listener listener);

        /**
         * 显示可赎回基金
         *
         * @param availableShares 可赎回份额
         * @param listener        赎回事件
         */
        void showChooseSaleShareDialog(List<FundBankHoldingsBean> availableShares, FundHoldingDetailContract.Listener listener);

        /**
         * 显示可转换基金
         *
         * @param availableShares 可转换份额
         * @param listener        转换事件
         */
        void showChooseRegularConvertShareDialog(List<RegularProHoldShareBean> availableShares, RegularListener listener);

        /**
         * 显示可赎回定活宝基金
         *
         * @param availableShares 可赎回定活宝份额
         * @param listener        赎回事件
         */
        void showChooseRegularSaleShareDialog(List<RegularProHoldShareBean> availableShares, RegularListener listener);

        /**
         * 显示无可操作的基金
         */
        void showNoShareDialog();

        /**
         * 显示无可短期操作的基金
         */
        void showNoAvailableShortShareDialog();

        /**
         * 跳转到转换页面
         *
         * @param shares 要转换的份额
         */
        void navigateToFundConvert(TradeShareBean shares);

        /**
         * 跳转到赎回付款选择页面
         *
         * @param shareBean 要赎回份额
         */
        void navigateToChoosePaymentMethod(TradeShareBean shareBean);


        /**
         * 设置近期累计净值收益率图表
         * @param fundDetailChartBean 图表数据
         * @param fundName 基金名称
         */
        void setupNetWorthIncomeIncreaseData(FundDetailChartBean fundDetailChartBean, String fundName);

        /**
         * 设置近期累计净值收益率失败
         * @param msg
         */
        void setNetWorthIncomeIncreaseError(String msg);

        /**
         * 设置收益走势数据
         * @param yearChartBean
         * @param fundName
         */
        void setupYearIncomeData(FundDetailChartBean yearChartBean, String fundName);

        /**
         * 设置收益走势错误
         * @param msg
         */
        void setYearIncomeError(String msg);

        /**
         * 设置预估净值
         * @param fundDetailChartBean
         */
        void setupEstimateNetWorthData(FundDetailChartBean fundDetailChartBean);

        /**
         * 设置预估净值加载失败
         */
        void setLoadEstimateNetWorthStateError();
    }

}
