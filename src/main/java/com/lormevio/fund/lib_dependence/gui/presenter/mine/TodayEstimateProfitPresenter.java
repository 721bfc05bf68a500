/*
 * Presenter for today's estimated-profit screen. A pull-to-refresh load fires three requests
 * together: the total estimated profit, the per-fund estimate list and the ShSz stock-index
 * snapshot. It zips their results into one Data object for the view. Separately,
 * startGetShStockIndex polls only the index every three seconds and pushes each result to the
 * view. stopGetShStockIndex cancels both the running poll and any restart still waiting, so calls
 * to start and stop should be paired.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.mine;

import android.os.Handler;
import android.os.Looper;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.mine.EstimateProfitParam;
import com.lormevio.fund.lib_dependence.api.service.AssetsApi;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.ShSzStockIndexBean;
import com.lormevio.fund.lib_dependence.bean.mine.TodayEstimateProfitBean;
import com.lormevio.fund.lib_dependence.gui.contract.mine.TodayEstimateProfitContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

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

/**
 * class desc: 今日估计收益列表
 */

public class TodayEstimateProfitPresenter
        extends BasePullToRefreshPresenter<TodayEstimateProfitContract.Data,
        TodayEstimateProfitContract.View> implements TodayEstimateProfitContract.Presenter {

    /**
     * Holds the running poll's subscription. It is emptied with clear() rather than dispose(), so
     * the container stays usable for the next startGetShStockIndex call.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Posts the delayed polling restart so stopGetShStockIndex can remove it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected Observable<TodayEstimateProfitContract.Data> getRefreshSource(int pageNum, int pageSize) {
        // If the view is gone, the requests are still built, but with an empty client id.
        String clientId = "";
        if (getView() != null) {
            clientId = getView().getClientId();
        }
        BaseReq<EstimateProfitParam> baseReq = createBaseReq();
        EstimateProfitParam estimateProfitParam = new EstimateProfitParam();
        estimateProfitParam.setClientid(clientId);
        estimateProfitParam.setValuationFlag(true);
        baseReq.setData(estimateProfitParam);
        // The same baseReq, with valuationFlag set, is used for both the estimate list and the
        // total profit requests. The index request builds its own request object.
        Observable<List<TodayEstimateProfitBean>> estimateListObservable =
                ApiFactory.getNetApi(AssetsApi.class)
                .getEstimateList(baseReq)
                .map(RxJavaUtil.handHttpResult())
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle());
        Observable<BigDecimal> estimateProfitObservable =
                ApiFactory.getNetApi(AssetsApi.class)
                .getEstimateProfit(baseReq)
                .map(RxJavaUtil.handHttpResult())
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle());
        Observable<ShSzStockIndexBean> stockIndexBeanObservable =
                ApiFactory.getNetApi(FundApi.class)
                .getShSzStockIndexData(createBaseReq())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());

        // zip waits for one item from each source and combines them in argument order. An error
        // from any of the three fails the whole refresh, so the view never gets a partly filled
        // Data.
        return Observable.zip(estimateProfitObservable,
                estimateListObservable,
                stockIndexBeanObservable,
                new Function3<BigDecimal,
                        List<TodayEstimateProfitBean>,
                        ShSzStockIndexBean,
                        TodayEstimateProfitContract.Data>() {

                    @Override
                    public TodayEstimateProfitContract.Data apply(BigDecimal estimateProfit,
                                                                  List<TodayEstimateProfitBean> listBaseResult,
                                                                  ShSzStockIndexBean shSzStockIndexBean) {
                        TodayEstimateProfitContract.Data data = new TodayEstimateProfitContract.Data();
                        data.setEstimateProfit(estimateProfit);
                        data.setTodayEstimateProfitBeans(listBaseResult);
                        data.setShSzStockIndexBean(shSzStockIndexBean);
                        return data;
                    }
                });
    }

    @Override
    public void startGetShStockIndex() {
        // interval emits its first tick after 3000 ms, not immediately, then one every 3000 ms.
        // Each tick starts a new index request through flatMap.
        Observable.interval(3000, TimeUnit.MILLISECONDS)
                  .flatMap(new Function<Long, ObservableSource<ShSzStockIndexBean>>() {
                      @Override
                      public ObservableSource<ShSzStockIndexBean> apply(Long aLong) {
                          return ApiFactory.getNetApi(FundApi.class)
                                    .getShSzStockIndexData(createBaseReq())
                                    .compose(RxJavaUtil.applySchedulers())
                                    .map(RxJavaUtil.handHttpResult())
                                    .compose(bindToLifecycle());
                      }
                  }).doOnSubscribe(new Consumer<Disposable>() {
            // Capturing the upstream disposable here is what lets stopGetShStockIndex cancel the
            // poll.
            @Override
            public void accept(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }
        }).subscribe(new BaseObserver<ShSzStockIndexBean>() {
            @Override
            public void onNext(ShSzStockIndexBean shSzStockIndexBean) {
                super.onNext(shSzStockIndexBean);
                // A null bean or a detached view skips this update but leaves the poll running.
                if (TodayEstimateProfitPresenter.this.getView() == null || shSzStockIndexBean == null) {
                    return;
                }
                TodayEstimateProfitPresenter.this.getView().onLoadStockDataSuccess(shSzStockIndexBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // polling stops on error, so restart it after a delay
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Re-enters startGetShStockIndex, so the first new tick arrives 3000 ms
                        // after this delay, about 6 s after the failure.
                        startGetShStockIndex();
                    }
                }, 3000);
            }
        });
    }

    @Override
    public void stopGetShStockIndex() {
        // Removing the waiting restart matters as much as clearing. Without it, a restart queued
        // by an earlier error would start polling again up to 3000 ms after stop.
        mHandler.removeCallbacksAndMessages(null);
        mCompositeDisposable.clear();
    }
}
