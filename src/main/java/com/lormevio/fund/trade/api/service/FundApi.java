/*
 * Declares the Retrofit contract the app uses to reach the fund backend. It covers themes and
 * promotional content, fund details and charts, fund companies and managers, rankings and
 * comparisons, regular-investment plans, and trading, holdings and statements. Every method but
 * one POSTs a BaseReq as the JSON body and returns an RxJava Observable of HttpResult, whose type
 * argument is the payload callers read. The exception, downloadTradeCheckBill, is a streamed GET
 * that takes query parameters and returns the raw ResponseBody. The interface holds no state;
 * Retrofit builds the implementation from the annotations, and with its RxJava adapter each
 * subscription sends its own request.
 */
package com.lormevio.fund.trade.api.service;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.FundCompareChartParam;
import com.lormevio.fund.trade.api.param.FundDetailChart;
import com.lormevio.fund.trade.api.param.FundSaleInfoParam;
import com.lormevio.fund.trade.api.param.HistoryIncomeParam;
import com.lormevio.fund.trade.api.param.PeriodIncomeParam;
import com.lormevio.fund.trade.api.param.PurchaseParam;
import com.lormevio.fund.trade.api.param.QuickBuyParam;
import com.lormevio.fund.trade.api.param.SetBoundsTypeParam;
import com.lormevio.fund.trade.api.param.SubscribeParam;
import com.lormevio.fund.trade.api.param.WithdrawParam;
import com.lormevio.fund.trade.api.param.company.FundCompanyParam;
import com.lormevio.fund.trade.api.param.company.FundManagerParam;
import com.lormevio.fund.trade.api.param.fund.AccountStatementParam;
import com.lormevio.fund.trade.api.param.fund.AddPlanParam;
import com.lormevio.fund.trade.api.param.fund.CheckTradeArgsParam;
import com.lormevio.fund.trade.api.param.fund.ContractCheckParam;
import com.lormevio.fund.trade.api.param.fund.ConvertParam;
import com.lormevio.fund.trade.api.param.fund.FundBackRouteArgParam;
import com.lormevio.fund.trade.api.param.fund.FundBankHoldingsShareParam;
import com.lormevio.fund.trade.api.param.fund.FundConvertParam;
import com.lormevio.fund.trade.api.param.fund.FundDetailPageQueryParam;
import com.lormevio.fund.trade.api.param.fund.FundDetailParam;
import com.lormevio.fund.trade.api.param.fund.FundNoticeParam;
import com.lormevio.fund.trade.api.param.fund.FundPurchaseInfoParam;
import com.lormevio.fund.trade.api.param.fund.FundRankParam;
import com.lormevio.fund.trade.api.param.fund.GetEstimateAssetsParam;
import com.lormevio.fund.trade.api.param.fund.GetFundBonusTypeParam;
import com.lormevio.fund.trade.api.param.fund.MyPlan;
import com.lormevio.fund.trade.api.param.fund.NextChargeParam;
import com.lormevio.fund.trade.api.param.fund.ProfitAnalysisParam;
import com.lormevio.fund.trade.api.param.fund.QueryPlanListParam;
import com.lormevio.fund.trade.api.param.fund.QueryRelativeFundParam;
import com.lormevio.fund.trade.api.param.fund.RecoverPlanParam;
import com.lormevio.fund.trade.api.param.fund.RedeemParam;
import com.lormevio.fund.trade.api.param.fund.RegularHoldingParam;
import com.lormevio.fund.trade.api.param.fund.SavePlanNoteParam;
import com.lormevio.fund.trade.api.param.fund.StopPlanParam;
import com.lormevio.fund.trade.api.param.fund.ThemeRelatedParam;
import com.lormevio.fund.trade.api.param.fund.TradeQueryParam;
import com.lormevio.fund.trade.api.param.fund.TradeRemarkSaveParam;
import com.lormevio.fund.trade.api.param.fund.UpdatePlanParam;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.bean.BigEventItemBean;
import com.lormevio.fund.trade.bean.FundBaseInfoBean;
import com.lormevio.fund.trade.bean.FundConvertInfoBean;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.bean.FundHistoryIncomePageResult;
import com.lormevio.fund.trade.bean.FundPurchaseInfo;
import com.lormevio.fund.trade.bean.HeadLoadedStockInfo;
import com.lormevio.fund.trade.bean.HistoryNetWorthItemBean;
import com.lormevio.fund.trade.bean.LineChartResult;
import com.lormevio.fund.trade.bean.NetWorthFundRecentlyInfo;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.PayTypeBean;
import com.lormevio.fund.trade.bean.Profit;
import com.lormevio.fund.trade.bean.QuickBuyBean;
import com.lormevio.fund.trade.bean.ShSzStockIndexBean;
import com.lormevio.fund.trade.bean.YearIncomeFundRecentlyInfo;
import com.lormevio.fund.trade.bean.common.ClickablePhotoBean;
import com.lormevio.fund.trade.bean.fund.AccountStatementBean;
import com.lormevio.fund.trade.bean.fund.AssetDistributionBean;
import com.lormevio.fund.trade.bean.fund.BackRouteArgBean;
import com.lormevio.fund.trade.bean.fund.BackRouteBean;
import com.lormevio.fund.trade.bean.fund.BusinessAvailableBean;
import com.lormevio.fund.trade.bean.fund.CheckBusinessAvailableParam;
import com.lormevio.fund.trade.bean.fund.CircleTermExeOrdersBean;
import com.lormevio.fund.trade.bean.fund.CompareRecommendBean;
import com.lormevio.fund.trade.bean.fund.ContractCheckResultBean;
import com.lormevio.fund.trade.bean.fund.ConvertFundItem;
import com.lormevio.fund.trade.bean.fund.DividendAndSplitBean;
import com.lormevio.fund.trade.bean.fund.EstimateAssetsBean;
import com.lormevio.fund.trade.bean.fund.FundAnalysisBean;
import com.lormevio.fund.trade.bean.fund.FundBankHoldingsBean;
import com.lormevio.fund.trade.bean.fund.FundBonusTypeBean;
import com.lormevio.fund.trade.bean.fund.FundCompanyBasicInfoBean;
import com.lormevio.fund.trade.bean.fund.FundCompanyDetailInfoBean;
import com.lormevio.fund.trade.bean.fund.FundCompanyFundBean;
import com.lormevio.fund.trade.bean.fund.FundCompanyManagerBean;
import com.lormevio.fund.trade.bean.fund.FundCompareBean;
import com.lormevio.fund.trade.bean.fund.FundDividentBean;
import com.lormevio.fund.trade.bean.fund.FundLevelBean;
import com.lormevio.fund.trade.bean.fund.FundManagerBean;
import com.lormevio.fund.trade.bean.fund.FundNoticeBean;
import com.lormevio.fund.trade.bean.fund.FundRankBean;
import com.lormevio.fund.trade.bean.fund.FundRankTitleBean;
import com.lormevio.fund.trade.bean.fund.FundSaleBaseInfoBean;
import com.lormevio.fund.trade.bean.fund.FundSaleInfo;
import com.lormevio.fund.trade.bean.fund.FundTermTypeBean;
import com.lormevio.fund.trade.bean.fund.FundThemeBean;
import com.lormevio.fund.trade.bean.fund.FundThemeDetailBean;
import com.lormevio.fund.trade.bean.fund.FundTradeResultBean;
import com.lormevio.fund.trade.bean.fund.FundTypeBean;
import com.lormevio.fund.trade.bean.fund.HoldingBondBean;
import com.lormevio.fund.trade.bean.fund.HotThemeBean;
import com.lormevio.fund.trade.bean.fund.IndustryDistributionBean;
import com.lormevio.fund.trade.bean.fund.NetWorthFundIncomeBean;
import com.lormevio.fund.trade.bean.fund.NewFundInfoBean;
import com.lormevio.fund.trade.bean.fund.ProdTradeBean;
import com.lormevio.fund.trade.bean.fund.ProfitAnalysisBean;
import com.lormevio.fund.trade.bean.fund.PurchaseRule;
import com.lormevio.fund.trade.bean.fund.QuickBuyRecommendBean;
import com.lormevio.fund.trade.bean.fund.RedeemRule;
import com.lormevio.fund.trade.bean.fund.RegularProHoldShareBean;
import com.lormevio.fund.trade.bean.fund.RelativeFundBean;
import com.lormevio.fund.trade.bean.fund.RelativeThemesBean;
import com.lormevio.fund.trade.bean.fund.SingleFundBean;
import com.lormevio.fund.trade.bean.fund.ThemeAboutFundBean;
import com.lormevio.fund.trade.bean.fund.ThemeRelatedFundBean;
import com.lormevio.fund.trade.bean.fund.TradeConfirmInfo;
import com.lormevio.fund.trade.bean.fund.TradeDateBean;
import com.lormevio.fund.trade.bean.fund.TradeQueryBean;
import com.lormevio.fund.trade.bean.fund.YearIncomeFundIncomeBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * No path starts with a slash, so Retrofit resolves each one against the full base URL, including
 * any path segment it has. Adding a leading slash would resolve from the host root and drop that
 * base path.
 */
public interface FundApi {
    /**
     * Takes a raw BaseReq, so the compiler checks no payload type and any BaseReq instance is
     * accepted. getShSzStockIndexData, getFundRankTitles and both getRandom10 calls follow the
     * same pattern.
     */
    @POST("app/api/hotTheme/getAppList")
    Observable<HttpResult<HotThemeBean>> getAppList(@Body BaseReq req);

    /**
     * Like every BaseReq<String> call below, the request carries one string value. Nothing here
     * checks its format or emptiness, so a wrong value only shows up in what the server puts into
     * the HttpResult.
     */
    @POST("app/api/fundStockTheme/getAppListByProfitType")
    Observable<HttpResult<List<FundThemeBean>>> getAppListByProfitType(@Body BaseReq<String> req);

    @POST("app/api/fundStockTheme/getAppRelevanceTheme")
    Observable<HttpResult<RelativeThemesBean>> getAppRelevanceTheme(@Body BaseReq<String> req);

    @POST("app/api/fundStockTheme/getAppById")
    Observable<HttpResult<FundThemeDetailBean>> getAppById(@Body BaseReq<String> req);

    @POST("app/api/getJanThemeYieldRateByProdCode")
    Observable<HttpResult<List<ThemeAboutFundBean>>> getJanThemeYieldRateByProdCode(@Body BaseReq<String> req);

    @POST("app/api/analysisModules/getAppAnalysisModule")
    Observable<HttpResult<List<FundAnalysisBean>>> getAppAnalysisModule(@Body BaseReq<String> req);

    @POST("app/api/relatedModule/getAppRelatedModule")
    Observable<HttpResult<List<ClickablePhotoBean>>> getAppRelatedModule(@Body BaseReq<String> req);

    /**
     * Unlike the neighbouring theme calls, this one takes a ThemeRelatedParam object instead of a
     * single string, so the request body is built from that object's fields.
     */
    @POST("app/api/fundStockTheme/getAppThemeRelatedFunds")
    Observable<HttpResult<List<ThemeRelatedFundBean>>> getAppThemeRelatedFunds(@Body BaseReq<ThemeRelatedParam> req);

    /**
     * Wraps the notices in a PageResult, so the caller gets a page wrapper around the list rather
     * than the bare List that most calls in this block return.
     */
    @POST("app/api/getAnnouncementsByProdCode")
    Observable<HttpResult<PageResult<FundNoticeBean>>> getAnnouncementsByProdCode(@Body BaseReq<FundNoticeParam> req);

    /**
     * The Java method name and the server path differ; callers bind to the method name and the
     * server sees only the path. Either can be renamed without affecting the other.
     */
    @POST("app/api/shzh/getShZhBean2")
    Observable<HttpResult<ShSzStockIndexBean>> getShSzStockIndexData(@Body BaseReq req);

    @POST("app/api/newDevelopmentFundAdvertising/getAppNewDevelopmentFundAdvertising")
    Observable<HttpResult<ClickablePhotoBean>> getAppNewDevelopmentFundAdvertising(@Body BaseReq<String> req);


    //基金
    @POST("fundChart/getChartData")
    Observable<HttpResult<FundDetailChartBean>> getFundDetailLineChartData(@Body BaseReq<FundDetailChart> req);

    /**
     * The redemption-rule, purchase-rule and base-info calls all take the same FundDetailParam
     * body, so one built param can be reused across the three requests.
     */
    @POST("fundDetail/getRedemptRule")
    Observable<HttpResult<RedeemRule>> getRedemptRule(@Body BaseReq<FundDetailParam> req);

    @POST("fundDetail/getPurchaseRule")
    Observable<HttpResult<PurchaseRule>> getPurchaseRule(@Body BaseReq<FundDetailParam> req);

    @POST("fundDetail/getFundBaseInfo")
    Observable<HttpResult<FundBaseInfoBean>> getFundBaseInfo(@Body BaseReq<FundDetailParam> req);

    /**
     * Takes a page-query param but returns a plain List, not a PageResult.
     * getFundBigEventBySecuCode takes the same FundDetailPageQueryParam and does return a
     * PageResult, so the two calls hand back differently shaped results.
     */
    @POST("search/queryDividenAndSplitHis")
    Observable<HttpResult<List<DividendAndSplitBean>>> queryDividenAndSplitHis(@Body BaseReq<FundDetailPageQueryParam> req);

    /**
     * This call and getFundType sit under the positionInfo prefix but take only a string body,
     * like the taFund detail calls that follow.
     */
    @POST("positionInfo/getFundDividentInfo")
    Observable<HttpResult<FundDividentBean>> getFundDividentInfo(@Body BaseReq<String> req);

    @POST("positionInfo/getFundType")
    Observable<HttpResult<FundTypeBean>> getFundType(@Body BaseReq<String> req);

    @POST("fundDetail/getAssetDistribution")
    Observable<HttpResult<AssetDistributionBean>> getAssetDistribution(@Body BaseReq<FundDetailParam> req);

    @POST("fundDetail/getIndustryDistribution")
    Observable<HttpResult<IndustryDistributionBean>> getIndustryDistribution(@Body BaseReq<FundDetailParam> req);

    @POST("taFund/getHeavilyStockInfo")
    Observable<HttpResult<HeadLoadedStockInfo>> getHeavilyStockInfo(@Body BaseReq<String> req);

    @POST("taFund/getEmergingFundinfo")
    Observable<HttpResult<NewFundInfoBean>> getEmergingFundinfo(@Body BaseReq<String> req);

    @POST("taFund/getBondPortifolioinfo")
    Observable<HttpResult<HoldingBondBean>> getBondPortifolioinfo(@Body BaseReq<String> req);

    @POST("taFund/getFundEquityreitsDetailHead")
    Observable<HttpResult<NetWorthFundRecentlyInfo>> getFundEquityreitsDetailHead(@Body BaseReq<String> req);

    @POST("taFund/getMoneyFundDetailHead")
    Observable<HttpResult<YearIncomeFundRecentlyInfo>> getMoneyFundDetailHead(@Body BaseReq<String> req);

    /**
     * Both history calls send a HistoryIncomeParam, but this one decodes into
     * FundHistoryIncomePageResult while getFundHisnetvalue uses the generic PageResult of
     * HistoryNetWorthItemBean. The response shapes are therefore not interchangeable.
     */
    @POST("taFund/getFundHisProfit")
    Observable<HttpResult<FundHistoryIncomePageResult>> getFundHisProfit(@Body BaseReq<HistoryIncomeParam> req);

    @POST("taFund/getFundHisnetvalue")
    Observable<HttpResult<PageResult<HistoryNetWorthItemBean>>> getFundHisnetvalue(@Body BaseReq<HistoryIncomeParam> req);

    /**
     * This equity net-value call and the weekly-yield call below return different beans
     * (NetWorthFundIncomeBean versus YearIncomeFundIncomeBean). The caller must pick the one that
     * matches the fund it is showing.
     */
    @POST("positionInfo/getEquityFundLatestNetValueInfo")
    Observable<HttpResult<NetWorthFundIncomeBean>> getEquityFundLatestNetValueInfo(@Body BaseReq<String> req);

    @POST("positionInfo/getUnEquityFundLatestWeeklyYieldInfo")
    Observable<HttpResult<YearIncomeFundIncomeBean>> getUnEquityFundLatestWeeklyYieldInfo(@Body BaseReq<String> req);

    /**
     * Decodes into the same FundDetailChartBean as fundChart/getChartData, so code that renders
     * one chart payload can also consume this estimate chart. The two differ only in request body:
     * a string here, a FundDetailChart there.
     */
    @POST("app/api/fundValue/getFundChart")
    Observable<HttpResult<FundDetailChartBean>> getFundEstimateNetWorthChartData(@Body BaseReq<String> req);

    @POST("positionInfo/getFundArg")
    Observable<HttpResult<FundTermTypeBean>> getFundArg(@Body BaseReq<String> req);


    //公司
    @POST("taFund/queryTaFundSynopsis")
    Observable<HttpResult<FundCompanyBasicInfoBean>> getFundCompanyBasicInfoData(@Body BaseReq<FundCompanyParam> req);

    /**
     * The four company calls share FundCompanyParam. The fund list and manager list come back
     * paged via PageResult, while the synopsis and detail calls return a single bean.
     */
    @POST("taFund/queryFundInfo")
    Observable<HttpResult<PageResult<FundCompanyFundBean>>> getFundCompanyFundData(@Body BaseReq<FundCompanyParam> req);

    @POST("taFund/queryTaManagerList")
    Observable<HttpResult<PageResult<FundCompanyManagerBean>>> getFundCompanyManagerData(@Body BaseReq<FundCompanyParam> req);

    @POST("taFund/queryTaFundSynopsisBasicsInfo")
    Observable<HttpResult<FundCompanyDetailInfoBean>> getFundCompanyDetailData(@Body BaseReq<FundCompanyParam> req);

    /**
     * The only call here that takes a FundManagerParam; it returns one FundManagerBean rather than
     * a list.
     */
    @POST("taFund/queryTaManagerBasicsInfo")
    Observable<HttpResult<FundManagerBean>> getFundManagerData(@Body BaseReq<FundManagerParam> req);

    /**
     * Returns the big events as a plain List. The SecuCode variant below pages the same
     * BigEventItemBean through PageResult and takes a FundDetailPageQueryParam instead of a
     * FundDetailParam.
     */
    @POST("fundDetail/getFundBigEvent")
    Observable<HttpResult<List<BigEventItemBean>>> getFundBigEvent(@Body BaseReq<FundDetailParam> req);

    @POST("fundDetail/getFundBigEventBySecuCode")
    Observable<HttpResult<PageResult<BigEventItemBean>>> getFundBigEventBySecuCode(@Body BaseReq<FundDetailPageQueryParam> req);

    /**
     * Sends a GetEstimateAssetsParam and decodes one EstimateAssetsBean. It sits under the
     * fundAsset prefix, which nothing else in this interface uses.
     */
    @POST("fundAsset/getEstimateAsset")
    Observable<HttpResult<EstimateAssetsBean>> getEstimateAsset(@Body BaseReq<GetEstimateAssetsParam> req);

    @POST("taFund/getFundCommonArg")
    Observable<HttpResult<FundLevelBean>> getFundCommonArg(@Body BaseReq<String> req);

    /**
     * Returns a List of QuickBuyBean for the QuickBuyParam query; an empty list is a valid payload
     * and is not treated as an error here.
     */
    @POST("quickBuy/search")
    Observable<HttpResult<List<QuickBuyBean>>> getQuickBuyResult(@Body BaseReq<QuickBuyParam> req);

    @POST("cmsFundRanking/queryBySecucode")
    Observable<HttpResult<SingleFundBean>> queryBySecucode(@Body BaseReq<String> req);

    @POST("cmsFundRanking/getAllFundTypes")
    Observable<HttpResult<List<FundRankTitleBean>>> getFundRankTitles(@Body BaseReq req);

    /**
     * Ranking rows are paged through PageResult, driven by FundRankParam. The tab titles come from
     * getFundRankTitles, which sends a raw BaseReq with no payload.
     */
    @POST("cmsFundRanking/getData")
    Observable<HttpResult<PageResult<FundRankBean>>> getFundRankData(@Body BaseReq<FundRankParam> req);

    /**
     * Period returns for one fund are sent as a PeriodIncomeParam and returned as a List of Profit
     * rather than a paged result.
     */
    @POST("cmsFundRanking/queryProfitByInnerCode")
    Observable<HttpResult<List<Profit>>> queryProfitByInnerCode(@Body BaseReq<PeriodIncomeParam> req);

    /**
     * The comparison chart takes a FundCompareChartParam and returns a LineChartResult, a
     * different chart type from the FundDetailChartBean used by the detail charts.
     */
    @POST("fundComparison/getNVDailyGrowthRateChartData")
    Observable<HttpResult<LineChartResult>> getFundCompareLineChartData(@Body BaseReq<FundCompareChartParam> req);

    @POST("fundComparison/compareFund")
    Observable<HttpResult<FundCompareBean>> getFundCompareData(@Body BaseReq<String> req);

    /**
     * queryRelevantFunds, queryRelevantCompare and queryRelevantByType all decode into
     * List<RelativeFundBean>. The first two send a string, the third a QueryRelativeFundParam, so
     * one list adapter can show any of their results.
     */
    @POST("cms/background/relevant/queryRelevant")
    Observable<HttpResult<List<RelativeFundBean>>> queryRelevantFunds(@Body BaseReq<String> req);

    @POST("cms/background/relevant/queryRelevantCompare")
    Observable<HttpResult<List<RelativeFundBean>>> queryRelevantCompare(@Body BaseReq<String> req);

    /**
     * Shares the exact path of getCompareRecommendFund below. Retrofit decodes the same server
     * response into whichever element type the chosen method declares, so QuickBuyRecommendBean
     * and CompareRecommendBean must both match the JSON that endpoint returns.
     */
    @POST("cms/background/recommend/getRandom10")
    Observable<HttpResult<List<QuickBuyRecommendBean>>> getQuickBuyRecommendFund(@Body BaseReq req);

    @POST("cms/background/recommend/getRandom10")
    Observable<HttpResult<List<CompareRecommendBean>>> getCompareRecommendFund(@Body BaseReq req);

    /**
     * Both profit-analysis calls send ProfitAnalysisParam. This one returns a single
     * ProfitAnalysisBean, while queryProfitByCondition pages many of them through PageResult.
     */
    @POST("cms/background/dailyProfit/queryProfitByProdcode")
    Observable<HttpResult<ProfitAnalysisBean>> queryProfitByProdcode(@Body BaseReq<ProfitAnalysisParam> req);

    @POST("cms/background/dailyProfit/queryProfitByCondition")
    Observable<HttpResult<PageResult<ProfitAnalysisBean>>> queryProfitByCondition(@Body BaseReq<ProfitAnalysisParam> req);

    @POST("cms/background/relevant/queryRelevantByType")
    Observable<HttpResult<List<RelativeFundBean>>> queryRelevantByType(@Body BaseReq<QueryRelativeFundParam> req);

    //定投
    @POST("private/circletermplan/getPlanInfo")
    Observable<HttpResult<MyPlan>> getPlanInfo(@Body BaseReq<String> req);

    /**
     * The payload is a boxed Long. If the wrapper holds null and the caller assigns it to a
     * primitive long, auto-unboxing throws NullPointerException.
     */
    @POST("private/circletermplan/getNextChargebackTime")
    Observable<HttpResult<Long>> getNextChargeBackTime(@Body BaseReq<NextChargeParam> req);

    /**
     * Plan listing is paged through PageResult of MyPlan. getPlanInfo returns one MyPlan from a
     * string body, so both calls produce the same plan model.
     */
    @POST("private/circletermplan/queryPlanList")
    Observable<HttpResult<PageResult<MyPlan>>> queryPlanList(@Body BaseReq<QueryPlanListParam> req);

    @POST("private/circletermplan/getCircleTermExeOrders")
    Observable<HttpResult<List<CircleTermExeOrdersBean>>> getCircleTermExeOrders(@Body BaseReq<String> req);

    /**
     * addPlan is the only plan mutation with a typed payload, a String. The cancel, stop, recover,
     * update, recover-time and note calls return a raw HttpResult.
     */
    @POST("private/circletermplan/addPlan")
    Observable<HttpResult<String>> addPlan(@Body BaseReq<AddPlanParam> req);

    /**
     * The raw HttpResult declares no payload type, so callers of this and the other raw-typed
     * calls can rely only on the wrapper itself, not on a typed data value. cancelPlan, stopPlan
     * and setRecoverTime all send the same StopPlanParam.
     */
    @POST("private/circletermplan/cancelPlan")
    Observable<HttpResult> cancelPlan(@Body BaseReq<StopPlanParam> req);

    @POST("private/circletermplan/stopPlan")
    Observable<HttpResult> stopPlan(@Body BaseReq<StopPlanParam> req);

    /**
     * Unlike stopPlan and cancelPlan, recovery takes its own RecoverPlanParam body, so its fields
     * are built separately from the stop-side param.
     */
    @POST("private/circletermplan/recoveryPlan")
    Observable<HttpResult> recoveryPlan(@Body BaseReq<RecoverPlanParam> req);

    @POST("private/circletermplan/setRecoverTime")
    Observable<HttpResult> setRecoverTime(@Body BaseReq<StopPlanParam> req);

    @POST("private/circletermplan/updatePlan")
    Observable<HttpResult> updatePlan(@Body BaseReq<UpdatePlanParam> req);

    @POST("private/circletermplan/addCircletermplanNote")
    Observable<HttpResult> addCircletermplanNote(@Body BaseReq<SavePlanNoteParam> req);

    //交易
    @POST("fundTrade/getFundRedemptArg")
    Observable<HttpResult<FundSaleInfo>> getFundRedemptArg(@Body BaseReq<FundSaleInfoParam> req);

    /**
     * withdraw returns a raw HttpResult, while purchase, redempt and transfer decode into
     * FundTradeResultBean. Only those three give the caller a typed trade result to read.
     */
    @POST("fundTrade/withdraw")
    Observable<HttpResult> withdraw(@Body BaseReq<WithdrawParam> req);

    @POST("fundTrade/purchase")
    Observable<HttpResult<FundTradeResultBean>> purchase(@Body BaseReq<PurchaseParam> req);

    @POST("fundTrade/redempt")
    Observable<HttpResult<FundTradeResultBean>> redempt(@Body BaseReq<RedeemParam> req);

    /**
     * The request type CheckBusinessAvailableParam is imported from the bean package, not the
     * param package where the other request bodies live. Any move or rename must update that
     * import.
     */
    @POST("fundTrade/validateBusinsAllowable")
    Observable<HttpResult<BusinessAvailableBean>> validateBusinsAllowable(@Body BaseReq<CheckBusinessAvailableParam> req);

    @POST("fundTrade/queryRegularProdVolList")
    Observable<HttpResult<List<RegularProHoldShareBean>>> queryRegularProdVolList(@Body BaseReq<RegularHoldingParam> req);

    /**
     * The three TradeQueryParam calls return different shapes. This one returns a List of
     * in-transit trades, queryProdTradeInfoList returns one ProdTradeBean, and queryTradeInfoList
     * pages TradeQueryBean through PageResult.
     */
    @POST("fundTrade/queryCommonFundOnWayTradeInfoList")
    Observable<HttpResult<List<TradeQueryBean>>> queryCommonFundOnWayTradeInfoList(@Body BaseReq<TradeQueryParam> req);

    @POST("fundTrade/queryBankCardList")
    Observable<HttpResult<List<PayTypeBean>>> queryBankCardList(@Body BaseReq<String> req);

    @POST("fundTrade/queryTradeDateInfoList")
    Observable<HttpResult<List<TradeDateBean>>> queryTradeDateInfoList(@Body BaseReq<String> req);

    @POST("fundTrade/queryTradeCfmStatgeInfoList")
    Observable<HttpResult<List<TradeConfirmInfo>>> queryTradeCfmStatgeInfoList(@Body BaseReq<String> req);

    @POST("fundTrade/queryProdTradeInfoList")
    Observable<HttpResult<ProdTradeBean>> queryProdTradeInfoList(@Body BaseReq<TradeQueryParam> req);

    @POST("fundTrade/queryTradeInfoList")
    Observable<HttpResult<PageResult<TradeQueryBean>>> queryTradeInfoList(@Body BaseReq<TradeQueryParam> req);

    @Streaming
    @GET("fundTrade/downloadTradeCheckBill")
    Observable<ResponseBody> downloadTradeCheckBill(@Query("clientid") String clientId,
                                                    @Query("billdate") String billDate,
                                                    @Query("token") String token,
                                                    @Query("appid") String appid,
                                                    @Query("channelNo") String channelNo);

    /**
     * Lists the dates that have statements, as AccountStatementBean entries built from an
     * AccountStatementParam. These are separate from the file download above, which is keyed by a
     * billdate query value.
     */
    @POST("fundTrade/queryTradeCheckBillDateList")
    Observable<HttpResult<List<AccountStatementBean>>> queryTradeCheckBillDateList(@Body BaseReq<AccountStatementParam> req);

    @POST("fundTrade/getTradeDetailInfo")
    Observable<HttpResult<TradeQueryBean>> getTradeDetailInfo(@Body BaseReq<String> req);

    /**
     * The back-route argument call takes a FundBackRouteArgParam and returns one BackRouteArgBean.
     * queryBackRouteList takes only a string and returns a List of BackRouteBean.
     */
    @POST("fundTrade/getFundBackRouteArg")
    Observable<HttpResult<BackRouteArgBean>> getFundBackRouteArg(@Body BaseReq<FundBackRouteArgParam> req);

    /**
     * The Java name checkTradeArgs differs from the checkBeforeTrade path. It returns a raw
     * HttpResult, so its outcome is carried by the wrapper alone.
     */
    @POST("fundTrade/checkBeforeTrade")
    Observable<HttpResult> checkTradeArgs(@Body BaseReq<CheckTradeArgsParam> req);

    /**
     * Returns a FundPurchaseInfo from the trade package, not the FundSaleInfo that
     * getFundRedemptArg returns, even though both load arguments for a trade screen.
     */
    @POST("fundTrade/getPurchaseArgs")
    Observable<HttpResult<FundPurchaseInfo>> getPurchaseArgs(@Body BaseReq<FundPurchaseInfoParam> req);

    @POST("fundTrade/transfer")
    Observable<HttpResult<FundTradeResultBean>> transfer(@Body BaseReq<ConvertParam> req);

    @POST("fundTrade/queryBackRouteList")
    Observable<HttpResult<List<BackRouteBean>>> queryBackRouteList(@Body BaseReq<String> req);

    /**
     * Holdings shares by bank are returned as a List of FundBankHoldingsBean for the given
     * FundBankHoldingsShareParam.
     */
    @POST("fundTrade/queryFundBankHoldingsShareList")
    Observable<HttpResult<List<FundBankHoldingsBean>>> queryFundBankHoldingsShareList(@Body BaseReq<FundBankHoldingsShareParam> req);


    /**
     * bonusTypeSetting, saveTradeRemark and subscribe return a raw HttpResult. Only
     * getFundBonusType and contractCheck in this group decode a typed bean.
     */
    @POST("fundTrade/bonusTypeSetting")
    Observable<HttpResult> bonusTypeSetting(@Body BaseReq<SetBoundsTypeParam> req);

    @POST("fundTrade/saveTradeRemark")
    Observable<HttpResult> saveTradeRemark(@Body BaseReq<TradeRemarkSaveParam> req);

    @POST("fundTrade/subscribe")
    Observable<HttpResult> subscribe(@Body BaseReq<SubscribeParam> req);

    /**
     * contractCheck returns a ContractCheckResultBean, so the check result arrives as a typed
     * payload rather than only through the wrapper.
     */
    @POST("fundTrade/contractCheck")
    Observable<HttpResult<ContractCheckResultBean>> contractCheck(@Body BaseReq<ContractCheckParam> req);

    @POST("fundTrade/getFundBonusType")
    Observable<HttpResult<FundBonusTypeBean>> getFundBonusType(@Body BaseReq<GetFundBonusTypeParam> req);


    /**
     * The three fundConvert calls move from a string body to a FundConvertParam. Only
     * getFundConvertTradeArg sends the structured param and decodes a FundSaleBaseInfoBean.
     */
    @POST("fundConvert/getAllowConvertFunds")
    Observable<HttpResult<List<ConvertFundItem>>> getAllowConvertFunds(@Body BaseReq<String> req);

    @POST("fundConvert/getFundConvertBaseArg")
    Observable<HttpResult<FundConvertInfoBean>> getFundConvertBaseArg(@Body BaseReq<String> req);

    @POST("fundConvert/getFundConvertTradeArg")
    Observable<HttpResult<FundSaleBaseInfoBean>> getFundConvertTradeArg(@Body BaseReq<FundConvertParam> req);
}
