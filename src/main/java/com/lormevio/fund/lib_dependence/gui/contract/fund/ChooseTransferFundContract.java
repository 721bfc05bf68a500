/*
 * Lists the funds that a holding can be converted into, using the pull-to-refresh contract with a
 * list of convert items. The view supplies the source fund code.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.ConvertFundItem;

import java.util.List;

public interface ChooseTransferFundContract {

    interface View extends PullToRefreshContract.View<List<ConvertFundItem>> {
        String getFundCode();
    }

    interface Presenter extends PullToRefreshContract.Presenter<List<ConvertFundItem>,View> {}
}
