/*
 * Defines the holding-funds screen contract. loadHoldingFund takes no arguments and returns
 * nothing, so its result reaches the UI only through setupHoldingFund. getHoldingFunds returns the
 * View's current list as an ArrayList.
 */
package com.lormevio.fund.lib_dependence.gui.contract.mine;

import com.lormevio.fund.lib_dependence.bean.account.FundHoldBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 我持有的基金UI相关代理层
 */
public interface FundHoldingContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * 加载持有基金
         */
        void loadHoldingFund();
    }

    interface View extends BaseView {

        /**
         * 获取当前持有的基金
         * @return
         */
        ArrayList<FundHoldBean> getHoldingFunds();

        /**
         * 设置持有基金资讯
         * @param fundHoldBeanList
         */
        void setupHoldingFund(List<FundHoldBean> fundHoldBeanList);
    }

}
