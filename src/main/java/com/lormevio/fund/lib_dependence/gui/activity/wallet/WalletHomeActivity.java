/*
 * Runs the wallet home screen. onCreate inflates the layout, binds the views, sets up the toolbar
 * and asks the presenter to load data. The presenter then calls back through the
 * WalletHomeContract.View methods to fill in balances, income, the fund count and the default
 * recharge fund, to show or hide the recharge extras, and to open the bank-card choice dialogs.
 * onViewClicked handles each click and logs a statistics event. Some clicks start another activity
 * directly, while the convert, withdraw and buy-in clicks go to the presenter. walletAssetsBean
 * carries the latest assets from setupAssetsInfo to the recharge-more click.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.WalletHomeContract;
import com.lormevio.fund.lib_dependence.gui.dialog.ChooseConvertWayDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.NoEncashmentDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.WalletHomePresenter;
import com.lormevio.fund.lib_dependence.router.NavigationConfig;
import com.lormevio.fund.lib_dependence.router.RouterManager;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.StatusBarUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 小金库首页
 */

public class WalletHomeActivity extends PresenterActivity<WalletHomeContract.View
        , WalletHomeContract.Presenter> implements WalletHomeContract.View {

    /**
     * Filled by ButterKnife.bind in onCreate and set back to null by the binding's unbind, so no
     * view field may be used before binding or after unbinding.
     */
    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_rest_money)
    TextView tvRestMoney;
    @BindView(R.id.tv_latest_income_flag)
    TextView tvLatestIncomeFlag;
    @BindView(R.id.tv_latest_income)
    TextView tvLatestIncome;
    @BindView(R.id.tv_exchange_fund_explain)
    TextView tvExchangeFundExplain;
    @BindView(R.id.bt_recharge_more)
    RelativeLayout btRechargeMore;
    @BindView(R.id.iv_home_page_header_bg)
    ImageView ivHomePageHeaderBg;
    @BindView(R.id.fl_raise_income)
    FrameLayout flRaiseIncome;

    @BindView(R.id.tv_default_fund)
    TextView mTvDefaultFund;
    @BindView(R.id.tv_service_tel_phone)
    TextView mTvServiceTelPhone;

    /**
     * Holds the last assets pushed by the presenter. It stays null until setupAssetsInfo first
     * runs, which is why the recharge-more click returns early while it is null.
     */
    @Nullable
    private WalletAssetsBean walletAssetsBean;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance in the task and
     * brings that instance forward, instead of stacking a second copy of this screen.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, WalletHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Creates a new WalletHomePresenter on each call.
     */
    @NonNull
    @Override
    public WalletHomeContract.Presenter onCreatePresenter() {
        return new WalletHomePresenter();
    }

    /**
     * setContentView must come before ButterKnife.bind because binding looks up views in the
     * inflated layout. initView runs before loadData, so the toolbar and fields are ready before
     * presenter callbacks write to them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        initView();
        getPresenter().loadData();
    }

    /**
     * The item appears in the toolbar because initView installs mTitleBar as the support action
     * bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trade_record, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The trade-record item opens the trade query page through the router, passing "1", and logs
     * an event. All items, including this one, still pass to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.bt_trade_record) {
            RouterManager.getInstance().handProtocol(this, NavigationConfig.getTradeQueryUrl("1"));
            ApiFactory.getStatisticsApi().onEvent(this, "yyb_home_trade_record_right_top");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the bean for the later recharge-more click, then fills the views. The income label
     * shows today's income only when getCoinpurseearningdatelatest() equals "1"; any other value,
     * including null, shows yesterday's. Accumulated and daily income share the same "+"-prefixed
     * string_float_2 formatting.
     */
    @Override
    public void setupAssetsInfo(WalletAssetsBean walletAssetsBean) {
        this.walletAssetsBean = walletAssetsBean;
        BigDecimal coinpursefundasset = walletAssetsBean.getCoinpursefundasset();
        tvAccountBalance.setText(StringUtil.formatLargeMoney(this, coinpursefundasset));
        tvLatestIncomeFlag.setText("1".equals(walletAssetsBean.getCoinpurseearningdatelatest())
                ? R.string.today_income_yuan : R.string.yesterday_income_yuan);
        ViewUtil.setFundGrowthText(tvTotalIncome, walletAssetsBean.getCoinpurseaccumulateearning()
                , "+", R.string.string_float_2, false);
        ViewUtil.setFundGrowthText(tvLatestIncome, walletAssetsBean.getCoinpursedailyearning()
                , "+", R.string.string_float_2, false);

        // The available amount is formatted with string_float_2 and then placed into the
        // available_balance_detail text.
        BigDecimal coinpursefundavaliable = walletAssetsBean.getCoinpursefundavaliable();
        tvRestMoney.setText(StringUtil.format(this, R.string.available_balance_detail,
                StringUtil.toNonNullString(this, R.string.string_float_2, coinpursefundavaliable)));
    }

    /**
     * The count is substituted into the wallet_fund_exchange_explain string.
     */
    @Override
    public void setupWalletFundCount(int count) {
        tvExchangeFundExplain.setText(StringUtil.toNonNullString(this
                , R.string.wallet_fund_exchange_explain, count));
    }

    /**
     * The recharge-more button and the raise-income frame are always shown or hidden together.
     */
    @Override
    public void showRechargeMore() {
        btRechargeMore.setVisibility(View.VISIBLE);
        flRaiseIncome.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRechargeMore() {
        // GONE, not INVISIBLE, so the hidden views also give up their layout space.
        btRechargeMore.setVisibility(View.GONE);
        flRaiseIncome.setVisibility(View.GONE);
    }

    /**
     * The list is copied into a new ArrayList before it is handed to the dialog with second
     * argument 1. Choosing a card starts WalletConvertActivity for that card and then dismisses
     * the dialog.
     */
    @Override
    public void showConvertDialog(List<WalletBankCardInfoBean> bankCards) {
        ChooseConvertWayDialog dialog = ChooseConvertWayDialog.newInstance(new ArrayList<>(bankCards)
                , 1);
        dialog.setOnTransferWaySelectListener(new ChooseConvertWayDialog.OnTransferWaySelectListener() {
            @Override
            public void onTransferWaySelect(WalletBankCardInfoBean bank, ChooseConvertWayDialog dialog) {
                startActivity(WalletConvertActivity.newIntent(WalletHomeActivity.this, bank));
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Same flow as showConvertDialog, but with second argument 0, and the chosen card starts
     * EncashmentActivity.
     */
    @Override
    public void showEncashmentDialog(List<WalletBankCardInfoBean> bankCards) {
        ChooseConvertWayDialog dialog = ChooseConvertWayDialog.newInstance(new ArrayList<>(bankCards)
                , 0);
        dialog.setOnTransferWaySelectListener(new ChooseConvertWayDialog.OnTransferWaySelectListener() {
            @Override
            public void onTransferWaySelect(WalletBankCardInfoBean bank, ChooseConvertWayDialog dialog) {
                startActivity(EncashmentActivity.newIntent(WalletHomeActivity.this, bank));
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void showNoEncashmentDialog() {
        NoEncashmentDialog.newInstance().show(getSupportFragmentManager());
    }

    /**
     * Differs from showNoEncashmentDialog only by building the dialog with newInstance(false).
     */
    @Override
    public void showNoConvertDialog() {
        NoEncashmentDialog.newInstance(false).show(getSupportFragmentManager());
    }

    /**
     * isSelect "1" shows the product name as is, and "2" wraps it in format_fund_smart_choose. Any
     * other value, or null, leaves mTvDefaultFund unchanged.
     */
    @Override
    public void setupDefaultRechargeFund(RechargeFundBean rechargeFundBean) {
        if ("1".equals(rechargeFundBean.getIsSelect())) {
            mTvDefaultFund.setText(rechargeFundBean.getProdname());
        } else if ("2".equals(rechargeFundBean.getIsSelect())) {
            String format = StringUtil.format(this, R.string.format_fund_smart_choose
                    , rechargeFundBean.getProdname());
            mTvDefaultFund.setText(format);
        }
    }

    /**
     * Single handler for all clickable ids listed in the annotation, and each branch logs a
     * statistics event. Convert, withdraw and buy-in only ask the presenter, which answers through
     * the dialog and recharge callbacks; buy-in passes null to requestRecharge.
     */
    @OnClick({R.id.bt_recharge_more, R.id.bt_exchange_fund, R.id.bt_rest_detail, R.id.bt_withdraw
            , R.id.bt_buy_in, R.id.fl_income_detail, R.id.ll_choose_default_fund
            ,R.id.ll_common_problem,R.id.ll_contact_service})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bt_recharge_more) {
            // Ignores the tap until assets have arrived, because the next screen needs the current
            // fund asset amount.
            if (walletAssetsBean == null)
                return;
            startActivity(ChooseRechargeMoneyActivity.newIntent(this
                    , walletAssetsBean.getCoinpursefundasset()));
            ApiFactory.getStatisticsApi().onEvent(this, "yyb_home_recharge_more");
        } else if (id == R.id.bt_exchange_fund) {
            getPresenter().loadConvertHoldings();
            ApiFactory.getStatisticsApi().onEvent(this, "yyb_home_exchange_fund");
        } else if (id == R.id.bt_rest_detail) {
            startActivity(WalletAssetDetailActivity.newIntent(this));
            ApiFactory.getStatisticsApi().onEvent(this, "yyb_home_rest_money_detail");
        } else if (id == R.id.bt_withdraw) {
            getPresenter().loadEncashmentHoldings();
            ApiFactory.getStatisticsApi().onEvent(this, "yyb_home_encashment");
        } else if (id == R.id.bt_buy_in) {
            getPresenter().requestRecharge(null);
            ApiFactory.getStatisticsApi().onEvent(this, "yyb_home_recharge");
        } else if (id == R.id.tv_account_balance) {
            ApiFactory.getStatisticsApi().onEvent(this, "yyb_home_rest_money_detail");
            startActivity(WalletAssetDetailActivity.newIntent(this));
        } else if (id == R.id.fl_income_detail) {
            ApiFactory.getStatisticsApi().onEvent(this, "yyb_home_income_detail_click");
            startActivity(WalletIncomeDetailActivity.newIntent(WalletHomeActivity.this));
        } else if (id == R.id.ll_choose_default_fund) {
            ApiFactory.getStatisticsApi().onEvent(this, "yyb_set_default_fund_click");
            startActivity(DefaultRechargeFundSettingsActivity.newIntent(this));
        } else if (id == R.id.ll_common_problem) {
            ApiFactory.getStatisticsApi().onEvent(this, "yyb_home_common_problem_yyb");
            // Opens the common-problem page from UrlUtil in WebViewActivity, titled with
            // common_problem and with the false flag.
            startActivity(WebViewActivity.newIntent(this
                    , Uri.parse(UrlUtil.getYouyubaoProblemUrl())
                    , getString(R.string.common_problem), false));
        } else if (id == R.id.ll_contact_service) {
            ApiFactory.getStatisticsApi().onEvent(this,"yyb_contract_customer_service");
            dial();
        }
    }

    /**
     * Installing the toolbar as the support action bar is what lets the trade-record menu appear
     * in it. The navigation click runs the base listener's onClick first and then logs the back
     * event. The service phone number is read from the cache repository once, when the view is
     * created.
     */
    private void initView() {
        StatusBarUtil.setPaddingSmart(this, mTitleBar);
        mTitleBar.setAppTitle(R.string.youyubao);
        setSupportActionBar(mTitleBar);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(WalletHomeActivity.this, "yyb_home_back");
            }
        });
        mTitleBar.setBackgroundResource(R.drawable.ybhome_dhl);
        StatusBarUtil.setDarkStatusBar(this);
        ViewUtil.setHomePageBgHeight(ivHomePageHeaderBg, 256.0f);
        mTvServiceTelPhone.setText(DataManager.getInstance().getCacheRepo().getServiceTelPhone());
    }

    /**
     * Returning true tells the base activity this screen uses a transparent status bar.
     */
    @Override
    protected boolean useTransparentStatusBar() {
        return true;
    }
}
