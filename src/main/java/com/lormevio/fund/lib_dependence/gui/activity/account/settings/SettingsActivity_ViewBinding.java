/*
 * Finds the settings screen's views under a source view, stores twenty of them into fields of the
 * target activity, and sends clicks on thirteen views to the activity's single onViewClicked
 * method through debouncing listeners. The constructor does all lookups and wiring at once and
 * must run on the UI thread before the activity touches those fields. unbind reverses that work:
 * it nulls every target field, detaches every listener this class set, and then drops the target.
 * A second unbind throws IllegalStateException because the target is already gone.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.CircleImageView;

/**
 * Settings界面视图控制类
 */

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
    /**
     * Activity whose fields are filled. Set in the constructor and nulled at the end of unbind; a
     * null value is how unbind detects that the bindings were already cleared.
     */
    protected T target;

    /**
     * Each of these thirteen fields keeps one view that got a click listener, so unbind can remove
     * that listener later. The fields hold the views only for that purpose and are not read
     * anywhere else.
     */
    private View view2131495080;

    private View view2131495075;

    private View view2131494550;

    private View view2131495074;

    private View view2131495065;

    private View view2131495071;

    private View view2131495064;

    private View view2131495072;

    private View view2131495073;

    private View view2131495066;

    private View view2131494548;

    private View view2131494549;

    private View view2131495068;

    /**
     * Every lookup here is required: the Utils find and cast helpers throw if an id is missing
     * from the source view or the view has another type, and the quoted description goes into that
     * error text. A layout missing any of these ids therefore fails right here, not later with a
     * null field.
     */
    @UiThread
    public SettingsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mSwitchBoundsType = Utils.findRequiredViewAsType(source, R.id.m_switch_bounds_type, "field 'mSwitchBoundsType'", CheckBox.class);
        target.tvSetUnifiedBoundsTypeExplain = Utils.findRequiredViewAsType(source, R.id.tv_set_unified_bounds_type_explain, "field 'tvSetUnifiedBoundsTypeExplain'", TextView.class);
        target.tvUnifiedBoundType = Utils.findRequiredViewAsType(source, R.id.tv_unified_bound_type, "field 'tvUnifiedBoundType'", TextView.class);
        // Views that are both a field and a click target are looked up once. The view is kept in
        // this class's field for unbind, cast for the activity field, and then given its listener.
        view2131495080 = Utils.findRequiredView(source, R.id.fl_choose_unified_bounds_type, "field 'flChooseUnifiedBoundsType' and method 'onViewClicked'");
        target.flChooseUnifiedBoundsType = Utils.castView(view2131495080, R.id.fl_choose_unified_bounds_type, "field 'flChooseUnifiedBoundsType'", FrameLayout.class);
        // DebouncingOnClickListener ignores a click that comes before the re-enable it posts after
        // the previous debounced click has run. Quick double taps on any of these views therefore
        // start only one onViewClicked call.
        view2131495080.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All thirteen listeners call the same method with the clicked view. That view is
                // the only thing that tells the handler which control was tapped.
                target.onViewClicked(p0);
            }
        });

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'mTvNoLogin'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
        target.mLlAlreadyLogin = Utils.findRequiredViewAsType(source, R.id.ll_already_login, "field 'mLlAlreadyLogin'", LinearLayout.class);
        view2131495075 = Utils.findRequiredView(source, R.id.ll_setting_title, "field 'mLlSettingTitle' and method 'onViewClicked'");
        target.mLlSettingTitle = Utils.castView(view2131495075, R.id.ll_setting_title, "field 'mLlSettingTitle'", LinearLayout.class);
        view2131495075.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mTvPwdSetting = Utils.findRequiredViewAsType(source, R.id.tv_pwd_setting, "field 'mTvPwdSetting'", TextView.class);
        target.mTvBankCardNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_num, "field 'mTvBankCardNum'", TextView.class);
        target.mTvRiskLevel = Utils.findRequiredViewAsType(source, R.id.tv_risk_level, "field 'mTvRiskLevel'", TextView.class);
        target.mTvReceivedPaymentsMode = Utils.findRequiredViewAsType(source, R.id.tv_received_payments_mode, "field 'mTvReceivedPaymentsMode'", TextView.class);
        view2131494550 = Utils.findRequiredView(source, R.id.tv_account_unsubscribe, "field 'mTvUnSubscribe' and method 'onViewClicked'");
        target.mTvUnSubscribe = Utils.castView(view2131494550, R.id.tv_account_unsubscribe, "field 'mTvUnSubscribe'", TextView.class);
        view2131494550.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131495074 = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
        target.mTvLogout = Utils.castView(view2131495074, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
        view2131495074.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mSvSetting = Utils.findRequiredViewAsType(source, R.id.sv_setting, "field 'mSvSetting'", ScrollView.class);
        target.llForceRedeemBackRoute = Utils.findRequiredViewAsType(source, R.id.ll_force_redeem_back_route, "field 'llForceRedeemBackRoute'", LinearLayout.class);
        target.mLlBoundsType = Utils.findRequiredViewAsType(source, R.id.ll_bounds_type, "field 'mLlBoundsType'", LinearLayout.class);
        // From here on, views are bound only for clicks and get no activity field. This class's
        // field is the only reference kept to them.
        view2131495065 = Utils.findRequiredView(source, R.id.fl_pwd_setting, "method 'onViewClicked'");
        view2131495065.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131495071 = Utils.findRequiredView(source, R.id.fl_bank_card, "method 'onViewClicked'");
        view2131495071.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131495064 = Utils.findRequiredView(source, R.id.fl_risk_test, "method 'onViewClicked'");
        view2131495064.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131495072 = Utils.findRequiredView(source, R.id.fl_received_payments_mode, "method 'onViewClicked'");
        view2131495072.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131495073 = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
        view2131495073.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131495066 = Utils.findRequiredView(source, R.id.tv_help_center, "method 'onViewClicked'");
        view2131495066.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131494548 = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
        view2131494548.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131494549 = Utils.findRequiredView(source, R.id.m_fl_bounds_type_container, "method 'onViewClicked'");
        view2131494549.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view2131495068 = Utils.findRequiredView(source, R.id.tv_invite_friend, "method 'onViewClicked'");
        view2131495068.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local and checks it before clearing anything. A repeated unbind
        // then fails before it touches the nulled view fields below.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulls the same twenty activity fields the constructor set. After this the activity holds
        // no reference to these views and must not use them.
        target.mSwitchBoundsType = null;
        target.tvSetUnifiedBoundsTypeExplain = null;
        target.tvUnifiedBoundType = null;
        target.flChooseUnifiedBoundsType = null;
        target.titleBar = null;
        target.mIvAvatar = null;
        target.mTvNoLogin = null;
        target.mTvUserName = null;
        target.mTvPhoneNum = null;
        target.mLlAlreadyLogin = null;
        target.mLlSettingTitle = null;
        target.mTvPwdSetting = null;
        target.mTvBankCardNum = null;
        target.mTvRiskLevel = null;
        target.mTvReceivedPaymentsMode = null;
        target.mTvUnSubscribe = null;
        target.mTvLogout = null;
        target.mSvSetting = null;
        target.llForceRedeemBackRoute = null;
        target.mLlBoundsType = null;

        // Each listener is removed before its field is nulled because the anonymous listener holds
        // the target. Leaving it on the view would keep the activity reachable from the view tree
        // and still route clicks to it.
        view2131495080.setOnClickListener(null);
        view2131495080 = null;
        view2131495075.setOnClickListener(null);
        view2131495075 = null;
        view2131494550.setOnClickListener(null);
        view2131494550 = null;
        view2131495074.setOnClickListener(null);
        view2131495074 = null;
        view2131495065.setOnClickListener(null);
        view2131495065 = null;
        view2131495071.setOnClickListener(null);
        view2131495071 = null;
        view2131495064.setOnClickListener(null);
        view2131495064 = null;
        view2131495072.setOnClickListener(null);
        view2131495072 = null;
        view2131495073.setOnClickListener(null);
        view2131495073 = null;
        view2131495066.setOnClickListener(null);
        view2131495066 = null;
        view2131494548.setOnClickListener(null);
        view2131494548 = null;
        view2131494549.setOnClickListener(null);
        view2131494549 = null;
        view2131495068.setOnClickListener(null);
        view2131495068 = null;

        // Clearing the target last marks the bindings as cleared, so the check at the top of
        // unbind throws on any later call.
        this.target = null;
    }
}
