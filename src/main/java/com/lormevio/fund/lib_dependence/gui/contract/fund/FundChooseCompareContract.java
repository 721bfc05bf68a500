/*
 * Fund comparison picker. The presenter records a chosen set of funds in the compare history and
 * loads recommended funds to compare, which come back through onLoadRecommendCompareData. The view
 * exposes a Context for the presenter.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import android.content.Context;

import com.lormevio.fund.lib_dependence.bean.fund.CompareFundBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.util.List;

public interface FundChooseCompareContract {

    interface View extends BaseView {
        Context getContext();

        void onLoadRecommendCompareData(List<CompareFundBean> compareFundBeans);
    }

    interface Presenter extends BasePresenter<View> {
        void addCompareHistory(List<CompareFundBean> compareFundBeans);

        void loadRecommendFunds();
    }
}
