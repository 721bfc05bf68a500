/*
 * Holds a province name and its list of cities, and lets both be passed between Android components
 * as a Parcel. A Parcel is a flat stream with no field names, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order: name first, then the city list.
 * CityBean follows the same rule for its single name.
 */
package com.lormevio.fund.lib_dependence.bean.bank;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A province with its cities.
 */
public class ProvinceBean implements Parcelable {

    private String name;
    private List<CityBean> cities;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    public void setCities(List<CityBean> cities) {
        this.cities = cities;
    }

    public ProvinceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The list is written with its length ahead of the cities, each flattened by
        // CityBean.writeToParcel, and the Parcel constructor reads it back through
        // CityBean.CREATOR.
        dest.writeTypedList(this.cities);
    }

    protected ProvinceBean(Parcel in) {
        this.name = in.readString();
        this.cities = in.createTypedArrayList(CityBean.CREATOR);
    }

    /**
     * Android looks up this public static field by name to rebuild a ProvinceBean, so its name and
     * type must stay as they are.
     */
    public static final Creator<ProvinceBean> CREATOR = new Creator<ProvinceBean>() {
        @Override
        public ProvinceBean createFromParcel(Parcel source) {
            return new ProvinceBean(source);
        }

        @Override
        public ProvinceBean[] newArray(int size) {
            return new ProvinceBean[size];
        }
    };

    public static class CityBean implements Parcelable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public CityBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
        }

        protected CityBean(Parcel in) {
            this.name = in.readString();
        }

        public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
            @Override
            public CityBean createFromParcel(Parcel source) {
                return new CityBean(source);
            }

            @Override
            public CityBean[] newArray(int size) {
                return new CityBean[size];
            }
        };
    }
}
