/*
 * Loads a fund's historical net values page by page for the pull-to-refresh base class, returning
 * each page as a PageResult of HistoryNetWorthItemBean.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.HistoryIncomeParam;
import com.lormevio.fund.lib_dependence.api.param.PageQuery;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.HistoryNetWorthItemBean;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

public class FundHistoryNetWorthPresenter extends PullToRefreshPresenter<PageResult<HistoryNetWorthItemBean>> {

    /**
     * Fixed at construction and sent as secucode on every page request.
     */
    private String fundCode;

    public FundHistoryNetWorthPresenter(String fundCode) {
        // The values 1 and 20 go to the base constructor; the page number and size later passed to
        // getRefreshSource are copied into the PageQuery unchanged.
        super(1, 20);
        this.fundCode = fundCode;
    }

    @Override
    protected Observable<PageResult<HistoryNetWorthItemBean>> getRefreshSource(int currentPage, int currentSize) {

        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(currentPage);
        pageQuery.setPageSize(currentSize);

        BaseReq<HistoryIncomeParam> baseReq = createBaseReq();
        // The request reuses HistoryIncomeParam, the same param type as the income history, with
        // the same secucode and page query fields; only the API method differs.
        HistoryIncomeParam param = new HistoryIncomeParam();
        param.setSecucode(fundCode);
        param.setPageQuery(pageQuery);
        baseReq.setData(param);

        // The chain order matches FundHistoryIncomePresenter: lifecycle binding, then schedulers,
        // then handHttpResult, which yields the PageResult handed to the base class.
        return ApiFactory.getNetApi(FundApi.class).getFundHisnetvalue(baseReq)
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult());
    }
}
