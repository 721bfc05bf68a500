/*
 * Holds a title and a list of confirmation lines, each a CfminfosBean with a desc and its data.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.util.List;

/**
 * Confirmation lines of a trade.
 */
public class TradeConfirmInfo {

    private String title;
    private List<CfminfosBean> cfminfos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CfminfosBean> getCfminfos() {
        return cfminfos;
    }

    public void setCfminfos(List<CfminfosBean> cfminfos) {
        this.cfminfos = cfminfos;
    }

    /**
     * Pairs a label in desc with its value in data. Both are kept as strings exactly as given, so
     * formatting is left to the reader.
     */
    public static class CfminfosBean {
        private String desc;
        private String data;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
