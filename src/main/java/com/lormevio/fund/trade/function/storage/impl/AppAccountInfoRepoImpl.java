/*
 * Exposes the account-information store to the app as an AppAccountInfoRepo. Every call is
 * forwarded, with the same arguments and return value, to the AccountInfoRepo given at
 * construction. No state or logic is added here, so reads, writes, defaults and change
 * notifications all come from the wrapped repo. AppDataManager builds one of these over the
 * "fund_trade_sp" store.
 */
package com.lormevio.fund.trade.function.storage.impl;

import android.support.annotation.NonNull;

import com.lormevio.fund.lib_dependence.bean.account.UserInfoBean;
import com.lormevio.fund.lib_dependence.thirdparty.data.AccountInfoRepo;
import com.lormevio.fund.lib_dependence.thirdparty.data.OnDataChangeListener;
import com.lormevio.fund.trade.function.storage.AppAccountInfoRepo;

import java.util.Map;

/**
 * desc: AccountInfoRepo的实现类，用来对外提供服务
 */
public class AppAccountInfoRepoImpl implements AppAccountInfoRepo {
    /**
     * The only state. It is set once in the constructor and never reassigned, so every method
     * reaches the same underlying repo.
     */
    private AccountInfoRepo accountInfoRepo;

    /**
     * There is no null check: passing null makes the first call on any method throw a
     * NullPointerException.
     */
    public AppAccountInfoRepoImpl(AccountInfoRepo accountInfoRepo) {
        this.accountInfoRepo = accountInfoRepo;
    }

    /**
     * The typed getters and savers from here down are one-line forwards. Whatever a getter returns
     * before its saver has ever been called is the wrapped repo's default, not something chosen
     * here.
     */
    @Override
    public String getClientId() {
        return accountInfoRepo.getClientId();
    }

    @Override
    public void saveClientId(String clientId) {
        accountInfoRepo.saveClientId(clientId);
    }

    @Override
    public String getUserName() {
        return accountInfoRepo.getUserName();
    }

    @Override
    public void saveUserName(String userName) {
        accountInfoRepo.saveUserName(userName);
    }

    @Override
    public String getPhoneNumber() {
        return accountInfoRepo.getPhoneNumber();
    }

    @Override
    public void savePhoneNumber(String phoneNumber) {
        accountInfoRepo.savePhoneNumber(phoneNumber);
    }

    @Override
    public boolean isAccountOpen() {
        return accountInfoRepo.isAccountOpen();
    }

    @Override
    public void saveIsAccountOpen(boolean isAccountOpen) {
        accountInfoRepo.saveIsAccountOpen(isAccountOpen);
    }

    /**
     * getGesturePassword and hasGesturePassword are each answered by the wrapped repo; this class
     * does not derive one from the other.
     */
    @Override
    public String getGesturePassword() {
        return accountInfoRepo.getGesturePassword();
    }

    @Override
    public boolean hasGesturePassword() {
        return accountInfoRepo.hasGesturePassword();
    }

    @Override
    public void saveGesturePassword(String gesturePassword) {
        accountInfoRepo.saveGesturePassword(gesturePassword);
    }

    @Override
    public void saveUserInfo(@NonNull UserInfoBean userInfoBean) {
        accountInfoRepo.saveUserInfo(userInfoBean);
    }

    @Override
    public String getAvatarUrl() {
        return accountInfoRepo.getAvatarUrl();
    }

    @Override
    public void saveCertificateNum(String certificateNum) {
        accountInfoRepo.saveCertificateNum(certificateNum);
    }

    @Override
    public String getCertificateNum() {
        return accountInfoRepo.getCertificateNum();
    }

    @Override
    public void saveToken(String token) {
        accountInfoRepo.saveToken(token);
    }

    @Override
    public String getToken() {
        return accountInfoRepo.getToken();
    }

    @Override
    public void saveAppId(String appId) {
        accountInfoRepo.saveAppId(appId);
    }

    @Override
    public String getAppId() {
        return accountInfoRepo.getAppId();
    }

    @Override
    public boolean isAssetsHidden() {
        return accountInfoRepo.isAssetsHidden();
    }

    @Override
    public void setAssetsHidden(boolean isAssetsHidden) {
        accountInfoRepo.setAssetsHidden(isAssetsHidden);
    }

    @Override
    public boolean needShowChooseRechargeFundTips() {
        return accountInfoRepo.needShowChooseRechargeFundTips();
    }

    @Override
    public void setNotNeedShowChooseRechargeFundTips() {
        accountInfoRepo.setNotNeedShowChooseRechargeFundTips();
    }

    /**
     * Bonus reminders are keyed by fund code, while the dividend reminders below are keyed by
     * transaction account id. Each id is passed through as given.
     */
    @Override
    public boolean hasShowBonusRemind(String fundCode) {
        return accountInfoRepo.hasShowBonusRemind(fundCode);
    }

    @Override
    public void setAlreadyShowBonusRemind(String fundCode) {
        accountInfoRepo.setAlreadyShowBonusRemind(fundCode);
    }

    @Override
    public boolean hasShowDividentRemind(String transactionAccountId) {
        return accountInfoRepo.hasShowDividentRemind(transactionAccountId);
    }

    @Override
    public void setAlreadyShowDividentRemind(String transactionAccountId) {
        accountInfoRepo.setAlreadyShowDividentRemind(transactionAccountId);
    }

    @Override
    public void saveIsTradePwdSet(boolean isSet) {
        accountInfoRepo.saveIsTradePwdSet(isSet);
    }

    @Override
    public boolean isTradePwdSet() {
        return accountInfoRepo.isTradePwdSet();
    }

    /**
     * The generic key-value methods from here on act on the same wrapped repo as the typed methods
     * above, using key strings chosen by the caller.
     */
    @Override
    public void put(String key, String value) {
        accountInfoRepo.put(key, value);
    }

    @Override
    public void put(String key, int value) {
        accountInfoRepo.put(key, value);
    }

    @Override
    public void put(String key, boolean value) {
        accountInfoRepo.put(key, value);
    }

    @Override
    public void put(String key, long value) {
        accountInfoRepo.put(key, value);
    }

    @Override
    public boolean putObjectWithGson(String key, Object value) {
        return accountInfoRepo.putObjectWithGson(key, value);
    }

    @Override
    public String getString(String key) {
        return accountInfoRepo.getString(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return accountInfoRepo.getString(key, defaultValue);
    }

    @Override
    public int getInt(String key) {
        return accountInfoRepo.getInt(key);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return accountInfoRepo.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key) {
        return accountInfoRepo.getLong(key);
    }

    @Override
    public boolean getBoolean(String key) {
        return accountInfoRepo.getBoolean(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return accountInfoRepo.getBoolean(key, defaultValue);
    }

    /**
     * clz and the varargs classes are forwarded as received. With no extra classes, Java passes
     * the wrapped repo an empty array rather than null.
     */
    @Override
    public <T> T getObjectWithGson(String key, Class<T> clz, Class<?>... classes) {
        return accountInfoRepo.getObjectWithGson(key, clz, classes);
    }

    @Override
    public void remove(String key) {
        accountInfoRepo.remove(key);
    }

    @Override
    public Map<String, ?> getAll() {
        return accountInfoRepo.getAll();
    }

    @Override
    public boolean contains(String key) {
        return accountInfoRepo.contains(key);
    }

    /**
     * clear goes to the wrapped repo. Nothing is kept in this class that would survive it or need
     * clearing separately.
     */
    @Override
    public void clear() {
        accountInfoRepo.clear();
    }

    /**
     * The listener object is handed straight to the wrapped repo, so registering here and
     * registering on that repo directly are the same registration. Unregister with the same
     * object.
     */
    @Override
    public void registerOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        accountInfoRepo.registerOnDataChangeListener(onDataChangeListener);
    }

    @Override
    public void unRegisterOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        accountInfoRepo.unRegisterOnDataChangeListener(onDataChangeListener);
    }
}
