/*
 * Pairs a view and a presenter that add no members beyond their base interfaces.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface FundPlanManageContract {
    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }
}
