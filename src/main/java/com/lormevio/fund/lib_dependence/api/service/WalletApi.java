/*
 * Retrofit service interface for the wallet backend. Each method is a POST to a path relative to
 * the Retrofit base URL, with a BaseReq wrapper sent as the JSON body. Each returns an RxJava
 * Observable of HttpResult holding the typed payload, or a raw HttpResult for
 * setCoinPurseRechargeFund. Instances come from Retrofit create, as in ApiFactory.getNetApi, so
 * the request runs only when the Observable is subscribed. Paths fall under coinPurse, fundAsset,
 * fundChart and fundTrade, plus one under app/api/question.
 */
package com.lormevio.fund.lib_dependence.api.service;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.wallet.BusinessAllowParam;
import com.lormevio.fund.lib_dependence.api.param.wallet.EncashmentParam;
import com.lormevio.fund.lib_dependence.api.param.wallet.FundInnerTransferParam;
import com.lormevio.fund.lib_dependence.api.param.wallet.QueryRechargeArgsParam;
import com.lormevio.fund.lib_dependence.api.param.wallet.RechargeParam;
import com.lormevio.fund.lib_dependence.api.param.wallet.TradeDetailParam;
import com.lormevio.fund.lib_dependence.api.param.wallet.WalletConvertChartParam;
import com.lormevio.fund.lib_dependence.api.param.wallet.WalletTradeQueryParam;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.LineChartResult;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.bean.WalletTradeInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeDateBean;
import com.lormevio.fund.lib_dependence.bean.wallet.BankCardFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.ConvertFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.DailyIncomeBean;
import com.lormevio.fund.lib_dependence.bean.wallet.DefaultRechargeFundSettingsParam;
import com.lormevio.fund.lib_dependence.bean.wallet.EncashmentResultBean;
import com.lormevio.fund.lib_dependence.bean.wallet.EnchashmentArgsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.LatestWeeklyYieldInfoBean;
import com.lormevio.fund.lib_dependence.bean.wallet.ProblemItemBean;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeArgsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeResultBean;
import com.lormevio.fund.lib_dependence.bean.wallet.TradeDetailInfoBean;
import com.lormevio.fund.lib_dependence.bean.wallet.TradeResultBean;
import com.lormevio.fund.lib_dependence.bean.wallet.UnpaidFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletArgsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletOrderedFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WeeklyYieldRateBean;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 钱包服务接口
 */

public interface WalletApi {

    /**
     * 查询钱包通用配置参数
     */
    @POST("coinPurse/getCoinPurseArg")
    Observable<HttpResult<WalletArgsBean>> getCoinPurseArg(@Body BaseReq req);

    /**
     * 查询钱包产品列表
     */
    @POST("coinPurse/queryCoinPurseProdInfoList")
    Observable<HttpResult<List<WalletFundBean>>> queryCoinPurseProdInfoList(@Body BaseReq req);

    /**
     * 获取钱包说明信息
     */
    @POST("coinPurse/getCoinPurseDescription")
    Observable<HttpResult<String>> getCoinPurseDescription(@Body BaseReq req);

    /**
     * 检查钱包是否存在过基金
     */
    @POST("coinPurse/judgeIfCoinPurseFundEverExists")
    Observable<HttpResult<String>> judgeIfCoinPurseFundEverExists(@Body BaseReq<String> baseReq);


    /**
     * 查询钱包资产汇总
     */
    @POST("fundAsset/getCoinPurseFundAssetSummary")
    Observable<HttpResult<WalletAssetsBean>> getCoinPurseFundAssetSummary(@Body BaseReq<String> baseReq);

    /**
     * 查询钱包最新七日年化收益率
     */
    @POST("coinPurse/getCoinPurseLatestWeeklyYield")
    Observable<HttpResult<BigDecimal>> getCoinPurseLatestWeeklyYield(@Body BaseReq req);


    /**
     * 查询钱包每日收益
     */
    @POST("fundAsset/queryCoinPurseFundDailyEarningList")
    Observable<HttpResult<List<DailyIncomeBean>>> queryCoinPurseFundDailyIncomeData(@Body BaseReq<String> baseReq);

    /**
     * 查询收益周报
     */
    @POST("coinPurse/getCoinPurseLatestWeeklyYieldProdInfo")
    Observable<HttpResult<WeeklyYieldRateBean>> getCoinPurseLatestWeeklyYieldProdInfo(@Body BaseReq baseReq);

    /**
     * 获取产品最新七日年化收益信息
     */
    @POST("coinPurse/getCoinPurseProdLatestWeeklyYieldInfo")
    Observable<HttpResult<LatestWeeklyYieldInfoBean>> getCoinPurseProdLatestWeeklyYieldInfo(@Body BaseReq<String> baseReq);

    /**
     * 获取钱包走势图数据
     */
    @POST("fundChart/getCoinPurseChartData")
    Observable<HttpResult<FundDetailChartBean>> getCoinPurseChartData(@Body BaseReq<String> req);

    /**
     * 查询钱包多个基金走势
     */
    @POST("fundChart/getManyFundChartData")
    Observable<HttpResult<LineChartResult>> getCoinPurseConvertLineChartData(@Body BaseReq<WalletConvertChartParam> req);

    /**
     * 获取钱包各基金走势图表数据
     */
    @POST("fundChart/getCoinPurseFundsChartData")
    Observable<HttpResult<List<FundDetailChartBean>>> getCoinPurseFundsChartData(@Body BaseReq baseReq);

    /**
     * 查询钱包交易日期列表
     */
    @POST("coinPurse/queryAppCoinPurseTradeDateInfoList")
    Observable<HttpResult<List<TradeDateBean>>> queryAppCoinPurseTradeDateInfoList(@Body BaseReq<TradeDetailParam> baseReq);

    /**
     * 分页获取钱包交易记录
     */
    @POST("coinPurse/queryAppCoinPurseTradeInfoList")
    Observable<HttpResult<PageResult<WalletTradeInfoBean>>> queryAppCoinPurseTradeInfoList(@Body BaseReq<WalletTradeQueryParam> baseReq);

    /**
     * 获取钱包交易详情
     */
    @POST("coinPurse/getCoinPurseTradeDetailInfo")
    Observable<HttpResult<TradeDetailInfoBean>> getCoinPurseTradeDetailInfo(@Body BaseReq<TradeDetailParam> baseReq);

    /**
     * 查询转入参数
     */
    @POST("fundTrade/queryRechargeArgs")
    Observable<HttpResult<RechargeArgsBean>> queryRechargeArgs(@Body BaseReq<QueryRechargeArgsParam> baseReq);

    /**
     * 查询银行卡列表（不含钱包）
     */
    @POST("fundTrade/queryBankCardListNoCoinPurse")
    Observable<HttpResult<List<PayTypeBean>>> queryBankCardListNoCoinPurse(@Body BaseReq<String> baseReq);

    /**
     * 查询钱包转入产品信息
     */
    @POST("coinPurse/queryCoinPurseProdInfoLstH5")
    Observable<HttpResult<List<RechargeFundBean>>> queryCoinPurseProdInfoLstH5(@Body BaseReq<String> baseReq);

    /**
     * 查询用户已排序的钱包产品
     */
    @POST("coinPurse/queryOrderedCoinPurseProdInfoLst")
    Observable<HttpResult<List<WalletOrderedFundBean>>> queryOrderedCoinPurseProdInfoLst(@Body BaseReq baseReq);

    /**
     * 用户设置转入默认基金
     */
    @POST("fundTrade/setCoinPurseRechargeFund")
    Observable<HttpResult> setCoinPurseRechargeFund(@Body BaseReq<DefaultRechargeFundSettingsParam> baseReq);

    /**
     * 判断业务是否允许
     */
    @POST("fundTrade/validateBusinAllowable")
    Observable<HttpResult<Boolean>> validateBusinAllowable(@Body BaseReq<BusinessAllowParam> baseReq);

    /**
     * 转入
     */
    @POST("fundTrade/recharge")
    Observable<HttpResult<RechargeResultBean>> recharge(@Body BaseReq<RechargeParam> baseReq);

    /**
     * 转出
     */
    @POST("fundTrade/encash")
    Observable<HttpResult<EncashmentResultBean>> encash(@Body BaseReq<EncashmentParam> baseReq);

    /**
     * 快速转出
     */
    @POST("fundTrade/quickEncash")
    Observable<HttpResult<EncashmentResultBean>> quickEncash(@Body BaseReq<EncashmentParam> baseReq);

    /**
     * 查询转出参数
     */
    @POST("fundTrade/getEncashArgs")
    Observable<HttpResult<EnchashmentArgsBean>> getEncashArgs(@Body BaseReq<String> baseReq);

    /**
     * 查询钱包银行卡列表
     */
    @POST("coinPurse/queryBankCardCoinPurseList")
    Observable<HttpResult<List<WalletBankCardInfoBean>>> queryBankCardCoinPurseList(@Body BaseReq<String> baseReq);

    /**
     * 根据客户号获取钱包基金信息
     */
    @POST("coinPurse/queryCoinPurseFundInfoByClientId")
    Observable<HttpResult<List<ConvertFundBean>>> queryCoinPurseFundInfoByClientId(@Body BaseReq<String> baseReq);

    /**
     * 查询银行卡对应的钱包基金信息
     */
    @POST("coinPurse/getBankCardCoinPurseFundInfo")
    Observable<HttpResult<BankCardFundBean>> getBankCardCoinPurseFundInfo(@Body BaseReq<String> baseReq);

    /**
     * 内部转换
     */
    @POST("fundTrade/innerTransfer")
    Observable<HttpResult<TradeResultBean>> innerTransfer(@Body BaseReq<FundInnerTransferParam> baseReq);

    /**
     * The Java method name differs from the server route: it calls
     * coinPurse/queryCoinPurseFundHoldings, so search by the path rather than the method name. The
     * response is read as a list of UnpaidFundBean.
     */
    @POST("coinPurse/queryCoinPurseFundHoldings")
    Observable<HttpResult<List<UnpaidFundBean>>> getUnpaidFundData(@Body BaseReq<String> baseReq);

    /**
     * 获取钱包产品问题
     */
    @POST("app/api/question/getByMenuId")
    Observable<HttpResult<List<ProblemItemBean>>> getByMenuId(@Body BaseReq<String> baseReq);
}
