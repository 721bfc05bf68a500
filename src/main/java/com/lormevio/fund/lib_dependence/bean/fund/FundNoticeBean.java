/*
 * Holds one fund announcement: its id, type, infotitle and infopubldate.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

/**
 * An announcement of a fund.
 */
public class FundNoticeBean {

    private long id;
    private String type;
    private String infotitle;
    /**
     * infopubldate starts at 0 when it is not set, as id does, so an unset date cannot be told
     * from a real zero value.
     */
    private long infopubldate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInfotitle() {
        return infotitle;
    }

    public void setInfotitle(String infotitle) {
        this.infotitle = infotitle;
    }

    public long getInfopubldate() {
        return infopubldate;
    }

    public void setInfopubldate(long infopubldate) {
        this.infopubldate = infopubldate;
    }
}
