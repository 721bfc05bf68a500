/*
 * Shows the trade records of one fund: a titled toolbar above a container holding
 * TradeQuerySingleFundFragment, which receives the fund code from the launching intent. The
 * toolbar's back button finishes the activity.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.TradeQuerySingleFundFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * 单只基金的交易记录
 */
public class TradeQuerySingleFundActivity extends BaseActivity {

    private static final String KEY_FUND_CODE = "fund_code";

    @BindView(R.id.title_bar)
    AppToolbar titleBar;

    public static Intent newIntent(Context context, String fundCode) {
        return new Intent(context, TradeQuerySingleFundActivity.class).putExtra(KEY_FUND_CODE, fundCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide both title_bar and fl_fragment_container. ButterKnife.bind comes
        // after setContentView so the toolbar can be found.
        setContentView(R.layout.activity_title_fragment_container);
        ButterKnife.bind(this);
        titleBar.setAppTitle(R.string.fund_trade_record);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // Added only on first creation, since the fragment manager restores the fragment after
        // recreation and a second add would overlap it. A missing fund code reaches the fragment
        // as null.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, TradeQuerySingleFundFragment.newInstance(getIntent().getStringExtra(KEY_FUND_CODE)))
                    .commit();
        }
    }
}
