/*
 * Event-tracking contract: callers report an event id, optionally with string attributes and an
 * integer value.
 */
package com.lormevio.fund.trade.thirdparty.statistics;

import android.content.Context;

import java.util.HashMap;

public interface StatisticsApi {
    void onEvent(Context context, String eventId);

    void onEvent(Context context, String eventId, HashMap<String, String> map);

    void onEventValue(Context context, String eventId, HashMap<String, String> map, int value);
}
