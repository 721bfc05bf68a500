/*
 * Binds a WalletHomeActivity to its layout with Butter Knife. The constructor fills twelve
 * activity fields from source and attaches debouncing listeners to nine views, each forwarding the
 * clicked View to the activity's one onViewClicked handler. Only bt_recharge_more is both a field
 * and a click source; the other eight clickable views have no activity field and are held only in
 * the private fields here. unbind nulls the twelve fields, removes all nine listeners and finally
 * the target, and throws IllegalStateException on a second call.
 */
package com.lormevio.fund.trade.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class WalletHomeActivity_ViewBinding<T extends WalletHomeActivity> implements Unbinder {
    protected T target;

    /**
     * One holder per clickable view; each is set in the constructor and read only by unbind to
     * detach and drop that listener.
     */
    private View view2131296345;
    private View view2131296320;
    private View view2131296351;
    private View view2131296365;
    private View view2131296309;
    private View view2131296497;
    private View view2131296641;
    private View view2131296646;
    private View view2131296648;

    /**
     * Runs on the main thread against the inflated layout. A required view that is missing or of
     * another type throws IllegalStateException with the field or method named in the description
     * string. target is final because the nine anonymous listeners capture it.
     */
    @UiThread
    public WalletHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
        target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
        target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
        target.tvRestMoney = Utils.findRequiredViewAsType(source, R.id.tv_rest_money, "field 'tvRestMoney'", TextView.class);
        target.tvLatestIncomeFlag = Utils.findRequiredViewAsType(source, R.id.tv_latest_income_flag, "field 'tvLatestIncomeFlag'", TextView.class);
        target.tvLatestIncome = Utils.findRequiredViewAsType(source, R.id.tv_latest_income, "field 'tvLatestIncome'", TextView.class);
        target.tvExchangeFundExplain = Utils.findRequiredViewAsType(source, R.id.tv_exchange_fund_explain, "field 'tvExchangeFundExplain'", TextView.class);
        // Fetched as a plain View so the same reference can be cast to RelativeLayout for
        // btRechargeMore and also kept in view2131296345 for unbind.
        view = Utils.findRequiredView(source, R.id.bt_recharge_more, "field 'btRechargeMore' and method 'onViewClicked'");
        target.btRechargeMore = Utils.castView(view, R.id.bt_recharge_more, "field 'btRechargeMore'", RelativeLayout.class);
        view2131296345 = view;
        // Because every listener forwards to the same onViewClicked, the activity must dispatch on
        // the View it receives. The debouncing base class drops a click that comes while an
        // earlier debounced click is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.ivHomePageHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_home_page_header_bg, "field 'ivHomePageHeaderBg'", ImageView.class);
        target.flRaiseIncome = Utils.findRequiredViewAsType(source, R.id.fl_raise_income, "field 'flRaiseIncome'", FrameLayout.class);
        target.mTvDefaultFund = Utils.findRequiredViewAsType(source, R.id.tv_default_fund, "field 'mTvDefaultFund'", TextView.class);
        target.mTvServiceTelPhone = Utils.findRequiredViewAsType(source, R.id.tv_service_tel_phone, "field 'mTvServiceTelPhone'", TextView.class);
        // From here on, the views are bound only for their clicks; dropping one of these ids from
        // the layout still makes this constructor throw, even though the activity has no field for
        // it.
        view2131296320 = Utils.findRequiredView(source, R.id.bt_exchange_fund, "method 'onViewClicked'");
        view2131296320.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131296351 = Utils.findRequiredView(source, R.id.bt_rest_detail, "method 'onViewClicked'");
        view2131296351.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131296365 = Utils.findRequiredView(source, R.id.bt_withdraw, "method 'onViewClicked'");
        view2131296365.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131296309 = Utils.findRequiredView(source, R.id.bt_buy_in, "method 'onViewClicked'");
        view2131296309.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131296497 = Utils.findRequiredView(source, R.id.fl_income_detail, "method 'onViewClicked'");
        view2131296497.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131296641 = Utils.findRequiredView(source, R.id.ll_choose_default_fund, "method 'onViewClicked'");
        view2131296641.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131296646 = Utils.findRequiredView(source, R.id.ll_common_problem, "method 'onViewClicked'");
        view2131296646.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131296648 = Utils.findRequiredView(source, R.id.ll_contact_service, "method 'onViewClicked'");
        view2131296648.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the activity's view fields are null, so activity code that runs after unbind
        // must not touch them.
        target.mTitleBar = null;
        target.tvAccountBalance = null;
        target.tvTotalIncome = null;
        target.tvRestMoney = null;
        target.tvLatestIncomeFlag = null;
        target.tvLatestIncome = null;
        target.tvExchangeFundExplain = null;
        target.btRechargeMore = null;
        target.ivHomePageHeaderBg = null;
        target.flRaiseIncome = null;
        target.mTvDefaultFund = null;
        target.mTvServiceTelPhone = null;

        // The listeners hold the constructor's target, so each is removed before its reference is
        // dropped; a click after unbind would otherwise still reach onViewClicked.
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131296320.setOnClickListener(null);
        view2131296320 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131296309.setOnClickListener(null);
        view2131296309 = null;
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
        view2131296641.setOnClickListener(null);
        view2131296641 = null;
        view2131296646.setOnClickListener(null);
        view2131296646 = null;
        view2131296648.setOnClickListener(null);
        view2131296648 = null;

        // Cleared last so the null check at the top rejects any later call.
        this.target = null;
    }
}
