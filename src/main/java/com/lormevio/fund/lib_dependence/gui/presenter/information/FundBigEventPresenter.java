/*
 * Supplies the pull-to-refresh base with fund event lists. getRefreshSource wraps the page number
 * and size in a PageQuery inside the request from createBaseReq and calls the big-event endpoint.
 * It applies the scheduler transformer, unwraps the HttpResult into the plain list with
 * handHttpResult, and binds the stream to the presenter lifecycle; no read marking or local
 * storage happens here.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.information;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.PageQuery;
import com.lormevio.fund.lib_dependence.api.service.InformationApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.information.FundBigEventBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

import java.util.List;

public class FundBigEventPresenter extends BasePullToRefreshPresenter<List<FundBigEventBean>,
        PullToRefreshContract.View<List<FundBigEventBean>>> {

    @Override
    protected Observable<List<FundBigEventBean>> getRefreshSource(int pageNo, int pageSize) {
        BaseReq<PageQuery> baseReq = createBaseReq();
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageNo);
        pageQuery.setPageSize(pageSize);
        baseReq.setData(pageQuery);
        // The page arguments pass through unchanged, so paging follows the caller's values
        // exactly.
        return ApiFactory.getNetApi(InformationApi.class).getBigEventData(baseReq)
                .compose(RxJavaUtil.<HttpResult<List<FundBigEventBean>>>applySchedulers())
                .map(RxJavaUtil.<List<FundBigEventBean>>handHttpResult())
                .compose(this.<List<FundBigEventBean>>bindToLifecycle());
    }
}
