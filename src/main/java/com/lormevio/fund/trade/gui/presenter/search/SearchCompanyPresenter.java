/*
 * Supplies the refresh data source for searching fund companies by name. The caller stores the
 * search text with `setCompany` before a refresh, and `getRefreshSource` sends it as the condition
 * and returns the unwrapped result list.
 */
package com.lormevio.fund.trade.gui.presenter.search;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.SearchParam;
import com.lormevio.fund.trade.api.service.SearchApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.bean.search.SearchFundCompanyBean;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class SearchCompanyPresenter extends PullToRefreshPresenter<List<SearchFundCompanyBean>> {

    /**
     * Search text sent as the request condition; it is read when the refresh source is built, so
     * it must be set before a refresh starts.
     */
    private String mCompany;

    public void setCompany(String company) {
        mCompany = company;
    }

    public String getCompany() {
        return mCompany;
    }

    /**
     * The page index and size are not sent; the service is asked only by condition and the full
     * returned list is used.
     */
    @Override
    protected Observable<List<SearchFundCompanyBean>> getRefreshSource(int pageIndex, int pageSize) {
        BaseReq<SearchParam> req = createBaseReq();
        SearchParam param = new SearchParam();
        param.setCondition(mCompany);
        req.setData(param);
        // Wrapping the prepared request in `just(...).flatMap` defers the network call until the
        // stream is subscribed, rather than when this method returns.
        return Observable.just(req)
                .flatMap(new Function<BaseReq<SearchParam>, ObservableSource<HttpResult<List<SearchFundCompanyBean>>>>() {
                    @Override
                    public ObservableSource<HttpResult<List<SearchFundCompanyBean>>> apply(BaseReq<SearchParam> searchParamBaseReq) throws Exception {
                        return ApiFactory.getNetApi(SearchApi.class)
                                .getSearchFundCompanyData(searchParamBaseReq);
                    }
                })
                .compose(RxJavaUtil.<HttpResult<List<SearchFundCompanyBean>>>applySchedulers())
                .map(RxJavaUtil.<List<SearchFundCompanyBean>>handHttpResult())
                .compose(this.<List<SearchFundCompanyBean>>bindToLifecycle());
    }

}
