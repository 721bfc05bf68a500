/*
 * Declares a pair in which the presenter loads profit titles and hands them to the view. It reuses
 * FundRankTitleBean as the title type.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.bean.fund.FundRankTitleBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.util.List;

public interface ProfitAnalysisContainerContract {

    interface View extends BaseView {
        void showProfitTitles(List<FundRankTitleBean> fundRankTitleBeans);
    }
    interface Presenter extends BasePresenter<View> {
        void loadProfitTitle();
    }
}
