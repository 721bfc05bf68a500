/*
 * Implements the account store as fixed keys over a delegate DataRepo passed to the constructor.
 * Each typed getter and setter turns into a DataRepo call on its key, and the DataRepo methods
 * forward unchanged. Two operations add side effects: saving a gesture password posts a
 * GesturePasswordChangeEvent, and clear() posts a LogoutEvent on the default EventBus. Per-user
 * reminder flags build their key from a fixed prefix plus the client id.
 */
package com.lormevio.fund.lib_dependence.thirdparty.data.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lormevio.fund.lib_dependence.bean.account.UserInfoBean;
import com.lormevio.fund.lib_dependence.event.GesturePasswordChangeEvent;
import com.lormevio.fund.lib_dependence.event.LogoutEvent;
import com.lormevio.fund.lib_dependence.thirdparty.data.AccountInfoRepo;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataRepo;
import com.lormevio.fund.lib_dependence.thirdparty.data.OnDataChangeListener;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AccountInfoRepoImpl implements AccountInfoRepo {
    private static final String FILE_NAME = "fund_trade_sp";
    private static final String CLIENT_ID = "client_id";
    private static final String USER_NAME = "user_name";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String IS_ACCOUNT_OPEN = "is_account_open";
    private static final String GESTURE_PASSWORD = "gesture_password";
    private static final String AVATAR_URL = "avatar_url";
    private static final String CERTIFICATE_NUM = "certificate_num";
    private static final String TOKEN = "access_token";
    private static final String APP_ID = "app_id";
    private static final String ASSETS_HIDDEN = "assets_hidden";
    private static final String NEED_SHOW_TIPS_WHEN_CHOOSE_RECHARGE_FUND = "need_show_tips_when_choose_recharge_fund";
    private static final String HAS_SHOW_BONUS_REMIND = "has_show_bonus_remind";
    private static final String HAS_SHOW_DIVIDENT_REMIND = "has_show_divident_remind";
    private static final String IS_TRADE_PWD_SET = "is_trade_pwd_set";


    /**
     * The delegate does all storage work. It is also where change listeners are registered.
     */
    private DataRepo dataRepo;

    public AccountInfoRepoImpl(DataRepo dataRepo) {
        this.dataRepo = dataRepo;
    }

    @Override
    public String getClientId() {
        // String fields use the overload without a default, so an absent key returns whatever the
        // delegate's single-argument getString returns.
        return getString(CLIENT_ID);
    }

    @Override
    public void saveClientId(String clientId) {
        put(CLIENT_ID, clientId);
    }

    @Override
    public String getUserName() {
        return getString(USER_NAME);
    }

    @Override
    public void saveUserName(String userName) {
        put(USER_NAME, userName);
    }

    @Override
    public String getPhoneNumber() {
        return getString(PHONE_NUMBER);
    }

    @Override
    public void savePhoneNumber(String phoneNumber) {
        put(PHONE_NUMBER, phoneNumber);
    }

    @Override
    public boolean isAccountOpen() {
        // Defaults to false, so a user with nothing stored counts as not open.
        return getBoolean(IS_ACCOUNT_OPEN, false);
    }

    @Override
    public void saveIsAccountOpen(boolean isAccountOpen) {
        put(IS_ACCOUNT_OPEN, isAccountOpen);
    }

    @Override
    public String getGesturePassword() {
        return getString(GESTURE_PASSWORD);
    }

    @Override
    public boolean hasGesturePassword() {
        // TextUtils.isEmpty counts both null and "" as no gesture password.
        return !TextUtils.isEmpty(getGesturePassword());
    }

    @Override
    public void saveGesturePassword(String gesturePassword) {
        put(GESTURE_PASSWORD, gesturePassword);
        // The event is posted after the value is written, so subscribers that read the password
        // see the new one.
        EventBus.getDefault().post(new GesturePasswordChangeEvent());
    }

    @Override
    public void saveUserInfo(@NonNull UserInfoBean bean) {
        saveUserName(bean.getClientname());
        savePhoneNumber(bean.getMobiletephone());
        saveCertificateNum(bean.getCertificateno());
        put(AVATAR_URL, bean.getIconpath());
        saveIsAccountOpen(bean.isIsopen());
        saveIsTradePwdSet(bean.isIssettradepass());
    }

    @Override
    public String getAvatarUrl() {
        return getString(AVATAR_URL);
    }

    @Override
    public void saveCertificateNum(String certificateNum) {
        put(CERTIFICATE_NUM, certificateNum);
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
    public void setAssetsHidden(boolean assetsHidden) {
        put(ASSETS_HIDDEN, assetsHidden);
    }

    @Override
    public boolean needShowChooseRechargeFundTips() {
        // Defaults to true, so the tips show until setNotNeedShowChooseRechargeFundTips stores
        // false. There is no setter that turns them back on.
        return getBoolean(NEED_SHOW_TIPS_WHEN_CHOOSE_RECHARGE_FUND, true);
    }

    @Override
    public void setNotNeedShowChooseRechargeFundTips() {
        put(NEED_SHOW_TIPS_WHEN_CHOOSE_RECHARGE_FUND, false);
    }

    /**
     * The flag is stored under one key for each id passed.
     */
    @Override
    public boolean hasShowBonusRemind(String clientId) {
        // For example, client id "1001" reads key "has_show_bonus_remind_1001". A null id is
        // concatenated as "null", which gives a shared key "has_show_bonus_remind_null".
        return getBoolean(HAS_SHOW_BONUS_REMIND + "_" + clientId);
    }

    @Override
    public void setAlreadyShowBonusRemind(String clientId) {
        // Only true is ever written. Clearing a flag takes remove() on the composed key or
        // clear().
        put(HAS_SHOW_BONUS_REMIND + "_" + clientId, true);
    }

    /**
     * The flag is stored under one key for each id passed.
     */
    @Override
    public boolean hasShowDividentRemind(String clientId) {
        return getBoolean(HAS_SHOW_DIVIDENT_REMIND + "_" + clientId);
    }

    @Override
    public void setAlreadyShowDividentRemind(String clientId) {
        put(HAS_SHOW_DIVIDENT_REMIND + "_" + clientId, true);
    }

    @Override
    public void saveIsTradePwdSet(boolean isTradePwdSet) {
        put(IS_TRADE_PWD_SET, isTradePwdSet);
    }

    @Override
    public boolean isTradePwdSet() {
        // Unlike isAccountOpen, there is no explicit default here, so an unsaved flag returns the
        // delegate's single-argument getBoolean result.
        return getBoolean(IS_TRADE_PWD_SET);
    }

    @Override
    public void clear() {
        dataRepo.clear();
        EventBus.getDefault().post(new LogoutEvent());
    }

    @Override
    public void registerOnDataChangeListener(OnDataChangeListener dataChangeListener) {
        dataRepo.registerOnDataChangeListener(dataChangeListener);
    }

    @Override
    public void unRegisterOnDataChangeListener(OnDataChangeListener dataChangeListener) {
        dataRepo.unRegisterOnDataChangeListener(dataChangeListener);
    }

    @Override
    public void put(String key, String value) {
        dataRepo.put(key, value);
    }

    @Override
    public void put(String key, int value) {
        dataRepo.put(key, value);
    }

    @Override
    public void put(String key, boolean value) {
        dataRepo.put(key, value);
    }

    @Override
    public void put(String key, long value) {
        dataRepo.put(key, value);
    }

    @Override
    public boolean putObjectWithGson(String key, Object value) {
        return dataRepo.putObjectWithGson(key, value);
    }

    @Override
    public String getString(String key) {
        return dataRepo.getString(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return dataRepo.getString(key, defaultValue);
    }

    @Override
    public int getInt(String key) {
        return dataRepo.getInt(key);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return dataRepo.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key) {
        return dataRepo.getLong(key);
    }

    @Override
    public boolean getBoolean(String key) {
        return dataRepo.getBoolean(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return dataRepo.getBoolean(key, defaultValue);
    }

    @Override
    public <T> T getObjectWithGson(String key, Class<T> clazz, Class<?>... aClass) {
        return dataRepo.getObjectWithGson(key, clazz, aClass);
    }

    @Override
    public void remove(String key) {
        dataRepo.remove(key);
    }

    @Override
    public Map<String, ?> getAll() {
        return dataRepo.getAll();
    }

    @Override
    public boolean contains(String key) {
        return dataRepo.contains(key);
    }
}
