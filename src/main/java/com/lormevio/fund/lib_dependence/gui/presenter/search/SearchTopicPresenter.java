/*
 * Loads fund topics matching a search text. The request carries only the topic set through
 * setTopic and no page query. The request object is built at once, but the network call is made
 * inside flatMap, so it runs only when the stream is subscribed. The wrapped response is unwrapped
 * by handHttpResult into the topic list.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.search;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.SearchParam;
import com.lormevio.fund.lib_dependence.api.service.SearchApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.bean.search.SearchFundTopicBean;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 搜索基金主题
 */

public class SearchTopicPresenter extends PullToRefreshPresenter<List<SearchFundTopicBean>> {

    /**
     * Topic search text, copied into the request each time getRefreshSource runs. setTopic must be
     * called first for a topic to be sent.
     */
    private String mTopic;

    public void setTopic(String topic) {
        mTopic = topic;
    }

    public String getTopic() {
        return mTopic;
    }

    @Override
    protected Observable<List<SearchFundTopicBean>> getRefreshSource(int pageIndex, int pageSize) {
        BaseReq<SearchParam> req = createBaseReq();
        SearchParam searchParam = new SearchParam();
        searchParam.setCondition(mTopic);
        req.setData(searchParam);


        return Observable.just(req).flatMap(new Function<BaseReq<SearchParam>, ObservableSource<HttpResult<List<SearchFundTopicBean>>>>() {
            @Override
            public ObservableSource<HttpResult<List<SearchFundTopicBean>>> apply(BaseReq<SearchParam> searchParamBaseReq)
                    throws Exception {
                return ApiFactory.getNetApi(SearchApi.class).getSearchFundTopicData(searchParamBaseReq);
            }
        })
                .compose(RxJavaUtil.<HttpResult<List<SearchFundTopicBean>>>applySchedulers())
                .map(RxJavaUtil.<List<SearchFundTopicBean>>handHttpResult())
                .compose(this.<List<SearchFundTopicBean>>bindToLifecycle());
    }
}
