/*
 * Presenter-view pair for an image verification code. The presenter fetches an image for a
 * customer number and verifies typed input. The view receives the image as Base64 text and the
 * verification outcome.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface ImageVerifyCodeContract {

    interface View extends BaseView {

        String getIpAddress();

        void onGetImageCodeSuccess(String base64ImageData);

        void onVerifyFail(String errorMsg);

        void onVerifySuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void getImageCode(String customerNo);

        void verifyInputCode(String imageCode, String customerNo);
    }
}
