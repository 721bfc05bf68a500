/*
 * Hosts the historical net value screen for one fund. The fund code arrives as an intent extra, is
 * held in an @InstanceState field across recreation, and is passed to a single
 * FundHistoryNetWorthFragment that fills the container.
 */
package com.lormevio.fund.trade.gui.activity.fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.gui.fragment.fund.FundHistoryNetWorthFragment;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

/**
 * @describe 基金历史净值
 */

public class FundHistoryNetWorthActivity extends BaseActivity {

    @InstanceState
    private String fundCode;

    @BindView(R.id.title_bar)
    AppToolbar titleBar;

    /**
     * Builds the launch intent; the "fundCode" key must match the one read back in onCreate.
     */
    public static Intent newIntent(Context context, String fundCode) {
        Intent intent = new Intent(context, FundHistoryNetWorthActivity.class);
        intent.putExtra("fundCode", fundCode);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_history_net_worth);
        ButterKnife.bind(this);
        // Only a fresh start reads the intent; on recreation the @InstanceState field is left to
        // carry the code.
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
        }
        titleBar.setAppTitle(getResources().getString(R.string.history_net_value));
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // replace() runs on every onCreate, recreation included, so a new fragment swaps out
        // whatever the container already holds.
        FundHistoryNetWorthFragment fragment = FundHistoryNetWorthFragment.newInstance(fundCode);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, fragment).commit();
    }

}
