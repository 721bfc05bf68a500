/*
 * Shows a fund's big events and notices under two tabs. The launch intent carries the fund code
 * and the tab to open first. onCreate maps that tab key to index 0 or 1, selects it on the
 * indicator and calls onTabSelect itself; the indicator's listener then calls onTabSelect on every
 * later tab change. onTabSelect adds each tab's fragment once under a fixed tag, and afterwards
 * only shows it and hides the other, so both fragments keep their state while the user switches.
 */
package com.lormevio.fund.trade.gui.activity.fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.gui.adapter.TabAdapter;
import com.lormevio.fund.trade.gui.fragment.fund.FundBigEventsFragment;
import com.lormevio.fund.trade.gui.fragment.fund.FundNoticeFragment;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.DrawableBar;

/**
 * @describe 大事件 / notice
 */

public class FundNoticeActivity extends BaseActivity {

    /**
     * Tab keys passed to newIntent to choose the first tab; onCreate compares the stored value
     * against them.
     */
    public static final String TAB_BIG_EVENTS = "tab_big_events";
    public static final String TAB_NOTICES = "tab_notices";

    /**
     * Fragment manager tags; onTabSelect looks fragments up by them so that it never adds a second
     * copy.
     */
    public static final String TAG_BIG_EVENTS = "big_events";
    public static final String TAG_NOTICE = "notice";


    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.m_indicator_view)
    FixedIndicatorView mIndicatorView;

    @InstanceState
    private String fundCode;
    @InstanceState
    private String defaultTab;

    /**
     * A null tab falls back to TAB_BIG_EVENTS, and any other unknown string also ends up at index
     * 0 in onCreate.
     */
    public static Intent newIntent(Context context, String fundCode, String tab) {
        if (tab == null) {
            tab = TAB_BIG_EVENTS;
        }
        Intent intent = new Intent(context, FundNoticeActivity.class);
        intent.putExtra("fundCode", fundCode);
        intent.putExtra("defaultTab", tab);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_notice);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
            defaultTab = getIntent().getStringExtra("defaultTab");
        }
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        TabAdapter tabAdapter = new TabAdapter(R.string.big_events, R.string.notice);
        tabAdapter.setItemEms(3);
        mIndicatorView.setAdapter(tabAdapter);
        mIndicatorView.setScrollBar(new DrawableBar(this, R.drawable.btn_line_bar));
        // Index 0 is big events and 1 is notices, the same order as the titles given to
        // TabAdapter; "tab_notices" gives 1, while null or any other string gives 0.
        int currentItem = TAB_BIG_EVENTS.equals(defaultTab) ? 0 : TAB_NOTICES.equals(defaultTab) ? 1 : 0;
        mIndicatorView.setCurrentItem(currentItem, false);
        // The item is set before the listener is registered, so that change fires no callback;
        // without this call the first fragment would never be added.
        onTabSelect(currentItem);
        mIndicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                onTabSelect(select);
            }
        });
    }

    /**
     * Any index other than 0 or 1 changes nothing. Each branch builds one transaction that adds or
     * shows the chosen fragment, hides the other one if it exists, and commits.
     */
    private void onTabSelect(int index) {
        if (index == 0) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment bigEvents = getSupportFragmentManager().findFragmentByTag(TAG_BIG_EVENTS);
            // The first visit creates the fragment with the stored fund code; later visits reuse
            // that same instance through show().
            if (bigEvents == null) {
                ft.add(R.id.fl_fragment_container, FundBigEventsFragment.newInstance(fundCode), TAG_BIG_EVENTS);
            } else {
                ft.show(bigEvents);
            }
            Fragment fundNotice = getSupportFragmentManager().findFragmentByTag(TAG_NOTICE);
            if (fundNotice != null) {
                ft.hide(fundNotice);
            }
            ft.commit();
        } else if (index == 1) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment fundNotice = getSupportFragmentManager().findFragmentByTag(TAG_NOTICE);
            if (fundNotice == null) {
                ft.add(R.id.fl_fragment_container, FundNoticeFragment.newInstance(fundCode), TAG_NOTICE);
            } else {
                ft.show(fundNotice);
            }
            Fragment bigEvents = getSupportFragmentManager().findFragmentByTag(TAG_BIG_EVENTS);
            if (bigEvents != null) {
                ft.hide(bigEvents);
            }
            ft.commit();
        }
    }
}
