/*
 * Fund company page. loadBasicCompanyInfo fetches basic details for a company code, and the
 * presenter hands the result to showBasicCompanyInfo.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.bean.fund.FundCompanyBasicInfoBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface FundCompanyContract {

    interface View extends BaseView {
        void showBasicCompanyInfo(FundCompanyBasicInfoBean fundCompanyBasicInfoBean);
    }

    interface Presenter extends BasePresenter<View> {
        void loadBasicCompanyInfo(String companyCode);
    }
}
