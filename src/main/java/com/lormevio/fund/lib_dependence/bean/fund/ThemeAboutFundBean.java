/*
 * Carries a theme name, theme id and yield rate and passes them between Android components as a
 * Parcelable, writing and reading the fields in one fixed order.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ThemeAboutFundBean implements Parcelable {
    /**
     * 主题名称
     */
    private String theme;
    /**
     * 主题id
     */
    private String themeId;
    /**
     * 收益率
     */
    private BigDecimal yieldRate;

    /**
     * Leaves all three fields null until they are set.
     */
    public ThemeAboutFundBean() {
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public BigDecimal getYieldRate() {
        return yieldRate;
    }

    public void setYieldRate(BigDecimal yieldRate) {
        this.yieldRate = yieldRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.theme);
        dest.writeString(this.themeId);
        // The BigDecimal goes through Java serialization rather than writeString, so the Parcel
        // constructor must read it back with readSerializable at this same position.
        dest.writeSerializable(this.yieldRate);
    }

    protected ThemeAboutFundBean(Parcel in) {
        this.theme = in.readString();
        this.themeId = in.readString();
        // The cast holds only because writeToParcel stored a BigDecimal at this position.
        this.yieldRate = (BigDecimal) in.readSerializable();
    }

    public static final Parcelable.Creator<ThemeAboutFundBean> CREATOR = new Parcelable.Creator<ThemeAboutFundBean>() {
        @Override
        public ThemeAboutFundBean createFromParcel(Parcel source) {
            return new ThemeAboutFundBean(source);
        }

        @Override
        public ThemeAboutFundBean[] newArray(int size) {
            return new ThemeAboutFundBean[size];
        }
    };
}
