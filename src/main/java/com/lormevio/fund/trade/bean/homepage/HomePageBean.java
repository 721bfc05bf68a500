package com.lormevio.fund.trade.bean.homepage;

import java.util.List;

/**
 * The home page as the server sends it, section by section.
 */
public class HomePageBean {

    private List<BannerItemBean> topAppBanners;
    private List<HomeInformationBean> appHomeInformations;
    private HomeHotInvestmentBean appHotInvestment;
    private List<AppGraphicNavigationBean> appGraphicNavigations;
    private List<AppHotProductBean> appHotProducts;
    private AppSteadyFinancialBean appSteadyFinancial;
    private List<AppTextNavigationBean> appTextNavigations;
    private AppWealthWatchingBean appWealthWatching;

    public List<BannerItemBean> getTopAppBanners() {
        return topAppBanners;
    }

    public void setTopAppBanners(List<BannerItemBean> topAppBanners) {
        this.topAppBanners = topAppBanners;
    }

    public List<HomeInformationBean> getAppHomeInformations() {
        return appHomeInformations;
    }

    public void setAppHomeInformations(List<HomeInformationBean> appHomeInformations) {
        this.appHomeInformations = appHomeInformations;
    }

    public HomeHotInvestmentBean getAppHotInvestment() {
        return appHotInvestment;
    }

    public void setAppHotInvestment(HomeHotInvestmentBean appHotInvestment) {
        this.appHotInvestment = appHotInvestment;
    }

    public List<AppGraphicNavigationBean> getAppGraphicNavigations() {
        return appGraphicNavigations;
    }

    public void setAppGraphicNavigations(List<AppGraphicNavigationBean> appGraphicNavigations) {
        this.appGraphicNavigations = appGraphicNavigations;
    }

    public List<AppHotProductBean> getAppHotProducts() {
        return appHotProducts;
    }

    public void setAppHotProducts(List<AppHotProductBean> appHotProducts) {
        this.appHotProducts = appHotProducts;
    }

    public AppSteadyFinancialBean getAppSteadyFinancial() {
        return appSteadyFinancial;
    }

    public void setAppSteadyFinancial(AppSteadyFinancialBean appSteadyFinancial) {
        this.appSteadyFinancial = appSteadyFinancial;
    }

    public List<AppTextNavigationBean> getAppTextNavigations() {
        return appTextNavigations;
    }

    public void setAppTextNavigations(List<AppTextNavigationBean> appTextNavigations) {
        this.appTextNavigations = appTextNavigations;
    }

    public AppWealthWatchingBean getAppWealthWatching() {
        return appWealthWatching;
    }

    public void setAppWealthWatching(AppWealthWatchingBean appWealthWatching) {
        this.appWealthWatching = appWealthWatching;
    }
}
