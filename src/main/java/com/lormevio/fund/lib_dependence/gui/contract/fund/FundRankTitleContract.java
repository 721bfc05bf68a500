/*
 * Declares a pair in which the presenter loads fund rank titles on request and passes the list to
 * the view through showRankTitles.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.bean.fund.FundRankTitleBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.util.List;

public interface FundRankTitleContract {

    interface View extends BaseView {
        void showRankTitles(List<FundRankTitleBean> fundRankTitleBeans);
    }

    interface Presenter extends BasePresenter<View> {
        void loadRankTitle();
    }
}
