/*
 * Hosts one fragment that shows a single fund investment plan, identified by a plan number taken
 * from the launching intent. newIntent stores the number under KEY_FUND_PLAN_NO, parseIntent reads
 * it back on first creation, and onCreate passes it into a FundPlanDetailFragment placed in
 * fl_container.
 */
package com.lormevio.fund.trade.gui.activity.fund.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.gui.fragment.fund.FundPlanDetailFragment;

/**
 * 定投详情
 */

public class FundPlanDetailActivity extends BaseActivity {

    public static Intent newIntent(Context context, String fundPlanNo) {
        return new Intent(context, FundPlanDetailActivity.class)
                .putExtra(KEY_FUND_PLAN_NO, fundPlanNo);
    }

    private static final String KEY_FUND_PLAN_NO = "fund_plan_no";

    @InstanceState
    private String mFundPlanNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_detail);
        parseIntent(savedInstanceState);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, FundPlanDetailFragment.newInstance(mFundPlanNo))
                .commit();
    }

    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mFundPlanNo = getIntent().getStringExtra(KEY_FUND_PLAN_NO);
        }
    }
}
