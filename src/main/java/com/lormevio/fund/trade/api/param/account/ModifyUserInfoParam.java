/*
 * Holds the fields of a user-profile change: client number, name, group, two address parts, email,
 * zip code and coded values for education, marriage, income and profession. All eleven fields are
 * Strings with plain getters and setters. None of them is validated, trimmed or defaulted, so an
 * unset field stays null and any format rule lies with whoever reads the object.
 */
package com.lormevio.fund.trade.api.param.account;

/**
 * 修改用户信息
 */
public class ModifyUserInfoParam {
    /**
     * 客户信息
     */
    private String addres;

    /**
     * 客户信息
     */
    private String addresdetail;

    /**
     * 入口
     */
    private String clientgroup;

    /**
     * 客户号
     */
    private String clientid;

    /**
     * 真实姓名
     */
    private String clientname;

    /**
     * 学历编码
     */
    private String degreecode;

    /**
     * 电子邮件
     */
    private String email;

    /**
     * 婚姻状况
     */
    private String marriagestatus;

    /**
     * 个人年收入代码
     */
    private String personalrevenueidentity;

    /**
     * 职业
     */
    private String professioncode;

    /**
     * 邮政编码
     */
    private String zipcode;

    /**
     * 获取地址
     * @return
     */
    public String getAddres() {
        // Under JavaBeans naming this getter exposes a property spelled addres, so renaming the
        // field or the accessor changes that property name.
        return addres;
    }

    /**
     * 设置地址
     * @param addres 地址
     */
    public void setAddres(String addres) {
        this.addres = addres;
    }

    /**
     * 获取完整地址
     * @return
     */
    public String getAddresdetail() {
        // The detail address is kept apart from addres: nothing here joins, copies or compares the
        // two, so each must be set on its own.
        return addresdetail;
    }

    /**
     *
     * 设置完整地址
     * @param addresdetail  完整地址
     */
    public void setAddresdetail(String addresdetail) {
        this.addresdetail = addresdetail;
    }

    public String getClientgroup() {
        return clientgroup;
    }

    public void setClientgroup(String clientgroup) {
        this.clientgroup = clientgroup;
    }

    /**
     * The client number is returned unchanged, with no check that it matches any other field.
     */
    public String getClientid() {
        return clientid;
    }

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

    public void setDegreecode(String degreecode) {
        this.degreecode = degreecode;
    }

    /**
     * The email is stored without any format check, and an empty string and null are both kept as
     * given.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMarriagestatus() {
        return marriagestatus;
    }

    public void setMarriagestatus(String marriagestatus) {
        this.marriagestatus = marriagestatus;
    }

    /**
     * This returns the income code itself, not a readable label; the same holds for the degree,
     * marriage and profession fields.
     */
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

    /**
     * Held as a String, which keeps any leading zeros that a numeric type would drop.
     */
    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
