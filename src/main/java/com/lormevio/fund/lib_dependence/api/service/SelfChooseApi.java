/*
 * Declares Retrofit calls for the watchlist: page arguments, reading the list with or without a
 * login, adding, deleting, bulk saving, checking membership and saving order. Reads return
 * SelfChooseFundBean lists, and writes decode a raw HttpResult so only the envelope reports
 * success. saveUserFunds and saveFundsOrder post whole lists inside one BaseReq, so a single
 * request carries every entry.
 */
package com.lormevio.fund.lib_dependence.api.service;

import com.lormevio.fund.lib_dependence.api.param.AddSelfChooseParam;
import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.DeleteSelfChooseParam;
import com.lormevio.fund.lib_dependence.api.param.SaveSelfChooseOrderParam;
import com.lormevio.fund.lib_dependence.api.param.fund.IsAddedToSelfChooseParam;
import com.lormevio.fund.lib_dependence.api.param.fund.SelfChooseParam;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.bean.fund.SelfChooseArgBean;
import com.lormevio.fund.lib_dependence.bean.fund.SelfChooseFundBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 自选 基金相关接口 分别有登录和未登录的区分（登录后的接口需要客户号）
 */
public interface SelfChooseApi {

    /**
     * 获取自选基金基础数据（例如页面配置）
     * @param req
     * @return
     */
    @POST("myfund/getMyFundArg")
    Observable<HttpResult<SelfChooseArgBean>> getMyFundArg(@Body BaseReq req) ;

    /**
     * 获取未登录状态自选基金数据
     * @param req
     * @return
     */
    @POST("myfund/getMyFundsHq")
    Observable<HttpResult<List<SelfChooseFundBean>>> getNoLoginSelfChooseFund(@Body BaseReq<SelfChooseParam> req) ;

    /**
     * 获取登录状态自选基金列表
     * @param req
     * @return
     */
    @POST("myfund/getMyFunds")
    Observable<HttpResult<List<SelfChooseFundBean>>> getSelfChooseFunds(@Body BaseReq<SelfChooseParam> req) ;

    /**
     * Raw HttpResult: only the envelope status is read.
     */
    @POST("myfund/deleteMyFunds")
    Observable<HttpResult> deleteSelfChooseFund(@Body BaseReq<DeleteSelfChooseParam> req) ;

    /**
     * Posts one AddSelfChooseParam, while saveUserFunds posts a list of the same type.
     */
    @POST("myfund/addMyFund")
    Observable<HttpResult> addSelfChooseFund(@Body BaseReq<AddSelfChooseParam> req) ;

    /**
     * The body is a List of AddSelfChooseParam, so the entries travel together in one request
     * instead of one addSelfChooseFund call each.
     */
    @POST("myfund/saveMyFunds")
    Observable<HttpResult> saveUserFunds(@Body BaseReq<List<AddSelfChooseParam>> req) ;

    /**
     * The membership answer comes back as a String payload rather than a boolean.
     */
    @POST("myfund/isMyFundAdd")
    Observable<HttpResult<String>> isFundAddedToSelfChoose(@Body BaseReq<IsAddedToSelfChooseParam> req) ;

    /**
     * Posts the full list of SaveSelfChooseOrderParam in one request.
     */
    @POST("myfund/saveMyFundOrder")
    Observable<HttpResult> saveFundsOrder(@Body BaseReq<List<SaveSelfChooseOrderParam>> req) ;

}
