/*
 * Contract for the signed-in user's stored profile: client id, name, phone, certificate number,
 * open-account flag, gesture password, token, app id, asset visibility, and one-off tip and
 * reminder flags. It builds on the key-value operations of DataRepo.
 */
package com.lormevio.fund.trade.thirdparty.data;

import android.support.annotation.NonNull;

import com.lormevio.fund.trade.bean.account.UserInfoBean;

/**
 * 用户账户信息接口
 */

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

    /**
     * True when a non-empty gesture password is stored.
     */
    boolean hasGesturePassword();

    void saveGesturePassword(String gesturePassword);

    /**
     * Copies the profile fields of the bean into storage in one call.
     */
    void saveUserInfo(@NonNull UserInfoBean userInfoBean);

    String getAvatarUrl();

    void saveCertificateNum(String num);

    String getCertificateNum();

    void saveToken(String token);

    String getToken();

    void saveAppId(String appId);

    String getAppId();

    boolean isAssetsHidden();

    void setAssetsHidden(boolean hidden);

    boolean needShowChooseRechargeFundTips();

    /**
     * One-way switch: once called, needShowChooseRechargeFundTips returns false.
     */
    void setNotNeedShowChooseRechargeFundTips();

    /**
     * Reminder flags are kept per fund, so each fund id is tracked on its own.
     */
    boolean hasShowBonusRemind(String fundId);

    void setAlreadyShowBonusRemind(String fundId);

    boolean hasShowDividentRemind(String fundId);

    void setAlreadyShowDividentRemind(String fundId);


}
