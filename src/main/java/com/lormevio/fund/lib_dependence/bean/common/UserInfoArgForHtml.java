/*
 * Bundles clientid, appid, tel and token as four independent mutable strings. There are no checks
 * and no derived values, and each field is null until its setter runs.
 */
package com.lormevio.fund.lib_dependence.bean.common;

/**
 * The session a web page asks the app for.
 */
public class UserInfoArgForHtml {

    private String clientid;
    private String appid;
    private String tel;
    private String token;

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
