/*
 * Loads the wallet home page for a user who is not logged in. It fetches the fund chart list
 * first. For that list it then fetches the wallet arguments for the view's client id and the
 * latest weekly yield of every listed fund, and zips the three results into one Data object. A
 * loading dialog wraps the whole chain, and setupView receives the combined result. Each network
 * step is bound to the presenter lifecycle, and the view is checked again before every stage
 * because it can detach while requests are in flight.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.bean.wallet.LatestWeeklyYieldInfoBean;
import com.lormevio.fund.trade.bean.wallet.WalletArgsBean;
import com.lormevio.fund.trade.gui.contract.wallet.WalletHomeNoLoginContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.List;

public class WalletHomeNoLoginPresenter extends BasePresenterImpl<WalletHomeNoLoginContract.View>
    implements WalletHomeNoLoginContract.Presenter {
    @Override
    public void loadData() {
        final WalletHomeNoLoginContract.View view = getView();
        // Without a view there is no client id to send later and nowhere to show results, so no
        // request is made at all.
        if(view == null){
            return;
        }
        // No data is set on the chart request, unlike the argument and yield requests built later,
        // which carry the client id or a security code.
        BaseReq baseReq = createBaseReq();
        Observable<List<FundDetailChartBean>> chartDataSource = ApiFactory.getNetApi(WalletApi.class)
                .getCoinPurseFundsChartData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult());

        // flatMap starts the dependent requests only after the chart list arrives, because each
        // yield request needs a security code taken from that list.
        chartDataSource.flatMap(new Function<List<FundDetailChartBean>, ObservableSource<WalletHomeNoLoginContract.Data>>() {
            @Override
            public ObservableSource<WalletHomeNoLoginContract.Data> apply(@NonNull final List<FundDetailChartBean> fundDetailChartBeans) throws Exception {
                WalletHomeNoLoginContract.View view = getView();
                // An empty source completes without a Data item, so neither onNext nor setupView
                // is reached for this load.
                if(view == null){
                    return Observable.empty();
                }
                BaseReq<String> req2 = createBaseReq();
                // The argument request is keyed by the client id the view reports at this moment,
                // not when loadData began.
                req2.setData(view.getClientId());
                Observable<WalletArgsBean> walletArgsDataSource = ApiFactory.getNetApi(WalletApi.class).getCoinPurseArg(req2)
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(bindToLifecycle())
                        .map(RxJavaUtil.handHttpResult());

                // concatMap runs one yield request at a time in chart order, so the yield list
                // keeps the chart list's order. toList then gathers those results into the
                // single list that zip needs.
                Observable<List<LatestWeeklyYieldInfoBean>> weeklyYieldInfoDataSource = Observable.fromIterable(fundDetailChartBeans)
                        .concatMap(new Function<FundDetailChartBean, ObservableSource<LatestWeeklyYieldInfoBean>>() {
                            @Override
                            public ObservableSource<LatestWeeklyYieldInfoBean> apply(@NonNull final FundDetailChartBean fundDetailChartBean) {
                                WalletHomeNoLoginContract.View view = getView();
                                // If the view detaches partway through the loop, this fund adds no
                                // yield, so the yield list then has fewer entries than the chart
                                // list.
                                if(view == null){
                                    return Observable.empty();
                                }
                                BaseReq<String> baseReq = createBaseReq();
                                baseReq.setData(fundDetailChartBean.getSecuCode());
                                return ApiFactory.getNetApi(WalletApi.class).getCoinPurseProdLatestWeeklyYieldInfo(baseReq)
                                        .compose(RxJavaUtil.<LatestWeeklyYieldInfoBean>applySchedulers())
                                        .compose(WalletHomeNoLoginPresenter.this.<LatestWeeklyYieldInfoBean>bindToLifecycle())
                                        .map(RxJavaUtil.<LatestWeeklyYieldInfoBean>handHttpResult());
                            }})
                        .toList().toObservable();

                // zip waits for one item from each source. Observable.just replays the chart list
                // already in hand so it can pair with the two new requests, and an error from
                // either request fails the whole result. With an empty chart list, toList still
                // emits an empty list, so Data is built with no yields.
                return Observable.zip(Observable.just(fundDetailChartBeans), walletArgsDataSource, weeklyYieldInfoDataSource,
                        new Function3<List<FundDetailChartBean>, WalletArgsBean, List<LatestWeeklyYieldInfoBean>, WalletHomeNoLoginContract.Data>() {
                    @Override
                    public WalletHomeNoLoginContract.Data apply(@NonNull List<FundDetailChartBean> fundDetailChartBeans,
                                                                @NonNull WalletArgsBean walletArgsBean,
                                                                @NonNull List<LatestWeeklyYieldInfoBean> latestWeeklyYieldInfoBeans) {
                        WalletHomeNoLoginContract.Data data = new WalletHomeNoLoginContract.Data();
                        data.setWalletArgsBean(walletArgsBean);
                        data.setFundDetailChartBeans(fundDetailChartBeans);
                        data.setLatestWeeklyYieldInfoBeans(latestWeeklyYieldInfoBeans);
                        return data;
                    }
                });
            }
        })
        .compose(this.<WalletHomeNoLoginContract.Data>applyLoadingDialog())
        .subscribe(new BaseObserver<WalletHomeNoLoginContract.Data>(getView()) {
            @Override
            public void onNext(WalletHomeNoLoginContract.Data data) {
                // The view is read again here because it may have detached while the chained
                // requests were running.
                super.onNext(data);
                WalletHomeNoLoginContract.View view = WalletHomeNoLoginPresenter.this.getView();
                if(view == null){
                    return;
                }
                view.setupView(data);
            }
        });

    }
}
