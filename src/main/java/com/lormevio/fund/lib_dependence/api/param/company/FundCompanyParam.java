/*
 * Builds a company query for one security code, with paging data attached through the setPageQuery
 * inherited from BaseParam.
 */
package com.lormevio.fund.lib_dependence.api.param.company;

import com.lormevio.fund.lib_dependence.api.param.BaseParam;
import com.lormevio.fund.lib_dependence.api.param.PageQuery;

public class FundCompanyParam extends BaseParam {

    /**
     * secucode : 000001
     */

    private String secucode;

    /**
     * Stores the code, then builds a PageQuery from the sort field, page index and page size and
     * attaches it. For example, instance("000001", f, 1, 20) yields a param whose pageQuery came
     * from f, 1 and 20.
     */
    public static FundCompanyParam instance(String secucode, String orderFeild, int pageIndex, int pageSize) {
        FundCompanyParam fundCompanyParam = new FundCompanyParam();
        fundCompanyParam.setSecucode(secucode);
        PageQuery pageQuery = PageQuery.instance(orderFeild, pageIndex, pageSize);
        fundCompanyParam.setPageQuery(pageQuery);
        return fundCompanyParam;
    }

    public String getSecucode() {
        return secucode;
    }

    public void setSecucode(String secucode) {
        this.secucode = secucode;
    }
}
