/*
 * Holds one related fund: title, risk level and its code, main type, product code, name and type,
 * profit and reasons. It implements Parcelable so Android can pass it between components. The
 * twelve fields leave through writeToParcel and come back through the protected Parcel
 * constructor, which CREATOR calls. Both methods walk the same fixed sequence, and nothing else
 * connects the fields.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class RelativeFundBean implements Parcelable{
    private String fundtitle;
    private String risklevel;
    private String levelcode;
    private String maintype;
    private String maintypecode;
    private String prodcode;
    private String productname;
    private String producttype;
    private String producttypecode;
    /**
     * Profit is numeric while profittype is text; the bean keeps the two side by side without
     * relating them.
     */
    private BigDecimal profit;
    private String profittype;
    private String recommendreasons;


    public String getRisklevel() {
        return risklevel;
    }

    public void setRisklevel(String risklevel) {
        this.risklevel = risklevel;
    }

    public String getFundtitle() {
        return fundtitle;
    }

    public void setFundtitle(String fundtitle) {
        this.fundtitle = fundtitle;
    }

    public String getLevelcode() {
        return levelcode;
    }

    public void setLevelcode(String levelcode) {
        this.levelcode = levelcode;
    }

    public String getMaintype() {
        return maintype;
    }

    public void setMaintype(String maintype) {
        this.maintype = maintype;
    }

    public String getMaintypecode() {
        return maintypecode;
    }

    public void setMaintypecode(String maintypecode) {
        this.maintypecode = maintypecode;
    }

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProducttype() {
        return producttype;
    }

    public void setProducttype(String producttype) {
        this.producttype = producttype;
    }

    public String getProducttypecode() {
        return producttypecode;
    }

    public void setProducttypecode(String producttypecode) {
        this.producttypecode = producttypecode;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    public String getProfittype() {
        return profittype;
    }

    public void setProfittype(String profittype) {
        this.profittype = profittype;
    }

    public String getRecommendreasons() {
        return recommendreasons;
    }

    public void setRecommendreasons(String recommendreasons) {
        this.recommendreasons = recommendreasons;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor one for one: eleven strings
        // with the serializable profit in ninth place.
        dest.writeString(this.fundtitle);
        dest.writeString(this.levelcode);
        dest.writeString(this.maintype);
        dest.writeString(this.maintypecode);
        dest.writeString(this.prodcode);
        dest.writeString(this.productname);
        dest.writeString(this.producttype);
        dest.writeString(this.producttypecode);
        // Parcel has no dedicated BigDecimal writer, so the value goes in as a Serializable and is
        // cast back on read.
        dest.writeSerializable(this.profit);
        dest.writeString(this.profittype);
        dest.writeString(this.recommendreasons);
        // risklevel is declared second but written last, and the constructor also reads it last.
        // The sequence therefore follows these two methods, not the field declarations.
        dest.writeString(this.risklevel);
     }

    /**
     * This public no-argument constructor serves setter-based construction; the Parcel constructor
     * is protected and reached through CREATOR.
     */
    public RelativeFundBean() {
    }

    /**
     * Each readString takes the next slot in sequence, so only the position of a read, not the
     * field name, decides which value lands where.
     */
    protected RelativeFundBean(Parcel in) {
        this.fundtitle = in.readString();
        this.levelcode = in.readString();
        this.maintype = in.readString();
        this.maintypecode = in.readString();
        this.prodcode = in.readString();
        this.productname = in.readString();
        this.producttype = in.readString();
        this.producttypecode = in.readString();
        // This read must sit at the same position as writeSerializable. If the two orders drift,
        // readSerializable meets string data and unparceling fails.
        this.profit = (BigDecimal) in.readSerializable();
        this.profittype = in.readString();
        this.recommendreasons = in.readString();
        this.risklevel = in.readString();
     }

    /**
     * Android requires this public static Creator and looks it up by name when rebuilding the
     * class from a Parcel.
     */
    public static final Parcelable.Creator<RelativeFundBean> CREATOR = new Parcelable.Creator<RelativeFundBean>() {
        @Override
        public RelativeFundBean createFromParcel(Parcel source) {
            return new RelativeFundBean(source);
        }

        @Override
        public RelativeFundBean[] newArray(int size) {
            // Allocates an array of nulls of the requested size for typed array unparceling.
            return new RelativeFundBean[size];
        }
    };
}
