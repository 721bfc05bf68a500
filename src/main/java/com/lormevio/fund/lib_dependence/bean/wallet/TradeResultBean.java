/*
 * Holds the outcome of a trade or conversion: application number, business code, bank card and
 * name, the fund moved into, its remark, the funds moved out of, and a code. It is Parcelable so
 * it can pass between Android components. writeToParcel and the Parcel constructor handle the same
 * eight values in the same order, with the list in seventh place.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TradeResultBean implements Parcelable {

//    appNo:应用编号
//    businCode:业务代码
//    bankCardNo:银行卡号，则说明赎回份额会提现到银行卡，当该参数值为空，表示赎回份额无法进行提现
//    bankName:银行名称
//    inProdName:转入基金名称
//    remark:转入成功到账日
//    outProdNames:转出基金名称

    private String appNo;
    private String businCode;
    private String bankCardNo;
    private String bankName;
    private String inProdName;
    private String remark;
    /**
     * The only list field. It is parceled with writeStringList and rebuilt with
     * createStringArrayList, so the receiver gets a new ArrayList rather than the sender's
     * instance.
     */
    private List<String> outProdNames;
    /**
     * Written and read last, after the list, so both sides must change together when a field is
     * added around it.
     */
    private String code;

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

    public String getInProdName() {
        return inProdName;
    }

    public void setInProdName(String inProdName) {
        this.inProdName = inProdName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getOutProdNames() {
        return outProdNames;
    }

    public void setOutProdNames(List<String> outProdNames) {
        this.outProdNames = outProdNames;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appNo);
        dest.writeString(this.businCode);
        dest.writeString(this.bankCardNo);
        dest.writeString(this.bankName);
        dest.writeString(this.inProdName);
        dest.writeString(this.remark);
        dest.writeStringList(this.outProdNames);
        dest.writeString(this.code);
    }

    public TradeResultBean() {
    }

    /**
     * Mirrors writeToParcel step by step. A null list written by the sender comes back as null,
     * not as an empty list.
     */
    protected TradeResultBean(Parcel in) {
        this.appNo = in.readString();
        this.businCode = in.readString();
        this.bankCardNo = in.readString();
        this.bankName = in.readString();
        this.inProdName = in.readString();
        this.remark = in.readString();
        this.outProdNames = in.createStringArrayList();
        this.code = in.readString();
    }

    public static final Creator<TradeResultBean> CREATOR = new Creator<TradeResultBean>() {
        @Override
        public TradeResultBean createFromParcel(Parcel source) {
            return new TradeResultBean(source);
        }

        @Override
        public TradeResultBean[] newArray(int size) {
            return new TradeResultBean[size];
        }
    };
}
