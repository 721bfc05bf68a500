/*
 * Holds one bank card's number, logo URL, bank name and a BigDecimal amount, and lets Android pass
 * it between components as a Parcelable. writeToParcel writes the four fields and the Parcel
 * constructor reads them back, and CREATOR calls that constructor when a parcel is unpacked, so
 * the two must keep the same field order. Equality depends only on the card number.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class WalletBankCardInfoBean implements Parcelable {

    private String bankCardNo;
    private String bankLogoUrl;
    private String bankName;
    private BigDecimal coinPurseAmount;

    public WalletBankCardInfoBean() {
    }

    /**
     * Two beans are equal only when both card numbers are non-null and equal, and logo, name and
     * amount are ignored. A bean whose card number is null equals nothing, not even itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WalletBankCardInfoBean) {
            String bankCardNo = ((WalletBankCardInfoBean) obj).getBankCardNo();
            if (null != bankCardNo && null != this.bankCardNo && bankCardNo.equals(this.bankCardNo)) {
                return true;
            }
        }
        return false;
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
        // The amount goes through Java serialization, not a string, so the read side must cast it
        // back to BigDecimal. A null amount is read back as null.
        dest.writeSerializable(this.coinPurseAmount);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reordering either side would
     * put values into the wrong fields.
     */
    protected WalletBankCardInfoBean(Parcel in) {
        this.bankCardNo = in.readString();
        this.bankLogoUrl = in.readString();
        this.bankName = in.readString();
        this.coinPurseAmount = (BigDecimal) in.readSerializable();
    }

    public static final Creator<WalletBankCardInfoBean> CREATOR = new Creator<WalletBankCardInfoBean>() {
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
