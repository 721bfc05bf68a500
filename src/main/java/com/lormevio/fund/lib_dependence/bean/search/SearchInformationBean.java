/*
 * Plain holder for one searched information item; its accessors store and return values as given.
 */
package com.lormevio.fund.lib_dependence.bean.search;

/**
 * An information item found by search.
 */
public class SearchInformationBean {

    private int id;
    private String title;
    /**
     * Held as a single string; nothing in this class parses it into entries.
     */
    private String tagMap;
    /**
     * Kept as the raw string given, with no date parsing.
     */
    private String releaseTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTagMap() {
        return tagMap;
    }

    public void setTagMap(String tagMap) {
        this.tagMap = tagMap;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }
}
