/*
 * Declares the view–presenter pair for a fund plan setting screen. View supplies the plan's
 * amount, fund code, bank card, plan number, pay type and other fields through getters, and
 * receives results through setup and success callbacks. Presenter's methods take no arguments, so
 * an implementation has to read its inputs from the View it is bound to through BasePresenter.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.api.param.fund.MyPlan;
import com.lormevio.fund.lib_dependence.bean.FundPurchaseInfo;
import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.math.BigDecimal;
import java.util.List;

public interface FundPlanSettingContract {

    interface View extends BaseView {
        /**
         * BigDecimal holds the amount as an exact decimal, without the rounding a double would
         * bring to values such as 0.1.
         */
        BigDecimal getAppAmount();
        String getPeriodsubtimeunit();
        String getTermrationnum();
        String getFundCode();
        String getBankCardNo();
        String getFundPlanNo();
        String getNowvalidflag();
        String getPayType();

        void setupPurchaseInfo(FundPurchaseInfo purchaseInfo);
        void setupSelectPayTpe(PayTypeBean payTypeBean);
        void setupPayTypes(List<PayTypeBean> payTypeBeans, boolean selectDefault);
        void onCreateNewPlanSuccess(String planNo);
        void onUpdatePlanSuccess();
        void setupPlanInfo(MyPlan myPlan);
        void setupNextChargeTime(long timestamp);
        void hideBuyOneNowView();
        void showBuyOneNowView();
    }
    interface Presenter extends BasePresenter<View> {
        void loadParams();
        void getNextChargeTime();
        void createNewPlan();
        void onPayTypeSelectChange();
    }
}
