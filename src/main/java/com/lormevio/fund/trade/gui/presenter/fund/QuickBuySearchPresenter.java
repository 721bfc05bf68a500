/*
 * Runs a paged fund search for a pull-to-refresh view. It combines the stored search text with the
 * page number and size that the base class passes in, plus the view's client id.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.PageQuery;
import com.lormevio.fund.trade.api.param.SearchParam;
import com.lormevio.fund.trade.api.service.SearchApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.search.SearchFundBean;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

/**
 * 搜索基金
 */
public class QuickBuySearchPresenter extends BasePullToRefreshPresenter<PageResult<SearchFundBean>, PullToRefreshContract.View<PageResult<SearchFundBean>>> {
    /**
     * Search condition sent with every page request. It stays null until setSearchParam is called,
     * so set it before triggering a refresh.
     */
    private String mSearchParam;

    public QuickBuySearchPresenter() {
    }

    public void setSearchParam(String searchParam) {
        mSearchParam = searchParam;
    }

    @Override
    protected Observable<PageResult<SearchFundBean>> getRefreshSource(int pageNo, int pageSize) {
        // With no attached view, the client id is sent as an empty string rather than skipping the
        // request.
        String clientId = getView() != null ? getView().getClientId() : "";
        BaseReq<SearchParam> baseReq = createBaseReq();
        SearchParam searchParam = new SearchParam();
        PageQuery pageQuery = new PageQuery();
        // Page values pass through unchanged; for example, pageNo 2 and pageSize 20 are sent as
        // given inside the PageQuery.
        pageQuery.setPageNo(pageNo);
        pageQuery.setPageSize(pageSize);
        searchParam.setPageQuery(pageQuery);
        searchParam.setClientId(clientId);
        searchParam.setCondition(mSearchParam);
        baseReq.setData(searchParam);
        return ApiFactory.getNetApi(SearchApi.class).getSearchFundData(baseReq).compose(RxJavaUtil.<HttpResult<PageResult<SearchFundBean>>>applySchedulers())
                .map(RxJavaUtil
                        .<PageResult<SearchFundBean>>handHttpResult()).compose(this.<PageResult<SearchFundBean>>bindToLifecycle());
    }
}
