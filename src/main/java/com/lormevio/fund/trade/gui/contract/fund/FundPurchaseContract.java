/*
 * Contract for a one-off fund purchase screen. The presenter loads purchase parameters and initial
 * data, runs the purchase and opens agreement documents. The view gives the amount, fund code,
 * payment type and bank account, and receives payment types, purchase info, the agreement list and
 * the purchase result.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.bean.FundPurchaseInfo;
import com.lormevio.fund.trade.bean.PayTypeBean;
import com.lormevio.fund.trade.bean.fund.ContractItemBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public interface FundPurchaseContract {
    interface Presenter extends BasePresenter<View> {
        //请求购买时的参数
        void loadPurchaseParams();

        //获取初始参数
        void loadInitData();

        //执行购买
        void doPurchase();

        void openPDF(ContractItemBean bean);
    }

    interface View extends BaseView {
        /**
         * BigDecimal keeps the purchase amount exact.
         */
        BigDecimal getAppAmount();

        String getFundCode();

        String getPayType();

        String getBankAccount();

        void setupDefaultPayType(PayTypeBean payTypeBean);

        void setupPayTypes(List<PayTypeBean> payTypes);

        void setupPurchaseParam(FundPurchaseInfo purchaseInfo);

        void showTradeKnownExplain();

        void hideTradeKnownExplain();

        /**
         * Receives both a local File and a URL string.
         */
        void openPDFViewer(File file, String url);

        void showCheckContractView(List<ContractItemBean> contractItemBeans);

        void hideCheckContractView();

        void onPurchaseSuccess(String qrcode);


        /**
         * Reports whether the user accepted the risk notice.
         */
        boolean isAgreeContract();//是否同意风险提示
    }

}
