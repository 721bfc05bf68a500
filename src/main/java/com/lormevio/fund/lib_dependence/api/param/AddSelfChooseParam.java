/*
 * Holds opstation, clientid and prodcode as three independent String fields, each null until its
 * setter runs. Setters store the value as given, with no checks or trimming.
 */
package com.lormevio.fund.lib_dependence.api.param;

public class AddSelfChooseParam {

    /**
     * opstation : string
     * clientid : string
     * prodcode : string
     */

    private String opstation;
    private String clientid;
    private String prodcode;

    public String getOpstation() {
        return opstation;
    }

    public void setOpstation(String opstation) {
        this.opstation = opstation;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getProdcode() {
        return prodcode;
    }

    /**
     * Replaces any earlier prodcode, and passing null clears it.
     */
    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }
}
