/*
 * Declares the view–presenter pair for a trade result screen. The presenter loads the result,
 * which reaches the view as detail, date and plan info. It then saves a remark read from the view.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.api.param.fund.MyPlan;
import com.lormevio.fund.lib_dependence.bean.fund.TradeDateBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeQueryBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.util.List;

public interface FundTradeResultContract {

    interface View extends BaseView {
        void setupDetailInfo(TradeQueryBean queryBean);
        void setupDateInfo(List<TradeDateBean> dateBeans);
        void setupPlanInfo(MyPlan planInfo);
        String getRemark();
        String getTradeCode();
        /**
         * Lets the presenter tell whether the screen came from plan setting, which matches
         * saveRemark and savePlanRemark being separate calls.
         */
        boolean isFromPlanSetting();
    }
    interface Presenter extends BasePresenter<View> {
        void loadTradeResultInfo();
        void saveRemark();
        void savePlanRemark();
    }
}
