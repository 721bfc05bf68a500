/*
 * Fund conversion screen. loadParams and loadConvertParams fetch sale info and conversion info for
 * the view's fund code, which fill setupConvertInfo and setupBaseConvertInfo. doConvert takes no
 * arguments; the view supplies the share amount, the transaction account and the target fund code,
 * and the result arrives as onConvertSuccess with a message.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.bean.FundConvertInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundSaleBaseInfoBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.math.BigDecimal;

public interface FundConvertContract {

    interface View extends BaseView {

        String getFundCode();

        void setupConvertInfo(FundSaleBaseInfoBean fundSaleBaseInfoBean);

        void setupBaseConvertInfo(FundConvertInfoBean fundConvertInfoBean);

        /**
         * The share amount is a BigDecimal, so fractional shares keep exact decimal digits.
         */
        BigDecimal getConvertShare();

        String getTransactionAccountId();

        String getConvertFundCode();

        void onConvertSuccess(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void loadParams();

        void loadConvertParams();

        void doConvert();
    }
}
