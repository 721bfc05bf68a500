/*
 * Hosts the screen for choosing the default recharge fund, which is opened from the
 * recharge-amount menu. onCreate inflates the layout, binds the toolbar and wires its navigation
 * click. It then places a new settings fragment into the container, and that fragment carries the
 * actual content. Toolbar back clicks send a statistics event.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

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
import com.lormevio.fund.lib_dependence.gui.fragment.wallet.DefaultRechargeFundSettingsFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class DefaultRechargeFundSettingsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    AppToolbar titleBar;

    public static Intent newIntent(Context context) {
        return new Intent(context, DefaultRechargeFundSettingsActivity.class);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_default_recharge_fund);
        ButterKnife.bind(this);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                // The base listener's behaviour runs first; the statistics event is sent after it.
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(v.getContext(), "yyb_choose_default_recharge_fund_back");
            }
        });
        // This runs on every onCreate, including recreation, so the container always ends up
        // holding a freshly created fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, DefaultRechargeFundSettingsFragment.newInstance()).commit();
    }



}
