/*
 * Binds a RechargeActivity to its layout with Butter Knife. The constructor fills twelve activity
 * fields from views in source and routes clicks on three views to the activity's onViewClicked
 * through debouncing listeners. Those three click sources stay in private fields so unbind can
 * detach their listeners; unbind then nulls the activity fields and the target, and throws if run
 * a second time.
 */
package com.lormevio.fund.trade.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null here as a sign of a repeated call
     * and rejects it.
     */
    protected T target;

    private View view2131296682;
    private View view2131296346;
    private View view2131297183;

    /**
     * Must be called on the main thread with the inflated layout as source. A missing id or a view
     * of another type throws IllegalStateException naming the field, so the activity never sees a
     * null field after this returns. target is final because the listeners capture it.
     */
    @UiThread
    public RechargeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
        // ll_pay_way is both a field and a click source: it is looked up once, cast to
        // LinearLayout for the field, and its plain View kept in view2131296682 for unbind.
        view = Utils.findRequiredView(source, R.id.ll_pay_way, "field 'llPayWay' and method 'onViewClicked'");
        target.llPayWay = Utils.castView(view, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
        view2131296682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etBuyFee = Utils.findRequiredViewAsType(source, R.id.et_buy_fee, "field 'etBuyFee'", EditText.class);
        target.tvFeeChinese = Utils.findRequiredViewAsType(source, R.id.tv_fee_chinese, "field 'tvFeeChinese'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvTradeNeedKnown = Utils.findRequiredViewAsType(source, R.id.tv_trade_need_known, "field 'tvTradeNeedKnown'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvPayWayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_title, "field 'tvPayWayTitle'", TextView.class);
        target.tvPayWayContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_content, "field 'tvPayWayContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_recharge_now, "field 'btRechargeNow' and method 'onViewClicked'");
        target.btRechargeNow = Utils.castView(view, R.id.bt_recharge_now, "field 'btRechargeNow'", TextView.class);
        view2131296346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvDefaultRechargeFund = Utils.findRequiredViewAsType(source, R.id.tv_default_recharge_fund, "field 'mTvDefaultRechargeFund'", TextView.class);
        // tv_modify_recharge_fund has no activity field; view2131297183 is the only reference
        // kept, just so unbind can remove its listener.
        view2131297183 = Utils.findRequiredView(source, R.id.tv_modify_recharge_fund, "method 'onViewClicked'");
        view2131297183.setOnClickListener(new DebouncingOnClickListener() {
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

        target.titleBar = null;
        target.llPayWay = null;
        target.etBuyFee = null;
        target.tvFeeChinese = null;
        target.tvTips = null;
        target.tvReason = null;
        target.tvTradeNeedKnown = null;
        target.ivIcon = null;
        target.tvPayWayTitle = null;
        target.tvPayWayContent = null;
        target.btRechargeNow = null;
        target.mTvDefaultRechargeFund = null;

        // The listeners capture the constructor's target, so each is removed before its reference
        // is dropped; otherwise a click after unbind would still call onViewClicked.
        view2131296682.setOnClickListener(null);
        view2131296682 = null;
        view2131296346.setOnClickListener(null);
        view2131296346 = null;
        view2131297183.setOnClickListener(null);
        view2131297183 = null;

        this.target = null;
    }
}
