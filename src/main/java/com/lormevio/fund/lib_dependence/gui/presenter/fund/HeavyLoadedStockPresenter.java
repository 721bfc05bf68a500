/*
 * Fetches the stock holdings of one fund and hands them to the view, together with a date derived
 * from the response.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.HeadLoadedStockInfo;
import com.lormevio.fund.lib_dependence.gui.contract.fund.HeavyLoadedStockContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

public class HeavyLoadedStockPresenter extends BasePresenterImpl<HeavyLoadedStockContract.View> implements HeavyLoadedStockContract.Presenter {

    /**
     * Sends fundCode as the request data without first checking for a view, since the view is
     * needed only when the response arrives. onErrorReturn passes a failure to the function from
     * applyErrorReturn, built around a new, empty HeadLoadedStockInfo. When that function returns
     * a value, the observer gets it in onNext instead of an error. onError, which calls
     * onLoadError, runs only for errors not turned into a value.
     */
    @Override
    public void loadData(String fundCode) {
        BaseReq<String> req = createBaseReq();
        req.setData(fundCode);
        ApiFactory.getNetApi(FundApi.class).getHeavilyStockInfo(req)
                .compose(RxJavaUtil.<HttpResult<HeadLoadedStockInfo>>applySchedulers())
                .compose(this.<HttpResult<HeadLoadedStockInfo>>bindToLifecycle())
                .map(RxJavaUtil.<HeadLoadedStockInfo>handHttpResult())
                .onErrorReturn(applyErrorReturn(new HeadLoadedStockInfo(), false))
                .subscribe(new BaseObserver<HeadLoadedStockInfo>() {
                    @Override
                    public void onNext(HeadLoadedStockInfo headLoadedStockInfo) {
                        super.onNext(headLoadedStockInfo);
                        HeavyLoadedStockContract.View view = getView();
                        if (view != null) {
                            // The value of getInfopubldate is converted by DateUtil.toDayDate and
                            // set as the hold abort date before the stock list is filled.
                            view.setHoldAbortDate(DateUtil.toDayDate(headLoadedStockInfo.getInfopubldate()));
                            view.fillStockList(headLoadedStockInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        HeavyLoadedStockContract.View view = getView();
                        if (view == null)
                            return;
                        view.onLoadError();
                    }
                });
    }
}
