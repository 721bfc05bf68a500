/*
 * Declares the view–presenter pair for buying a fund. View reports the amount, fund code, bank
 * account, pay type and contract agreement, and shows contract, explanation and PDF views.
 * Presenter loads data, runs the purchase, and opens a contract item, which reaches the view as a
 * local File through openPDFViewer.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.bean.FundPurchaseInfo;
import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.ContractItemBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public interface FundPurchaseContract {

    interface View extends BaseView {

        BigDecimal getAppAmount();
        String getFundCode();
        String getBankAccount();
        String getPayType();
        boolean isAgreeContract();
        void showCheckContractView(List<ContractItemBean> contractItemBeans);
        void hideCheckContractView();
        void showTradeKnownExplain();
        void hideTradeKnownExplain();
        void onPurchaseSuccess(String transAccountId);
        void setupPurchaseParam(FundPurchaseInfo purchaseInfo);
        void setupDefaultPayType(PayTypeBean defPayTypeBean);
        void setupPayTypes(List<PayTypeBean> payTypeBeans);
        void openPDFViewer(File pdfFile, String title);
    }
    interface Presenter extends BasePresenter<View> {

        void loadInitData(@Nullable String fundCode);
        void doPurchase();
        void loadPurchaseParams();
        /**
         * The argument is a whole ContractItemBean, the same type the view lists in
         * showCheckContractView.
         */
        void openPDF(ContractItemBean pdfUrl);
    }
}
