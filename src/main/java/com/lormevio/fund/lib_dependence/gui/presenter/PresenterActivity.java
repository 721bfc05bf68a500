/*
 * Supplies a base activity that owns a presenter and a view helper, and acts itself as the
 * presenter's view. The subclass creates the presenter in onCreate. The presenter is attached to
 * this activity each time content is set, and detached on destroy or when it is replaced. Every
 * BaseView call except isVisibleToUser is passed on to the helper held in baseView. That helper is
 * a BaseViewImpl built in onCreate unless setBaseView swaps it. If the field is null, void calls
 * do nothing and queries return null.
 */
package com.lormevio.fund.lib_dependence.gui.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.view.AppNavigator;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;
import com.lormevio.fund.lib_dependence.gui.view.BaseViewImpl;
import com.lormevio.fund.lib_dependence.widget.navigator.ActivityNavigator;
import com.lormevio.fund.lib_dependence.widget.navigator.Navigator;

import io.reactivex.Observable;

import java.math.BigDecimal;

/**
 * V is the view type the presenter takes and P is the presenter. The (V) this casts are unchecked,
 * so a subclass must really implement V, or the mismatch only shows up where the presenter uses
 * its view.
 */
public abstract class PresenterActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity implements BaseView {

    /**
     * Assigned in onCreate and afterwards only through setPresenter; null before onCreate has run.
     */
    private P presenter;
    /**
     * Also handed to the helper, so the helper and onActivityResult share this one navigator.
     */
    private Navigator navigator;
    /**
     * Target of every forwarded BaseView call; setBaseView can replace it or set it to null.
     */
    private BaseView baseView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be assigned before any setContentView or addContentView call, because those
        // dereference presenter without a null check.
        presenter = onCreatePresenter();
        navigator = new ActivityNavigator(this);
        // The helper receives the same navigator that onActivityResult feeds, plus the support
        // fragment manager and the delegate from the base class.
        baseView = new BaseViewImpl(this, getSupportFragmentManager(), getRemindViewDelegate(), navigator);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Replacing the content first detaches whatever view the presenter currently reports, then
        // attaches this activity again. A second setContentView therefore goes through detach and
        // attach once more.
        presenterAttachToView(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        presenterAttachToView(true);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        presenterAttachToView(true);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
        // Adding content keeps the current attachment and only attaches again, so the presenter
        // gets onAttachToView with no detach before it.
        presenterAttachToView(false);
    }

    /**
     * When detachPre is true, the old view is detached first, even if it is this same activity.
     * When false, that step is skipped.
     */
    private void presenterAttachToView(boolean detachPre) {
        if (detachPre) {
            // The view is read from the presenter instead of being assumed to be this, so a view
            // attached elsewhere is the one that gets detached.
            BaseView view = presenter.getView();
            if (view != null) {
                presenter.onDetachFromView((V) view);
            }
        }
        // Runs only after super has installed the content, so attachment always follows the new
        // layout.
        presenter.onAttachToView((V) this);
    }

    public BaseView getBaseView() {
        return baseView;
    }

    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    @NonNull
    public abstract P onCreatePresenter();

    public P getPresenter() {
        return presenter;
    }

    /**
     * Detaches the old presenter from this activity but does not attach the new one. That happens
     * on the next setContentView or addContentView. Passing the current instance again also
     * detaches it.
     */
    public void setPresenter(@NonNull P presenter) {
        if (this.presenter != null) {
            this.presenter.onDetachFromView((V) this);
        }
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching happens after super.onDestroy. The null check covers an activity whose
        // onCreate never assigned a presenter.
        if (presenter != null) {
            presenter.onDetachFromView((V) this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the superclass first and then the navigator, whatever the request
        // code.
        navigator.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Like the forwarding methods below, this looks up the helper through getBaseView on each
     * call. A helper swapped in by setBaseView takes effect at once, and a null helper turns the
     * call into a no-op.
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
     * Queries of this kind return the helper's answer, or null when there is no helper, so callers
     * must accept null.
     */
    @Override
    public String getClientId() {
        BaseView view = getBaseView();
        return view != null ? view.getClientId() : null;
    }

    @Override
    public boolean isVisibleToUser() {
        return isForeground();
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
        // fundCode is marked non-null, but nothing here checks it; it goes to the helper as given.
        BaseView view = getBaseView();
        if (view != null) {
            view.navigateToCreatePlan(fundCode);
        }
    }

    @Override
    public void navigateToPurchase(@NonNull String fundCode, @Nullable BigDecimal buyAmount) {
        // buyAmount may be null and is passed through unchanged.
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

    @Override
    public void showPayPasswordErrorDialog(String title, String content) {
        BaseView view = getBaseView();
        if (view != null) {
            view.showPayPasswordErrorDialog(title, content);
        }
    }

    @Override
    public void showPayPasswordFreezeDialog(String title, String content) {
        BaseView view = getBaseView();
        if (view != null) {
            view.showPayPasswordFreezeDialog(title, content);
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
