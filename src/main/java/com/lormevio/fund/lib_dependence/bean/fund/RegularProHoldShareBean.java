/*
 * Describes one held share of a regular product: its redemption window, available volume, bank
 * card details and trade codes. It implements Parcelable so Android can pass it between
 * components. writeToParcel and the Parcel constructor must visit the ten fields in the same order
 * with matching types: two longs for the dates, one serializable for the volume, then seven
 * strings. CREATOR is the entry point Android uses to rebuild instances from that stream.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

public class RegularProHoldShareBean implements Parcelable {


    private Date allowRedemptEndTime;
    private Date allowRedemptStartTime;
    private BigDecimal availVol;
    private String bankCardName;
    private String bankCardNo;
    private String bankLogo;
    /**
     * This is held as a String rather than a boolean, so callers compare text values.
     */
    private String isExpire;
    private String tradeType;
    private String tradeCode;
    private String transactionAccId;

    /**
     * These codes are Strings, so they must be compared with equals, not ==.
     */
    public static final String SHARE_CODE_PURCHASE = "001";
    public static final String SHARE_CODE_PLAN = "002";

    public String getTransactionAccId() {
        return transactionAccId;
    }

    public void setTransactionAccId(String transactionAccId) {
        this.transactionAccId = transactionAccId;
    }

    public Date getAllowRedemptEndTime() {
        return allowRedemptEndTime;
    }

    public void setAllowRedemptEndTime(Date allowRedemptEndTime) {
        this.allowRedemptEndTime = allowRedemptEndTime;
    }

    public Date getAllowRedemptStartTime() {
        return allowRedemptStartTime;
    }

    public void setAllowRedemptStartTime(Date allowRedemptStartTime) {
        this.allowRedemptStartTime = allowRedemptStartTime;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public BigDecimal getAvailVol() {
        return availVol;
    }

    public void setAvailVol(BigDecimal availVol) {
        this.availVol = availVol;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }


    /**
     * This constructor is needed for setter-based construction, because declaring any constructor
     * removes Java's implicit no-argument one.
     */
    public RegularProHoldShareBean() {
    }


    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Date is flattened to its epoch milliseconds, with -1 standing in for null; the
        // constructor maps -1 back to null, so both ends must keep that sentinel.
        dest.writeLong(this.allowRedemptEndTime != null ? this.allowRedemptEndTime.getTime() : -1);
        dest.writeLong(this.allowRedemptStartTime != null ? this.allowRedemptStartTime.getTime() : -1);
        // Parcel has no decimal writer, so the BigDecimal goes through Java serialization and the
        // constructor casts it back.
        dest.writeSerializable(this.availVol);
        dest.writeString(this.bankCardName);
        dest.writeString(this.bankCardNo);
        dest.writeString(this.bankLogo);
        dest.writeString(this.isExpire);
        dest.writeString(this.tradeType);
        dest.writeString(this.tradeCode);
        dest.writeString(this.transactionAccId);
    }

    /**
     * Reads follow the exact write order. Adding a field means inserting a write and a read at the
     * same position in both methods, or every later field shifts.
     */
    protected RegularProHoldShareBean(Parcel in) {
        long tmpAllowRedemptEndTime = in.readLong();
        this.allowRedemptEndTime = tmpAllowRedemptEndTime == -1 ? null : new Date(tmpAllowRedemptEndTime);
        long tmpAllowRedemptStartTime = in.readLong();
        this.allowRedemptStartTime = tmpAllowRedemptStartTime == -1 ? null : new Date(tmpAllowRedemptStartTime);
        this.availVol = (BigDecimal) in.readSerializable();
        this.bankCardName = in.readString();
        this.bankCardNo = in.readString();
        this.bankLogo = in.readString();
        this.isExpire = in.readString();
        this.tradeType = in.readString();
        this.tradeCode = in.readString();
        this.transactionAccId = in.readString();
    }

    /**
     * Android finds this public static field by name when unparceling the class.
     */
    public static final Parcelable.Creator<RegularProHoldShareBean> CREATOR = new Parcelable.Creator<RegularProHoldShareBean>() {
        @Override
        public RegularProHoldShareBean createFromParcel(Parcel source) {
            return new RegularProHoldShareBean(source);
        }

        @Override
        public RegularProHoldShareBean[] newArray(int size) {
            return new RegularProHoldShareBean[size];
        }
    };
}
