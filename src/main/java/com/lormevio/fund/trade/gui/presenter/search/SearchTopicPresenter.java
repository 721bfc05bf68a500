/*
 * Supplies the data source for a fund-topic search to the pull-to-refresh base, sending the text
 * stored through setTopic as the search condition. No page query is attached, and handHttpResult
 * extracts a plain list of topic beans from the API result.
 */
package com.lormevio.fund.trade.gui.presenter.search;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.SearchParam;
import com.lormevio.fund.trade.api.service.SearchApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.bean.search.SearchFundTopicBean;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class SearchTopicPresenter extends PullToRefreshPresenter<List<SearchFundTopicBean>> {

    private String mTopic;

    public void setTopic(String topic) {
        mTopic = topic;
    }

    public String getTopic() {
        return mTopic;
    }

    /**
     * pageNo and pageSize are not used, so every refresh or further load sends the same request
     * and receives the whole topic list for mTopic.
     */
    @Override
    protected Observable<List<SearchFundTopicBean>> getRefreshSource(int pageNo, int pageSize) {
        BaseReq<SearchParam> request = createBaseReq();
        SearchParam param = new SearchParam();
        param.setCondition(mTopic);
        request.setData(param);

        // Wrapping the request in just and flatMap defers the API lookup and call until the
        // returned stream is subscribed, rather than when this method runs.
        return Observable.just(request)
                .flatMap(new Function<BaseReq<SearchParam>, ObservableSource<HttpResult<List<SearchFundTopicBean>>>>() {
                    @Override
                    public ObservableSource<HttpResult<List<SearchFundTopicBean>>> apply(BaseReq<SearchParam> searchParamBaseReq) throws Exception {
                        return ApiFactory.getNetApi(SearchApi.class).getSearchFundTopicData(searchParamBaseReq);
                    }
                }).compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
    }
}
