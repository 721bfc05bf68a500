/*
 * Loads a trade's detail screen and lets the user cancel (withdraw) that trade. getRefreshSource
 * sends three requests keyed by the view's trade code, merges their results into one Data object
 * and caches the trade record in tradeQueryBean. cancelOrder reads that cached record to decide
 * whether a back route is needed, asks for one when required, runs the pay-password check, then
 * sends the withdraw request. A successful withdrawal calls refresh, which reloads the detail and
 * replaces the cache, and posts a TradeChangeEvent for other listeners.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.WithdrawParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.fund.BackRouteBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeConfirmInfo;
import com.lormevio.fund.lib_dependence.bean.fund.TradeDateBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeQueryBean;
import com.lormevio.fund.lib_dependence.event.TradeChangeEvent;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundTradeDetailContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FundTradeDetailPresenter extends BasePullToRefreshPresenter<FundTradeDetailContract.Data, FundTradeDetailContract.View> implements FundTradeDetailContract.Presenter {
    /**
     * Trade record from the last successful refresh. It is null until getRefreshSource's combiner
     * has run, and cancelOrder does nothing while it is null, so the screen must have loaded once
     * before a cancel can start.
     */
    private TradeQueryBean tradeQueryBean;

    /**
     * Chains three stages, each starting only after the previous one emits: resolve a back route
     * string, verify the pay password, then send the withdraw request. The final observer handles
     * the server's answer.
     */
    @Override
    public void cancelOrder() {
        FundTradeDetailContract.View view = getView();
        if (view == null)
            return;
        if (tradeQueryBean == null)
            return;
        // Wrapping the cached record in just() makes the back-route choice the first step of one
        // chain, so the later steps wait for it.
        Observable.just(tradeQueryBean)
                .flatMap(new Function<TradeQueryBean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(TradeQueryBean tradeQueryBean) throws Exception {
                        // Business codes 1007 and 1001 need a back route; pay type 2 uses "1", others let the user choose
                        if ("1007".equals(tradeQueryBean.getBusincode()) || "1001".equals(tradeQueryBean.getBusincode())) {
                            if ("2".equals(tradeQueryBean.getPaytype())) {
                                return Observable.just("1");
                            } else {
                                // For other pay types the route comes from the user. This
                                // observable queries the available routes and shows them in a
                                // dialog. It emits only when the user picks a route and completes
                                // right after, so the password check and the withdraw wait on that
                                // choice. If the view is gone at subscribe time, nothing is
                                // emitted and the chain goes no further.
                                return Observable.create(new ObservableOnSubscribe<String>() {
                                    @Override
                                    public void subscribe(final ObservableEmitter<String> e) throws Exception {
                                        FundTradeDetailContract.View view = getView();
                                        if (view == null)
                                            return;
                                        BaseReq<String> req = createBaseReq();
                                        req.setData(view.getTradeCode());
                                        ApiFactory.getNetApi(FundApi.class)
                                                .queryBackRouteList(req)
                                                .compose(RxJavaUtil.<HttpResult<List<BackRouteBean>>>applySchedulers())
                                                .compose(bindToLifecycle())
                                                .map(RxJavaUtil.<List<BackRouteBean>>handHttpResult())
                                                .compose(FundTradeDetailPresenter.this.<List<BackRouteBean>>applyLoadingDialog())
                                                .subscribe(new BaseObserver<List<BackRouteBean>>(getView()) {
                                                    @Override
                                                    public void onNext(List<BackRouteBean> backRouteBeans) {
                                                        super.onNext(backRouteBeans);
                                                        FundTradeDetailContract.View view = getView();
                                                        if (view == null)
                                                            return;
                                                        // The listener captures the emitter e, so the
                                                        // selected route string flows straight into the next
                                                        // flatMap as backRoute.
                                                        view.showChoosePaymentDialog(backRouteBeans, new FundTradeDetailContract.OnBackRouteSelectListener() {
                                                            @Override
                                                            public void onBackRouteSelect(String backRoute) {
                                                                e.onNext(backRoute);
                                                                e.onComplete();
                                                            }
                                                        });
                                                    }
                                                });
                                    }
                                });
                            }
                        } else {
                            // Any other business code passes the empty string as the back route,
                            // so the withdraw request below still goes out with that field set.
                            return Observable.just("");
                        }
                    }
                }).flatMap(new Function<String, ObservableSource<HttpResult>>() {
            @Override
            public ObservableSource<HttpResult> apply(final String backRoute) throws Exception {
                // doPayPasswordVerify is called with null. The withdraw request is built for the
                // value it emits, using the trade code as mainAppNo and the route chosen above as
                // fundBackRoute.
                return doPayPasswordVerify(null).flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(Boolean aBoolean) throws Exception {
                        FundTradeDetailContract.View view = getView();
                        if (view == null)
                            return null;
                        WithdrawParam param = new WithdrawParam();
                        param.setMainAppNo(view.getTradeCode());
                        param.setFundBackRoute(backRoute);
                        BaseReq<WithdrawParam> req = createBaseReq();
                        req.setData(param);
                        // The withdraw response is not unwrapped with handHttpResult, so the
                        // observer below receives the raw HttpResult and checks isSuccess itself.
                        return ApiFactory.getNetApi(FundApi.class)
                                .withdraw(req)
                                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                                .compose(FundTradeDetailPresenter.this.<HttpResult>applyLoadingDialog())
                                .compose(FundTradeDetailPresenter.this.<HttpResult>bindToLifecycle());
                    }
                });
            }
        }).subscribe(new BaseObserver<HttpResult>(getView()) {
            @Override
            public void onNext(HttpResult httpResult) {
                super.onNext(httpResult);
                FundTradeDetailContract.View view = getView();
                if (view == null)
                    return;
                // On success, refresh reloads the detail and replaces tradeQueryBean before the
                // event tells other listeners that trades changed. On failure, the server message
                // is shown as a toast and nothing is reloaded.
                if (httpResult.isSuccess()) {
                    refresh();
                    EventBus.getDefault().post(new TradeChangeEvent());
                } else {
                    view.showToast(httpResult.getMsg());
                }
            }
        });
    }

    /**
     * Builds the refresh source from three calls that share one request carrying the trade code:
     * the trade record, its date list and its confirmation-stage list. With no view attached, it
     * returns an empty Data at once instead of sending requests. pageIndex and pageSize are not
     * used in the requests.
     */
    @Override
    protected Observable<FundTradeDetailContract.Data> getRefreshSource(int pageIndex, int pageSize) {
        final FundTradeDetailContract.View view = getView();
        if (view == null)
            return Observable.just(new FundTradeDetailContract.Data());
        BaseReq<String> req = createBaseReq();
        req.setData(view.getTradeCode());
        Observable<TradeQueryBean> tradeQueryBeanObservable = ApiFactory.getNetApi(FundApi.class)
                .getTradeDetailInfo(req)
                .compose(RxJavaUtil.<HttpResult<TradeQueryBean>>applySchedulers())
                .compose(this.<HttpResult<TradeQueryBean>>bindToLifecycle())
                .map(RxJavaUtil.<TradeQueryBean>handHttpResult());
        Observable<List<TradeDateBean>> tradeDateBeanObservable = ApiFactory.getNetApi(FundApi.class)
                .queryTradeDateInfoList(req)
                .compose(RxJavaUtil.<HttpResult<List<TradeDateBean>>>applySchedulers())
                .compose(this.<HttpResult<List<TradeDateBean>>>bindToLifecycle())
                .map(RxJavaUtil.<List<TradeDateBean>>handHttpResult());
        Observable<List<TradeConfirmInfo>> tradeConfirmInfoObservable = ApiFactory.getNetApi(FundApi.class)
                .queryTradeCfmStatgeInfoList(req)
                .compose(RxJavaUtil.<HttpResult<List<TradeConfirmInfo>>>applySchedulers())
                .compose(this.<HttpResult<List<TradeConfirmInfo>>>bindToLifecycle())
                .map(RxJavaUtil.<List<TradeConfirmInfo>>handHttpResult());

        // combineLatest emits only after each of the three sources has emitted at least once, so a
        // failure in any one call fails the whole refresh.
        return Observable.combineLatest(tradeQueryBeanObservable, tradeDateBeanObservable, tradeConfirmInfoObservable, new Function3<TradeQueryBean, List<TradeDateBean>, List<TradeConfirmInfo>, FundTradeDetailContract.Data>() {
            @Override
            public FundTradeDetailContract.Data apply(TradeQueryBean tradeQueryBean, List<TradeDateBean> tradeDateBeans, List<TradeConfirmInfo> tradeConfirmInfos) throws Exception {
                // Caching here is what lets cancelOrder run. It happens as a side effect of
                // combining, before the Data reaches the view.
                FundTradeDetailPresenter.this.tradeQueryBean = tradeQueryBean;
                FundTradeDetailContract.Data data = new FundTradeDetailContract.Data();
                data.setTradeConfirmInfos(tradeConfirmInfos);
                data.setTradeDateBeans(tradeDateBeans);
                data.setTradeQueryBean(tradeQueryBean);
                return data;
            }
        });
    }

}
