/*
 * Base fragment that ties one presenter to the view's lifetime and serves the BaseView interface
 * by forwarding each call to a helper object. onCreate builds a Navigator on this fragment, then a
 * BaseViewImpl that receives it, so the navigator must exist first. onViewCreated creates the
 * presenter only if none is held and attaches it, and onDestroyView detaches it, so one presenter
 * can outlive several views of the same fragment. Each BaseView method reads the helper through
 * getBaseView and does nothing, or returns null, when it is null. Activity results are passed to
 * the navigator.
 */
package com.lormevio.fund.lib_dependence.gui.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lormevio.fund.lib_dependence.base.BaseFragment;
import com.lormevio.fund.lib_dependence.gui.view.AppNavigator;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;
import com.lormevio.fund.lib_dependence.gui.view.BaseViewImpl;
import com.lormevio.fund.lib_dependence.widget.navigator.FragmentV4Navigator;
import com.lormevio.fund.lib_dependence.widget.navigator.Navigator;

import io.reactivex.Observable;

import java.math.BigDecimal;

/**
 * V is the view type the presenter expects and P the presenter bound to it; a subclass must itself
 * implement V, because it hands itself to the presenter as V.
 */
public abstract class PresenterFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment
        implements BaseView {

    /**
     * Created lazily in onViewCreated and kept when the view is destroyed, so a rebuilt view
     * reattaches the same presenter instead of creating another.
     */
    private P presenter;
    /**
     * Target of every forwarded BaseView call; it is null until onCreate runs, so calls made
     * earlier are silently dropped.
     */
    private BaseView baseView;
    /**
     * Built on this fragment in onCreate, shared with the helper view and fed every activity
     * result the fragment receives.
     */
    private Navigator navigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator = new FragmentV4Navigator(this);
        // The helper gets the host activity, the child fragment manager, the remind-view delegate
        // and the navigator built just above, so it must be created after it.
        baseView = new BaseViewImpl(mActivity, getChildFragmentManager(), getRemindViewDelegate(), navigator);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A presenter supplied earlier through setPresenter, or one kept from a previous view, is
        // reused and not replaced here.
        if (presenter == null) {
            presenter = onCreatePresenter();
        }
        // The cast is unchecked; it holds only if the subclass really implements V.
        presenter.onAttachToView((V) this);//cast to generic type
    }

    @Override
    public void onDestroyView() {
        // Detaching before super pairs with the attach in onViewCreated; the presenter itself is
        // kept for the next view.
        presenter.onDetachFromView((V) this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens started through the navigator arrive here, so the navigator can
        // route them to whatever is waiting for them.
        navigator.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called from onViewCreated whenever no presenter is held; returning null would fail on the
     * attach call that follows.
     */
    @NonNull
    protected abstract P onCreatePresenter();

    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(@NonNull P presenter) {
        // The old presenter is detached before it is replaced, but the new one is not attached
        // here; that happens on the next onViewCreated.
        if (this.presenter != null) {
            this.presenter.onDetachFromView((V) this);
        }
        this.presenter = presenter;
    }

    public BaseView getBaseView() {
        return baseView;
    }

    /**
     * Passing null turns every forwarded BaseView call into a no-op, or a null return for those
     * that return values.
     */
    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void showInputPayPasswordDialog(PayPasswordGetter payPasswordGetter) {
        // Reading through getBaseView rather than the field lets a subclass that overrides the
        // getter redirect every forwarded call; this pattern repeats for each BaseView method
        // below.
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.showInputPayPasswordDialog(payPasswordGetter);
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
        BaseView baseView = getBaseView();
        if (baseView != null) {
            return baseView.getClientId();
        }
        // Callers must allow for null here, as they must for the other string getters below,
        // whenever no helper view is set.
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public boolean isVisibleToUser() {
        // True only when the fragment is resumed, added and not hidden with its view attached, and
        // its user-visible hint is set, as used by paging adapters.
        return isResumed() && isVisible() && getUserVisibleHint();
    }

    @Override
    public void showRiskRemindDialog(String message, RiskDialogListener listener) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.showRiskRemindDialog(message, listener);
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
    public void showAssessAgainDialog(String message, RiskTestAgainListener listener) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.showAssessAgainDialog(message, listener);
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
        }
        return null;
    }

    @Override
    public String getAppPackageName() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            return baseView.getAppPackageName();
        }
        return null;
    }

    @Override
    public String getIpAddr() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            return baseView.getIpAddr();
        }
        return null;
    }

    @Override
    public String getMacAddress() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            return baseView.getMacAddress();
        }
        return null;
    }

    @Override
    public String getXGToken() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            return baseView.getXGToken();
        }
        return null;
    }

    @Override
    public void clearInputPayPassword() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.clearInputPayPassword();
        }
    }

    @Override
    public void navigateToOpenAccount(boolean forceOpen) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToOpenAccount(forceOpen);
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
    public void navigateToPurchase(@NonNull String fundCode, @Nullable BigDecimal fundMinAmount) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToPurchase(fundCode, fundMinAmount);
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
    public void showRiskNotice(String message, RiskNoticeCallback riskNoticeCallback) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.showRiskNotice(message, riskNoticeCallback);
        }
    }

    @Override
    public void navigateToConvert(String convertType) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToConvert(convertType);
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
    public void showPayPasswordErrorDialog(String leftCount, String errorInfo) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.showPayPasswordErrorDialog(leftCount, errorInfo);
        }
    }

    @Override
    public void showPayPasswordFreezeDialog(String msg, String freezeHours) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.showPayPasswordFreezeDialog(msg, freezeHours);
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
    public void navigateToYouyubao(boolean clearTask) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToYouyubao(clearTask);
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
    public void navigateToRecharge(BigDecimal rechargeDanger) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToRecharge(rechargeDanger);
        }
    }

    /**
     * Overload that also passes a fund code and name; otherwise it forwards the same way as the
     * single-argument form above.
     */
    @Override
    public void navigateToRecharge(BigDecimal riskWarn, String fundCode, String fundName) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToRecharge(riskWarn, fundCode, fundName);
        }
    }

    @Override
    public void statisticsGoOnWhenRiskWarn(String riskWarn) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.statisticsGoOnWhenRiskWarn(riskWarn);
        }
    }

    @Override
    public void statisticsGiveUpWhenRiskWarn(String riskWarn) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.statisticsGiveUpWhenRiskWarn(riskWarn);
        }
    }

    @Override
    public void statisticsTestRiskAgain(String riskWarn) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.statisticsTestRiskAgain(riskWarn);
        }
    }

    @Override
    public void statisticsForgetPayPwd(String riskWarn) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.statisticsForgetPayPwd(riskWarn);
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
    public void dial(String number) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.dial(number);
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
    public void navigateToFundDetail(String fundInvestNo, boolean isOutFund, boolean isNeedCloseZq) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.navigateToFundDetail(fundInvestNo, isOutFund, isNeedCloseZq);
        }
    }

    /**
     * Returns the helper's AppNavigator, not the Navigator field of this fragment; it is null when
     * no helper is set.
     */
    @Override
    public AppNavigator navigator() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            return baseView.navigator();
        }
        return null;
    }

    @Override
    public void showRemindRechargeBFundDialog(BigDecimal needAmount, String companyName, String frozenRemark, String cmsType) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.showRemindRechargeBFundDialog(needAmount, companyName, frozenRemark, cmsType);
        }
    }

    @Override
    public Observable<String> showSmsCodeVerifyDialog(String phoneNo, String title, String warning) {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            return baseView.showSmsCodeVerifyDialog(phoneNo, title , warning);
        }
        // Without a helper the caller receives a null Observable, so it must check before
        // subscribing.
        return null;
    }

    @Override
    public void hideSmsCodeVerifyDialog() {
        BaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.hideSmsCodeVerifyDialog();
        }
    }
}
