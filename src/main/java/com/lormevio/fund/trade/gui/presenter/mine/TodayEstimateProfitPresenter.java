/*
 * Loads today's estimated profit screen and keeps the Shanghai/Shenzhen index figures updated
 * while it is shown. A refresh fires three requests at once: total estimated profit, the per-fund
 * estimate list, and index data. It combines their single results into one `Data` object for the
 * pull-to-refresh base. Separately, `startGetShStockIndex` polls index data every three seconds
 * and restarts itself after a failure. `stopGetShStockIndex` must be called to end the polling and
 * cancel any pending restart; both share the disposable container and handler fields.
 */
package com.lormevio.fund.trade.gui.presenter.mine;

import android.os.Handler;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.mine.EstimateProfitParam;
import com.lormevio.fund.trade.api.service.AssetsApi;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.ShSzStockIndexBean;
import com.lormevio.fund.trade.bean.mine.TodayEstimateProfitBean;
import com.lormevio.fund.trade.gui.contract.mine.TodayEstimateProfitContract;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TodayEstimateProfitPresenter extends BasePullToRefreshPresenter<TodayEstimateProfitContract.Data,TodayEstimateProfitContract.View> implements  TodayEstimateProfitContract.Presenter{

    /**
     * Holds the polling subscription so `stopGetShStockIndex` can cancel it. `clear()` is used
     * there instead of `dispose()`, which keeps the container usable for the next start.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Created lazily on the first polling error and reused for every later delayed restart, so
     * `stopGetShStockIndex` can remove pending restarts from one place.
     */
    private Handler mRestartHandler;
    @Override
    protected Observable<TodayEstimateProfitContract.Data> getRefreshSource(int pageIndex, int pageSize) {
        // Falls back to an empty client id when no view is attached, so the request is still sent.
        String clientId = getView() != null ? getView().getClientId() : "";
        BaseReq<EstimateProfitParam> req = createBaseReq();
        EstimateProfitParam p = new EstimateProfitParam();
        p.setClientid(clientId);
        p.setValuationFlag(true);
        req.setData(p);
        //估算列表
        Observable<List<TodayEstimateProfitBean>> list = ApiFactory.getNetApi(AssetsApi.class)
                .getEstimateList(req)
                .map(RxJavaUtil.<List<TodayEstimateProfitBean>>handHttpResult())
                .compose(RxJavaUtil.<List<TodayEstimateProfitBean>>applySchedulers())
                .compose(this.<List<TodayEstimateProfitBean>>bindToLifecycle());
        // `zip` waits until all three requests have each emitted once and then emits a single
        // `Data`. If any of the three fails, the combined refresh fails and no partial data is
        // delivered.
        return Observable.zip(
                ApiFactory.getNetApi(AssetsApi.class)
                        .getEstimateProfit(req)
                        .map(RxJavaUtil.<BigDecimal>handHttpResult())
                        .compose(RxJavaUtil.<BigDecimal>applySchedulers())
                        .compose(this.<BigDecimal>bindToLifecycle()),
                list,
                ApiFactory.getNetApi(FundApi.class)
                        .getShSzStockIndexData(createBaseReq())
                        .compose(RxJavaUtil.<HttpResult<ShSzStockIndexBean>>applySchedulers())
                        .map(RxJavaUtil.<ShSzStockIndexBean>handHttpResult())
                        .compose(this.<ShSzStockIndexBean>bindToLifecycle()),
                new Function3<BigDecimal, List<TodayEstimateProfitBean>,ShSzStockIndexBean, TodayEstimateProfitContract.Data>() {
                    @Override
                    public TodayEstimateProfitContract.Data apply(BigDecimal estimateProfit, List<TodayEstimateProfitBean> todayEstimateProfitBeans, ShSzStockIndexBean shSzStockIndexBean) {
                        TodayEstimateProfitContract.Data data = new TodayEstimateProfitContract.Data();
                        data.setEstimateProfit(estimateProfit);
                        data.setTodayEstimateProfitBeans(todayEstimateProfitBeans);
                        data.setShSzStockIndexBean(shSzStockIndexBean);
                        return data;
                    }
                });
    }

    @Override
    public void startGetShStockIndex() {
        // The first tick comes 3000 ms after subscribing, not immediately. `flatMap` starts a
        // request per tick without waiting for the previous one, so slow responses can overlap.
        Observable.interval(3000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<ShSzStockIndexBean>>() {
                    @Override
                    public ObservableSource<ShSzStockIndexBean> apply(Long aLong) {
                        return ApiFactory.getNetApi(FundApi.class)
                                .getShSzStockIndexData(createBaseReq())
                                .compose(RxJavaUtil.<HttpResult<ShSzStockIndexBean>>applySchedulers())
                                .map(RxJavaUtil.<ShSzStockIndexBean>handHttpResult())
                                .compose(TodayEstimateProfitPresenter.this.<ShSzStockIndexBean>bindToLifecycle());
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // The subscription is stored as soon as it exists, so a stop call can
                        // cancel polling even before the first tick.
                        mCompositeDisposable.add(disposable);
                    }
                })
                .subscribe(new BaseObserver<ShSzStockIndexBean>() {
                    @Override
                    public void onNext(ShSzStockIndexBean shSzStockIndexBean) {
                        super.onNext(shSzStockIndexBean);
                        // Updates only when a view is attached and the response carried index
                        // data.
                        if (TodayEstimateProfitPresenter.this.getView() != null && shSzStockIndexBean != null) {
                            TodayEstimateProfitPresenter.this.getView().onLoadStockDataSuccess(shSzStockIndexBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the whole interval stream, so polling would stop for good.
                        // Instead it is restarted from scratch 3000 ms later. `new Handler()`
                        // binds to the Looper of the thread this callback runs on.
                        super.onError(e);
                        if (mRestartHandler == null) {
                            mRestartHandler = new Handler();
                        }
                        mRestartHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Each restart subscribes afresh and adds its new disposable to
                                // the same container.
                                startGetShStockIndex();
                            }
                        }, 3000);

                    }
                });
    }

    @Override
    public void stopGetShStockIndex() {
        // Both steps are needed. Clearing stops an active poll, and removing callbacks cancels a
        // restart that an earlier error has already scheduled, which would otherwise resume
        // polling after stop.
        mCompositeDisposable.clear();
        if (mRestartHandler != null) {
            mRestartHandler.removeCallbacksAndMessages(null);
        }
    }
}
