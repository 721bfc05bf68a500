/*
 * Binds the force-redeem back-route chooser: a toolbar, two explanatory TextViews, four ImageViews
 * and two clickable RelativeLayouts are found in the root view and stored on the activity. Only
 * the two RelativeLayouts receive clicks, and both forward to one onViewClicked(View). The
 * constructor needs an inflated layout on the UI thread, and unbind() nulls the fields, then
 * detaches the two listeners, and throws on a second call.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class ChooseForceRedeemBackRouteActivity_ViewBinding<T extends ChooseForceRedeemBackRouteActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind() can still detach both listeners after target.viewYouyubao and
     * target.viewBankCard are nulled.
     */
    private View mViewYouyubaoView;
    private View mViewBankCardView;

    @UiThread
    public ChooseForceRedeemBackRouteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
        target.tvPaymentBelnorexBaoExplain = Utils.findRequiredViewAsType(source, R.id.tv_payment_belnorex_bao_explain, "field 'tvPaymentBelnorexBaoExplain'", TextView.class);
        View viewYouyubao;
        // One lookup serves the field and the handler, so the error for a missing view_youyubao id
        // names both.
        viewYouyubao = Utils.findRequiredView(source, R.id.view_youyubao, "field 'viewYouyubao' and method 'onViewClicked'");
        target.viewYouyubao = Utils.castView(viewYouyubao, R.id.view_youyubao, "field 'viewYouyubao'", RelativeLayout.class);
        mViewYouyubaoView = viewYouyubao;
        viewYouyubao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both rows share this handler, so the activity has to inspect v to learn which of
                // the two was tapped.
                target.onViewClicked(v);
            }
        });
        View viewBankCard;
        viewBankCard = Utils.findRequiredView(source, R.id.view_bank_card, "field 'viewBankCard' and method 'onViewClicked'");
        target.viewBankCard = Utils.castView(viewBankCard, R.id.view_bank_card, "field 'viewBankCard'", RelativeLayout.class);
        mViewBankCardView = viewBankCard;
        viewBankCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The icons, flags and protocol TextView get no listener here; only the two
        // RelativeLayouts route clicks to the activity.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        target.tvBackRouteProtocol = Utils.findRequiredViewAsType(source, R.id.tv_back_route_protocol, "field 'tvBackRouteProtocol'", TextView.class);
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
        target.ivFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_flag2, "field 'ivFlag2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the fields can still be cleared after this.target is set to null.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvPaymentBelnorexBaoExplain = null;
        target.viewYouyubao = null;
        target.viewBankCard = null;
        target.ivIcon = null;
        target.ivIcon2 = null;
        target.tvBackRouteProtocol = null;
        target.ivFlag = null;
        target.ivFlag2 = null;

        // Each anonymous listener captures target, so it is removed here so the views stop holding
        // on to the activity.
        mViewYouyubaoView.setOnClickListener(null);
        mViewYouyubaoView = null;
        mViewBankCardView.setOnClickListener(null);
        mViewBankCardView = null;
    }
}
