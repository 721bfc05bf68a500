/*
 * Holds one picture link and carries it between Android components as a Parcelable. writeToParcel
 * writes the url, the Parcel constructor reads it back, and the platform rebuilds instances
 * through CREATOR.
 */
package com.lormevio.fund.lib_dependence.bean.information;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of an information page.
 */
public class InfoImageBean implements Parcelable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public InfoImageBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The url is the only value written, so the Parcel constructor reads exactly one string.
        // Any field added later must be written and read in the same order on both sides.
        dest.writeString(this.url);
    }

    protected InfoImageBean(Parcel in) {
        this.url = in.readString();
    }

    public static final Creator<InfoImageBean> CREATOR = new Creator<InfoImageBean>() {
        @Override
        public InfoImageBean createFromParcel(Parcel source) {
            return new InfoImageBean(source);
        }

        @Override
        public InfoImageBean[] newArray(int size) {
            return new InfoImageBean[size];
        }
    };
}
