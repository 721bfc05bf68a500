/*
 * Shows SearchCompareFundsFragment for a list of funds passed in through the Intent. newIntent
 * stores the list as a parcelable extra under COMPARE_DATA. onCreate reads it back on a fresh
 * start and passes it to the fragment.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.fund.CompareFundBean;
import com.lormevio.fund.lib_dependence.gui.fragment.search.SearchCompareFundsFragment;

import java.util.ArrayList;

public class SearchCompareFundActivity extends BaseActivity {
	private static final String COMPARE_DATA = "compare_data";
	@InstanceState
	private ArrayList<CompareFundBean> mFundBeans;

	public static Intent newIntent(Context context, ArrayList<CompareFundBean> data) {
		return new Intent(context, SearchCompareFundActivity.class).putParcelableArrayListExtra(COMPARE_DATA, data);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_compare_funds);
		// On recreation the Intent is not read again, so the list must come from the
		// @InstanceState field.
		if (savedInstanceState == null) {
			mFundBeans = getIntent().getParcelableArrayListExtra(COMPARE_DATA);
		}
		// replace runs on every onCreate, including recreation, so any fragment already in the
		// container is swapped for a new one built from mFundBeans.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container,
				SearchCompareFundsFragment.newInstance(mFundBeans)).commit();
	}
}
