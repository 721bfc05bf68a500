/*
 * Defines a recharge screen. The presenter loads parameters, optionally starting from a fund code,
 * and the view has setters for the default fund, recharge arguments, pay types and default pay
 * type. The view supplies getBankCardNo and getRechargeAmount for reading input when recharge
 * runs, and navigateToRechargeResult receives the outcome. showReselectFundDialog carries a
 * message string.
 */
package com.lormevio.fund.lib_dependence.gui.contract.wallet;

import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeArgsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeResultBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.math.BigDecimal;
import java.util.List;

public interface RechargeContract {

    /**
     * Pairs the recharge fund with its recharge arguments as one value; both fields stay null
     * until set.
     */
    class Data {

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

    interface View extends BaseView {

        void setupDefaultRechargeFund(RechargeFundBean rechargeFundBean);

        void setupRechargeArgs(RechargeArgsBean rechargeArgsBean);

        void setupDefaultPayType(PayTypeBean payTypeBean);

        void showReselectFundDialog(String message);

        void setupPayTypes(List<PayTypeBean> payTypeBeans);

        String getBankCardNo();

        BigDecimal getRechargeAmount();

        void navigateToRechargeResult(RechargeResultBean rechargeResultBean);

    }

    interface Presenter extends BasePresenter<View> {

        void loadParams(@Nullable final String navigateFundCode);

        void setNavigateFundCode(String navigateFundCode);

        void recharge();

        void setDefaultRechargeFund(String rechargeFundCode);

        void reloadRechargeArgs();

    }

}
