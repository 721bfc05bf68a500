/*
 * Pages through the major-event items of one fund for a pull-to-refresh list. The fund is
 * identified by the security code given at construction.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.PageQuery;
import com.lormevio.fund.trade.api.param.fund.FundDetailPageQueryParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.BigEventItemBean;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

public class FundBigEventsPresenter extends PullToRefreshPresenter<PageResult<BigEventItemBean>> {

    /**
     * Security code sent with every page request; it is set once and never changed.
     */
    private String fundCode;

    public FundBigEventsPresenter(String fundCode) {
        this.fundCode = fundCode;
    }

    /**
     * offset is passed through unchanged as the page number and rows as the page size. What offset
     * counts is therefore decided by the caller in PullToRefreshPresenter. The PageResult goes
     * back to that base class.
     */
    @Override
    protected Observable<PageResult<BigEventItemBean>> getRefreshSource(int offset, int rows) {
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(offset);
        pageQuery.setPageSize(rows);

        FundDetailPageQueryParam param = new FundDetailPageQueryParam();
        param.setPageQuery(pageQuery);
        param.setSecuCode(fundCode);

        BaseReq<FundDetailPageQueryParam> req = createBaseReq();
        req.setData(param);

        return ApiFactory.getNetApi(FundApi.class)
                .getFundBigEventBySecuCode(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult());
    }
}
