/*
 * Forwards each call straight to MobclickAgent, passing the map and value through unchanged.
 */
package com.lormevio.fund.trade.thirdparty.statistics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UMengStatisticsApi implements StatisticsApi {
    @Override
    public void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    @Override
    public void onEvent(Context context, String eventId, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
    }

    @Override
    public void onEventValue(Context context, String eventId, HashMap<String, String> map, int value) {
        // The value goes as its own argument here, unlike the Belnorex backend, which folds it
        // into the map.
        MobclickAgent.onEventValue(context, eventId, map, value);
    }
}
