/*
 * Declares the shared presenter operations for navigation, recharge, purchase, investment plans,
 * avatar upload, the self-chosen list, task listeners and the bank card and coin purse query. It
 * also defines bit flags with matching masks that let several options share one int.
 */
package com.lormevio.fund.lib_dependence.gui.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.presenter.Presenter;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

public interface BasePresenter<V extends BaseView> extends Presenter<V> {
    /**
     * mask 高4位
     */
    int FLAG_FUND_DETAIL_TO_ESTIMATE_NET_WORTH = 0x01 << 4;
    /**
     * mask低4 位
     */
    int FLAG_FUND_DETAIL_TO_FUND_ARCHIVES = 0x01;

    /**
     * These masks split the low byte, for example (FLAG_FUND_DETAIL_TO_ESTIMATE_NET_WORTH |
     * FLAG_FUND_DETAIL_TO_FUND_ARCHIVES) = 0x11, & 0xF0 gives 0x10 and & 0x0F gives 0x01.
     */
    int MASK_FUND_DETAIL_TO_ESTIMATE_NET_WORTH = 0xF0;
    int MASK_FUND_DETAIL_TAB = 0x0F;

    //mask 从 12 位 开始
    int FLAG_JUDGE_PRODUCT_TYPE = 0x01 << 12;

    /**
     * Mask and flag are the same single bit 0x1000, so (flags & MASK_JUDGE_PRODUCT_TYPE) != 0
     * tests it without touching the low byte.
     */
    int MASK_JUDGE_PRODUCT_TYPE = 0x01 << 12;

    //mask从 13 位开始
    int FLAG_JUDGE_TRADE_TIME = 0x01 << 13;

    /**
     * Bit 0x2000 sits next to the product-type bit, so both can be combined, for example 0x3000.
     */
    int MASK_JUDGE_TRADE_TIME = 0x01 << 13;

    void requestNavigateToYouyubao(boolean internal);

    void requestRecharge(@Nullable BigDecimal lastRechagreAmount);
    void requestRecharge(@Nullable BigDecimal lastRechagreAmount, String bankCode, String payChannel);

    void requestPurchase(@NonNull String fundCode, @Nullable BigDecimal tradeAmount);

    void requestNavigateToProductDetail(String code, int productType);

    /**
     * 请求生成计划详情
     */
    void requestCreatePlan(@NonNull String planCode);

    /**
     * 根据计划详情生成定投计划, 调用执行完该页面直接关闭
     */
    void requestConvertPlan(@NonNull String uniqueCode);

    /**
     * 上传头像
     */
    void uploadAvatar();

    /**
     * 添加自选
     */
    Observable<HttpResult> addSelfChooseFundObservable(@NonNull String productId);
    /**
     * Varargs, so one call can remove several products.
     */
    Observable<HttpResult> deleteSelfChooseFundObservable(String... productIds);

    <T> Observable<T> registerTaskListener(Class<T> clz);
    /**
     * Non-generic overload that listens for a given task object instead of a class.
     */
    Observable<Object> registerTaskListener(Object task);

    Observable<List<WalletBankCardInfoBean>> queryBankCardCoinPurseList();
}
