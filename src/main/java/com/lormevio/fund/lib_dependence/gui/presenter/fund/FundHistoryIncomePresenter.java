/*
 * Supplies pages of a fund's historical income records to the pull-to-refresh base class. Each
 * call builds a page query from the page number and size it is given, pairs it with the fund code,
 * and returns the request as an Observable.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.HistoryIncomeParam;
import com.lormevio.fund.lib_dependence.api.param.PageQuery;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.FundHistoryIncomePageResult;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

public class FundHistoryIncomePresenter extends PullToRefreshPresenter<FundHistoryIncomePageResult> {

    /**
     * Fixed at construction and sent as secucode on every page request.
     */
    private String fundCode;

    public FundHistoryIncomePresenter(String fundCode) {
        // The values 1 and 20 go to the base constructor. getRefreshSource copies whatever page
        // number and size it receives into the PageQuery unchanged.
        super(1, 20);
        this.fundCode = fundCode;
    }

    @Override
    protected Observable<FundHistoryIncomePageResult> getRefreshSource(int currentPage, int currentSize) {

        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(currentPage);
        pageQuery.setPageSize(currentSize);

        HistoryIncomeParam data = new HistoryIncomeParam();
        data.setSecucode(fundCode);
        data.setPageQuery(pageQuery);

        BaseReq<HistoryIncomeParam> baseReq = createBaseReq();
        baseReq.setData(data);
        return ApiFactory.getNetApi(FundApi.class).getFundHisProfit(baseReq)
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult());
    }
}
