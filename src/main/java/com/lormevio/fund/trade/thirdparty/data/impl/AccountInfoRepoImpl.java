/*
 * Stores account fields as named entries in the private "fund_trade_sp" preferences file through
 * SharedPreferenceDataRepo. Most methods are a single put or get on a fixed key. Two writes also
 * post EventBus events: saving the gesture password posts GesturePasswordChangeEvent, and clear
 * posts LogoutEvent after the wipe. Reminder flags combine a base key with the fund id, so each
 * fund keeps its own flag.
 */
package com.lormevio.fund.trade.thirdparty.data.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lormevio.fund.trade.bean.account.UserInfoBean;
import com.lormevio.fund.trade.event.GesturePasswordChangeEvent;
import com.lormevio.fund.trade.event.LogoutEvent;
import com.lormevio.fund.trade.thirdparty.data.AccountInfoRepo;

import org.greenrobot.eventbus.EventBus;

/**
 * 账户信息
 */

public class AccountInfoRepoImpl extends SharedPreferenceDataRepo implements AccountInfoRepo {

    private static final String CLIENT_ID = "client_id";

    private static final String USER_NAME = "user_name";

    private static final String PHONE_NUMBER = "phone_number";

    private static final String IS_ACCOUNT_OPEN = "is_account_open";

    private static final String GESTURE_PASSWORD = "gesture_password";

    private static final String AVATAR_URL = "avatar_url";

    private static final String CERTIFICATE_NUM = "certificate_num";

    private static final String ASSETS_HIDDEN = "assets_hidden";

    private static final String TOKEN = "access_token";
    private static final String APP_ID = "app_id";
    private static final String NEED_SHOW_TIPS_WHEN_CHOOSE_RECHARGE_FUND = "need_show_tips_when_choose_recharge_fund";
    private static final String HAS_SHOW_BONUS_REMIND = "has_show_bonus_remind";
    private static final String HAS_SHOW_DIVIDENT_REMIND = "has_show_divident_remind";

    /**
     * 存储的文件名
     */
    private static final String FILE_NAME = "fund_trade_sp";

    /**
     * Every instance opens the same file name, so separate instances share one store.
     */
    public AccountInfoRepoImpl() {
        super(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getClientId() {
        return getString(CLIENT_ID);
    }

    public void saveClientId(String clientId) {
        put(CLIENT_ID, clientId);
    }

    public String getUserName() {
        return getString(USER_NAME);
    }

    public void saveUserName(String userName) {
        put(USER_NAME, userName);
    }

    public String getPhoneNumber() {
        return getString(PHONE_NUMBER);
    }

    public void savePhoneNumber(String phoneNumber) {
        put(PHONE_NUMBER, phoneNumber);
    }

    /**
     * An account that was never stored reads as not open.
     */
    public boolean isAccountOpen() {
        return getBoolean(IS_ACCOUNT_OPEN, false);
    }

    public void saveIsAccountOpen(boolean isAccountOpen) {
        put(IS_ACCOUNT_OPEN, isAccountOpen);
    }

    public String getGesturePassword() {
        return getString(GESTURE_PASSWORD);
    }

    /**
     * Both null and "" count as no gesture password.
     */
    public boolean hasGesturePassword() {
        return !TextUtils.isEmpty(getGesturePassword());
    }

    /**
     * The event is posted after the write and on every call, including when the value saved is
     * null or empty.
     */
    public void saveGesturePassword(String gesturePassword) {
        put(GESTURE_PASSWORD, gesturePassword);
        EventBus.getDefault().post(new GesturePasswordChangeEvent());
    }

    /**
     * The bean must not be null. It writes client id, name, phone, certificate number, avatar and
     * open flag. Token, app id and gesture password are left as they were. The avatar goes through
     * put directly because the interface has no avatar setter.
     */
    public void saveUserInfo(@NonNull UserInfoBean userInfoBean) {
        saveClientId(userInfoBean.getClientid());
        saveUserName(userInfoBean.getClientname());
        savePhoneNumber(userInfoBean.getMobiletephone());
        saveCertificateNum(userInfoBean.getCertificateno());
        put(AVATAR_URL, userInfoBean.getIconpath());
        saveIsAccountOpen(userInfoBean.isIsopen());
    }

    public String getAvatarUrl() {
        return getString(AVATAR_URL);
    }


    @Override
    public void saveCertificateNum(String num) {
        put(CERTIFICATE_NUM, num);
    }

    @Override
    public String getCertificateNum() {
        return getString(CERTIFICATE_NUM);
    }

    @Override
    public void saveToken(String token) {
        put(TOKEN, token);
    }

    @Override
    public String getToken() {
        return getString(TOKEN);
    }

    @Override
    public void saveAppId(String appId) {
        put(APP_ID, appId);
    }

    @Override
    public String getAppId() {
        return getString(APP_ID);
    }

    @Override
    public boolean isAssetsHidden() {
        return getBoolean(ASSETS_HIDDEN, false);
    }

    @Override
    public void setAssetsHidden(boolean hidden) {
        put(ASSETS_HIDDEN, hidden);
    }

    @Override
    public boolean needShowChooseRechargeFundTips() {
        // Defaults to true, so the tip shows until setNotNeedShowChooseRechargeFundTips stores
        // false. No method here sets it back to true.
        return getBoolean(NEED_SHOW_TIPS_WHEN_CHOOSE_RECHARGE_FUND, true);
    }

    @Override
    public void setNotNeedShowChooseRechargeFundTips() {
        put(NEED_SHOW_TIPS_WHEN_CHOOSE_RECHARGE_FUND, false);
    }

    @Override
    public boolean hasShowBonusRemind(String fundId) {
        // Keyed per fund.
        return getBoolean(HAS_SHOW_BONUS_REMIND + "_" + fundId);
    }

    @Override
    public void setAlreadyShowBonusRemind(String fundId) {
        // Example: fund id "000001" gives the key "has_show_bonus_remind_000001".
        put(HAS_SHOW_BONUS_REMIND + "_" + fundId, true);
    }

    @Override
    public boolean hasShowDividentRemind(String fundId) {
        return getBoolean(HAS_SHOW_DIVIDENT_REMIND + "_" + fundId);
    }

    @Override
    public void setAlreadyShowDividentRemind(String fundId) {
        put(HAS_SHOW_DIVIDENT_REMIND + "_" + fundId, true);
    }

    /**
     * Clearing this repo is treated as logout: the event is posted only after the stored entries
     * are wiped.
     */
    @Override
    public void clear() {
        super.clear();
        EventBus.getDefault().post(new LogoutEvent());
    }

}
