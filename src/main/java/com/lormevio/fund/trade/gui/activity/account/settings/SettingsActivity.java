/*
 * Shows the account settings screen and sends each settings row to login, account opening or its
 * own page, depending on whether the user is logged in and has an open account. The presenter's
 * loadConfigs is the one refresh path. onCreate calls it, and so do the EventBus events for login,
 * logout, account opening, card binding and assessment, and a successful risk-assessment result.
 * The SettingsContract.View callbacks below then fill the rows and cache mPageBean. The
 * bounds-type, redemption-route and risk pages are started for a result, and onActivityResult
 * hands their choices back to the presenter. Friend invitations are shared through the Umeng share
 * SDK; QQ and Qzone shares first pass an external-storage permission check handled by
 * PermissionsDispatcher.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.account.SettingPageBean;
import com.lormevio.fund.trade.event.AddBankCardSuccessEvent;
import com.lormevio.fund.trade.event.AssessmentEvent;
import com.lormevio.fund.trade.event.LoginEvent;
import com.lormevio.fund.trade.event.LogoutEvent;
import com.lormevio.fund.trade.event.OpenAccountEvent;
import com.lormevio.fund.trade.event.UploadAvatarEvent;
import com.lormevio.fund.trade.gui.activity.WebViewActivity;
import com.lormevio.fund.trade.gui.activity.account.LoginActivity;
import com.lormevio.fund.trade.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.trade.gui.activity.image.FeedbackActivity;
import com.lormevio.fund.trade.gui.activity.mine.AboutUsActivity;
import com.lormevio.fund.trade.gui.activity.mine.RiskAssessmentActivity;
import com.lormevio.fund.trade.gui.activity.mine.bank.BindBankCardActivity;
import com.lormevio.fund.trade.gui.activity.mine.bank.MyBankCardsActivity;
import com.lormevio.fund.trade.gui.contract.account.SettingsContract;
import com.lormevio.fund.trade.gui.dialog.InviteFriendsDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.account.SettingsPresenter;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.IntentUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.UrlUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.CircleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The RuntimePermissions annotation pairs this activity with
 * SettingsActivityPermissionsDispatcher. That class runs the NeedsPermission methods below only
 * once WRITE_EXTERNAL_STORAGE is granted, and it routes denial to the other annotated handlers.
 */
@RuntimePermissions
public class SettingsActivity extends PresenterActivity<SettingsContract.View, SettingsContract.Presenter> implements
        SettingsContract.View {

    /**
     * The three request codes must stay distinct because onActivityResult tells the returning page
     * apart by code alone. Results for any other code are left to the share SDK.
     */
    private static final int REQUEST_CODE_CHOOSE_BOUNDS_TYPE = 1;
    private static final int REQUEST_CODE_CHOOSE_FORCE_REDEEM_BACK_ROUTE = 2;
    private static final int REQUEST_CODE_ASSESS_RISK_LEVEL = 3;

    @BindView(R.id.sv_setting)
    ScrollView mSvSetting;
    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.ll_setting_title)
    LinearLayout mLlSettingTitle;
    @BindView(R.id.tv_no_login)
    TextView mTvNoLogin;
    @BindView(R.id.ll_already_login)
    LinearLayout mLlAlreadyLogin;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.tv_pwd_setting)
    TextView mTvPwdSetting;
    @BindView(R.id.tv_bank_card_num)
    TextView mTvBankCardNum;
    @BindView(R.id.tv_received_payments_mode)
    TextView mTvReceivedPaymentsMode;
    @BindView(R.id.tv_risk_level)
    TextView mTvRiskLevel;
    @BindView(R.id.tv_set_unified_bounds_type_explain)
    TextView tvSetUnifiedBoundsTypeExplain;
    @BindView(R.id.m_switch_bounds_type)
    CheckBox mSwitchBoundsType;
    @BindView(R.id.tv_unified_bound_type)
    TextView tvUnifiedBoundType;
    @BindView(R.id.fl_choose_unified_bounds_type)
    FrameLayout flChooseUnifiedBoundsType;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;
    /**
     * Holds the last bean received by onLoadConfigsSuccess and stays null until then.
     * setPaymentMode and setBoundsType do nothing while it is null. startRiskAssessment falls back
     * to an empty level, and viewBindBankCard opens the card list.
     */
    @InstanceState
    private SettingPageBean mPageBean;

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated and bound before initView touches titleBar. EventBus
        // registration comes after binding, so a delivered event never reaches unbound views.
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        initView();
        EventBus.getDefault().register(this);

        // The first load runs after registration, so a login or logout event fired during the load
        // still triggers another reload.
        getPresenter().loadConfigs();
    }

    private void initView() {
        titleBar.setAppTitle(R.string.settings);
        // The toolbar back arrow finishes the activity through the parent listener's onClick and
        // then logs the same "setting_back_press" event that onBackPressed logs, so both exits are
        // counted alike.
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
        ApiFactory.getStatisticsApi().onEvent(this, "setting_back_press");
    }

    @NonNull
    @Override
    public SettingsContract.Presenter onCreatePresenter() {
        return new SettingsPresenter();
    }

    /**
     * Login, logout, account opening, card binding and assessment each change what the page shows,
     * so each handler simply reloads the whole configuration rather than patching single rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent event) {
        getPresenter().loadConfigs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLogoutEvent(LogoutEvent event) {
        getPresenter().loadConfigs();
    }

    /**
     * Only the avatar changes after an upload, so the image is reloaded straight from the event's
     * link without a configuration round trip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAvatar(UploadAvatarEvent event) {
        loadAvatar(event.getAvatarLink());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleOpenAccountEvent(OpenAccountEvent event) {
        getPresenter().loadConfigs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBankCardSuccess(AddBankCardSuccessEvent event) {
        getPresenter().loadConfigs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAssessmentEvent(AssessmentEvent event) {
        getPresenter().loadConfigs();
    }

    private void loadAvatar(String url) {
        // The placeholder is the same default drawable that setupNoLoginView shows, so the avatar
        // never looks blank while Glide loads or when the URL is empty.
        Glide.with(this).load(url).apply(new RequestOptions().placeholder(R.drawable.bt_morenyu)).into(mIvAvatar);
    }

    @Override
    public void noLogin() {
        setupNoLoginView();
    }

    /**
     * Resets every row to its logged-out state: texts say "not login", card and risk texts turn
     * grey, and the default avatar is shown. The unified-bounds switch is unchecked with its
     * explanation shown, and the logout row is hidden.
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
    }

    /**
     * Only toggles visibility; the user name, phone and row texts are filled later by
     * onLoadConfigsSuccess.
     */
    @Override
    public void alreadyLogin() {
        mTvLogout.setVisibility(View.VISIBLE);
        mTvNoLogin.setVisibility(View.GONE);
        mLlAlreadyLogin.setVisibility(View.VISIBLE);
    }

    /**
     * The logged-in user has no open account yet, so the header shows the stored phone number
     * passed through StringUtil.simplePhone. The card and risk rows turn orange with prompts to
     * bind a card and open an account, and the avatar comes from the locally cached URL.
     */
    @Override
    public void noAccountOpening(SettingPageBean bean) {
        mTvNoLogin.setVisibility(View.VISIBLE);
        mLlAlreadyLogin.setVisibility(View.GONE);

        String maskPhoneNum = DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
        mTvNoLogin.setText(StringUtil.simplePhone(maskPhoneNum));
        mTvPwdSetting.setText(R.string.login_pwd);
        mTvBankCardNum.setText(R.string.bind_card_and_open_account);
        mTvRiskLevel.setText(R.string.account_not_opened);
        mTvBankCardNum.setTextColor(ContextCompat.getColor(this, R.color.orange));
        mTvRiskLevel.setTextColor(ContextCompat.getColor(this, R.color.orange));

        String avatarUrl = DataManager.getInstance().getCacheRepo().getLocalAvatarUrl();
        loadAvatar(avatarUrl);
    }

    @Override
    public void onLoadConfigsSuccess(SettingPageBean bean) {
        // The bean is cached first because later click handlers read it. The account-open flag and
        // client name are also saved to the account repository.
        mPageBean = bean;

        DataManager.getInstance().getAccountInfoRepo().saveIsAccountOpen(mPageBean.isIsopenaccount());
        DataManager.getInstance().getAccountInfoRepo().saveUserName(mPageBean.getClientName());

        mTvLogout.setVisibility(View.VISIBLE);
        mTvPwdSetting.setText("登录密码、交易密码");
        mTvUserName.setText(bean.getClientName());
        mTvPhoneNum.setText(bean.getMobilePhone());
        mTvBankCardNum.setText(String.format(getString(R.string.bank_card_amount), bean.getTotalBanlkCard()));
        mTvBankCardNum.setTextColor(ContextCompat.getColor(this, R.color.brownishGrey));

        // The code arrives as a string: "1" shows the bank-card label and "0" shows youyubao.
        // Anything else, including null, shows invalid_data, because "1".equals(null) is simply
        // false.
        if ("1".equals(bean.getClientBackCapital())) {
            mTvReceivedPaymentsMode.setText(R.string.bank_card);
        } else if ("0".equals(bean.getClientBackCapital())) {
            mTvReceivedPaymentsMode.setText(R.string.youyubao);
        } else {
            mTvReceivedPaymentsMode.setText(R.string.invalid_data);
        }

        // The raw risk level is turned into display text by StringUtil.getRiskLevel.
        mTvRiskLevel.setText(StringUtil.getRiskLevel(bean.getRiskLevel()));

        loadAvatar(bean.getIconpath());
    }

    /**
     * These three callbacks set both the switch and the label. getCurrentBoundsType later reads
     * the label text back, so the label must be one of the two resource strings it compares
     * against.
     */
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

    @OnClick({R.id.ll_setting_title, R.id.fl_bank_card, R.id.fl_received_payments_mode, R.id.fl_pwd_setting,
            R.id.fl_risk_test, R.id.m_fl_bounds_type_container, R.id.tv_invite_friend, R.id.tv_help_center,
            R.id.tv_feedback, R.id.tv_about_us, R.id.tv_logout, R.id.fl_choose_unified_bounds_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_choose_unified_bounds_type:
                ApiFactory.getStatisticsApi().onEvent(this, "setting_unified_bounds_choose_type");
                chooseBoundsType();
                break;
            case R.id.ll_setting_title:
                ApiFactory.getStatisticsApi().onEvent(this, "setting_user_info");
                manageAccount();
                break;
            case R.id.fl_bank_card:
                ApiFactory.getStatisticsApi().onEvent(this, "setting_bank_card");
                viewBindBankCard();
                break;
            case R.id.fl_received_payments_mode:
                ApiFactory.getStatisticsApi().onEvent(this, "setting_payment_mode");
                setPaymentMode();
                break;
            case R.id.fl_pwd_setting:
                ApiFactory.getStatisticsApi().onEvent(this, "setting_pwd_setting");
                setPwd();
                break;
            case R.id.fl_risk_test:
                ApiFactory.getStatisticsApi().onEvent(this, "setting_risk_assessment");
                startRiskAssessment();
                break;
            case R.id.m_fl_bounds_type_container:
                setBoundsType();
                break;
            case R.id.tv_invite_friend:
                inviteFriends();
                break;
            case R.id.tv_help_center:
                ApiFactory.getStatisticsApi().onEvent(this, "setting_help_center");
                startActivity(WebViewActivity.newIntent(this, Uri.parse(UrlUtil.getUserGuideUrl()), ""));
                break;
            case R.id.tv_feedback:
                ApiFactory.getStatisticsApi().onEvent(this, "setting_feedback");
                startActivity(FeedbackActivity.newIntent(this));
                break;
            case R.id.tv_about_us:
                ApiFactory.getStatisticsApi().onEvent(this, "setting_about_us");
                startActivity(AboutUsActivity.newIntent(this));
                break;
            case R.id.tv_logout:
                ApiFactory.getStatisticsApi().onEvent(this, "setting_safe_exit");
                logout();
                break;
        }
    }

    private void inviteFriends() {
        // Guests are sent to login through navigationToLogin rather than by starting LoginActivity
        // directly as the other rows do.
        if (!FundTradeApp.get().isLogin()) {
            navigationToLogin();
            return;
        }
        InviteFriendsDialog dialog = InviteFriendsDialog.newInstance();
        // The two WeChat channels share at once, while QQ and Qzone go through the permission
        // dispatcher. Their actual share runs in needQQExternalStoragePermission or
        // needQZoneExternalStoragePermission once the permission is granted.
        dialog.setOnChooseShareChannelListener(new InviteFriendsDialog.OnChooseShareChannelListener() {
            @Override
            public void onChooseWx() {
                new ShareAction(SettingsActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(getShareWeb())
                        .setCallback(mUMShareListener).share();
            }

            @Override
            public void onChooseWxCircle() {
                new ShareAction(SettingsActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(getShareWeb())
                        .setCallback(mUMShareListener).share();
            }

            @Override
            public void onChooseQQ() {
                SettingsActivityPermissionsDispatcher.needQQExternalStoragePermissionWithCheck(SettingsActivity.this);
            }

            @Override
            public void onChooseQQSpace() {
                SettingsActivityPermissionsDispatcher.needQZoneExternalStoragePermissionWithCheck(SettingsActivity.this);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void startRiskAssessment() {
        if (!FundTradeApp.get().isLogin()) {
            startActivity(LoginActivity.newIntent(this, null));
            return;
        }

        if (!FundTradeApp.get().isAccountOpen()) {
            startActivity(OpenAccountIDIdentifyActivity.newIntent(this, false));
            return;
        }

        // An empty string is passed when no bean or level is loaded, so RiskAssessmentActivity
        // never receives null.
        String assessLevel = "";
        if (null != mPageBean && null != mPageBean.getRiskLevel()) {
            assessLevel = mPageBean.getRiskLevel();
        }

        // Started for a result so that a successful assessment triggers loadConfigs in
        // onActivityResult and the risk row updates.
        startActivityForResult(RiskAssessmentActivity.newIntent(this, assessLevel), REQUEST_CODE_ASSESS_RISK_LEVEL);
    }

    /**
     * 设置强制赎回的回款方式
     */
    private void setPaymentMode() {
        // The null check comes before the login check, so while no bean has loaded the click does
        // nothing, even for a logged-out user.
        if (null == mPageBean)
            return;

        if (!FundTradeApp.get().isLogin()) {
            startActivity(LoginActivity.newIntent(this, null));
            return;
        }

        if (!FundTradeApp.get().isAccountOpen()) {
            startActivity(OpenAccountIDIdentifyActivity.newIntent(this, false));
            return;
        }

        // The current back-capital code ("1" or "0") is handed to the route chooser; the selected
        // route comes back through REQUEST_CODE_CHOOSE_FORCE_REDEEM_BACK_ROUTE.
        startActivityForResult(ChooseForceRedeemBackRouteActivity.newIntent(this, mPageBean.getClientBackCapital()),
                REQUEST_CODE_CHOOSE_FORCE_REDEEM_BACK_ROUTE);
    }

    /**
     * 进入统一方式的选择页
     */
    private void chooseBoundsType() {
        if (!FundTradeApp.get().isLogin()) {
            startActivity(LoginActivity.newIntent(this, null));
            return;
        }

        if (!FundTradeApp.get().isAccountOpen()) {
            startActivity(OpenAccountIDIdentifyActivity.newIntent(this, false));
            return;
        }

        // The current type from getCurrentBoundsType ("0", "1" or null) is passed along, and the
        // choice returns through REQUEST_CODE_CHOOSE_BOUNDS_TYPE.
        startActivityForResult(ChooseBoundsTypeActivity.newIntent(this, getCurrentBoundsType()), REQUEST_CODE_CHOOSE_BOUNDS_TYPE);
    }

    /**
     * 切换统一方式：已开启则关闭，未开启则进入选择页
     */
    private void setBoundsType() {
        if (!FundTradeApp.get().isLogin()) {
            startActivity(LoginActivity.newIntent(this, null));
            return;
        }

        if (!FundTradeApp.get().isAccountOpen()) {
            startActivity(OpenAccountIDIdentifyActivity.newIntent(this, false));
            return;
        }

        // Unlike chooseBoundsType, this check runs after the login and account checks, so those
        // redirects still happen before any bean loads.
        if (null == mPageBean)
            return;

        // The switch state decides the action: if checked, the presenter clears the unified type.
        // If unchecked, nothing is set here; the switch is only checked after the chooser returns
        // OK and the presenter's callback runs.
        if (mSwitchBoundsType.isChecked()) {
            ApiFactory.getStatisticsApi().onEvent(this, "setting_unified_bounds_close");
            getPresenter().clearUnifiedBoundsType();
        } else {
            startActivityForResult(ChooseBoundsTypeActivity.newIntent(this, getCurrentBoundsType()), REQUEST_CODE_CHOOSE_BOUNDS_TYPE);
        }
    }

    private void viewBindBankCard() {
        if (!FundTradeApp.get().isLogin()) {
            startActivity(LoginActivity.newIntent(this, null));
            return;
        }

        if (!FundTradeApp.get().isAccountOpen()) {
            startActivity(OpenAccountIDIdentifyActivity.newIntent(this, false));
            return;
        }

        // Zero cards opens the binding page. A missing bean, or a count above zero, opens the card
        // list.
        if (null != mPageBean && mPageBean.getTotalBanlkCard() == 0) {
            startActivity(BindBankCardActivity.newIntent(this));
        } else {
            startActivity(MyBankCardsActivity.newIntent(this));
        }
    }

    private void setPwd() {
        if (FundTradeApp.get().isLogin()) {
            startActivity(PwdSettingActivity.newIntent(this));
        } else {
            startActivity(LoginActivity.newIntent(this, null));
        }
    }

    private void manageAccount() {
        if (FundTradeApp.get().isLogin()) {
            startActivity(AccountManageActivity.newIntent(this));
        } else {
            startActivity(LoginActivity.newIntent(this, null));
        }
    }

    private void logout() {

        // The presenter logout, the push-account unbinding and the repository clear all run at
        // once. The page is not reset here; setupNoLoginView is reached through the reload that
        // the LogoutEvent handler starts. Hiding the logout row and scrolling to the top give
        // immediate feedback.
        getPresenter().logout();
        unBindPushAccount();
        DataManager.getInstance().getAccountInfoRepo().clear();
        mTvLogout.setVisibility(View.GONE);
        mSvSetting.scrollTo(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in onCreate. Without it the bus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first forwarded to the Umeng share API, which needs it to finish shares
        // that return through activity results. The request codes below are then checked only with
        // RESULT_OK, so cancelled pages change nothing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if ((REQUEST_CODE_CHOOSE_BOUNDS_TYPE == requestCode) && (Activity.RESULT_OK == resultCode)) {
            ApiFactory.getStatisticsApi().onEvent(this, "setting_unified_bounds_open");
            // A successful choice logs "setting_unified_bounds_open" and passes the chosen type
            // string to the presenter.
            String selectBoundsType = ChooseBoundsTypeActivity.getSelectBoundsType(data);
            getPresenter().setUnifiedBoundsType(selectBoundsType);
        } else if ((REQUEST_CODE_CHOOSE_FORCE_REDEEM_BACK_ROUTE == requestCode) && (Activity.RESULT_OK == resultCode)) {
            String selectRoute = ChooseForceRedeemBackRouteActivity.getSelectBackRoute(data);
            getPresenter().setForceRedeemBackRoute(selectRoute);
        } else if (REQUEST_CODE_ASSESS_RISK_LEVEL == requestCode && (Activity.RESULT_OK == resultCode)) {
            getPresenter().loadConfigs();
        }
    }

    /**
     * Reads the type back from the UI rather than from mPageBean. For example, a checked switch
     * with the label bounds_type_buy_again gives "0", bounds_type_to_bank_card gives "1", and an
     * unchecked switch or any other label gives null.
     */
    private String getCurrentBoundsType() {
        if (!mSwitchBoundsType.isChecked())
            return null;

        if (tvUnifiedBoundType.getText().equals(getResources().getString(R.string.bounds_type_buy_again)))
            return "0";
        else if (tvUnifiedBoundType.getText().equals(getResources().getString(R.string.bounds_type_to_bank_card)))
            return "1";
        return null;
    }

    /**
     * Methods with NeedsPermission must not be private, so the dispatcher can call them once the
     * permission is granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void needQQExternalStoragePermission() {
        new ShareAction(SettingsActivity.this)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(getShareWeb())
                .setCallback(mUMShareListener).share();
    }

    /**
     * A new UMWeb is built on each share, with the link, title, thumbnail logo and description all
     * read from resources, so every channel sends the same card.
     */
    private UMWeb getShareWeb() {
        UMWeb web = new UMWeb(getString(R.string.share_info_url));
        UMImage image = new UMImage(this, R.drawable.ic_share_logo);
        web.setTitle(getString(R.string.share_info_title));//标题
        web.setThumb(image); //缩略图
        web.setDescription(getString(R.string.share_info_desc));//描述
        return web;
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void needQZoneExternalStoragePermission() {
        new ShareAction(SettingsActivity.this)
                .setPlatform(SHARE_MEDIA.QZONE)
                .withMedia(getShareWeb())
                .setCallback(mUMShareListener).share();
    }

    /**
     * The rationale step shows no explanation and proceeds straight to the system request.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRationaleForExternalStorage(PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onExternalStorageDenied() {
        showToast("您拒绝了权限，无法邀请好友哦~");
    }

    /**
     * Once the user has chosen never to ask again, the system dialog can no longer appear. The
     * alert's positive button therefore opens this app's details page so the permission can be
     * granted there.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onExternalStorageNeverAskAgain() {
        showAlert(null, getString(R.string.need_permission_tip), getString(R.string.to_app_setting), getString(R.string.cancel), new AlertDialogView.Listener() {
            @Override
            public void onPositiveButtonClick(DialogInterface dialog) {
                dialog.dismiss();
                IntentUtil.startInstalledAppDetails(SettingsActivity.this);
            }

            @Override
            public void onNegativeButtonClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Field initializers run during construction, so the listener exists before any share action
     * is set up, even though it is declared after the methods. Starting a share shows no feedback;
     * only the result, error and cancel callbacks show a toast.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消分享");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result must go on to the dispatcher; otherwise the granted, denied and
        // never-ask-again handlers above would never run.
        SettingsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
