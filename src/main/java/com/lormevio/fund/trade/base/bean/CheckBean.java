/*
 * Holds one checked flag, kept protected so subclasses can read it directly.
 */
package com.lormevio.fund.trade.base.bean;

public class CheckBean {
    protected boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
