/*
 * Presenter-view pair for account management. The presenter loads account data, modifies user info
 * and uploads an avatar given a Uri. The view returns profile field values as strings and receives
 * the load, modify and upload outcomes.
 */
package com.lormevio.fund.trade.gui.contract.account;

import android.net.Uri;

import com.lormevio.fund.trade.bean.account.UserInfoBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface AccountManageContract {

    interface Presenter extends BasePresenter<View> {

        void loadAccountData();

        void modifyUserInfo();

        void uploadAvatar(Uri uri);
    }

    interface View extends BaseView {

        void onLoadAccountDataSuccess(UserInfoBean userInfoBean);

        String getEducationDegreeCode();

        String getMaritalStatusCode();

        String getOccupationCode();

        String getPresentAddress();

        String getPostalCode();

        String getEmail();

        void modifyFail(String msg);

        void modifySuccess();

        void setUpViewsAccountOpened();

        void setUpViewsNotOpenAccount();

        boolean isAccountOpen();

        /**
         * Success reports the uploaded file's Uri with a message; failure reports only a message.
         */
        void onUploadSuccess(Uri fileUrl, String susMsg);

        void onUploadFail(String errorMsg);
    }
}
