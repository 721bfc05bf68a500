/*
 * Lets the user pick the fund that a holding will be converted into, and hands the choice back to
 * the screen that started it. The source fund code arrives as an extra and is passed to
 * ChooseConvertFundFragment, which lists the candidates. When the fragment reports a selection,
 * the activity sets RESULT_OK with the chosen ConvertFundItem under RESULT_KEY and finishes. The
 * caller reads that item back with getSelectFund.
 */
package com.lormevio.fund.trade.gui.activity.fund.convert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.fund.ConvertFundItem;
import com.lormevio.fund.trade.gui.fragment.fund.ChooseConvertFundFragment;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

public class ChooseConvertFundActivity extends BaseActivity {

    /**
     * Extra key shared by the result written in onFundSelect and the read in getSelectFund, so the
     * two must stay in step.
     */
    private static final String RESULT_KEY = "selectFund";

    @BindView(R.id.title_bar)
    AppToolbar mAppToolbar;

    @InstanceState
    private String fundCode;

    /**
     * Builds the launch intent; the code is stored under "fundCode", the same key onCreate reads.
     */
    public static Intent newIntent(Context context, String fundCode) {
        Intent intent = new Intent(context, ChooseConvertFundActivity.class);
        intent.putExtra("fundCode", fundCode);
        return intent;
    }

    /**
     * Returns null when the result intent carries no item under RESULT_KEY, and callers must allow
     * for that.
     */
    public static ConvertFundItem getSelectFund(Intent intent) {
        return intent.getParcelableExtra(RESULT_KEY);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_transfer_fund);
        ButterKnife.bind(this);
        // Extras are read only on first creation; on recreation fundCode is left to the
        // @InstanceState handling.
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
        }
        initView();
    }

    private void initView() {
        mAppToolbar.setAppTitle(R.string.choose_convert_fund);
        // Closes the screen through the base listener, then logs the back event.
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
            public void onFundSelect(ConvertFundItem item) {
                // Reuses the launch intent as the result, so it also still carries "fundCode" next
                // to the selected item.
                setResult(RESULT_OK, getIntent().putExtra(RESULT_KEY, item));
                finish();
                ApiFactory.getStatisticsApi().onEvent(ChooseConvertFundActivity.this, "fund_convert_choose_convert_fund_convert");
            }
        });
        // The fragment is replaced on every onCreate, so the listener set just above is attached
        // to the fragment that is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, fragment).commit();
    }
}
