/*
 * Holds the picture columns of one navigation row, each with a title, description, photo and link;
 * the list and every field stay null until set.
 */
package com.lormevio.fund.trade.bean.homepage;

import java.util.List;

/**
 * A row of picture navigation columns.
 */
public class AppGraphicNavigationBean {

    private List<AppPicColInfoBean> appPicColInfos;

    public List<AppPicColInfoBean> getAppPicColInfos() {
        return appPicColInfos;
    }

    public void setAppPicColInfos(List<AppPicColInfoBean> appPicColInfos) {
        this.appPicColInfos = appPicColInfos;
    }

    /**
     * One column of the row; every field is a plain string with no parsing or checks.
     */
    public static class AppPicColInfoBean {
        private String title;
        private String describe;
        private String photo;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
