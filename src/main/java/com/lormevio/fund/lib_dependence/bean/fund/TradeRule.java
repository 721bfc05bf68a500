/*
 * Holds one nested TradeProcedureBean whose three date fields are plain strings, stored and
 * returned without parsing.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

public class TradeRule {

    private TradeProcedureBean tradeProcedure;

    /**
     * Returns null until setTradeProcedure is called, so callers check it before reading any date.
     */
    public TradeProcedureBean getTradeProcedure() {
        return tradeProcedure;
    }

    public void setTradeProcedure(TradeProcedureBean tradeProcedure) {
        this.tradeProcedure = tradeProcedure;
    }

    /**
     * Static, so it can be built without an outer TradeRule instance, as no-argument construction
     * needs.
     */
    public static class TradeProcedureBean {

        private String purchaseOrRedemptDate;
        private String confirmDate;
        private String incomeDate;

        public String getPurchaseOrRedemptDate() {
            return purchaseOrRedemptDate;
        }

        public void setPurchaseOrRedemptDate(String purchaseOrRedemptDate) {
            this.purchaseOrRedemptDate = purchaseOrRedemptDate;
        }

        public String getConfirmDate() {
            return confirmDate;
        }

        public void setConfirmDate(String confirmDate) {
            this.confirmDate = confirmDate;
        }

        public String getIncomeDate() {
            return incomeDate;
        }

        public void setIncomeDate(String incomeDate) {
            this.incomeDate = incomeDate;
        }
    }
}
