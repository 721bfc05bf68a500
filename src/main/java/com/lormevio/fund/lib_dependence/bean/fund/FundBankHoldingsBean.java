/*
 * Holds one bank card's share holding in a fund and lets it cross Android Parcel boundaries.
 * writeToParcel writes the eight fields in a fixed order: the two BigDecimal share amounts through
 * Java serialization and the rest as strings. The protected Parcel constructor reads them back in
 * exactly that order, and CREATOR is how the framework reaches that constructor. The public no-arg
 * constructor is for code that fills the bean through its setters.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class FundBankHoldingsBean implements Parcelable {

	/**
	 * availablevol : 1234.0000 指持有份额
	 * bankaccount : 银行卡号
	 * currentvol : 12.0000 当前份额
	 * bankiconpath : 卡图标
	 * bankname : 银行名称
	 * sharecode : 002 002计划申购 001直接申购
	 * sharesource : 暂无
	 * transaccountid : 银行卡id
	 */

	private BigDecimal availablevol;
	private String bankaccount;
	private BigDecimal currentvol;
	private String bankiconpath;
	private String bankname;
	private String sharecode;
	private String sharesource;
	private String transaccountid;
	/**
	 * These are the two documented values of sharecode. Since sharecode is a String, test it as
	 * SHARE_CODE_PLAN.equals(bean.getSharecode()), which stays false rather than throwing when
	 * sharecode is null.
	 */
	public static final String SHARE_CODE_PLAN = "002";
	public static final String SHARE_CODE_PURCHASE = "001";

	public BigDecimal getAvailablevol() {
		return availablevol;
	}

	public void setAvailablevol(BigDecimal availablevol) {
		this.availablevol = availablevol;
	}

	public String getBankaccount() {
		return bankaccount;
	}

	public void setBankaccount(String bankaccount) {
		this.bankaccount = bankaccount;
	}

	public BigDecimal getCurrentvol() {
		return currentvol;
	}

	public void setCurrentvol(BigDecimal currentvol) {
		this.currentvol = currentvol;
	}

	public String getBankiconpath() {
		return bankiconpath;
	}

	public void setBankiconpath(String bankiconpath) {
		this.bankiconpath = bankiconpath;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getSharecode() {
		return sharecode;
	}

	public void setSharecode(String sharecode) {
		this.sharecode = sharecode;
	}

	public String getSharesource() {
		return sharesource;
	}

	public void setSharesource(String sharesource) {
		this.sharesource = sharesource;
	}

	public String getTransaccountid() {
		return transaccountid;
	}

	public void setTransaccountid(String transaccountid) {
		this.transaccountid = transaccountid;
	}

	public FundBankHoldingsBean() {
	}

	@Override
	public int describeContents() {
		// Returning 0 declares that the parcel carries no file descriptors, which holds because
		// only strings and serialized BigDecimals are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel has no BigDecimal writer, so writeSerializable is used, and a null value is
		// written and read back as null. The eight writes form a slot sequence that the Parcel
		// constructor must match one for one. Inserting a field here without doing the same there
		// shifts every later slot.
		dest.writeSerializable(this.availablevol);
		dest.writeString(this.bankaccount);
		dest.writeSerializable(this.currentvol);
		dest.writeString(this.bankiconpath);
		dest.writeString(this.bankname);
		dest.writeString(this.sharecode);
		dest.writeString(this.sharesource);
		dest.writeString(this.transaccountid);
	}

	protected FundBankHoldingsBean(Parcel in) {
		// The casts assume slots 1 and 3 hold a BigDecimal or null. If the write order changes on
		// one side only, these casts fail with ClassCastException, or the strings land in the
		// wrong fields.
		this.availablevol = (BigDecimal) in.readSerializable();
		this.bankaccount = in.readString();
		this.currentvol = (BigDecimal) in.readSerializable();
		this.bankiconpath = in.readString();
		this.bankname = in.readString();
		this.sharecode = in.readString();
		this.sharesource = in.readString();
		this.transaccountid = in.readString();
	}

	/**
	 * Parcelable requires a public static field with exactly this name. createFromParcel delegates
	 * to the protected constructor, and newArray returns an array of nulls of the requested size
	 * for the framework to fill.
	 */
	public static final Creator<FundBankHoldingsBean> CREATOR = new Creator<FundBankHoldingsBean>() {
		@Override
		public FundBankHoldingsBean createFromParcel(Parcel source) {
			return new FundBankHoldingsBean(source);
		}

		@Override
		public FundBankHoldingsBean[] newArray(int size) {
			return new FundBankHoldingsBean[size];
		}
	};
}
