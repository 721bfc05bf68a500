/*
 * Supplies an IndicatorViewPager with tab views and fragments from two lists fixed at
 * construction. The page count follows the fragment list, and each tab inflates tab_golden_gray
 * and shows the title at the same position.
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

/**
 * The information tabs: one title and one fragment per page, in the same order.
 */
public class InformationIndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private String[] mTitles;
    private List<Fragment> mFragments;

    public InformationIndicatorAdapter(FragmentManager fragmentManager, String[] titles, List<Fragment> fragments) {
        super(fragmentManager);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public int getCount() {
        // No null guard: the fragments list passed to the constructor must not be null, and titles
        // needs at least as many entries as it has.
        return mFragments.size();
    }

    @Override
    public View getViewForTab(int position, View view, ViewGroup container) {
        // A recycled tab view is reused when given, and only its text changes.
        if (view == null) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_golden_gray, container, false);
        }
        ((TextView) view.findViewById(R.id.m_tab_text_view)).setText(mTitles[position]);
        return view;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return mFragments.get(position);
    }
}
