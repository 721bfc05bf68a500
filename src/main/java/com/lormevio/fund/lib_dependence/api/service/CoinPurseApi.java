/*
 * Declares a single Retrofit call that posts a request wrapper and reads the latest weekly yield
 * as a BigDecimal inside HttpResult.
 */
package com.lormevio.fund.lib_dependence.api.service;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;

import io.reactivex.Observable;

import java.math.BigDecimal;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CoinPurseApi {

    /**
     * BaseReq is used raw here, so any payload type compiles and the converter serializes whatever
     * the caller put in it.
     */
    @POST("coinPurse/getCoinPurseLatestWeeklyYield")
    Observable<HttpResult<BigDecimal>> getCoinPurseLatestWeeklyYield(@Body BaseReq req) ;

}
