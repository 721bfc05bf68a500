/*
 * Declares a fund conversion screen. The presenter queries conversion data for a fund code, loads
 * a line chart for a fund and performs an inner transfer from a trade code to a destination code.
 * The view gets separate success and failure callbacks, with chart failure kept apart from
 * conversion-data failure, and a finished transfer hands a TradeResultBean to the view.
 */
package com.lormevio.fund.lib_dependence.gui.contract.wallet;

import com.lormevio.fund.lib_dependence.bean.LineChartResult;
import com.lormevio.fund.lib_dependence.bean.wallet.BankCardFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.ConvertFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.TradeResultBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.util.List;

public interface FundTransferContract {

    /**
     * Holds the source bank-card fund and the list of target funds together; the field named
     * rechargeFundBeans holds ConvertFundBean items.
     */
    class ConvertData {

        private BankCardFundBean bankCardFundBean;
        private List<ConvertFundBean> rechargeFundBeans;

        public BankCardFundBean getBankCardFundBean() {
            return bankCardFundBean;
        }

        public void setBankCardFundBean(BankCardFundBean bankCardFundBean) {
            this.bankCardFundBean = bankCardFundBean;
        }

        public List<ConvertFundBean> getRechargeFundBeans() {
            return rechargeFundBeans;
        }

        public void setRechargeFundBeans(List<ConvertFundBean> rechargeFundBeans) {
            this.rechargeFundBeans = rechargeFundBeans;
        }

    }

    interface View extends BaseView {

        void onLoadBankCardFundsSuccess(BankCardFundBean bankCardFundBean);

        void onLoadDestFundsSuccess(List<ConvertFundBean> convertFundBeans);

        void onLoadChartDataSuccess(LineChartResult result);

        void onLoadChartDataFail();

        void onLoadConvertDataFailed();

        void onTransferFinish(TradeResultBean resultBean);
    }

    interface Presenter extends BasePresenter<View> {

        void queryConvertData(String fundCode);

        void loadLineChartData(String fundCode);

        void innerTransfer(String tradeCode, String destCode);
    }

}
