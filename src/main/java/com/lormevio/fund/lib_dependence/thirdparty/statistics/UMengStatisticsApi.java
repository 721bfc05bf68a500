/*
 * Forwards each event to MobclickAgent unchanged, passing the map and the numeric value straight
 * through with no conversion.
 */
package com.lormevio.fund.lib_dependence.thirdparty.statistics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 说明：umeng 数据统计
 */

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
    public void onEventValue(Context context, String eventId, HashMap<String, String> map, int du) {
        // Unlike the YYStat version, the value goes as a separate int argument and the map is left
        // unmodified.
        MobclickAgent.onEventValue(context, eventId, map, du);
    }
}
