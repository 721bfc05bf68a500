/*
 * Describes a conversion target fund by its code, name, type and type name, all strings, and makes
 * it Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor are a matched pair. Because a Parcel holds values without names, the field order
 * prodCode, prodName, prodType, prodTypeName must be the same in both.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fund a holding can be converted into, with its type.
 */
public class ConvertFundItem implements Parcelable {

    private String prodCode;
    private String prodName;
    private String prodType;
    private String prodTypeName;

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public String getProdTypeName() {
        return prodTypeName;
    }

    public void setProdTypeName(String prodTypeName) {
        this.prodTypeName = prodTypeName;
    }

    public ConvertFundItem() {
    }

    /**
     * Returns 0 because the bean holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.prodCode);
        dest.writeString(this.prodName);
        dest.writeString(this.prodType);
        dest.writeString(this.prodTypeName);
    }

    /**
     * Adding a field means adding a write and a read at the same position in both methods; a
     * mismatch shifts every later string into the wrong field.
     */
    protected ConvertFundItem(Parcel in) {
        this.prodCode = in.readString();
        this.prodName = in.readString();
        this.prodType = in.readString();
        this.prodTypeName = in.readString();
    }

    public static final Creator<ConvertFundItem> CREATOR = new Creator<ConvertFundItem>() {
        @Override
        public ConvertFundItem createFromParcel(Parcel source) {
            return new ConvertFundItem(source);
        }

        @Override
        public ConvertFundItem[] newArray(int size) {
            return new ConvertFundItem[size];
        }
    };
}
