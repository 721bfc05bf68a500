/*
 * Opens a theme's detail by putting one FundThemeDetailFragment into the container. The fragment
 * gets the theme id and profit stage taken from the launching intent, and the activity holds no
 * other state.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.FundThemeDetailFragment;

/**
 * 基金主题详情
 */
public class FundThemeDetailActivity extends BaseActivity {

    /**
     * Intent extra keys: newIntent writes them and onCreate reads them back, so both sides must
     * use these constants.
     */
    private static final String THEME_ID = "themeId";
    private static final String PROFIT_STAGE = "profit_stage";

    public static Intent newIntent(Context context, String themeId) {
        // Delegates with a null stage.
        return newIntent(context, themeId, null);
    }

    /**
     * profitStage is "1D", "1W", "1M" or "3M"; null opens the daily period.
     */
    public static Intent newIntent(Context context, String themeId, String profitStage) {
        Intent intent = new Intent(context, FundThemeDetailActivity.class);
        intent.putExtra(THEME_ID, themeId);
        intent.putExtra(PROFIT_STAGE, profitStage);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_theme_detail);
        // On recreation the fragment manager brings the fragment back with its own state.
        if (savedInstanceState == null) {
            // replace swaps out whatever the container holds. A missing extra reaches newInstance
            // as null.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_fragment_container, FundThemeDetailFragment.newInstance(
                            getIntent().getStringExtra(THEME_ID), getIntent().getStringExtra(PROFIT_STAGE)))
                    .commit();
        }
    }
}
