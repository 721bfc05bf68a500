/*
 * Declares the Retrofit endpoints for a customer's fund assets, holdings, estimated profit and
 * earnings charts. Each method posts its BaseReq wrapper, serialized by the Retrofit converter,
 * and returns an RxJava Observable of HttpResult whose type argument is the payload to read. With
 * Retrofit's RxJava adapter, no request is sent until the Observable is subscribed, and each
 * subscription sends its own request. Paths without a leading slash are resolved against the base
 * URL's path.
 */
package com.lormevio.fund.lib_dependence.api.service;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.mine.EstimateProfitParam;
import com.lormevio.fund.lib_dependence.api.param.mine.HoldingFundDetailParam;
import com.lormevio.fund.lib_dependence.api.param.mine.IncomeChartParam;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.account.FundAssetBean;
import com.lormevio.fund.lib_dependence.bean.account.FundHoldBean;
import com.lormevio.fund.lib_dependence.bean.account.JudgeOnTheWayTradeBean;
import com.lormevio.fund.lib_dependence.bean.mine.HoldingFundDetailBean;
import com.lormevio.fund.lib_dependence.bean.mine.TodayEstimateProfitBean;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 资产相关接口
 */
public interface AssetsApi {


    /**
     * The body is a BaseReq carrying a plain String, the same request shape used by
     * queryFundProdAssetDetail and judgeIfFundOnWayTradeExists.
     */
    @POST("fundAsset/getFundAssetSummary")
    Observable<HttpResult<FundAssetBean>> getFundAssetSummary(@Body BaseReq<String> req) ;

    /**
     * The payload is a list with one FundHoldBean per entry, not a single summary object.
     */
    @POST("fundAsset/queryFundProdAssetDetail")
    Observable<HttpResult<List<FundHoldBean>>> queryFundProdAssetDetail(@Body BaseReq<String> req) ;

    /**
     * Sits under the fundTrade prefix while the other calls here use fundAsset, fundChart or
     * positionInfo.
     */
    @POST("fundTrade/judgeIfFundOnWayTradeExists")
    Observable<HttpResult<JudgeOnTheWayTradeBean>> judgeIfFundOnWayTradeExists(@Body BaseReq<String> req) ;

    /**
     * 预估收益列表
     * @param req
     * @return
     */
    @POST("fundAsset/getEstimateList")
    Observable<HttpResult<List<TodayEstimateProfitBean>>> getEstimateList(@Body BaseReq<EstimateProfitParam> req) ;

    /**
     * Takes the same EstimateProfitParam body as getEstimateList but decodes a single BigDecimal,
     * which keeps the amount's exact decimal scale instead of a binary floating value.
     */
    @POST("fundAsset/getEstimateProfit")
    Observable<HttpResult<BigDecimal>> getEstimateProfit(@Body BaseReq<EstimateProfitParam> req) ;

    /**
     * The description comes back as a plain String in the HttpResult data.
     */
    @POST("fundAsset/getFundNonWorkingDayDescription")
    Observable<HttpResult<String>> getFundNonWorkingDayDescription(@Body BaseReq<String> req) ;

    /**
     * Posts under fundChart; the IncomeChartParam body selects the chart and the response maps to
     * FundDetailChartBean.
     */
    @POST("fundChart/getFundEarningChartData")
    Observable<HttpResult<FundDetailChartBean>> getFundEarningChartData(@Body BaseReq<IncomeChartParam> req) ;

    /**
     * The leading slash makes Retrofit resolve this against the host root and drop any path in the
     * base URL, so a base ending in /api/ leads to /positionInfo/getFundHoldingDetail on the same
     * host, not /api/positionInfo/getFundHoldingDetail.
     */
    @POST("/positionInfo/getFundHoldingDetail")
    Observable<HttpResult<HoldingFundDetailBean>> getFundHoldingDetail(@Body BaseReq<HoldingFundDetailParam> req) ;
}
