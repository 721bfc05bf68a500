/*
 * Shows the detail of one fund investment plan by placing a FundPlanDetailFragment for that plan
 * number into fl_container. Callers should start it with the intent from newIntent. The plan
 * number is read from that intent only on a fresh start.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.FundPlanDetailFragment;

/**
 * 定投详情页
 */

public class FundPlanDetailActivity extends BaseActivity {

    /**
     * This one key is used by both newIntent and parseIntent, so the two must stay in step.
     */
    private static final String KEY_FUND_PLAN_NO = "fund_plan_no";

    @InstanceState
    private String mFundPlanNo;

    public static Intent newIntent(Context context, String fundPlanNo) {
        return new Intent(context, FundPlanDetailActivity.class).putExtra(KEY_FUND_PLAN_NO, fundPlanNo);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_detail);
        parseIntent(savedInstanceState);
        // This runs on every onCreate, including recreation, so a new fragment always replaces
        // whatever the container held.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, FundPlanDetailFragment.newInstance(mFundPlanNo)).commit();
    }

    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null)
            mFundPlanNo = getIntent().getStringExtra(KEY_FUND_PLAN_NO);
    }


}
