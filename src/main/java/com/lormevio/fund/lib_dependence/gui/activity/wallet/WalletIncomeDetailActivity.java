/*
 * Hosts WalletIncomeDetailFragment below a titled toolbar whose navigation button finishes the
 * activity; the screen takes no extras.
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
import com.lormevio.fund.lib_dependence.gui.fragment.wallet.WalletIncomeDetailFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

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
        // Must come after setContentView so that title_bar can be found.
        ButterKnife.bind(this);

        mTitleBar.setAppTitle(R.string.income_detail);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

        // replace runs on every onCreate, recreation included, so a new fragment instance takes
        // the place of whatever the fragment manager restored into fl_fragment_container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_fragment_container, WalletIncomeDetailFragment.newInstance())
                .commit();
    }
}
