/*
 * Drives a tabbed pager of fund theme pages. Tab count and tab labels come from the titles array.
 * The page at each index is a FundThemeFragment built from the month at that same index plus one
 * theme id shared by every page, so the months array needs at least as many entries as there are
 * titles.
 */
package com.lormevio.fund.trade.gui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.fragment.fund.FundThemeFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class FundThemeAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private String[] mIndicatorTitles;
    private String[] mMonths;
    private final String mThemeId;

    public FundThemeAdapter(FragmentManager fragmentManager, String[] indicatorTitles, String[] months, String themeId) {
        super(fragmentManager);
        mIndicatorTitles = indicatorTitles;
        mMonths = months;
        mThemeId = themeId;
    }

    @Override
    public int getCount() {
        return mIndicatorTitles.length;
    }

    @Override
    public View getViewForTab(int i, View convertView, ViewGroup viewGroup) {
        // The title is written only when a new tab view is inflated here; a passed-in convertView
        // is returned unchanged.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tab_golden_gray, viewGroup, false);
            TextView textView = (TextView) convertView.findViewById(R.id.m_tab_text_view);
            textView.setText(mIndicatorTitles[i]);
        }

        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int i) {
        return FundThemeFragment.newInstance(mMonths[i], mThemeId);
    }
}
