/*
 * Request payload for RiskControlApi.saveWarningResp that records the user's choice on a risk
 * warning, together with its business code, client, warning text and warning type.
 */
package com.lormevio.fund.trade.api.param.risk;

public class SaveWarningRespParam {
    /**
     业务类型
     */
    private String busincode;

    /**
     选择结果
     */
    private String choiceresult;

    /**
     客户号
     */
    private String clientid;

    /**
     风险提示内容
     */
    private String content;

    /**
     预警类型
     */
    private String warningtype;

    public String getBusincode() {
        return busincode;
    }

    public void setBusincode(String busincode) {
        this.busincode = busincode;
    }

    /**
     * choiceresult is a free String, and no set of allowed values is enforced here.
     */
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

    /**
     * The warning text itself travels with the choice rather than being referenced by an id.
     */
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
