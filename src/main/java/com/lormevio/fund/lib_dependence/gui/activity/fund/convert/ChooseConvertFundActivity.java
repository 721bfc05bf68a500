/*
 * Lets the user pick the fund to convert into. The screen is started with the source fund code,
 * shows ChooseConvertFundFragment for that code and returns the picked ConvertFundItem to the
 * caller. The caller builds the launch intent with newIntent and, on RESULT_OK, reads the pick
 * with getSelectFund; both sides use RESULT_KEY, so they must stay in step. Choosing a fund sets
 * the result, closes the screen and logs a statistics event, while the toolbar back arrow leaves
 * without setting a result and logs its own event.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.convert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.fund.ConvertFundItem;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.ChooseConvertFundFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class ChooseConvertFundActivity extends BaseActivity {

    /**
     * Extra name shared by the result written in onFundSelect and the read in getSelectFund.
     */
    private static final String RESULT_KEY = "selectFund";

    public static Intent newIntent(Context from, String selectFund) {
        Intent intent = new Intent(from, ChooseConvertFundActivity.class);
        // The key must match the one read back in onCreate.
        intent.putExtra("fundCode", selectFund);
        return intent;
    }

    /**
     * Returns null when the result data carries no parcelable under RESULT_KEY.
     */
    public static ConvertFundItem getSelectFund(Intent intent) {
        return intent.getParcelableExtra(RESULT_KEY);
    }

    @BindView(R.id.title_bar)
    AppToolbar mAppToolbar;

    @InstanceState
    private String fundCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_transfer_fund);
        ButterKnife.bind(this);
        // The extra is read only on first launch; on recreation the @InstanceState field is used
        // instead.
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
        }
        initView();
    }

    private void initView() {
        mAppToolbar.setAppTitle(R.string.choose_convert_fund);
        mAppToolbar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(v.getContext(), "fund_convert_choose_convert_fund_back");
            }
        });

        ChooseConvertFundFragment fragment = ChooseConvertFundFragment.newInstance(fundCode);
        fragment.setOnFundSelectListener(new ChooseConvertFundFragment.OnFundSelectListener() {
            @Override
            public void onFundSelect(ConvertFundItem selectFund) {
                // The launch intent is reused as the result data, so the caller also gets back the
                // fundCode extra beside the selected fund.
                setResult(Activity.RESULT_OK, getIntent().putExtra(RESULT_KEY, selectFund));
                finish();
                ApiFactory.getStatisticsApi().onEvent(ChooseConvertFundActivity.this, "fund_convert_choose_convert_fund_convert");
            }
        });
        // replace puts the newly built fragment into the container on every onCreate, so the
        // listener set above is attached to the fragment that is shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, fragment)
                .commit();
    }
}
