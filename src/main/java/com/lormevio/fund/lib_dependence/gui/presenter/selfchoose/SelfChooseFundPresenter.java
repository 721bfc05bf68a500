/*
 * Drives a fund watch-list screen: it polls a market index every three seconds, loads the
 * watch-list together with its argument data for pull-to-refresh, deletes entries and moves an
 * entry to the top. Which path runs depends on the client id that the view reports. With an empty
 * id, the list lives in the local greenDAO table of SelfChooseFundEntity rows. Otherwise it lives
 * on the server, and each refresh first uploads any local rows and clears them once the upload
 * succeeds. The two order-type fields are set by the view and sent with every list request. Index
 * polling keeps its subscriptions in a shared CompositeDisposable and a retry Handler, so each
 * startGetShSzStockIndex call must be paired with stopGetShSzStockIndex.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.selfchoose;

import android.os.Handler;

import com.lormevio.fund.lib_dependence.api.param.AddSelfChooseParam;
import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.SaveSelfChooseOrderParam;
import com.lormevio.fund.lib_dependence.api.param.fund.SelfChooseParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.api.service.SelfChooseApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.ShSzStockIndexBean;
import com.lormevio.fund.lib_dependence.bean.db.SelfChooseFundEntity;
import com.lormevio.fund.lib_dependence.bean.fund.SelfChooseArgBean;
import com.lormevio.fund.lib_dependence.bean.fund.SelfChooseFundBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.SelfChooseFundContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.db.DaoSession;
import com.lormevio.fund.lib_dependence.thirdparty.db.SelfChooseFundEntityDao;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The base class supplies createBaseReq, bindToLifecycle and applyLoadingDialog, and
 * getRefreshSource overrides its refresh hook. Results reach the screen only through
 * SelfChooseFundContract.View callbacks, each guarded by a null check on getView().
 */
public class SelfChooseFundPresenter extends BasePullToRefreshPresenter<SelfChooseFundContract.Data, SelfChooseFundContract.View>
        implements SelfChooseFundContract.Presenter {
    /**
     * Sort key for the list, "0" by default. It is copied into every SelfChooseParam built in
     * getRefreshSource, so a change takes effect on the next refresh, not on the list already
     * shown.
     */
    private String mOrderType = "0";
    /**
     * Second sort key, "0" by default, sent alongside mOrderType in the same requests.
     */
    private String mEstimateOrderType = "0";

    /**
     * Holds the polling subscription. Each restart after an error adds another one, and clear() in
     * stopGetShSzStockIndex disposes all of them.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Created lazily on the first polling error and reused afterwards. A Handler built with no
     * arguments binds to the Looper of the thread that creates it, so that thread must have one.
     */
    private Handler mRetryHandler;


    @Override
    public void startGetShSzStockIndex() {
        // Ticks immediately and then every 3000 ms. concatMap runs one index request per tick and
        // holds the next tick until that request finishes, so requests never overlap. Any request
        // error ends the whole interval chain, which is why onError starts a fresh one.
        Observable.interval(0, 3000, TimeUnit.MILLISECONDS)
                .compose(this.applySkipWhenInvisible())
                .concatMap(new Function<Long, ObservableSource<ShSzStockIndexBean>>() {
                    @Override
                    public ObservableSource<ShSzStockIndexBean> apply(Long aLong) {
                        return ApiFactory.getNetApi(FundApi.class)
                                .getShSzStockIndexData(createBaseReq())
                                .compose(RxJavaUtil.applySchedulers())
                                .map(RxJavaUtil.handHttpResult())
                                .compose(bindToLifecycle());
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mCompositeDisposable.add(disposable);
                    }
                })
                .subscribe(new BaseObserver<ShSzStockIndexBean>() {
                    @Override
                    public void onNext(ShSzStockIndexBean shSzStockIndexBean) {
                        super.onNext(shSzStockIndexBean);
                        // The view may have been detached between request and response. A null
                        // bean is also dropped, so the view only ever receives actual index data.
                        if (getView() == null || shSzStockIndexBean == null) {
                            return;
                        }
                        getView().onLoadStockDataSuccess(shSzStockIndexBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // 出错后延时重新开始轮询
                        if (mRetryHandler == null) {
                            mRetryHandler = new Handler();
                        }
                        // Retries after 3000 ms by calling this method again, which builds a new
                        // interval chain and adds its disposable to mCompositeDisposable.
                        // stopGetShSzStockIndex removes any retry still pending, so a retry cannot
                        // undo a stop.
                        mRetryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startGetShSzStockIndex();
                            }
                        }, 3000);
                    }
                });
    }

    @Override
    public void stopGetShSzStockIndex() {
        // clear() rather than dispose() keeps the container reusable, so startGetShSzStockIndex
        // can be called again after a stop.
        mCompositeDisposable.clear();
        if (mRetryHandler != null) {
            // A null token removes every pending retry Runnable posted by onError.
            mRetryHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setOrderType(String orderType) {
        mOrderType = orderType;
    }

    @Override
    public void setEstimateOrderType(String estimateOrderType) {
        mEstimateOrderType = estimateOrderType;
    }

    @Override
    public String getOrderType() {
        return mOrderType;
    }

    @Override
    public String getEstimateOrderType() {
        return mEstimateOrderType;
    }

    @Override
    protected Observable<SelfChooseFundContract.Data> getRefreshSource(int beginPage, int endPage) {
        // Read once, when the source is built. With no view, the empty id sends the refresh down
        // the local-list branch.
        final String clientId = getView() != null ? getView().getClientId() : "";
        // zip pairs the argument response with the fund list and emits a single Data only after
        // both have emitted. An error on either side ends the refresh with that error. If the list
        // side completes without emitting, no Data is produced.
        return Observable.zip(
                ApiFactory.getNetApi(SelfChooseApi.class).getMyFundArg(createBaseReq())
                        .map(RxJavaUtil.handHttpResult())
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(bindToLifecycle()),
                Observable.just(clientId)
                        .flatMap(new Function<String, ObservableSource<HttpResult<List<SelfChooseFundBean>>>>() {
                            @Override
                            public ObservableSource<HttpResult<List<SelfChooseFundBean>>> apply(final String s) {
                                if (StringUtil.isEmpty(s)) {
                                    // 未登录：使用本地数据库中的自选基金
                                    final List<String> fundCodes = new ArrayList<>();
                                    // daoSession.clear() drops greenDAO's cached entities so the
                                    // query reads current rows. At most 200 rows are read, highest
                                    // Ordervalue first, and their product codes keep that order in
                                    // the request.
                                    DaoSession daoSession = BaseApplication.get().getDaoSession();
                                    // 清除缓存
                                    daoSession.clear();
                                    // 200只基金上限
                                    final List<SelfChooseFundEntity> entities = daoSession.getSelfChooseFundEntityDao().queryBuilder().limit(200).orderDesc(SelfChooseFundEntityDao.Properties.Ordervalue).list();
                                    // With no local funds, no request is sent. A result with code
                                    // "0" and an empty list is built here, so handHttpResult
                                    // yields an empty list and the zip still gets a value.
                                    if (ListUtil.isEmpty(entities)){
                                        HttpResult<List<SelfChooseFundBean>> httpResult= new HttpResult<>();
                                        httpResult.setCode("0");
                                        httpResult.setData(Collections.<SelfChooseFundBean>emptyList());
                                        return Observable.just(httpResult);
                                    }
                                    for (SelfChooseFundEntity entity : entities) {
                                        fundCodes.add(entity.getProdcode());
                                    }
                                    // Only the codes come from the local table. The order-type
                                    // fields are passed so the server can sort the returned funds.
                                    BaseReq<SelfChooseParam> baseReq = createBaseReq();
                                    SelfChooseParam param = new SelfChooseParam();
                                    param.setFundcodes(fundCodes);
                                    param.setOrdertype(mOrderType);
                                    param.setEstimateordertype(mEstimateOrderType);
                                    baseReq.setData(param);
                                    return Observable.just(baseReq)
                                            .flatMap(new Function<BaseReq<SelfChooseParam>, ObservableSource<HttpResult<List<SelfChooseFundBean>>>>() {
                                                @Override
                                                public ObservableSource<HttpResult<List<SelfChooseFundBean>>> apply(BaseReq<SelfChooseParam> selfChooseParamBaseReq) {
                                                    return ApiFactory.getNetApi(SelfChooseApi.class).getNoLoginSelfChooseFund(selfChooseParamBaseReq)
                                                            .compose(RxJavaUtil.applySchedulers());
                                                }
                                            });
                                } else {
                                    // The view is needed below for the device address, so without
                                    // a view the list side completes without emitting.
                                    if (getView() == null) {
                                        return Observable.empty();
                                    }
                                    // Wrapping the local read in Observable.create defers it until
                                    // subscription. The rows it emits feed the upload step that
                                    // follows.
                                    return Observable.create(new ObservableOnSubscribe<List<SelfChooseFundEntity>>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<List<SelfChooseFundEntity>> e) throws Exception {
                                            DaoSession daoSession = BaseApplication.get().getDaoSession();
                                            // 清除缓存
                                            daoSession.clear();
                                            // 200只基金上限
                                            List<SelfChooseFundEntity> entities = daoSession.getSelfChooseFundEntityDao().queryBuilder().limit(200).orderDesc(SelfChooseFundEntityDao.Properties.Ordervalue).list();
                                            e.onNext(entities);
                                            e.onComplete();
                                        }
                                    }).flatMap(new Function<List<SelfChooseFundEntity>, ObservableSource<HttpResult>>() {
                                                @Override
                                                public ObservableSource<HttpResult> apply(List<SelfChooseFundEntity> entities) {
                                                    // Each local entry becomes one AddSelfChooseParam
                                                    // carrying the logged-in client id, the view's
                                                    // device address and the product code. This merges
                                                    // funds picked without an id into the account in a
                                                    // single saveUserFunds call.
                                                    if (!ListUtil.isEmpty(entities)) {
                                                        BaseReq<List<AddSelfChooseParam>> baseReq = createBaseReq();
                                                        List<AddSelfChooseParam> params = new ArrayList<>();
                                                        for (SelfChooseFundEntity entity : entities) {
                                                            AddSelfChooseParam addSelfChooseParam = new AddSelfChooseParam();
                                                            addSelfChooseParam.setClientid(s);
                                                            addSelfChooseParam.setOpstation(getView().getDeviceAddress());
                                                            addSelfChooseParam.setProdcode(entity.getProdcode());
                                                            params.add(addSelfChooseParam);
                                                        }
                                                        baseReq.setData(params);
                                                        return ApiFactory.getNetApi(SelfChooseApi.class).saveUserFunds(baseReq)
                                                                .compose(RxJavaUtil.applySchedulers());
                                                    } else {
                                                        // With nothing to upload, a result with code "0" is
                                                        // passed on so the next step still fetches the
                                                        // server list.
                                                        HttpResult httpResult = new HttpResult();
                                                        httpResult.setCode("0");
                                                        return Observable.just(httpResult);
                                                    }
                                                }
                                            }
                                    ).flatMap(new Function<HttpResult, ObservableSource<HttpResult<List<SelfChooseFundBean>>>>() {
                                        @Override
                                        public ObservableSource<HttpResult<List<SelfChooseFundBean>>> apply(HttpResult httpResult) {
                                            BaseReq<SelfChooseParam> baseReq = SelfChooseFundPresenter.this.createBaseReq();
                                            SelfChooseParam param = new SelfChooseParam();
                                            param.setClientid(s);
                                            param.setOrdertype(mOrderType);
                                            param.setEstimateordertype(mEstimateOrderType);
                                            baseReq.setData(param);
                                            // After a successful upload, the local rows are
                                            // deleted so they are not sent again. On failure they
                                            // are kept, and the next refresh reads and uploads
                                            // them again. Both branches then fetch the server list
                                            // with the same request.
                                            if (httpResult.isSuccess()) {
                                                BaseApplication.get().getDaoSession().getSelfChooseFundEntityDao().deleteAll();
                                                return ApiFactory.getNetApi(SelfChooseApi.class).getSelfChooseFunds(baseReq)
                                                        .compose(RxJavaUtil.applySchedulers());
                                            } else {
                                                return ApiFactory.getNetApi(SelfChooseApi.class).getSelfChooseFunds(baseReq)
                                                        .compose(RxJavaUtil.applySchedulers());
                                            }
                                        }
                                    });
                                }
                            }
                        })
                        .map(RxJavaUtil.handHttpResult())
                        .compose(bindToLifecycle()),
                new BiFunction<SelfChooseArgBean, List<SelfChooseFundBean>, SelfChooseFundContract.Data>() {
                    @Override
                    public SelfChooseFundContract.Data apply(SelfChooseArgBean selfChooseArgBean, List<SelfChooseFundBean> selfChooseFundBeans) {
                        // Packs both responses into one Data, the single value the refresh source
                        // emits.
                        SelfChooseFundContract.Data data = new SelfChooseFundContract.Data();
                        data.setSelfChooseArgBean(selfChooseArgBean);
                        data.setSelfChooseFundBeans(selfChooseFundBeans);
                        return data;
                    }
                });
    }

    @Override
    public void deleteFund(final int position, SelfChooseFundBean data) {
        // The deletion is keyed only by the fund's product code. position is carried through so
        // the view can remove the matching row once the result reports success.
        this.deleteSelfChooseFundObservable(data.getProdcode())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        if (getView() == null) {
                            return;
                        }
                        if (httpResult.isSuccess()) {
                            getView().deleteFundSuccess(position);
                        } else {
                            getView().deleteFundFail(httpResult.getMsg());
                        }
                    }
                });
    }

    @Override
    public void toTopUpdate(final int position, final List<SelfChooseFundBean> chooseFundBeans, final SelfChooseFundBean fundBean) {
        // Without a view there is no client id to choose a branch, so nothing happens.
        if (getView() == null) {
            return;
        }
        Observable.just(getView().getClientId())
                .flatMap(new Function<String, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(final String s) {
                        if (StringUtil.isEmpty(s)) {
                            // Empty id: the order changes only in the local table, and a result
                            // with code "0" is emitted so the observer below handles both branches
                            // the same way.
                            return Observable.create(new ObservableOnSubscribe<HttpResult>() {
                                @Override
                                public void subscribe(ObservableEmitter<HttpResult> emitter) throws Exception {
                                    // 更新本地缓存
                                    final DaoSession daoSession = BaseApplication.get().getDaoSession();
                                    SelfChooseFundEntityDao selfChooseFundEntityDao = daoSession.getSelfChooseFundEntityDao();
                                    // 清除缓存
                                    daoSession.clear();
                                    // All rows are read here, without the 200 limit used on
                                    // refresh, in the same descending Ordervalue order. The given
                                    // position must therefore index this list the same way it
                                    // indexes the shown list, or get(position) throws.
                                    List<SelfChooseFundEntity> selfChooseFundEntities = selfChooseFundEntityDao
                                            .queryBuilder()
                                            .orderDesc(SelfChooseFundEntityDao.Properties.Ordervalue)
                                            .list();
                                    final SelfChooseFundEntity entity = selfChooseFundEntities.get(position);
                                    selfChooseFundEntities.remove(entity);
                                    selfChooseFundEntities.add(0, entity);
                                    SelfChooseFundEntityDao selfChooseFundEntityDao1 = BaseApplication.get().getDaoSession().getSelfChooseFundEntityDao();
                                    // Ordervalue is renumbered from size - 1 down to 0, so a
                                    // descending sort reproduces the new order. For rows [A, B, C]
                                    // with position 2, the list becomes [C, A, B] with values 2,
                                    // 1, 0.
                                    for (int i = 0; i < selfChooseFundEntities.size(); i++) {
                                        selfChooseFundEntities.get(i).setOrdervalue(selfChooseFundEntities.size() - 1 - i);
                                    }
                                    // updateInTx writes every renumbered row in one transaction.
                                    selfChooseFundEntityDao1.updateInTx(selfChooseFundEntities);
                                    HttpResult httpResult = new HttpResult();
                                    httpResult.setCode("0");
                                    emitter.onNext(httpResult);
                                    emitter.onComplete();
                                }
                            });
                        } else {
                            // With a client id, the caller's list is reordered in place before the
                            // request, and the whole order is sent. It uses the same size - 1 - i
                            // numbering as the local branch, so the entry moved to the front gets
                            // the largest value.
                            SelfChooseFundBean model = chooseFundBeans.get(position);
                            chooseFundBeans.remove(model);
                            chooseFundBeans.add(0, model);
                            BaseReq<List<SaveSelfChooseOrderParam>> baseReq = createBaseReq();
                            List<SaveSelfChooseOrderParam> list = new ArrayList<>();
                            for (int i = 0; i < chooseFundBeans.size(); i++) {
                                SaveSelfChooseOrderParam param = new SaveSelfChooseOrderParam();
                                param.setClientid(s);
                                param.setOrdervalue(chooseFundBeans.size() - 1 - i);
                                param.setProdcode(chooseFundBeans.get(i).getProdcode());
                                list.add(param);
                            }
                            baseReq.setData(list);
                            return ApiFactory.getNetApi(SelfChooseApi.class)
                                    .saveFundsOrder(baseReq);
                        }
                    }
                })
                .compose(RxJavaUtil.applySchedulers())
                .compose(applyLoadingDialog())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        if (getView() == null) {
                            return;
                        }
                        // On success, fundBean is moved to the front of the caller's list and the
                        // list is handed to the view. In the local branch the list is untouched
                        // until this point. In the logged-in branch it was already reordered by
                        // position before the request.
                        if (httpResult.isSuccess()) {
                            chooseFundBeans.remove(fundBean);
                            chooseFundBeans.add(0, fundBean);
                            getView().toTopUpdateSuccess(chooseFundBeans);
                        } else {
                            getView().toTopUpdateFail(httpResult.getMsg());
                        }
                    }
                });
    }
}
