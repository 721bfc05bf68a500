/*
 * Stores one search history row with id, fundCode, fundName and addedTime. Equality is defined so
 * that collections treat rows with the same fundCode as one entry, whatever their id, name or
 * time.
 */
package com.lormevio.fund.lib_dependence.bean.db;

/**
 * One fund the user opened from search, with the time it was added.
 */
public class SearchHistoryEntity {

    private Long id;
    private String fundCode;
    private String fundName;
    private long addedTime;

    public SearchHistoryEntity(Long id, String fundCode, String fundName, long addedTime) {
        this.id = id;
        this.fundCode = fundCode;
        this.fundName = fundName;
        this.addedTime = addedTime;
    }

    public SearchHistoryEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public long getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(long addedTime) {
        this.addedTime = addedTime;
    }

    @Override
    public boolean equals(Object o) {
        // One entry per fund: entries match on fundCode alone.
        if (o instanceof SearchHistoryEntity) {
            // An entry whose fundCode is null equals no SearchHistoryEntity. For example, two
            // entries with code 000001 and different addedTime values are equal, so a HashSet
            // keeps only the first one added.
            return fundCode != null && fundCode.equals(((SearchHistoryEntity) o).fundCode);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Uses the fundCode hash to stay consistent with equals, and falls back to the identity
        // hash when fundCode is null.
        return fundCode != null ? fundCode.hashCode() : super.hashCode();
    }
}
