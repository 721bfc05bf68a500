/*
 * Groups the purchase limits shared by fund sale records; FundSaleInfo extends this class, so
 * every sale info object carries these five BigDecimal limits.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

/**
 * 基金销售信息基本字段
 */
public class FundSaleBaseInfoBean {
    /**
     * Each limit is a BigDecimal object and is null until set, so code comparing amounts must
     * check for null first. It should compare with compareTo rather than equals, because equals
     * also compares scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal minentrust;//起投金额
    private BigDecimal maxentrust;//单笔最大申购金额
    private BigDecimal minholdshare;//最低持有份额
    private BigDecimal rechargemaxentrust;//单笔最大定投申购金额
    private BigDecimal rechargeminentrust;//单笔最小定投申购金额

    public BigDecimal getMinentrust() {
        return minentrust;
    }

    public void setMinentrust(BigDecimal minentrust) {
        this.minentrust = minentrust;
    }

    public BigDecimal getMaxentrust() {
        return maxentrust;
    }

    public void setMaxentrust(BigDecimal maxentrust) {
        this.maxentrust = maxentrust;
    }

    public BigDecimal getMinholdshare() {
        return minholdshare;
    }

    public void setMinholdshare(BigDecimal minholdshare) {
        this.minholdshare = minholdshare;
    }

    public BigDecimal getRechargemaxentrust() {
        return rechargemaxentrust;
    }

    public void setRechargemaxentrust(BigDecimal rechargemaxentrust) {
        this.rechargemaxentrust = rechargemaxentrust;
    }

    public BigDecimal getRechargeminentrust() {
        return rechargeminentrust;
    }

    public void setRechargeminentrust(BigDecimal rechargeminentrust) {
        this.rechargeminentrust = rechargeminentrust;
    }
}
