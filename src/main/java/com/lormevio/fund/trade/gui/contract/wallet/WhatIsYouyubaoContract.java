/*
 * Pairs the view and presenter for an info dialog. loadData obtains a WeeklyYieldRateBean, and the
 * view's only method puts it into the dialog.
 */
package com.lormevio.fund.trade.gui.contract.wallet;

import com.lormevio.fund.trade.bean.wallet.WeeklyYieldRateBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface WhatIsYouyubaoContract {
    interface View extends BaseView {
        /**
         * 设置弹层内容
         */
        void setupDialogContent(WeeklyYieldRateBean weeklyYieldRateBean);
    }
    interface Presenter extends BasePresenter<View> {
        /**
         * 加载基金7日年化收益率数据
         */
        void loadData();
    }
}
