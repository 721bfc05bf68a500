/*
 * Supplies each page of the wallet trade record list to the pull-to-refresh base. It copies the
 * view's client id and the requested page number and size into a query parameter, wraps that in a
 * base request, and returns the unwrapped PageResult from the wallet API, bound to the presenter
 * lifecycle.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.wallet.WalletTradeQueryParam;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.WalletTradeInfoBean;
import com.lormevio.fund.trade.gui.contract.wallet.WalletTradeQueryContract;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

/**
 * Description:我的钱包交易记录查询 Presenter
 *
 */

public class WalletTradeQueryPresenter extends BasePullToRefreshPresenter<PageResult<WalletTradeInfoBean>, WalletTradeQueryContract.View>
        implements WalletTradeQueryContract.Presenter {

    @Override
    protected Observable<PageResult<WalletTradeInfoBean>> getRefreshSource(int pageNo, int pageSize) {

        final WalletTradeQueryContract.View view = getView();

        // A detached view yields one default-constructed PageResult, so the refresh still emits an
        // item but makes no network call.
        if (view == null) {
            return Observable.just(new PageResult<WalletTradeInfoBean>());
        }

        WalletTradeQueryParam walletTradeQueryParam = new WalletTradeQueryParam();
        walletTradeQueryParam.setClientid(view.getClientId());
        walletTradeQueryParam.setPageNo(pageNo);
        walletTradeQueryParam.setPageSize(pageSize);

        BaseReq<WalletTradeQueryParam> req = createBaseReq();
        req.setData(walletTradeQueryParam);

        return ApiFactory.getNetApi(WalletApi.class)
                .queryAppCoinPurseTradeInfoList(req)
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult());
    }


}
