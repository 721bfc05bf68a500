package com.lormevio.fund.lib_dependence.thirdparty.statistics;

import android.content.Context;

import java.util.HashMap;

/**
 * 说明：组合统计
 */

public class CombineStatisticsApi implements StatisticsApi {
    private StatisticsApi umengStatisticsApi;
    private StatisticsApi belnorexStatisticsApi;

    /**
     * Both backends are created here. Every call below goes to both of them.
     */
    public CombineStatisticsApi() {
        umengStatisticsApi = new UMengStatisticsApi();
        belnorexStatisticsApi = new BelnorexStatisticsApi();
    }

    @Override
    public void onEvent(Context context, String eventId) {
        belnorexStatisticsApi.onEvent(context, eventId);
        umengStatisticsApi.onEvent(context, eventId);
    }

    @Override
    public void onEvent(Context context, String eventId, HashMap<String, String> map) {
        belnorexStatisticsApi.onEvent(context, eventId, map);
        umengStatisticsApi.onEvent(context, eventId, map);
    }

    @Override
    public void onEventValue(Context context, String eventId, HashMap<String, String> map, int du) {
        // Belnorex runs first and adds "event_value" to the map, so UMeng gets the map with that
        // extra key. The map must be non-null and mutable.
        belnorexStatisticsApi.onEventValue(context, eventId, map, du);
        umengStatisticsApi.onEventValue(context, eventId, map, du);
    }
}
