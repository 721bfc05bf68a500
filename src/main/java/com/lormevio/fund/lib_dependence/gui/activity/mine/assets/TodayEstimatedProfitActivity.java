/*
 * Shows today's estimated profit and loss by placing TodayEstimateProfitFragment straight into the
 * window content, with no layout of its own.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.assets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.mine.TodayEstimateProfitFragment;

/**
 * 今日估算盈亏，标题栏由 TodayEstimateProfitFragment 自带
 */
public class TodayEstimatedProfitActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, TodayEstimatedProfitActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After recreation the fragment manager has already restored
        // the fragment, and replace would swap it for a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, TodayEstimateProfitFragment.newInstance())
                    .commit();
        }
    }
}
