/*
 * Contract for the page shown after a trade is submitted. The presenter loads result info for the
 * view's trade code and pushes detail, date steps and plan info through setup callbacks.
 * isFromPlanSetting tells the presenter whether the page came from plan setup.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.api.param.fund.MyPlan;
import com.lormevio.fund.trade.bean.fund.TradeDateBean;
import com.lormevio.fund.trade.bean.fund.TradeQueryBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.util.List;

public interface FundTradeResultContract {

    interface Presenter extends BasePresenter<View> {

        // 加载交易信息
        void loadTradeResultInfo();

        void saveRemark();//保存到db

        /**
         * Like saveRemark it takes no argument, so the remark text is not passed in.
         */
        void savePlanRemark();

    }

    interface View extends BaseView {

        String getTradeCode();

        // 设置交易详情
        void setupDetailInfo(TradeQueryBean info);

        // 设置交易日期
        void setupDateInfo(List<TradeDateBean> infos);

        // 是否来自定投设置
        boolean isFromPlanSetting();

        // 设置定投计划信息
        void setupPlanInfo(MyPlan plan);

        // 结束页面
        void finishActivity();

        /**
         * Returns the remark the user entered.
         */
        String getRemark();//获取交易备注
    }
}
