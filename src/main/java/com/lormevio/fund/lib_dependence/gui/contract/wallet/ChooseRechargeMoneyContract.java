/*
 * Pairs a recharge amount screen with a presenter entered through loadInitData; the view exposes
 * setters for the three-month yield, the income date and the minimum amount.
 */
package com.lormevio.fund.lib_dependence.gui.contract.wallet;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.math.BigDecimal;

public interface ChooseRechargeMoneyContract {

    interface View extends BaseView {

        void setupThreeMonthYield(BigDecimal threeMonthYield);

        void setupIncomeDate(String date);

        void setupMinAmount(BigDecimal minAmount);

    }

    interface Presenter extends BasePresenter<View> {

        void loadInitData();

    }

}
