/*
 * Hosts a three-tab information screen: a fixed indicator strip above a ViewPager whose pages are
 * a hot-topics list, a finance-school list and a fund-events list. onCreate inflates the layout,
 * binds the views, sets the toolbar title and back action, and then calls setupViewPager.
 * setupViewPager pairs the indicator with the pager through an adapter fed by the bound title
 * array and the fragment list. Each tab change then reports a statistics event keyed by the new
 * position.
 */
package com.lormevio.fund.trade.gui.activity.fund.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.gui.adapter.InformationIndicatorAdapter;
import com.lormevio.fund.trade.gui.fragment.information.FinanceSchoolFragment;
import com.lormevio.fund.trade.gui.fragment.information.FundBigEventFragment;
import com.lormevio.fund.trade.gui.fragment.information.HotInformationFragment;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;

import java.util.ArrayList;
import java.util.List;

public class FundInformationActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.fiv_information)
    FixedIndicatorView mFivInformation;
    @BindView(R.id.vp_information)
    ViewPager mVpInformation;
    /**
     * Titles are matched to fragments by position, so this array's order must follow the order in
     * which setupViewPager adds the fragments.
     */
    @BindArray(R.array.InformationTitleArr)
    String[] mInformationTitles;
    public static Intent newIntent(Context context){
        return new Intent(context,FundInformationActivity.class);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.information);
        mTitleBar.setNavigationOnClickListener(
                new ViewUtil.FinishActivityClickListener(this));
        setupViewPager();
    }

    private void setupViewPager() {
        // The order of these adds fixes the tab positions: 0 is hot topics, 1 is finance school
        // and 2 is big events. The page-change listener below relies on the same numbering.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HotInformationFragment.newInstance());
        fragmentList.add(FinanceSchoolFragment.newInstance());
        fragmentList.add(FundBigEventFragment.newInstance());
        //设置滚动条
        mFivInformation.setScrollBar(new DrawableBar(this,R.drawable.btn_line_bar));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mFivInformation,mVpInformation);
        indicatorViewPager.setAdapter(new InformationIndicatorAdapter(getSupportFragmentManager(),
                mInformationTitles,
                fragmentList));
        // With a limit equal to the page count (3 here), every fragment stays alive when the user
        // switches tabs instead of being torn down and rebuilt.
        mVpInformation.setOffscreenPageLimit(fragmentList.size());
        // Aligns the pager with the indicator's current selection, with no scroll animation.
        indicatorViewPager.setCurrentItem(mFivInformation.getCurrentItem(),false);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Positions outside 0 to 2 send no event, so a fourth fragment would need its own
                // branch here.
                if (currentItem==0){
                    ApiFactory.getStatisticsApi().onEvent(FundInformationActivity.this,
                    "information_tab_hot_spot");
                }else if(currentItem==1){
                    ApiFactory.getStatisticsApi().onEvent(FundInformationActivity.this,
                            "information_tab_financing_classroom");
                }else if (currentItem==2){
                    ApiFactory.getStatisticsApi().onEvent(FundInformationActivity.this,
                            "information_tab_fund_big_evnet");
                }
            }
        });
    }
}
