/*
 * Presenter that pages through a fund's historical income records for the fund code given at
 * construction. Each call to getRefreshSource copies the given page number and size into a
 * PageQuery. It sends them with the fund code to the history-profit endpoint. The numbers 1 and 20
 * are passed to the pull-to-refresh base constructor.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.HistoryIncomeParam;
import com.lormevio.fund.trade.api.param.PageQuery;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.FundHistoryIncomePageResult;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

public class FundHistoryIncomePresenter extends PullToRefreshPresenter<FundHistoryIncomePageResult> {

    /**
     * Fixed for the presenter's lifetime; it is not checked for null before being sent as the
     * secucode.
     */
    private String fundCode;

    public FundHistoryIncomePresenter(String fundCode) {
        super(1, 20);
        this.fundCode = fundCode;

    }

    @Override
    protected Observable<FundHistoryIncomePageResult> getRefreshSource(int pageNo, int pageSize) {
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageNo);
        pageQuery.setPageSize(pageSize);

        HistoryIncomeParam incomeParam = new HistoryIncomeParam();
        incomeParam.setSecucode(fundCode);
        incomeParam.setPageQuery(pageQuery);
        BaseReq<HistoryIncomeParam> baseReq = this.createBaseReq();
        baseReq.setData(incomeParam);
        // The lifecycle binding is applied before the scheduler transformer, and handHttpResult
        // maps the response to one FundHistoryIncomePageResult per page.
        return ApiFactory.getNetApi(FundApi.class)
                .getFundHisProfit(baseReq)
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<FundHistoryIncomePageResult>handHttpResult());
    }

}
