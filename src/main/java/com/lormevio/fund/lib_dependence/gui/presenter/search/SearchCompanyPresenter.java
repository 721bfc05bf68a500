/*
 * Presenter for fund-company search results. setCompany stores the query text, and the
 * pull-to-refresh base reads it when it asks for a source. getRefreshSource wraps the text in a
 * search request and returns the unwrapped list of matching companies.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.search;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.SearchParam;
import com.lormevio.fund.lib_dependence.api.service.SearchApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.bean.search.SearchFundCompanyBean;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * class desc: 基金公司搜索
 */

public class SearchCompanyPresenter extends PullToRefreshPresenter<List<SearchFundCompanyBean>> {
    /**
     * Read only when getRefreshSource builds a request. A null value is sent unchanged as the
     * search condition.
     */
    private String mCompany;

    public void setCompany(String company) {
        mCompany = company;
    }

    public String getCompany() {
        return mCompany;
    }

    @Override
    protected Observable<List<SearchFundCompanyBean>> getRefreshSource(int currentPage, int pageSize) {
        BaseReq<SearchParam> baseReq = createBaseReq();
        SearchParam param = new SearchParam();
        // The condition is copied at the moment the source is built, so calling setCompany later
        // does not change a source that has already been returned.
        param.setCondition(mCompany);
        baseReq.setData(param);
        // The API call is made inside flatMap, so the network Observable is only created when the
        // result is subscribed, not when getRefreshSource returns.
        Observable<List<SearchFundCompanyBean>> src = Observable.just(baseReq)
                .flatMap(new Function<BaseReq<SearchParam>, ObservableSource<HttpResult<List<SearchFundCompanyBean>>>>() {
                    @Override
                    public ObservableSource<HttpResult<List<SearchFundCompanyBean>>> apply(BaseReq<SearchParam> param) throws Exception {
                        return ApiFactory.getNetApi(SearchApi.class).getSearchFundCompanyData(param);
                    }
                }).compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
        return src;
    }
}
