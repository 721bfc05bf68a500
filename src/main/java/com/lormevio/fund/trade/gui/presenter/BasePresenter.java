/*
 * Declares the calls shared by presenters: navigation to recharge, purchase, plan, fund detail and
 * Youyubao pages, plus Observables for watchlist changes, bank card lists and task listeners. The
 * fund-detail control flag packs the target tab into the low four bits and a further route into
 * the next four bits, e.g. 0x11 & MASK_FUND_DETAIL_TAB gives 0x01 and 0x11 &
 * MASK_FUND_DETAIL_TO_ESTIMATE_NET_WORTH gives 0x10.
 */
package com.lormevio.fund.trade.gui.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.presenter.Presenter;
import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.gui.view.BaseView;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

/**
 * <p><b>Presenter基类接口</b></p>
 */
public interface BasePresenter<V extends BaseView> extends Presenter<V> {
    /**
     * 跳转到基金档案页
     */
    int FLAG_FUND_DETAIL_TO_FUND_ARCHIVES = 0x00000001;
    /**
     * 跳转到估值净值页
     */
    int FLAG_FUND_DETAIL_TO_ESTIMATE_NET_WORTH = 0x00000010;
    /**
     * 跳转到基金信息、基金档案、估值净值中的哪个tab
     */
    int MASK_FUND_DETAIL_TAB = 0x0000000f;
    /**
     * 跳转到产品详情时的再次路由将初始的页面控制参数
     */
    int MASK_FUND_DETAIL_TO_ESTIMATE_NET_WORTH = 0x000000f0;
    /**
     * 明天是否交易过滤条件
     */
    int MASK_JUDGE_TRADE_TIME = 0x00002000;
    /**
     * 产品类型过滤条件
     */
    int MASK_JUDGE_PRODUCT_TYPE = 0x00001000;

    /**
     * Each judge flag equals its mask and uses its own bit, so both can be combined, e.g. 0x3000 &
     * MASK_JUDGE_TRADE_TIME is non-zero and so is 0x3000 & MASK_JUDGE_PRODUCT_TYPE.
     */
    int FLAG_JUDGE_TRADE_TIME = 0x00002000;
    int FLAG_JUDGE_PRODUCT_TYPE = 0x00001000;

    /**
     * Overload without a card or channel; amount may be null.
     */
    void requestRecharge(@Nullable BigDecimal amount);

    /**
     * 跳转充值页面并带上充值参数，用于二次充值
     *
     * @param amount       金额
     * @param accountId    银行卡id
     * @param channelId    渠道id
     */
    void requestRecharge(@Nullable BigDecimal amount, String accountId, String channelId);

    /**
     * @param modelId 产品代码
     */
    void requestPurchase(@NonNull String modelId, @Nullable BigDecimal defVal);

    /**
     * 创建定投计划
     */
    void requestCreatePlan(@NonNull String modelId);

    /**
     * Returns the add-to-watchlist request as an Observable for the caller to subscribe to.
     */
    Observable<HttpResult> addSelfChooseFundObservable(@NonNull String fundCode);

    /**
     * 跳转到有余宝页面
     */
    void requestNavigateToYouyubao(boolean amountIncome);

    /**
     * 跳转到product detail页面.用于在其他页面跳转到基金详情页面，统一管理跳转并加入一些必要参数
     * <p>
     * 参数特殊标识位com.lormevio.fund.trade.gui.presenter.BasePresenter.FLAG_FUND_DETAIL_TO_ESTIMATE_NET_WORTH，
     * 意在指示基金详情页面在跳转到估值净值页面。所以这个参数唯一还是不唯一？有待商榷
     */
    void requestNavigateToProductDetail(String code, int controlFlag);

    /**
     * Supplies the user's bank card list as an Observable rather than pushing it to a view.
     */
    Observable<List<WalletBankCardInfoBean>> queryBankCardCoinPurseList();

    /**
     * 转换定投计划，用于在定投计划中不能构建定投参数，需要转换到定投详情页进行定投参数的设置
     */
    void requestConvertPlan(@NonNull String planId);

    <T> Observable<T> registerTaskListener(final Class<T> typeToken);

    /**
     * raw类型
     *
     * @see #registerTaskListener(Class)
     */
    Observable<Object> registerTaskListener(final Object object);

    /**
     * Accepts any number of fund codes in one delete request.
     */
    Observable<HttpResult> deleteSelfChooseFundObservable(String... code);

    /**
     * Starts the avatar upload flow, taking no arguments and returning nothing to the caller.
     */
    void uploadAvatar();
}
