/*
 * Pairs a presenter that resets the trade password and sends an SMS code with a view that gets a
 * success and a failure callback for each of those two requests.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface ResetTradePwdContract {
    interface Presenter extends BasePresenter<View> {
        void resetTradePwd(String trdPwd, String otaPwd, String idNo, String phoneNo);

        void sendSmsCode(String phoneNo);

    }

    interface View extends BaseView {
        void onResetTradePwdSuccess();

        void onResetTradePwdFail(String errorMsg);

        void onSendSmsCodeSuccess();

        void onSendSmsCodeFail(String errorMsg);
    }
}
