/*
 * Describes one fund offered for recharge: its code, name, latest weekly yield and arrival day,
 * plus selection and grading markers. The markers isSelect and structuredflag are strings, not
 * booleans, so their meaning lies in the exact text received. The class is Parcelable, and its
 * parcel order differs from the order in which the fields are declared; only writeToParcel and the
 * Parcel constructor define it.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class RechargeFundBean implements Parcelable {

    /**
     * Stored as a string, so a check on it must compare against the exact text received instead of
     * treating it as true or false.
     */
    private String structuredflag;//是否是分级
    private String sublevelprodcode;//所属母基代码
    private String isSelect;
    /**
     * BigDecimal keeps the yield's decimal digits as received instead of rounding them into a
     * double.
     */
    private BigDecimal latestweeklyyield;
    private String prodcode;// 基金代码
    private String prodname;// 基金简称
    private String toAccountDay;

    public String getStructuredflag() {
        return structuredflag;
    }

    public void setStructuredflag(String structuredflag) {
        this.structuredflag = structuredflag;
    }

    public String getSublevelprodcode() {
        return sublevelprodcode;
    }

    public void setSublevelprodcode(String sublevelprodcode) {
        this.sublevelprodcode = sublevelprodcode;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public BigDecimal getLatestweeklyyield() {
        return latestweeklyyield;
    }

    public void setLatestweeklyyield(BigDecimal latestweeklyyield) {
        this.latestweeklyyield = latestweeklyyield;
    }

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public String getProdname() {
        return prodname;
    }

    public void setProdname(String prodname) {
        this.prodname = prodname;
    }

    public String getToAccountDay() {
        return toAccountDay;
    }

    public void setToAccountDay(String toAccountDay) {
        this.toAccountDay = toAccountDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes isSelect, the yield, the code, the name, the arrival day, structuredflag and
     * sublevelprodcode, in that order. The Parcel constructor reads the same sequence, so change
     * both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isSelect);
        dest.writeSerializable(this.latestweeklyyield);
        dest.writeString(this.prodcode);
        dest.writeString(this.prodname);
        dest.writeString(this.toAccountDay);
        dest.writeString(this.structuredflag);
        dest.writeString(this.sublevelprodcode);
    }

    public RechargeFundBean() {
    }

    /**
     * If this read order ever differs from the write order, the BigDecimal cast on the second read
     * can throw ClassCastException and the later strings shift into the wrong fields.
     */
    protected RechargeFundBean(Parcel in) {
        this.isSelect = in.readString();
        this.latestweeklyyield = (BigDecimal) in.readSerializable();
        this.prodcode = in.readString();
        this.prodname = in.readString();
        this.toAccountDay = in.readString();
        this.structuredflag = in.readString();
        this.sublevelprodcode = in.readString();
    }

    /**
     * Android finds this public static field by name when it rebuilds the bean from a Parcel, for
     * example from Intent extras.
     */
    public static final Parcelable.Creator<RechargeFundBean> CREATOR = new Parcelable.Creator<RechargeFundBean>() {
        @Override
        public RechargeFundBean createFromParcel(Parcel source) {
            return new RechargeFundBean(source);
        }

        @Override
        public RechargeFundBean[] newArray(int size) {
            return new RechargeFundBean[size];
        }
    };
}
