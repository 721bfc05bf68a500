/*
 * Declares two Retrofit POSTs for trade risk warnings: checkRisk sends a RiskCheckParam and
 * returns a RiskWarningBean, and saveWarningResp sends the user's choice as a SaveWarningRespParam
 * and gets back a raw HttpResult.
 */
package com.lormevio.fund.trade.api.service;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.risk.RiskCheckParam;
import com.lormevio.fund.trade.api.param.risk.SaveWarningRespParam;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.bean.risk.RiskWarningBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RiskControlApi {
    //获取交易风险预警信息
    @POST("risk/checkRisk")
    Observable<HttpResult<RiskWarningBean>> checkRisk(@Body BaseReq<RiskCheckParam> request);

    //保存用户对风险提示的选择结果
    @POST("risk/warningContent/save")
    Observable<HttpResult> saveWarningResp(@Body BaseReq<SaveWarningRespParam> request);
}
