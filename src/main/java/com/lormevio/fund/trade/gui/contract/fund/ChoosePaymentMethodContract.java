/*
 * Loads payment-method parameters for a fund. The view supplies the fund code through getFundCode
 * and receives a BackRouteArgBean through setupParams after loadParams. The view can also switch
 * its click handling off and back on.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.bean.fund.BackRouteArgBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface ChoosePaymentMethodContract {
    interface View extends BaseView {
        /**
         * 获取基金代码
         */
        String getFundCode();

        /**
         * 填充基金信息数据
         */
        void setupParams(BackRouteArgBean bean);

        /**
         * 禁用点击事件
         */
        void setViewClickDisable();

        /**
         * 启用点击事件
         */
        void setViewClickEnable();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 加载参数
         */
        void loadParams();
    }
}
