/*
 * Stores app cache values under fixed string keys in a DataRepo given to the constructor. These
 * include refresh tips, splash images, lists of read item ids, a per-account avatar and
 * announcement list, and several UI flags. Typed save and get pairs turn their values into
 * strings, ints, longs or booleans, using JSON for tips and splash lists. They hand these to the
 * generic put and get methods at the bottom, which pass straight through to that DataRepo. Some
 * keys have the current client id from DataManager appended on every call, so each account has
 * separate entries.
 */
package com.lormevio.fund.lib_dependence.thirdparty.data.impl;

import com.lormevio.fund.lib_dependence.bean.SplashImageBean;
import com.lormevio.fund.lib_dependence.bean.common.RefreshTipsBean;
import com.lormevio.fund.lib_dependence.thirdparty.data.CacheRepo;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataRepo;
import com.lormevio.fund.lib_dependence.thirdparty.data.OnDataChangeListener;
import com.lormevio.fund.lib_dependence.utils.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 各种缓存数据
 */
public class CacheRepoImpl implements CacheRepo {
    private static final String KEY_INFORMATION_READ_CACHE = "information_is_read";
    private static final String KEY_FINANCE_SCHOOL_READ_CACHE = "finance_school_is_read";
    private static final String KEY_ANNOUNCEMENT_CACHE = "user_announcement";
    private static final String KEY_LOCAL_AVATAR = "local_avatar";
    private static final String KEY_SPLASH_IMAGES = "splash_images";
    private static final String KEY_SPLASH_INDEX = "splash_index";
    private static final String KEY_LAST_USER_NAME = "last_login_user_name";
    private static final String KEY_REFRESH_TIPS = "refresh_tips";
    private static final String KEY_SHOW_CURRENCY_FUND_EXPLAIN = "currency_fund_explain";
    private static final String KEY_SERVICE_PHONE_NUMBER = "key_service_phone_number";
    private static final String KEY_LAST_MESSAGE_SCAN_TIME = "key_last_message_scan_time";
    private static final String KEY_SHOW_PROFIT_DIALOG = "key_show_profit_dialog";
    private static final String KEY_HOLDING_EXPAND_STATE = "key_holding_expand_state";

    /**
     * Backing store; every read and write in this class ends up here, so its defaults decide what
     * the getters return for missing keys.
     */
    private DataRepo dataRepo;

    public CacheRepoImpl(DataRepo dataRepo) {
        this.dataRepo = dataRepo;
    }


    @Override
    public RefreshTipsBean getRefreshTips() {
        // Reads the JSON written by saveRefreshTips, which JsonUtil turns back into a
        // RefreshTipsBean.
        String refreshTips = getString(KEY_REFRESH_TIPS);
        return JsonUtil.toObject(refreshTips, RefreshTipsBean.class);
    }

    @Override
    public void saveRefreshTips(RefreshTipsBean tips) {
        // tips must be non-null; when it has no prompt contents nothing is written, so any tips
        // saved earlier stay in place.
        if (tips.getAppPromptContents() == null || tips.getAppPromptContents().isEmpty()) {
            return;
        }
        String jsonString = JsonUtil.toJsonString(tips);
        put(KEY_REFRESH_TIPS, jsonString);
    }

    @Override
    public void saveSplashImages(List<SplashImageBean> list) {
        // A null or empty list is not written, so the previously stored splash list is kept.
        if (list == null || list.size() == 0) return;
        put(KEY_SPLASH_IMAGES, new Gson().toJson(list));
    }

    @Override
    public List<SplashImageBean> getSplashImageCache() {
        String obj = getString(KEY_SPLASH_IMAGES);
        // Gson reads the JSON written by saveSplashImages; the TypeToken keeps the element type so
        // entries come back as SplashImageBean objects rather than maps.
        List<SplashImageBean> list = new Gson().fromJson(obj, new TypeToken<List<SplashImageBean>>() {
        }.getType());
        // Callers always get a list: a null or empty parse result becomes a new empty ArrayList.
        if (list == null || list.size() == 0) return new ArrayList<>();
        return list;
    }

    @Override
    public int getSplashIndex() {
        // The index defaults to 0 when it has never been saved.
        return getInt(KEY_SPLASH_INDEX, 0);
    }

    @Override
    public void saveSplashIndex(int index) {
        put(KEY_SPLASH_INDEX, index);
    }

    @Override
    public String getLastLoginUserName() {
        return getString(KEY_LAST_USER_NAME);
    }

    @Override
    public void saveLastLoginUserName(String userName) {
        put(KEY_LAST_USER_NAME, userName);
    }


    @Override
    public void saveReadInformationId(long informationId) {
        // Read ids are kept as one comma-joined string, and each save appends to it. With "12,34"
        // stored, saving 56 stores "12,34,56"; with nothing stored it stores "56". An id already
        // in the list is appended again.
        String caChe = getReadInformationIds();
        String cacheIds;
        if (caChe == null || caChe.length() == 0) {
            cacheIds = String.valueOf(informationId);
        } else {
            cacheIds = caChe + "," + informationId;
        }
        put(KEY_INFORMATION_READ_CACHE, cacheIds);
    }

    @Override
    public String getReadInformationIds() {
        return getString(KEY_INFORMATION_READ_CACHE);
    }

    @Override
    public void saveFinanceSchoolInfoId(String informationId) {
        // Uses the same comma-joined append as saveReadInformationId, but with String ids under
        // the finance school key.
        String caChe = getReadFinanceSchoolInfoIds();
        String cacheIds;
        if (caChe == null || caChe.length() == 0) {
            cacheIds = informationId;
        } else {
            cacheIds = caChe + "," + informationId;
        }
        put(KEY_FINANCE_SCHOOL_READ_CACHE, cacheIds);
    }

    @Override
    public String getReadFinanceSchoolInfoIds() {
        return getString(KEY_FINANCE_SCHOOL_READ_CACHE);
    }

    @Override
    public void saveLocalAvatarUrl(String url) {
        // The key is the avatar prefix plus the current client id, so each account keeps its own
        // avatar url; getLocalAvatarUrl must build the same key.
        put(KEY_LOCAL_AVATAR + DataManager.getInstance().getAccountInfoRepo().getClientId(), url);
    }

    @Override
    public String getLocalAvatarUrl() {
        return getString(KEY_LOCAL_AVATAR + DataManager.getInstance().getAccountInfoRepo().getClientId());
    }

    @Override
    public String getUserAnnouncementCache() {
        return getString(KEY_ANNOUNCEMENT_CACHE + DataManager.getInstance().getAccountInfoRepo().getClientId());
    }

    @Override
    public void saveAnnouncementCache(String id) {
        // Reads the current account's list and appends the id after a comma, or stores it alone
        // when the list is empty. It then writes back under the same client-id key.
        String caChe = getUserAnnouncementCache();
        String cacheIds;
        if (caChe == null || caChe.length() == 0) {
            cacheIds = id;
        } else {
            cacheIds = caChe + "," + id;
        }
        put(KEY_ANNOUNCEMENT_CACHE + DataManager.getInstance().getAccountInfoRepo().getClientId(), cacheIds);
    }

    @Override
    public void setShowCurrencyFundExplain(boolean b) {
        put(KEY_SHOW_CURRENCY_FUND_EXPLAIN, b);
    }

    @Override
    public boolean isShowCurrencyFundExplain() {
        // Defaults to true, so this returns true until setShowCurrencyFundExplain(false) has been
        // stored.
        return getBoolean(KEY_SHOW_CURRENCY_FUND_EXPLAIN, true);
    }

    /**
     * 储存客服电话
     *
     * @param phoneNumber 客服电话
     */
    @Override
    public void saveServiceTelPhone(String phoneNumber) {
        put(KEY_SERVICE_PHONE_NUMBER, phoneNumber);
    }

    @Override
    public String getServiceTelPhone() {
        return getString(KEY_SERVICE_PHONE_NUMBER);
    }

    /**
     * 获取上次扫码消息时间
     */
    @Override
    public long getLastMessageScanTime() {
        // Returns the value written by updateLastMessageScanTime; when nothing is stored, the
        // DataRepo's getLong default comes back.
        return getLong(KEY_LAST_MESSAGE_SCAN_TIME);
    }

    /**
     * 更新上次扫码消息时间
     */
    @Override
    public void updateLastMessageScanTime() {
        // Stores the current time in milliseconds since the epoch.
        put(KEY_LAST_MESSAGE_SCAN_TIME, System.currentTimeMillis());
    }

    @Override
    public void setShowProfitDialog(boolean show) {
        put(KEY_SHOW_PROFIT_DIALOG, show);
    }

    @Override
    public boolean isShowProfitDialog() {
        // Defaults to true until false has been saved.
        return getBoolean(KEY_SHOW_PROFIT_DIALOG, true);
    }

    @Override
    public void updateHoldingExpandState(boolean isExpand) {
        put(KEY_HOLDING_EXPAND_STATE, isExpand);
    }

    @Override
    public boolean isHoldingExpand() {
        // Defaults to false until a state has been saved through updateHoldingExpandState.
        return getBoolean(KEY_HOLDING_EXPAND_STATE,false);
    }

    /**
     * The generic methods from here to the end forward each call to dataRepo unchanged, so
     * results, defaults and listener behaviour are those of the DataRepo passed in.
     */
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
    public <T> T getObjectWithGson(String key, Class<T> clazz, Class<?>... clazzs) {
        return dataRepo.getObjectWithGson(key, clazz, clazzs);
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

    @Override
    public void clear() {
        dataRepo.clear();
    }

    @Override
    public void registerOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        dataRepo.registerOnDataChangeListener(onDataChangeListener);
    }

    @Override
    public void unRegisterOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        dataRepo.unRegisterOnDataChangeListener(onDataChangeListener);
    }


}
