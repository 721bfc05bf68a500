/*
 * Hosts FundCompareResultFragment, handing it the fund codes given at launch.
 */
package com.lormevio.fund.trade.gui.activity.fund.compare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.gui.fragment.fund.FundCompareResultFragment;

import java.util.ArrayList;

public class FundCompareResultActivity extends BaseActivity {
	private static final String FUND_CODES = "fund_codes";

	@InstanceState
	private ArrayList<String> mFundCodes;

	public static Intent newIntent(Context context, ArrayList<String> fundCodes) {
		Intent intent = new Intent(context, FundCompareResultActivity.class);
		intent.putStringArrayListExtra(FUND_CODES, fundCodes);
		return intent;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_compare_result);
		// Codes are read from the intent only on first creation; on recreation mFundCodes comes
		// from the @InstanceState field, and the fragment is replaced again with a new instance.
		if (savedInstanceState == null) {
			mFundCodes = getIntent().getStringArrayListExtra(FUND_CODES);
		}
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_fragment_container, FundCompareResultFragment.newInstance(mFundCodes))
				.commit();
	}
}
