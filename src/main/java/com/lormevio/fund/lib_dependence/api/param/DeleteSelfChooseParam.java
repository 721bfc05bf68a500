/*
 * Pairs one client id with the list of product codes to remove.
 */
package com.lormevio.fund.lib_dependence.api.param;

import java.util.List;

/**
 * Removes funds from a client's self-choose list.
 */
public class DeleteSelfChooseParam {

    private String clientid;
    /**
     * The list reference is stored, not copied, so later changes to the caller's list show through
     * getProdcodes.
     */
    private List<String> prodcodes;

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public List<String> getProdcodes() {
        return prodcodes;
    }

    public void setProdcodes(List<String> prodcodes) {
        this.prodcodes = prodcodes;
    }
}
