/*
 * Pages through the funds managed by the company behind a given fund code. The constructor passes
 * 1 and 20 to the base class, which then supplies pageNo and pageSize for each request. The
 * request carries the code and a PageQuery built from those two values.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.PageQuery;
import com.lormevio.fund.lib_dependence.api.param.company.FundCompanyParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompanyFundBean;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

/**
 * 基金公司 管理基金Presenter
 */
public class FundCompanyFundPresenter extends PullToRefreshPresenter<PageResult<FundCompanyFundBean>> {

    private String mFundCode;

    public FundCompanyFundPresenter(String fundCode) {
        // The base class receives 1 and 20 here and is the one that later supplies pageNo and
        // pageSize to getRefreshSource.
        super(1, 20);
        mFundCode = fundCode;
    }

    @Override
    protected Observable<PageResult<FundCompanyFundBean>> getRefreshSource(int pageNo, int pageSize) {
        // The param is filled with setters rather than FundCompanyParam.instance. Only the
        // security code and the PageQuery are set on it.
        BaseReq<FundCompanyParam> req = createBaseReq();
        FundCompanyParam param = new FundCompanyParam();
        param.setSecucode(mFundCode);

        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageNo);
        pageQuery.setPageSize(pageSize);
        param.setPageQuery(pageQuery);
        req.setData(param);

        return ApiFactory.getNetApi(FundApi.class).getFundCompanyFundData(req)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
    }
}
