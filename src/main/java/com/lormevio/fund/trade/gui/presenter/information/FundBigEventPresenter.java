/*
 * Supplies pages of fund big-event items for a pull-to-refresh list, sending the requested page
 * number and size in a PageQuery and emitting the unwrapped list.
 */
package com.lormevio.fund.trade.gui.presenter.information;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.PageQuery;
import com.lormevio.fund.trade.api.service.InformationApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.information.FundBigEventBean;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description :资讯
 */

public class FundBigEventPresenter extends BasePullToRefreshPresenter<List<FundBigEventBean>, PullToRefreshContract.View<List<FundBigEventBean>>> {
    @Override
    protected Observable<List<FundBigEventBean>> getRefreshSource(int pageNumber, int pageSize) {
        BaseReq<PageQuery> baseReq = createBaseReq();
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageNumber);
        pageQuery.setPageSize(pageSize);
        baseReq.setData(pageQuery);
        // The list from handHttpResult is emitted as it is, with no read-state marking and no call
        // to setTotalCount, and the stream ends with the presenter's lifecycle.
        return ApiFactory.getNetApi(InformationApi.class)
                .getBigEventData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle()
                );
    }
}
