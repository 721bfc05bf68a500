package com.lormevio.fund.lib_dependence.thirdparty.statistics;

import android.content.Context;

import java.util.HashMap;

/**
 * 说明：统计接口
 */

public interface StatisticsApi {

    /**
     * 统计点击次数
     */
    void onEvent(Context context, String eventId);


    /**
     * 自定义事件，含事件标签
     *
     * @param context 可以为Application Context
     * @param eventId 事件id
     * @param map     事件标签，为HashMap<String, String>类型
     */
    void onEvent(Context context, String eventId, HashMap<String, String> map);

    /**
     * 自定义事件，含数值
     *
     * @param context 可以为Application Context
     * @param eventId 事件id
     * @param map     事件标签，为HashMap<String, String>类型
     * @param du      事件数值
     */
    void onEventValue(Context context, String eventId, HashMap<String, String> map, int du);
}
