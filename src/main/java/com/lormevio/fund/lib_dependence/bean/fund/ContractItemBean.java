/*
 * Carries a contract document's name and url, and flattens them into a Parcel so the pair can be
 * handed between Android components.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An electronic contract document.
 */
public class ContractItemBean implements Parcelable {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ContractItemBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name and then url; the Parcel constructor must read in this same order, or the
        // two strings come back swapped.
        dest.writeString(this.name);
        dest.writeString(this.url);
    }

    protected ContractItemBean(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild the bean and to allocate arrays
     * of it.
     */
    public static final Creator<ContractItemBean> CREATOR = new Creator<ContractItemBean>() {
        @Override
        public ContractItemBean createFromParcel(Parcel source) {
            return new ContractItemBean(source);
        }

        @Override
        public ContractItemBean[] newArray(int size) {
            return new ContractItemBean[size];
        }
    };
}
