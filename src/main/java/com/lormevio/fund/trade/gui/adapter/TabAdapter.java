/*
 * Supplies text tabs for an Indicator from a fixed set of string resource ids, one tab per id,
 * with an optional ems width applied to every label.
 */
package com.lormevio.fund.trade.gui.adapter;

import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.shizhefei.view.indicator.Indicator;

public final class TabAdapter extends Indicator.IndicatorAdapter {

    @StringRes
    private int[] titleResIds;

    /**
     * 文字控件的Ems属性。默认是{@code 0}，即不设置
     */
    private int itemEms;

    public int getItemEms() {
        return itemEms;
    }

    public void setItemEms(int itemEms) {
        this.itemEms = itemEms;
    }

    public TabAdapter(@StringRes int... titleResIds) {
        this.titleResIds = titleResIds;
    }

    @Override
    public int getCount() {
        // A null array gives zero tabs; calling with no arguments gives an empty array, which also
        // gives zero.
        return titleResIds == null ? 0 : titleResIds.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_tab, container, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.m_tab_text_view);
        // Zero leaves the label's ems as the layout set them; e.g. setItemEms(4) makes each tab
        // label four ems wide.
        if (itemEms != 0) {
            textView.setEms(itemEms);
        }
        // The string resource id itself is passed to ViewUtil.setHtmlText, which fills the label.
        ViewUtil.setHtmlText(textView, titleResIds[position]);
        return convertView;
    }

}
