/*
 * Binds the activity's views for ButterKnife. The constructor finds each required view in the
 * source view, casts it to the field's type and stores it on the target. Four of these views also
 * get a debouncing click listener that calls target.onViewClicked, and they are kept in fields so
 * that unbind can remove those listeners. unbind clears the target's bound fields and the
 * listeners, and only one call is allowed.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.WrapContentHeightViewPager;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.zq.widget.rulerview.RulerView;

public class WalletIntroduceHomeActivity_ViewBinding<T extends WalletIntroduceHomeActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener; the three fields below serve
   * the same purpose.
   */
  private View view2131493736;

  private View view2131493307;

  private View view2131493960;

  private View view2131493906;

  @UiThread
  public WalletIntroduceHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or holds a view of another type; the
    // description string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mIvHomePageHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_home_page_header_bg, "field 'mIvHomePageHeaderBg'", ImageView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", FrameLayout.class);
    target.mVpWalletFunds = Utils.findRequiredViewAsType(source, R.id.vp_wallet_funds, "field 'mVpWalletFunds'", WrapContentHeightViewPager.class);
    target.mFivWalletFunds = Utils.findRequiredViewAsType(source, R.id.fiv_wallet_funds, "field 'mFivWalletFunds'", FixedIndicatorView.class);
    target.mEtRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'mEtRechargeMoney'", EditText.class);
    target.mRvWallet = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'mRvWallet'", RulerView.class);
    target.mTvRecentlyThreeMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_recently_three_month_income, "field 'mTvRecentlyThreeMonthIncome'", TextView.class);
    target.mTvPurchaseRemind = Utils.findRequiredViewAsType(source, R.id.tv_purchase_remind, "field 'mTvPurchaseRemind'", TextView.class);
    View view;
    // This view is both a bound field and a click target, so it is found once, cast for the field,
    // and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login_to_see_asset, "field 'mTvLoginToSeeAsset' and method 'onViewClicked'");
    target.mTvLoginToSeeAsset = Utils.castView(view, R.id.tv_login_to_see_asset, "field 'mTvLoginToSeeAsset'", TextView.class);
    view2131493736 = view;
    // The debouncing listener ignores further clicks while one is being handled, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_assets, "field 'mLlWalletAssets' and method 'onViewClicked'");
    target.mLlWalletAssets = Utils.castView(view, R.id.ll_wallet_assets, "field 'mLlWalletAssets'", LinearLayout.class);
    view2131493307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWalletTotalAsset = Utils.findRequiredViewAsType(source, R.id.tv_wallet_total_asset, "field 'mTvWalletTotalAsset'", TextView.class);
    target.mTvYesterdayIncome = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_income, "field 'mTvYesterdayIncome'", TextView.class);
    target.mTvIncomeDay = Utils.findRequiredViewAsType(source, R.id.tv_income_day, "field 'mTvIncomeDay'", TextView.class);
    target.mLlProblemContainer = Utils.findRequiredViewAsType(source, R.id.ll_problem_container, "field 'mLlProblemContainer'", LinearLayout.class);
    // These last two views are only click targets with no field on the activity, so only their
    // listener and the stored reference are kept.
    view = Utils.findRequiredView(source, R.id.tv_view_more, "method 'onViewClicked'");
    view2131493960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_month_income, "method 'onViewClicked'");
    view2131493906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mIvHomePageHeaderBg = null;
    target.mRlContainer = null;
    target.mVpWalletFunds = null;
    target.mFivWalletFunds = null;
    target.mEtRechargeMoney = null;
    target.mRvWallet = null;
    target.mTvRecentlyThreeMonthIncome = null;
    target.mTvPurchaseRemind = null;
    target.mTvLoginToSeeAsset = null;
    target.mLlWalletAssets = null;
    target.mTvWalletTotalAsset = null;
    target.mTvYesterdayIncome = null;
    target.mTvIncomeDay = null;
    target.mLlProblemContainer = null;

    // Removing the listeners drops their references to the activity, after which the stored views
    // are released.
    view2131493736.setOnClickListener(null);
    view2131493736 = null;
    view2131493307.setOnClickListener(null);
    view2131493307 = null;
    view2131493960.setOnClickListener(null);
    view2131493960 = null;
    view2131493906.setOnClickListener(null);
    view2131493906 = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
