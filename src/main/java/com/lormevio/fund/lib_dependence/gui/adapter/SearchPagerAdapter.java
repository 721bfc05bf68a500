/*
 * Pairs a fixed array of tab titles with a list of ready-made fragments for a tab indicator pager.
 * Both are looked up by the same index.
 */
package com.lormevio.fund.lib_dependence.gui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class SearchPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private String[] mTitles;
    private List<Fragment> mFragments;

    public SearchPagerAdapter(FragmentManager fragmentManager, String[] titles, List<Fragment> list) {
        super(fragmentManager);
        this.mTitles = titles;
        this.mFragments = list;
    }

    @Override
    public int getCount() {
        // The page count comes from the titles alone, so the fragment list needs at least as many
        // entries as there are titles, or getFragmentForPage will go out of bounds.
        return mTitles.length;
    }

    @Override
    public View getViewForTab(int position, View view, ViewGroup container) {
        // Like the other pager adapters, this sets the text only on fresh inflation.
        if (view == null) {
            view = LayoutInflater.from(container.getContext()).inflate(
                    R.layout.tab_golden_gray, container, false);
            TextView textView = ((TextView) view.findViewById(R.id.m_tab_text_view));
            textView.setText(mTitles[position]);
        }
        return view;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return mFragments.get(position);
    }
}
