/*
 * Pairs the view and presenter for moving holdings from one fund to another. The presenter queries
 * conversion data by fund code, loads a trend chart and submits the transfer with source and
 * destination codes. Both loads have success and failure callbacks on the view. The transfer has
 * only a finish callback carrying its TradeResultBean.
 */
package com.lormevio.fund.trade.gui.contract.wallet;

import com.lormevio.fund.trade.bean.LineChartResult;
import com.lormevio.fund.trade.bean.wallet.BankCardFundBean;
import com.lormevio.fund.trade.bean.wallet.ConvertFundBean;
import com.lormevio.fund.trade.bean.wallet.TradeResultBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.util.List;

public interface FundTransferContract {
    /**
     * Holds both parts of a conversion query together: the bank-card fund info and the list of
     * ConvertFundBean. The view receives these through two separate success callbacks rather than
     * as this object.
     */
    class ConvertData{
        private List<ConvertFundBean>rechargeFundBeans;
        private BankCardFundBean bankCardFundBean;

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
        /**
         * 银行卡基金信息加载成功
         * @param bankCardFundBean 银行卡基金信息
         */
        void onLoadBankCardFundsSuccess(BankCardFundBean bankCardFundBean);
        /**
         * 目标转入基金列表加载成功
         * @param convertFunds 基金列表
         */
        void onLoadDestFundsSuccess(List<ConvertFundBean> convertFunds);
        /**
         * 转换数据加载失败处理
         */
        void onLoadConvertDataFailed();
        /**
         * 加载折线图表数据成功
         */
        void onLoadChartDataSuccess(LineChartResult chartResult);
        /**
         * 加载折线图表数据失败
         */
        void onLoadChartDataFail();
        /**
         * 基金转移提交完成处理
         * @param tradeResultBean 交易结果
         */
        void onTransferFinish(TradeResultBean tradeResultBean);
    }
    /**
     * Chart and conversion loads are separate calls keyed by a fund code, so either can be
     * requested again without the other.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 查询转换可用数据
         * @param fundCode 基金代码
         */
        void queryConvertData(String fundCode);
        /**
         * 加载近期走势图
         * @param fundCode 基金代码
         */
        void loadLineChartData(String fundCode);
        /**
         * 基金间转移
         * @param removeCode 转出基金代码
         * @param addCode 转入基金代码
         */
        void innerTransfer(String removeCode, String addCode);
    }
}
