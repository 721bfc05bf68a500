/*
 * Generic request body with six string fields describing the session and client, plus a data field
 * whose type T is the per-call parameter object. Every field starts null and is filled only
 * through its setter.
 */
package com.lormevio.fund.lib_dependence.api.param;

/**
 * Request envelope: the session and client fields BaseReqUtil fills, and the call's own data.
 */
public class BaseReq<T> {

    private String token;
    private String appid;
    private String opEntrustWay;
    private String opStation;
    private String channelNo;
    private String version;
    /**
     * Holds the call-specific parameters; for example, BaseReq<PurchaseParam> carries a purchase
     * order here.
     */
    private T data;

    /**
     * T is inferred from the assignment target, so BaseReq<SearchParam> req = BaseReq.instance()
     * needs no explicit type argument.
     */
    public static <T> BaseReq<T> instance() {
        return new BaseReq<>();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getOpEntrustWay() {
        return opEntrustWay;
    }

    public void setOpEntrustWay(String opEntrustWay) {
        this.opEntrustWay = opEntrustWay;
    }

    public String getOpStation() {
        return opStation;
    }

    public void setOpStation(String opStation) {
        this.opStation = opStation;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
