/*
 * Loads a fund trade's detail page and lets the user cancel the trade. A refresh fires three
 * requests keyed by the view's trade code and merges them into one Data object, keeping the trade
 * record in a field. cancelOrder reads that field, so it does nothing until a refresh has
 * delivered one. Cancelling picks a fund back route, then passes pay-password verification, then
 * sends the withdrawal. On success it reloads the page and posts a TradeChangeEvent so other
 * listeners can react.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.WithdrawParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.fund.BackRouteBean;
import com.lormevio.fund.trade.bean.fund.TradeConfirmInfo;
import com.lormevio.fund.trade.bean.fund.TradeDateBean;
import com.lormevio.fund.trade.bean.fund.TradeQueryBean;
import com.lormevio.fund.trade.event.TradeChangeEvent;
import com.lormevio.fund.trade.gui.contract.fund.FundTradeDetailContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FundTradeDetailPresenter extends BasePullToRefreshPresenter<FundTradeDetailContract.Data, FundTradeDetailContract.View> implements
        FundTradeDetailContract.Presenter {

    /**
     * Last trade record set by the combiner in getRefreshSource. It is null before the first
     * successful refresh, which makes cancelOrder return early. It is overwritten on every
     * refresh, including the one cancelOrder triggers after a successful withdrawal.
     */
    private TradeQueryBean tradeQueryBean;

    @Override
    public void cancelOrder() {
        final FundTradeDetailContract.View view = getView();
        if (view == null) {
            return;
        }

        if (tradeQueryBean == null) {
            return;
        }

        // Each stage is a flatMap, so the next starts only after the previous one emits: route
        // choice, then password check, then withdrawal. If the user never picks a route, the route
        // stage never emits and no withdrawal is sent.
        Observable.just(tradeQueryBean).flatMap(new Function<TradeQueryBean, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(final TradeQueryBean tradeQueryBean) throws Exception {
                // Route choice by business code and pay type. A busincode of "1022" yields an
                // empty route. "1001" or "1007" with paytype "2" yields "1". "1001" or "1007" with
                // any other paytype asks the server for route options and lets the user choose.
                if (!"1007".equals(tradeQueryBean.getBusincode()) && !"1001".equals(tradeQueryBean.getBusincode())) {
                    return Observable.just("");
                } else if ("2".equals(tradeQueryBean.getPaytype())) {
                    return Observable.just("1");
                } else {
                    // Emission is deferred to the dialog callback, so this Observable stays open
                    // until the user picks a route; it then emits that single route and completes.
                    return Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(final ObservableEmitter<String> e) throws Exception {
                            FundTradeDetailContract.View view = getView();
                            if (view == null) {
                                return;
                            }
                            BaseReq<String> baseReq = createBaseReq();
                            baseReq.setData(view.getTradeCode());
                            // The route list request is bound to the presenter's lifecycle, and
                            // its result goes straight into the choice dialog, whose listener
                            // completes the outer emitter.
                            ApiFactory.getNetApi(FundApi.class).queryBackRouteList(baseReq).compose(RxJavaUtil.<HttpResult<List<BackRouteBean>>>applySchedulers())
                                    .compose(bindToLifecycle()).map(RxJavaUtil.<List<BackRouteBean>>handHttpResult()).compose(FundTradeDetailPresenter.this
                                    .<List<BackRouteBean>>applyLoadingDialog()).subscribe(new BaseObserver<List<BackRouteBean>>(getView()) {
                                @Override
                                public void onNext(List<BackRouteBean> backRouteBeanList) {
                                    super.onNext(backRouteBeanList);
                                    FundTradeDetailContract.View view = getView();
                                    if (view == null) {
                                        return;
                                    }
                                    view.showChoosePaymentDialog(backRouteBeanList, new FundTradeDetailContract.OnBackRouteSelectListener() {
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
            }
        }).flatMap(new Function<String, ObservableSource<HttpResult>>() {
            @Override
            public ObservableSource<HttpResult> apply(final String backRoute) throws Exception {
                // doPayPasswordVerify is called with null, and each value it emits leads to one
                // withdrawal request carrying the trade code and the chosen route.
                return doPayPasswordVerify(null).flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(Boolean aBoolean) throws Exception {
                        FundTradeDetailContract.View view = getView();
                        if (view == null) {
                            return null;
                        }
                        WithdrawParam withdrawParam = new WithdrawParam();
                        // The withdrawal is identified by the view's trade code, not by any field
                        // of tradeQueryBean.
                        withdrawParam.setMainAppNo(view.getTradeCode());
                        withdrawParam.setFundBackRoute(backRoute);
                        BaseReq<WithdrawParam> baseReq = createBaseReq();
                        baseReq.setData(withdrawParam);
                        return ApiFactory.getNetApi(FundApi.class).withdraw(baseReq).compose(RxJavaUtil.<HttpResult>applySchedulers()).compose
                                (FundTradeDetailPresenter.this.<HttpResult>applyLoadingDialog()).compose(bindToLifecycle());
                    }
                });
            }
        }).subscribe(new BaseObserver<HttpResult>(getView()) {
            @Override
            public void onNext(HttpResult httpResult) {
                super.onNext(httpResult);
                FundTradeDetailContract.View view = getView();
                if (view == null) {
                    return;
                }

                // A non-success HttpResult still arrives here through onNext, because withdraw's
                // result is not passed through handHttpResult in this chain; its message is shown
                // as a toast instead.
                if (httpResult.isSuccess()) {
                    // refresh reloads the detail, which replaces tradeQueryBean with the
                    // post-cancel record; the event lets subscribers on the default EventBus react
                    // to the change.
                    refresh();
                    EventBus.getDefault().post(new TradeChangeEvent());
                } else {
                    view.showToast(httpResult.getMsg());
                }
            }
        });
    }

    @Override
    protected Observable<FundTradeDetailContract.Data> getRefreshSource(int pageNo, int pageSize) {
        // pageNo and pageSize are unused; each call issues the same three detail requests.
        FundTradeDetailContract.View view = getView();
        if (view == null) {
            // Without a view there is no trade code, so an empty Data is emitted and no request is
            // made.
            return Observable.just(new FundTradeDetailContract.Data());
        }
        // This one request object, carrying the trade code, is shared by all three calls below.
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(view.getTradeCode());
        final Observable<TradeQueryBean> tradeInfoObservable = ApiFactory.getNetApi(FundApi.class).getTradeDetailInfo(baseReq).compose(RxJavaUtil
                .<HttpResult<TradeQueryBean>>applySchedulers()).compose(this.<HttpResult<TradeQueryBean>>bindToLifecycle()).map(RxJavaUtil
                .<TradeQueryBean>handHttpResult());
        Observable<List<TradeDateBean>> tradeDateObservable = ApiFactory.getNetApi(FundApi.class).queryTradeDateInfoList(baseReq).compose(RxJavaUtil
                .<HttpResult<List<TradeDateBean>>>applySchedulers()).compose(this.<HttpResult<List<TradeDateBean>>>bindToLifecycle()).map(RxJavaUtil
                .<List<TradeDateBean>>handHttpResult());
        final Observable<List<TradeConfirmInfo>> tradeConfirmInfoObservable = ApiFactory.getNetApi(FundApi.class).queryTradeCfmStatgeInfoList(baseReq)
                .compose(RxJavaUtil.<HttpResult<List<TradeConfirmInfo>>>applySchedulers()).compose(this.<HttpResult<List<TradeConfirmInfo>>>bindToLifecycle()).map(RxJavaUtil
                        .<List<TradeConfirmInfo>>handHttpResult());

        // combineLatest emits once all three sources have each produced a value. Since each
        // network call yields one result, the page gets a single Data per refresh. An error from
        // any source ends the combined stream without emitting.
        return Observable.combineLatest(tradeInfoObservable, tradeDateObservable, tradeConfirmInfoObservable, new Function3<TradeQueryBean,
                List<TradeDateBean>, List<TradeConfirmInfo>, FundTradeDetailContract.Data>() {
            @Override
            public FundTradeDetailContract.Data apply(TradeQueryBean tradeQueryBean, List<TradeDateBean> tradeDateBeens, List<TradeConfirmInfo>
                    tradeConfirmInfos) throws Exception {
                // Side effect inside the combiner: caches the record so cancelOrder can read its
                // business code and pay type.
                FundTradeDetailPresenter.this.tradeQueryBean = tradeQueryBean;
                FundTradeDetailContract.Data data = new FundTradeDetailContract.Data();
                data.setTradeConfirmInfos(tradeConfirmInfos);
                data.setTradeDateBeans(tradeDateBeens);
                data.setTradeQueryBean(tradeQueryBean);
                return data;
            }
        });
    }
}
