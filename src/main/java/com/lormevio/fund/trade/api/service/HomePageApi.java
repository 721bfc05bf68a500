package com.lormevio.fund.trade.api.service;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.homepage.HomePageParam;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.bean.SplashImageBean;
import com.lormevio.fund.trade.bean.homepage.HomePageBean;
import com.lormevio.fund.trade.bean.homepage.RefreshTipsBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getSplashImages sends a raw BaseReq, and getRefreshTipsByVersion sends a plain String payload.
 * All three paths are relative to the base URL.
 */
public interface HomePageApi {

    //获取开屏广告图数据
    @POST("app/api/appstartdiagram/getAppStartDiagram")
    Observable<HttpResult<List<SplashImageBean>>> getSplashImages(@Body BaseReq request);

    //获取首页数据
    @POST("app/api/home/getHomePage")
    Observable<HttpResult<HomePageBean>> getHomePage(@Body BaseReq<HomePageParam> request);


    //按版本获取刷新提示
    @POST("app/api/promptContent/getByVersion")
    Observable<HttpResult<RefreshTipsBean>> getRefreshTipsByVersion(@Body BaseReq<String> request);

}
