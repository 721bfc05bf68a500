/*
 * Carries a bank name, card, icon, available share, account id and share code, and passes them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the six fields in the same order, with the BigDecimal in fourth place going through Java
 * serialization and the rest written as strings.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class TradeShareBean implements Parcelable {
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 银行卡号
     */
    private String bankCard;
    /**
     * 银行图标
     */
    private String bankIcon;
    /**
     * 可用份额
     */
    private BigDecimal availableShare;

    private String transAccountId;

    private String shareCode;

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getTransAccountId() {
        return transAccountId;
    }

    public void setTransAccountId(String transAccountId) {
        this.transAccountId = transAccountId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public BigDecimal getAvailableShare() {
        return availableShare;
    }

    public void setAvailableShare(BigDecimal availableShare) {
        this.availableShare = availableShare;
    }

    /**
     * Leaves every field null until it is set.
     */
    public TradeShareBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankName);
        dest.writeString(this.bankCard);
        dest.writeString(this.bankIcon);
        // Written with writeSerializable, unlike the strings around it, so the constructor must
        // read this fourth value with readSerializable; a mismatch would misread everything after
        // it.
        dest.writeSerializable(this.availableShare);
        dest.writeString(this.transAccountId);
        dest.writeString(this.shareCode);
    }

    protected TradeShareBean(Parcel in) {
        this.bankName = in.readString();
        this.bankCard = in.readString();
        this.bankIcon = in.readString();
        // The cast relies on writeToParcel having stored a BigDecimal in this fourth position.
        this.availableShare = (BigDecimal) in.readSerializable();
        this.transAccountId = in.readString();
        this.shareCode = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<TradeShareBean> CREATOR = new Parcelable.Creator<TradeShareBean>() {
        @Override
        public TradeShareBean createFromParcel(Parcel source) {
            return new TradeShareBean(source);
        }

        @Override
        public TradeShareBean[] newArray(int size) {
            return new TradeShareBean[size];
        }
    };
}
