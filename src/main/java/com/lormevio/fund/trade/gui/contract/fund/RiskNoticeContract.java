/*
 * Contract for a risk notice screen where the user agrees or cancels; the view gives the business
 * code and the notice text.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.app.protocol.BusinessCode;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface RiskNoticeContract {
    interface Presenter extends BasePresenter<View> {

        void saveAgree();//保存已同意

        void saveCancel();

    }

    interface View extends BaseView {
        /**
         * The return value carries the BusinessCode.Field annotation, tying it to that code group.
         */
        @BusinessCode.Field
        String getBusinessCode();

        String getContent();
    }
}
