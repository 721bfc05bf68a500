/*
 * Wraps a CacheRepo so the app can use it as an AppCacheRepo, adding home-page caching and
 * forwarding every other call unchanged. The home page is stored as one JSON string under the key
 * "home_page". It is written through this class's own put and read through its getString, and both
 * go to the same wrapped repo as all other cache entries. saveHomePageCache keeps only four fields
 * of the page, so getHomePageCache returns an entity with just those fields filled, or an empty
 * entity when the stored string is empty.
 */
package com.lormevio.fund.trade.function.storage.impl;

import com.lormevio.fund.lib_dependence.bean.SplashImageBean;
import com.lormevio.fund.lib_dependence.bean.common.RefreshTipsBean;
import com.lormevio.fund.lib_dependence.thirdparty.data.CacheRepo;
import com.lormevio.fund.lib_dependence.thirdparty.data.OnDataChangeListener;
import com.lormevio.fund.lib_dependence.utils.JsonUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.trade.entity.HomePageEntity;
import com.lormevio.fund.trade.function.storage.AppCacheRepo;

import java.util.List;
import java.util.Map;

public class AppCacheRepoImpl implements AppCacheRepo {
    /**
     * This key shares the wrapped repo's key space, so a generic remove, clear or put on
     * "home_page" also drops or overwrites the cached page.
     */
    private static final String KEY_HOME_PAGE = "home_page";

    /**
     * Set only in the constructor and not null-checked, so a null repo makes the first forwarded
     * call throw a NullPointerException.
     */
    private CacheRepo cacheRepo;

    public AppCacheRepoImpl(CacheRepo cacheRepo) {
        this.cacheRepo = cacheRepo;
    }

    /**
     * When StringUtil.isEmpty judges the stored string empty, a fresh HomePageEntity is returned
     * instead of null, so callers get an object on that path. A non-empty string is parsed back
     * into HomePageEntity by JsonUtil, and JsonUtil decides the result for malformed JSON.
     */
    @Override
    public HomePageEntity getHomePageCache() {
        String result = getString(KEY_HOME_PAGE);
        if (StringUtil.isEmpty(result)) {
            return new HomePageEntity();
        } else {
            return JsonUtil.toObject(result, HomePageEntity.class);
        }
    }

    @Override
    public void saveHomePageCache(HomePageEntity newEntity) {
        // A null entity is ignored, which leaves any earlier cached page in place.
        if(newEntity == null)return;
        // 只缓存首页的部分字段
        HomePageEntity oldCacheEntity = new HomePageEntity();
        // The entity built here is new and is not read from the cache. Only top banners, text
        // navigations, graphic navigations and home informations are copied into it, so every
        // other field of newEntity is absent from the stored JSON.
        oldCacheEntity.setTopAppBanners(newEntity.getTopAppBanners());
        oldCacheEntity.setAppTextNavigations(newEntity.getAppTextNavigations());
        oldCacheEntity.setAppGraphicNavigations(newEntity.getAppGraphicNavigations());
        oldCacheEntity.setAppHomeInformations(newEntity.getAppHomeInformations());
        // The JSON replaces the whole previous value under the key; nothing is merged with older
        // cached fields. For example, if newEntity has banners but null navigations, the next
        // getHomePageCache returns banners without navigations, even if navigations had been
        // cached earlier.
        String json = JsonUtil.toJsonString(oldCacheEntity);
        put(KEY_HOME_PAGE, json);
    }

    /**
     * From here on each cache method forwards to the wrapped repo with unchanged arguments and
     * results.
     */
    @Override
    public RefreshTipsBean getRefreshTips() {
        return cacheRepo.getRefreshTips();
    }

    @Override
    public void saveRefreshTips(RefreshTipsBean refreshTips) {
        cacheRepo.saveRefreshTips(refreshTips);
    }

    @Override
    public void saveSplashImages(List<SplashImageBean> images) {
        cacheRepo.saveSplashImages(images);
    }

    @Override
    public List<SplashImageBean> getSplashImageCache() {
        return cacheRepo.getSplashImageCache();
    }

    @Override
    public int getSplashIndex() {
        return cacheRepo.getSplashIndex();
    }

    @Override
    public void saveSplashIndex(int index) {
        cacheRepo.saveSplashIndex(index);
    }

    @Override
    public String getLastLoginUserName() {
        return cacheRepo.getLastLoginUserName();
    }

    @Override
    public void saveLastLoginUserName(String lastLoginName) {
        cacheRepo.saveLastLoginUserName(lastLoginName);
    }

    /**
     * saveReadInformationId takes a single long while getReadInformationIds returns a String. This
     * class does no conversion; the wrapped repo decides how saved ids come back as text.
     */
    @Override
    public void saveReadInformationId(long id) {
        cacheRepo.saveReadInformationId(id);
    }

    @Override
    public String getReadInformationIds() {
        return cacheRepo.getReadInformationIds();
    }

    /**
     * Finance-school ids are passed as String both ways, again with no conversion here.
     */
    @Override
    public void saveFinanceSchoolInfoId(String id) {
        cacheRepo.saveFinanceSchoolInfoId(id);
    }

    @Override
    public String getReadFinanceSchoolInfoIds() {
        return cacheRepo.getReadFinanceSchoolInfoIds();
    }

    @Override
    public void saveLocalAvatarUrl(String localAvatarUrl) {
        cacheRepo.saveLocalAvatarUrl(localAvatarUrl);
    }

    @Override
    public String getLocalAvatarUrl() {
        return cacheRepo.getLocalAvatarUrl();
    }

    @Override
    public String getUserAnnouncementCache() {
        return cacheRepo.getUserAnnouncementCache();
    }

    @Override
    public void saveAnnouncementCache(String json) {
        cacheRepo.saveAnnouncementCache(json);
    }

    @Override
    public void setShowCurrencyFundExplain(boolean isShow) {
        cacheRepo.setShowCurrencyFundExplain(isShow);
    }

    @Override
    public boolean isShowCurrencyFundExplain() {
        return cacheRepo.isShowCurrencyFundExplain();
    }

    @Override
    public void saveServiceTelPhone(String telPhone) {
        cacheRepo.saveServiceTelPhone(telPhone);
    }

    @Override
    public String getServiceTelPhone() {
        return cacheRepo.getServiceTelPhone();
    }

    @Override
    public long getLastMessageScanTime() {
        return cacheRepo.getLastMessageScanTime();
    }

    /**
     * No time is passed in, so the value recorded comes from the wrapped repo rather than from the
     * caller.
     */
    @Override
    public void updateLastMessageScanTime() {
        cacheRepo.updateLastMessageScanTime();
    }

    @Override
    public void setShowProfitDialog(boolean isShow) {
        cacheRepo.setShowProfitDialog(isShow);
    }

    @Override
    public boolean isShowProfitDialog() {
        return cacheRepo.isShowProfitDialog();
    }

    @Override
    public void updateHoldingExpandState(boolean isExpand) {
        cacheRepo.updateHoldingExpandState(isExpand);
    }

    @Override
    public boolean isHoldingExpand() {
        return cacheRepo.isHoldingExpand();
    }

    /**
     * The put overloads are also the write path for the home-page cache, because saveHomePageCache
     * stores its JSON through put(String, String).
     */
    @Override
    public void put(String key, String value) {
        cacheRepo.put(key, value);
    }

    @Override
    public void put(String key, int value) {
        cacheRepo.put(key, value);
    }

    @Override
    public void put(String key, boolean value) {
        cacheRepo.put(key, value);
    }

    @Override
    public void put(String key, long value) {
        cacheRepo.put(key, value);
    }

    @Override
    public boolean putObjectWithGson(String key, Object value) {
        return cacheRepo.putObjectWithGson(key, value);
    }

    /**
     * getString(key) is what getHomePageCache reads through. For an absent key, the wrapped repo
     * decides what comes back, and that value is what StringUtil.isEmpty then checks.
     */
    @Override
    public String getString(String key) {
        return cacheRepo.getString(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return cacheRepo.getString(key, defaultValue);
    }

    @Override
    public int getInt(String key) {
        return cacheRepo.getInt(key);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return cacheRepo.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key) {
        return cacheRepo.getLong(key);
    }

    @Override
    public boolean getBoolean(String key) {
        return cacheRepo.getBoolean(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return cacheRepo.getBoolean(key, defaultValue);
    }

    /**
     * clz and the varargs classes are forwarded as received. A call with no extra classes passes
     * an empty array, not null.
     */
    @Override
    public <T> T getObjectWithGson(String key, Class<T> clz, Class<?>... classes) {
        return cacheRepo.getObjectWithGson(key, clz, classes);
    }

    @Override
    public void remove(String key) {
        cacheRepo.remove(key);
    }

    @Override
    public Map<String, ?> getAll() {
        return cacheRepo.getAll();
    }

    @Override
    public boolean contains(String key) {
        return cacheRepo.contains(key);
    }

    /**
     * clear goes to the wrapped repo, which also holds the "home_page" entry, so the cached home
     * page goes with whatever that repo clears.
     */
    @Override
    public void clear() {
        cacheRepo.clear();
    }

    /**
     * The listener object is handed straight to the wrapped repo. Unregister with the same object
     * that was registered.
     */
    @Override
    public void registerOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        cacheRepo.registerOnDataChangeListener(onDataChangeListener);
    }

    @Override
    public void unRegisterOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        cacheRepo.unRegisterOnDataChangeListener(onDataChangeListener);
    }
}
