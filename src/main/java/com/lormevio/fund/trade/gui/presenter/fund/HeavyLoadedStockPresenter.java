/*
 * Loads the heavily held stock info for a fund code and hands it to the view, along with a date
 * derived from the response.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.HeadLoadedStockInfo;
import com.lormevio.fund.trade.gui.contract.fund.HeavyLoadedStockContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;

public class HeavyLoadedStockPresenter extends BasePresenterImpl<HeavyLoadedStockContract.View> implements HeavyLoadedStockContract.Presenter {
    @Override
    public void loadData(String fundCode) {
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(fundCode);
        // Errors go through onErrorReturn, using the function applyErrorReturn builds from a new,
        // empty HeadLoadedStockInfo and false. onError below therefore runs only when that
        // function throws instead of returning a value.
        ApiFactory.getNetApi(FundApi.class).getHeavilyStockInfo(baseReq).compose(RxJavaUtil.<HttpResult<HeadLoadedStockInfo>>applySchedulers())
                .compose(this.<HttpResult<HeadLoadedStockInfo>>bindToLifecycle()).map(RxJavaUtil.<HeadLoadedStockInfo>handHttpResult()).onErrorReturn(applyErrorReturn
                (new HeadLoadedStockInfo(), false)).subscribe(new BaseObserver<HeadLoadedStockInfo>() {
            @Override
            public void onNext(HeadLoadedStockInfo headLoadedStockInfo) {
                super.onNext(headLoadedStockInfo);
                HeavyLoadedStockContract.View view = getView();
                if (view != null) {
                    // The date comes from the response's infopubldate via DateUtil.toDayDate and
                    // is set before the stock list is filled.
                    view.setHoldAbortDate(DateUtil.toDayDate(headLoadedStockInfo.getInfopubldate()));
                    view.fillStockList(headLoadedStockInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                HeavyLoadedStockContract.View view = getView();
                if (view == null) {
                    return;
                }
                view.onLoadError();
            }
        });
    }
}
