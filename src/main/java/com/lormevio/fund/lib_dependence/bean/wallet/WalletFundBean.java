/*
 * Plain holder for a single product code, stored and returned unchanged.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

/**
 * A fund of the wallet.
 */
public class WalletFundBean {

    private String prodcode;

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }
}
