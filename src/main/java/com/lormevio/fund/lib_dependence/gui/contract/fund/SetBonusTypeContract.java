/*
 * Declares the view–presenter pair for setting a fund's bonus type. The view supplies the fund
 * code and selected type, fills in the loaded info, and shows confirm dialogs that report back
 * through OnConfirmListener before the presenter finishes the change.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.bean.fund.FundBonusTypeBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface SetBonusTypeContract {
    interface View extends BaseView {
        void fillBoundsTypeInfo(FundBonusTypeBean boundsTypeInfo);
        void onSetBoundsTypeSuccess(String boundsType);
        void showCloseSetUnifiedAndSetCashBoundsTypeDialog(OnConfirmListener onConfirmListener);
        void showCloseSetUnifiedAndSetRechargeBoundsTypeDialog(OnConfirmListener onConfirmListener);
        void showChangeCashBoundsTypeRemindDialog(OnConfirmListener onConfirmListener);
        void showChangeRechargeBoundsTypeRemindDialog(OnConfirmListener onConfirmListener);
        String getFundCode();
        String getSelectBoundsType();
    }
    interface Presenter extends BasePresenter<View> {
        void loadBoundsTypeInfo();
        void setBoundsType(String boundsType);
    }
    /**
     * The dialog methods pass this in, so the view calls onConfirm only when the user accepts.
     */
    interface OnConfirmListener{
        void onConfirm();
    }
}
