/*
 * Holds a client's profile as two booleans and fourteen strings, with plain accessors and no
 * checks or derived values. The booleans default to false, so an unset isopen or issettradepass
 * reads as false. Every String field reads as null until set.
 */
package com.lormevio.fund.lib_dependence.bean.account;

/**
 * A client's profile.
 */
public class UserInfoBean {

    /**
     * Boolean accessors put the is prefix before the field name, giving isIsopen and
     * isIssettradepass.
     */
    private boolean isopen;
    private boolean issettradepass;
    private String clientname;
    private String iconpath;
    /**
     * degreecode, professioncode, marriagestatus, clientgroup and personalrevenueidentity are
     * plain strings with no allowed set enforced here, so any value set is kept.
     */
    private String degreecode;
    private String professioncode;
    private String marriagestatus;
    private String clientgroup;
    private String personalrevenueidentity;
    /**
     * certificateno, email, mobiletephone and zipcode are Strings with no format check, which also
     * keeps leading zeros.
     */
    private String certificateno;
    private String email;
    private String mobiletephone;
    /**
     * addres and addresdetail are two separate fields; nothing here joins them into one address.
     */
    private String addres;
    private String addresdetail;
    private String zipcode;
    /**
     * sex is a String, not an enum or boolean, so it holds whatever value is stored.
     */
    private String sex;

    public boolean isIsopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    public String getClientname() {
        return clientname;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }

    public String getIconpath() {
        return iconpath;
    }

    public void setIconpath(String iconpath) {
        this.iconpath = iconpath;
    }

    public String getDegreecode() {
        return degreecode;
    }

    public void setDegreecode(String degreecode) {
        this.degreecode = degreecode;
    }

    public String getProfessioncode() {
        return professioncode;
    }

    public void setProfessioncode(String professioncode) {
        this.professioncode = professioncode;
    }

    public String getMarriagestatus() {
        return marriagestatus;
    }

    public void setMarriagestatus(String marriagestatus) {
        this.marriagestatus = marriagestatus;
    }

    public String getClientgroup() {
        return clientgroup;
    }

    public void setClientgroup(String clientgroup) {
        this.clientgroup = clientgroup;
    }

    public String getPersonalrevenueidentity() {
        return personalrevenueidentity;
    }

    public void setPersonalrevenueidentity(String personalrevenueidentity) {
        this.personalrevenueidentity = personalrevenueidentity;
    }

    public String getCertificateno() {
        return certificateno;
    }

    public void setCertificateno(String certificateno) {
        this.certificateno = certificateno;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobiletephone() {
        return mobiletephone;
    }

    public void setMobiletephone(String mobiletephone) {
        this.mobiletephone = mobiletephone;
    }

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

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * The issettradepass accessors sit at the end, apart from their field; their position has no
     * effect on behaviour.
     */
    public boolean isIssettradepass() {
        return issettradepass;
    }

    public void setIssettradepass(boolean issettradepass) {
        this.issettradepass = issettradepass;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
