/*
 * Local cache kept in the private "sp_cache" preferences file. Home page data, refresh tips and
 * splash images are stored as JSON strings. Read-item ids and announcement types are kept as
 * comma-joined strings that grow by appending. Avatar and announcement keys end with the current
 * client id, read from DataManager's account repo, so each user has separate entries. Home page
 * and splash reads never return null; they fall back to an empty bean or an empty list.
 */
package com.lormevio.fund.trade.thirdparty.data.impl;

import android.content.Context;

import com.lormevio.fund.trade.bean.SplashImageBean;
import com.lormevio.fund.trade.bean.homepage.HomePageBean;
import com.lormevio.fund.trade.bean.homepage.RefreshTipsBean;
import com.lormevio.fund.trade.thirdparty.data.CacheRepo;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.JsonUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存数据提供者
 */
public class CacheRepoImpl extends SharedPreferenceDataRepo implements CacheRepo {

    private static final String KEY_HOME_PAGE = "home_page";
    private static final String KEY_REFRESH_TIPS = "refresh_tips";
    private static final String KEY_SPLASH_IMAGES = "splash_images";
    private static final String KEY_SPLASH_INDEX = "splash_index";
    private static final String KEY_LAST_USER_NAME = "last_login_user_name";
    private static final String KEY_INFORMATION_READ_CACHE = "information_is_read";
    private static final String KEY_FINANCE_SCHOOL_READ_CACHE = "finance_school_is_read";
    private static final String KEY_LOCAL_AVATAR = "local_avatar";
    private static final String KEY_ANNOUNCEMENT_CACHE = "user_announcement";
    private static final String KEY_SHOW_CURRENCY_FUND_EXPLAIN = "currency_fund_explain";
    private static final String KEY_SERVICE_PHONE_NUMBER = "key_service_phone_number";
    private static final String KEY_LAST_MESSAGE_SCAN_TIME = "key_last_message_scan_time";
    private static final String KEY_SHOW_PROFIT_DIALOG = "key_show_profit_dialog";
    private static final String KEY_HOLDING_EXPAND_STATE = "key_holding_expand_state";

    public CacheRepoImpl() {
        super("sp_cache", Context.MODE_PRIVATE);
    }

    @Override
    public HomePageBean getHomePageCache() {
        // When nothing is cached the method returns a fresh empty HomePageBean, not null, so
        // callers can read fields without a null check.
        String jsonStr = getString(KEY_HOME_PAGE);
        if (!StringUtil.isEmpty(jsonStr)) {
            return JsonUtil.toObject(jsonStr, HomePageBean.class);
        }
        return new HomePageBean();
    }

    @Override
    public void saveHomePageCache(HomePageBean homePageBean) {
        // A null bean is ignored and the previous cache stays.
        if (homePageBean == null) {
            return;
        }
        //裁剪掉没用的数据再缓存
        HomePageBean cacheBean = new HomePageBean();
        // Only these four fields go into the fresh bean. Every other field is not persisted and
        // reads back at its default from getHomePageCache.
        cacheBean.setTopBanners(homePageBean.getTopBanners());
        cacheBean.setNavigations(homePageBean.getNavigations());
        cacheBean.setPages(homePageBean.getPages());
        cacheBean.setTopPage(homePageBean.getTopPage());
        put(KEY_HOME_PAGE, JsonUtil.toJsonString(cacheBean));
    }

    @Override
    public RefreshTipsBean getRefreshTips() {
        // Unlike getHomePageCache there is no empty check here. A missing entry yields whatever
        // JsonUtil.toObject returns for it.
        String refreshTipsJson = getString(KEY_REFRESH_TIPS);
        return JsonUtil.toObject(refreshTipsJson, RefreshTipsBean.class);
    }

    @Override
    public void saveRefreshTips(RefreshTipsBean refreshTipsBean) {
        // The bean itself must not be null. If its content list is null or empty, nothing is
        // written and the earlier tips stay cached.
        if (refreshTipsBean.getAppPromptContents() == null || refreshTipsBean.getAppPromptContents().isEmpty()) {
            return;
        }
        String refreshTip = JsonUtil.toJsonString(refreshTipsBean);
        put(KEY_REFRESH_TIPS, refreshTip);
    }

    @Override
    public void saveSplashImages(List<SplashImageBean> images) {
        // A null or empty list leaves the earlier splash cache in place.
        if (images != null && images.size() != 0) {
            String info = new Gson().toJson(images);
            put(KEY_SPLASH_IMAGES, info);
        }
    }

    @Override
    public List<SplashImageBean> getSplashImageCache() {
        String jsonStr = getString(KEY_SPLASH_IMAGES);
        // Gson returns null for a null or empty JSON string, and the check below turns that into
        // an empty list, so callers never get null.
        List<SplashImageBean> images = new Gson().fromJson(jsonStr, new TypeToken<List<SplashImageBean>>() {
        }.getType());
        if (images == null || images.size() == 0) {
            images = new ArrayList<>();
        }
        return images;
    }

    @Override
    public int getSplashIndex() {
        // Defaults to 0, the first splash image, when no index is stored.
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
    public void saveReadInformationId(long id) {
        // Appends without removing duplicates. Example: stored "12", id 34 gives "12,34", and
        // saving 34 again gives "12,34,34". On an empty store the id is written alone, with no
        // leading comma.
        String idStr = getReadInformationIds();
        if (idStr == null || idStr.length() == 0) {
            put(KEY_INFORMATION_READ_CACHE, String.valueOf(id));
        } else {
            idStr += "," + id;
            put(KEY_INFORMATION_READ_CACHE, idStr);
        }
    }

    @Override
    public String getReadInformationIds() {
        return getString(KEY_INFORMATION_READ_CACHE);
    }

    @Override
    public void saveFinanceSchoolInfoId(long id) {
        // Same append rule as saveReadInformationId, applied to the finance school list.
        String idStr = getReadFinanceSchoolInfoIds();
        if (idStr == null || idStr.length() == 0) {
            put(KEY_FINANCE_SCHOOL_READ_CACHE, String.valueOf(id));
        } else {
            idStr += "," + id;
            put(KEY_FINANCE_SCHOOL_READ_CACHE, idStr);
        }
    }

    @Override
    public String getReadFinanceSchoolInfoIds() {
        return getString(KEY_FINANCE_SCHOOL_READ_CACHE);
    }

    @Override
    public void saveLocalAvatarUrl(String url) {
        // The key is the base key plus the client id, for example "local_avatarA1". A null client
        // id becomes the literal text "null" in the key.
        String key = KEY_LOCAL_AVATAR + DataManager.getInstance().getAccountInfoRepo().getClientId();
        put(key, url);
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
    public void saveAnnouncementCache(String infoType) {
        // Reads and writes the same per-client key, so each user's types grow separately. Example:
        // "news" then "notice" gives "news,notice".
        String typeStr = getUserAnnouncementCache();
        if (typeStr == null || typeStr.length() == 0) {
            typeStr = infoType;
        } else {
            typeStr += "," + infoType;
        }
        put(KEY_ANNOUNCEMENT_CACHE + DataManager.getInstance().getAccountInfoRepo().getClientId(), typeStr);
    }

    @Override
    public void setShowCurrencyFundExplain(boolean show) {
        put(KEY_SHOW_CURRENCY_FUND_EXPLAIN, show);
    }

    @Override
    public boolean isShowCurrencyFundExplain() {
        // Defaults to true, so the explanation shows until false is stored.
        return getBoolean(KEY_SHOW_CURRENCY_FUND_EXPLAIN, true);
    }

    @Override
    public void saveServiceTelPhone(String phoneNumber) {
        put(KEY_SERVICE_PHONE_NUMBER, phoneNumber);
    }

    @Override
    public String getServiceTelPhone() {
        return getString(KEY_SERVICE_PHONE_NUMBER);
    }

    @Override
    public long getLastMessageScanTime() {
        return getLong(KEY_LAST_MESSAGE_SCAN_TIME);
    }

    @Override
    public void updateLastMessageScanTime() {
        // Stores the current wall-clock time in milliseconds.
        put(KEY_LAST_MESSAGE_SCAN_TIME, System.currentTimeMillis());
    }

    @Override
    public void setShowProfitDialog(boolean show) {
        put(KEY_SHOW_PROFIT_DIALOG, show);
    }

    @Override
    public boolean isShowProfitDialog() {
        // Defaults to true, so the dialog shows until false is stored.
        return getBoolean(KEY_SHOW_PROFIT_DIALOG, true);
    }

    @Override
    public void updateHoldingExpandState(boolean expand) {
        put(KEY_HOLDING_EXPAND_STATE, expand);
    }

    @Override
    public boolean isHoldingExpand() {
        // Defaults to collapsed when nothing is stored.
        return getBoolean(KEY_HOLDING_EXPAND_STATE, false);
    }
}
