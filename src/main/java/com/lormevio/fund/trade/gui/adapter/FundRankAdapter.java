/*
 * Feeds an indicator-driven view pager with one tab and one page per FundRankTitleBean. Each tab
 * shows the bean's title. Each page is a FundRankFragment built from that bean, plus the navigate
 * mode and profit stage that the constructor takes once and every page shares.
 */
package com.lormevio.fund.trade.gui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.fund.FundRankTitleBean;
import com.lormevio.fund.trade.gui.fragment.fund.FundRankFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

/**
 * description:基金排行榜的adapter
 */
public class FundRankAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private List<FundRankTitleBean> mFundRankTitleBeans;
    private int mNavigateMode;
    private String mProfitStage;

    public FundRankAdapter(FragmentManager fragmentManager, List<FundRankTitleBean> fundRankTitleBeans,
                           int navigateMode, String profitStage) {
        super(fragmentManager);
        mFundRankTitleBeans = fundRankTitleBeans;
        mNavigateMode = navigateMode;
        mProfitStage = profitStage;
    }

    @Override
    public int getCount() {
        return mFundRankTitleBeans.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Only a freshly inflated tab gets its title set; a non-null convertView is returned
        // unchanged.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_golden_gray, container, false);
            TextView textView = (TextView) convertView.findViewById(R.id.m_tab_text_view);
            textView.setText(mFundRankTitleBeans.get(position).getTitle());
        }
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Builds a new FundRankFragment on each call from the bean at this position and the two
        // shared settings.
        return FundRankFragment.newInstance(mFundRankTitleBeans.get(position), mNavigateMode, mProfitStage);
    }
}
