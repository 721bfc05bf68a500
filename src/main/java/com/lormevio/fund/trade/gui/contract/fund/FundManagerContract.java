/*
 * Loads fund manager details through pull-to-refresh, typed directly on the generic
 * PullToRefreshContract.View because no custom view is declared. The fund code, the manager code
 * and a mode string come in through setters, not as load arguments. The mode chooses whether
 * loading starts from the current manager or from all managers.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.FundManagerBean;

public interface FundManagerContract {
    interface Presenter extends PullToRefreshContract.Presenter<FundManagerBean, PullToRefreshContract.View<FundManagerBean>> {
        /**
         * 设置传入的基金代码
         *
         * @param fundCode 基金代码
         */
        void setFundCode(String fundCode);

        /**
         * 设置基金经理代码
         *
         * @param managerCode 基金经理代码
         */
        void setManagerCode(String managerCode);

        /**
         * 设置加载模式：通过当前基金经理或所有基金经理开始加载
         *
         * @param mode 加载模式
         */
        void setMode(String mode);
    }
}
