/*
 * Describes one fund in a self-chosen list: names and codes, net values, growth rates, estimated
 * value and range, daily profit, labels and flags. It is Parcelable, but writeToParcel and the
 * Parcel constructor carry only fundname, prodcode and ownflag. A copy rebuilt through CREATOR
 * therefore has those three fields set and every other field at its Java default. equals and
 * hashCode base identity on prodcode and fundname when both are non-null, and otherwise fall back
 * to Object identity.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class SelfChooseFundBean implements Parcelable {
    /**
     * This is a primitive boolean, so it is false unless set.
     */
    private boolean allowbuy;
    /**
     * estimateddate and enddate are long values that stay 0 until set; nothing here converts them
     * to Date.
     */
    private long estimateddate;
    private BigDecimal estimatedrange;
    private String clientid;

    private BigDecimal discountratio;

    public void setAllowbuy(boolean allowbuy) {
        this.allowbuy = allowbuy;
    }

    public boolean isAllowbuy() {
        return allowbuy;
    }


    public BigDecimal  getEstimatedrange() {
        return estimatedrange;
    }

    public void setEstimatedrange(BigDecimal estimatedrange) {
        this.estimatedrange = estimatedrange;
    }

    public BigDecimal getEstimatedvalue() {
        return estimatedvalue;
    }

    public void setEstimatedvalue(BigDecimal  estimatedvalue) {
        this.estimatedvalue = estimatedvalue;
    }

    /**
     * This field is declared after the accessors that use it, which Java allows because fields are
     * visible throughout the class body.
     */
    private BigDecimal estimatedvalue;
    /**
     * accumulatedunitnv and nv are Strings while unitnv is a BigDecimal, so doing arithmetic with
     * the net values needs different handling for each.
     */
    private String accumulatedunitnv;
    private long enddate;
    private String fundtype;
    private BigDecimal nvdailygrowthrate;


    /**
     * The setter stores the caller's list reference as given, so later changes to that list show
     * through getLabels.
     */
    private List<String> labels;
    private String id;
    private String ownflag;
    private BigDecimal dailyprofit;
    private  BigDecimal latestweeklyyield;

    public BigDecimal getDiscountratio() {
        return discountratio;
    }

    public void setDiscountratio(BigDecimal discountratio) {
        this.discountratio = discountratio;
    }

    public long getEnddate() {
        return enddate;
    }

    public void setEnddate(long enddate) {
        this.enddate = enddate;
    }


    public BigDecimal getDailyprofit() {
        return dailyprofit;
    }

    public String getFundname() {
        return fundname;
    }

    public void setFundname(String fundname) {
        this.fundname = fundname;
    }

    public String getFundtype() {
        return fundtype;
    }

    public void setFundtype(String fundtype) {
        this.fundtype = fundtype;
    }

    public void setDailyprofit(BigDecimal dailyprofit) {
        this.dailyprofit = dailyprofit;
    }

    public long  getEstimateddate() {
        return estimateddate;
    }

    public void setEstimateddate(long  estimateddate) {
        this.estimateddate = estimateddate;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BigDecimal getLatestweeklyyield() {
        return latestweeklyyield;
    }

    public void setLatestweeklyyield(BigDecimal latestweeklyyield) {
        this.latestweeklyyield = latestweeklyyield;
    }


    public String getOwnflag() {
        return ownflag;
    }

    public void setOwnflag(String ownflag) {
        this.ownflag = ownflag;
    }

    private String fundname;
    private String infopubldate;
    private String infosource;
    /**
     * innercode, involveddays and ordervalue are ints that default to 0, so a value of 0 cannot be
     * told apart from never set.
     */
    private int innercode;
    private int involveddays;
    private String jsid;
    private BigDecimal nvweeklygrowthrate;
    private String nv;
    private int ordervalue;
    private String prodcode;
    private BigDecimal unitnv;

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    /**
     * This is kept as raw text; nothing here parses it.
     */
    private String xgrq;

    public String getAccumulatedunitnv() {
        return accumulatedunitnv;
    }

    public void setAccumulatedunitnv(String accumulatedunitnv) {
        this.accumulatedunitnv = accumulatedunitnv;
    }

    public String getInfopubldate() {
        return infopubldate;
    }

    public void setInfopubldate(String infopubldate) {
        this.infopubldate = infopubldate;
    }

    public String getInfosource() {
        return infosource;
    }

    public void setInfosource(String infosource) {
        this.infosource = infosource;
    }

    public int getInnercode() {
        return innercode;
    }

    public void setInnercode(int innercode) {
        this.innercode = innercode;
    }

    public int getInvolveddays() {
        return involveddays;
    }

    public void setInvolveddays(int involveddays) {
        this.involveddays = involveddays;
    }

    public String getJsid() {
        return jsid;
    }

    public void setJsid(String jsid) {
        this.jsid = jsid;
    }

    public String getNv() {
        return nv;
    }

    public void setNv(String nv) {
        this.nv = nv;
    }

    public BigDecimal getNvdailygrowthrate() {
        return nvdailygrowthrate;
    }

    public void setNvdailygrowthrate(BigDecimal nvdailygrowthrate) {
        this.nvdailygrowthrate = nvdailygrowthrate;
    }

    public BigDecimal getNvweeklygrowthrate() {
        return nvweeklygrowthrate;
    }

    public void setNvweeklygrowthrate(BigDecimal nvweeklygrowthrate) {
        this.nvweeklygrowthrate = nvweeklygrowthrate;
    }

    public int getOrdervalue() {
        return ordervalue;
    }

    public void setOrdervalue(int ordervalue) {
        this.ordervalue = ordervalue;
    }

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public BigDecimal getUnitnv() {
        return unitnv;
    }

    public void setUnitnv(BigDecimal unitnv) {
        this.unitnv = unitnv;
    }

    public String getXgrq() {
        return xgrq;
    }

    public void setXgrq(String xgrq) {
        this.xgrq = xgrq;
    }



    /**
     * This is the only constructor, so the class has no no-argument one. It reads the three
     * strings in the order writeToParcel writes them: fundname, prodcode, ownflag.
     */
    protected SelfChooseFundBean(Parcel in) {
        this.fundname = in.readString();
        this.prodcode = in.readString();
        this.ownflag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parceling another field needs a matching read at the same position in the constructor,
        // or later reads shift.
        dest.writeString(this.fundname);
        dest.writeString(this.prodcode);
        dest.writeString(this.ownflag);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }





    /**
     * Android looks up this public static Creator by name to rebuild instances.
     */
    public static final Creator<SelfChooseFundBean> CREATOR = new Creator<SelfChooseFundBean>() {
        @Override
        public SelfChooseFundBean createFromParcel(Parcel source) {
            return new SelfChooseFundBean(source);
        }

        @Override
        public SelfChooseFundBean[] newArray(int size) {
            return new SelfChooseFundBean[size];
        }
    };


    @Override
    public boolean equals(Object obj) {
        // Two beans are equal by value only when this bean has non-null prodcode and fundname and
        // both match obj's. For example, two beans with prodcode 1 and fundname A are equal even
        // if their other fields differ.
        if (obj instanceof SelfChooseFundBean && prodcode != null && fundname != null &&
                prodcode.equals(((SelfChooseFundBean) obj).prodcode) && fundname.equals(((SelfChooseFundBean) obj).fundname))
            return true;
        // This falls back to Object identity, so a bean with a null prodcode or fundname equals
        // only itself.
        return super.equals(obj);

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal beans hash alike. With prodcode "a" (hash
        // 97) and fundname "b" (hash 98), the result is 31 * 97 + 98 = 3105; int overflow on long
        // strings wraps.
        if (prodcode != null && fundname != null)
            return 31 * prodcode.hashCode() + fundname.hashCode();
        // Returns the identity hash when either field is null, matching the identity fallback in
        // equals.
        return super.hashCode();
    }

}
