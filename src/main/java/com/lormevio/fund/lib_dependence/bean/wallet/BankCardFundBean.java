/*
 * Holds a date string and a list of products, each a nested bean with a code and a name. The outer
 * and inner beans only store what their setters receive.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

import java.util.List;

/**
 * Funds bought with a card, and when converted money starts earning.
 */
public class BankCardFundBean {

    /**
     * Kept as the string given; nothing here parses it as a date.
     */
    private String estimateIncomeDate;
    /**
     * Null until set, which is distinct from an empty list; readers must handle both.
     */
    private List<BankCardCoinPurseFundDTOListBean> bankCardCoinPurseFundDTOList;

    public String getEstimateIncomeDate() {
        return estimateIncomeDate;
    }

    public void setEstimateIncomeDate(String estimateIncomeDate) {
        this.estimateIncomeDate = estimateIncomeDate;
    }

    public List<BankCardCoinPurseFundDTOListBean> getBankCardCoinPurseFundDTOList() {
        return bankCardCoinPurseFundDTOList;
    }

    public void setBankCardCoinPurseFundDTOList(List<BankCardCoinPurseFundDTOListBean> bankCardCoinPurseFundDTOList) {
        this.bankCardCoinPurseFundDTOList = bankCardCoinPurseFundDTOList;
    }

    /**
     * Static nested, so list items can be built on their own without an enclosing
     * BankCardFundBean.
     */
    public static class BankCardCoinPurseFundDTOListBean {
        private String prodCode;
        private String prodName;

        public String getProdCode() {
            return prodCode;
        }

        public void setProdCode(String prodCode) {
            this.prodCode = prodCode;
        }

        public String getProdName() {
            return prodName;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }
    }
}
