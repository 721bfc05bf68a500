/*
 * The presenter's single method, loadInitData, is paired with three view setters for the minimum
 * amount, the three-month yield and the income-date text. Money and yields are BigDecimal, so they
 * avoid floating-point rounding.
 */
package com.lormevio.fund.trade.gui.contract.wallet;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.math.BigDecimal;

public interface ChooseRechargeMoneyContract {
    interface View extends BaseView {
        /**
         * 设置最小金额
         */
        void setupMinAmount(BigDecimal minAmount);
        /**
         * 设置近三月收益率
         */
        void setupThreeMonthYield(BigDecimal threeMonthYield);
        /**
         * 设置到账日期描述
         */
        void setupIncomeDate(String incomeDate);
    }
    interface  Presenter extends BasePresenter<View>{
        /**
         * 加载初始化数据
         */
        void loadInitData();
    }
}
