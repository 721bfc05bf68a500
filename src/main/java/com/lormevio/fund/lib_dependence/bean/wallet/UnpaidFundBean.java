/*
 * Holds one fund's code, short name, total units and undistributed income; the two amounts are
 * BigDecimal, so their decimal digits are kept exactly as received.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

import java.math.BigDecimal;

public class UnpaidFundBean {


    private String prodcode;// 基金代码
    private String productname;// 基金简称
    /**
     * Nothing links this total to undistributamount; each value is stored and returned as set, and
     * both stay null until assigned.
     */
    private BigDecimal availablevol;// 总份额
    private BigDecimal undistributamount;// 未分配收益

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public BigDecimal getAvailablevol() {
        return availablevol;
    }

    public void setAvailablevol(BigDecimal availablevol) {
        this.availablevol = availablevol;
    }

    public BigDecimal getUndistributamount() {
        return undistributamount;
    }

    public void setUndistributamount(BigDecimal undistributamount) {
        this.undistributamount = undistributamount;
    }
}
