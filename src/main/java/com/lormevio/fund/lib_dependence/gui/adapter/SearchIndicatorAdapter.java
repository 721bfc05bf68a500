/*
 * Supplies tab views for an Indicator from a fixed title array. The count is the array length, and
 * each tab inflates tab_golden_gray and shows the title at its position.
 */
package com.lormevio.fund.lib_dependence.gui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.shizhefei.view.indicator.Indicator;

/**
 * Indicator adapter with one tab per title, for an indicator that has no pager.
 */
public class SearchIndicatorAdapter extends Indicator.IndicatorAdapter {
    private String[] mTitles;

    public SearchIndicatorAdapter(String[] titles) {
        mTitles = titles;
    }

    @Override
    public int getCount() {
        // A null titles array throws on the first count.
        return mTitles.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // A recycled view is reused when given, and only its text is rewritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(
                    R.layout.tab_golden_gray, container, false);
        }
        ((TextView) convertView.findViewById(R.id.m_tab_text_view)).setText(mTitles[position]);
        return convertView;
    }
}
