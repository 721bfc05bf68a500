/*
 * Links a dialog's view and presenter. A WeeklyYieldRateBean reaches the view through
 * setupDialogContent, and loadData is the presenter's only added call.
 */
package com.lormevio.fund.lib_dependence.gui.contract.wallet;

import com.lormevio.fund.lib_dependence.bean.wallet.WeeklyYieldRateBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface WhatIsYouyubaoContract {

    interface View extends BaseView {

        void setupDialogContent(WeeklyYieldRateBean weeklyYieldRateBean);

    }

    interface Presenter extends BasePresenter<View> {

        void loadData();

    }

}
