/*
 * Presenter-view pair for requesting a registration SMS code with a mobile number and an image
 * code. The view reports whether sending succeeded or failed and can show an image code dialog.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface RegisterInputSmsCodeContract {

    interface View extends BaseView {

        String getMobileNo();

        void onSendSmsCodeSuccess();

        void onSendSmsCodeFail(String errorMsg);

        void showImageCodeVerifyDialog();

    }

    interface Presenter extends BasePresenter<View> {

        void getSmsCode(String mobileNo,String imageCode);

    }
}
