/*
 * Looks up the detail screen's views in the inflated layout, stores them in the fragment's fields
 * and routes their clicks to the fragment's onViewClicked. The constructor runs the parent binding
 * first and then binds this screen's own views. Each clickable view is also kept in a private
 * field here, so unbind can later detach its listener. unbind then undoes the work in the same two
 * groups: the fragment's view fields, then the click listeners.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.shizhefei.view.indicator.FixedIndicatorView;

/**
 * The type parameter lets the parent binding and this one share the same fragment instance as
 * their target.
 */
public class FundDetailFragment_ViewBinding<T extends FundDetailFragment> extends AbstractRVFragment_ViewBinding<T> {
  /**
   * Holds the add-to-self-choose view only so unbind can clear its click listener.
   */
  private View mAddSelfChooseView;

  private View mRegularInvestView;

  private View mBugInView;

  private View mNotSaleView;

  private View mWalletRechargeView;

  private View mFundCompanyView;

  /**
   * Every lookup here is required, so a layout missing any of these ids makes Utils throw while
   * the screen is being bound, and the message names the field or method that needed it.
   */
  @UiThread
  public FundDetailFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_self_choose, "field 'mTvAddSelfChoose' and method 'onViewClicked'");
    target.mTvAddSelfChoose = Utils.castView(view, R.id.tv_add_self_choose, "field 'mTvAddSelfChoose'", TextView.class);
    mAddSelfChooseView = view;
    // The debouncing listener swallows rapid repeat taps, so a double tap calls onViewClicked
    // once; all six clickable views share that one handler, which must branch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar is only assigned and not clicked, so it needs no private field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_regular_invest, "field 'tvRegularInvest' and method 'onViewClicked'");
    target.tvRegularInvest = Utils.castView(view, R.id.tv_regular_invest, "field 'tvRegularInvest'", TextView.class);
    mRegularInvestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bug_in, "field 'tvBugIn' and method 'onViewClicked'");
    target.tvBugIn = Utils.castView(view, R.id.tv_bug_in, "field 'tvBugIn'", TextView.class);
    mBugInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_not_sale, "field 'btNotSale' and method 'onViewClicked'");
    target.btNotSale = Utils.castView(view, R.id.bt_not_sale, "field 'btNotSale'", TextView.class);
    mNotSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_wallet_recharge, "field 'btWalletRecharge' and method 'onViewClicked'");
    target.btWalletRecharge = Utils.castView(view, R.id.bt_wallet_recharge, "field 'btWalletRecharge'", TextView.class);
    mWalletRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFunctions = Utils.findRequiredViewAsType(source, R.id.ll_functions, "field 'llFunctions'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.m_indicator_view, "field 'mIndicatorView'", FixedIndicatorView.class);
    // Bound as a plain View because no cast type is asked for, so the layout may use any view
    // class for this id.
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    // This view gets a click listener but no fragment field, so the fragment can't read it and
    // only the private field below keeps it.
    view = Utils.findRequiredView(source, R.id.tv_fund_company, "method 'onViewClicked'");
    mFundCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local so the fragment's fields can still be cleared after the
    // parent binding's own unbind step runs.
    T target = this.target;
    super.unbind();

    target.mTvAddSelfChoose = null;
    target.titleBar = null;
    target.tvRegularInvest = null;
    target.tvBugIn = null;
    target.btNotSale = null;
    target.btWalletRecharge = null;
    target.llFunctions = null;
    target.llContainer = null;
    target.mIndicatorView = null;
    target.mViewIndicator = null;

    // Detaching each listener stops a retained view from calling into the fragment after it is
    // unbound; the private fields are nulled so this binding holds no views.
    mAddSelfChooseView.setOnClickListener(null);
    mAddSelfChooseView = null;
    mRegularInvestView.setOnClickListener(null);
    mRegularInvestView = null;
    mBugInView.setOnClickListener(null);
    mBugInView = null;
    mNotSaleView.setOnClickListener(null);
    mNotSaleView = null;
    mWalletRechargeView.setOnClickListener(null);
    mWalletRechargeView = null;
    mFundCompanyView.setOnClickListener(null);
    mFundCompanyView = null;
  }
}
