/*
 * Holds one fund manager's profile and return figures and lets them cross Android Parcel
 * boundaries. The getters and setters are plain assignments with no derivation between the numeric
 * fields and their "Str" display forms. writeToParcel writes all eleven fields: strings with
 * writeString, the int with writeInt and the two BigDecimals with writeSerializable. The protected
 * Parcel constructor reads them back slot for slot, and CREATOR hands parcels to that constructor.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class FundCompanyManagerBean implements Parcelable{

	/**
	 * background : 经理简介
	 * employmentTime : 700
	 * employmentTimeStr : 1.9
	 * gender : 2
	 * managerName : 经理姓名
	 * personalCode
	 * scale : 0.0
	 * specializeinType : 货币市场型
	 * growthRate : 17.66  回报率 回报%
	 * md5personaldataStr
	 * growthRateStr : 17.66%
	 */

	private String background;
	/**
	 * A primitive int, so it reads 0 when unset. The class comment pairs the sample 700 with
	 * employmentTimeStr "1.9", but nothing here computes one from the other; both must be set
	 * separately.
	 */
	private int employmentTime;
	private String employmentTimeStr;
	/**
	 * Held as text (sample "2"), so checks must compare strings with equals rather than numbers.
	 */
	private String gender;
	private String managerName;
	private String personalCode;
	private BigDecimal scale;
	private String specializeinType;
	/**
	 * The numeric value and growthRateStr (sample 17.66 and "17.66%") are independent fields.
	 * Updating only one leaves the displayed rate out of step.
	 */
	private BigDecimal growthRate;
	private String md5personaldataStr;
	private String growthRateStr;

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public int getEmploymentTime() {
		return employmentTime;
	}

	public void setEmploymentTime(int employmentTime) {
		this.employmentTime = employmentTime;
	}

	public String getEmploymentTimeStr() {
		return employmentTimeStr;
	}

	public void setEmploymentTimeStr(String employmentTimeStr) {
		this.employmentTimeStr = employmentTimeStr;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getManagerName() {
		return managerName;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	public String getPersonalCode() {
		return personalCode;
	}

	public void setPersonalCode(String personalCode) {
		this.personalCode = personalCode;
	}

	public BigDecimal getScale() {
		return scale;
	}

	public void setScale(BigDecimal scale) {
		this.scale = scale;
	}

	public String getSpecializeinType() {
		return specializeinType;
	}

	public void setSpecializeinType(String specializeinType) {
		this.specializeinType = specializeinType;
	}

	public BigDecimal getGrowthRate() {
		return growthRate;
	}

	public void setGrowthRate(BigDecimal growthRate) {
		this.growthRate = growthRate;
	}

	public String getMd5personaldataStr() {
		return md5personaldataStr;
	}

	public void setMd5personaldataStr(String md5personaldataStr) {
		this.md5personaldataStr = md5personaldataStr;
	}

	public String getGrowthRateStr() {
		return growthRateStr;
	}

	public void setGrowthRateStr(String growthRateStr) {
		this.growthRateStr = growthRateStr;
	}

	public FundCompanyManagerBean() {
	}

	@Override
	public int describeContents() {
		// 0 means no file descriptors are written, which matches the string, int and serialized
		// BigDecimal contents.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order differs from the field order: growthRate comes right after
		// employmentTimeStr, and managerName before gender; scale keeps its place after personalCode.
		// The Parcel constructor must read in this same sequence, so any change needs to be made in
		// both places.
		dest.writeString(this.background);
		// An int cannot be null, so it goes in as a fixed-size slot. The string and serializable
		// slots, by contrast, can carry null and restore it as null.
		dest.writeInt(this.employmentTime);
		dest.writeString(this.employmentTimeStr);
		// writeSerializable accepts a null BigDecimal, and readSerializable then yields null, so
		// growthRate and scale survive a round trip unset.
		dest.writeSerializable(this.growthRate);
		dest.writeString(this.managerName);
		dest.writeString(this.gender);
		dest.writeString(this.personalCode);
		dest.writeSerializable(this.scale);
		dest.writeString(this.specializeinType);
		dest.writeString(this.md5personaldataStr);
		dest.writeString(this.growthRateStr);
	}

	/**
	 * Mirrors writeToParcel slot for slot; the casts on growthRate and scale depend on those slots
	 * holding a BigDecimal.
	 */
	protected FundCompanyManagerBean(Parcel in) {
		this.background = in.readString();
		// readInt must come second, matching the write. Reading a string here instead would
		// misread the int slot and shift every later field.
		this.employmentTime = in.readInt();
		this.employmentTimeStr = in.readString();
		this.growthRate = (BigDecimal) in.readSerializable();
		this.managerName = in.readString();
		this.gender = in.readString();
		this.personalCode = in.readString();
		this.scale = (BigDecimal) in.readSerializable();
		this.specializeinType = in.readString();
		this.md5personaldataStr = in.readString();
		this.growthRateStr = in.readString();
	}

	/**
	 * The framework looks up this exact static name. newArray returns an array of nulls of the
	 * requested size, which the framework fills with objects from createFromParcel.
	 */
	public static final Creator<FundCompanyManagerBean> CREATOR = new Creator<FundCompanyManagerBean>() {
		@Override
		public FundCompanyManagerBean createFromParcel(Parcel source) {
			return new FundCompanyManagerBean(source);
		}

		@Override
		public FundCompanyManagerBean[] newArray(int size) {
			return new FundCompanyManagerBean[size];
		}
	};
}
