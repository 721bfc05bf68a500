/*
 * Runs a paged fund search for the quick-buy screen, using a search condition set beforehand
 * through setSearchParam.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.PageQuery;
import com.lormevio.fund.lib_dependence.api.param.SearchParam;
import com.lormevio.fund.lib_dependence.api.service.SearchApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.search.SearchFundBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

public class QuickBuySearchPresenter extends BasePullToRefreshPresenter<PageResult<SearchFundBean>, PullToRefreshContract.View<PageResult<SearchFundBean>>> {
    /**
     * Search condition sent with every page request. It stays null until setSearchParam is called
     * and is kept across refreshes and later pages.
     */
    private String mSearchParam;

    public void setSearchParam(String searchParam) {
        mSearchParam = searchParam;
    }

    @Override
    protected Observable<PageResult<SearchFundBean>> getRefreshSource(int pageIndex, int pageSize) {
        // The client id comes from the view when one is attached; otherwise it is sent as an empty
        // string.
        String clientId = "";
        if (getView() != null) {
            clientId = getView().getClientId();
        }
        BaseReq<SearchParam> baseReq = createBaseReq();
        SearchParam resultParam = new SearchParam();
        PageQuery pageQuery = new PageQuery();
        // pageIndex and pageSize pass through unchanged, so a call with 3 and 20 asks for pageNo 3
        // with 20 items per page.
        pageQuery.setPageNo(pageIndex);
        pageQuery.setPageSize(pageSize);
        resultParam.setPageQuery(pageQuery);
        resultParam.setClientId(clientId);
        resultParam.setCondition(mSearchParam);
        baseReq.setData(resultParam);
        // handHttpResult unwraps the response to its PageResult before the lifecycle binding is
        // applied.
        return ApiFactory.getNetApi(SearchApi.class)
                .getSearchFundData(baseReq)
                .compose(RxJavaUtil.<HttpResult<PageResult<SearchFundBean>>>applySchedulers())
                .map(RxJavaUtil.<PageResult<SearchFundBean>>handHttpResult())
                .compose(this.<PageResult<SearchFundBean>>bindToLifecycle());
    }
}
