/*
 * Bundles the sections a screen needs into one mutable bean: lists of banner items, information
 * items, graphic and text navigation entries and hot products, and single beans for hot
 * investment, steady financial and wealth watching. Each field is read and written only through a
 * plain getter and setter with no checks. A field stays null until its setter is called, and a
 * setter stores the very list reference it is given.
 */
package com.lormevio.fund.trade.entity;

import com.lormevio.fund.lib_dependence.entity.BannerItemEntity;
import com.lormevio.fund.trade.bean.homepage.AppGraphicNavigationBean;
import com.lormevio.fund.trade.bean.homepage.AppHotProductBean;
import com.lormevio.fund.trade.bean.homepage.AppSteadyFinancialBean;
import com.lormevio.fund.trade.bean.homepage.AppTextNavigationBean;
import com.lormevio.fund.trade.bean.homepage.AppWealthWatchingBean;
import com.lormevio.fund.trade.bean.homepage.HomeHotInvestmentBean;
import com.lormevio.fund.trade.bean.homepage.HomeInformationBean;

import java.util.List;

/**
 * Has no constructor, so every field starts as null; a caller must treat an unset list as absent
 * rather than empty.
 */
public class HomePageEntity {
    /**
     * Each list field holds whatever reference was last passed to its setter, so changes made to
     * that list elsewhere show up through the getter.
     */
    private List<BannerItemEntity> topAppBanners;
    private List<HomeInformationBean> appHomeInformations;
    /**
     * Unlike the list fields, this section and the steady financial and wealth watching ones hold
     * exactly one bean or null.
     */
    private HomeHotInvestmentBean appHotInvestment;
    private List<AppGraphicNavigationBean> appGraphicNavigations;
    private List<AppHotProductBean> appHotProducts;
    private AppSteadyFinancialBean appSteadyFinancial;
    private List<AppTextNavigationBean> appTextNavigations;
    private AppWealthWatchingBean appWealthWatching;

    public List<AppGraphicNavigationBean> getAppGraphicNavigations() {
        return appGraphicNavigations;
    }

    public void setAppGraphicNavigations(List<AppGraphicNavigationBean> appGraphicNavigations) {
        this.appGraphicNavigations = appGraphicNavigations;
    }

    public List<BannerItemEntity> getTopAppBanners() {
        return topAppBanners;
    }

    public void setTopAppBanners(List<BannerItemEntity> topAppBanners) {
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
