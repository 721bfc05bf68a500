/*
 * Supplies the bank list for a pull-to-refresh screen: the refresh source posts a bare base
 * request to getBankList and unwraps the HttpResult into the list.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.bank;

import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.bank.ChooseBankBean;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

import java.util.List;

public class ChooseBankPresenter extends PullToRefreshPresenter<List<ChooseBankBean>> {

    @Override
    protected Observable<List<ChooseBankBean>> getRefreshSource(int page, int pageSize) {
        return ApiFactory.getNetApi(UserApi.class)
                .getBankList(createBaseReq())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
    }
}
