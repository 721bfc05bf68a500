/*
 * Declares Retrofit endpoints for a client's fund holdings: asset totals, held funds, estimated
 * profit, holding detail, earning charts and a check for unfinished trades on a fund. Every method
 * POSTs a BaseReq body and returns an RxJava Observable of HttpResult, so no request goes out
 * until the caller subscribes. Four calls send a BaseReq<String>, while the estimate, holding
 * detail and chart calls send typed params from api.param.mine.
 */
package com.lormevio.fund.trade.api.service;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.mine.EstimateProfitParam;
import com.lormevio.fund.trade.api.param.mine.HoldingFundDetailParam;
import com.lormevio.fund.trade.api.param.mine.IncomeChartParam;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.bean.account.FundAssetBean;
import com.lormevio.fund.trade.bean.account.FundHoldBean;
import com.lormevio.fund.trade.bean.account.JudgeOnTheWayTradeBean;
import com.lormevio.fund.trade.bean.mine.HoldingFundDetailBean;
import com.lormevio.fund.trade.bean.mine.TodayEstimateProfitBean;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Only getFundHoldingDetail's path begins with a slash, so Retrofit resolves it from the host root
 * and drops any path segment of the base URL, while the other paths are appended to the base URL.
 * getEstimateProfit and getEstimateList take the same EstimateProfitParam but return a single
 * BigDecimal and a list of beans respectively.
 */
public interface AssetsApi {

    //获取预估收益
    @POST("fundAsset/getEstimateProfit")
    Observable<HttpResult<BigDecimal>> getEstimateProfit(@Body BaseReq<EstimateProfitParam> request);


    //获取当前用户的持有资产总额
    @POST("fundAsset/getFundAssetSummary")
    Observable<HttpResult<FundAssetBean>> getFundAssetSummary(@Body BaseReq<String> request);

    //查询客户的所有持仓基金
    @POST("fundAsset/queryFundProdAssetDetail")
    Observable<HttpResult<List<FundHoldBean>>> queryFundProdAssetDetail(@Body BaseReq<String> request);

    //获取非工作日说明
    @POST("fundAsset/getFundNonWorkingDayDescription")
    Observable<HttpResult<String>> getFundNonWorkingDayDescription(@Body BaseReq<String> request);

    //判断该基金是否有未完成的单子
    @POST("fundTrade/judgeIfFundOnWayTradeExists")
    Observable<HttpResult<JudgeOnTheWayTradeBean>> judgeIfFundOnWayTradeExists(@Body BaseReq<String> request);


    //获取当前用户的持仓详情
    @POST("/positionInfo/getFundHoldingDetail")
    Observable<HttpResult<HoldingFundDetailBean>> getFundHoldingDetail(@Body BaseReq<HoldingFundDetailParam> request);

    //获取收益曲线数据
    @POST("fundChart/getFundEarningChartData")
    Observable<HttpResult<FundDetailChartBean>> getFundEarningChartData(@Body BaseReq<IncomeChartParam> request);

    //获取预估收益列表
    @POST("fundAsset/getEstimateList")
    Observable<HttpResult<List<TodayEstimateProfitBean>>> getEstimateList(@Body BaseReq<EstimateProfitParam> request);
}
