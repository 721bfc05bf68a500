/*
 * Creates network API proxies from the release or debug Retrofit instance, depending on a config
 * flag, and supplies the statistics API.
 */
package com.lormevio.fund.trade.app;

import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.thirdparty.net.RetrofitUtil;
import com.lormevio.fund.trade.thirdparty.statistics.CombineStatisticsApi;
import com.lormevio.fund.trade.thirdparty.statistics.StatisticsApi;

public class ApiFactory {


    public static <T> T getNetApi(Class<T> service) {
        // The flag is read on every call, so a config change affects the next proxy created.
        if (DataManager.getInstance().getConfigRepo().isBaseUrlRelease()) {
            return RetrofitUtil.getRetrofit().create(service);
        } else {
            return RetrofitUtil.getDebugRetrofit().create(service);
        }
    }


    /**
     * A new CombineStatisticsApi is built on every call; none is cached.
     */
    public static StatisticsApi getStatisticsApi() {
        return new CombineStatisticsApi();
    }

}
