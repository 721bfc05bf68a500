/*
 * Pairs one page of rows with total. total is stored separately and never checked against
 * result.size(), which may be smaller, and result may be null.
 */
package com.lormevio.fund.lib_dependence.bean;

import java.util.List;

/**
 * One page of a list: its rows and the total row count over all pages.
 */
public class PageResult<T> {

    private int total;
    private List<T> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
