/*
 * Extends SignPayBean with the result of a recharge: business code, amount, bank card, bank name,
 * code and encashProduct. setPayState writes the same value into code, so the parent's pay state
 * and this code stay in step unless setCode is later called on its own. Parceling layers this
 * class on top of the parent: the parent's fields are written and read first, then these six.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevio.fund.lib_dependence.bean.fund.SignPayBean;

import java.math.BigDecimal;

public class RechargeResultBean extends SignPayBean implements Parcelable {

    private String businCode;
    private BigDecimal amount;
    private String bankCardNo;
    private String bankName;
    private String code;// 01:补签约，02:重新签约
    private String encashProduct;

    public String getBusinCode() {
        return businCode;
    }

    public void setBusinCode(String businCode) {
        this.businCode = businCode;
    }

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

    public String getEncashProduct() {
        return encashProduct;
    }

    public void setEncashProduct(String encashProduct) {
        this.encashProduct = encashProduct;
    }

    public RechargeResultBean() {
    }

    /**
     * Mirrors each pay state into code after the parent stores it. For example, setPayState("01")
     * leaves both the parent's pay state and code holding "01".
     */
    @Override
    public void setPayState(String payState) {
        super.setPayState(payState);
        setCode(payState);
    }


    /**
     * super.writeToParcel must run first because the Parcel constructor calls super(in) before it
     * reads these fields. Swapping either order misaligns every value after the parent's.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.amount);
        dest.writeString(this.bankCardNo);
        dest.writeString(this.bankName);
        dest.writeString(this.code);
        dest.writeString(this.businCode);
        dest.writeString(this.encashProduct);
    }

    protected RechargeResultBean(Parcel in) {
        super(in);
        this.amount = (BigDecimal) in.readSerializable();
        this.bankCardNo = in.readString();
        this.bankName = in.readString();
        this.code = in.readString();
        this.businCode = in.readString();
        this.encashProduct = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared on this class so that Android rebuilds a RechargeResultBean, including the six
     * extra fields, when it unparcels this type.
     */
    public static final Creator<RechargeResultBean> CREATOR = new Creator<RechargeResultBean>() {
        @Override
        public RechargeResultBean createFromParcel(Parcel source) {
            return new RechargeResultBean(source);
        }

        @Override
        public RechargeResultBean[] newArray(int size) {
            return new RechargeResultBean[size];
        }
    };
}
