/*
 * Shows unpaid income by hosting an UnpaidIncomeFragment. A caller launches it with the Intent
 * from newIntent, which carries a string under UNPAID_INCOME. onCreate binds the toolbar, reads
 * that string through parseIntent, and hands it to the fragment it places in the container.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.fragment.wallet.UnpaidIncomeFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * Class function : 待支付收益
 */
public class UnPaidIncomeActivity extends BaseActivity {

    /**
     * Extra key written by newIntent and read by parseIntent; both must use the same key.
     */
    private static final String UNPAID_INCOME = "unpaid_income";

    @BindView(R2.id.title_bar)
    AppToolbar mTitleBar;
    @InstanceState
    private String mUnpaidIncome;

    public static Intent newIntent(Context context, String incomeUnPaid){
        return new Intent(context, UnPaidIncomeActivity.class).putExtra(UNPAID_INCOME, incomeUnPaid);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unpaid_income);
        ButterKnife.bind(this);
        // ButterKnife.bind must run first, or mTitleBar is still null here.
        mTitleBar.setAppTitle(R.string.unpaid_income);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        parseIntent(savedInstanceState);
        // parseIntent must run before this, because the fragment is built from mUnpaidIncome.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, UnpaidIncomeFragment.newInstance(mUnpaidIncome))
                .commit();
    }

    private void parseIntent(Bundle savedInstanceState){
        // The extra is read only on first creation; when a saved Bundle exists, mUnpaidIncome is
        // left untouched here.
        if(savedInstanceState == null){
            mUnpaidIncome = getIntent().getStringExtra(UNPAID_INCOME);
        }
    }
}
