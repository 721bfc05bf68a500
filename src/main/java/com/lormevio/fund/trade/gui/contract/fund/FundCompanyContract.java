/*
 * Shows a fund company's basic information. loadBasicCompanyInfo takes a company code, and the
 * view receives a FundCompanyBasicInfoBean through showBasicCompanyInfo; no failure callback is
 * declared.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.bean.fund.FundCompanyBasicInfoBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

/**
 * 基金公司详情的契约类
 *
 */
public interface FundCompanyContract {
    interface View extends BaseView {

        /**
         * 展示基金公司的信息
         *
        * @param companyInfo 基金公司信息
         */
       void showBasicCompanyInfo(FundCompanyBasicInfoBean companyInfo);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 获取基金公司信息
         *
         * @param fundCompanyCode 基金公司代码
         */
        void loadBasicCompanyInfo(String fundCompanyCode);

    }
}
