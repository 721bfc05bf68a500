/*
 * Declares two Retrofit calls under the risk prefix: one checks risk and returns a
 * RiskWarningBean, the other saves the customer's response to a warning and returns only the
 * HttpResult envelope.
 */
package com.lormevio.fund.lib_dependence.api.service;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.risk.RiskCheckParam;
import com.lormevio.fund.lib_dependence.api.param.risk.SaveWarningRespParam;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.bean.risk.RiskWarningBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 风控相关接口
 */
public interface RiskControlApi {

    /**
     * Posts to risk/checkRisk, a different path from customer/checkRisk in UserApi.
     */
    @POST("risk/checkRisk")
    Observable<HttpResult<RiskWarningBean>> checkRisk(@Body BaseReq<RiskCheckParam> req) ;

    /**
     * Raw HttpResult, so only the envelope status matters to the caller.
     */
    @POST("risk/warningContent/save")
    Observable<HttpResult> saveWarningResp(@Body BaseReq<SaveWarningRespParam> req) ;

}
