/*
 * Contract for app settings: the gesture-password reminder, the remaining gesture attempts, and
 * the base-url release flag.
 */
package com.lormevio.fund.trade.thirdparty.data;

/**
 * 配置数据 Repo
 */

public interface ConfigRepo extends DataRepo {

    boolean needRemindSetGesturePassword();

    void setHadRemindSetGesturePassword();

    int getGesturePasswordRestTimes();

    void reduceGesturePasswordRestTimes();

    void resetGesturePasswordRestTimes();

    boolean isBaseUrlRelease();

    void saveIsBaseUrlRelease(boolean isBaseUrlRelease);
}
