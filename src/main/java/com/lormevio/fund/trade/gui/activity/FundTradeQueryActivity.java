/*
 * Screen that shows trade records in one of two tabs, each backed by a fragment in a shared
 * container. An intent extra picks which radio button starts checked on a fresh start. Checking a
 * button runs onCheckedChanged, which shows that tab's fragment, adding it by tag on first use,
 * and hides the other. The toolbar back button, the account-statement menu item and each tab
 * change also log statistics events.
 */
package com.lormevio.fund.trade.gui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.AccountStatementActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.TradeQueryFragment;
import com.lormevio.fund.lib_dependence.gui.fragment.wallet.WalletTradeQueryFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.trade.R;

public class FundTradeQueryActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Intent extra key under which newIntent stores, and onCreate reads, the starting tab.
     */
    private static final String defaultTradeQuerry = "defaultTradeQuery";
    public static final int COMMON_FUND_TRADE_QUERY = 0;
    public static final int YOUYUBAO_TRADE_QUERY = 1;
    @InstanceState
    private int defaultTradeQuery;
    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.rb_fund_trade)
    RadioButton rbFundTrade;
    @BindView(R.id.rb_youyubao)
    RadioButton rbYouyubao;

    /**
     * Any int is accepted here, but a value other than the two constants leaves both radio buttons
     * unchecked, so initView loads no fragment.
     */
    public static Intent newIntent(Context context, int defaultTradeQuery) {
        return new Intent(context, FundTradeQueryActivity.class).putExtra(FundTradeQueryActivity.defaultTradeQuerry, defaultTradeQuery);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_query);
        // Binding must happen before initView, which uses the bound toolbar and radio buttons.
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing extra falls back to the common fund tab.
            defaultTradeQuery = intent.getIntExtra(FundTradeQueryActivity.defaultTradeQuerry, COMMON_FUND_TRADE_QUERY);
        }
        initView();
    }

    private void initView() {
        setSupportActionBar(mTitleBar);
        // Calls the base listener's onClick first, then logs the back-navigation event.
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(FundTradeQueryActivity.this, "trade_record_back");

            }
        });

        // Listeners are attached before the initial setChecked so that checking the default button
        // runs onCheckedChanged right away and loads its fragment.
        rbFundTrade.setOnCheckedChangeListener(this);
        rbYouyubao.setOnCheckedChangeListener(this);

        // An unknown value such as 2 matches neither branch and leaves the container empty.
        if (defaultTradeQuery == COMMON_FUND_TRADE_QUERY)
            rbFundTrade.setChecked(true);
        else if (defaultTradeQuery == YOUYUBAO_TRADE_QUERY)
            rbYouyubao.setChecked(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account_statement, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After opening the account statement screen, the item is still passed to super, and
        // super's result is returned.
        if (item.getItemId() == R.id.account_statement) {
            startActivity(AccountStatementActivity.newIntent(this));
            ApiFactory.getStatisticsApi().onEvent(FundTradeQueryActivity.this, "trade_record_account_statement");

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tab event below is logged on both check and uncheck, so one tab switch logs both
        // events. Only the newly checked button swaps fragments.
        switch (buttonView.getId()) {
            case R.id.rb_fund_trade:
                if (isChecked) {
                    // Fragments are looked up by tag so that one already added, including one the
                    // fragment manager restored after recreation, is shown rather than added a
                    // second time.
                    Fragment fundTradeFragment = getSupportFragmentManager().findFragmentByTag("fundTradeFragment");
                    Fragment youyubaoFragment = getSupportFragmentManager().findFragmentByTag("youyubaoFragment");
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                    if (fundTradeFragment != null) {
                        transaction.show(fundTradeFragment);
                    } else {
                        transaction.add(R.id.fl_fragment_container, TradeQueryFragment.newInstance(), "fundTradeFragment");
                    }
                    if (youyubaoFragment != null) {
                        transaction.hide(youyubaoFragment);
                    }
                    // commitAllowingStateLoss lets the commit go ahead even after state has been
                    // saved, at the cost that this change may be lost on restore.
                    transaction.commitAllowingStateLoss();

                }
                ApiFactory.getStatisticsApi().onEvent(this, "trade_record_tab_common");

                break;
            case R.id.rb_youyubao:
                if (isChecked) {
                    Fragment fundTradeFragment = getSupportFragmentManager().findFragmentByTag("fundTradeFragment");
                    Fragment youyubaoFragment = getSupportFragmentManager().findFragmentByTag("youyubaoFragment");
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // Mirror of the other case, with the roles of the two fragments swapped.
                    if (youyubaoFragment != null) {
                        transaction.show(youyubaoFragment);
                    } else {
                        transaction.add(R.id.fl_fragment_container, WalletTradeQueryFragment.newInstance(), "youyubaoFragment");
                    }
                    if (fundTradeFragment != null) {
                        transaction.hide(fundTradeFragment);
                    }

                    transaction.commitAllowingStateLoss();

                }
                ApiFactory.getStatisticsApi().onEvent(this, "trade_record_tab_youyubao");

                break;
        }
    }
}
