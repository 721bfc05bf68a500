/*
 * Supplies tab views for an indicator from a list of string resource ids. Each tab's text is set
 * through ViewUtil.setHtmlText. A width in ems can be applied to every tab.
 */
package com.lormevio.fund.lib_dependence.gui.adapter;

import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.shizhefei.view.indicator.Indicator;

public final class TabAdapter extends Indicator.IndicatorAdapter {
    private
    @StringRes
    int[] titleResIds;
    /**
     * Zero means the layout's own width is kept; any other value is applied as the tab text width
     * in ems.
     */
    private int itemEms;


    public int getItemEms() {
        return itemEms;
    }

    public void setItemEms(int itemEms) {
        this.itemEms = itemEms;
    }

    public TabAdapter(@StringRes int... titleIds) {
        this.titleResIds = titleIds;
    }

    @Override
    public int getCount() {
        // Passing null for the varargs gives no tabs instead of a crash.
        return titleResIds == null ? 0 : titleResIds.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(
                    R.layout.item_tab, container, false);
        }
        // Unlike the pager adapters, the text and width are applied on every call, so a reused
        // convertView always shows the title for its current position.
        TextView textView = ((TextView) convertView.findViewById(R.id.m_tab_text_view));
        if (itemEms != 0) {
            textView.setEms(itemEms);
        }
        ViewUtil.setHtmlText(textView, titleResIds[position]);
        return convertView;
    }
}
