/*
 * Hosts a single FundDetailFragment for one fund. newIntent records a statistics event with the
 * caller's class name and the fund code, then packs the code and two boolean flags into the
 * Intent. onCreate reads them back on a fresh start and passes all three to the fragment placed in
 * the container.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.FundDetailFragment;

import java.util.HashMap;

/**
 * 基金详情页
 */

public class FundDetailActivity extends BaseActivity{

    @InstanceState
    private String fundCode;  //基金id
    @InstanceState
    private boolean toFundArchives; //是否跳转基金档案
    @InstanceState
    private boolean toEstimateNetWorth; //是否跳转估算净值

    public static Intent newIntent(Context context, String fundCode, boolean toFundArchives, boolean toEstimateNetWorth) {
        // The statistics event fires whenever an Intent is built, whether or not the caller then
        // starts it.
        HashMap<String, String> params = new HashMap<>();
        params.put("entrance", context.getClass().getName());
        params.put("fundCode", fundCode);
        ApiFactory.getStatisticsApi().onEvent(context, "fund_detail_total", params);
        Intent intent = new Intent(context, FundDetailActivity.class);
        intent.putExtra("fundCode", fundCode);
        intent.putExtra("toFundArchives", toFundArchives);
        intent.putExtra("toEstimateNetWorth", toEstimateNetWorth);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_detail);
        initParams(savedInstanceState);
        initViews();
    }

    private void initParams(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
            // Flags missing from the Intent default to false.
            toFundArchives = getIntent().getBooleanExtra("toFundArchives", false);
            toEstimateNetWorth = getIntent().getBooleanExtra("toEstimateNetWorth", false);
        }
    }

    private void initViews(){
        FundDetailFragment fundDetailFragment = FundDetailFragment.newInstance(fundCode,toFundArchives,toEstimateNetWorth);
        // replace runs on every onCreate, including recreation, so any fragment already in the
        // container is swapped for a new one built from the current fields.
        getSupportFragmentManager().beginTransaction().replace(R.id.m_fragment_container,fundDetailFragment).commit();
    }


}
