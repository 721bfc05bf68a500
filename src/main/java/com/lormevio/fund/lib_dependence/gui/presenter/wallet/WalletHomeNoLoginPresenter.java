/*
 * Loads the data for the screen shown before login, in one chain. It first fetches the fund chart
 * list. Then, inside flatMap, it fetches the wallet arguments for the client and each listed
 * fund's latest weekly yield, and zips the three results into one Data for the view. The yield
 * requests need the chart list, so they cannot start before it arrives. The whole chain runs under
 * applyLoadingDialog, and the view is checked again at each step because it can be released while
 * requests are still running.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.wallet.LatestWeeklyYieldInfoBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletArgsBean;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.WalletHomeNoLoginContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.List;

public class WalletHomeNoLoginPresenter extends BasePresenterImpl<WalletHomeNoLoginContract.View> implements WalletHomeNoLoginContract.Presenter {
    @Override
    public void loadData() {
        // Without a view there is no client id to send and nowhere to show results, so nothing is
        // requested.
        WalletHomeNoLoginContract.View view = getView();
        if (view == null) {
            return;
        }
        // The chart request sends only what createBaseReq fills in; no data is set on it.
        BaseReq baseReq = createBaseReq();
        ApiFactory.getNetApi(WalletApi.class).getCoinPurseFundsChartData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .flatMap(new Function<List<FundDetailChartBean>, ObservableSource<WalletHomeNoLoginContract.Data>>() {
                    @Override
                    public ObservableSource<WalletHomeNoLoginContract.Data> apply(final List<FundDetailChartBean> fundDetailChartBeans) throws Exception {
                        // The chart response arrives later, so the view is read again here; if it
                        // is gone, the empty source ends the chain at this point, no further
                        // requests start and onNext never runs.
                        final WalletHomeNoLoginContract.View view = getView();
                        if (view == null) {
                            return Observable.empty();
                        }
                        // The wallet arguments are requested for the current client id.
                        BaseReq<String> baseReq1 = createBaseReq();
                        baseReq1.setData(view.getClientId());
                        Observable<WalletArgsBean> walletArgsBeanObservable = ApiFactory.getNetApi(WalletApi.class).getCoinPurseArg(baseReq1)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .map(RxJavaUtil.handHttpResult());


                        // concatMap sends the yield requests one at a time, so the yields come
                        // back in the same order as the chart list. toList then gathers them into
                        // one list, so 4 funds give one list of 4.
                        Observable<List<LatestWeeklyYieldInfoBean>> latestWeeklyYieldInfoBeansObservable =
                                Observable.fromIterable(fundDetailChartBeans)
                                        .concatMap(new Function<FundDetailChartBean, ObservableSource<LatestWeeklyYieldInfoBean>>() {
                                            @Override
                                            public ObservableSource<LatestWeeklyYieldInfoBean> apply(FundDetailChartBean fundDetailChartBean) {
                                                final WalletHomeNoLoginContract.View view = getView();
                                                // A fund skipped here adds no entry, so the yield
                                                // list then holds fewer items than the chart list.
                                                if (view == null) {
                                                    return Observable.empty();
                                                }
                                                BaseReq<String> baseReq2 = createBaseReq();
                                                // Each yield request is keyed by that fund's
                                                // security code.
                                                baseReq2.setData(fundDetailChartBean.getSecuCode());
                                                return ApiFactory.getNetApi(WalletApi.class)
                                                        .getCoinPurseProdLatestWeeklyYieldInfo(baseReq2)
                                                        .compose(RxJavaUtil.applySchedulers())
                                                        .compose(bindToLifecycle())
                                                        .map(RxJavaUtil.handHttpResult());

                                            }
                                        }).toList().toObservable();

                        // zip pairs the first value of each source, and just supplies exactly one
                        // chart list, so at most one Data is built per load. With an empty chart
                        // list, fromIterable emits nothing but toList still emits an empty list,
                        // so zip still builds Data with empty chart and yield lists.
                        return Observable.zip(Observable.just(fundDetailChartBeans),
                                walletArgsBeanObservable, latestWeeklyYieldInfoBeansObservable,
                                new Function3<List<FundDetailChartBean>, WalletArgsBean, List<LatestWeeklyYieldInfoBean>, WalletHomeNoLoginContract.Data>() {
                                    @Override
                                    public WalletHomeNoLoginContract.Data apply(List<FundDetailChartBean> fundDetailChartBeans2,
                                                                                WalletArgsBean walletArgsBean,
                                                                                List<LatestWeeklyYieldInfoBean> latestWeeklyYieldInfoBeans) {
                                        WalletHomeNoLoginContract.Data data = new WalletHomeNoLoginContract.Data();
                                        data.setWalletArgsBean(walletArgsBean);
                                        data.setFundDetailChartBeans(fundDetailChartBeans2);
                                        data.setLatestWeeklyYieldInfoBeans(latestWeeklyYieldInfoBeans);
                                        return data;
                                    }
                                });
                    }
                }).compose(applyLoadingDialog())
                .subscribe(new BaseObserver<WalletHomeNoLoginContract.Data>(getView()) {
                    @Override
                    public void onNext(WalletHomeNoLoginContract.Data data) {
                        // The base observer's onNext runs first, then the view is checked again
                        // because it may have been released while the requests ran.
                        super.onNext(data);
                        WalletHomeNoLoginContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.setupView(data);
                    }
                });
    }
}
