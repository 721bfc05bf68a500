/*
 * Holds a fund product's code, name and eight special-mode flags, and can travel through an
 * Android Parcel. All ten fields are strings. writeToParcel writes them in one fixed order and the
 * Parcel constructor reads them back in exactly that order, so adding, removing or reordering a
 * field means changing both places together, or values land in the wrong fields. The public no-arg
 * constructor leaves every field null for the setters to fill, while CREATOR rebuilds instances
 * from a Parcel.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 基金产品特殊标志验证接口返回
 */
public class FundTermTypeBean implements Parcelable {

    /**
     * brokeragefundflag : 1
     * coinpursefundflag :
     * currencyfundflag :
     * financialfundflag :
     * largepurchaseflag :
     * prodcode : 004184
     * prodname : 东方红沪深300指数增强A
     * quickenchashmentflag :
     * termendhandlemode :
     * termfundflag :
     */
    private String prodcode;
    private String prodname;
    /**
     * The flags are raw strings and are never interpreted here. The sample above shows one flag
     * set and the rest empty, so callers may meet empty strings as well as null.
     */
    private String termfundflag;//定期开放基金
    private String termendhandlemode;
    private String brokeragefundflag;//是否支持转出申请
    private String coinpursefundflag;
    private String currencyfundflag;
    private String financialfundflag;
    private String largepurchaseflag;
    private String quickenchashmentflag;

    public String getBrokeragefundflag() {
        return brokeragefundflag;
    }

    public void setBrokeragefundflag(String brokeragefundflag) {
        this.brokeragefundflag = brokeragefundflag;
    }

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public String getProdname() {
        return prodname;
    }

    public void setProdname(String prodname) {
        this.prodname = prodname;
    }

    public String getTermfundflag() {
        return termfundflag;
    }

    public void setTermfundflag(String termfundflag) {
        this.termfundflag = termfundflag;
    }

    public String getTermendhandlemode() {
        return termendhandlemode;
    }

    public void setTermendhandlemode(String termendhandlemode) {
        this.termendhandlemode = termendhandlemode;
    }

    public String getCoinpursefundflag() {
        return coinpursefundflag;
    }

    public void setCoinpursefundflag(String coinpursefundflag) {
        this.coinpursefundflag = coinpursefundflag;
    }

    public String getCurrencyfundflag() {
        return currencyfundflag;
    }

    public void setCurrencyfundflag(String currencyfundflag) {
        this.currencyfundflag = currencyfundflag;
    }

    public String getFinancialfundflag() {
        return financialfundflag;
    }

    public void setFinancialfundflag(String financialfundflag) {
        this.financialfundflag = financialfundflag;
    }

    public String getLargepurchaseflag() {
        return largepurchaseflag;
    }

    public void setLargepurchaseflag(String largepurchaseflag) {
        this.largepurchaseflag = largepurchaseflag;
    }

    public String getQuickenchashmentflag() {
        return quickenchashmentflag;
    }

    public void setQuickenchashmentflag(String quickenchashmentflag) {
        this.quickenchashmentflag = quickenchashmentflag;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. Each field is written with writeString, which accepts null,
     * so unset fields survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.prodcode);
        dest.writeString(this.prodname);
        dest.writeString(this.termfundflag);
        dest.writeString(this.termendhandlemode);
        dest.writeString(this.brokeragefundflag);
        dest.writeString(this.coinpursefundflag);
        dest.writeString(this.currencyfundflag);
        dest.writeString(this.financialfundflag);
        dest.writeString(this.largepurchaseflag);
        dest.writeString(this.quickenchashmentflag);
    }

    /**
     * Declaring the Parcel constructor removes the implicit default constructor, so this one is
     * needed for code that creates an empty bean and fills it through the setters.
     */
    public FundTermTypeBean() {
    }

    /**
     * Reads the ten strings in the order writeToParcel wrote them: prodcode, prodname,
     * termfundflag and termendhandlemode, then the six remaining flags.
     */
    protected FundTermTypeBean(Parcel in) {
        this.prodcode = in.readString();
        this.prodname = in.readString();
        this.termfundflag = in.readString();
        this.termendhandlemode = in.readString();
        this.brokeragefundflag = in.readString();
        this.coinpursefundflag = in.readString();
        this.currencyfundflag = in.readString();
        this.financialfundflag = in.readString();
        this.largepurchaseflag = in.readString();
        this.quickenchashmentflag = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR; the platform uses it to rebuild
     * single instances and arrays when unparcelling.
     */
    public static final Parcelable.Creator<FundTermTypeBean> CREATOR = new Parcelable.Creator<FundTermTypeBean>() {
        @Override
        public FundTermTypeBean createFromParcel(Parcel source) {
            return new FundTermTypeBean(source);
        }

        @Override
        public FundTermTypeBean[] newArray(int size) {
            return new FundTermTypeBean[size];
        }
    };
}
