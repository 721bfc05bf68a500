/*
 * Pages through the funds of the company behind one fund code for a pull-to-refresh list. The
 * constructor passes 1 and 20 to PullToRefreshPresenter. getRefreshSource sends whatever offset
 * and rows it receives as the page number and page size.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.PageQuery;
import com.lormevio.fund.trade.api.param.company.FundCompanyParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.FundCompanyFundBean;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

public class FundCompanyFundPresenter extends PullToRefreshPresenter<PageResult<FundCompanyFundBean>> {

    /**
     * Fund code sent as the security code on every page request.
     */
    private String mFundCode;

    public FundCompanyFundPresenter(String fundCode){
        super(1, 20);
        mFundCode = fundCode;
    }

    /**
     * Builds the param field by field rather than with FundCompanyParam.instance. Only the
     * security code and the page query are set.
     */
    @Override
    protected Observable<PageResult<FundCompanyFundBean>> getRefreshSource(int offset, int rows) {
        BaseReq<FundCompanyParam> req = createBaseReq();
        FundCompanyParam param = new FundCompanyParam();
        param.setSecucode(mFundCode);
        PageQuery query = new PageQuery();
        query.setPageNo(offset);
        query.setPageSize(rows);
        param.setPageQuery(query);
        req.setData(param);

        return ApiFactory.getNetApi(FundApi.class)
                .getFundCompanyFundData(req)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
    }
}
