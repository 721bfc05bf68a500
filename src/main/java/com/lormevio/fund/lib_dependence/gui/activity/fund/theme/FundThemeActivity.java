/*
 * Builds a two-tab theme screen. After binding, initViews sets the toolbar and gives the indicator
 * a drawable underline. It then joins the indicator to the pager through IndicatorViewPager, using
 * a SearchPagerAdapter over the two fragments and the bound titles.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.adapter.SearchPagerAdapter;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.FundTotalThemeFragment;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.HotThemeFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.Arrays;
import java.util.List;

/**
 * Hosts two tabs on one pager: all themes (FundTotalThemeFragment) and hot themes
 * (HotThemeFragment), titled by R.array.ThemeTitleArr in that order.
 */
public class FundThemeActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppToolbar mAppToolbar;
    @BindView(R.id.fiv_topic_time)
    FixedIndicatorView mFivTopicTime;
    /**
     * Filled from resources at bind time, before initViews passes it to the adapter.
     */
    @BindArray(R.array.ThemeTitleArr)
    String[] mTopicTimeTitles;
    @BindView(R.id.vp_theme)
    SViewPager mVpTheme;

    public static Intent newIntent(Context context) {
        return new Intent(context, FundThemeActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_theme);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it uses the bound views and titles.
        initViews();
    }

    private void initViews() {
        mAppToolbar.setAppTitle(R.string.fund_theme_choose);
        mAppToolbar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

        mFivTopicTime.setScrollBar(new DrawableBar(this, R.drawable.btn_line_bar));
        // With two pages, a limit of one keeps the other page's fragment alive, so switching tabs
        // does not rebuild it.
        mVpTheme.setOffscreenPageLimit(1);

        List<Fragment> fragments = Arrays.<Fragment>asList(FundTotalThemeFragment.newInstance(), HotThemeFragment.newInstance());
        SearchPagerAdapter adapter = new SearchPagerAdapter(getSupportFragmentManager(), mTopicTimeTitles, fragments);

        final IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mFivTopicTime, mVpTheme);
        indicatorViewPager.setAdapter(adapter);
        // Passing false jumps to the first tab without a scroll animation.
        indicatorViewPager.setCurrentItem(0, false);
    }
}
