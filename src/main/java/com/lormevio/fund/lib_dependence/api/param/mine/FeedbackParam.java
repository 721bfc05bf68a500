/*
 * Mutable holder for six string fields that make up one feedback entry, each with a getter and
 * setter that store or return the value unchanged.
 */
package com.lormevio.fund.lib_dependence.api.param.mine;

/**
 * 意见反馈
 */
public class FeedbackParam {
    /**
     * Each field is null until its setter runs, and nothing in this class fills defaults, trims
     * input or checks a length.
     */
    private String imgsource;//图片地址
    private String macid;//手机串号
    private String contactinfo;//联系方式
    /**
     * Kept apart from contactinfo; the two fields are set independently and neither is copied into
     * the other.
     */
    private String phone;//手机号码
    private String questiondec;//问题描述
    private String entrustway;//委托方式

    public String getContactinfo() {
        return contactinfo;
    }

    public void setContactinfo(String contactinfo) {
        this.contactinfo = contactinfo;
    }

    public String getEntrustway() {
        return entrustway;
    }

    public void setEntrustway(String entrustway) {
        this.entrustway = entrustway;
    }

    public String getImgsource() {
        return imgsource;
    }

    public void setImgsource(String imgsource) {
        this.imgsource = imgsource;
    }

    public String getMacid() {
        return macid;
    }

    public void setMacid(String macid) {
        this.macid = macid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQuestiondec() {
        return questiondec;
    }

    public void setQuestiondec(String questiondec) {
        this.questiondec = questiondec;
    }
}
