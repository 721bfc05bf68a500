/*
 * Declares the cache store for non-account UI state: splash images and their index, refresh tips,
 * display toggles, read-item ids and announcement text, on top of DataRepo's key-value operations.
 */
package com.lormevio.fund.lib_dependence.thirdparty.data;

import com.lormevio.fund.lib_dependence.bean.SplashImageBean;
import com.lormevio.fund.lib_dependence.bean.common.RefreshTipsBean;

import java.util.List;

public interface CacheRepo extends DataRepo {
    long getLastMessageScanTime();

    /**
     * Takes no argument, so the implementation chooses the time value that is saved.
     */
    void updateLastMessageScanTime();

    List<SplashImageBean> getSplashImageCache();

    void saveSplashImages(List<SplashImageBean> splashImages);

    int getSplashIndex();

    void saveSplashIndex(int index);

    void saveRefreshTips(RefreshTipsBean refreshTips);

    RefreshTipsBean getRefreshTips();

    boolean isShowCurrencyFundExplain();

    void setShowCurrencyFundExplain(boolean showCurrencyFundExplain);

    String getServiceTelPhone();

    void saveServiceTelPhone(String serviceTel);

    void updateHoldingExpandState(boolean isExpand);

    boolean isHoldingExpand();

    boolean isShowProfitDialog();

    void setShowProfitDialog(boolean isShow);

    String getLocalAvatarUrl();

    void saveLocalAvatarUrl(String url);

    void saveLastLoginUserName(String userName);

    String getLastLoginUserName();

    /**
     * @param infId 资讯id
     */
    void saveReadInformationId(long infId);

    /**
     * @return 已读资讯的id
     */
    String getReadInformationIds();

    /**
     * @param finaId 金融学校资讯id
     */
    void saveFinanceSchoolInfoId(String finaId);

    /**
     * @return 金融学校资讯已读的ids
     */
    String getReadFinanceSchoolInfoIds();


    /**
     * The save and read names differ ("announcement" and "user announcement"), yet they form one
     * pair.
     */
    void saveAnnouncementCache(String announcementCache);

    String getUserAnnouncementCache();
}
