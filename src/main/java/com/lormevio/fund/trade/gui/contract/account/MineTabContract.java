/*
 * Pull-to-refresh contract for the mine tab, with Data as the refreshed payload. Data holds
 * assets, user info, announcements, holdings, a JudgeOnTheWayTradeBean, the latest yield, tips, a
 * hasHistoryWalletAssets string and an estimated income, and each field stays null until its
 * setter runs. The view adds logged-in and logged-out layouts, hiding of assets, the estimated
 * income and a service phone number. The presenter keeps the assets-hidden flag, invalidates the
 * login state and requests the estimated income.
 */
package com.lormevio.fund.trade.gui.contract.account;

import android.support.annotation.Nullable;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.account.FundAssetBean;
import com.lormevio.fund.trade.bean.account.FundHoldBean;
import com.lormevio.fund.trade.bean.account.JudgeOnTheWayTradeBean;
import com.lormevio.fund.trade.bean.account.UserInfoBean;
import com.lormevio.fund.trade.bean.mine.UserAnnouncementBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 我的Tab页合约接口
 */
public interface MineTabContract {

    /**
     * Plain mutable holder with no validation. Getters return the stored references, so the list
     * fields are the same objects that were passed to the setters.
     */
    class Data {

        @Nullable
        private FundAssetBean fundAssetBean;

        @Nullable
        private UserInfoBean userInfoBean;

        @Nullable
        private List<UserAnnouncementBean> announcementBeans;

        @Nullable
        private List<FundHoldBean> holdBeans;

        @Nullable
        private JudgeOnTheWayTradeBean judgeOnTheWayTradeBean;

        @Nullable
        private BigDecimal latestYield;

        @Nullable
        private String tips;

        /**
         * Held as a String rather than a boolean, so callers compare its text; null means it was
         * never set.
         */
        @Nullable
        private String hasHistoryWalletAssets;


        private BigDecimal estimateIncome;

        @Nullable
        public FundAssetBean getFundAssetBean() {
            return fundAssetBean;
        }

        public void setFundAssetBean(@Nullable FundAssetBean fundAssetBean) {
            this.fundAssetBean = fundAssetBean;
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

        public void setEstimateIncome(BigDecimal estimateIncome) {
            this.estimateIncome = estimateIncome;
        }

        public BigDecimal getEstimateIncome() {
            return estimateIncome;
        }
    }

    interface View extends PullToRefreshContract.View<Data> {

        void showHasLoginView();

        void showNotLoginView();

        void updateAssetsVisibility(boolean hidden);

        /**
         * Receives the income directly, separately from the Data payload that the pull-to-refresh
         * view delivers.
         */
        void updateEstimateIncome(BigDecimal bigDecimal);

        void updateServiceTelPhone(String phone);
    }


    interface Presenter extends PullToRefreshContract.Presenter<Data, View> {
        /**
         * Pairs with setAssetsHidden; the view's updateAssetsVisibility takes the same kind of
         * flag.
         */
        boolean isAssetsHidden();

        void setAssetsHidden(boolean hidden);

        void invalidateLoginState();

        void requestEstimateIncome();
    }
}
