/*
 * Declares the account store: identity strings, a gesture password, a trade-password flag, and
 * one-time UI flags, all layered on the generic key-value DataRepo.
 */
package com.lormevio.fund.lib_dependence.thirdparty.data;

import android.support.annotation.NonNull;

import com.lormevio.fund.lib_dependence.bean.account.UserInfoBean;

public interface AccountInfoRepo extends DataRepo {
    String getClientId();

    void saveClientId(String clientId);

    String getUserName();

    void saveUserName(String userName);

    String getPhoneNumber();

    void savePhoneNumber(String phoneNumber);

    boolean isAccountOpen();

    void saveIsAccountOpen(boolean isAccountOpen);

    String getGesturePassword();

    boolean hasGesturePassword();

    void saveGesturePassword(String gesturePassword);

    /**
     * Copies several profile fields from one server bean in a single call.
     */
    void saveUserInfo(@NonNull UserInfoBean bean);

    String getAvatarUrl();

    void saveCertificateNum(String certificateNum);

    String getCertificateNum();

    void saveToken(String token);

    String getToken();

    void saveAppId(String appId);

    String getAppId();

    boolean isAssetsHidden();

    void setAssetsHidden(boolean assetsHidden);

    boolean needShowChooseRechargeFundTips();

    void setNotNeedShowChooseRechargeFundTips();

    /**
     * These reminder flags take a client id, so each id keeps its own "already shown" state.
     */
    boolean hasShowBonusRemind(String clientId);

    void setAlreadyShowBonusRemind(String clientId);

    boolean hasShowDividentRemind(String clientId);

    void setAlreadyShowDividentRemind(String clientId);

    void saveIsTradePwdSet(boolean isTradePwdSet);

    boolean isTradePwdSet();

}
