/*
 * Defines the contract between the mine tab's screen and its presenter, plus the data bundle
 * passed between them. The view receives pull-to-refresh results as Data and extra updates for
 * login state, asset visibility, service phone and estimated income. The presenter fills a Data
 * from several requests in one refresh and stores the asset-hidden flag. Data is a plain holder
 * with no logic of its own.
 */
package com.lormevio.fund.trade.function.main.mine;

import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.account.FundAssetBean;
import com.lormevio.fund.lib_dependence.bean.account.FundHoldBean;
import com.lormevio.fund.lib_dependence.bean.account.JudgeOnTheWayTradeBean;
import com.lormevio.fund.lib_dependence.bean.account.UserInfoBean;
import com.lormevio.fund.lib_dependence.bean.mine.UserAnnouncementBean;

import java.math.BigDecimal;
import java.util.List;

public interface MineTabContract {

    /**
     * Beyond rendering refreshed Data, the view switches between logged-out and logged-in layouts
     * and takes separate updates for the phone number and estimated income, which can arrive
     * outside a refresh.
     */
    interface View extends PullToRefreshContract.View<Data> {

        void updateAssetsVisibility(boolean isHidden);

        void showNotLoginView();

        void showHasLoginView();

        void updateServiceTelPhone(String tel);

        void updateEstimateIncome(BigDecimal summaryTodayProfit);
    }

    /**
     * setAssetsHidden and isAssetsHidden work as a pair: the first updates the view and persists
     * the flag, and the second reads the persisted flag back.
     */
    interface Presenter extends PullToRefreshContract.Presenter<Data, MineTabContract.View> {

        void setAssetsHidden(boolean isHidden);

        boolean isAssetsHidden();

        void invalidateLoginState();

        void requestEstimateIncome();
    }

    /**
     * One instance is built per refresh, with one field per request result. Each value may be a
     * fallback when its request failed, so a populated field does not prove the request succeeded.
     */
    class Data {
        @Nullable
        private FundAssetBean fundAssetBean;
        @Nullable
        private List<FundHoldBean> holdBeans;
        @Nullable
        private JudgeOnTheWayTradeBean judgeOnTheWayTradeBean;
        @Nullable
        private UserInfoBean userInfoBean;
        @Nullable
        private List<UserAnnouncementBean> announcementBeans;

        /**
         * Set from the weekly-yield request, which yields BigDecimal.ZERO on failure.
         */
        @Nullable
        private BigDecimal latestYield;

        /**
         * Falls back to an empty string when its request fails, so an empty value can mean either
         * no tip or a failed request.
         */
        @Nullable
        private String tips;

        /**
         * Kept as the raw string from the server; the presenter substitutes "0" when the request
         * fails.
         */
        @Nullable
        private String hasHistoryWalletAssets;

        public void setFundAssetBean(@Nullable FundAssetBean fundAssetBean) {
            this.fundAssetBean = fundAssetBean;
        }

        @Nullable
        public FundAssetBean getFundAssetBean() {
            return fundAssetBean;
        }

        @Nullable
        public UserInfoBean getUserInfoBean() {
            return userInfoBean;
        }

        public void setUserInfoBean(@Nullable UserInfoBean userInfoBean) {
            this.userInfoBean = userInfoBean;
        }

        @Nullable
        public List<UserAnnouncementBean> getAnnouncementBeans() {
            return announcementBeans;
        }

        public void setAnnouncementBeans(@Nullable List<UserAnnouncementBean> announcementBeans) {
            this.announcementBeans = announcementBeans;
        }

        @Nullable
        public List<FundHoldBean> getHoldBeans() {
            return holdBeans;
        }

        public void setHoldBeans(@Nullable List<FundHoldBean> holdBeans) {
            this.holdBeans = holdBeans;
        }

        @Nullable
        public JudgeOnTheWayTradeBean getJudgeOnTheWayTradeBean() {
            return judgeOnTheWayTradeBean;
        }

        public void setJudgeOnTheWayTradeBean(@Nullable JudgeOnTheWayTradeBean judgeOnTheWayTradeBean) {
            this.judgeOnTheWayTradeBean = judgeOnTheWayTradeBean;
        }

        @Nullable
        public BigDecimal getLatestYield() {
            return latestYield;
        }

        public void setLatestYield(@Nullable BigDecimal latestYield) {
            this.latestYield = latestYield;
        }

        @Nullable
        public String getTips() {
            return tips;
        }

        public void setTips(@Nullable String tips) {
            this.tips = tips;
        }

        @Nullable
        public String getHasHistoryWalletAssets() {
            return hasHistoryWalletAssets;
        }

        public void setHasHistoryWalletAssets(@Nullable String hasHistoryWalletAssets) {
            this.hasHistoryWalletAssets = hasHistoryWalletAssets;
        }

        private BigDecimal estimateIncome;

        public void setEstimateIncome(BigDecimal estimateIncome) {
            this.estimateIncome = estimateIncome;
        }

        public BigDecimal getEstimateIncome() {
            return estimateIncome;
        }
    }
}
