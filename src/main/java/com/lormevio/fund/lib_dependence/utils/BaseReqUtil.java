/*
 * Creates a request envelope filled with the stored token and app id, the device IP address, the
 * app version, and fixed entrust-way and channel codes, for callers to add their own data to.
 */
package com.lormevio.fund.lib_dependence.utils;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;

public class BaseReqUtil {

    public static <T> BaseReq<T> createBaseReq() {
        BaseReq<T> req = BaseReq.instance();
        req.setToken(DataManager.getInstance().getAccountInfoRepo().getToken());
        req.setAppid(DataManager.getInstance().getAccountInfoRepo().getAppId());
        req.setOpEntrustWay("3");
        req.setOpStation(NetworkUtil.getIPAddress(BaseApplication.get()));
        req.setChannelNo("00");
        req.setVersion(AppUtil.getAppVersionName());
        return req;
    }
}
