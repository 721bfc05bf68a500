/*
 * Declares one Retrofit POST that sends a raw, untyped BaseReq and returns the latest weekly yield
 * as a BigDecimal inside HttpResult.
 */
package com.lormevio.fund.trade.api.service;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.base.bean.HttpResult;

import io.reactivex.Observable;

import java.math.BigDecimal;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CoinPurseApi {
    //获取零钱包最新周收益率
    @POST("coinPurse/getCoinPurseLatestWeeklyYield")
    Observable<HttpResult<BigDecimal>> getCoinPurseLatestWeeklyYield(@Body BaseReq request);
}
