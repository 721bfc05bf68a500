/*
 * Hosts an unpaid-income fragment under a toolbar, passing it the unpaid income string taken from
 * the launch intent.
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
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.gui.fragment.wallet.UnpaidIncomeFragment;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

public class UnPaidIncomeActivity extends BaseActivity {

    /**
     * Read from the intent only on a fresh start; on recreation it is left as it is.
     */
    @InstanceState
    private String mUnpaidIncome;

    @BindView(R.id.title_bar)
    AppToolbar        mTitleBar;

    private static final String UNPAID_INCOME = "unpaid_income";

    public static Intent newIntent(Context context, String unpaidIncome){
        return new Intent(context, UnPaidIncomeActivity.class)
                .putExtra(UNPAID_INCOME, unpaidIncome);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unpaid_income);

        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.unpaid_income);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        parseIntent(savedInstanceState);

        // Replacing rather than adding the fragment means a recreate puts in a fresh fragment
        // built from the current mUnpaidIncome instead of stacking a second one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, UnpaidIncomeFragment.newInstance(mUnpaidIncome))
                .commit();
    }

    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null){
            mUnpaidIncome = getIntent().getStringExtra(UNPAID_INCOME);
        }
    }
}
