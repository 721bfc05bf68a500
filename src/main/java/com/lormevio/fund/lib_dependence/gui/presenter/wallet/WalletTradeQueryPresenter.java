/*
 * Fetches one page of the client's wallet trade list for a pull-to-refresh screen, passing the
 * requested page number and size to the wallet API together with the client id read from the
 * attached view.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.wallet.WalletTradeQueryParam;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.WalletTradeInfoBean;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.WalletTradeQueryContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

public class WalletTradeQueryPresenter extends BasePullToRefreshPresenter<PageResult<WalletTradeInfoBean>, WalletTradeQueryContract.View>
        implements WalletTradeQueryContract.Presenter {

    @Override
    protected Observable<PageResult<WalletTradeInfoBean>> getRefreshSource(int pageNo, int pageSize) {
        WalletTradeQueryContract.View view = getView();
        // Without a view this emits a single empty PageResult instead of completing with nothing,
        // so the base class still receives one item; no request is sent.
        if (view == null) return Observable.just(new PageResult<>());
        WalletTradeQueryParam param = new WalletTradeQueryParam();
        param.setClientid(view.getClientId());
        // Page number and size come straight from the caller; no bounds are checked here.
        param.setPageNo(pageNo);
        param.setPageSize(pageSize);
        BaseReq<WalletTradeQueryParam> req = createBaseReq();
        req.setData(param);
        // The lifecycle binding ties the request to the presenter, the scheduler transformer sets
        // the threads, and handHttpResult maps the raw response to the PageResult type declared
        // for this source.
        return ApiFactory.getNetApi(WalletApi.class)
                .queryAppCoinPurseTradeInfoList(req)
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult());
    }
}
