/*
 * Shows a fund's history of net values. It sets the toolbar title and back navigation, then places
 * a FundHistoryNetWorthFragment built from the fund code. The code arrives as the fundCode extra
 * set by newIntent and is read from the Intent only on a fresh start.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.FundHistoryNetWorthFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class FundHistoryNetWorthActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    AppToolbar titleBar;

    @InstanceState
    private String fundCode;  //基金id

    public static Intent newIntent(Context context, String fundCode) {
        Intent intent = new Intent(context, FundHistoryNetWorthActivity.class);
        intent.putExtra("fundCode", fundCode);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_history_net_worth);
        ButterKnife.bind(this);
        // On recreation fundCode is not read from the Intent again; it relies on the
        // @InstanceState field.
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
        }
        titleBar.setAppTitle(getResources().getString(R.string.history_net_value));
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // replace runs on every onCreate, so after recreation the container gets a new fragment
        // made from the current fundCode.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container,
                FundHistoryNetWorthFragment.newInstance(fundCode)).commit();
    }
}
