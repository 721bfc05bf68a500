/*
 * Declares the fund holding list contract: the presenter loads held funds with no arguments, and
 * the view receives them as a FundHoldBean list.
 */
package com.lormevio.fund.trade.gui.contract.mine;

import com.lormevio.fund.trade.bean.account.FundHoldBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.util.List;

public interface FundHoldingContract {

    interface Presenter extends BasePresenter<View> {

        void loadHoldingFund();
    }

    interface View extends BaseView {
        void setupHoldingFund(List<FundHoldBean> list);

    }
}
