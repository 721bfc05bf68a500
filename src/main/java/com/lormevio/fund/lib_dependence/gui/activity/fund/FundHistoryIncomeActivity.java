/*
 * Shows a fund's income history: a toolbar with back navigation, a line of HTML text about the
 * compute time, and a FundHistoryIncomeFragment for the fund code taken from the Intent. The text
 * is first filled without a time, and the public setComputeWay rewrites it with a given time.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.FundHistoryIncomeFragment;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class FundHistoryIncomeActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.tv_compute_way)
    TextView tvComputeWay;


    @InstanceState
    private String fundCode;  //基金id

    public static Intent newIntent(Context context, String fundCode) {
        Intent intent = new Intent(context, FundHistoryIncomeActivity.class);
        intent.putExtra("fundCode", fundCode);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_history_income);
        ButterKnife.bind(this);
        // On a fresh start fundCode comes from the Intent; on recreation the field is left to the
        // @InstanceState mechanism.
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
        }
        titleBar.setAppTitle(getResources().getString(R.string.history_income));
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // Fills the line once without a time so it appears before setComputeWay is called.
        ViewUtil.setHtmlText(tvComputeWay, StringUtil.format(this, R.string.fund_income_compute_time, ""));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container,
                FundHistoryIncomeFragment.newInstance(fundCode)).commit();

    }

    public void setComputeWay(String time) {
        // Uses the same string resource as onCreate with the given time substituted, and renders
        // the result as HTML.
        ViewUtil.setHtmlText(tvComputeWay, StringUtil.format(this, R.string.fund_income_compute_time, time));
    }
}
