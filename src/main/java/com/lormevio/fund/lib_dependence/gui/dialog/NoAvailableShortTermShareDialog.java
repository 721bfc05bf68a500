/*
 * Reuses NoAvailableShareDialog's layout, binding and known button, and only swaps the message
 * resource through getContentRes.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import com.lormevio.fund.lib_dependence.R;

/**
 * 短期理财产品到期自动处理，不能手动赎回或转换
 */
public class NoAvailableShortTermShareDialog extends NoAvailableShareDialog {

    public static NoAvailableShortTermShareDialog newInstance() {
        return new NoAvailableShortTermShareDialog();
    }

    @Override
    protected int getContentRes() {
        return R.string.no_available_short_term_share;
    }
}
