/*
 * Holds eleven String fields, each null until set: addres, addresdetail, clientgroup, clientid,
 * clientname, degreecode, email, marriagestatus, personalrevenueidentity, professioncode and
 * zipcode. Setters store values as given and getters return them, so a field the caller never sets
 * stays null rather than empty. No field is checked or derived from another; addres and
 * addresdetail, for instance, are set and read independently.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

public class ModifyUserInfoParam {

    /**
     * addres : string
     * addresdetail : string
     * clientgroup : string
     * clientid : string
     * clientname : string
     * degreecode : string
     * email : string
     * marriagestatus : string
     * personalrevenueidentity : string
     * professioncode : string
     * zipcode : string
     */

    private String addres;
    private String addresdetail;
    private String clientgroup;
    private String clientid;
    private String clientname;
    private String degreecode;
    private String email;
    private String marriagestatus;
    private String personalrevenueidentity;
    private String professioncode;
    private String zipcode;

    public String getAddres() {
        return addres;
    }

    public void setAddres(String addres) {
        this.addres = addres;
    }

    public String getAddresdetail() {
        return addresdetail;
    }

    public void setAddresdetail(String addresdetail) {
        this.addresdetail = addresdetail;
    }

    public String getClientgroup() {
        return clientgroup;
    }

    public void setClientgroup(String clientgroup) {
        this.clientgroup = clientgroup;
    }

    public String getClientid() {
        return clientid;
    }

    /**
     * clientid is spelled in lower case here, unlike clientId in ModifyTradePwdParam, and the
     * accessor names follow that spelling.
     */
    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getClientname() {
        return clientname;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }

    public String getDegreecode() {
        return degreecode;
    }

    /**
     * degreecode, marriagestatus and professioncode are all free text, so the class does not
     * restrict them to any list of codes.
     */
    public void setDegreecode(String degreecode) {
        this.degreecode = degreecode;
    }

    public String getEmail() {
        return email;
    }

    /**
     * email is kept as plain text, and this class does not check its format.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getMarriagestatus() {
        return marriagestatus;
    }

    public void setMarriagestatus(String marriagestatus) {
        this.marriagestatus = marriagestatus;
    }

    public String getPersonalrevenueidentity() {
        return personalrevenueidentity;
    }

    public void setPersonalrevenueidentity(String personalrevenueidentity) {
        this.personalrevenueidentity = personalrevenueidentity;
    }

    public String getProfessioncode() {
        return professioncode;
    }

    public void setProfessioncode(String professioncode) {
        this.professioncode = professioncode;
    }

    public String getZipcode() {
        return zipcode;
    }

    /**
     * zipcode is a String, so a code starting with 0 keeps its leading zero.
     */
    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
