/*
 * Links a presenter that fetches an image code for a mobile number with a view that gives its IP
 * address and shows the image by path.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface ResetTradePwdImgVerifyCodeContract {
    interface View extends BaseView{
        String getIpAddress();

        void onGetImageCodeSuccess(String path);
    }

    interface Presenter extends BasePresenter<View>{
        void getImageCode(String mobileNo);
    }
}
