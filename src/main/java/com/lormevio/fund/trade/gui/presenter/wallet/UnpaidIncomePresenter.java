/*
 * Supplies the pull-to-refresh base with the client's unpaid fund list, fetched in one request and
 * unwrapped into its payload.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.wallet.UnpaidFundBean;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

import java.util.List;

public class UnpaidIncomePresenter extends BasePullToRefreshPresenter<List<UnpaidFundBean>, PullToRefreshContract.View<List<UnpaidFundBean>>> {

    @Override
    protected Observable<List<UnpaidFundBean>> getRefreshSource(int page, int pageSize) {
        // With no view attached the request goes out with an empty client id; page and pageSize
        // are not sent, so the request is the same for every page.
        String clientId = getView() != null ? getView().getClientId() : "";
        BaseReq<String> request = createBaseReq();
        request.setData(clientId);
        return ApiFactory.getNetApi(WalletApi.class)
                .getUnpaidFundData(request)
                .compose(RxJavaUtil.<List<UnpaidFundBean>>applySchedulers())
                .map(RxJavaUtil.<List<UnpaidFundBean>>handHttpResult())
                .compose(this.<List<UnpaidFundBean>>bindToLifecycle());
    }
}
