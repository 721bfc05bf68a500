/*
 * Shows a fund's big-events list and its notices list under a two-tab indicator, with one fragment
 * per tab in a shared container. newIntent packs the fund code and starting tab into extras. On
 * first launch onCreate reads them, selects the matching tab, shows its fragment and then sends
 * later tab taps to onTabSelect. onTabSelect adds a tab's fragment the first time; after that it
 * only shows or hides fragments found by tag, so each tab keeps one instance and its state.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.adapter.TabAdapter;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.FundBigEventsFragment;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.FundNoticeFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.DrawableBar;

public class FundNoticeActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.m_indicator_view)
    FixedIndicatorView mIndicatorView;

    public static final String TAG_NOTICE = "notice";
    public static final String TAG_BIG_EVENTS = "big_events";
    public static final String TAB_BIG_EVENTS = "tab_big_events";
    public static final String TAB_NOTICES = "tab_notices";

    @InstanceState
    private String fundCode;
    @InstanceState
    private String defaultTab;

    /**
     * A null tab becomes TAB_BIG_EVENTS, so the started activity always receives a tab extra.
     */
    public static Intent newIntent(Context context, String fundCode, String tab) {
        if (tab == null) {
            tab = TAB_BIG_EVENTS;
        }
        final Intent intent = new Intent(context, FundNoticeActivity.class);
        intent.putExtra("fundCode", fundCode);
        intent.putExtra("defaultTab", tab);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_notice);
        ButterKnife.bind(this);

        // Extras are read only on a fresh start; on recreation they are skipped, and the
        // @InstanceState fields keep whatever values they hold after super.onCreate.
        if (savedInstanceState == null){
            fundCode = getIntent().getStringExtra("fundCode");
            defaultTab = getIntent().getStringExtra("defaultTab");
        }

        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

        // The order of this array fixes the positions onTabSelect uses: 0 is big events and 1 is
        // notices.
        TabAdapter tabAdapter = new TabAdapter(new int[]{R.string.big_events, R.string.notice});
        tabAdapter.setItemEms(3);
        mIndicatorView.setAdapter(tabAdapter);
        mIndicatorView.setScrollBar(new DrawableBar(this, R.drawable.btn_line_bar));
        // Any defaultTab other than TAB_NOTICES, null included, leaves position 0 selected.
        int currentItem = 0;
        if (TAB_BIG_EVENTS.equals(defaultTab)) {
            currentItem = 0;
        } else if (TAB_NOTICES.equals(defaultTab)) {
            currentItem = 1;
        }
        mIndicatorView.setCurrentItem(currentItem, false);
        // Called directly because the item listener is registered only afterwards, so
        // setCurrentItem above does not reach onTabSelect.
        onTabSelect(currentItem);

        mIndicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                onTabSelect(select);
            }
        });
    }

    /**
     * Positions other than 0 and 1 do nothing. Fragments are looked up by tag instead of held in
     * fields, so after recreation the fragment manager's restored instances are reused and no
     * second copy is added. Example: the first tap on notices adds FundNoticeFragment and hides
     * big events, and a tap back shows the existing big-events fragment and hides notices.
     */
    private void onTabSelect(int position) {
        if (position == 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment f1 = getSupportFragmentManager().findFragmentByTag(TAG_BIG_EVENTS);
            if (f1 == null) {
                f1 = FundBigEventsFragment.newInstance(fundCode);
                transaction.add(R.id.fl_fragment_container, f1, TAG_BIG_EVENTS);
            } else {
                transaction.show(f1);
            }
            Fragment f2 = getSupportFragmentManager().findFragmentByTag(TAG_NOTICE);
            if (f2 != null){
                transaction.hide(f2);
            }
            transaction.commit();
        }else if (position == 1) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment f2 = getSupportFragmentManager().findFragmentByTag(TAG_NOTICE);
            if (f2 == null) {
                f2 = FundNoticeFragment.newInstance(fundCode);
                transaction.add(R.id.fl_fragment_container, f2, TAG_NOTICE);
            } else {
                transaction.show(f2);
            }
            Fragment f1 = getSupportFragmentManager().findFragmentByTag(TAG_BIG_EVENTS);
            if (f1 != null){
                transaction.hide(f1);
            }
            transaction.commit();
        }
    }
}
