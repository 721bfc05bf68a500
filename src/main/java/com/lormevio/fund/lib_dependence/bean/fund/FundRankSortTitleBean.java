/*
 * Adds to CheckBean a displayed title, a titleParam string and a trendDown flag.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import com.lormevio.fund.lib_dependence.base.bean.CheckBean;

/**
 * A sortable column title of a rank list.
 */
public class FundRankSortTitleBean extends CheckBean {

    private String title;
    private String titleParam;
    /**
     * trendDown starts false and nothing here flips it, so code that reverses the sort order must
     * read the flag and set it itself.
     */
    private boolean trendDown;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleParam() {
        return titleParam;
    }

    public void setTitleParam(String titleParam) {
        this.titleParam = titleParam;
    }

    public boolean isTrendDown() {
        return trendDown;
    }

    public void setTrendDown(boolean trendDown) {
        this.trendDown = trendDown;
    }
}
