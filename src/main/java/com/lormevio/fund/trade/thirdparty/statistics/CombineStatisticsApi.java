/*
 * Fans every StatisticsApi call out to two backends, which are created once in the constructor.
 * Both receive the same arguments in the same order.
 */
package com.lormevio.fund.trade.thirdparty.statistics;

import android.content.Context;

import java.util.HashMap;

/**
 * Sends each event to both backends, Belnorex first. An exception from the Belnorex call skips the UMeng
 * call.
 */
public class CombineStatisticsApi implements StatisticsApi {

    /**
     * Both fields are built once in the constructor and are never replaced.
     */
    private StatisticsApi umengStatisticsApi;
    private StatisticsApi belnorexStatisticsApi;

    public CombineStatisticsApi() {
        this.umengStatisticsApi = new UMengStatisticsApi();
        this.belnorexStatisticsApi = new BelnorexStatisticsApi();
    }

    @Override
    public void onEvent(Context context, String eventId) {
        belnorexStatisticsApi.onEvent(context, eventId);
        umengStatisticsApi.onEvent(context, eventId);
    }

    @Override
    public void onEvent(Context context, String eventId, HashMap<String, String> map) {
        // Both backends receive the same map object, not copies.
        belnorexStatisticsApi.onEvent(context, eventId, map);
        umengStatisticsApi.onEvent(context, eventId, map);
    }

    @Override
    public void onEventValue(Context context, String eventId, HashMap<String, String> map, int value) {
        // Belnorex's onEventValue puts event_value into the shared map before UMeng is called. As
        // a result, UMeng receives that extra key alongside the separate value argument.
        belnorexStatisticsApi.onEventValue(context, eventId, map, value);
        umengStatisticsApi.onEventValue(context, eventId, map, value);
    }
}
