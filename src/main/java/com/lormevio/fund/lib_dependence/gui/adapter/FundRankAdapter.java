/*
 * Feeds a tab indicator pager with one page per rank title. Each page is a new FundRankFragment,
 * built from that title bean plus the navigate mode and profit stage shared by every page. Each
 * tab's view is the gold-and-gray tab layout, showing the bean's title.
 */
package com.lormevio.fund.lib_dependence.gui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.fund.FundRankTitleBean;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.FundRankFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class FundRankAdapter extends
        IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private List<FundRankTitleBean> mFundRankTitleBeans;
    private int mNavigateMode;
    private String mProfitStage;

    public FundRankAdapter(FragmentManager fragmentManager, List<FundRankTitleBean> titles,
                           int navigateMode, String profitStage) {
        super(fragmentManager);
        this.mFundRankTitleBeans = titles;
        this.mNavigateMode = navigateMode;
        this.mProfitStage = profitStage;
    }

    @Override
    public int getCount() {
        return mFundRankTitleBeans.size();
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // The fragment is created new on each call; whether the page adapter caches it is left to
        // the library base class.
        return FundRankFragment.newInstance(mFundRankTitleBeans.get(position), mNavigateMode,
                mProfitStage);
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // The title is written only when a new tab view is inflated. A convertView passed back in
        // keeps whatever text it was given when it was created.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(
                    R.layout.tab_golden_gray, container, false);
            TextView textView = ((TextView) convertView.findViewById(R.id.m_tab_text_view));
            textView.setText(mFundRankTitleBeans.get(position).getTitle());
        }
        return convertView;
    }
}
