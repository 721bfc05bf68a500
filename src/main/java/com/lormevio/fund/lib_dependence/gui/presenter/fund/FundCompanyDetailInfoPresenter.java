/*
 * Loads the detail information of the fund company behind a given fund code, for a pull-to-refresh
 * screen. Each refresh builds a FundCompanyParam from the code, an empty second argument, page 1
 * and the base class's page size, then returns the request stream.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.company.FundCompanyParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompanyDetailInfoBean;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

/**
 * 基金公司详情Presenter
 */
public class FundCompanyDetailInfoPresenter extends PullToRefreshPresenter<FundCompanyDetailInfoBean> {

    private String mFundCode;

    public FundCompanyDetailInfoPresenter(String fundCode) {
        mFundCode = fundCode;
    }

    @Override
    protected Observable<FundCompanyDetailInfoBean> getRefreshSource(int pageNo, int pageSize) {
        // pageNo is not used and page 1 is always sent. Only pageSize comes from the base class.
        FundCompanyParam param = FundCompanyParam.instance(mFundCode, "", 1, pageSize);
        BaseReq<FundCompanyParam> req = createBaseReq();
        req.setData(param);

        return ApiFactory.getNetApi(FundApi.class).getFundCompanyDetailData(req)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());

    }
}
