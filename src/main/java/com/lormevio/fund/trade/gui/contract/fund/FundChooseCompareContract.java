/*
 * Supports picking funds to compare. loadRecommendFunds delivers CompareFundBean suggestions to
 * the view, and addCompareHistory records a chosen set. The view also supplies its Android
 * Context.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import android.content.Context;

import com.lormevio.fund.trade.bean.fund.CompareFundBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.util.List;

public interface FundChooseCompareContract {
    interface View extends BaseView {
        /**
         * 已加载出推荐的对比基金数据
         */
        void onLoadRecommendCompareData(List<CompareFundBean> compareFundList);

        /**
         * 获取页面上下文
         */
        Context getContext();
    }

    /**
     * No view callback is declared for addCompareHistory.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 加载推荐对比的基金
         */
        void loadRecommendFunds();

        /**
         * 记录对比历史
         */
        void addCompareHistory(List<CompareFundBean> compareFundList);
    }
}
