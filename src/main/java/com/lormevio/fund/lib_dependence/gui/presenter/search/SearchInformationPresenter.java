/*
 * Loads news search results a page at a time. Each refresh sends the text set through
 * setInformation, with the page number and size, to the search API, then passes the unwrapped page
 * result to the pull-to-refresh base class.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.search;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.PageQuery;
import com.lormevio.fund.lib_dependence.api.param.SearchParam;
import com.lormevio.fund.lib_dependence.api.service.SearchApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.search.SearchInformationBean;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

/**
 * 搜索:资讯
 */

public class SearchInformationPresenter extends PullToRefreshPresenter<PageResult<SearchInformationBean>> {

    /**
     * Search text. It is read when each page request is built, so setInformation must be called
     * before loading.
     */
    private String mInformation;

    public SearchInformationPresenter() {
        super();
    }

    /**
     * Passes the first page number and the page size on to the pull-to-refresh base class.
     */
    public SearchInformationPresenter(int startPage, int pageSize) {
        super(startPage, pageSize);
    }

    public String getInformation() {
        return mInformation;
    }

    public void setInformation(String information) {
        mInformation = information;
    }

    /**
     * The request is built when this method is called. handHttpResult turns the server's wrapped
     * response into the page result, and lifecycle binding is applied last.
     */
    @Override
    protected Observable<PageResult<SearchInformationBean>> getRefreshSource(int pageIndex, int pageSize) {
        BaseReq<SearchParam> req = createBaseReq();
        SearchParam searchParam = new SearchParam();

        // 设置查询参数
        searchParam.setCondition(mInformation);

        // 设置分页实体类
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageIndex);
        pageQuery.setPageSize(pageSize);
        searchParam.setPageQuery(pageQuery);

        req.setData(searchParam);

        return ApiFactory.getNetApi(SearchApi.class).getSearchInformationData(req).
                compose(RxJavaUtil.applySchedulers()).
                map(RxJavaUtil.<PageResult<SearchInformationBean>>handHttpResult())
                .compose(this.<PageResult<SearchInformationBean>>bindToLifecycle());
    }
}
