/*
 * Declares an SMS code pair. The presenter sends a code using the view's channel and app numbers,
 * then drives the send button state and countdown.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface SmsCodeVerifyContract {

    interface View extends BaseView {
        String getPayChannelNo();
        String getAppNo();
        void setSendButtonDisable();
        void setSendButtonEnable();
        void startCountDown();
    }
    interface Presenter extends BasePresenter<View> {
        void sendSmsCode();
    }
}
