/*
 * Holds one big-event row as four strings: occurdate, title, content and annoucementid. occurdate
 * stays a String, so any date parsing or formatting is left to callers. annoucementid is the only
 * field here that points at the announcement.
 */
package com.lormevio.fund.lib_dependence.bean;

/**
 * A big event of a fund, with the id of its announcement.
 */
public class BigEventItemBean {

    private String occurdate;
    private String title;
    private String content;
    private String annoucementid;

    public String getOccurdate() {
        return occurdate;
    }

    public void setOccurdate(String occurdate) {
        this.occurdate = occurdate;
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

    public String getAnnoucementid() {
        return annoucementid;
    }

    public void setAnnoucementid(String annoucementid) {
        this.annoucementid = annoucementid;
    }
}
