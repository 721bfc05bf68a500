/*
 * Shows a fund-comparison search screen that takes a list of compare beans from its launching
 * intent and passes it to a single SearchCompareFundsFragment placed in the layout's container.
 */
package com.lormevio.fund.trade.gui.activity.fund.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.fund.CompareFundBean;
import com.lormevio.fund.trade.gui.fragment.search.SearchCompareFundsFragment;

import java.util.ArrayList;

public class SearchCompareFundActivity extends BaseActivity {

    /**
     * Intent extra key shared by newIntent and onCreate for the parcelable bean list.
     */
    private static final String COMPARE_DATA = "compare_data";
    @InstanceState
    private ArrayList<CompareFundBean> mFundBeans;

    public static Intent newIntent(Context context, ArrayList<CompareFundBean> list) {
        return new Intent(context, SearchCompareFundActivity.class).
                putParcelableArrayListExtra(COMPARE_DATA, list);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_compare_funds);
        // The intent is read only on a fresh start. On recreation the list is whatever the
        // @InstanceState field holds after super.onCreate.
        if(savedInstanceState == null){
            mFundBeans = getIntent().getParcelableArrayListExtra(COMPARE_DATA);
        }
        FragmentManager fm = getSupportFragmentManager();
        // Replaces the container's content with a fresh fragment built from mFundBeans, including
        // after recreation.
        fm.beginTransaction()
                .replace(R.id.fl_fragment_container, SearchCompareFundsFragment.newInstance(mFundBeans))
                .commit();

    }

}
