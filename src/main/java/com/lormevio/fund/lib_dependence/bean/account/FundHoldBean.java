/*
 * Carries the figures for one fund holding and lets that object be flattened into an Android
 * Parcel and rebuilt from one. Values go in and out through plain getters and setters.
 * writeToParcel writes all nineteen fields in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. Strings use
 * writeString/readString, and each BigDecimal goes through Java serialization with
 * writeSerializable/readSerializable and a cast, so null values of either kind survive the round
 * trip.
 */
package com.lormevio.fund.lib_dependence.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class FundHoldBean implements Parcelable {
    private String autoinvestmentflag;
    /**
     * dailyearning and dailyearningX are separate fields that are written and read independently;
     * nothing here links one to the other or derives one from the other.
     */
    private BigDecimal dailyearning;
    private String earningdate;
    private String earningdatelatest;
    private BigDecimal fundasset;
    private String prodcode;
    private String productname;
    private BigDecimal availablevol;
    private String bonustype;
    private BigDecimal currentvol;
    private BigDecimal dailyearningX;
    /**
     * Unlike the other numeric-looking values, dailygrowthrate is a String, so it is parcelled
     * with writeString and any formatting in it is kept as is.
     */
    private String dailygrowthrate;
    private BigDecimal dilutionearning;
    private String dividentdate;
    private String monetaryfundflag;
    private BigDecimal nav;
    private String navdate;
    private BigDecimal undistributamount;
    private String xrtype;

    public String getXrtype() {
        return xrtype;
    }

    public void setXrtype(String xrtype) {
        this.xrtype = xrtype;
    }

    public String getAutoinvestmentflag() {
        return autoinvestmentflag;
    }

    public void setAutoinvestmentflag(String autoinvestmentflag) {
        this.autoinvestmentflag = autoinvestmentflag;
    }

    public BigDecimal getDailyearning() {
        return dailyearning;
    }

    public void setDailyearning(BigDecimal dailyearning) {
        this.dailyearning = dailyearning;
    }

    public String getEarningdate() {
        return earningdate;
    }

    public void setEarningdate(String earningdate) {
        this.earningdate = earningdate;
    }

    public BigDecimal getFundasset() {
        return fundasset;
    }

    public void setFundasset(BigDecimal fundasset) {
        this.fundasset = fundasset;
    }

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public String getEarningdatelatest() {
        return earningdatelatest;
    }

    public void setEarningdatelatest(String earningdatelatest) {
        this.earningdatelatest = earningdatelatest;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public BigDecimal getAvailablevol() {
        return availablevol;
    }

    public void setAvailablevol(BigDecimal availablevol) {
        this.availablevol = availablevol;
    }

    public String getBonustype() {
        return bonustype;
    }

    public void setBonustype(String bonustype) {
        this.bonustype = bonustype;
    }

    public BigDecimal getCurrentvol() {
        return currentvol;
    }

    public void setCurrentvol(BigDecimal currentvol) {
        this.currentvol = currentvol;
    }

    public BigDecimal getDailyearningX() {
        return dailyearningX;
    }

    public void setDailyearningX(BigDecimal dailyearningX) {
        this.dailyearningX = dailyearningX;
    }

    public String getDailygrowthrate() {
        return dailygrowthrate;
    }

    public void setDailygrowthrate(String dailygrowthrate) {
        this.dailygrowthrate = dailygrowthrate;
    }

    public BigDecimal getDilutionearning() {
        return dilutionearning;
    }

    public void setDilutionearning(BigDecimal dilutionearning) {
        this.dilutionearning = dilutionearning;
    }

    public String getDividentdate() {
        return dividentdate;
    }

    public void setDividentdate(String dividentdate) {
        this.dividentdate = dividentdate;
    }

    public String getMonetaryfundflag() {
        return monetaryfundflag;
    }

    public void setMonetaryfundflag(String monetaryfundflag) {
        this.monetaryfundflag = monetaryfundflag;
    }

    public BigDecimal getNav() {
        return nav;
    }

    public void setNav(BigDecimal nav) {
        this.nav = nav;
    }

    public String getNavdate() {
        return navdate;
    }

    public void setNavdate(String navdate) {
        this.navdate = navdate;
    }

    public BigDecimal getUndistributamount() {
        return undistributamount;
    }

    public void setUndistributamount(BigDecimal undistributamount) {
        this.undistributamount = undistributamount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only content flag
        // Parcelable defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. The constructor below reads by position, so
        // adding, removing or reordering a field must be done at the same position in both places.
        // Otherwise each later read picks up another field's data, and a BigDecimal cast can throw
        // ClassCastException.
        dest.writeString(this.autoinvestmentflag);
        // Java serialization keeps a BigDecimal's scale, so 1.50 written here comes back as 1.50
        // rather than 1.5, and equals on the copy still holds.
        dest.writeSerializable(this.dailyearning);
        dest.writeString(this.earningdate);
        dest.writeString(this.earningdatelatest);
        dest.writeSerializable(this.fundasset);
        dest.writeString(this.prodcode);
        dest.writeString(this.productname);
        dest.writeSerializable(this.availablevol);
        dest.writeString(this.bonustype);
        dest.writeSerializable(this.currentvol);
        dest.writeSerializable(this.dailyearningX);
        dest.writeString(this.dailygrowthrate);
        dest.writeSerializable(this.dilutionearning);
        dest.writeString(this.dividentdate);
        dest.writeString(this.monetaryfundflag);
        dest.writeSerializable(this.nav);
        dest.writeString(this.navdate);
        dest.writeSerializable(this.undistributamount);
        // xrtype is written last even though its accessors come first in the class; the Parcel
        // position, not the declaration order, is what must stay in step.
        dest.writeString(this.xrtype);
    }

    /**
     * The no-argument constructor leaves every field null, which is what readers see for anything
     * never set.
     */
    public FundHoldBean() {
    }

    /**
     * Reached through CREATOR during unparcelling; it assumes the Parcel is positioned at the
     * start of data written by writeToParcel.
     */
    protected FundHoldBean(Parcel in) {
        this.autoinvestmentflag = in.readString();
        // readSerializable returns Object, so the cast is needed. A null written for this field
        // reads back as null, and the cast passes it through.
        this.dailyearning = (BigDecimal) in.readSerializable();
        this.earningdate = in.readString();
        this.earningdatelatest = in.readString();
        this.fundasset = (BigDecimal) in.readSerializable();
        this.prodcode = in.readString();
        this.productname = in.readString();
        this.availablevol = (BigDecimal) in.readSerializable();
        this.bonustype = in.readString();
        this.currentvol = (BigDecimal) in.readSerializable();
        this.dailyearningX = (BigDecimal) in.readSerializable();
        this.dailygrowthrate = in.readString();
        this.dilutionearning = (BigDecimal) in.readSerializable();
        this.dividentdate = in.readString();
        this.monetaryfundflag = in.readString();
        this.nav = (BigDecimal) in.readSerializable();
        this.navdate = in.readString();
        this.undistributamount = (BigDecimal) in.readSerializable();
        this.xrtype = in.readString();
    }

    /**
     * Android locates this field by reflection under the exact name CREATOR, so it must stay
     * public, static and named as is for the object to be rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<FundHoldBean> CREATOR = new Parcelable.Creator<FundHoldBean>() {
        @Override
        public FundHoldBean createFromParcel(Parcel source) {
            return new FundHoldBean(source);
        }

        @Override
        public FundHoldBean[] newArray(int size) {
            // Only allocates the array; every slot starts null and is filled by the caller.
            return new FundHoldBean[size];
        }
    };
}
