/*
 * Holds a fund company's name, logo and manager count, together with its scale.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

/**
 * A fund company's name, logo, scale and manager count.
 */
public class FundCompanyBasicInfoBean {

    private String companyName;
    private String companyLogo;
    /**
     * scale is a BigDecimal, so fractional amounts keep their exact decimal digits. It is null
     * until set, unlike managerNumber, which starts at 0.
     */
    private BigDecimal scale;
    private int managerNumber;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public BigDecimal getScale() {
        return scale;
    }

    public void setScale(BigDecimal scale) {
        this.scale = scale;
    }

    public int getManagerNumber() {
        return managerNumber;
    }

    public void setManagerNumber(int managerNumber) {
        this.managerNumber = managerNumber;
    }
}
