/*
 * Pages through a fund's major events, keyed by the security code given at construction. For each
 * page the base class supplies pageNo and pageSize. These are wrapped in a PageQuery together with
 * the code, sent as a FundDetailPageQueryParam, and the paged result stream is returned to the
 * base class.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.PageQuery;
import com.lormevio.fund.lib_dependence.api.param.fund.FundDetailPageQueryParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.BigEventItemBean;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

/**
 * 基金大事件Presenter
 */
public class FundBigEventsPresenter extends PullToRefreshPresenter<PageResult<BigEventItemBean>> {

    /**
     * Set once in the constructor and reused unchanged for every page request.
     */
    private String fundCode;

    public FundBigEventsPresenter(String fundCode) {
        this.fundCode = fundCode;
    }

    @Override
    protected Observable<PageResult<BigEventItemBean>> getRefreshSource(int pageNo, int pageSize) {

        // pageNo and pageSize are passed through exactly as the base class gives them, with no
        // range check here.
        PageQuery query = new PageQuery();
        query.setPageNo(pageNo);
        query.setPageSize(pageSize);

        FundDetailPageQueryParam param = new FundDetailPageQueryParam();
        param.setPageQuery(query);
        param.setSecuCode(fundCode);

        BaseReq<FundDetailPageQueryParam> req = createBaseReq();
        req.setData(param);

        return ApiFactory.getNetApi(FundApi.class).getFundBigEventBySecuCode(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult());
    }
}
