/*
 * Declares the view–presenter pair for selling fund shares. View supplies the volume, route,
 * product, account, share and handle mode values, and receives sale parameters and the order
 * number of an accepted sale.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.bean.fund.FundSaleInfo;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.math.BigDecimal;

public interface FundSaleContract {

    interface View extends BaseView {
        /**
         * The volume is a BigDecimal, so fractional share counts stay exact.
         */
        BigDecimal getAppVol();
        String getFundBackRoute();
        String getProdCode();
        String getTransactionAccountId();
        String getShareCode();
        String getHandleMode();

        void setupData(FundSaleInfo fundSaleInfo);
        void onSaleApplySuccess(String orderNo);
    }
    interface Presenter extends BasePresenter<View> {
        void loadSaleParams();
        void saleFund();
    }
}
