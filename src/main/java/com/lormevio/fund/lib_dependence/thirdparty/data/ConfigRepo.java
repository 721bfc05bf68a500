/*
 * Declares app configuration: a release/test base-URL switch and the gesture-password attempt
 * counter with its reminder flag.
 */
package com.lormevio.fund.lib_dependence.thirdparty.data;

public interface ConfigRepo extends DataRepo {
    boolean isBaseUrlRelease();

    void saveIsBaseUrlRelease(boolean baseUrlRelease);

    /* *********************** gesturePassword related ********************************/
    /**
     * @return 返回手势密码授权剩余可尝试次数
     */
    int getGesturePasswordRestTimes();

    /**
     * 重置手势密码授权剩余可尝试次数
     */
    void resetGesturePasswordRestTimes();

    /**
     * 减少手势密码授权剩余可尝试次数
     */
    void reduceGesturePasswordRestTimes();

    /**
     * Together with setHadRemindSetGesturePassword, this forms a one-way "remind once" flag.
     */
    boolean needRemindSetGesturePassword();

    void setHadRemindSetGesturePassword();

}
