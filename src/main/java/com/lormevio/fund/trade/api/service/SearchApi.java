/*
 * Declares Retrofit search endpoints for funds, fund topics, fund companies, information and hot
 * searches, each POSTing a BaseReq and returning an Observable of HttpResult. Fund and information
 * searches come back as a PageResult, while topics, companies and hot searches come back as plain
 * lists.
 */
package com.lormevio.fund.trade.api.service;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.SearchParam;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.CompareFundBean;
import com.lormevio.fund.trade.bean.search.HotSearchBean;
import com.lormevio.fund.trade.bean.search.SearchFundBean;
import com.lormevio.fund.trade.bean.search.SearchFundCompanyBean;
import com.lormevio.fund.trade.bean.search.SearchFundTopicBean;
import com.lormevio.fund.trade.bean.search.SearchInformationBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getSearchCompareFundData and getSearchFundData POST to the same path with the same SearchParam
 * type, and only the declared result bean differs, so the response is converted into
 * CompareFundBean or SearchFundBean depending on which method is called.
 */
public interface SearchApi {


    //基金比较页面中的搜索
    @POST("search/getFundListByCondition")
    Observable<HttpResult<PageResult<CompareFundBean>>> getSearchCompareFundData(@Body BaseReq<SearchParam> request);

    //搜索基金
    @POST("search/getFundListByCondition")
    Observable<HttpResult<PageResult<SearchFundBean>>> getSearchFundData(@Body BaseReq<SearchParam> request);

    //风格组合 搜索结果
    @POST("search/getFundTopicList")
    Observable<HttpResult<List<SearchFundTopicBean>>> getSearchFundTopicData(@Body BaseReq<SearchParam> request);

    //基金公司 搜索结果
    @POST("search/getFundCompanyList")
    Observable<HttpResult<List<SearchFundCompanyBean>>> getSearchFundCompanyData(@Body BaseReq<SearchParam> request);

    //资讯 搜索结果
    @POST("search/queryPageList")
    Observable<HttpResult<PageResult<SearchInformationBean>>> getSearchInformationData(@Body BaseReq<SearchParam> request);

    //获取热门搜索
    @POST("cms/background/hotSearch/queryHotSearch")
    Observable<HttpResult<List<HotSearchBean>>> getHotSearchData(@Body BaseReq request);
}
