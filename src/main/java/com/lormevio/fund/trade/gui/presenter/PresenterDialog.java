/*
 * Base dialog that gives a BaseDialog the same presenter and helper wiring as the activity
 * variant, but tied to the fragment view lifecycle. onCreate builds a navigator bound to this
 * fragment and a BaseViewImpl on mActivity and the child fragment manager. onViewCreated creates a
 * new presenter and attaches the dialog as V, and onDestroyView detaches it. BaseView calls are
 * forwarded to the helper in baseView; they do nothing or return null when that field is null.
 */
package com.lormevio.fund.trade.gui.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lormevio.fund.trade.base.BaseDialog;
import com.lormevio.fund.trade.gui.view.AppNavigator;
import com.lormevio.fund.trade.gui.view.BaseView;
import com.lormevio.fund.trade.gui.view.BaseViewImpl;
import com.lormevio.fund.trade.widget.navigator.FragmentV4Navigator;
import com.lormevio.fund.trade.widget.navigator.Navigator;

import java.math.BigDecimal;

public abstract class PresenterDialog<V extends BaseView, P extends BasePresenter<V>>
    extends BaseDialog implements BaseView {

  /**
   * Reassigned on every onViewCreated, so a presenter given through setPresenter is replaced when
   * the view is built again.
   */
  private P presenter;
  private BaseView baseView;
  private Navigator navigator;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Built before the helper, which receives it. onActivityResult forwards to this same instance.
    navigator = new FragmentV4Navigator(this);
    // The helper gets the host activity field from BaseDialog, which must already be set when
    // onCreate runs, and this dialog's child fragment manager rather than the activity's.
    baseView = new BaseViewImpl(mActivity, getChildFragmentManager(), getRemindViewDelegate(),
        navigator);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The presenter is created only once the view exists, unlike the activity variant, which
    // creates it in onCreate. Before the first onViewCreated, getPresenter returns null.
    presenter = onCreatePresenter();
    //noinspection unchecked
    presenter.onAttachToView((V) this);
  }

  /**
   * The detach runs before super.onDestroyView. The presenter field is used without a null check,
   * so this assumes onViewCreated has already run.
   */
  @Override public void onDestroyView() {
    //noinspection unchecked
    presenter.onDetachFromView((V) this);
    super.onDestroyView();
  }

  @CallSuper @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    navigator.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Invoked on each onViewCreated, and its result is passed straight to onAttachToView, so it must
   * not return null.
   */
  @NonNull protected abstract P onCreatePresenter();

  public P getPresenter() {
    return presenter;
  }

  /**
   * Detaches the current presenter from this dialog but does not attach the new one. The new
   * presenter is still detached in onDestroyView, and it is overwritten by onCreatePresenter when
   * the view is next created.
   */
  public void setPresenter(@NonNull P presenter) {
    if (this.presenter != null) {
      //noinspection unchecked
      this.presenter.onDetachFromView((V) this);
    }

    this.presenter = presenter;
  }

  public BaseView getBaseView() {
    return baseView;
  }

  /**
   * Passing null makes every forwarded call a no-op or a null return.
   */
  public void setBaseView(BaseView baseView) {
    this.baseView = baseView;
  }

  /**
   * This method and the forwarders after it read the helper through getBaseView, so overriding
   * that getter redirects them all. Each call is skipped when the helper is null.
   */
  @Override public void showInputPayPasswordDialog(BaseView.PayPasswordGetter getter) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.showInputPayPasswordDialog(getter);
    }
  }

  @Override public void hideInputPayPasswordDialog() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.hideInputPayPasswordDialog();
    }
  }

  @Override public String getClientId() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      return baseView.getClientId();
    }
    return null;
  }

  /**
   * Not forwarded: the dialog counts as visible only when it is resumed and its user-visible hint
   * is true. For example, a resumed dialog after setUserVisibleHint(false) reports false.
   */
  @Override public boolean isVisibleToUser() {
    return isResumed() && getUserVisibleHint();
  }

  public void showRiskRemindDialog(String token, RiskDialogListener listener) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.showRiskRemindDialog(token, listener);
    }
  }

  public void hideRiskRemindDialog() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.hideRiskRemindDialog();
    }
  }

  public void showAssessAgainDialog(String token, BaseView.RiskTestAgainListener listener) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.showAssessAgainDialog(token, listener);
    }
  }

  public void hideAssessAgainDialog() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.hideAssessAgainDialog();
    }
  }

  public String getCsource() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      return baseView.getCsource();
    }
    return null;
  }

  public String getAppPackageName() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      return baseView.getAppPackageName();
    }
    return null;
  }

  public String getIpAddr() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      return baseView.getIpAddr();
    }
    return null;
  }

  public String getMacAddress() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      return baseView.getMacAddress();
    }
    return null;
  }

  public String getXGToken() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      return baseView.getXGToken();
    }
    return null;
  }

  @Override public void clearInputPayPassword() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.clearInputPayPassword();
    }
  }

  @Override public void navigateToOpenAccount(boolean fromTradePage) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.navigateToOpenAccount(fromTradePage);
    }
  }

  @Override public void navigateToCreatePlan(@NonNull String fundCode) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.navigateToCreatePlan(fundCode);
    }
  }

  @Override public void navigateToPurchase(@NonNull String fundCode, @Nullable BigDecimal amount) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.navigateToPurchase(fundCode, amount);
    }
  }

  @Override public void navigationToLogin() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.navigationToLogin();
    }
  }

  @Override public void showRiskNotice(String message, BaseView.RiskNoticeCallback callback) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.showRiskNotice(message, callback);
    }
  }

  @Override public void navigateToConvert(String outFundCode) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.navigateToConvert(outFundCode);
    }
  }

  @Override public void navigateToRiskTest() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.navigateToRiskTest();
    }
  }

  @Override public void showPayPasswordErrorDialog(String title , String message) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.showPayPasswordErrorDialog(title ,message);
    }
  }

  @Override public void showPayPasswordFreezeDialog(String title , String message) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.showPayPasswordFreezeDialog(title , message);
    }
  }

  @Override public void navigateToSetTradePassword() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.navigateToSetTradePassword();
    }
  }

  @Override public void navigateToYouyubao(boolean fromTradePage) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.navigateToYouyubao(fromTradePage);
    }
  }

  @Override public void navigateToHome() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.navigateToHome();
    }
  }

  @Override public void navigateToRecharge(BigDecimal money) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.navigateToRecharge(money);
    }
  }

  @Override public void navigateToRecharge(BigDecimal money, String bankCode, String bcardno) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.navigateToRecharge(money, bankCode, bcardno);
    }
  }

  @Override public void statisticsGoOnWhenRiskWarn(String fundCode) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.statisticsGoOnWhenRiskWarn(fundCode);
    }
  }

  @Override public void statisticsGiveUpWhenRiskWarn(String fundCode) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.statisticsGiveUpWhenRiskWarn(fundCode);
    }
  }

  @Override public void statisticsTestRiskAgain(String fundCode) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.statisticsTestRiskAgain(fundCode);
    }
  }

  @Override public void statisticsForgetPayPwd(String fundCode) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.statisticsForgetPayPwd(fundCode);
    }
  }

  @Override public void bindPushAccount() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.bindPushAccount();
    }
  }

  @Override public void unBindPushAccount() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.unBindPushAccount();
    }
  }

  @Override public void dial() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.dial();
    }
  }

  @Override public void dial(String phoneNumber) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.dial(phoneNumber);
    }
  }

  @Override public void navigateToWebView(String url) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.navigateToWebView(url);
    }
  }

  @Override public void navigateToFundDetail(String fundCode, boolean isCreatePlan,
      boolean isPurchase) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.navigateToFundDetail(fundCode, isCreatePlan, isPurchase);
    }
  }

  /**
   * Returns null when no helper is set, so callers must check the result before navigating.
   */
  @Override public AppNavigator navigator() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      return baseView.navigator();
    }
    return null;
  }

  /**
   * The parameter names differ from the activity variant, but the four arguments are passed on in
   * the same order.
   */
  @Override public void showRemindRechargeBFundDialog(BigDecimal fundBalance,
      String balanceBuyFundAmount, String bcardAccount, String showBankApName) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.showRemindRechargeBFundDialog(fundBalance, balanceBuyFundAmount, bcardAccount,
          showBankApName);
    }
  }
}
