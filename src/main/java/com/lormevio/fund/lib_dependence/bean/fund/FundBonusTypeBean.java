/*
 * Holds three strings: the current bonustype, the requested newbonustype and a modifyflag. The
 * values pass through unchecked, so whatever the codes and flag values mean is decided by the code
 * that reads them.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

/**
 * A client's bonus type of a fund, and a pending change.
 */
public class FundBonusTypeBean {

    private String bonustype;
    private String newbonustype;
    private String modifyflag;

    public String getBonustype() {
        return bonustype;
    }

    public void setBonustype(String bonustype) {
        this.bonustype = bonustype;
    }

    public String getNewbonustype() {
        return newbonustype;
    }

    public void setNewbonustype(String newbonustype) {
        this.newbonustype = newbonustype;
    }

    public String getModifyflag() {
        return modifyflag;
    }

    public void setModifyflag(String modifyflag) {
        this.modifyflag = modifyflag;
    }
}
