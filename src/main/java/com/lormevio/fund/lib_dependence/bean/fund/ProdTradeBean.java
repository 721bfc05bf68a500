/*
 * Wraps one page of trade records in tradeinfos, a PageResult of TradeQueryBean; the field is null
 * until set.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import com.lormevio.fund.lib_dependence.bean.PageResult;

/**
 * A client's trades of one fund, paged.
 */
public class ProdTradeBean {

    private PageResult<TradeQueryBean> tradeinfos;

    public PageResult<TradeQueryBean> getTradeinfos() {
        return tradeinfos;
    }

    public void setTradeinfos(PageResult<TradeQueryBean> tradeinfos) {
        this.tradeinfos = tradeinfos;
    }
}
