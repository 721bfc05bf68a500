/*
 * Forwards events to YYStat, passing the labels as a JSON string built from the map, or null when
 * there are no labels.
 */
package com.lormevio.fund.lib_dependence.thirdparty.statistics;

import android.content.Context;

import com.lormevio.fund.lib_dependence.utils.JsonUtil;
import com.belnorex.yystat.YYStat;

import java.util.HashMap;

/**
 * 说明：有鱼数据统计
 */

public class BelnorexStatisticsApi implements StatisticsApi {


    @Override
    public void onEvent(Context context, String eventId) {
        YYStat.onEvent(context, eventId, null);
    }

    @Override
    public void onEvent(Context context, String eventId, HashMap<String, String> map) {
        YYStat.onEvent(context, eventId, JsonUtil.toJsonString(map));
    }

    @Override
    public void onEventValue(Context context, String eventId, HashMap<String, String> map, int du) {
        // Writes the value into the caller's map as "event_value", overwriting any existing key of
        // that name; the map must be non-null.
        map.put("event_value", String.valueOf(du));

        YYStat.onEvent(context, eventId, JsonUtil.toJsonString(map));
    }
}
