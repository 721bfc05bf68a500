/*
 * Local cache contract for home page data, refresh tips, splash images and their rotation index,
 * read-id lists, and assorted UI flags. Everything is stored through the key-value operations of
 * DataRepo.
 */
package com.lormevio.fund.trade.thirdparty.data;

import com.lormevio.fund.trade.bean.SplashImageBean;
import com.lormevio.fund.trade.bean.homepage.HomePageBean;
import com.lormevio.fund.trade.bean.homepage.RefreshTipsBean;

import java.util.List;

/**
 * 本地缓存数据提供者
 */

public interface CacheRepo extends DataRepo {

    void saveHomePageCache(HomePageBean homePageBean);

    HomePageBean getHomePageCache();

    void saveRefreshTips(RefreshTipsBean refreshTipsBean);

    RefreshTipsBean getRefreshTips();

    void saveSplashImages(List<SplashImageBean> images);

    List<SplashImageBean> getSplashImageCache();

    void saveSplashIndex(int index);

    /**
     * Position in the cached splash image list; implementations default it to 0.
     */
    int getSplashIndex();

    String getLastLoginUserName();

    void saveLastLoginUserName(String accoutName);

    /**
     * Adds one id to the stored read list. getReadInformationIds returns that list as a single
     * comma-joined string.
     */
    void saveReadInformationId(long id);

    String getReadInformationIds();

    void saveFinanceSchoolInfoId(long id);

    String getReadFinanceSchoolInfoIds();

    void saveLocalAvatarUrl(String url);

    String getLocalAvatarUrl();

    /**
     * Adds one announcement type to the current user's comma-joined list.
     */
    void saveAnnouncementCache(String infoType);

    String getUserAnnouncementCache();

    void setShowCurrencyFundExplain(boolean show);

    boolean isShowCurrencyFundExplain();

    void saveServiceTelPhone(String phoneNumber);

    String getServiceTelPhone();

    long getLastMessageScanTime();

    /**
     * Records the current time as the last scan time.
     */
    void updateLastMessageScanTime();

    void setShowProfitDialog(boolean show);

    boolean isShowProfitDialog();

    void updateHoldingExpandState(boolean expand);

    boolean isHoldingExpand();
}
