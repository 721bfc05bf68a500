/*
 * Presenter that pages through a fund's historical net values for the fund code given at
 * construction. It uses the same HistoryIncomeParam and PageQuery shape as the income history but
 * calls the net-value endpoint. Each page maps to a PageResult of HistoryNetWorthItemBean, and the
 * numbers 1 and 20 are passed to the pull-to-refresh base constructor.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.HistoryIncomeParam;
import com.lormevio.fund.trade.api.param.PageQuery;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.HistoryNetWorthItemBean;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

public class FundHistoryNetWorthPresenter extends PullToRefreshPresenter<PageResult<HistoryNetWorthItemBean>> {
    /**
     * Set once in the constructor and sent as the secucode with every page request.
     */
    private String fundCode;

    public FundHistoryNetWorthPresenter(String fundCode) {
        super(1, 20);
        this.fundCode = fundCode;
    }

    @Override
    protected Observable<PageResult<HistoryNetWorthItemBean>> getRefreshSource(int pageNo, int pageSize) {

        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageNo);
        pageQuery.setPageSize(pageSize);

        // Creating the BaseReq before the param is harmless, because the data is attached only
        // after the param is filled in.
        BaseReq<HistoryIncomeParam> baseReq = this.createBaseReq();
        HistoryIncomeParam incomeParam = new HistoryIncomeParam();
        incomeParam.setSecucode(fundCode);
        incomeParam.setPageQuery(pageQuery);
        baseReq.setData(incomeParam);
        // The request shape is the same as for income history; only the endpoint and the mapped
        // result type differ.
        return ApiFactory.getNetApi(FundApi.class)
                .getFundHisnetvalue(baseReq)
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<PageResult<HistoryNetWorthItemBean>>handHttpResult());
    }

}
