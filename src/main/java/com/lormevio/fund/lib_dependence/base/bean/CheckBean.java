/*
 * Holds a mutable checked flag, which subclasses can also read directly.
 */
package com.lormevio.fund.lib_dependence.base.bean;

public class CheckBean {
    protected boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
