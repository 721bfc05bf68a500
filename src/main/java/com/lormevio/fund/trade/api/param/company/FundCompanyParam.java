/*
 * Extends BaseParam with a fund company code. The static factory sets that code and builds the
 * paging settings in one call.
 */
package com.lormevio.fund.trade.api.param.company;

import com.lormevio.fund.trade.api.param.BaseParam;
import com.lormevio.fund.trade.api.param.PageQuery;

/**
 * 查询基金公司列表参数
 */
public class FundCompanyParam extends BaseParam {
    private String secucode;


    /**
     * Sort, page number and page size go unchanged to PageQuery.instance, and the result is stored
     * through the inherited setPageQuery.
     */
    public static FundCompanyParam instance(String secucode,String sort, int pageNo, int pageSize) {
        FundCompanyParam param = new FundCompanyParam();
        param.setSecucode(secucode);
        param.setPageQuery(PageQuery.instance(sort,pageNo, pageSize));
        return param;
    }

    public String getSecucode() {
        return secucode;
    }

    public void setSecucode(String secucode) {
        this.secucode = secucode;
    }
}
