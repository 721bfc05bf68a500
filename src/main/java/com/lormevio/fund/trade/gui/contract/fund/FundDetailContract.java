/*
 * Defines the fund detail page. A pull-to-refresh load yields one Data holder covering self-choose
 * state, template, recent net worth or yield info, purchase conditions, term type and compare
 * funds. Most other sections load through Presenter methods that return RxJava Observables for the
 * caller to subscribe to. Chart loads, self-choose changes and the risk check return nothing and
 * answer through View callbacks. RelativeData and RelativeFundGroupBean carry related-fund lists,
 * and the two listener interfaces receive the user's choice from the over-risk dialogs.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.BigEventItemBean;
import com.lormevio.fund.trade.bean.FundBaseInfoBean;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.bean.NetWorthFundRecentlyInfo;
import com.lormevio.fund.trade.bean.YearIncomeFundRecentlyInfo;
import com.lormevio.fund.trade.bean.common.ClickablePhotoBean;
import com.lormevio.fund.trade.bean.fund.BusinessAvailableBean;
import com.lormevio.fund.trade.bean.fund.DividendAndSplitBean;
import com.lormevio.fund.trade.bean.fund.FundAnalysisBean;
import com.lormevio.fund.trade.bean.fund.FundTermTypeBean;
import com.lormevio.fund.trade.bean.fund.HoldingStockAndBondBean;
import com.lormevio.fund.trade.bean.fund.NewFundInfoBean;
import com.lormevio.fund.trade.bean.fund.ProfitPotentialBean;
import com.lormevio.fund.trade.bean.fund.PurchaseRule;
import com.lormevio.fund.trade.bean.fund.RedeemRule;
import com.lormevio.fund.trade.bean.fund.RelativeFundBean;
import com.lormevio.fund.trade.bean.fund.RelativeThemesBean;
import com.lormevio.fund.trade.bean.fund.RingChartBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 基金详情页的Contract定义
 */
public interface FundDetailContract {

    // region ----Presenter----

    class RelativeFundGroupBean {
        /**
         * Holds the title as an int rather than as text; it is read and written only through the
         * accessors below.
         */
        private int titleRes;
        /**
         * The setter keeps the list reference it is given without copying it, so later changes to
         * that list show through the getter.
         */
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

    /**
     * Holds the result of loadRelativeData: a photo list plus related funds grouped by type,
     * theme, company and manager. The fields have no access modifier, so code in this package can
     * read and write them directly, bypassing the accessors.
     */
    class RelativeData {
        List<ClickablePhotoBean> clickablePhotos;
        List<RelativeFundBean> sameTypeFunds;
        List<RelativeFundBean> sameThemeFunds;
        List<RelativeFundBean> sameCompanyFunds;
        List<RelativeFundBean> sameManagerFunds;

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
     * The type arguments make a refresh deliver a Data to this contract's View. Methods that
     * return an Observable hand their result to whoever subscribes, while the void methods reply
     * through View callbacks.
     */
    interface Presenter extends PullToRefreshContract.Presenter<Data, View> {

        /**
         * These are interface fields, so they are implicitly public static final. The values 0, 1
         * and 2 are constants any implementer or caller can refer to.
         */
        int FUND_TEMPLATE_NET_WORTH = 0;
        int FUND_TEMPLATE_YEAR_INCOME = 1;
        int FUND_NEW_PUBLISH = 2;

        /**
         * 加载通知和事件
         */
        Observable<List<BigEventItemBean>> loadLatestBigEvents();

        /**
         * 加载相关度数据
         */
        Observable<RelativeData> loadRelativeData();

        /**
         * 添加基金到自选
         *
         * @param fundCode 基金代码
         */
        void addFundToSelfChoose(String fundCode);

        /**
         * This is the counterpart of addFundToSelfChoose. Its outcome arrives as
         * deleteSelfChooseSuccess or deleteSelfChooseFail, whereas adding has only a success
         * callback.
         */
        void deleteFromSelfChoose(String fundCode);

        /**
         * 加载详情基本数据
         */
        Observable<FundBaseInfoBean> loadBaseInfo();

        /**
         * Purchase rules and redeem rules each arrive as a single Observable value.
         */
        Observable<PurchaseRule> loadPurchaseInfo();

        Observable<RedeemRule> loadRedeemRuleInfo();

        Observable<RelativeThemesBean> loadRelativeThemes();

        Observable<List<DividendAndSplitBean>> loadBonusSend();

        Observable<ProfitPotentialBean> loadProfitAnalysis();

        Observable<List<FundAnalysisBean>> loadFundMsg();

        Observable<HoldingStockAndBondBean> loadHoldingStockAndBond();

        /**
         * Both distribution loaders take a start-date string and produce the same RingChartBean
         * type.
         */
        Observable<RingChartBean> loadIndustryDistributionData(String startDate);

        Observable<RingChartBean> loadAssetDistributionData(String startDate);

        /**
         * checkRisk returns nothing. The View's over-risk dialog methods, each taking a listener,
         * are this contract's way to show a risk mismatch and collect the user's answer.
         */
        void checkRisk();

        /**
         * 加载图表数据
         *
         * @param start  开始日期
         * @param end    结束日期
         * @param period 周期
         */
        void loadNetWorthLineChartData(String start, String end, String period);

        /**
         * 加载年化收益图表数据
         *
         * @param start  开始日期
         * @param end    结束日期
         * @param period 周期
         */
        void loadYearIncomeLineChartData(String start, String end, String period);

        /**
         * 加载实时估值图表数据
         */
        void loadEstimateNetWorthChartData();
    }
    //endregion

    // region ----View----

    interface View extends PullToRefreshContract.View<Data> {

        /**
         * 已登录时展示超出风险等级的提示
         */
        void showOverRiskLoginDialog(String fundRisk, OverRiskDialogListener dialogListener);

        /**
         * The not-logged-in dialog takes OverRiskDialogListener2, which adds onTestRiskLevel to
         * cancel and confirm. hideOverRiskNoLoginDialog has no counterpart for the logged-in
         * dialog.
         */
        void showOverRiskNoLoginDialog(String fundRisk, OverRiskDialogListener2 dialogListener);

        void hideOverRiskNoLoginDialog();

        void addSelfChooseSuccess();

        void deleteSelfChooseSuccess();

        void deleteSelfChooseFail(String errorMessage);

        /**
         * This is the error path for loadEstimateNetWorthChartData; it carries no Throwable,
         * unlike the line-chart error callback.
         */
        void setLoadEstimateNetWorthStateError();

        /**
         * Unlike the line-chart callbacks, this one carries no time frame or fund code, since the
         * estimate load takes no range or period.
         */
        void setupEstimateNetWorthData(FundDetailChartBean fundDetailChartBean);

        /**
         * 加载图表成功
         *
         * @param bean      图表数据
         * @param timeFrame 加载的时间段
         * @param fundCode  基金代码
         */
        void onLoadLineChartDataSuccess(FundDetailChartBean bean, String timeFrame, String fundCode);

        /**
         * 加载图表数据失败
         *
         * @param error     所有异常信息
         * @param timeFrame 加载的时间段
         * @param fundCode  基金代码
         */
        void onLoadLineChartDataError(Throwable error, String timeFrame, String fundCode);
    }

    /**
     * Holds the result of one pull-to-refresh load. Every field is private and starts as null,
     * false or 0 until its setter runs, and the setters store references without copying.
     */
    class Data {
        private List<RelativeFundBean> compareFunds;
        /**
         * This stays false until setAddedAToSelfChoose is called.
         */
        private boolean isAddedAToSelfChoose;//true为已加入自选
        private NewFundInfoBean newFundInfoBean; //新基金信息数据
        private NetWorthFundRecentlyInfo
                netWorthFundRecentlyInfo; //基金净值信息

        private YearIncomeFundRecentlyInfo yearIncomeFundRecentlyInfo;
        private BusinessAvailableBean businessAvailableBean;//基金购买操作条件

        private FundTermTypeBean fundTermType;

        /**
         * If never set, this reads 0, which is the same value as
         * Presenter.FUND_TEMPLATE_NET_WORTH.
         */
        private int template;

        /**
         * This is a single photo, unlike the photo list held in RelativeData.
         */
        private ClickablePhotoBean clickablePhotoBean;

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


        public void setClickablePhotoBean(ClickablePhotoBean bean){
            this.clickablePhotoBean = bean;

        }

        public ClickablePhotoBean getClickablePhotoBean(){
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
     * Receives the user's cancel or confirm choice from an over-risk dialog.
     */
    interface OverRiskDialogListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Because it is a subtype, an OverRiskDialogListener2 can also be passed wherever an
     * OverRiskDialogListener is expected.
     */
    interface OverRiskDialogListener2 extends OverRiskDialogListener {
        void onTestRiskLevel();
    }

    //endregion
}
