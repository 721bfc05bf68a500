/*
 * Links a presenter that fetches an image code for a mobile number and checks the typed code with
 * a view that shows the image by path, reports the result and gives its IP.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface ImageVerifyCodeContract {

    interface View extends BaseView {
        void onGetImageCodeSuccess(String path);

        void onVerifyFail(String message);

        void onVerifySuccess();

        String getIpAddress();
    }

    interface Presenter extends BasePresenter<View> {
        void getImageCode(String mobileNo);

        void verifyInputCode(String mobileNo, String inputCode);
    }
}
