/*
 * Contract for the container of profit analysis tabs: the presenter loads the titles and the view
 * shows them.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.bean.fund.FundRankTitleBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.util.List;

/**
 * 收益分析容器View
 */

public interface ProfitAnalysisContainerContract {
    //请求收益分析标题
    interface Presenter extends BasePresenter<View> {
        void loadProfitTitle();
    }
    /**
     * Titles reuse FundRankTitleBean, the same type the ranking header uses.
     */
    interface View extends BaseView {
        //显示收益分析标题
        void showProfitTitles(List<FundRankTitleBean> profitTitleBeans);
    }
}
