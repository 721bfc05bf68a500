/*
 * Declares the HTTP endpoints the app uses for fund data and fund trading, as a Retrofit service
 * interface. The endpoints cover investment themes, fund detail pages, rankings, company and
 * manager profiles, comparisons, holdings and trade queries, buy, redeem, convert and withdraw
 * orders, and recurring investment plans. Retrofit builds the implementation from the annotations,
 * so each method only states a relative path, an HTTP verb and how its arguments bind to the
 * request. Every POST method sends one BaseReq envelope as its serialized body and gets an
 * HttpResult envelope back inside an RxJava Observable. The single GET method streams a raw
 * ResponseBody instead. No state is shared between the methods.
 */
package com.lormevio.fund.lib_dependence.api.service;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.FundCompareChartParam;
import com.lormevio.fund.lib_dependence.api.param.FundDetailChart;
import com.lormevio.fund.lib_dependence.api.param.FundSaleInfoParam;
import com.lormevio.fund.lib_dependence.api.param.HistoryIncomeParam;
import com.lormevio.fund.lib_dependence.api.param.PeriodIncomeParam;
import com.lormevio.fund.lib_dependence.api.param.PurchaseParam;
import com.lormevio.fund.lib_dependence.api.param.QuickBuyParam;
import com.lormevio.fund.lib_dependence.api.param.SetBoundsTypeParam;
import com.lormevio.fund.lib_dependence.api.param.SubscribeParam;
import com.lormevio.fund.lib_dependence.api.param.WithdrawParam;
import com.lormevio.fund.lib_dependence.api.param.company.FundCompanyParam;
import com.lormevio.fund.lib_dependence.api.param.company.FundManagerParam;
import com.lormevio.fund.lib_dependence.api.param.fund.AccountStatementParam;
import com.lormevio.fund.lib_dependence.api.param.fund.AddPlanParam;
import com.lormevio.fund.lib_dependence.api.param.fund.CheckTradeArgsParam;
import com.lormevio.fund.lib_dependence.api.param.fund.ContractCheckParam;
import com.lormevio.fund.lib_dependence.api.param.fund.ConvertParam;
import com.lormevio.fund.lib_dependence.api.param.fund.FundBackRouteArgParam;
import com.lormevio.fund.lib_dependence.api.param.fund.FundBankHoldingsShareParam;
import com.lormevio.fund.lib_dependence.api.param.fund.FundConvertParam;
import com.lormevio.fund.lib_dependence.api.param.fund.FundDetailPageQueryParam;
import com.lormevio.fund.lib_dependence.api.param.fund.FundDetailParam;
import com.lormevio.fund.lib_dependence.api.param.fund.FundNoticeParam;
import com.lormevio.fund.lib_dependence.api.param.fund.FundPurchaseInfoParam;
import com.lormevio.fund.lib_dependence.api.param.fund.FundRankParam;
import com.lormevio.fund.lib_dependence.api.param.fund.GetEstimateAssetsParam;
import com.lormevio.fund.lib_dependence.api.param.fund.GetFundBonusTypeParam;
import com.lormevio.fund.lib_dependence.api.param.fund.MyPlan;
import com.lormevio.fund.lib_dependence.api.param.fund.NextChargeParam;
import com.lormevio.fund.lib_dependence.api.param.fund.ProfitAnalysisParam;
import com.lormevio.fund.lib_dependence.api.param.fund.QueryPlanListParam;
import com.lormevio.fund.lib_dependence.api.param.fund.QueryRelativeFundParam;
import com.lormevio.fund.lib_dependence.api.param.fund.RecoverPlanParam;
import com.lormevio.fund.lib_dependence.api.param.fund.RedeemParam;
import com.lormevio.fund.lib_dependence.api.param.fund.RegularHoldingParam;
import com.lormevio.fund.lib_dependence.api.param.fund.SavePlanNoteParam;
import com.lormevio.fund.lib_dependence.api.param.fund.SignPayParam;
import com.lormevio.fund.lib_dependence.api.param.fund.StopPlanParam;
import com.lormevio.fund.lib_dependence.api.param.fund.ThemeRelatedParam;
import com.lormevio.fund.lib_dependence.api.param.fund.TradeQueryParam;
import com.lormevio.fund.lib_dependence.api.param.fund.TradeRemarkSaveParam;
import com.lormevio.fund.lib_dependence.api.param.fund.UpdatePlanParam;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.bean.BigEventItemBean;
import com.lormevio.fund.lib_dependence.bean.FundBaseInfoBean;
import com.lormevio.fund.lib_dependence.bean.FundConvertInfoBean;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.FundHistoryIncomePageResult;
import com.lormevio.fund.lib_dependence.bean.FundPurchaseInfo;
import com.lormevio.fund.lib_dependence.bean.HeadLoadedStockInfo;
import com.lormevio.fund.lib_dependence.bean.HistoryNetWorthItemBean;
import com.lormevio.fund.lib_dependence.bean.LineChartResult;
import com.lormevio.fund.lib_dependence.bean.NetWorthFundRecentlyInfo;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.bean.Profit;
import com.lormevio.fund.lib_dependence.bean.QuickBuyBean;
import com.lormevio.fund.lib_dependence.bean.ShSzStockIndexBean;
import com.lormevio.fund.lib_dependence.bean.YearIncomeFundRecentlyInfo;
import com.lormevio.fund.lib_dependence.bean.common.ClickablePhotoBean;
import com.lormevio.fund.lib_dependence.bean.fund.AccountStatementBean;
import com.lormevio.fund.lib_dependence.bean.fund.AssetDistributionBean;
import com.lormevio.fund.lib_dependence.bean.fund.BackRouteArgBean;
import com.lormevio.fund.lib_dependence.bean.fund.BackRouteBean;
import com.lormevio.fund.lib_dependence.bean.fund.BusinessAvailableBean;
import com.lormevio.fund.lib_dependence.bean.fund.CheckBusinessAvailableParam;
import com.lormevio.fund.lib_dependence.bean.fund.CircleTermExeOrdersBean;
import com.lormevio.fund.lib_dependence.bean.fund.CompareRecommendBean;
import com.lormevio.fund.lib_dependence.bean.fund.ContractCheckResultBean;
import com.lormevio.fund.lib_dependence.bean.fund.ConvertFundItem;
import com.lormevio.fund.lib_dependence.bean.fund.DividendAndSplitBean;
import com.lormevio.fund.lib_dependence.bean.fund.EstimateAssetsBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundAnalysisBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundBankHoldingsBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundBonusTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompanyBasicInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompanyDetailInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompanyFundBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompanyManagerBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompareBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundDividentBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundLevelBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundManagerBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundNoticeBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundRankBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundRankTitleBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundSaleBaseInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundSaleInfo;
import com.lormevio.fund.lib_dependence.bean.fund.FundTermTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundThemeBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundThemeDetailBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundTradeResultBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.HoldingBondBean;
import com.lormevio.fund.lib_dependence.bean.fund.HotThemeBean;
import com.lormevio.fund.lib_dependence.bean.fund.IndustryDistributionBean;
import com.lormevio.fund.lib_dependence.bean.fund.NetWorthFundIncomeBean;
import com.lormevio.fund.lib_dependence.bean.fund.NewFundInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.ProdTradeBean;
import com.lormevio.fund.lib_dependence.bean.fund.ProfitAnalysisBean;
import com.lormevio.fund.lib_dependence.bean.fund.PurchaseRule;
import com.lormevio.fund.lib_dependence.bean.fund.QuickBuyRecommendBean;
import com.lormevio.fund.lib_dependence.bean.fund.RedeemRule;
import com.lormevio.fund.lib_dependence.bean.fund.RegularProHoldShareBean;
import com.lormevio.fund.lib_dependence.bean.fund.RelativeFundBean;
import com.lormevio.fund.lib_dependence.bean.fund.RelativeThemesBean;
import com.lormevio.fund.lib_dependence.bean.fund.SignPayBean;
import com.lormevio.fund.lib_dependence.bean.fund.SingleFundBean;
import com.lormevio.fund.lib_dependence.bean.fund.ThemeAboutFundBean;
import com.lormevio.fund.lib_dependence.bean.fund.ThemeRelatedFundBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeConfirmInfo;
import com.lormevio.fund.lib_dependence.bean.fund.TradeDateBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeQueryBean;
import com.lormevio.fund.lib_dependence.bean.fund.YearIncomeFundIncomeBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Paths are relative, so Retrofit resolves them against the base URL of whichever Retrofit
 * instance creates this interface. An Observable returned here performs the request when it is
 * subscribed, not when the method is called. Methods that take a raw BaseReq, such as getAppList
 * and getFundRankTitles, accept a payload of any type, which the compiler cannot check. Two
 * recommendation methods share the getRandom10 path but map the same response onto different bean
 * types.
 */
public interface FundApi {

    //获取标签题目及题目下的基金
    @POST("app/api/analysisModules/getAppAnalysisModule")
    Observable<HttpResult<List<FundAnalysisBean>>> getAppAnalysisModule(@Body BaseReq<String> req);

    //投资主题根据收益类型获取投资主题列表
    @POST("app/api/fundStockTheme/getAppListByProfitType")
    Observable<HttpResult<List<FundThemeBean>>> getAppListByProfitType(@Body BaseReq<String> req);

    //获取投资主题详情
    @POST("app/api/fundStockTheme/getAppById")
    Observable<HttpResult<FundThemeDetailBean>> getAppById(@Body BaseReq<String> req);

    //投资主题根据fundId获取相关投资主题列表
    @POST("app/api/fundStockTheme/getAppRelevanceTheme")
    Observable<HttpResult<RelativeThemesBean>> getAppRelevanceTheme(@Body BaseReq<String> req);

    //获取投资主题相关基金
    @POST("app/api/fundStockTheme/getAppThemeRelatedFunds")
    Observable<HttpResult<List<ThemeRelatedFundBean>>> getAppThemeRelatedFunds(@Body BaseReq<ThemeRelatedParam> req);

    //投资主题按fundId查询涨幅
    @POST("app/api/getJanThemeYieldRateByProdCode")
    Observable<HttpResult<List<ThemeAboutFundBean>>> getJanThemeYieldRateByProdCode(@Body BaseReq<String> req);

    //投资主题看板热点主题
    @POST("app/api/hotTheme/getAppList")
    Observable<HttpResult<HotThemeBean>> getAppList(@Body BaseReq req);

    /**
     * Hits the same relevant-fund resource as queryRelevantFunds and returns the same
     * RelativeFundBean list. Here the request carries a structured QueryRelativeFundParam to
     * select by type, instead of a bare string.
     */
    @POST("cms/background/relevant/queryRelevantByType")
    Observable<HttpResult<List<RelativeFundBean>>> queryRelevantByType(@Body BaseReq<QueryRelativeFundParam> req);

    //获取产品基本信息
    @POST("fundDetail/getFundBaseInfo")
    Observable<HttpResult<FundBaseInfoBean>> getFundBaseInfo(@Body BaseReq<FundDetailParam> req);

    //获取资产分布
    @POST("fundDetail/getAssetDistribution")
    Observable<HttpResult<AssetDistributionBean>> getAssetDistribution(@Body BaseReq<FundDetailParam> req);

    //获取行业产品分布
    @POST("fundDetail/getIndustryDistribution")
    Observable<HttpResult<IndustryDistributionBean>> getIndustryDistribution(@Body BaseReq<FundDetailParam> req);

    //获取购买规则
    @POST("fundDetail/getPurchaseRule")
    Observable<HttpResult<PurchaseRule>> getPurchaseRule(@Body BaseReq<FundDetailParam> req);

    //获取赎回规则
    @POST("fundDetail/getRedemptRule")
    Observable<HttpResult<RedeemRule>> getRedemptRule(@Body BaseReq<FundDetailParam> req);

    //获取大事接口(新)
    @POST("fundDetail/getFundBigEventBySecuCode")
    Observable<HttpResult<PageResult<BigEventItemBean>>> getFundBigEventBySecuCode(@Body BaseReq<FundDetailPageQueryParam> req);

    //获取大事接口(老)
    @POST("fundDetail/getFundBigEvent")
    Observable<HttpResult<List<BigEventItemBean>>> getFundBigEvent(@Body BaseReq<FundDetailParam> req);

    //获取基金公司基本信息（业务）
    @POST("taFund/queryTaFundSynopsis")
    Observable<HttpResult<FundCompanyBasicInfoBean>> getFundCompanyBasicInfoData(@Body BaseReq<FundCompanyParam> req);

    //获取基金公司详细信息（基本面）
    @POST("taFund/queryTaFundSynopsisBasicsInfo")
    Observable<HttpResult<FundCompanyDetailInfoBean>> getFundCompanyDetailData(@Body BaseReq<FundCompanyParam> req);

    //获取基金公司产品列表数据
    @POST("taFund/queryFundInfo")
    Observable<HttpResult<PageResult<FundCompanyFundBean>>> getFundCompanyFundData(@Body BaseReq<FundCompanyParam> req);

    //查询基金公司基金经理列表数据
    @POST("taFund/queryTaManagerList")
    Observable<HttpResult<PageResult<FundCompanyManagerBean>>> getFundCompanyManagerData(@Body BaseReq<FundCompanyParam> req);

    //查询基金经理基本信息
    @POST("taFund/queryTaManagerBasicsInfo")
    Observable<HttpResult<FundManagerBean>> getFundManagerData(@Body BaseReq<FundManagerParam> req);

    //查询持仓债券
    @POST("taFund/getBondPortifolioinfo")
    Observable<HttpResult<HoldingBondBean>> getBondPortifolioinfo(@Body BaseReq<String> req);

    //新发基金列表
    @POST("taFund/getEmergingFundinfo")
    Observable<HttpResult<NewFundInfoBean>> getEmergingFundinfo(@Body BaseReq<String> req);

    //获取单个基金信息
    @POST("cmsFundRanking/queryBySecucode")
    Observable<HttpResult<SingleFundBean>> queryBySecucode(@Body BaseReq<String> secuCode);

    //获取基金排行数据
    @POST("cmsFundRanking/getData")
    Observable<HttpResult<PageResult<FundRankBean>>> getFundRankData(@Body BaseReq<FundRankParam> reqParam);

    //获取基金排行榜单类型
    @POST("cmsFundRanking/getAllFundTypes")
    Observable<HttpResult<List<FundRankTitleBean>>> getFundRankTitles(@Body BaseReq reqParam);

    //获取指定产品各区间收益率
    @POST("cmsFundRanking/queryProfitByInnerCode")
    Observable<HttpResult<List<Profit>>> queryProfitByInnerCode(@Body BaseReq<PeriodIncomeParam> reqParam);

    //查询相关基金（查看相关基金）
    @POST("cms/background/relevant/queryRelevant")
    Observable<HttpResult<List<RelativeFundBean>>> queryRelevantFunds(@Body BaseReq<String> reqParam);

    //查询对比基金（基金对比弹出的 基金列表）
    @POST("cms/background/relevant/queryRelevantCompare")
    Observable<HttpResult<List<RelativeFundBean>>> queryRelevantCompare(@Body BaseReq<String> reqParam);

    //对比基金
    @POST("fundComparison/compareFund")
    Observable<HttpResult<FundCompareBean>> getFundCompareData(@Body BaseReq<String> reqParam);

    //对比数据曲线
    @POST("fundComparison/getNVDailyGrowthRateChartData")
    Observable<HttpResult<LineChartResult>> getFundCompareLineChartData(@Body BaseReq<FundCompareChartParam> req);

    //获取基金公告列表
    @POST("app/api/getAnnouncementsByProdCode")
    Observable<HttpResult<PageResult<FundNoticeBean>>> getAnnouncementsByProdCode(@Body BaseReq<FundNoticeParam> req);

    //相关模块
    @POST("app/api/relatedModule/getAppRelatedModule")
    Observable<HttpResult<List<ClickablePhotoBean>>> getAppRelatedModule(@Body BaseReq<String> req);

    //新发基金广告图
    @POST("app/api/newDevelopmentFundAdvertising/getAppNewDevelopmentFundAdvertising")
    Observable<HttpResult<ClickablePhotoBean>> getAppNewDevelopmentFundAdvertising(@Body BaseReq<String> req);

    /**
     * Takes a bare string payload inside BaseReq and returns a single FundDividentBean. It sits
     * under positionInfo, not the taFund or fundDetail groups, so it is served by a different
     * resource path.
     */
    @POST("positionInfo/getFundDividentInfo")
    Observable<HttpResult<FundDividentBean>> getFundDividentInfo(@Body BaseReq<String> req);

    /**
     * Returns a NetWorthFundRecentlyInfo header, the counterpart of getMoneyFundDetailHead below.
     * A caller must pick between the two by fund kind, because they deserialize into different
     * bean types.
     */
    @POST("taFund/getFundEquityreitsDetailHead")
    Observable<HttpResult<NetWorthFundRecentlyInfo>> getFundEquityreitsDetailHead(@Body BaseReq<String> req);

    /**
     * Returns a YearIncomeFundRecentlyInfo header instead of the net-worth header above. Calling
     * the wrong one of the pair for a fund leaves the bean fields that the JSON does not match at
     * their defaults.
     */
    @POST("taFund/getMoneyFundDetailHead")
    Observable<HttpResult<YearIncomeFundRecentlyInfo>> getMoneyFundDetailHead(@Body BaseReq<String> req);

    /**
     * Shares HistoryIncomeParam with getFundHisnetvalue below. This one returns a dedicated
     * FundHistoryIncomePageResult rather than the generic PageResult, so its paging shape is
     * defined by that bean.
     */
    @POST("taFund/getFundHisProfit")
    Observable<HttpResult<FundHistoryIncomePageResult>> getFundHisProfit(@Body BaseReq<HistoryIncomeParam> req);

    /**
     * Uses the same request parameter as getFundHisProfit, but returns the history as a generic
     * PageResult of HistoryNetWorthItemBean rows. The same param object can therefore drive either
     * history list.
     */
    @POST("taFund/getFundHisnetvalue")
    Observable<HttpResult<PageResult<HistoryNetWorthItemBean>>> getFundHisnetvalue(@Body BaseReq<HistoryIncomeParam> req);

    /**
     * Takes a string payload and returns one HeadLoadedStockInfo object rather than a list. Any
     * per-stock rows must come from inside that bean.
     */
    @POST("taFund/getHeavilyStockInfo")
    Observable<HttpResult<HeadLoadedStockInfo>> getHeavilyStockInfo(@Body BaseReq<String> req);


    /**
     * Returns a FundTypeBean for the string in the envelope. Its result can serve to choose
     * between the net-worth and yearly-income variants of the detail-head and latest-value calls
     * elsewhere in this interface.
     */
    @POST("positionInfo/getFundType")
    Observable<HttpResult<FundTypeBean>> getFundType(@Body BaseReq<String> req);

    //获取基金的等级信息
    @POST("taFund/getFundCommonArg")
    Observable<HttpResult<FundLevelBean>> getFundCommonArg(@Body BaseReq<String> req);

    //  获取快速买入推荐接口数据
    @POST("cms/background/recommend/getRandom10")
    Observable<HttpResult<List<QuickBuyRecommendBean>>> getQuickBuyRecommendFund(@Body BaseReq reqParam);

    //  获取对比推荐接口数据
    @POST("cms/background/recommend/getRandom10")
    Observable<HttpResult<List<CompareRecommendBean>>> getCompareRecommendFund(@Body BaseReq reqParam);

    //获取基金历史收益曲线数据
    @POST("fundChart/getChartData")
    Observable<HttpResult<FundDetailChartBean>> getFundDetailLineChartData(@Body BaseReq<FundDetailChart> req);

    //获取基金实时估值的收益曲线
    @POST("app/api/fundValue/getFundChart")
    Observable<HttpResult<FundDetailChartBean>> getFundEstimateNetWorthChartData(@Body BaseReq<String> req);

    //货币基金盈亏分析
    @POST("cms/background/dailyProfit/queryProfitByCondition")
    Observable<HttpResult<PageResult<ProfitAnalysisBean>>> queryProfitByCondition(@Body BaseReq<ProfitAnalysisParam> req);

    //某只货币型或理财型基金的最近日期年化，7日年化
    @POST("cms/background/dailyProfit/queryProfitByProdcode")
    Observable<HttpResult<ProfitAnalysisBean>> queryProfitByProdcode(@Body BaseReq<ProfitAnalysisParam> req);

    /**
     * Returns NetWorthFundIncomeBean. It pairs with getUnEquityFundLatestWeeklyYieldInfo below,
     * which uses the same string-payload form but returns a yield-based bean, so the caller
     * chooses by fund kind.
     */
    @POST("positionInfo/getEquityFundLatestNetValueInfo")
    Observable<HttpResult<NetWorthFundIncomeBean>> getEquityFundLatestNetValueInfo(@Body BaseReq<String> req);

    /**
     * Returns YearIncomeFundIncomeBean, the counterpart of getEquityFundLatestNetValueInfo above.
     * Both take a string payload, so only the chosen method decides which response type is parsed.
     */
    @POST("positionInfo/getUnEquityFundLatestWeeklyYieldInfo")
    Observable<HttpResult<YearIncomeFundIncomeBean>> getUnEquityFundLatestWeeklyYieldInfo(@Body BaseReq<String> req);

    //  获取快速买入搜索接口数据
    @POST("quickBuy/search")
    Observable<HttpResult<List<QuickBuyBean>>> getQuickBuyResult(@Body BaseReq<QuickBuyParam> reqParam);


    /*交易*/
    @POST("fundTrade/purchase")
    Observable<HttpResult<FundTradeResultBean>> purchase(@Body BaseReq<PurchaseParam> param);

    /**
     * Sends a SignPayParam and returns a SignPayBean. Unlike purchase, whose result is a
     * FundTradeResultBean, this endpoint's result has its own shape.
     */
    @POST("fundTrade/signAndPay")
    Observable<HttpResult<SignPayBean>> signAndPay(@Body BaseReq<SignPayParam> req);

    /**
     * Declared with a raw HttpResult, so the response payload stays untyped. Callers can rely only
     * on the envelope to learn whether the trade arguments passed.
     */
    @POST("fundTrade/checkBeforeTrade")
    Observable<HttpResult> checkTradeArgs(@Body BaseReq<CheckTradeArgsParam> param);

    /**
     * Returns a raw HttpResult, so no typed payload comes back; only the envelope tells whether
     * the setting succeeded. The request type is named SetBoundsTypeParam, while the path and the
     * related getFundBonusType use bonus.
     */
    @POST("fundTrade/bonusTypeSetting")
    Observable<HttpResult> bonusTypeSetting(@Body BaseReq<SetBoundsTypeParam> param);

    /**
     * Takes CheckBusinessAvailableParam, which is imported from the bean package rather than the
     * param package like the other request types. The answer comes back as a typed
     * BusinessAvailableBean.
     */
    @POST("fundTrade/validateBusinsAllowable")
    Observable<HttpResult<BusinessAvailableBean>> validateBusinsAllowable(@Body BaseReq<CheckBusinessAvailableParam> req);

    /**
     * Returns a FundPurchaseInfo built from a FundPurchaseInfoParam. Its shape is separate from
     * getPurchaseRule, which serves the fund detail page from a FundDetailParam.
     */
    @POST("fundTrade/getPurchaseArgs")
    Observable<HttpResult<FundPurchaseInfo>> getPurchaseArgs(@Body BaseReq<FundPurchaseInfoParam> req);

    /**
     * Returns a plain list, not a PageResult, so the server sends all matching bill dates in one
     * response with no paging.
     */
    @POST("fundTrade/queryTradeCheckBillDateList")
    Observable<HttpResult<List<AccountStatementBean>>> queryTradeCheckBillDateList(@Body BaseReq<AccountStatementParam> param);

    @GET("fundTrade/downloadTradeCheckBill")
    @Streaming
    Observable<ResponseBody> downloadTradeCheckBill(@Query("clientid") String clientId,
                                                    @Query("billdate") String billDate,
                                                    @Query("token") String token,
                                                    @Query("appid") String appId,
                                                    @Query("channelNo") String channelNo);

    /**
     * Returns the same FundTradeResultBean as purchase and transfer, so one result handler can
     * serve all three order types.
     */
    @POST("fundTrade/redempt")
    Observable<HttpResult<FundTradeResultBean>> redempt(@Body BaseReq<RedeemParam> param);

    /**
     * Declared with a raw HttpResult, so there is no typed payload. Success or failure is readable
     * only from the envelope.
     */
    @POST("fundTrade/withdraw")
    Observable<HttpResult> withdraw(@Body BaseReq<WithdrawParam> param);

    /**
     * Like withdraw, this returns a raw HttpResult without a typed payload, unlike purchase, which
     * returns a FundTradeResultBean.
     */
    @POST("fundTrade/subscribe")
    Observable<HttpResult> subscribe(@Body BaseReq<SubscribeParam> param);

    /**
     * Sends a FundSaleInfoParam and returns a FundSaleInfo. This typed response is separate from
     * the RedeemRule returned by getRedemptRule on the fund detail page.
     */
    @POST("fundTrade/getFundRedemptArg")
    Observable<HttpResult<FundSaleInfo>> getFundRedemptArg(@Body BaseReq<FundSaleInfoParam> req);

    /**
     * The read side of bonusTypeSetting. It returns a typed FundBonusTypeBean, while the setter
     * returns only a raw envelope.
     */
    @POST("fundTrade/getFundBonusType")
    Observable<HttpResult<FundBonusTypeBean>> getFundBonusType(@Body BaseReq<GetFundBonusTypeParam> req);

    /**
     * Returns a single TradeQueryBean, the same type as the rows of queryTradeInfoList and
     * queryCommonFundOnWayTradeInfoList. A list row and a detail therefore share one model.
     */
    @POST("fundTrade/getTradeDetailInfo")
    Observable<HttpResult<TradeQueryBean>> getTradeDetailInfo(@Body BaseReq<String> param);

    /*查询交易*/
    //查询交易信息列表
    @POST("fundTrade/queryTradeInfoList")
    Observable<HttpResult<PageResult<TradeQueryBean>>> queryTradeInfoList(@Body BaseReq<TradeQueryParam> req);

    //查询持有份额列表
    @POST("fundTrade/queryFundBankHoldingsShareList")
    Observable<HttpResult<List<FundBankHoldingsBean>>> queryFundBankHoldingsShareList(@Body BaseReq<FundBankHoldingsShareParam> req);

    //查询普通基金在途
    @POST("fundTrade/queryCommonFundOnWayTradeInfoList")
    Observable<HttpResult<List<TradeQueryBean>>> queryCommonFundOnWayTradeInfoList(@Body BaseReq<TradeQueryParam> req);

    //查询定期产品份额
    @POST("fundTrade/queryRegularProdVolList")
    Observable<HttpResult<List<RegularProHoldShareBean>>> queryRegularProdVolList(@Body BaseReq<RegularHoldingParam> req);

    //查询理财型产品交易记录
    @POST("fundTrade/queryProdTradeInfoList")
    Observable<HttpResult<ProdTradeBean>> queryProdTradeInfoList(@Body BaseReq<TradeQueryParam> req);

    //查询交易确认阶段明细
    @POST("fundTrade/queryTradeCfmStatgeInfoList")
    Observable<HttpResult<List<TradeConfirmInfo>>> queryTradeCfmStatgeInfoList(@Body BaseReq<String> req);

    //查询交易确认日期列表
    @POST("fundTrade/queryTradeDateInfoList")
    Observable<HttpResult<List<TradeDateBean>>> queryTradeDateInfoList(@Body BaseReq<String> req);

    //查询基金分红配送
    @POST("search/queryDividenAndSplitHis")
    Observable<HttpResult<List<DividendAndSplitBean>>> queryDividenAndSplitHis(@Body BaseReq<FundDetailPageQueryParam> req);

    //查询回款路由
    @POST("fundTrade/getFundBackRouteArg")
    Observable<HttpResult<BackRouteArgBean>> getFundBackRouteArg(@Body BaseReq<FundBackRouteArgParam> req);

    //查询回款路由列表
    @POST("fundTrade/queryBackRouteList")
    Observable<HttpResult<List<BackRouteBean>>> queryBackRouteList(@Body BaseReq<String> req);

    //交易备注
    @POST("fundTrade/saveTradeRemark")
    Observable<HttpResult> saveTradeRemark(@Body BaseReq<TradeRemarkSaveParam> req);

    /**
     * The order is sent to fundTrade/transfer, while its helper lookups live under fundConvert. It
     * takes a ConvertParam, not the FundConvertParam used by getFundConvertTradeArg, and returns
     * the same FundTradeResultBean as purchase and redempt.
     */
    @POST("fundTrade/transfer")
    Observable<HttpResult<FundTradeResultBean>> transfer(@Body BaseReq<ConvertParam> param);

    //查询基金转换信息
    @POST("fundConvert/getFundConvertBaseArg")
    Observable<HttpResult<FundConvertInfoBean>> getFundConvertBaseArg(@Body BaseReq<String> req);

    /**
     * Takes a structured FundConvertParam rather than the bare string used by
     * getFundConvertBaseArg. It returns a FundSaleBaseInfoBean instead of a convert-specific bean.
     */
    @POST("fundConvert/getFundConvertTradeArg")
    Observable<HttpResult<FundSaleBaseInfoBean>> getFundConvertTradeArg(@Body BaseReq<FundConvertParam> req);

    /**
     * Returns the full candidate list as plain ConvertFundItem entries, with no PageResult
     * wrapper, for the string sent in the envelope.
     */
    @POST("fundConvert/getAllowConvertFunds")
    Observable<HttpResult<List<ConvertFundItem>>> getAllowConvertFunds(@Body BaseReq<String> req);

    //签署协议查询
    @POST("fundTrade/contractCheck")
    Observable<HttpResult<ContractCheckResultBean>> contractCheck(@Body BaseReq<ContractCheckParam> req);

    //查询银行卡列表
    @POST("fundTrade/queryBankCardList")
    Observable<HttpResult<List<PayTypeBean>>> queryBankCardList(@Body BaseReq<String> req);

    //查看估算资产
    @POST("fundAsset/getEstimateAsset")
    Observable<HttpResult<EstimateAssetsBean>> getEstimateAsset(@Body BaseReq<GetEstimateAssetsParam> req);

    /**
     * Returns a FundTermTypeBean from positionInfo. It is a separate endpoint from
     * getFundCommonArg, which returns FundLevelBean from taFund.
     */
    @POST("positionInfo/getFundArg")
    Observable<HttpResult<FundTermTypeBean>> getFundArg(@Body BaseReq<String> req);

    /**
     * Takes a raw BaseReq, so any payload type compiles. It returns a single ShSzStockIndexBean,
     * while the Java method name differs from the getShZhBean2 path segment.
     */
    @POST("app/api/shzh/getShZhBean2")
    Observable<HttpResult<ShSzStockIndexBean>> getShSzStockIndexData(@Body BaseReq req);

    //新增定投
    @POST("private/circletermplan/addPlan")
    Observable<HttpResult<String>> addPlan(@Body BaseReq<AddPlanParam> req);

    //获取定投计划信息
    @POST("private/circletermplan/getPlanInfo")
    Observable<HttpResult<MyPlan>> getPlanInfo(@Body BaseReq<String> req);

    //获取定投周期执行日期
    @POST("private/circletermplan/getCircleTermExeOrders")
    Observable<HttpResult<List<CircleTermExeOrdersBean>>> getCircleTermExeOrders(@Body BaseReq<String> req);

    //查询我的定投
    @POST("private/circletermplan/queryPlanList")
    Observable<HttpResult<PageResult<MyPlan>>> queryPlanList(@Body BaseReq<QueryPlanListParam> req);

    /**
     * Returns a raw HttpResult, so saving a note gives back no typed data, only the envelope
     * status. It is one of several plan calls under private/circletermplan.
     */
    @POST("private/circletermplan/addCircletermplanNote")
    Observable<HttpResult> addCircletermplanNote(@Body BaseReq<SavePlanNoteParam> req);

    //取消定投计划
    @POST("private/circletermplan/cancelPlan")
    Observable<HttpResult> cancelPlan(@Body BaseReq<StopPlanParam> req);

    //获取定投计划下次扣款时间
    @POST("private/circletermplan/getNextChargebackTime")
    Observable<HttpResult<Long>> getNextChargeBackTime(@Body BaseReq<NextChargeParam> req);

    //定投计划重新启动
    @POST("private/circletermplan/recoveryPlan")
    Observable<HttpResult> recoveryPlan(@Body BaseReq<RecoverPlanParam> req);

    //定投计划停止
    @POST("private/circletermplan/stopPlan")
    Observable<HttpResult> stopPlan(@Body BaseReq<StopPlanParam> req);

    //设置定投计划暂停
    @POST("private/circletermplan/setRecoverTime")
    Observable<HttpResult> setRecoverTime(@Body BaseReq<StopPlanParam> req);

    //修改定投计划
    @POST("private/circletermplan/updatePlan")
    Observable<HttpResult> updatePlan(@Body BaseReq<UpdatePlanParam> req);

}
