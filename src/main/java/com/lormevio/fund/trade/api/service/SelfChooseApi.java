/*
 * Declares Retrofit endpoints for a user's self-chosen fund list: querying it while logged in or
 * not, adding, deleting and reordering funds, uploading the whole list, checking whether a fund is
 * already in it, and fetching its settings. Each call POSTs a BaseReq body and returns an
 * Observable of HttpResult, which is raw for the four write operations.
 */
package com.lormevio.fund.trade.api.service;

import com.lormevio.fund.trade.api.param.AddSelfChooseParam;
import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.DeleteSelfChooseParam;
import com.lormevio.fund.trade.api.param.SaveSelfChooseOrderParam;
import com.lormevio.fund.trade.api.param.fund.IsAddedToSelfChooseParam;
import com.lormevio.fund.trade.api.param.fund.SelfChooseParam;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.bean.fund.SelfChooseArgBean;
import com.lormevio.fund.trade.bean.fund.SelfChooseFundBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getSelfChooseFunds and getNoLoginSelfChooseFund send the same SelfChooseParam to different paths
 * and return the same bean list. saveFundsOrder and saveUserFunds carry a List inside BaseReq, and
 * saveUserFunds reuses AddSelfChooseParam for each entry. isFundAddedToSelfChoose returns its
 * answer as a String rather than a boolean, and getMyFundArg sends an untyped BaseReq.
 */
public interface SelfChooseApi {
    //查询用户的自选基金列表
    @POST("myfund/getMyFunds")
    Observable<HttpResult<List<SelfChooseFundBean>>> getSelfChooseFunds(@Body BaseReq<SelfChooseParam> request);

    //未登录时查询自选基金列表
    @POST("myfund/getMyFundsHq")
    Observable<HttpResult<List<SelfChooseFundBean>>> getNoLoginSelfChooseFund(@Body BaseReq<SelfChooseParam> request);

    /*保存自选基金顺序到服务器*/
    @POST("myfund/saveMyFundOrder")
    Observable<HttpResult> saveFundsOrder(@Body BaseReq<List<SaveSelfChooseOrderParam>> params);


    /*
     * 添加自选基金
     * @param params {@link AddSelfChooseParam}
     * */
    @POST("myfund/addMyFund")
    Observable<HttpResult> addSelfChooseFund(@Body BaseReq<AddSelfChooseParam> params);

    /*
     * 删除自选基金
     * @param params {@link DeleteSelfChooseParam}
     * */
    @POST("myfund/deleteMyFunds")
    Observable<HttpResult> deleteSelfChooseFund(@Body BaseReq<DeleteSelfChooseParam> params);

    /**
     * 上传当前自选基金列表
     */
    @POST("myfund/saveMyFunds")
    Observable<HttpResult> saveUserFunds(@Body BaseReq<List<AddSelfChooseParam>> param);

    /*
     * 判断基金是否已添加到自选基金列表
     * @param params {@link IsAddedToSelfChooseParam}
     * */
    @POST("myfund/isMyFundAdd")
    Observable<HttpResult<String>> isFundAddedToSelfChoose(@Body BaseReq<IsAddedToSelfChooseParam> params);

    //获取自选基金参数
    @POST("myfund/getMyFundArg")
    Observable<HttpResult<SelfChooseArgBean>> getMyFundArg(@Body BaseReq params);

}
