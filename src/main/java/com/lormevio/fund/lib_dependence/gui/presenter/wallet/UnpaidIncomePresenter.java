/*
 * Supplies the pull-to-refresh list of unpaid income: getRefreshSource sends the client id and
 * unwraps the HttpResult into the list that the base presenter hands to the view.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.wallet.UnpaidFundBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 未支付收益列表presenter 实现类
 */
public class UnpaidIncomePresenter extends BasePullToRefreshPresenter<List<UnpaidFundBean>,
        PullToRefreshContract.View<List<UnpaidFundBean>>> {
    @Override
    protected Observable<List<UnpaidFundBean>> getRefreshSource(int offset, int limit) {
        // An empty client id is sent when no view is attached instead of skipping the request, so
        // the base class always receives an Observable.
        String clientId = "";
        if (getView() != null) {
            clientId = getView().getClientId();
        }

        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(clientId);
        return ApiFactory.getNetApi(WalletApi.class)
                .getUnpaidFundData(baseReq)
                .compose(RxJavaUtil.<HttpResult<List<UnpaidFundBean>>>applySchedulers())
                .map(RxJavaUtil.<List<UnpaidFundBean>>handHttpResult())
                .compose(bindToLifecycle());
    }
}
