package com.lormevio.fund.trade.bean.homepage;

import java.util.List;

/**
 * The wealth watching section: headlines and cards.
 */
public class AppWealthWatchingBean {

    private List<AppHeadlineHomeInformationBean> appHeadlineHomeInformations;
    private List<AppCardHomeInformationBean> appCardHomeInformations;

    public List<AppHeadlineHomeInformationBean> getAppHeadlineHomeInformations() {
        return appHeadlineHomeInformations;
    }

    public void setAppHeadlineHomeInformations(List<AppHeadlineHomeInformationBean> appHeadlineHomeInformations) {
        this.appHeadlineHomeInformations = appHeadlineHomeInformations;
    }

    public List<AppCardHomeInformationBean> getAppCardHomeInformations() {
        return appCardHomeInformations;
    }

    public void setAppCardHomeInformations(List<AppCardHomeInformationBean> appCardHomeInformations) {
        this.appCardHomeInformations = appCardHomeInformations;
    }
}
