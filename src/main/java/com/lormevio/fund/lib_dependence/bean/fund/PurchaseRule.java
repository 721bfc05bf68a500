/*
 * Adds purchase-side data to the shared TradeRule fields: a term type, a charge-rate block and a
 * minimum purchase amount, all plain properties with no validation.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

public class PurchaseRule extends TradeRule {
    private FundTermTypeBean fundTermTypeBean;
    private ChargeRateInfoBean chargeRateInfo;
    /**
     * Nothing assigns a default, so null means the minimum was never set.
     */
    private BigDecimal miniPurchase;

    public FundTermTypeBean getFundTermTypeBean() {
        return fundTermTypeBean;
    }

    public void setFundTermTypeBean(FundTermTypeBean fundTermTypeBean) {
        this.fundTermTypeBean = fundTermTypeBean;
    }

    public BigDecimal getMiniPurchase() {
        return miniPurchase;
    }

    public void setMiniPurchase(BigDecimal miniPurchase) {
        this.miniPurchase = miniPurchase;
    }

    public ChargeRateInfoBean getChargeRateInfo() {
        return chargeRateInfo;
    }

    public void setChargeRateInfo(ChargeRateInfoBean chargeRateInfo) {
        this.chargeRateInfo = chargeRateInfo;
    }
}
