/*
 * Declares a risk notice pair. View supplies a business code and content, and the presenter
 * records agreement or cancellation.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.app.protocol.FundBusinessCode;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface RiskNoticeContract {

    interface View extends BaseView {
        /**
         * The annotation limits the returned String to the values that FundBusinessCode.Field
         * declares.
         */
        @FundBusinessCode.Field
        String getBusinessCode();
        String getContent();
    }
    interface Presenter extends BasePresenter<RiskNoticeContract.View> {
        void saveAgree();
        void saveCancel();
    }
}
