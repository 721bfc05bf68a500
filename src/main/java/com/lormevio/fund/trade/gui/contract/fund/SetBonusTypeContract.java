/*
 * Contract for choosing a fund's dividend mode. The presenter loads the current mode and sets a
 * new one. The view gives the fund code and selected mode and fills the loaded info. It can also
 * show one of four confirmation dialogs, each taking an OnConfirmListener for the confirm step.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.bean.fund.FundBonusTypeBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface SetBonusTypeContract {

    interface Presenter extends BasePresenter<View> {

        // 加载分红方式
        void loadBoundsTypeInfo();

        // 设置分红方式
        void setBoundsType(String boundsType);

    }

    interface View extends BaseView {

        void fillBoundsTypeInfo(FundBonusTypeBean boundsTypeBean);// 填充分红方式信息

        /**
         * Returns the mode that was set as a String.
         */
        void onSetBoundsTypeSuccess(String boundsType);// 设置分红方式成功

        String getFundCode();

        String getSelectBoundsType();

        void showChangeRechargeBoundsTypeRemindDialog(OnConfirmListener onConfirmListener);

        void showChangeCashBoundsTypeRemindDialog(OnConfirmListener onConfirmListener);

        void showCloseSetUnifiedAndSetCashBoundsTypeDialog(OnConfirmListener onConfirmListener);

        void showCloseSetUnifiedAndSetRechargeBoundsTypeDialog(OnConfirmListener onConfirmListener);

    }

    /**
     * Single-method callback, so a lambda can implement it.
     */
    interface OnConfirmListener {

        void onConfirm();
    }

}
