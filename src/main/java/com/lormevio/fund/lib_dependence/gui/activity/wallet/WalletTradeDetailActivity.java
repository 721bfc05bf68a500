/*
 * newIntent packs the trade's serial number and business code as string extras. onCreate sets up
 * the title bar's text and back action, then builds the detail fragment from those same extras.
 * The extra keys written in newIntent and read in onCreate must stay identical, or the fragment
 * receives nulls.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.wallet.WalletTradeDetailFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * Hosts WalletTradeDetailFragment for one wallet trade (serial number and business code).
 */
public class WalletTradeDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    /**
     * Either argument may be null. getStringExtra then returns null, and the fragment receives it
     * unchanged.
     */
    public static Intent newIntent(Context context, String appsheetserialno, String businessCode) {
        return new Intent(context, WalletTradeDetailActivity.class)
                .putExtra("appsheetserialno", appsheetserialno)
                .putExtra("businessCode", businessCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_trade_detail);
        // Binding has to follow setContentView, because it looks up title_bar in the layout that
        // call inflated.
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.trade_detail);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment itself, and replacing it again would throw away its
        // restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_fragment_container, WalletTradeDetailFragment.newInstance(
                            getIntent().getStringExtra("appsheetserialno"), getIntent().getStringExtra("businessCode")))
                    .commit();
        }
    }
}
