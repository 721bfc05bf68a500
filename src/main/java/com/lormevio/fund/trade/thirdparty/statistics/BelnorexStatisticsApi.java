/*
 * Sends events to YYStat, serialising the attribute map to a JSON string. When there is no map,
 * the attribute argument is null.
 */
package com.lormevio.fund.trade.thirdparty.statistics;

import android.content.Context;

import com.lormevio.fund.trade.utils.JsonUtil;
import com.belnorex.yystat.YYStat;

import java.util.HashMap;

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
    public void onEventValue(Context context, String eventId, HashMap<String, String> map, int value) {
        // Writes into the caller's map, storing the value under event_value because YYStat.onEvent
        // has no value parameter. For example, value 3 adds "3". The map must not be null here.
        map.put("event_value", String.valueOf(value));
        YYStat.onEvent(context, eventId, JsonUtil.toJsonString(map));
    }
}
