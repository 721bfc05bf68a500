/*
 * Supplies the paged data source for an information search: the pull-to-refresh base calls
 * getRefreshSource with a page number and size, and this class wraps them with the stored search
 * text into one request. Each request reads mInformation at the moment it is built, so
 * setInformation should be called before a load; if it was never set, the condition sent is null.
 * handHttpResult turns the API response into the PageResult, and the stream is tied to the
 * presenter lifecycle.
 */
package com.lormevio.fund.trade.gui.presenter.search;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.PageQuery;
import com.lormevio.fund.trade.api.param.SearchParam;
import com.lormevio.fund.trade.api.service.SearchApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.search.SearchInformationBean;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

public class SearchInformationPresenter extends PullToRefreshPresenter<PageResult<SearchInformationBean>> {

    /**
     * Search text sent as the condition of every page request; changing it affects only requests
     * built afterwards.
     */
    private String mInformation;

    public SearchInformationPresenter() {
    }


    public SearchInformationPresenter(int pageNo, int pageSize) {
        super(pageNo, pageSize);
    }

    public String getInformation() {
        return mInformation;
    }

    public void setInformation(String information) {
        mInformation = information;
    }

    /**
     * Builds a fresh request on each call, nesting pageNo and pageSize in a PageQuery inside the
     * SearchParam, so each page load carries the current search text together with its own paging
     * values.
     */
    @Override
    protected Observable<PageResult<SearchInformationBean>> getRefreshSource(int pageNo, int pageSize) {
        BaseReq<SearchParam> request = createBaseReq();
        SearchParam param = new SearchParam();
        param.setCondition(mInformation);
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageNo);
        pageQuery.setPageSize(pageSize);
        param.setPageQuery(pageQuery);
        request.setData(param);
        return ApiFactory.getNetApi(SearchApi.class)
                .getSearchInformationData(request)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
    }
}
