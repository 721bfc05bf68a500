package com.lormevio.fund.trade.api;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.bean.SplashImageBean;
import com.lormevio.fund.trade.bean.homepage.HomePageBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getSplashImages and getHomePage send a raw BaseReq. Both paths are relative to the base URL.
 */
public interface HomePageApi {

    //获取开屏广告图数据
    @POST("app/api/appstartdiagram/getAppStartDiagram")
    Observable<HttpResult<List<SplashImageBean>>> getSplashImages(@Body BaseReq request);

    //获取首页数据
    @POST("app/api/home/getHomePage")
    Observable<HttpResult<HomePageBean>> getHomePage(@Body BaseReq request);

}
