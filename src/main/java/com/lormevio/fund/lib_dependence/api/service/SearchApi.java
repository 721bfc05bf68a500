/*
 * Declares Retrofit search calls for fund topics, hot searches, fund companies, funds and news.
 * Most take a SearchParam body; the hot-search call uses a raw BaseReq under a cms path. Fund and
 * news searches return PageResult pages, while topic, company and hot-search results are plain
 * lists.
 */
package com.lormevio.fund.lib_dependence.api.service;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.SearchParam;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.CompareFundBean;
import com.lormevio.fund.lib_dependence.bean.search.HotSearchBean;
import com.lormevio.fund.lib_dependence.bean.search.SearchFundBean;
import com.lormevio.fund.lib_dependence.bean.search.SearchFundCompanyBean;
import com.lormevio.fund.lib_dependence.bean.search.SearchFundTopicBean;
import com.lormevio.fund.lib_dependence.bean.search.SearchInformationBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 搜索相关接口
 */
public interface SearchApi {

    /**
     * Returns a plain List, so the topic results carry no page wrapper.
     */
    @POST("search/getFundTopicList")
    Observable<HttpResult<List<SearchFundTopicBean>>> getSearchFundTopicData(@Body BaseReq<SearchParam> req) ;

    /**
     * Lives under cms/background rather than search and takes a raw BaseReq with no typed payload.
     */
    @POST("cms/background/hotSearch/queryHotSearch")
    Observable<HttpResult<List<HotSearchBean>>> getHotSearchData(@Body BaseReq req) ;

    /**
     * Plain List result with the same SearchParam body as the other searches.
     */
    @POST("search/getFundCompanyList")
    Observable<HttpResult<List<SearchFundCompanyBean>>> getSearchFundCompanyData(@Body BaseReq<SearchParam> req) ;

    /**
     * Shares the search/getFundListByCondition endpoint with getSearchCompareFundData; only the
     * decoded type differs, SearchFundBean here versus CompareFundBean there, so one response is
     * mapped onto whichever bean the caller chose.
     */
    @POST("search/getFundListByCondition")
    Observable<HttpResult<PageResult<SearchFundBean>>> getSearchFundData(@Body BaseReq<SearchParam> req) ;

    /**
     * 基金对比搜索
     * @param req
     * @return
     */
    @POST("search/getFundListByCondition")
    Observable<HttpResult<PageResult<CompareFundBean>>> getSearchCompareFundData(@Body BaseReq<SearchParam> req) ;

    /**
     * Posts to search/queryPageList and returns SearchInformationBean items inside PageResult.
     */
    @POST("search/queryPageList")
    Observable<HttpResult<PageResult<SearchInformationBean>>> getSearchInformationData(@Body BaseReq<SearchParam> req) ;


}
