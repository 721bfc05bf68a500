/*
 * Describes one bound bank card and its coin-purse amount, and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the four fields
 * in the same order: card number, logo URL, name, then amount. CREATOR rebuilds instances through
 * that constructor. equals identifies cards by card number alone.
 */
package com.lormevio.fund.trade.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class WalletBankCardInfoBean implements Parcelable{

    /**
     * 绑定的银行卡尾号
     */
    private String bankCardNo;
    /**
     * 绑定的银行卡名称
     */
    private String bankName;


    /**
     * 银行卡图标
     */
    private String bankLogoUrl;
    /**
     * 绑定银行卡的零钱通资产
     */
    private BigDecimal coinPurseAmount;



    @Override
    public boolean equals(Object obj) {
        // Two beans are equal only when both card numbers are non-null and match. Name, logo and
        // amount are ignored, so two beans for the same card with different amounts compare equal.
        if (obj instanceof WalletBankCardInfoBean){
            String cardNo = ((WalletBankCardInfoBean) obj).getBankCardNo();
            boolean result = cardNo != null && bankCardNo != null && cardNo.equals(bankCardNo);
            return result;
        }
        else {
            return false;
        }
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankLogoUrl() {
        return bankLogoUrl;
    }

    public void setBankLogoUrl(String bankLogoUrl) {
        this.bankLogoUrl = bankLogoUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public BigDecimal getCoinPurseAmount() {
        return coinPurseAmount;
    }

    public void setCoinPurseAmount(BigDecimal coinPurseAmount) {
        this.coinPurseAmount = coinPurseAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankCardNo);
        dest.writeString(this.bankLogoUrl);
        dest.writeString(this.bankName);
        // Parcel has no BigDecimal writer, so the amount goes through Java serialization. It is
        // written last because the constructor reads it last.
        dest.writeSerializable(this.coinPurseAmount);
    }

    public WalletBankCardInfoBean() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. Reordering either side
     * would put strings into the wrong fields.
     */
    protected WalletBankCardInfoBean(Parcel in) {
        this.bankCardNo = in.readString();
        this.bankLogoUrl = in.readString();
        this.bankName = in.readString();
        this.coinPurseAmount = (BigDecimal) in.readSerializable();
    }

    /**
     * The Parcelable contract needs this public static field named CREATOR. newArray only
     * allocates an array whose slots are all null.
     */
    public static final Parcelable.Creator<WalletBankCardInfoBean> CREATOR = new Parcelable.Creator<WalletBankCardInfoBean>() {
        @Override
        public WalletBankCardInfoBean createFromParcel(Parcel source) {
            return new WalletBankCardInfoBean(source);
        }

        @Override
        public WalletBankCardInfoBean[] newArray(int size) {
            return new WalletBankCardInfoBean[size];
        }
    };
}
