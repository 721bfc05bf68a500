/*
 * Declares Retrofit endpoints shared across screens: a message list and unread check, an
 * estimate-point check, a push parameter upload, reading and updating push settings, the customer
 * service phone, and a file download. The POST calls wrap their body in BaseReq and their reply in
 * HttpResult, either typed or raw, and download is the one exception.
 */
package com.lormevio.fund.trade.api.service;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.common.MessageQueryParam;
import com.lormevio.fund.trade.api.param.common.PushParam;
import com.lormevio.fund.trade.api.param.common.PushSettingsParam;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.common.MessageBean;
import com.lormevio.fund.trade.bean.common.ServiceTelPhoneBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonApi {

    //消息列表查询
    @POST("app/api/messageDetail/getByEquipmentNum")
    Observable<HttpResult<PageResult<MessageBean>>> queryMessages(@Body BaseReq<MessageQueryParam> request);

    //查询是否有未读消息
    @POST("app/api/messageDetail/getNewMessages")
    Observable<HttpResult<String>> queryHasUnreadMessage(@Body BaseReq<MessageQueryParam> request);


    //判断当前是否为估值时间点
    @POST("app/api/fundValue/isEstimateValuePoint")
    Observable<HttpResult<String>> judgeTradingTime(@Body BaseReq param);

    //上传推送参数
    @POST("app/api/client/record")
    Observable<HttpResult> sendPushParams(@Body BaseReq<PushParam> request);


    //获取客户端用户设置推送
    @POST("app/api/client/getByEquipmentNum")
    Observable<HttpResult<PushSettingsParam>> getByEquipmentNum(@Body BaseReq<PushSettingsParam> request);


    //更新客户端用户设置推送
    @POST("app/api/client/notice")
    Observable<HttpResult> updatePushSwitch(@Body BaseReq<PushSettingsParam> request);

    //获取客服电话
    @POST("app/api/serviceTel/get")
    Observable<HttpResult<ServiceTelPhoneBean>> getServiceTelPhone(@Body BaseReq request);

    //下载文件
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

}
