/*
 * Builds network and statistics API objects. getNetApi has a Retrofit instance implement a service
 * interface, and it reads the release or debug base-URL flag from the config repo on every call.
 */
package com.lormevio.fund.lib_dependence.app;

import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.thirdparty.net.RetrofitUtil;
import com.lormevio.fund.lib_dependence.thirdparty.statistics.CombineStatisticsApi;
import com.lormevio.fund.lib_dependence.thirdparty.statistics.StatisticsApi;

/**
 * Api实体类工厂
 */
public class ApiFactory {


    /**
     * 获取api 的实体类
     */
    public static <T> T getNetApi(Class<T> serviceClass) {

        //每次创建Api实体类的时候动态判断Baseurl
        boolean isReleaseUrl = DataManager.getInstance().getConfigRepo().isBaseUrlRelease();

        T api;
        // The flag is read per call, so an API object keeps the base URL chosen when it was
        // created. Changing the setting only affects objects created afterwards.
        if (isReleaseUrl) {
            api = RetrofitUtil.getRetrofit().create(serviceClass);
        } else {
            api = RetrofitUtil.getDebugRetrofit().create(serviceClass);
        }

        return api;
    }



    /**
     * 获取统计的API实体类
     */
    public static StatisticsApi getStatisticsApi() {
        // Returns a new CombineStatisticsApi on every call; nothing is cached.
        return new CombineStatisticsApi();
    }






}
