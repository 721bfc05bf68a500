/*
 * Groups shared app calls: a file download, push settings, paged messages and unread checks,
 * prompt text, a service phone number and a trading-time check. The download is the only GET here;
 * it takes the caller's full URL through @Url, which replaces the base URL, and is marked
 * @Streaming, so the ResponseBody is handed over without being buffered in memory and the
 * subscriber must read and close it. Every other call posts a BaseReq and decodes an HttpResult
 * envelope.
 */
package com.lormevio.fund.lib_dependence.api.service;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.common.MessageQueryParam;
import com.lormevio.fund.lib_dependence.api.param.common.PushParam;
import com.lormevio.fund.lib_dependence.api.param.common.PushSettingsParam;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.common.MessageBean;
import com.lormevio.fund.lib_dependence.bean.common.RefreshTipsBean;
import com.lormevio.fund.lib_dependence.bean.common.ServiceTelPhoneBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonApi {

    /**
     * 下载文件
     * @param uri
     * @return
     */
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String uri) ;

    /**
     * PushSettingsParam is both the request payload and the response data, the same type that
     * updatePushSwitch sends.
     */
    @POST("app/api/client/getByEquipmentNum")
    Observable<HttpResult<PushSettingsParam>> getByEquipmentNum(@Body BaseReq<PushSettingsParam> req) ;

    /**
     * Returns one page of MessageBean inside PageResult; MessageQueryParam is also the body for
     * queryHasUnreadMessage.
     */
    @POST("app/api/messageDetail/getByEquipmentNum")
    Observable<HttpResult<PageResult<MessageBean>>> queryMessages(@Body BaseReq<MessageQueryParam> req) ;

    /**
     * The answer is a String payload rather than a boolean, so its meaning rests on the text the
     * server puts in it.
     */
    @POST("app/api/messageDetail/getNewMessages")
    Observable<HttpResult<String>> queryHasUnreadMessage(@Body BaseReq<MessageQueryParam> req) ;

    /**
     * Uses a raw HttpResult, so only the envelope is decoded and no typed data is read.
     */
    @POST("app/api/client/notice")
    Observable<HttpResult> updatePushSwitch(@Body BaseReq<PushSettingsParam> req);

    /**
     * The only request input is the String inside BaseReq.
     */
    @POST("app/api/promptContent/getByVersion")
    Observable<HttpResult<RefreshTipsBean>> getRefreshTipsByVersion(@Body BaseReq<String> req) ;

    /**
     * 推送标签设置功能
     * @param req
     * @return
     */
    @POST("app/api/client/record")
    Observable<HttpResult> sendPushParams(@Body BaseReq<PushParam> req) ;

    /**
     * Raw BaseReq and a typed ServiceTelPhoneBean result; the request carries no typed payload.
     */
    @POST("app/api/serviceTel/get")
    Observable<HttpResult<ServiceTelPhoneBean>> getServiceTelPhone(@Body BaseReq req) ;

    /**
     * Posts to fundValue/isEstimateValuePoint and returns its answer as a String payload, the same
     * way as queryHasUnreadMessage.
     */
    @POST("app/api/fundValue/isEstimateValuePoint")
    Observable<HttpResult<String>> judgeTradingTime(@Body BaseReq req) ;

}
