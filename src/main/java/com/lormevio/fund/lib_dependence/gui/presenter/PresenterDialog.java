/*
 * Supplies a base dialog fragment that owns a presenter and a view helper, and acts as the
 * presenter's view. The navigator and helper are built in onCreate. The subclass creates the
 * presenter in onViewCreated, where it is attached at once, and it is detached in onDestroyView
 * before the view is torn down. Every BaseView call except isVisibleToUser goes to the helper in
 * baseView, and does nothing or returns null when that field is null. Activity results reach the
 * navigator after the superclass has handled them.
 */
package com.lormevio.fund.lib_dependence.gui.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.gui.view.AppNavigator;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;
import com.lormevio.fund.lib_dependence.gui.view.BaseViewImpl;
import com.lormevio.fund.lib_dependence.widget.navigator.FragmentV4Navigator;
import com.lormevio.fund.lib_dependence.widget.navigator.Navigator;

import io.reactivex.Observable;

import java.math.BigDecimal;

/**
 * V is the view type the presenter takes and P is the presenter. The (V) this casts are unchecked,
 * so the subclass must really implement V.
 */
public abstract class PresenterDialog<V extends BaseView,P extends BasePresenter<V>> extends BaseDialog implements BaseView{

    /**
     * Null until onViewCreated, so getPresenter returns null before the view exists.
     */
    private P presenter;

    /**
     * Shared by the helper and onActivityResult.
     */
    private Navigator navigator;
    private BaseView baseView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigator wraps this fragment, while the helper receives mActivity, the child
        // fragment manager and the delegate from the base class.
        navigator = new FragmentV4Navigator(this);
        baseView = new BaseViewImpl(mActivity, getChildFragmentManager(), getRemindViewDelegate(), navigator);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh presenter is made each time a view is created. A presenter passed to
        // setPresenter earlier is replaced here, and recreating the view after onDestroyView
        // yields a new one.
        presenter = onCreatePresenter();
        presenter.onAttachToView((V) this);
    }

    @Override
    public void onDestroyView() {
        // Detaches before super.onDestroyView, while the view hierarchy still exists. There is no
        // null check, so this relies on onViewCreated having assigned presenter.
        presenter.onDetachFromView((V) this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the superclass first and then the navigator, whatever the request
        // code.
        navigator.onActivityResult(requestCode, resultCode, data);
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Detaches the old presenter but does not attach the new one. A later onViewCreated overwrites
     * whatever is set here.
     */
    public void setPresenter(@NonNull P presenter) {
        if (this.presenter != null) {
            this.presenter.onDetachFromView((V) this);
        }
        this.presenter = presenter;
    }

    public BaseView getBaseView() {
        return baseView;
    }

    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    @NonNull
    protected abstract P onCreatePresenter();

    /**
     * Like the forwarding methods below, this looks up the helper through getBaseView on each
     * call. A helper set by setBaseView is used at once, and a null helper makes the call a no-op.
     */
    @Override
    public void showInputPayPasswordDialog(PayPasswordGetter passwordGetter) {
        BaseView view = getBaseView();
        if (view != null) {
            view.showInputPayPasswordDialog(passwordGetter);
        }
    }

    @Override
    public void hideInputPayPasswordDialog() {
        BaseView view = getBaseView();
        if (view != null) {
            view.hideInputPayPasswordDialog();
        }
    }

    /**
     * Queries of this kind return the helper's answer, or null when there is no helper.
     */
    @Override
    public String getClientId() {
        BaseView view = getBaseView();
        return view != null ? view.getClientId() : null;
    }

    @Override
    public boolean isVisibleToUser() {
        return isResumed() && getUserVisibleHint();
    }

    @Override
    public void showRiskRemindDialog(String message, RiskDialogListener listener) {
        BaseView view = getBaseView();
        if (view != null) {
            view.showRiskRemindDialog(message, listener);
        }
    }

    @Override
    public void hideRiskRemindDialog() {
        BaseView view = getBaseView();
        if (view != null) {
            view.hideRiskRemindDialog();
        }
    }

    @Override
    public void showAssessAgainDialog(String message, RiskTestAgainListener listener) {
        BaseView view = getBaseView();
        if (view != null) {
            view.showAssessAgainDialog(message, listener);
        }
    }

    @Override
    public void hideAssessAgainDialog() {
        BaseView view = getBaseView();
        if (view != null) {
            view.hideAssessAgainDialog();
        }
    }

    @Override
    public String getCsource() {
        BaseView view = getBaseView();
        return view != null ? view.getCsource() : null;
    }

    @Override
    public String getAppPackageName() {
        BaseView view = getBaseView();
        return view != null ? view.getAppPackageName() : null;
    }

    @Override
    public String getIpAddr() {
        BaseView view = getBaseView();
        return view != null ? view.getIpAddr() : null;
    }

    @Override
    public String getMacAddress() {
        BaseView view = getBaseView();
        return view != null ? view.getMacAddress() : null;
    }

    @Override
    public String getXGToken() {
        BaseView view = getBaseView();
        return view != null ? view.getXGToken() : null;
    }

    @Override
    public void clearInputPayPassword() {
        BaseView view = getBaseView();
        if (view != null) {
            view.clearInputPayPassword();
        }
    }

    @Override
    public void navigateToOpenAccount(boolean isRegister) {
        BaseView view = getBaseView();
        if (view != null) {
            view.navigateToOpenAccount(isRegister);
        }
    }

    @Override
    public void navigateToCreatePlan(@NonNull String fundCode) {
        BaseView view = getBaseView();
        if (view != null) {
            view.navigateToCreatePlan(fundCode);
        }
    }

    @Override
    public void navigateToPurchase(@NonNull String fundCode, @Nullable BigDecimal buyAmount) {
        BaseView view = getBaseView();
        if (view != null) {
            view.navigateToPurchase(fundCode, buyAmount);
        }
    }

    @Override
    public void navigationToLogin() {
        BaseView view = getBaseView();
        if (view != null) {
            view.navigationToLogin();
        }
    }

    @Override
    public void showRiskNotice(String message, RiskNoticeCallback callback) {
        BaseView view = getBaseView();
        if (view != null) {
            view.showRiskNotice(message, callback);
        }
    }

    @Override
    public void navigateToConvert(String fundCode) {
        BaseView view = getBaseView();
        if (view != null) {
            view.navigateToConvert(fundCode);
        }
    }

    @Override
    public void navigateToRiskTest() {
        BaseView view = getBaseView();
        if (view != null) {
            view.navigateToRiskTest();
        }
    }

    /**
     * The parameter names differ from the interface, but title and message pass through in the
     * same order.
     */
    @Override
    public void showPayPasswordErrorDialog(String title, String message) {
        BaseView view = getBaseView();
        if (view != null) {
            view.showPayPasswordErrorDialog(title, message);
        }
    }

    @Override
    public void showPayPasswordFreezeDialog(String title, String message) {
        BaseView view = getBaseView();
        if (view != null) {
            view.showPayPasswordFreezeDialog(title, message);
        }
    }

    @Override
    public void navigateToSetTradePassword() {
        BaseView view = getBaseView();
        if (view != null) {
            view.navigateToSetTradePassword();
        }
    }

    @Override
    public void navigateToYouyubao(boolean openAccount) {
        BaseView view = getBaseView();
        if (view != null) {
            view.navigateToYouyubao(openAccount);
        }
    }

    @Override
    public void navigateToHome() {
        BaseView view = getBaseView();
        if (view != null) {
            view.navigateToHome();
        }
    }

    @Override
    public void navigateToRecharge(BigDecimal amount) {
        BaseView view = getBaseView();
        if (view != null) {
            view.navigateToRecharge(amount);
        }
    }

    @Override
    public void navigateToRecharge(BigDecimal amount, String btnStr, String message) {
        BaseView view = getBaseView();
        if (view != null) {
            view.navigateToRecharge(amount, btnStr, message);
        }
    }

    @Override
    public void statisticsGoOnWhenRiskWarn(String fundCode) {
        BaseView view = getBaseView();
        if (view != null) {
            view.statisticsGoOnWhenRiskWarn(fundCode);
        }
    }

    @Override
    public void statisticsGiveUpWhenRiskWarn(String fundCode) {
        BaseView view = getBaseView();
        if (view != null) {
            view.statisticsGiveUpWhenRiskWarn(fundCode);
        }
    }

    @Override
    public void statisticsTestRiskAgain(String fundCode) {
        BaseView view = getBaseView();
        if (view != null) {
            view.statisticsTestRiskAgain(fundCode);
        }
    }

    @Override
    public void statisticsForgetPayPwd(String from) {
        BaseView view = getBaseView();
        if (view != null) {
            view.statisticsForgetPayPwd(from);
        }
    }

    @Override
    public void bindPushAccount() {
        BaseView view = getBaseView();
        if (view != null) {
            view.bindPushAccount();
        }
    }

    @Override
    public void unBindPushAccount() {
        BaseView view = getBaseView();
        if (view != null) {
            view.unBindPushAccount();
        }
    }

    @Override
    public void dial() {
        BaseView view = getBaseView();
        if (view != null) {
            view.dial();
        }
    }

    @Override
    public void dial(String number) {
        BaseView view = getBaseView();
        if (view != null) {
            view.dial(number);
        }
    }

    @Override
    public void navigateToWebView(String url) {
        BaseView view = getBaseView();
        if (view != null) {
            view.navigateToWebView(url);
        }
    }

    @Override
    public void navigateToFundDetail(String fundCode, boolean hasBuy, boolean isNewFund) {
        BaseView view = getBaseView();
        if (view != null) {
            view.navigateToFundDetail(fundCode, hasBuy, isNewFund);
        }
    }

    @Override
    public AppNavigator navigator() {
        BaseView view = getBaseView();
        return view != null ? view.navigator() : null;
    }

    @Override
    public void showRemindRechargeBFundDialog(BigDecimal shareSellAmount, String fundName, String btLabel, String message) {
        BaseView view = getBaseView();
        if (view != null) {
            view.showRemindRechargeBFundDialog(shareSellAmount, fundName, btLabel, message);
        }
    }

    @Override
    public Observable<String> showSmsCodeVerifyDialog(String title, String content, String actionBtnLabel) {
        BaseView view = getBaseView();
        return view != null ? view.showSmsCodeVerifyDialog(title, content, actionBtnLabel) : null;
    }

    @Override
    public void hideSmsCodeVerifyDialog() {
        BaseView view = getBaseView();
        if (view != null) {
            view.hideSmsCodeVerifyDialog();
        }
    }

}
