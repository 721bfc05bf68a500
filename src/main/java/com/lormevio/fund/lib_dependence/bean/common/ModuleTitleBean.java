/*
 * Describes a module heading by either a string resource id or a literal text, plus a subtitle.
 */
package com.lormevio.fund.lib_dependence.bean.common;

/**
 * Title of a module: a string resource or a text, and a subtitle.
 */
public class ModuleTitleBean {

    private int titleRes;
    private String titleText;
    private String subTitleText;

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getSubTitleText() {
        return subTitleText;
    }

    public void setSubTitleText(String subTitleText) {
        this.subTitleText = subTitleText;
    }

    /**
     * The only constructor sets titleRes and subTitleText; titleText stays null until setTitleText
     * is called, so code choosing between the two titles must check it.
     */
    public ModuleTitleBean(int titleRes, String subTitleText) {
        this.titleRes = titleRes;
        this.subTitleText = subTitleText;
    }
}
