package com.lormevio.fund.lib_dependence.api.param;

/**
 * innerCode is a primitive int, so an unset value reads as 0 rather than null. producode and type
 * start null.
 */
public class PeriodIncomeParam {

    /**
     * innerCode : 0
     * producode : string
     * type : string
     */

    private int innerCode;
    private String producode;
    private String type;

    public int getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    public String getProducode() {
        return producode;
    }

    public void setProducode(String producode) {
        this.producode = producode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
