/*
 * Holds the outcome of a redemption: the amount as a BigDecimal, the bank card and bank name, and
 * the strings code, remark, appNo, businCode and encashProduct. It implements Parcelable so a
 * result can be passed between Android components, and writeToParcel and the Parcel constructor
 * walk the eight fields in the same order. equals and hashCode are not overridden, so two results
 * holding the same data are still different objects.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class EncashmentResultBean implements Parcelable {
    private BigDecimal amount;// 赎回份额
    private String bankCardNo;// 银行卡号，则说明赎回份额会提现到银行卡，当该参数值为空，表示赎回份额无法进行提现
    private String bankName;// 银行名称
    /**
     * The strings from code down to encashProduct are stored exactly as received; nothing here
     * checks or interprets their values.
     */
    private String code;
    private String remark;
    private String appNo;
    private String businCode;
    private String encashProduct;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAppNo() {
        return appNo;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public String getBusinCode() {
        return businCode;
    }

    public void setBusinCode(String businCode) {
        this.businCode = businCode;
    }

    public String getEncashProduct() {
        return encashProduct;
    }

    public void setEncashProduct(String encashProduct) {
        this.encashProduct = encashProduct;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes amount first as a Serializable, then the seven strings in declaration order. A new
     * field must go at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.amount);
        dest.writeString(this.bankCardNo);
        dest.writeString(this.bankName);
        dest.writeString(this.code);
        dest.writeString(this.remark);
        dest.writeString(this.appNo);
        dest.writeString(this.businCode);
        dest.writeString(this.encashProduct);
    }

    public EncashmentResultBean() {
    }

    /**
     * Reads back in the exact write order. A field read out of turn gets another field's value,
     * and the BigDecimal cast can then throw ClassCastException.
     */
    protected EncashmentResultBean(Parcel in) {
        this.amount = (BigDecimal) in.readSerializable();
        this.bankCardNo = in.readString();
        this.bankName = in.readString();
        this.code = in.readString();
        this.remark = in.readString();
        this.appNo = in.readString();
        this.businCode = in.readString();
        this.encashProduct = in.readString();
    }

    public static final Creator<EncashmentResultBean> CREATOR = new Creator<EncashmentResultBean>() {
        @Override
        public EncashmentResultBean createFromParcel(Parcel source) {
            return new EncashmentResultBean(source);
        }

        @Override
        public EncashmentResultBean[] newArray(int size) {
            return new EncashmentResultBean[size];
        }
    };
}
