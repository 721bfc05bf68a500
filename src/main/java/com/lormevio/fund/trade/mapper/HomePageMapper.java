/*
 * RxJava Function that turns a home page bean into a HomePageEntity, which makes it usable in map
 * operators. Each section is set on the entity exactly as the bean's getter returns it, except the
 * top banners. Those pass through a ListMapper built around BannerItemMapper.
 */
package com.lormevio.fund.trade.mapper;

import com.lormevio.fund.lib_dependence.entity.BannerItemEntity;
import com.lormevio.fund.lib_dependence.mapper.ListMapper;
import com.lormevio.fund.lib_dependence.mapper.Mapper;
import com.lormevio.fund.trade.bean.homepage.BannerItemBean;
import com.lormevio.fund.trade.bean.homepage.HomePageBean;
import com.lormevio.fund.trade.entity.HomePageEntity;

import io.reactivex.functions.Function;

import java.util.List;

public class HomePageMapper implements Function<HomePageBean, HomePageEntity> {

    /**
     * Built once per HomePageMapper instance and reused on every apply call.
     */
    private Mapper<List<BannerItemBean>, List<BannerItemEntity>> bannerMapper = new ListMapper<BannerItemBean, BannerItemEntity>(new BannerItemMapper());


    @Override
    public HomePageEntity apply(HomePageBean homePageBean) throws Exception {
        HomePageEntity entity = new HomePageEntity();
        entity.setAppHomeInformations(homePageBean.getAppHomeInformations());
        entity.setAppHotInvestment(homePageBean.getAppHotInvestment());
        entity.setAppHotProducts(homePageBean.getAppHotProducts());
        entity.setAppSteadyFinancial(homePageBean.getAppSteadyFinancial());
        entity.setAppTextNavigations(homePageBean.getAppTextNavigations());
        entity.setAppWealthWatching(homePageBean.getAppWealthWatching());
        // The only field whose element type changes here, from BannerItemBean to BannerItemEntity.
        entity.setTopAppBanners(bannerMapper.apply(homePageBean.getTopAppBanners()));
        entity.setAppGraphicNavigations(homePageBean.getAppGraphicNavigations());
        return entity;
    }
}
