/*
 * Declares the Retrofit endpoints for the coin purse, covering product lists, configuration, trade
 * records, holdings, daily earnings, charts, weekly yields, withdrawal, quick withdrawal,
 * recharge, inner transfer and the default recharge fund. Every method sends a POST with a BaseReq
 * body and returns an Observable of HttpResult, whose data type varies: beans, lists, a
 * PageResult, String, Boolean or BigDecimal. Methods that take a raw BaseReq leave the payload
 * type unchecked. getWalletAssetData and getCoinPurseFundAssetSummary call the same asset-summary
 * path but deserialize into different beans, so any change to that response must suit both.
 */
package com.lormevio.fund.trade.api.service;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.wallet.BusinessAllowParam;
import com.lormevio.fund.trade.api.param.wallet.EncashmentParam;
import com.lormevio.fund.trade.api.param.wallet.FundInnerTransferParam;
import com.lormevio.fund.trade.api.param.wallet.QueryRechargeArgsParam;
import com.lormevio.fund.trade.api.param.wallet.RechargeParam;
import com.lormevio.fund.trade.api.param.wallet.TradeDetailParam;
import com.lormevio.fund.trade.api.param.wallet.WalletConvertChartParam;
import com.lormevio.fund.trade.api.param.wallet.WalletTradeQueryParam;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.bean.LineChartResult;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.PayTypeBean;
import com.lormevio.fund.trade.bean.WalletTradeInfoBean;
import com.lormevio.fund.trade.bean.fund.TradeDateBean;
import com.lormevio.fund.trade.bean.wallet.BankCardFundBean;
import com.lormevio.fund.trade.bean.wallet.ConvertFundBean;
import com.lormevio.fund.trade.bean.wallet.DailyIncomeBean;
import com.lormevio.fund.trade.bean.wallet.DefaultRechargeFundSettingsParam;
import com.lormevio.fund.trade.bean.wallet.EncashmentResultBean;
import com.lormevio.fund.trade.bean.wallet.EnchashmentArgsBean;
import com.lormevio.fund.trade.bean.wallet.LatestWeeklyYieldInfoBean;
import com.lormevio.fund.trade.bean.wallet.ProblemItemBean;
import com.lormevio.fund.trade.bean.wallet.RechargeArgsBean;
import com.lormevio.fund.trade.bean.wallet.RechargeFundBean;
import com.lormevio.fund.trade.bean.wallet.RechargeResultBean;
import com.lormevio.fund.trade.bean.wallet.TradeDetailInfoBean;
import com.lormevio.fund.trade.bean.wallet.TradeResultBean;
import com.lormevio.fund.trade.bean.wallet.UnpaidFundBean;
import com.lormevio.fund.trade.bean.wallet.WalletArgsBean;
import com.lormevio.fund.trade.bean.wallet.WalletAssetBean;
import com.lormevio.fund.trade.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.bean.wallet.WalletFundBean;
import com.lormevio.fund.trade.bean.wallet.WalletOrderedFundBean;
import com.lormevio.fund.trade.bean.wallet.WeeklyYieldRateBean;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description 零钱包相关接口
 */
public interface WalletApi {
    /**
     * Takes a raw BaseReq, so the compiler accepts any payload type here. The result is a list of
     * WalletFundBean.
     */
    @POST("coinPurse/queryCoinPurseProdInfoList")
    Observable<HttpResult<List<WalletFundBean>>> queryCoinPurseProdInfoList(@Body BaseReq param);

    //获取零钱包参数配置
    @POST("coinPurse/getCoinPurseArg")
    Observable<HttpResult<WalletArgsBean>> getCoinPurseArg(@Body BaseReq param);

    /**
     * Uses the same TradeDetailParam as getCoinPurseTradeDetailInfo but returns a list of
     * TradeDateBean rather than a single detail bean.
     */
    @POST("coinPurse/queryAppCoinPurseTradeDateInfoList")
    Observable<HttpResult<List<TradeDateBean>>> queryAppCoinPurseTradeDateInfoList(@Body BaseReq<TradeDetailParam> param);

    /**
     * 判断零钱包基金是否曾经存在
     */
    @POST("coinPurse/judgeIfCoinPurseFundEverExists")
    Observable<HttpResult<String>> judgeIfCoinPurseFundEverExists(@Body BaseReq<String> param);


    /**
     * The method name keeps the "Lst" spelling of its path. It takes a raw BaseReq and returns
     * WalletOrderedFundBean items.
     */
    @POST("coinPurse/queryOrderedCoinPurseProdInfoLst")
    Observable<HttpResult<List<WalletOrderedFundBean>>> queryOrderedCoinPurseProdInfoLst(@Body BaseReq param);

    /**
     * 零钱包基金交易查询
     */
    @POST("coinPurse/queryAppCoinPurseTradeInfoList")
    Observable<HttpResult<PageResult<WalletTradeInfoBean>>> queryAppCoinPurseTradeInfoList(@Body BaseReq<WalletTradeQueryParam> param);

    /**
     * Takes a String payload and returns RechargeFundBean items. The path differs from
     * queryOrderedCoinPurseProdInfoLst only in its suffix and verb, so check the path when editing
     * either one.
     */
    @POST("coinPurse/queryCoinPurseProdInfoLstH5")
    Observable<HttpResult<List<RechargeFundBean>>> queryCoinPurseProdInfoLstH5(@Body BaseReq<String> param);

    /**
     * 获取用户零钱包底部查询条件
     *
     * @param param clientId
     */
    @POST("coinPurse/queryCoinPurseFundInfoByClientId")
    Observable<HttpResult<List<ConvertFundBean>>> queryCoinPurseFundInfoByClientId(@Body BaseReq<String> param);

    /**
     * Lists WalletBankCardInfoBean for a String payload. The inverse query,
     * queryBankCardListNoCoinPurse, returns PayTypeBean instead, so the two card lists are not
     * interchangeable.
     */
    @POST("coinPurse/queryBankCardCoinPurseList")
    Observable<HttpResult<List<WalletBankCardInfoBean>>> queryBankCardCoinPurseList(@Body BaseReq<String> param);

    /**
     * 获取首页持仓信息
     */
    @POST("fundAsset/getCoinPurseFundAssetSummary")
    Observable<HttpResult<WalletAssetBean>> getWalletAssetData(@Body BaseReq<String> param);

    /**
     * 零钱包用户持仓资产信息查询
     */
    @POST("fundAsset/getCoinPurseFundAssetSummary")
    Observable<HttpResult<WalletAssetsBean>> getCoinPurseFundAssetSummary(@Body BaseReq<String> param);

    /**
     * 获取每日收益
     */
    @POST("fundAsset/queryCoinPurseFundDailyEarningList")
    Observable<HttpResult<List<DailyIncomeBean>>> queryCoinPurseFundDailyIncomeData(@Body BaseReq<String> param);

    /**
     * 获取每笔未结算应付款
     */
    @POST("coinPurse/queryCoinPurseFundHoldings")
    Observable<HttpResult<List<UnpaidFundBean>>> getUnpaidFundData(@Body BaseReq<String> param);

    /**
     * 获取零钱包提现信息
     */
    @POST("fundTrade/getEncashArgs")
    Observable<HttpResult<EnchashmentArgsBean>> getEncashArgs(@Body BaseReq<String> param);

    /**
     * 查询未开通零钱包的银行卡列表
     */
    @POST("fundTrade/queryBankCardListNoCoinPurse")
    Observable<HttpResult<List<PayTypeBean>>> queryBankCardListNoCoinPurse(@Body BaseReq<String> param);

    /**
     * 赎回操作
     */
    @POST("fundTrade/encash")
    Observable<HttpResult<EncashmentResultBean>> encash(@Body BaseReq<EncashmentParam> param);

    /**
     * 快取
     */
    @POST("fundTrade/quickEncash")
    Observable<HttpResult<EncashmentResultBean>> quickEncash(@Body BaseReq<EncashmentParam> param);

    /**
     * 获取银行卡零钱包基金信息
     */
    @POST("coinPurse/getBankCardCoinPurseFundInfo")
    Observable<HttpResult<BankCardFundBean>> getBankCardCoinPurseFundInfo(@Body BaseReq<String> param);

    /**
     * Returns a list of FundDetailChartBean for a raw BaseReq. getCoinPurseChartData below returns
     * a single bean of the same type for a String payload.
     */
    @POST("fundChart/getCoinPurseFundsChartData")
    Observable<HttpResult<List<FundDetailChartBean>>> getCoinPurseFundsChartData(@Body BaseReq param);

    /**
     * The method name differs from its path, fundChart/getManyFundChartData. The request is a
     * WalletConvertChartParam and the response a LineChartResult, not a FundDetailChartBean.
     */
    @POST("fundChart/getManyFundChartData")
    Observable<HttpResult<LineChartResult>> getCoinPurseConvertLineChartData(@Body BaseReq<WalletConvertChartParam> param);

    /**
     * Returns a single FundDetailChartBean rather than a list, for a String payload.
     */
    @POST("fundChart/getCoinPurseChartData")
    Observable<HttpResult<FundDetailChartBean>> getCoinPurseChartData(@Body BaseReq<String> param);

    /**
     * Takes a String payload and returns a LatestWeeklyYieldInfoBean. The next method swaps the
     * word order in its name and returns a different bean.
     */
    @POST("coinPurse/getCoinPurseProdLatestWeeklyYieldInfo")
    Observable<HttpResult<LatestWeeklyYieldInfoBean>> getCoinPurseProdLatestWeeklyYieldInfo(@Body BaseReq<String> param);

    /**
     * Takes a raw BaseReq and returns a WeeklyYieldRateBean. Do not confuse it with
     * getCoinPurseProdLatestWeeklyYieldInfo, which has the same words in a different order.
     */
    @POST("coinPurse/getCoinPurseLatestWeeklyYieldProdInfo")
    Observable<HttpResult<WeeklyYieldRateBean>> getCoinPurseLatestWeeklyYieldProdInfo(@Body BaseReq param);

    /**
     * The description comes back as an unparsed String inside HttpResult. Any formatting is left
     * to the caller.
     */
    @POST("coinPurse/getCoinPurseDescription")
    Observable<HttpResult<String>> getCoinPurseDescription(@Body BaseReq param);

    /**
     * This path lies under app/api/question rather than the coin-purse or fund prefixes, yet it is
     * declared here. A String payload selects the question list.
     */
    @POST("app/api/question/getByMenuId")
    Observable<HttpResult<List<ProblemItemBean>>> getByMenuId(@Body BaseReq<String> param);

    /**
     * The yield arrives as a bare BigDecimal, the only numeric data type in this interface. This
     * differs from the bean-wrapped yield data returned by the two weekly-yield methods above.
     */
    @POST("coinPurse/getCoinPurseLatestWeeklyYield")
    Observable<HttpResult<BigDecimal>> getCoinPurseLatestWeeklyYield(@Body BaseReq param);

    /**
     * Shares TradeDetailParam with queryAppCoinPurseTradeDateInfoList, so changing that parameter
     * class affects both requests.
     */
    @POST("coinPurse/getCoinPurseTradeDetailInfo")
    Observable<HttpResult<TradeDetailInfoBean>> getCoinPurseTradeDetailInfo(@Body BaseReq<TradeDetailParam> param);

    /**
     * 零钱包转入
     */
    @POST("fundTrade/recharge")
    Observable<HttpResult<RechargeResultBean>> recharge(@Body BaseReq<RechargeParam> param);

    /**
     * 转换
     */
    @POST("fundTrade/innerTransfer")
    Observable<HttpResult<TradeResultBean>> innerTransfer(@Body BaseReq<FundInnerTransferParam> param);

    /**
     * 获取零钱包转入信息
     */
    @POST("fundTrade/queryRechargeArgs")
    Observable<HttpResult<RechargeArgsBean>> queryRechargeArgs(@Body BaseReq<QueryRechargeArgsParam> param);

    /**
     * 验证转入转出校验是否通过
     */
    @POST("fundTrade/validateBusinAllowable")
    Observable<HttpResult<Boolean>> validateBusinAllowable(@Body BaseReq<BusinessAllowParam> param);

    /***
     * 零钱包默认转入基金设置
     */
    @POST("fundTrade/setCoinPurseRechargeFund")
    Observable<HttpResult> setCoinPurseRechargeFund(@Body BaseReq<DefaultRechargeFundSettingsParam> param);
}
