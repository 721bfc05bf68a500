/*
 * Pairs the view and presenter for account management. The presenter uploads an avatar, loads
 * account data and submits edits. The view supplies the edited fields as strings or codes and
 * receives the upload, load and modify results. The view also reports whether an account is open
 * and offers a setup for each case.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import android.net.Uri;

import com.lormevio.fund.lib_dependence.bean.account.UserInfoBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface AccountManageContract {
    interface View extends BaseView{
        void onUploadSuccess(Uri uri, String previousImgUrl);

        void onUploadFail(String msg);

        String getPresentAddress();

        String getPostalCode();

        String getEducationDegreeCode();

        String getOccupationCode();

        String getEmail();

        void modifySuccess();

        void modifyFail(String errMsg);

        void onLoadAccountDataSuccess(UserInfoBean data);

        String getMaritalStatusCode();

        boolean isAccountOpen();

        void setUpViewsNotOpenAccount();

        void setUpViewsAccountOpened();
    }

    interface Presenter extends BasePresenter<View> {
        void uploadAvatar(Uri uri);

        void modifyUserInfo();

        void loadAccountData();
    }
}
