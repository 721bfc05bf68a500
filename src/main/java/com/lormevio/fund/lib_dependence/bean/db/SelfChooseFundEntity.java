/*
 * Self-chosen fund entry that extends CheckBean and implements Parcelable, so it can travel inside
 * an Android Parcel. writeToParcel and the Parcel constructor handle the five fields in one shared
 * order, and CREATOR rebuilds instances through that constructor. Equality rests on prodcode
 * alone.
 */
package com.lormevio.fund.lib_dependence.bean.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevio.fund.lib_dependence.base.bean.CheckBean;

public class SelfChooseFundEntity extends CheckBean implements Parcelable {

    private Long id;
    private long ordervalue;
    private String prodcode;
    private String fundName;
    private String ownFlag;

    public SelfChooseFundEntity(Long id, long ordervalue, String prodcode, String fundName, String ownFlag) {
        this.id = id;
        this.ordervalue = ordervalue;
        this.prodcode = prodcode;
        this.fundName = fundName;
        this.ownFlag = ownFlag;
    }

    public SelfChooseFundEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getOrdervalue() {
        return ordervalue;
    }

    public void setOrdervalue(long ordervalue) {
        this.ordervalue = ordervalue;
    }

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getOwnFlag() {
        return ownFlag;
    }

    public void setOwnFlag(String ownFlag) {
        this.ownFlag = ownFlag;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof SelfChooseFundEntity){
            // Matches on prodcode only: two entries with the same prodcode but a different id,
            // ordervalue or name compare equal; otherwise CheckBean's equals decides.
            if(prodcode.equals(((SelfChooseFundEntity) o).prodcode)){
                return true;
            }
        }
        return super.equals(o);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id survives the round trip. The order
        // of these five writes is the wire format and must match the reads in the Parcel
        // constructor.
        dest.writeValue(this.id);
        dest.writeLong(this.ordervalue);
        dest.writeString(this.prodcode);
        dest.writeString(this.fundName);
        dest.writeString(this.ownFlag);
    }

    protected SelfChooseFundEntity(Parcel in) {
        // Reads in exactly the order written; reordering either side would put each value into the
        // wrong field.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.ordervalue = in.readLong();
        this.prodcode = in.readString();
        this.fundName = in.readString();
        this.ownFlag = in.readString();
    }

    /**
     * Android needs a public static field named CREATOR to unparcel this type; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<SelfChooseFundEntity> CREATOR = new Creator<SelfChooseFundEntity>() {
        @Override
        public SelfChooseFundEntity createFromParcel(Parcel source) {
            return new SelfChooseFundEntity(source);
        }

        @Override
        public SelfChooseFundEntity[] newArray(int size) {
            return new SelfChooseFundEntity[size];
        }
    };
}
