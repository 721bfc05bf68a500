/*
 * Carries a title, a fund type code string and a model string, and can be passed through an
 * Android Parcel; the Parcel constructor and writeToParcel must handle the three strings in the
 * same order: title, then fundtypecode, then model.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevio.fund.lib_dependence.base.bean.CheckBean;

public class FundRankTitleBean extends CheckBean implements Parcelable {

    private String title;
    private String fundtypecode;
    private String model;

    /**
     * Reads the strings in the order writeToParcel writes them, and a null written string comes
     * back as null. Code outside the package or a subclass gets instances only through CREATOR,
     * since the constructor is protected.
     */
    protected FundRankTitleBean(Parcel in) {
        title = in.readString();
        fundtypecode = in.readString();
        model = in.readString();
    }

    public static final Creator<FundRankTitleBean> CREATOR = new Creator<FundRankTitleBean>() {
        @Override
        public FundRankTitleBean createFromParcel(Parcel in) {
            return new FundRankTitleBean(in);
        }

        @Override
        public FundRankTitleBean[] newArray(int size) {
            return new FundRankTitleBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFundtypecode() {
        return fundtypecode;
    }

    public void setFundtypecode(String fundtypecode) {
        this.fundtypecode = fundtypecode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(fundtypecode);
        dest.writeString(model);
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
