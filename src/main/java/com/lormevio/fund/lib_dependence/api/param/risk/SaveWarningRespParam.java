/*
 * Holds a user's reply to a risk warning, made up of the choice, client number, reminder text,
 * warning number and business code, all strings with plain accessors.
 */
package com.lormevio.fund.lib_dependence.api.param.risk;

public class SaveWarningRespParam {
    /**
     * The choice is a string rather than a boolean, so any value passes through unconverted, and
     * it is null until set.
     */
    private String choiceresult;//是否继续购买
    private String clientid;//客户编号
    private String content;//温馨提醒内容
    private String warningtype;//风险提醒编号
    /**
     * Named busincode in lower case, unlike businCode in RiskCheckParam, so the two classes use
     * different accessor names for this field.
     */
    private String busincode;//业务编号

    public String getBusincode() {
        return busincode;
    }

    public void setBusincode(String busincode) {
        this.busincode = busincode;
    }

    public String getChoiceresult() {
        return choiceresult;
    }

    public void setChoiceresult(String choiceresult) {
        this.choiceresult = choiceresult;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWarningtype() {
        return warningtype;
    }

    public void setWarningtype(String warningtype) {
        this.warningtype = warningtype;
    }
}
