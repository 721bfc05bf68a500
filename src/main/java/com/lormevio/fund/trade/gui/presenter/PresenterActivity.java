/*
 * Base activity that ties a screen to a presenter and to a shared view helper. In onCreate it
 * builds the presenter from the subclass factory, a navigator bound to the activity, and a
 * BaseViewImpl that gets the support fragment manager, the remind-view delegate and that
 * navigator. Each content-view call attaches the presenter to the activity, cast to V, and
 * onDestroy detaches it. Almost every BaseView method is forwarded to the helper held in baseView,
 * so a subclass can swap in another helper with setBaseView. When that field is null, void calls
 * do nothing and value calls return null.
 */
package com.lormevio.fund.trade.gui.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.gui.view.AppNavigator;
import com.lormevio.fund.trade.gui.view.BaseView;
import com.lormevio.fund.trade.gui.view.BaseViewImpl;
import com.lormevio.fund.trade.widget.navigator.ActivityNavigator;
import com.lormevio.fund.trade.widget.navigator.Navigator;

import java.math.BigDecimal;

/**
 * The activity passes itself to the presenter as V through unchecked casts, so V should be an
 * interface the concrete subclass implements. A mismatch does not fail at the cast; it shows up
 * later, inside presenter code that uses V.
 */
public abstract class PresenterActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity
    implements BaseView {
  /**
   * Created once in onCreate from onCreatePresenter and replaced only through setPresenter.
   */
  private P presenter;
  /**
   * Receives every forwarded BaseView call and starts as the BaseViewImpl built in onCreate.
   */
  private BaseView baseView;
  /**
   * Kept so onActivityResult can pass results to the same navigator instance that was handed to
   * the helper.
   */
  private Navigator navigator;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter is built here because every setContentView override dereferences it. Calling
    // setContentView before super.onCreate would therefore hit a null presenter.
    presenter = onCreatePresenter();
    navigator = new ActivityNavigator(this);
    // The helper takes the navigator built on the line before, so these two steps must stay in
    // this order.
    baseView = new BaseViewImpl(this, getSupportFragmentManager(), getRemindViewDelegate(),
        navigator);
  }

  @Override public void setContentView(View view) {
    super.setContentView(view);
    // Passing true means a second setContentView first calls onDetachFromView for the presenter's
    // current view, then attaches this activity again.
    presenterAttachToView(true);
  }

  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    presenterAttachToView(true);
  }

  @Override public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    presenterAttachToView(true);
  }

  @Override public void addContentView(View view, ViewGroup.LayoutParams params) {
    super.addContentView(view, params);
    // Passing false attaches the presenter again without detaching it first, even if it already
    // holds a view.
    presenterAttachToView(false);
  }

  /**
   * When detaching is true and the presenter reports a current view, onDetachFromView gets that
   * view; onAttachToView then receives this activity in every case. Example: on the first
   * setContentView, getView() may be null, so only the attach runs. A later addContentView
   * attaches again with no detach in between.
   */
  private void presenterAttachToView(boolean detaching) {
    if (detaching) {
      V view = presenter.getView();
      if (view != null) {
        presenter.onDetachFromView(view);
      }
    }

    //noinspection unchecked
    presenter.onAttachToView((V) this);
  }

  public BaseView getBaseView() {
    return baseView;
  }

  /**
   * Replacing the helper redirects all later forwarded calls. Passing null turns those calls into
   * no-ops or null returns.
   */
  public void setBaseView(BaseView baseView) {
    this.baseView = baseView;
  }

  public P getPresenter() {
    return presenter;
  }

  /**
   * Only the old presenter is detached here; the new one is not attached. It receives
   * onAttachToView on the next setContentView or addContentView call.
   */
  public void setPresenter(@NonNull P presenter) {
    if (this.presenter != null) {
      //noinspection unchecked
      this.presenter.onDetachFromView((V) this);
    }

    this.presenter = presenter;
  }

  @Override protected void onDestroy() {
    // super runs before the detach, and the detach passes this activity rather than
    // presenter.getView().
    super.onDestroy();
    if (presenter != null) {
      //noinspection unchecked
      presenter.onDetachFromView((V) this);
    }
  }

  @CallSuper @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    navigator.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Called once from onCreate. The content-view overrides call methods on the result without a
   * null check, so it must not return null.
   */
  @NonNull public abstract P onCreatePresenter();

  /**
   * This method and the delegating ones after it read the helper through getBaseView, so a
   * subclass that overrides that getter changes the target as well. Each call is skipped when the
   * helper is null.
   */
  public void showInputPayPasswordDialog(BaseView.PayPasswordGetter getter) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.showInputPayPasswordDialog(getter);
    }
  }

  public void hideInputPayPasswordDialog() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.hideInputPayPasswordDialog();
    }
  }

  /**
   * Returns null when no helper is set, so callers must handle a null client id.
   */
  public String getClientId() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      return baseView.getClientId();
    }
    return null;
  }

  /**
   * This method is not forwarded: visibility comes from BaseActivity's foreground state instead of
   * the helper.
   */
  @Override public boolean isVisibleToUser() {
    return isForeground();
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

  @Override public void showRiskNotice(String message, RiskNoticeCallback callback) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.showRiskNotice(message, callback);
    }
  }

  @Override public void navigateToConvert(String fundCode) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.navigateToConvert(fundCode);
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
      baseView.showPayPasswordFreezeDialog(title, message);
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

  @Override public void navigateToFundDetail(String fundCode, boolean supportCreatePlan,
      boolean supportPurchase) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.navigateToFundDetail(fundCode, supportCreatePlan, supportPurchase);
    }
  }

  /**
   * Returns null when no helper is set, so callers that chain navigation calls on the result must
   * check for it.
   */
  @Override public AppNavigator navigator() {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      return baseView.navigator();
    }
    return null;
  }

  @Override public void showRemindRechargeBFundDialog(BigDecimal balance, String buyBfundAmount,
      String bcardno, String fundCode) {
    BaseView baseView = getBaseView();
    if (baseView != null) {
      baseView.showRemindRechargeBFundDialog(balance, buyBfundAmount, bcardno, fundCode);
    }
  }
}
