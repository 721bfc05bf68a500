/*
 * Branch-bank chooser built on the shared pull-to-refresh contract, whose refreshed payload is a
 * list of branch banks. loadCityData fetches the province and city list separately and delivers it
 * through onLoadCitiesSuccess. The view also supplies an Android Context to the presenter.
 */
package com.lormevio.fund.lib_dependence.gui.contract.bank;

import android.content.Context;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.bank.BranchBankBean;
import com.lormevio.fund.lib_dependence.bean.bank.ProvinceBean;

import java.util.List;

public interface ChooseBranchBankContract {

    interface View extends PullToRefreshContract.View<List<BranchBankBean>> {
        Context getContext();

        void onLoadCitiesSuccess(List<ProvinceBean> provinceBeans);
    }

    interface Presenter extends PullToRefreshContract.Presenter<List<BranchBankBean>, View> {
        void loadCityData();
    }
}
