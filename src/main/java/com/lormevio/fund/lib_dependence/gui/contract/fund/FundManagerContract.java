/*
 * Fund manager screen. Its presenter is typed directly to the generic pull-to-refresh view, and it
 * takes its query inputs through the fund code, manager code and mode setters.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.FundManagerBean;

public interface FundManagerContract {

    interface Presenter extends PullToRefreshContract.Presenter<FundManagerBean,PullToRefreshContract.View<FundManagerBean>> {

        void setFundCode(String fundCode);

        void setManagerCode(String fundManagerCode);

        void setMode(String mode);
    }
}
