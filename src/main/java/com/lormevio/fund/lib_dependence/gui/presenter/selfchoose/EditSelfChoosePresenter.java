/*
 * Backs the screen that edits the user's chosen funds: loading them, moving one to the top, saving
 * a new order and deleting a selection. Each public method first reads the client id from the
 * attached view. An empty id selects the on-device database, any other id selects the remote
 * SelfChooseApi. Both branches are joined into one Observable through flatMap. Except in
 * deleteFunds, each stream then gets the shared schedulers and lifecycle binding before a
 * BaseObserver hands the outcome back to the view. Positions are stored as order values counting
 * down from size - 1, so the first fund carries the highest value.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.selfchoose;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.SaveSelfChooseOrderParam;
import com.lormevio.fund.lib_dependence.api.param.fund.SelfChooseParam;
import com.lormevio.fund.lib_dependence.api.service.SelfChooseApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.db.SelfChooseFundEntity;
import com.lormevio.fund.lib_dependence.bean.fund.SelfChooseFundBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.EditSelfChooseContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.thirdparty.db.DaoSession;
import com.lormevio.fund.lib_dependence.thirdparty.db.SelfChooseFundEntityDao;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields; the view and lifecycle binding come from BasePresenterImpl, and each call
 * builds its own stream over the lists passed in.
 */
public class EditSelfChoosePresenter extends BasePresenterImpl<EditSelfChooseContract.View> implements EditSelfChooseContract.Presenter {

    /**
     * fundBeans is read only when a client id is present, and the result reaches the view through
     * onLoadSelfChooseDataSuccess.
     */
    @Override
    public void loadSelfChooseData(final List<SelfChooseFundBean> fundBeans) {
        // Returns silently when no view is attached, since the client id is read from the view.
        if (getView() == null) return;
        Observable.just(getView().getClientId())
                .flatMap(new Function<String, ObservableSource<List<SelfChooseFundEntity>>>() {
                    @Override
                    public ObservableSource<List<SelfChooseFundEntity>> apply(String clientId) {
                        // Not logged in: funds come from the local database, names from the server
                        if (StringUtil.isEmpty(clientId)) {
                            DaoSession daoSession = BaseApplication.get().getDaoSession();
                            SelfChooseFundEntityDao selfChooseFundEntityDao = daoSession.getSelfChooseFundEntityDao();
                            // clear() drops the entities cached by the session, so the query below
                            // builds objects from the stored rows rather than returning instances
                            // edited earlier.
                            daoSession.clear();
                            // Descending order value puts the highest-ranked fund first, matching
                            // how toTopUpdate and saveFundsOrders number positions.
                            final List<SelfChooseFundEntity> fundEntities = selfChooseFundEntityDao.queryBuilder()
                                    .orderDesc(SelfChooseFundEntityDao.Properties.Ordervalue).list();
                            // Codes are collected in the same order as fundEntities, because the
                            // server response is matched back by index.
                            List<String> prodcodes = new ArrayList<>();
                            for (SelfChooseFundEntity fundEntity : fundEntities) {
                                prodcodes.add(fundEntity.getProdcode());
                            }
                            BaseReq<SelfChooseParam> baseReq = createBaseReq();
                            SelfChooseParam selfChooseParam = new SelfChooseParam();
                            selfChooseParam.setFundcodes(prodcodes);
                            selfChooseParam.setOrdertype("0");
                            baseReq.setData(selfChooseParam);

                            // handHttpResult unwraps the HttpResult into its fund list before
                            // names are copied.
                            return ApiFactory.getNetApi(SelfChooseApi.class)
                                    .getNoLoginSelfChooseFund(baseReq)
                                    .map(RxJavaUtil.<List<SelfChooseFundBean>>handHttpResult())
                                    .map(new Function<List<SelfChooseFundBean>, List<SelfChooseFundEntity>>() {
                                        @Override
                                        public List<SelfChooseFundEntity> apply(List<SelfChooseFundBean> selfChooseFundBeans) {
                                            // Names are copied by position, so the response must
                                            // hold one bean per requested code in the same order.
                                            // For example, codes [A, B] need beans for A and then
                                            // B, and a shorter response would make get(i) throw.
                                            for (int i = 0; i < fundEntities.size(); i++) {
                                                fundEntities.get(i).setFundName(selfChooseFundBeans.get(i).getFundname());
                                            }
                                            return fundEntities;
                                        }
                                    });
                        } else {
                            // For a logged-in user the list the caller already holds is converted,
                            // without touching the database or the network.
                            return Observable.create(new ObservableOnSubscribe<List<SelfChooseFundEntity>>() {
                                @Override
                                public void subscribe(ObservableEmitter<List<SelfChooseFundEntity>> e) {
                                    // Only code, name and own flag are copied; the order value is
                                    // not set here.
                                    List<SelfChooseFundEntity> selfChooseFundEntities = new ArrayList<>();
                                    for (SelfChooseFundBean bean : fundBeans) {
                                        SelfChooseFundEntity entity = new SelfChooseFundEntity();
                                        entity.setProdcode(bean.getProdcode());
                                        entity.setFundName(bean.getFundname());
                                        entity.setOwnFlag(bean.getOwnflag());
                                        selfChooseFundEntities.add(entity);
                                    }
                                    e.onNext(selfChooseFundEntities);
                                }
                            });
                        }
                    }
                })
                .compose(RxJavaUtil.<List<SelfChooseFundEntity>>applySchedulers())
                .compose(this.<List<SelfChooseFundEntity>>bindToLifecycle())
                .subscribe(new BaseObserver<List<SelfChooseFundEntity>>(getView()) {
                    @Override
                    public void onNext(List<SelfChooseFundEntity> selfChooseFundEntities) {
                        super.onNext(selfChooseFundEntities);
                        // The view is checked again because the result arrives asynchronously and
                        // the view may have been detached meanwhile.
                        if (EditSelfChoosePresenter.this.getView() == null) return;
                        EditSelfChoosePresenter.this.getView().onLoadSelfChooseDataSuccess(selfChooseFundEntities);
                    }
                });
    }

    /**
     * Moves fundEntity to index 0 of fundEntities and persists the new order, locally or on the
     * server. The view hears of it through toTopUpdateSuccess only when the result reports
     * success.
     */
    @Override
    public void toTopUpdate(final List<SelfChooseFundEntity> fundEntities, final SelfChooseFundEntity fundEntity) {
        if (getView() == null) return;
        Observable.just(getView().getClientId()).flatMap(new Function<String, ObservableSource<HttpResult>>() {
            @Override
            public ObservableSource<HttpResult> apply(String clientId) {
                if (StringUtil.isEmpty(clientId)) {
                    return Observable.create(new ObservableOnSubscribe<HttpResult>() {
                        @Override
                        public void subscribe(ObservableEmitter<HttpResult> e) throws Exception {
                            // remove then add(0) shifts every fund that was above the old position
                            // down by one. If fundEntity was not in the list, it is simply
                            // inserted and the list grows.
                            fundEntities.remove(fundEntity);
                            fundEntities.add(0, fundEntity);
                            SelfChooseFundEntityDao selfChooseFundEntityDao = BaseApplication.get()
                                    .getDaoSession().getSelfChooseFundEntityDao();
                            // The first item gets the highest order value
                            for (int i = 0; i < fundEntities.size(); i++) {
                                // For example, after moving C to the top of [A, B, C] the list is
                                // [C, A, B] and the values are 2, 1, 0.
                                fundEntities.get(i).setOrdervalue(fundEntities.size() - 1 - i);
                            }
                            // updateInTx writes every entity in one database transaction, so all
                            // order values are saved together.
                            selfChooseFundEntityDao.updateInTx(fundEntities);
                            // A result with code "0" is built by hand so the local branch feeds
                            // the same subscriber as a server response.
                            HttpResult<String> httpResult = new HttpResult<>();
                            httpResult.setCode("0");
                            e.onNext(httpResult);
                            e.onComplete();
                        }
                    });
                } else {
                    // The caller's list is reordered in place before the request is sent; a
                    // failure result puts the fund back at its old index.
                    final int oldIndex = fundEntities.indexOf(fundEntity);
                    // Unlike the local branch, nothing is written to the database here; the new
                    // order goes only to the server and into this list.
                    fundEntities.remove(fundEntity);
                    fundEntities.add(0, fundEntity);
                    BaseReq<List<SaveSelfChooseOrderParam>> baseReq = createBaseReq();
                    List<SaveSelfChooseOrderParam> saveSelfChooseOrderParams = new ArrayList<>();
                    // Every fund is sent, not only the moved one, each with size - 1 - i as its
                    // value, so the server gets the full ranking: with [C, A, B] that is C=2, A=1,
                    // B=0.
                    for (int i = 0; i < fundEntities.size(); i++) {
                        SaveSelfChooseOrderParam saveSelfChooseOrderParam = new SaveSelfChooseOrderParam();
                        saveSelfChooseOrderParam.setClientid(clientId);
                        saveSelfChooseOrderParam.setOrdervalue(fundEntities.size() - 1 - i);
                        saveSelfChooseOrderParam.setProdcode(fundEntities.get(i).getProdcode());
                        saveSelfChooseOrderParams.add(saveSelfChooseOrderParam);
                    }
                    baseReq.setData(saveSelfChooseOrderParams);

                    return ApiFactory.getNetApi(SelfChooseApi.class).saveFundsOrder(baseReq)
                            .map(new Function<HttpResult, HttpResult>() {
                                @Override
                                public HttpResult apply(HttpResult httpResult) {
                                    // For example, if C was moved from index 2, removing it leaves
                                    // [A, B] and add(2, C) restores [A, B, C].
                                    if (!httpResult.isSuccess()) {
                                        fundEntities.remove(fundEntity);
                                        // oldIndex is -1 when the fund was not in the list before;
                                        // in that case it is only removed again.
                                        if (oldIndex >= 0) {
                                            fundEntities.add(oldIndex, fundEntity);
                                        }
                                    }
                                    return httpResult;
                                }
                            });
                }
            }
        }).compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle()).subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        // Both branches end here, and success is decided by HttpResult.isSuccess,
                        // so a failed result does not notify the view.
                        if (EditSelfChoosePresenter.this.getView() != null && httpResult.isSuccess()) {
                            EditSelfChoosePresenter.this.getView().toTopUpdateSuccess();
                        }
                    }
                });
    }

    /**
     * Writes the order given by changedEntities, either onto the stored entities or to the server,
     * then calls saveOrderSuccess for the emitted result.
     */
    @Override
    public void saveFundsOrders(final List<SelfChooseFundEntity> fundEntities, final List<SelfChooseFundEntity> changedEntities) {
        // Returns early when there is no view or when ListUtil.isEmpty reports fundEntities empty.
        if (getView() == null || ListUtil.isEmpty(fundEntities)) return;
        Observable.just(getView().getClientId()).flatMap(new Function<String, ObservableSource<HttpResult>>() {
            @Override
            public ObservableSource<HttpResult> apply(String clientId) {
                if (StringUtil.isEmpty(clientId)) {
                    return Observable.create(new ObservableOnSubscribe<HttpResult>() {
                        @Override
                        public void subscribe(ObservableEmitter<HttpResult> e) throws Exception {
                            DaoSession daoSession = BaseApplication.get().getDaoSession();
                            SelfChooseFundEntityDao selfChooseFundEntityDao = daoSession.getSelfChooseFundEntityDao();
                            // Give each stored fund the order value of its position in the changed list
                            for (int i = 0; i < fundEntities.size(); i++) {
                                SelfChooseFundEntity entity = fundEntities.get(i);
                                // The inner index runs up to fundEntities.size() but reads
                                // changedEntities, so changedEntities must hold at least as many
                                // items. Each stored fund takes size - 1 - j, where j is the
                                // position of its code in changedEntities.
                                for (int j = 0; j < fundEntities.size(); j++) {
                                    // For example, with stored [A, B, C] and changed [C, A, B], A
                                    // matches at j = 1 and gets 1, B gets 0, and C gets 2.
                                    if (entity.getProdcode().equals(changedEntities.get(j).getProdcode())) {
                                        entity.setOrdervalue(fundEntities.size() - 1 - j);
                                        // Each match is written with its own update call as soon
                                        // as it is found, not in one transaction.
                                        selfChooseFundEntityDao.update(entity);
                                    }
                                }
                            }
                            // Clearing the session afterwards means the next load rebuilds
                            // entities from the rows just written.
                            daoSession.clear();
                            HttpResult<String> httpResult = new HttpResult<>();
                            httpResult.setCode("0");
                            e.onNext(httpResult);
                            e.onComplete();
                        }
                    });
                } else {
                    BaseReq<List<SaveSelfChooseOrderParam>> baseReq = createBaseReq();
                    List<SaveSelfChooseOrderParam> saveSelfChooseOrderParams = new ArrayList<>();
                    // The count comes from changedEntities while codes are read from fundEntities
                    // at the same index, so fundEntities must be at least as long. Values count
                    // down from fundEntities.size() - 1.
                    for (int i = 0; i < changedEntities.size(); i++) {
                        SaveSelfChooseOrderParam saveSelfChooseOrderParam = new SaveSelfChooseOrderParam();
                        saveSelfChooseOrderParam.setClientid(clientId);
                        saveSelfChooseOrderParam.setOrdervalue(fundEntities.size() - 1 - i);
                        saveSelfChooseOrderParam.setProdcode(fundEntities.get(i).getProdcode());
                        saveSelfChooseOrderParams.add(saveSelfChooseOrderParam);
                    }
                    baseReq.setData(saveSelfChooseOrderParams);
                    // The server response is passed on unchanged; no local list or database row is
                    // touched in this branch.
                    return ApiFactory.getNetApi(SelfChooseApi.class).saveFundsOrder(baseReq);
                }
            }
        }).compose(RxJavaUtil.<HttpResult>applySchedulers()).compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        // saveOrderSuccess is called without checking isSuccess, unlike in
                        // toTopUpdate.
                        if (EditSelfChoosePresenter.this.getView() == null) return;
                        EditSelfChoosePresenter.this.getView().saveOrderSuccess();
                    }
                });
    }

    /**
     * Deletes the given funds in one request built from their codes. It then reports
     * deleteFundSuccess with the same list, or deleteFundFail with the server message.
     */
    @Override
    public void deleteFunds(final List<SelfChooseFundEntity> fundEntities) {
        if (getView() == null || ListUtil.isEmpty(fundEntities)) return;
        // Codes keep the order of fundEntities.
        String[] prodcodes = new String[fundEntities.size()];
        for (int i = 0; i < fundEntities.size(); i++) {
            prodcodes[i] = fundEntities.get(i).getProdcode();
        }
        // deleteSelfChooseFundObservable is inherited rather than declared here, and the
        // schedulers and lifecycle binding used by the other methods are not added at this point.
        deleteSelfChooseFundObservable(prodcodes).subscribe(new BaseObserver<HttpResult>(getView()) {
            @Override
            public void onNext(HttpResult httpResult) {
                super.onNext(httpResult);
                if (EditSelfChoosePresenter.this.getView() == null) return;
                if (httpResult.isSuccess()) {
                    EditSelfChoosePresenter.this.getView().deleteFundSuccess(fundEntities);
                } else {
                    EditSelfChoosePresenter.this.getView().deleteFundFail(httpResult.getMsg());
                }
            }
        });
    }
}
