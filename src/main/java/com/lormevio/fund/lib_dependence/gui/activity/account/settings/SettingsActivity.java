/*
 * Drives the account settings screen: on start and whenever an account event arrives, it asks the
 * presenter to load the settings page. The presenter then calls back one of the view methods,
 * which switch between the logged-out, not-opened and fully loaded layouts and set the unified
 * bounds switch. Taps are routed through one click handler, and most actions first require login
 * and then an opened account before starting a sub-screen. Choices made on sub-screens return
 * through onActivityResult and are passed to the presenter. mPageBean holds the last loaded page.
 * The bounds switch and its label also act as the record of the current bounds type.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.account.SettingPageBean;
import com.lormevio.fund.lib_dependence.event.AddBankCardSuccessEvent;
import com.lormevio.fund.lib_dependence.event.AssessmentEvent;
import com.lormevio.fund.lib_dependence.event.LoginEvent;
import com.lormevio.fund.lib_dependence.event.LogoutEvent;
import com.lormevio.fund.lib_dependence.event.OpenAccountEvent;
import com.lormevio.fund.lib_dependence.event.TradePasswordInitEvent;
import com.lormevio.fund.lib_dependence.event.UploadAvatarEvent;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.lib_dependence.gui.activity.image.FeedbackActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.AboutUsActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.AccountUnsubscribeActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.RiskAssessmentActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.BindBankCardActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.MyBankCardsActivity;
import com.lormevio.fund.lib_dependence.gui.contract.account.SettingsContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.SettingsPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.ShareHelper;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.CircleImageView;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends PresenterActivity<SettingsContract.View, SettingsContract.Presenter>
        implements SettingsContract.View {
    /**
     * onActivityResult uses these request codes to tell apart the three sub-screens whose results
     * it handles, so they must stay distinct.
     */
    private static final int REQUEST_CODE_CHOOSE_BOUNDS_TYPE = 1;
    private static final int REQUEST_CODE_CHOOSE_FORCE_REDEEM_BACK_ROUTE = 2;
    private static final int REQUEST_CODE_ASSESS_RISK_LEVEL = 3;

    @BindView(2131493478)
    ScrollView mSvSetting;
    @BindView(2131493502)
    AppToolbar titleBar;
    @BindView(2131493282)
    LinearLayout mLlSettingTitle;
    @BindView(2131493957)
    TextView mTvUserName;
    @BindView(2131493812)
    TextView mTvPhoneNum;
    @BindView(2131493831)
    TextView mTvPwdSetting;
    @BindView(2131493534)
    TextView mTvBankCardNum;
    @BindView(2131493859)
    TextView mTvRiskLevel;
    @BindView(2131493520)
    TextView mTvUnSubscribe;
    @BindView(2131493737)
    TextView mTvLogout;
    @BindView(2131493775)
    TextView mTvNoLogin;
    @BindView(2131493218)
    LinearLayout mLlAlreadyLogin;
    @BindView(2131493146)
    CircleImageView mIvAvatar;
    @BindView(2131493845)
    TextView mTvReceivedPaymentsMode;
    @BindView(2131493323)
    CheckBox mSwitchBoundsType;
    @BindView(2131493223)
    LinearLayout mLlBoundsType;
    @BindView(2131493247)
    LinearLayout llForceRedeemBackRoute;
    @BindView(2131493074)
    FrameLayout flChooseUnifiedBoundsType;
    @BindView(2131493949)
    TextView tvUnifiedBoundType;
    @BindView(2131493873)
    TextView tvSetUnifiedBoundsTypeExplain;

    /**
     * Only onLoadConfigsSuccess assigns this field, so it stays null until a load succeeds and
     * after a noLogin or noAccountOpening callback. setPaymentMode and setBoundsType do nothing
     * while it is null, startRiskAssessment sends an empty risk level, and viewBindBankCard opens
     * the card list.
     */
    @InstanceState
    private SettingPageBean mPageBean;

    /**
     * Carries no extras, because the screen loads everything it shows through the presenter.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The views must be bound before initView touches them and before any presenter callback
        // can write to them. The EventBus registration here is paired with the unregister in
        // onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        initView();
        EventBus.getDefault().register(this);
        getPresenter().loadConfigs();
    }

    /**
     * Chooses whether the unified bounds row is shown from the running package name, then sets up
     * the toolbar.
     */
    private void initView() {
        // 智投包不显示统一分红方式设置
        if ("com.lormevio.fund.intelligentinvestment".equals(getPackageName())) {
            mLlBoundsType.setVisibility(View.GONE);
        } else {
            mLlBoundsType.setVisibility(View.VISIBLE);
        }

        titleBar.setAppTitle(R.string.settings);
        // The super call finishes the activity through the shared listener; the statistics event
        // is then sent under the same key that onBackPressed uses, so both ways of leaving are
        // counted together.
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(SettingsActivity.this, "setting_back_press");
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ApiFactory.getStatisticsApi().onEvent(SettingsActivity.this, "setting_back_press");
    }

    @NonNull
    @Override
    public SettingsContract.Presenter onCreatePresenter() {
        return new SettingsPresenter();
    }

    /**
     * This handler and the other account-change handlers below (logout, account opening, trade
     * password, bank card, risk assessment) all reload the whole page on the main thread, because
     * the presenter's reply updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent loginEvent) {
        getPresenter().loadConfigs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLogoutEvent(LogoutEvent logoutEvent) {
        getPresenter().loadConfigs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAvatar(UploadAvatarEvent event) {
        loadAvatar(event.getAvatarLink());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleOpenAccountEvent(OpenAccountEvent openAccountEvent) {
        getPresenter().loadConfigs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSetTradePwd(TradePasswordInitEvent tradePasswordInitEvent) {
        getPresenter().loadConfigs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBankCardSuccess(AddBankCardSuccessEvent addBankCardSuccessEvent) {
        getPresenter().loadConfigs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAssessmentEvent(AssessmentEvent assessmentEvent) {
        getPresenter().loadConfigs();
    }

    /**
     * The placeholder is the same default avatar that setupNoLoginView sets directly. The URL
     * comes from the server page or, before the account is opened, from the local cache.
     */
    private void loadAvatar(String url) {
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.bt_morenyu))
                .into(mIvAvatar);
    }

    @Override
    public void noLogin() {
        setupNoLoginView();
    }

    /**
     * Resets every section to the logged-out state: status texts become "not login" in grey, the
     * default avatar is shown, the bounds switch is unchecked and shows its explanation, and the
     * logout and unsubscribe entries are hidden.
     */
    private void setupNoLoginView() {
        mTvNoLogin.setVisibility(View.VISIBLE);
        mTvNoLogin.setText(R.string.login_register_open_account);
        mLlAlreadyLogin.setVisibility(View.GONE);
        mTvPwdSetting.setText(R.string.not_login);
        mTvBankCardNum.setText(R.string.not_login);
        mTvRiskLevel.setText(R.string.not_login);

        mTvReceivedPaymentsMode.setText(R.string.not_login);
        mIvAvatar.setImageResource(R.drawable.bt_morenyu);
        mTvBankCardNum.setTextColor(ContextCompat.getColor(this, R.color.brownishGrey));
        mTvRiskLevel.setTextColor(ContextCompat.getColor(this, R.color.brownishGrey));

        mSwitchBoundsType.setChecked(false);
        flChooseUnifiedBoundsType.setVisibility(View.GONE);
        tvSetUnifiedBoundsTypeExplain.setVisibility(View.VISIBLE);

        mTvLogout.setVisibility(View.GONE);
        mTvUnSubscribe.setVisibility(View.GONE);
    }

    @Override
    public void alreadyLogin() {
        mTvLogout.setVisibility(View.VISIBLE);
        mTvUnSubscribe.setVisibility(View.VISIBLE);
        mTvNoLogin.setVisibility(View.GONE);
        mLlAlreadyLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void noAccountOpening(SettingPageBean settingPageBean) {
        mTvNoLogin.setVisibility(View.VISIBLE);
        mLlAlreadyLogin.setVisibility(View.GONE);
        String phoneNum = DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
        mTvNoLogin.setText(StringUtil.simplePhone(phoneNum));
        mTvPwdSetting.setText(R.string.login_pwd);
        mTvBankCardNum.setText(R.string.bind_card_and_open_account);
        mTvRiskLevel.setText(R.string.account_not_opened);
        mTvBankCardNum.setTextColor(ContextCompat.getColor(this, R.color.orange));
        mTvRiskLevel.setTextColor(ContextCompat.getColor(this, R.color.orange));

        // 未开户，先从本地取头像
        loadAvatar(DataManager.getInstance().getCacheRepo().getLocalAvatarUrl());
    }

    @Override
    public void onLoadConfigsSuccess(SettingPageBean settingPageBean) {
        this.mPageBean = settingPageBean;
        DataManager.getInstance().getAccountInfoRepo().saveIsAccountOpen(settingPageBean.isIsopenaccount());
        DataManager.getInstance().getAccountInfoRepo().saveUserName(settingPageBean.getClientName());

        mTvLogout.setVisibility(View.VISIBLE);
        mTvUnSubscribe.setVisibility(View.VISIBLE);

        mTvPwdSetting.setText("登录密码、交易密码");
        mTvUserName.setText(settingPageBean.getClientName());
        mTvPhoneNum.setText(settingPageBean.getMobilePhone());
        mTvBankCardNum.setText(String.format(getString(R.string.bank_card_amount),settingPageBean.getTotalBanlkCard()));
        mTvBankCardNum.setTextColor(ContextCompat.getColor(this, R.color.brownishGrey));
        // Maps the back-capital code to a label: "1" shows R.string.bank_card, "0" shows
        // R.string.youyubao, and any other value, null included, shows R.string.invalid_data.
        if ("1".equals(settingPageBean.getClientBackCapital())) {
            mTvReceivedPaymentsMode.setText(R.string.bank_card);
        } else if ("0".equals(settingPageBean.getClientBackCapital())) {
            mTvReceivedPaymentsMode.setText(R.string.youyubao);
        } else {
            mTvReceivedPaymentsMode.setText(R.string.invalid_data);
        }

        // The raw risk level is turned into display text by StringUtil.getRiskLevel, and the
        // avatar comes from the page's icon path.
        mTvRiskLevel.setText(StringUtil.getRiskLevel(settingPageBean.getRiskLevel()));
        loadAvatar(settingPageBean.getIconpath());
    }

    @Override
    public void onSetRechargeUnifiedBoundsType() {
        mSwitchBoundsType.setChecked(true);
        tvUnifiedBoundType.setText(R.string.bounds_type_buy_again);
        tvSetUnifiedBoundsTypeExplain.setVisibility(View.GONE);
        flChooseUnifiedBoundsType.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSetCashUnifiedBoundsType() {
        mSwitchBoundsType.setChecked(true);
        tvUnifiedBoundType.setText(R.string.bounds_type_to_bank_card);
        flChooseUnifiedBoundsType.setVisibility(View.VISIBLE);
        tvSetUnifiedBoundsTypeExplain.setVisibility(View.GONE);
    }

    @Override
    public void onNoUnifiedBoundsType() {
        mSwitchBoundsType.setChecked(false);
        tvSetUnifiedBoundsTypeExplain.setVisibility(View.VISIBLE);
        flChooseUnifiedBoundsType.setVisibility(View.GONE);
    }

    /**
     * Only ids listed in this annotation reach the handler. The if chain then dispatches by id,
     * and most branches log a statistics event before acting. The bounds switch container and
     * invite-friend branches log nothing here, because setBoundsType and onActivityResult log the
     * close and open events themselves.
     */
    @OnClick({2131493282, 2131493105, 2131493067, 2131493109, 2131493108, 2131493632, 2131493697, 2131493517,
            2131493737, 2131493074, 2131493310, 2131493726, 2131493520})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_setting_title) {
            ApiFactory.getStatisticsApi().onEvent(this, "setting_user_info");
            manageAccount();
        } else if (id == R.id.fl_pwd_setting) {
            ApiFactory.getStatisticsApi().onEvent(this, "setting_pwd_setting");
            setPwd();
        } else if (id == R.id.fl_bank_card) {
            ApiFactory.getStatisticsApi().onEvent(this, "setting_bank_card");
            viewBindBankCard();
        } else if (id == R.id.fl_risk_test) {
            ApiFactory.getStatisticsApi().onEvent(this, "setting_risk_assessment");
            startRiskAssessment();
        } else if (id == R.id.m_fl_bounds_type_container) {
            setBoundsType();
        } else if (id == R.id.fl_choose_unified_bounds_type) {
            ApiFactory.getStatisticsApi().onEvent(this, "setting_unified_bounds_choose_type");
            chooseBoundsType();
        } else if (id == R.id.fl_received_payments_mode) {
            ApiFactory.getStatisticsApi().onEvent(this, "setting_payment_mode");
            setPaymentMode();
        } else if (id == R.id.tv_feedback) {
            ApiFactory.getStatisticsApi().onEvent(this, "setting_feedback");
            startActivity(FeedbackActivity.newIntent(this));
        } else if (id == R.id.tv_help_center) {
            ApiFactory.getStatisticsApi().onEvent(this, "setting_help_center");
            startActivity(WebViewActivity.newIntent(this, Uri.parse(UrlUtil.getUserGuideUrl()), ""));
        } else if (id == R.id.tv_about_us) {
            ApiFactory.getStatisticsApi().onEvent(this, "setting_about_us");
            startActivity(AboutUsActivity.newIntent(this));
        } else if (id == R.id.tv_logout) {
            ApiFactory.getStatisticsApi().onEvent(this, "setting_safe_exit");
            logout();
        } else if (id == R.id.tv_account_unsubscribe) {
            ApiFactory.getStatisticsApi().onEvent(this, "setting_account_unsubscribe");
            startActivity(AccountUnsubscribeActivity.newIntent(this));
        } else if (id == R.id.tv_invite_friend) {
            inviteFriends();
        }
    }

    /**
     * The share panel is attached to R.id.ll_container. Its platform callbacks come back through
     * onActivityResult, which forwards every result to UMShareAPI.
     */
    private void inviteFriends() {
        ShareHelper.shareAppToStandardPlatforms(this, R.id.ll_container, getSupportFragmentManager());
    }

    /**
     * Requires login, then an opened account. The current risk level is passed on, falling back to
     * "" when no page is loaded or its level is null. A successful assessment returns with
     * REQUEST_CODE_ASSESS_RISK_LEVEL and triggers a reload.
     */
    private void startRiskAssessment() {
        if (!BaseApplication.get().isLogin()) {
            startActivity(LoginActivity.newIntent(this, null));
            return;
        }

        if (!BaseApplication.get().isAccountOpen()) {
            startActivity(OpenAccountIDIdentifyActivity.newIntent(this, false));
            return;
        }

        startActivityForResult(RiskAssessmentActivity.newIntent(this,
                mPageBean == null ? "" : mPageBean.getRiskLevel() == null ? "" : mPageBean.getRiskLevel()),
                REQUEST_CODE_ASSESS_RISK_LEVEL);
    }

    /**
     * The null check comes before the login check. Because mPageBean is only set by a successful
     * load, a tap while logged out does nothing here instead of opening login.
     */
    private void setPaymentMode() {
        if (mPageBean == null) {
            return;
        }

        if (!BaseApplication.get().isLogin()) {
            startActivity(LoginActivity.newIntent(this, null));
            return;
        }

        if (!BaseApplication.get().isAccountOpen()) {
            startActivity(OpenAccountIDIdentifyActivity.newIntent(this, false));
            return;
        }

        startActivityForResult(ChooseForceRedeemBackRouteActivity.newIntent(this,
                mPageBean.getClientBackCapital()), REQUEST_CODE_CHOOSE_FORCE_REDEEM_BACK_ROUTE);
    }

    /**
     * Passes the type currently shown so the chooser can preselect it. The picked type is applied
     * in onActivityResult.
     */
    private void chooseBoundsType() {
        if (!BaseApplication.get().isLogin()) {
            startActivity(LoginActivity.newIntent(this, null));
            return;
        }

        if (!BaseApplication.get().isAccountOpen()) {
            startActivity(OpenAccountIDIdentifyActivity.newIntent(this, false));
            return;
        }

        startActivityForResult(ChooseBoundsTypeActivity.newIntent(this, getCurrentBoundsType()),
                REQUEST_CODE_CHOOSE_BOUNDS_TYPE);
    }

    /**
     * Works as a toggle. When the switch is checked, the presenter is asked to clear the unified
     * type. When it is unchecked, the chooser opens, and getCurrentBoundsType returns null because
     * the switch is off.
     */
    private void setBoundsType() {
        if (!BaseApplication.get().isLogin()) {
            startActivity(LoginActivity.newIntent(this, null));
            return;
        }

        if (!BaseApplication.get().isAccountOpen()) {
            startActivity(OpenAccountIDIdentifyActivity.newIntent(this, false));
            return;
        }

        if (mPageBean == null) {
            return;
        }

        if (mSwitchBoundsType.isChecked()) {
            ApiFactory.getStatisticsApi().onEvent(this, "setting_unified_bounds_close");
            getPresenter().clearUnifiedBoundsType();
        } else {
            startActivityForResult(ChooseBoundsTypeActivity.newIntent(this, getCurrentBoundsType()),
                    REQUEST_CODE_CHOOSE_BOUNDS_TYPE);
        }
    }

    /**
     * A loaded page with zero cards leads to the bind-card screen. Any other count, or no loaded
     * page, opens the card list.
     */
    private void viewBindBankCard() {
        if (!BaseApplication.get().isLogin()) {
            startActivity(LoginActivity.newIntent(this, null));
            return;
        }

        if (!BaseApplication.get().isAccountOpen()) {
            startActivity(OpenAccountIDIdentifyActivity.newIntent(this, false));
            return;
        }

        if (mPageBean != null && mPageBean.getTotalBanlkCard() == 0) {
            startActivity(BindBankCardActivity.newIntent(this));
        } else {
            startActivity(MyBankCardsActivity.newIntent(this));
        }
    }

    /**
     * Password and account management need only login, not an opened account.
     */
    private void setPwd() {
        if (BaseApplication.get().isLogin()) {
            startActivity(PwdSettingActivity.newIntent(this));
        } else {
            startActivity(LoginActivity.newIntent(this, null));
        }
    }

    private void manageAccount() {
        if (BaseApplication.get().isLogin()) {
            startActivity(AccountManageActivity.newIntent(this));
        } else {
            startActivity(LoginActivity.newIntent(this, null));
        }
    }

    /**
     * The presenter is told to log out, the push account is unbound and local account data
     * cleared. The logout and unsubscribe entries are hidden at once, and the view scrolls back to
     * the top.
     */
    private void logout() {
        getPresenter().logout();
        unBindPushAccount();
        DataManager.getInstance().getAccountInfoRepo().clear();
        mTvLogout.setVisibility(View.GONE);
        mTvUnSubscribe.setVisibility(View.GONE);
        mSvSetting.scrollTo(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from delivering account events to a destroyed activity,
        // whose handlers would reload and update a dead view.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 第三方分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_BOUNDS_TYPE && Activity.RESULT_OK == resultCode) {
            // 选择了统一分红方式
            ApiFactory.getStatisticsApi().onEvent(this, "setting_unified_bounds_open");
            // Opening the unified bounds type is logged only here, once a type has actually been
            // picked.
            getPresenter().setUnifiedBoundsType(ChooseBoundsTypeActivity.getSelectBoundsType(data));
        } else if (requestCode == REQUEST_CODE_CHOOSE_FORCE_REDEEM_BACK_ROUTE && Activity.RESULT_OK == resultCode) {
            // The route the user picked is read from the result intent and sent to the presenter.
            String backRoute = ChooseForceRedeemBackRouteActivity.getSelectBackRoute(data);
            getPresenter().setForceRedeemBackRoute(backRoute);
        } else if (requestCode == REQUEST_CODE_ASSESS_RISK_LEVEL && Activity.RESULT_OK == resultCode) {
            // A finished risk assessment reloads the whole page so the new level is shown.
            getPresenter().loadConfigs();
        }
    }

    /**
     * Reads the bounds type code back from the UI instead of from mPageBean. For example, a
     * checked switch with the label equal to R.string.bounds_type_buy_again gives "0", and one
     * equal to R.string.bounds_type_to_bank_card gives "1". An unchecked switch or any other label
     * gives null.
     */
    private String getCurrentBoundsType() {
        if (!mSwitchBoundsType.isChecked()) return null;
        if (tvUnifiedBoundType.getText().equals(getResources().getString(R.string.bounds_type_buy_again))) {
            return "0";
        } else if (tvUnifiedBoundType.getText()
                .equals(getResources().getString(R.string.bounds_type_to_bank_card))) {
            return "1";
        }
        return null;
    }
}
