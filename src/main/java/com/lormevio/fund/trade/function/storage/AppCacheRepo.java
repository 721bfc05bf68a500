/*
 * Extends the cache repo contract with reading and saving a cached HomePageEntity for the home
 * page.
 */
package com.lormevio.fund.trade.function.storage;

import com.lormevio.fund.lib_dependence.thirdparty.data.CacheRepo;
import com.lormevio.fund.trade.entity.HomePageEntity;

/**
 * desc: 存放一下缓存信息
 */
public interface AppCacheRepo extends CacheRepo {
    HomePageEntity getHomePageCache();

    void saveHomePageCache(HomePageEntity homePageEntity);
}
