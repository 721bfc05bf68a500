/*
 * Three strings for one client's profile update, each stored as given; unset fields stay null.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

/**
 * Updates a client's avatar link.
 */
public class CustomerParam {

    private String clientid;
    private String iconpath;
    /**
     * email sits beside iconpath; setting one leaves the other as it was, or null if it was never
     * set.
     */
    private String email;

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getIconpath() {
        return iconpath;
    }

    public void setIconpath(String iconpath) {
        this.iconpath = iconpath;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
