/*
 * Fund summary for comparison that extends CheckBean and implements Parcelable, so it can be
 * carried in an Android Parcel. It holds name abbreviation, code, type and sub-type strings, two
 * BigDecimal return figures, a recommendation reason and a profit type. writeToParcel and the
 * protected Parcel constructor share one field order, and CREATOR rebuilds instances through that
 * constructor. Equality rests on the four identifying strings.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lormevio.fund.lib_dependence.base.bean.CheckBean;

import java.math.BigDecimal;

public class CompareFundBean extends CheckBean implements Parcelable{
    private String chiNameAbbr;
    private String secuCode;
    private String fundType;
    private String fundSubType;
    private BigDecimal rRInSingleMonth;//月收益
    private BigDecimal annualizedRRInSingleWeek;//年化收益率
    private String recommendReason;
    private String profittype;

    public BigDecimal getAnnualizedRRInSingleWeek() {
        return annualizedRRInSingleWeek;
    }

    public void setAnnualizedRRInSingleWeek(BigDecimal annualizedRRInSingleWeek) {
        this.annualizedRRInSingleWeek = annualizedRRInSingleWeek;
    }

    public String getFundSubType() {
        return fundSubType;
    }

    public void setFundSubType(String fundSubType) {
        this.fundSubType = fundSubType;
    }

    public String getProfittype() {
        return profittype;
    }

    public void setProfittype(String profittype) {
        this.profittype = profittype;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public String getChiNameAbbr() {
        return chiNameAbbr;
    }

    public void setChiNameAbbr(String chiNameAbbr) {
        this.chiNameAbbr = chiNameAbbr;
    }

    public String getSecuCode() {
        return secuCode;
    }

    public void setSecuCode(String secuCode) {
        this.secuCode = secuCode;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public BigDecimal getrRInSingleMonth() {
        return rRInSingleMonth;
    }

    public void setrRInSingleMonth(BigDecimal rRInSingleMonth) {
        this.rRInSingleMonth = rRInSingleMonth;
    }

    /**
     * Empty constructor for callers that fill fields through setters; every field stays null until
     * then.
     */
    public CompareFundBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chiNameAbbr);
        dest.writeString(this.secuCode);
        // fundSubType is written before fundType, unlike their declaration order; the constructor
        // reads them in the same swapped order, so the pair stays aligned, and any change must
        // touch both sides.
        dest.writeString(this.fundSubType);
        dest.writeString(this.fundType);
        // BigDecimal has no dedicated Parcel method, so it goes through Java serialization;
        // readSerializable returns a Serializable that the constructor casts back to BigDecimal.
        dest.writeSerializable(this.rRInSingleMonth);
        dest.writeSerializable(this.annualizedRRInSingleWeek);
        dest.writeString(this.recommendReason);
        dest.writeString(this.profittype);
    }

    protected CompareFundBean(Parcel in) {
        // Reads mirror writeToParcel one for one; a mismatch in order or type would shift every
        // later value into the wrong field.
        this.chiNameAbbr = in.readString();
        this.secuCode = in.readString();
        this.fundSubType=in.readString();
        this.fundType = in.readString();
        this.rRInSingleMonth = (BigDecimal) in.readSerializable();
        this.annualizedRRInSingleWeek=((BigDecimal)in.readSerializable());
        this.recommendReason=in.readString();
        this.profittype = in.readString();
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<CompareFundBean> CREATOR = new Creator<CompareFundBean>() {
        @Override
        public CompareFundBean createFromParcel(Parcel source) {
            return new CompareFundBean(source);
        }

        @Override
        public CompareFundBean[] newArray(int size) {
            return new CompareFundBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if(o instanceof CompareFundBean){
            // Equal when name abbreviation, code, type and sub-type all match. The two return
            // figures, recommendReason and profittype are ignored. A null field matches only
            // a null field.
            if(TextUtils.equals(chiNameAbbr, ((CompareFundBean) o).chiNameAbbr)
                &&TextUtils.equals(secuCode, ((CompareFundBean) o).secuCode)
                    &&TextUtils.equals(fundType, ((CompareFundBean) o).fundType)
                    &&TextUtils.equals(fundSubType, ((CompareFundBean) o).fundSubType)){
                return true;
            }
        }
        // Any object that fails the check above, including one that is not a CompareFundBean, goes
        // to CheckBean's equals.
        return super.equals(o);
    }
}
