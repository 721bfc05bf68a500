/*
 * Lists branch banks through the shared pull-to-refresh contract, where each load yields a List of
 * BranchBankBean. It adds a city loader that returns provinces to the view, and the view also
 * supplies its Android Context.
 */
package com.lormevio.fund.trade.gui.contract.bank;

import android.content.Context;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.bank.BranchBankBean;
import com.lormevio.fund.trade.bean.bank.ProvinceBean;

import java.util.List;

public interface ChooseBranchBankContract {
    /**
     * The View type argument refers to the nested interface declared just below, not to a View
     * from another package.
     */
    interface Presenter extends PullToRefreshContract.Presenter<List<BranchBankBean>, View> {
        /**
         * 加载城市数据
         */
        void loadCityData();
    }

    interface View extends PullToRefreshContract.View<List<BranchBankBean>> {
        /**
         * 加载城市数据成功
         */
        void onLoadCitiesSuccess(List<ProvinceBean> provinceList);

        /**
         * 获取页面上下文
         */
        Context getContext();
    }
}
