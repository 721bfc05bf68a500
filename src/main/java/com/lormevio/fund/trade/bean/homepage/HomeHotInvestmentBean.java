package com.lormevio.fund.trade.bean.homepage;

import java.util.List;

/**
 * The hot investing section.
 */
public class HomeHotInvestmentBean {

    private List<AppQuickLinksBean> appQuickLinks;
    private List<AppPhotoLinksBean> appPhotoLinks;
    private List<AppHotInvestProductsBean> appHotInvestProducts;

    public List<AppQuickLinksBean> getAppQuickLinks() {
        return appQuickLinks;
    }

    public void setAppQuickLinks(List<AppQuickLinksBean> appQuickLinks) {
        this.appQuickLinks = appQuickLinks;
    }

    public List<AppPhotoLinksBean> getAppPhotoLinks() {
        return appPhotoLinks;
    }

    public void setAppPhotoLinks(List<AppPhotoLinksBean> appPhotoLinks) {
        this.appPhotoLinks = appPhotoLinks;
    }

    public List<AppHotInvestProductsBean> getAppHotInvestProducts() {
        return appHotInvestProducts;
    }

    public void setAppHotInvestProducts(List<AppHotInvestProductsBean> appHotInvestProducts) {
        this.appHotInvestProducts = appHotInvestProducts;
    }
}
