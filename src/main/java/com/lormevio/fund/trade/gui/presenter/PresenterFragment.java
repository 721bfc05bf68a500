/*
 * Abstract fragment base that plays the view role for a presenter while forwarding the shared
 * screen services of BaseView to a delegate. onCreate builds a FragmentV4Navigator and wraps it in
 * a BaseViewImpl together with the host activity, the child fragment manager and the remind-view
 * delegate. onViewCreated then attaches the presenter to this fragment, and onDestroyView detaches
 * it. The presenter field outlives the view, so a recreated view reattaches the same instance.
 * Most BaseView methods are null-guarded pass-throughs to the delegate, and activity results are
 * also handed to the navigator.
 */
package com.lormevio.fund.trade.gui.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lormevio.fund.trade.base.BaseFragment;
import com.lormevio.fund.trade.gui.view.AppNavigator;
import com.lormevio.fund.trade.gui.view.BaseView;
import com.lormevio.fund.trade.gui.view.BaseViewImpl;
import com.lormevio.fund.trade.widget.navigator.FragmentV4Navigator;
import com.lormevio.fund.trade.widget.navigator.Navigator;

import java.math.BigDecimal;

/**
 * V is the view contract the presenter expects and P is that presenter. The fragment passes itself
 * to the presenter as V through an unchecked cast, so a concrete subclass has to implement V.
 */
public abstract class PresenterFragment<V extends BaseView, P extends BasePresenter<V>> extends
        BaseFragment implements BaseView {

    /**
     * Kept across onDestroyView and onViewCreated cycles. It is created lazily on the first
     * onViewCreated unless setPresenter supplied one earlier.
     */
    private P presenter;
    /**
     * Created in onCreate from this fragment and handed to the BaseViewImpl, so navigations
     * started through the delegate use it. It also receives every onActivityResult call.
     */
    private Navigator navigator;
    /**
     * Target of the forwarded BaseView calls. It is null until onCreate and can be replaced
     * through setBaseView.
     */
    private BaseView baseView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator = new FragmentV4Navigator(this);
        // Built once per fragment instance, so the delegate keeps this navigator and this child
        // fragment manager for the fragment's whole life.
        baseView = new BaseViewImpl(mActivity, getChildFragmentManager(), getRemindViewDelegate(), navigator);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A presenter given through setPresenter, or kept from an earlier view, is reused.
        // onCreatePresenter runs only while no presenter is held.
        if (presenter == null) {
            presenter = onCreatePresenter();
        }
        // Attaching happens on every view creation and pairs with the detach in onDestroyView.
        presenter.onAttachToView((V) this);
    }

    @Override
    public void onDestroyView() {
        // Detaches before super.onDestroyView while the view still exists. The field is not
        // cleared, so the next onViewCreated reattaches the same presenter.
        presenter.onDetachFromView((V) this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the navigator after the fragment's own handling, so screens opened through
        // it can deliver their outcome.
        navigator.onActivityResult(requestCode, resultCode, data);
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * @param presenter 重新赋值时: 自动解绑原对象
     */
    public void setPresenter(@NonNull P presenter) {
        // Replacing a presenter detaches the old one first. The new one is not attached here and
        // only gets onAttachToView on the next onViewCreated.
        if (this.presenter != null) {
            this.presenter.onDetachFromView((V) this);
        }
        this.presenter = presenter;
    }

    /**
     * Must return a non-null presenter, because onViewCreated calls onAttachToView on the result
     * right away.
     */
    @NonNull
    protected abstract P onCreatePresenter();

    public BaseView getBaseView() {
        return baseView;
    }

    /**
     * Swapping the delegate redirects every forwarded call. With null, the void calls become
     * no-ops and the String and navigator getters return null.
     */
    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void showInputPayPasswordDialog(PayPasswordGetter getter) {
        // Pattern for the forwarded methods: read the delegate through getBaseView, so an override
        // or setBaseView takes effect, and skip the call silently when it is null.
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.showInputPayPasswordDialog(getter);
        }
    }

    @Override
    public void hideInputPayPasswordDialog() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.hideInputPayPasswordDialog();
        }
    }

    @Override
    public String getClientId() {
        // Value getters such as this one return null when no delegate is set, so callers of
        // getClientId and the other getters must handle null.
        BaseView baseView = getBaseView();
        if (baseView != null) {
            return baseView.getClientId();
        } else {
            return null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 该页面是否对用户可见
     *
     * @return true 是
     */
    @Override
    public boolean isVisibleToUser() {
        //resume && visible
        return isResumed() && isVisible() && getUserVisibleHint();
    }

    @Override
    public void showRiskRemindDialog(String msg, RiskDialogListener listener) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.showRiskRemindDialog(msg, listener);
        }
    }

    @Override
    public void hideRiskRemindDialog() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.hideRiskRemindDialog();
        }
    }

    @Override
    public void showAssessAgainDialog(String msg, RiskTestAgainListener listener) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.showAssessAgainDialog(msg, listener);
        }
    }

    @Override
    public void hideAssessAgainDialog() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.hideAssessAgainDialog();
        }
    }

    @Override
    public String getCsource() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            return baseView.getCsource();
        } else {
            return null;
        }
    }

    @Override
    public String getAppPackageName() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            return baseView.getAppPackageName();
        } else {
            return null;
        }
    }

    @Override
    public String getIpAddr() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            return baseView.getIpAddr();
        } else {
            return null;
        }
    }

    @Override
    public String getMacAddress() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            return baseView.getMacAddress();
        } else {
            return null;
        }
    }

    @Override
    public String getXGToken() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            return baseView.getXGToken();
        } else {
            return null;
        }
    }

    @Override
    public void clearInputPayPassword() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.clearInputPayPassword();
        }
    }

    @Override
    public void navigateToOpenAccount(boolean hasLogin) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToOpenAccount(hasLogin);
        }
    }

    @Override
    public void navigateToCreatePlan(@NonNull String fundCode) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToCreatePlan(fundCode);
        }
    }

    @Override
    public void navigateToPurchase(@NonNull String fundCode, @Nullable BigDecimal minPurchaseAmount) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToPurchase(fundCode, minPurchaseAmount);
        }
    }

    @Override
    public void navigationToLogin() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigationToLogin();
        }
    }

    @Override
    public void showRiskNotice(String riskLevel, RiskNoticeCallback callback) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.showRiskNotice(riskLevel, callback);
        }
    }

    @Override
    public void navigateToConvert(String fundCode) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToConvert(fundCode);
        }
    }

    @Override
    public void navigateToRiskTest() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToRiskTest();
        }
    }

    @Override
    public void showPayPasswordErrorDialog(String errorMsg, String forgetTag) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.showPayPasswordErrorDialog(errorMsg, forgetTag);
        }
    }

    @Override
    public void showPayPasswordFreezeDialog(String remindMsg, String unFreezeTag) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.showPayPasswordFreezeDialog(remindMsg, unFreezeTag);
        }
    }

    @Override
    public void navigateToSetTradePassword() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToSetTradePassword();
        }
    }

    @Override
    public void navigateToYouyubao(boolean nav2AutoSub) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToYouyubao(nav2AutoSub);
        }
    }

    @Override
    public void navigateToHome() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToHome();
        }
    }

    @Override
    public void navigateToRecharge(BigDecimal rechargeDefault) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToRecharge(rechargeDefault);
        }
    }

    @Override
    public void navigateToRecharge(BigDecimal rechargeDefault, String fundCode, String fundName) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToRecharge(rechargeDefault, fundCode, fundName);
        }
    }

    /**
     * Statistics hooks are forwarded like the rest and do nothing when no delegate is set.
     */
    @Override
    public void statisticsGoOnWhenRiskWarn(String fundCode) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.statisticsGoOnWhenRiskWarn(fundCode);
        }
    }

    @Override
    public void statisticsGiveUpWhenRiskWarn(String fundCode) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.statisticsGiveUpWhenRiskWarn(fundCode);
        }
    }

    @Override
    public void statisticsTestRiskAgain(String fundCode) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.statisticsTestRiskAgain(fundCode);
        }
    }

    @Override
    public void statisticsForgetPayPwd(String fragString) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.statisticsForgetPayPwd(fragString);
        }
    }

    @Override
    public void bindPushAccount() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.bindPushAccount();
        }
    }

    @Override
    public void unBindPushAccount() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.unBindPushAccount();
        }
    }

    @Override
    public void dial() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.dial();
        }
    }

    @Override
    public void dial(String telPhone) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.dial(telPhone);
        }
    }

    @Override
    public void navigateToWebView(String url) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToWebView(url);
        }
    }

    @Override
    public void navigateToFundDetail(String fundCode, boolean isRefreshCompany, boolean isShowPorprietary) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToFundDetail(fundCode, isRefreshCompany, isShowPorprietary);
        }
    }

    @Override
    public AppNavigator navigator() {
        // Returns the delegate's AppNavigator rather than the FragmentV4Navigator field, although
        // the delegate was built with that navigator.
        BaseView baseView = getBaseView();
        if (baseView != null) {
            return baseView.navigator();
        }
        return null;
    }

    @Override
    public void showRemindRechargeBFundDialog(BigDecimal minPurchaseAmount, String bFundCode,
                                              String bFundName, String chargeAction) {
        // All four arguments are forwarded unchanged and in the same order, with no check on the
        // amount or the fund values here.
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.showRemindRechargeBFundDialog(minPurchaseAmount, bFundCode, bFundName, chargeAction);
        }
    }
}
