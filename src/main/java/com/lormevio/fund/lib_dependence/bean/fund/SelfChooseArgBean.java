/*
 * Carries two long timestamps, estimateddate and navdate, as plain values; being primitives, both
 * read as 0 until set.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

public class SelfChooseArgBean {
    private long estimateddate;
    private long navdate;

    public long getEstimateddate() {
        return estimateddate;
    }

    public void setEstimateddate(long estimateddate) {
        this.estimateddate = estimateddate;
    }

    public long getNavdate() {
        return navdate;
    }

    public void setNavdate(long navdate) {
        this.navdate = navdate;
    }
}
