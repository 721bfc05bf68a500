/*
 * Holds one big event of a fund: when it occurred, the fund's prodcode and prodname, and the
 * event's title and content.
 */
package com.lormevio.fund.lib_dependence.bean.information;

/**
 * A big event of a fund in the information list.
 */
public class FundBigEventBean {

    /**
     * occurdate is a string kept as given, not a timestamp, so sorting or comparing events by date
     * needs parsing by the reader.
     */
    private String occurdate;
    private String prodcode;
    private String prodname;
    private String title;
    private String content;

    public String getOccurdate() {
        return occurdate;
    }

    public void setOccurdate(String occurdate) {
        this.occurdate = occurdate;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
