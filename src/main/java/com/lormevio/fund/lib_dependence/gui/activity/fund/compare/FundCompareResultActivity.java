/*
 * Hosts FundCompareResultFragment for the list of fund codes handed over through newIntent. On
 * first creation the codes come from the intent extra. On recreation the intent is not read again,
 * and the field is left to its @InstanceState handling. Each onCreate then replaces the
 * container's content with a new fragment built from those codes.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.compare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.FundCompareResultFragment;

import java.util.ArrayList;

/**
 * 基金比较结果
 */
public class FundCompareResultActivity extends BaseActivity {

    private static final String FUND_CODES = "fund_codes";

    @InstanceState private ArrayList<String> mFundCodes;

    public static Intent newIntent(Context context, ArrayList<String> fundCodes) {
        Intent intent = new Intent(context, FundCompareResultActivity.class);
        intent.putStringArrayListExtra(FUND_CODES, fundCodes);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_compare_result);

        if (savedInstanceState == null) {
            mFundCodes = getIntent().getStringArrayListExtra(FUND_CODES);
        }

        // replace rather than add, so a recreated activity does not stack a second fragment on top
        // of one the fragment manager restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, FundCompareResultFragment.newInstance(mFundCodes))
                .commit();
    }
}
