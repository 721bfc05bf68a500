/*
 * Groups the tip texts shown on pull-to-refresh under the version string they belong to; each tip
 * is an ItemBean wrapping one content string.
 */
package com.lormevio.fund.lib_dependence.bean.common;

import java.util.List;

/**
 * The pull-to-refresh tips of one version.
 */
public class RefreshTipsBean {

    private String version;
    private List<ItemBean> appPromptContents;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<ItemBean> getAppPromptContents() {
        return appPromptContents;
    }

    public void setAppPromptContents(List<ItemBean> appPromptContents) {
        this.appPromptContents = appPromptContents;
    }

    /**
     * Wraps a single tip text, so that a list of tips keeps the shape of objects with a content
     * field.
     */
    public static class ItemBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
