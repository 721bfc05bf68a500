/*
 * Holds String, BigDecimal and boolean values and makes them Parcelable so they can travel in
 * Android Bundles and Intents. writeToParcel writes the fields in a fixed order and the protected
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order, so the two
 * must change together.
 */
package com.lormevio.fund.lib_dependence.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class PayTypeBean implements Parcelable {

    private String bankCardNo;
    private String bankName;
    private String bankLogoUrl;
    private BigDecimal coinPurseAmount;
    private String payType;

    private BigDecimal maxAmount;
    private BigDecimal perDayAndPersonUp;

    private boolean enableForBankCard;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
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

    public boolean isEnableForBankCard() {
        return enableForBankCard;
    }

    public void setEnableForBankCard(boolean enableForBankCard) {
        this.enableForBankCard = enableForBankCard;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(BigDecimal maxAmount) {
        this.maxAmount = maxAmount;
    }

    public BigDecimal getPerDayAndPersonUp() {
        return perDayAndPersonUp;
    }

    public void setPerDayAndPersonUp(BigDecimal perDayAndPersonUp) {
        this.perDayAndPersonUp = perDayAndPersonUp;
    }

    public String getBankLogoUrl() {
        return bankLogoUrl;
    }

    public void setBankLogoUrl(String bankLogoUrl) {
        this.bankLogoUrl = bankLogoUrl;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor.
     */
    public PayTypeBean() {
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel;
     * newArray just allocates an array of the requested size.
     */
    public static final Creator<PayTypeBean> CREATOR = new Creator<PayTypeBean>() {
        @Override
        public PayTypeBean createFromParcel(Parcel parcel) {
            return new PayTypeBean(parcel);
        }

        @Override
        public PayTypeBean[] newArray(int i) {
            return new PayTypeBean[i];
        }
    };


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bankCardNo);
        parcel.writeString(bankName);
        parcel.writeString(bankLogoUrl);
        // BigDecimal has no dedicated Parcel method, so the three BigDecimal values go through
        // Java serialization.
        parcel.writeSerializable(coinPurseAmount);
        parcel.writeSerializable(maxAmount);
        parcel.writeSerializable(perDayAndPersonUp);
        parcel.writeString(payType);
        // The boolean is written as one byte, 1 for true and 0 for false.
        parcel.writeByte(enableForBankCard ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, which matches what is written: only
        // Strings, serializables and a byte.
        return 0;
    }

    protected PayTypeBean(Parcel  parcel){
        // Reads must mirror writeToParcel exactly: three Strings, three serializables, then
        // payType, then the byte; swapping two reads would put values in the wrong fields or fail
        // the BigDecimal casts.
        bankCardNo = parcel.readString();
        bankName = parcel.readString();
        bankLogoUrl = parcel.readString();
        coinPurseAmount = (BigDecimal) parcel.readSerializable();
        maxAmount = (BigDecimal) parcel.readSerializable();
        perDayAndPersonUp = (BigDecimal) parcel.readSerializable();
        payType = parcel.readString();
        // Any nonzero byte reads as true, matching the 1 written for true.
        enableForBankCard = parcel.readByte() != 0;
    }


}
