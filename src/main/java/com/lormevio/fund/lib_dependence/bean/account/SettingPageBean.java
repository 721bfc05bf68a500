/*
 * Holds the values shown on a settings page for one client and lets them travel through an Android
 * Parcel. The fifteen fields are set and read through plain accessors. writeToParcel flattens them
 * in one fixed sequence, and the Parcel constructor, called from CREATOR, reads them back in that
 * same sequence. Strings go as strings, the four booleans as single bytes and the card count as an
 * int.
 */
package com.lormevio.fund.lib_dependence.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingPageBean implements Parcelable {
    private String clientBackCapital;
    private String clientName;
    private String clientid;
    private String devidendType;
    private String email;
    private String iconpath;
    private boolean isnameauth;
    private boolean isopenaccount;
    private boolean isreg;
    private boolean issettradepass;
    private String mobilePhone;
    private String riskLevel;
    /**
     * This is a primitive int, so it is 0 until set, and a negative value passed to the setter is
     * kept; nothing here bounds it.
     */
    private int totalBanlkCard;
    private String certificateno;
    private String certificatetype;

    public String getClientBackCapital() {
        return clientBackCapital;
    }

    public void setClientBackCapital(String clientBackCapital) {
        this.clientBackCapital = clientBackCapital;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getDevidendType() {
        return devidendType;
    }

    public void setDevidendType(String devidendType) {
        this.devidendType = devidendType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIconpath() {
        return iconpath;
    }

    public void setIconpath(String iconpath) {
        this.iconpath = iconpath;
    }

    public boolean isIsnameauth() {
        return isnameauth;
    }

    public void setIsnameauth(boolean isnameauth) {
        this.isnameauth = isnameauth;
    }

    public boolean isIsopenaccount() {
        return isopenaccount;
    }

    public void setIsopenaccount(boolean isopenaccount) {
        this.isopenaccount = isopenaccount;
    }

    public boolean isIsreg() {
        return isreg;
    }

    public void setIsreg(boolean isreg) {
        this.isreg = isreg;
    }

    public boolean isIssettradepass() {
        return issettradepass;
    }

    public void setIssettradepass(boolean issettradepass) {
        this.issettradepass = issettradepass;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public int getTotalBanlkCard() {
        return totalBanlkCard;
    }

    public void setTotalBanlkCard(int totalBanlkCard) {
        this.totalBanlkCard = totalBanlkCard;
    }

    public String getCertificateno() {
        return certificateno;
    }

    public void setCertificateno(String certificateno) {
        this.certificateno = certificateno;
    }

    public String getCertificatetype() {
        return certificatetype;
    }

    public void setCertificatetype(String certificatetype) {
        this.certificatetype = certificatetype;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout, and the constructor reads it by position. Any field
        // added later must be written and read at the same place in both methods, or the following
        // values shift, for example a string being read where a byte was written.
        dest.writeString(this.clientBackCapital);
        dest.writeString(this.clientName);
        dest.writeString(this.clientid);
        dest.writeString(this.devidendType);
        dest.writeString(this.email);
        dest.writeString(this.iconpath);
        // Each boolean is encoded as one byte, 1 for true and 0 for false, matching the readByte
        // check in the constructor.
        dest.writeByte(this.isnameauth ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isopenaccount ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isreg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.issettradepass ? (byte) 1 : (byte) 0);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.riskLevel);
        // The int sits between two strings, and readInt at the same position restores it exactly.
        dest.writeInt(this.totalBanlkCard);
        dest.writeString(this.certificateno);
        dest.writeString(this.certificatetype);
    }

    /**
     * The empty constructor leaves the Strings null, the booleans false and the count 0.
     */
    public SettingPageBean() {
    }

    protected SettingPageBean(Parcel in) {
        this.clientBackCapital = in.readString();
        this.clientName = in.readString();
        this.clientid = in.readString();
        this.devidendType = in.readString();
        this.email = in.readString();
        this.iconpath = in.readString();
        // Any non-zero byte reads as true, so 1 gives true and 0 gives false, which reverses the
        // encoding in writeToParcel.
        this.isnameauth = in.readByte() != 0;
        this.isopenaccount = in.readByte() != 0;
        this.isreg = in.readByte() != 0;
        this.issettradepass = in.readByte() != 0;
        this.mobilePhone = in.readString();
        this.riskLevel = in.readString();
        this.totalBanlkCard = in.readInt();
        this.certificateno = in.readString();
        this.certificatetype = in.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR when rebuilding the object, so it must
     * stay public static final under that name.
     */
    public static final Creator<SettingPageBean> CREATOR = new Creator<SettingPageBean>() {
        @Override
        public SettingPageBean createFromParcel(Parcel source) {
            return new SettingPageBean(source);
        }

        @Override
        public SettingPageBean[] newArray(int size) {
            // Only allocates the array; its slots are null until the caller fills them.
            return new SettingPageBean[size];
        }
    };
}
