/*
 * Lists funds offered for conversion through pull-to-refresh, each load yielding ConvertFundItem
 * entries. The view supplies the fund code the list is for.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.ConvertFundItem;

import java.util.List;

public interface ChooseTransferFundContract {
    interface Presenter extends PullToRefreshContract.Presenter<List<ConvertFundItem>, View> {
    }

    interface View extends PullToRefreshContract.View<List<ConvertFundItem>> {
        /**
         * 获取基金代码
         */
        String getFundCode();
    }
}
