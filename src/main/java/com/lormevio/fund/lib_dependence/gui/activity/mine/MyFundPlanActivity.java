/*
 * Hosts MyFundPlanFragment below a title bar and a create-plan button, and logs a statistics event
 * for both the back arrow and the button. onCreate binds the views and installs the back listener.
 * It then replaces whatever is in fl_fragment_container with a new fragment. The button opens
 * QuickBuyActivity.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.QuickBuyActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.mine.MyFundPlanFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class MyFundPlanActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppToolbar titleBar;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyFundPlanActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fund_plan);
        ButterKnife.bind(this);
        titleBar.setAppTitle(R.string.my_fund_plan);
        // The subclass keeps the base listener's behaviour by calling super first, then records
        // my_fund_plan_back with the statistics API, using the clicked view's context.
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(v.getContext(), "my_fund_plan_back");
            }
        });
        // replace removes any fragment already in the container, so after recreation a fresh
        // MyFundPlanFragment takes the place of the restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, MyFundPlanFragment.newInstance()).commit();
    }

    @OnClick(R.id.bt_create_new_plan)
    public void onViewClicked() {
        ApiFactory.getStatisticsApi().onEvent(this,"my_fund_plan_add_new");
        startActivity(QuickBuyActivity.newIntent(this,1,"regular_invest_plan"));
    }
}
