/*
 * Plain mutable holder for a feedback submission with six String fields, each with a getter and
 * setter that store and return the value unchanged and do no validation, so any field left unset
 * stays null.
 */
package com.lormevio.fund.trade.api.param.mine;

public class FeedbackParam {
    //联系方式
    private String contactinfo;
    //委托方式
    private String entrustway;
    //问题图片
    private String imgsource;
    //设备码
    private String macid;
    //手机号
    private String phone;
    //问题描述
    private String questiondec;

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

    /**
     * imgsource is a single String that the class neither splits nor checks, so the caller decides
     * its format.
     */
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

    /**
     * phone and contactinfo are separate fields, and nothing here copies one into the other.
     */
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
