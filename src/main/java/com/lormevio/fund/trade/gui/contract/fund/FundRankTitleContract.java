/*
 * Contract for the fund ranking page header: the presenter fetches the titles and the view shows
 * them as a list of FundRankTitleBean.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.bean.fund.FundRankTitleBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.util.List;

/**
 * 基金排行页面标题View
 */

public interface FundRankTitleContract {
    //请求基金排行页面标题
    interface Presenter extends BasePresenter<View> {
        /**
         * Takes no arguments.
         */
        void loadRankTitle();
    }
    interface View extends BaseView {
        //显示基金排行页面标题
        void showRankTitles(List<FundRankTitleBean> rankTitleBeans);
    }
}
