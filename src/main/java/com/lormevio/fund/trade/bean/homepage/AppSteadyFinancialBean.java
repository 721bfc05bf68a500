/*
 * Groups the section's quick links, picture links and steady financing entries as three separate
 * lists, each null until set and never filled from the others.
 */
package com.lormevio.fund.trade.bean.homepage;

import java.util.List;

/**
 * The steady financing section.
 */
public class AppSteadyFinancialBean {

    private List<AppQuickLinksBean> appQuickLinks;
    private List<AppPhotoLinksBean> appPhotoLinks;
    private List<AppSteadyFinancialManagementsBean> appSteadyFinancialManagements;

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

    public List<AppSteadyFinancialManagementsBean> getAppSteadyFinancialManagements() {
        return appSteadyFinancialManagements;
    }

    public void setAppSteadyFinancialManagements(List<AppSteadyFinancialManagementsBean> appSteadyFinancialManagements) {
        this.appSteadyFinancialManagements = appSteadyFinancialManagements;
    }
}
