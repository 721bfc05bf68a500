/*
 * Shows the income detail screen. onCreate sets the layout and binds the toolbar. initViews then
 * titles the toolbar, makes its navigation button finish the activity and puts a
 * WalletIncomeDetailFragment into the fragment container. Callers start it with the intent from
 * newIntent, which carries no extras.
 */
package com.lormevio.fund.trade.gui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.gui.fragment.wallet.WalletIncomeDetailFragment;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

/**
 * 收益明细页面
 */
public class WalletIncomeDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    public static Intent newIntent(Context context) {
        return new Intent(context, WalletIncomeDetailActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_income_detail);
        // Binding must follow setContentView so mTitleBar can be found, and must precede
        // initViews, which uses it.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        mTitleBar.setAppTitle(R.string.income_detail);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // savedInstanceState is not checked, so every onCreate, including after recreation,
        // commits a fresh fragment in place of whatever the container holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container,
                WalletIncomeDetailFragment.newInstance()).commit();
    }
}
