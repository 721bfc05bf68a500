/*
 * Converts a banner bean into a BannerItemEntity by copying only its link and photo.
 * HomePageMapper wraps it in a ListMapper to convert banner lists.
 */
package com.lormevio.fund.trade.mapper;

import com.lormevio.fund.lib_dependence.entity.BannerItemEntity;
import com.lormevio.fund.lib_dependence.mapper.Mapper;
import com.lormevio.fund.trade.bean.homepage.BannerItemBean;

public class BannerItemMapper implements Mapper<BannerItemBean, BannerItemEntity> {
    @Override
    public BannerItemEntity apply(BannerItemBean bannerItemBean) {
        BannerItemEntity entity = new BannerItemEntity();
        entity.setLink(bannerItemBean.getLink());
        entity.setPhoto(bannerItemBean.getPhoto());
        return entity;
    }
}
