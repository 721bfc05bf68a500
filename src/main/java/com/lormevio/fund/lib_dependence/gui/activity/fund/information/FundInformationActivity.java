/*
 * Shows three information lists, hot spots, a finance classroom and fund big events, as swipeable
 * pages under a fixed tab indicator, with a title bar whose back button closes the screen.
 * onCreate inflates the layout, binds the views and the tab title array, then setupViewPager
 * builds the fragments, links indicator and pager through an IndicatorViewPager and reports each
 * tab switch as a statistics event. The order of the fragment list fixes the positions 0, 1 and 2
 * that the listener maps to event names.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.adapter.InformationIndicatorAdapter;
import com.lormevio.fund.lib_dependence.gui.fragment.information.FinanceSchoolFragment;
import com.lormevio.fund.lib_dependence.gui.fragment.information.FundBigEventFragment;
import com.lormevio.fund.lib_dependence.gui.fragment.information.HotInformationFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.trade.R;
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

    @BindArray(R.array.InformationTitleArr)
    String[] mInformationTitles;

    /**
     * Builds the explicit intent that opens this screen; no extras are needed.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, FundInformationActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout, title string and bar drawable come from the library's R class, while the
        // bound ids and the title array come from the imported app R class.
        setContentView(com.lormevio.fund.lib_dependence.R.layout.activity_information);

        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);

        mTitleBar.setAppTitle(com.lormevio.fund.lib_dependence.R.string.information);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

        setupViewPager();
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HotInformationFragment.newInstance());
        fragments.add(FinanceSchoolFragment.newInstance());
        fragments.add(FundBigEventFragment.newInstance());

        mFivInformation.setScrollBar(new DrawableBar(this, com.lormevio.fund.lib_dependence.R.drawable.btn_line_bar));

        final IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mFivInformation, mVpInformation);
        // Titles and fragments go to the adapter side by side, in the same order as the list
        // above.
        indicatorViewPager.setAdapter(new InformationIndicatorAdapter(getSupportFragmentManager(), mInformationTitles, fragments));
        // A limit equal to the page count, 3 here, keeps every fragment alive, so moving from the
        // first tab to the last never tears down and reloads a list.
        mVpInformation.setOffscreenPageLimit(fragments.size());
        // Starts the pager on whichever tab the indicator currently marks, with no scroll
        // animation.
        indicatorViewPager.setCurrentItem(mFivInformation.getCurrentItem(), false);

        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                if (currentItem == 0) {
                    ApiFactory.getStatisticsApi().onEvent(FundInformationActivity.this, "information_tab_hot_spot");
                } else if (currentItem == 1) {
                    ApiFactory.getStatisticsApi().onEvent(FundInformationActivity.this, "information_tab_financing_classroom");
                } else if (currentItem == 2) {
                    ApiFactory.getStatisticsApi().onEvent(FundInformationActivity.this, "information_tab_fund_big_evnet");
                }
            }
        });
    }
}
