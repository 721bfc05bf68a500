/*
 * Converts holdings of one fund into another. The view supplies the inputs through getters: the
 * fund code, the share amount as a BigDecimal, the target fund code and the transaction account.
 * The presenter loads fund parameters and conversion parameters, which the view receives as
 * FundSaleBaseInfoBean and FundConvertInfoBean. A submitted conversion reports back with an order
 * ID.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.bean.FundConvertInfoBean;
import com.lormevio.fund.trade.bean.fund.FundSaleBaseInfoBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.math.BigDecimal;

/**
 * 基金转换契约类
 */
public interface FundConvertContract {
    interface View extends BaseView {
        /**
         * 填充基金转换数据
         */
        void setupConvertInfo(FundSaleBaseInfoBean fundBaseInfoBean);

        /**
         * 获取基金代码
         */
        String getFundCode();

        /**
         * 获取转换数量
         */
        BigDecimal getConvertShare();

        /**
         * 获取转换目标基金代码
         */
        String getConvertFundCode();

        /**
         * 获取交易账号
         */
        String getTransactionAccountId();

        /**
         * 填充基础转换信息
         */
        void setupBaseConvertInfo(FundConvertInfoBean convertInfo);

        /**
         * 基金转换成功
         */
        void onConvertSuccess(String orderId);
    }

    /**
     * doConvert takes no arguments, so within this contract the amount, the target fund and the
     * account reach it only through the view's getters.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 加载基金参数
         */
        void loadParams();

        /**
         * 加载转换参数
         */
        void loadConvertParams();

        /**
         * 提交转换
         */
        void doConvert();
    }
}
