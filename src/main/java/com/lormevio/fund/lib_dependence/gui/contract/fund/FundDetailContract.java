/*
 * Fund detail page contract. Its pull-to-refresh payload is the Data holder, which also records
 * whether the fund is in the user's self-choose list. The presenter exposes most page sections as
 * RxJava Observables for the caller to subscribe to. Chart loads, self-choose changes and risk
 * checks answer through view callbacks instead. Over-risk dialogs take a listener, and the dialog
 * for users who are not logged in uses an extended listener with an extra risk-level test action.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.BigEventItemBean;
import com.lormevio.fund.lib_dependence.bean.FundBaseInfoBean;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.NetWorthFundRecentlyInfo;
import com.lormevio.fund.lib_dependence.bean.YearIncomeFundRecentlyInfo;
import com.lormevio.fund.lib_dependence.bean.common.ClickablePhotoBean;
import com.lormevio.fund.lib_dependence.bean.fund.BusinessAvailableBean;
import com.lormevio.fund.lib_dependence.bean.fund.DividendAndSplitBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundAnalysisBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundTermTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.HoldingStockAndBondBean;
import com.lormevio.fund.lib_dependence.bean.fund.NewFundInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.ProfitPotentialBean;
import com.lormevio.fund.lib_dependence.bean.fund.PurchaseRule;
import com.lormevio.fund.lib_dependence.bean.fund.RedeemRule;
import com.lormevio.fund.lib_dependence.bean.fund.RelativeFundBean;
import com.lormevio.fund.lib_dependence.bean.fund.RelativeThemesBean;
import com.lormevio.fund.lib_dependence.bean.fund.RingChartBean;

import io.reactivex.Observable;

import java.util.List;

public interface FundDetailContract {

    /**
     * Mutable holder for the result of one refresh. Object fields stay null, template stays 0 and
     * the flag stays false until a setter runs, so the view has to allow for missing sections.
     */
    class Data {
        private List<RelativeFundBean> compareFunds;
        /**
         * Page kind as an int. The Presenter's FUND_TEMPLATE_NET_WORTH, FUND_TEMPLATE_YEAR_INCOME
         * and FUND_NEW_PUBLISH give names to 0, 1 and 2.
         */
        private int template;
        private NetWorthFundRecentlyInfo netWorthFundRecentlyInfo;
        private YearIncomeFundRecentlyInfo yearIncomeFundRecentlyInfo;
        private BusinessAvailableBean businessAvailableBean;
        private ClickablePhotoBean clickablePhotoBean;
        private NewFundInfoBean newFundInfoBean;
        /**
         * Whether the fund is already in the user's self-choose list. It is false by default, so
         * an unset value reads as not added.
         */
        private boolean isAddedAToSelfChoose;
        private FundTermTypeBean fundTermType;

        public List<RelativeFundBean> getCompareFunds() {
            return compareFunds;
        }

        public void setCompareFunds(List<RelativeFundBean> compareFunds) {
            this.compareFunds = compareFunds;
        }

        public boolean isAddedAToSelfChoose() {
            return isAddedAToSelfChoose;
        }

        public void setAddedAToSelfChoose(boolean addedAToSelfChoose) {
            isAddedAToSelfChoose = addedAToSelfChoose;
        }

        public NewFundInfoBean getNewFundInfoBean() {
            return newFundInfoBean;
        }

        public void setNewFundInfoBean(NewFundInfoBean newFundInfoBean) {
            this.newFundInfoBean = newFundInfoBean;
        }

        public int getTemplate() {
            return template;
        }

        public void setTemplate(int template) {
            this.template = template;
        }

        public NetWorthFundRecentlyInfo getNetWorthFundRecentlyInfo() {
            return netWorthFundRecentlyInfo;
        }

        public void setNetWorthFundRecentlyInfo(NetWorthFundRecentlyInfo netWorthFundRecentlyInfo) {
            this.netWorthFundRecentlyInfo = netWorthFundRecentlyInfo;
        }

        public YearIncomeFundRecentlyInfo getYearIncomeFundRecentlyInfo() {
            return yearIncomeFundRecentlyInfo;
        }

        public void setYearIncomeFundRecentlyInfo(YearIncomeFundRecentlyInfo yearIncomeFundRecentlyInfo) {
            this.yearIncomeFundRecentlyInfo = yearIncomeFundRecentlyInfo;
        }

        public BusinessAvailableBean getBusinessAvailableBean() {
            return businessAvailableBean;
        }

        public void setBusinessAvailableBean(BusinessAvailableBean businessAvailableBean) {
            this.businessAvailableBean = businessAvailableBean;
        }

        public void setClickablePhotoBean(ClickablePhotoBean clickablePhotoBean) {
            this.clickablePhotoBean = clickablePhotoBean;
        }

        public ClickablePhotoBean getClickablePhotoBean() {
            return clickablePhotoBean;
        }

        public void setFundTermType(FundTermTypeBean fundTermType) {
            this.fundTermType = fundTermType;
        }

        public FundTermTypeBean getFundTermType() {
            return fundTermType;
        }
    }

    /**
     * Listener for the over-risk dialog: one callback for cancelling and one for confirming.
     */
    interface OverRiskDialogListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Adds onTestRiskLevel to the base listener. Only showOverRiskNoLoginDialog takes this
     * extended type.
     */
    interface OverRiskDialogListener2 extends OverRiskDialogListener {
        void onTestRiskLevel();
    }

    interface View extends PullToRefreshContract.View<Data> {
        void addSelfChooseSuccess();

        void deleteSelfChooseSuccess();

        void deleteSelfChooseFail(String message);

        /**
         * The start and end times are passed back with the chart, and also with the error, so the
         * view can match each result to the range it asked for.
         */
        void onLoadLineChartDataSuccess(FundDetailChartBean fundDetailChartBean, String startTime, String endTime);

        void onLoadLineChartDataError(Throwable e, String startTime, String endTime);

        /**
         * Estimated net worth has its own success and error pair, kept apart from the line-chart
         * callbacks.
         */
        void setupEstimateNetWorthData(FundDetailChartBean fundDetailChartBean);

        void setLoadEstimateNetWorthStateError();

        /**
         * The no-login dialog takes the extended listener and is the only dialog with a hide
         * method here. The logged-in dialog takes the base listener.
         */
        void showOverRiskNoLoginDialog(String riskLevelName, OverRiskDialogListener2 listener);

        void showOverRiskLoginDialog(String riskLevelName, OverRiskDialogListener listener);

        void hideOverRiskNoLoginDialog();
    }

    interface Presenter extends PullToRefreshContract.Presenter<Data, View> {

        /**
         * Ints that name the page kinds, matching the int stored in Data.template.
         */
        int FUND_TEMPLATE_NET_WORTH = 0;
        int FUND_TEMPLATE_YEAR_INCOME = 1;
        int FUND_NEW_PUBLISH = 2;

        /**
         * Section loaders return Observables instead of calling the view, so the caller decides
         * when to subscribe and can combine several sections with RxJava operators.
         */
        Observable<FundBaseInfoBean> loadBaseInfo();

        Observable<RingChartBean> loadAssetDistributionData(String fundCode);

        Observable<RingChartBean> loadIndustryDistributionData(String fundCode);

        Observable<HoldingStockAndBondBean> loadHoldingStockAndBond();

        /**
         * Both line-chart loaders share the view's onLoadLineChartData callbacks, so the echoed
         * start and end time are what tell one result from another.
         */
        void loadNetWorthLineChartData(String fundCode, String startTime, String endTime);

        void loadYearIncomeLineChartData(String fundCode, String startTime, String endTime);

        Observable<List<BigEventItemBean>> loadLatestBigEvents();

        Observable<PurchaseRule> loadPurchaseInfo();

        Observable<RedeemRule> loadRedeemRuleInfo();

        Observable<List<FundAnalysisBean>> loadFundMsg();

        Observable<List<DividendAndSplitBean>> loadBonusSend();

        Observable<ProfitPotentialBean> loadProfitAnalysis();

        Observable<RelativeThemesBean> loadRelativeThemes();

        /**
         * Returns the four related-fund groups and the clickable photos together as one
         * RelativeData.
         */
        Observable<RelativeData> loadRelativeData();

        void addFundToSelfChoose(String fundCode);

        void deleteFromSelfChoose(String fundCode);

        /**
         * Answers through setupEstimateNetWorthData on success or
         * setLoadEstimateNetWorthStateError on failure rather than through a return value.
         */
        void loadEstimateNetWorthChartData();

        /**
         * Returns nothing. The over-risk dialog methods on the view are the channel this contract
         * gives for its outcome.
         */
        void checkRisk();
    }

    /**
     * Plain holder for the related-data result. Its fields are package-private, so code in the
     * same package can read them without the getters.
     */
    class RelativeData {
        List<RelativeFundBean> sameTypeFunds;
        List<RelativeFundBean> sameThemeFunds;
        List<RelativeFundBean> sameCompanyFunds;
        List<RelativeFundBean> sameManagerFunds;
        List<ClickablePhotoBean> clickablePhotos;

        public List<ClickablePhotoBean> getClickablePhotos() {
            return clickablePhotos;
        }

        public void setClickablePhotos(List<ClickablePhotoBean> clickablePhotos) {
            this.clickablePhotos = clickablePhotos;
        }

        public List<RelativeFundBean> getSameTypeFunds() {
            return sameTypeFunds;
        }

        public void setSameTypeFunds(List<RelativeFundBean> sameTypeFunds) {
            this.sameTypeFunds = sameTypeFunds;
        }

        public List<RelativeFundBean> getSameThemeFunds() {
            return sameThemeFunds;
        }

        public void setSameThemeFunds(List<RelativeFundBean> sameThemeFunds) {
            this.sameThemeFunds = sameThemeFunds;
        }

        public List<RelativeFundBean> getSameCompanyFunds() {
            return sameCompanyFunds;
        }

        public void setSameCompanyFunds(List<RelativeFundBean> sameCompanyFunds) {
            this.sameCompanyFunds = sameCompanyFunds;
        }

        public List<RelativeFundBean> getSameManagerFunds() {
            return sameManagerFunds;
        }

        public void setSameManagerFunds(List<RelativeFundBean> sameManagerFunds) {
            this.sameManagerFunds = sameManagerFunds;
        }
    }

    /**
     * Pairs a title with one group of related funds, such as one of RelativeData's lists together
     * with its heading.
     */
    class RelativeFundGroupBean {
        private int titleRes;
        private List<RelativeFundBean> relativeFundBeans;

        public int getTitleRes() {
            return titleRes;
        }

        public void setTitleRes(int titleRes) {
            this.titleRes = titleRes;
        }

        public List<RelativeFundBean> getRelativeFundBeans() {
            return relativeFundBeans;
        }

        public void setRelativeFundBeans(List<RelativeFundBean> relativeFundBeans) {
            this.relativeFundBeans = relativeFundBeans;
        }
    }
}
