/*
 * Holds a risk warning as seven String fields: a status, client and product risk levels each
 * paired with a note, content text and a warning type. Every accessor passes values straight
 * through, so nothing checks that a level matches its note or that status holds known values.
 */
package com.lormevio.fund.lib_dependence.bean.risk;

public class RiskWarningBean {

    private String status;
    /**
     * The levels are kept as text rather than numbers, so ordering two levels needs parsing or a
     * lookup outside this class. Unset fields are null.
     */
    private String clientRiskLevel;
    private String clientRiskLevelNote;
    private String content;
    private String prodRiskLevel;
    private String prodRiskLevelNote;
    private String warningType;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClientRiskLevel() {
        return clientRiskLevel;
    }

    public void setClientRiskLevel(String clientRiskLevel) {
        this.clientRiskLevel = clientRiskLevel;
    }

    public String getClientRiskLevelNote() {
        return clientRiskLevelNote;
    }

    public void setClientRiskLevelNote(String clientRiskLevelNote) {
        this.clientRiskLevelNote = clientRiskLevelNote;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProdRiskLevel() {
        return prodRiskLevel;
    }

    public void setProdRiskLevel(String prodRiskLevel) {
        this.prodRiskLevel = prodRiskLevel;
    }

    public String getProdRiskLevelNote() {
        return prodRiskLevelNote;
    }

    public void setProdRiskLevelNote(String prodRiskLevelNote) {
        this.prodRiskLevelNote = prodRiskLevelNote;
    }

    public String getWarningType() {
        return warningType;
    }

    public void setWarningType(String warningType) {
        this.warningType = warningType;
    }
}
