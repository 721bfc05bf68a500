/*
 * Carries a payment signing record of six strings and lets it pass between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an instance
 * through the Parcel constructor, which reads them back in that same order.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import android.os.Parcel;
import android.os.Parcelable;

public class SignPayBean implements Parcelable {
    /**
     * 申请单号
     */
    private String appNo;
    /**
     * 支付渠道代码
     */
    private String payChannelNo;
    /**
     * 支付状态
     */
    private String payState;
    /**
     * 再次签约标志
     */
    private String rePayFlag;
    /**
     * 银行卡预留手机号
     */
    private String mobile;

    /**
     * Parceled last, after mobile, in both writeToParcel and the Parcel constructor.
     */
    private String remark;

    public String getAppNo() {
        return appNo;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public String getPayChannelNo() {
        return payChannelNo;
    }

    public void setPayChannelNo(String payChannelNo) {
        this.payChannelNo = payChannelNo;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getRePayFlag() {
        return rePayFlag;
    }

    public void setRePayFlag(String rePayFlag) {
        this.rePayFlag = rePayFlag;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public SignPayBean() {
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout: the Parcel constructor reads the same six strings in
        // the same order, so any field added, removed or moved must change both methods together,
        // or values shift into the wrong fields.
        dest.writeString(this.appNo);
        dest.writeString(this.payChannelNo);
        dest.writeString(this.payState);
        dest.writeString(this.rePayFlag);
        dest.writeString(this.mobile);
        dest.writeString(this.remark);
    }

    /**
     * Reached through CREATOR; each readString takes the next value that writeToParcel wrote.
     */
    protected SignPayBean(Parcel in) {
        this.appNo = in.readString();
        this.payChannelNo = in.readString();
        this.payState = in.readString();
        this.rePayFlag = in.readString();
        this.mobile = in.readString();
        this.remark = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, so its name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<SignPayBean> CREATOR = new Parcelable.Creator<SignPayBean>() {
        @Override
        public SignPayBean createFromParcel(Parcel source) {
            return new SignPayBean(source);
        }

        @Override
        public SignPayBean[] newArray(int size) {
            return new SignPayBean[size];
        }
    };
}
