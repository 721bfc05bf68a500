/*
 * Pages through the fund managers of the company behind a given fund code. It shares the 1 and 20
 * base constructor values with the managed-fund list. Each page's request is built with
 * FundCompanyParam.instance from the code and the page values the base class supplies.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.company.FundCompanyParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompanyManagerBean;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

/**
 * 基金公司 基金经理Presenter
 */
public class FundCompanyManagerPresenter extends PullToRefreshPresenter<PageResult<FundCompanyManagerBean>> {

    private String mFundCode;

    public FundCompanyManagerPresenter(String fundCode) {
        // Like the managed-fund list, this presenter passes 1 and 20 to the base class, which then
        // drives pageNo and pageSize.
        super(1, 20);
        mFundCode = fundCode;
    }

    @Override
    protected Observable<PageResult<FundCompanyManagerBean>> getRefreshSource(int pageNo, int pageSize) {
        BaseReq<FundCompanyParam> baseReq = createBaseReq();
        // The instance arguments are the code, an empty string, the page number and the page size.
        // For example, pageNo 2 with pageSize 20 gives instance(code, "", 2, 20).
        baseReq.setData(FundCompanyParam.instance(mFundCode, "", pageNo, pageSize));

        return ApiFactory.getNetApi(FundApi.class).getFundCompanyManagerData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
    }
}
