/*
 * Pairs the view and presenter for recharging the wallet from a bank card. The view offers setters
 * for the default fund, recharge arguments, pay types and default pay type. It also offers getters
 * for the amount and card number that a recharge submission can read. It has two outcome
 * callbacks: navigation to a result page or a dialog asking the user to reselect the fund.
 */
package com.lormevio.fund.trade.gui.contract.wallet;

import com.lormevio.fund.trade.bean.PayTypeBean;
import com.lormevio.fund.trade.bean.wallet.RechargeArgsBean;
import com.lormevio.fund.trade.bean.wallet.RechargeFundBean;
import com.lormevio.fund.trade.bean.wallet.RechargeResultBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.math.BigDecimal;
import java.util.List;

public interface RechargeContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * 加载参数
         */
        void loadParams();
        /**
         * 充值
         */
        void recharge();
        /**
         * 重新加载充值参数
         */
        void reloadRechargeArgs();
        /**
         * 设置默认充值基金
         * @param fundCode 基金代码
         */
        void setDefaultRechargeFund(String fundCode);

        /**
         * Takes a fund code separately from setDefaultRechargeFund; unlike that method, it has no
         * matching view callback here.
         */
        void setNavigateFundCode(String code);
    }


    interface View extends BaseView {
        /**
         * 获取充值金额
         * @return 金额
         */
        BigDecimal getRechargeAmount();
        /**
         * 获取银行卡号
         * @return 银行卡号
         */
        String getBankCardNo();
        /**
         * 跳转到钱包充值结果界面
         * @param rechargeResultBean 充值结果信息
         */
        void navigateToRechargeResult(RechargeResultBean rechargeResultBean);
        /**
         * 展示重选基金弹层
         * @param message 弹层消息
         */
        void showReselectFundDialog(String message);
        /**
         * 设置默认充值基金
         * @param rechargeFundBean 基金信息
         */
        void setupDefaultRechargeFund(RechargeFundBean rechargeFundBean);
        /**
         * 设置充值参数
         */
        void setupRechargeArgs(RechargeArgsBean rechargeArgsBean);
        /**
         * 设置默认支付方式
         */
        void setupDefaultPayType(PayTypeBean payType);
        /**
         * 设置支付列表
         * @param payTypeList 支付方式列表
         */
        void setupPayTypes(List<PayTypeBean>payTypeList);
    }

    /**
     * Pairs the recharge fund with its recharge arguments in one object, matching the two view
     * setters setupDefaultRechargeFund and setupRechargeArgs.
     */
    class Data{
        private RechargeFundBean rechargeFundBean;
        private RechargeArgsBean rechargeArgs;

        public RechargeFundBean getRechargeFundBean() {
            return rechargeFundBean;
        }

        public void setRechargeFundBean(RechargeFundBean rechargeFundBean) {
            this.rechargeFundBean = rechargeFundBean;
        }

        public RechargeArgsBean getRechargeArgs() {
            return rechargeArgs;
        }

        public void setRechargeArgs(RechargeArgsBean rechargeArgs) {
            this.rechargeArgs = rechargeArgs;
        }
    }
}
