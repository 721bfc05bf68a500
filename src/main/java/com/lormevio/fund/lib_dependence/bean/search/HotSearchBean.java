/*
 * Plain holder for one hot search entry; every value passes through its getter and setter
 * unchanged.
 */
package com.lormevio.fund.lib_dependence.bean.search;

/**
 * A hot search entry and its rank.
 */
public class HotSearchBean {

    private String id;
    private String prodcode;
    private String productname;
    /**
     * Kept as the raw string given, not parsed into a date.
     */
    private String updatetime;
    /**
     * An int that defaults to 0 when never set; nothing here compares it with other entries, so
     * repeated or missing ranks pass through as given.
     */
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
