/*
 * Carries one fund that a wallet balance can be converted into: code, short name, amount, latest
 * weekly yield and a default flag. Equality and hashing depend only on prodCode, so two beans
 * built separately match when their codes match. The class is Parcelable so it can travel in
 * Intents or Bundles, and writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ConvertFundBean implements Parcelable {

    private String prodCode;
    private String prodShortName;
    private BigDecimal amount;
    private BigDecimal latestWeeklyYield;
    private boolean isDefault;

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getProdShortName() {
        return prodShortName;
    }

    public void setProdShortName(String prodShortName) {
        this.prodShortName = prodShortName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getLatestWeeklyYield() {
        return latestWeeklyYield;
    }

    public void setLatestWeeklyYield(BigDecimal latestWeeklyYield) {
        this.latestWeeklyYield = latestWeeklyYield;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * Returns false whenever this bean's prodCode is null, whatever obj is, so two beans with null
     * codes never compare equal. Otherwise only the codes are compared and every other field is
     * ignored.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ConvertFundBean && prodCode != null && prodCode.equals(((ConvertFundBean) obj).prodCode);
    }

    /**
     * Matches equals: a null prodCode hashes to 0 and any other code to its String hash, so beans
     * that are equal land in the same HashMap bucket.
     */
    @Override
    public int hashCode() {
        return prodCode != null ? prodCode.hashCode() : 0;
    }

    public ConvertFundBean() {
    }

    public static final Creator<ConvertFundBean> CREATOR = new Creator<ConvertFundBean>() {
        @Override
        public ConvertFundBean createFromParcel(Parcel in) {
            return new ConvertFundBean(in);
        }

        @Override
        public ConvertFundBean[] newArray(int size) {
            return new ConvertFundBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.prodCode);
        dest.writeString(this.prodShortName);
        dest.writeSerializable(this.amount);
        dest.writeSerializable(this.latestWeeklyYield);
        // The boolean goes out as a single byte, 1 or 0, and the reader treats any non-zero byte
        // as true.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
    }

    protected ConvertFundBean(Parcel in) {
        this.prodCode = in.readString();
        this.prodShortName = in.readString();
        this.amount = (BigDecimal) in.readSerializable();
        this.latestWeeklyYield = (BigDecimal) in.readSerializable();
        this.isDefault = in.readByte() != 0;
    }
}
