/*
 * Hosts FundTradeDetailFragment directly in the window content, with no layout of its own, and
 * passes it the trade number that newIntent put into the launching intent.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.FundTradeDetailFragment;

/**
 * 交易详情页，标题栏和撤单菜单由FundTradeDetailFragment提供
 */
public class FundTradeDetailActivity extends BaseActivity {

    private static final String KEY_TRADE_NO = "trade_no";

    public static Intent newIntent(Context context, String tradeNo) {
        return new Intent(context, FundTradeDetailActivity.class).putExtra(KEY_TRADE_NO, tradeNo);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on first creation, because after recreation the fragment manager restores the
        // earlier fragment. Adding it again would stack two copies in the content view.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, FundTradeDetailFragment.newInstance(getIntent().getStringExtra(KEY_TRADE_NO)))
                    .commit();
        }
    }
}
