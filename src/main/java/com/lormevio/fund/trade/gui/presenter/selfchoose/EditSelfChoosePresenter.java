/*
 * Backs the screen for editing the user's chosen funds: loading the list, moving one fund to the
 * top, saving a new order and deleting funds. Loading, moving to the top and saving the order
 * first read the client id from the view; an empty id keeps the work in the local database, while
 * a non-empty id sends the change to the server through SelfChooseApi. Both paths emit the same
 * item type so one BaseObserver handles the result, and the local writes build their own
 * HttpResult for that purpose. Ordering rests on ordervalue, where a larger value means closer to
 * the top, matching the descending query used when loading.
 */
package com.lormevio.fund.trade.gui.presenter.selfchoose;

import android.annotation.SuppressLint;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.SaveSelfChooseOrderParam;
import com.lormevio.fund.trade.api.param.fund.SelfChooseParam;
import com.lormevio.fund.trade.api.service.SelfChooseApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.db.SelfChooseFundEntity;
import com.lormevio.fund.trade.bean.fund.SelfChooseFundBean;
import com.lormevio.fund.trade.gui.contract.fund.EditSelfChooseContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.thirdparty.db.DaoSession;
import com.lormevio.fund.trade.thirdparty.db.SelfChooseFundEntityDao;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class EditSelfChoosePresenter extends BasePresenterImpl<EditSelfChooseContract.View>
        implements EditSelfChooseContract.Presenter {
    /**
     * Emits the list to show: from the database, with names fetched from the server, when the
     * client id is empty, or converted from the given fundBeans otherwise.
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadSelfChooseData(final List<SelfChooseFundBean> fundBeans) {
        // Without a view there is no client id to choose a path, so nothing is loaded.
        if (null == getView()) {
            return;
        }

        // The client id is read once, up front, and passed down the chain as the key that picks
        // the branch.
        Observable.just(getView().getClientId())
                .flatMap(new Function<String, ObservableSource<List<SelfChooseFundEntity>>>() {
                    @Override
                    public ObservableSource<List<SelfChooseFundEntity>> apply(String s) throws Exception {
                        // Local path: product codes come from the database and the server is asked
                        // only for the matching fund data, whose names are copied onto the stored
                        // entities.
                        if (StringUtil.isEmpty(s)) {
                            DaoSession daoSession = FundTradeApp.get().getDaoSession();
                            SelfChooseFundEntityDao selfChooseFundEntityDao = daoSession.getSelfChooseFundEntityDao();
                            // Drops entities cached in the session so the query sees the latest
                            // ordervalues written by the other methods.
                            daoSession.clear();
                            // Descending ordervalue puts the highest value first, the same order
                            // that toTopUpdate and saveFundsOrders assign.
                            final List<SelfChooseFundEntity> fundEntities =
                                    selfChooseFundEntityDao.queryBuilder().orderDesc(SelfChooseFundEntityDao.Properties.Ordervalue).list();
                            List<String> fundCodes = new ArrayList<>();
                            for (SelfChooseFundEntity fundEntity : fundEntities) {
                                fundCodes.add(fundEntity.getProdcode());
                            }
                            BaseReq<SelfChooseParam> request = createBaseReq();
                            SelfChooseParam param = new SelfChooseParam();
                            param.setFundcodes(fundCodes);
                            param.setOrdertype("0");
                            request.setData(param);
                            return ApiFactory.getNetApi(SelfChooseApi.class)
                                    .getNoLoginSelfChooseFund(request)
                                    .map(RxJavaUtil.<List<SelfChooseFundBean>>handHttpResult())
                                    .map(new Function<List<SelfChooseFundBean>, List<SelfChooseFundEntity>>() {

                                        @Override
                                        public List<SelfChooseFundEntity> apply(List<SelfChooseFundBean> selfChooseFundBeans) {
                                            // Names are paired by position: the i-th returned bean
                                            // must describe the i-th entity, so the server must
                                            // answer in the order of the codes sent and with at
                                            // least as many items; fewer would throw
                                            // IndexOutOfBoundsException and end the stream with an
                                            // error.
                                            for (int i = 0; i < fundEntities.size(); i++) {
                                                fundEntities.get(i).setFundName(selfChooseFundBeans.get(i).getFundname());
                                            }
                                            return fundEntities;
                                        }
                                    });
                        } else {
                            // Non-empty client id: the beans passed in are turned into entities
                            // carrying code, name and own flag, with no database or network
                            // access.
                            return Observable.create(new ObservableOnSubscribe<List<SelfChooseFundEntity>>() {

                                @Override
                                public void subscribe(ObservableEmitter<List<SelfChooseFundEntity>> e) {
                                    List<SelfChooseFundEntity> data = new ArrayList<>();
                                    for (SelfChooseFundBean bean : fundBeans) {
                                        SelfChooseFundEntity fundEntity = new SelfChooseFundEntity();
                                        fundEntity.setProdcode(bean.getProdcode());
                                        fundEntity.setFundName(bean.getFundname());
                                        fundEntity.setOwnFlag(bean.getOwnflag());
                                        data.add(fundEntity);
                                    }
                                    e.onNext(data);
                                }
                            });

                        }
                    }
                })
                .compose(RxJavaUtil.<List<SelfChooseFundEntity>>applySchedulers())
                .compose(this.<List<SelfChooseFundEntity>>bindToLifecycle())
                .subscribe(new BaseObserver<List<SelfChooseFundEntity>>(getView()) {
                    @Override
                    public void onNext(List<SelfChooseFundEntity> data) {
                        super.onNext(data);
                        if (null == getView()) {
                            return;
                        }
                        getView().onLoadSelfChooseDataSuccess(data);
                    }
                });
    }

    /**
     * Moves fundEntity to the head of the caller's list, which is changed in place, then stores
     * the new order locally or on the server depending on the client id; the view hears only of
     * success.
     */
    @SuppressLint("CheckResult")
    @Override
    public void toTopUpdate(final List<SelfChooseFundEntity> fundEntities, final SelfChooseFundEntity
            fundEntity) {
        if (getView() == null) {
            return;
        }
        Observable.just(getView().getClientId())
                .flatMap(new Function<String, ObservableSource<HttpResult>>() {

                    @Override
                    public ObservableSource<HttpResult> apply(String s) {
                        if (StringUtil.isEmpty(s)) {
                            return Observable.create(new ObservableOnSubscribe<HttpResult>() {
                                @Override
                                public void subscribe(ObservableEmitter<HttpResult> emitter) {
                                    // Remove then insert at 0 moves the entity to the top whatever
                                    // its old index; if it was not in the list, it is simply added
                                    // at the front.
                                    fundEntities.remove(fundEntity);
                                    fundEntities.add(0, fundEntity);
                                    SelfChooseFundEntityDao selfChooseFundEntityDao =
                                            FundTradeApp.get().getDaoSession().getSelfChooseFundEntityDao();
                                    // Renumbers every entity so the first gets the highest value:
                                    // with three entities the values are 2, 1 and 0, which the
                                    // descending load query turns back into the same order.
                                    for (int i = 0; i < fundEntities.size(); i++) {
                                        fundEntities.get(i).setOrdervalue(fundEntities.size() - 1 - i);
                                    }
                                    // Writes all entities in one transaction so the stored order
                                    // is not left half updated.
                                    selfChooseFundEntityDao.updateInTx(fundEntities);
                                    // Built here so the local path reaches the same observer as
                                    // the server path, which calls toTopUpdateSuccess only when
                                    // isSuccess holds for the result.
                                    HttpResult result = new HttpResult();
                                    result.setCode("0");
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                }
                            });
                        } else {
                            // The old position is saved before the move so a failed save can put
                            // the entity back; the list is reordered before the request, so the
                            // caller sees the new order while it is pending.
                            final int oldIndex = fundEntities.indexOf(fundEntity);
                            fundEntities.remove(fundEntity);
                            fundEntities.add(0, fundEntity);
                            BaseReq<List<SaveSelfChooseOrderParam>> request = createBaseReq();
                            List<SaveSelfChooseOrderParam> paramList = new ArrayList<>();
                            for (int i = 0; i < fundEntities.size(); i++) {
                                SaveSelfChooseOrderParam param = new SaveSelfChooseOrderParam();
                                param.setClientid(s);
                                // Same numbering as the local path: for four funds the one now at
                                // the top is sent with ordervalue 3 and the last with 0, each
                                // tagged with the client id.
                                param.setOrdervalue(fundEntities.size() - 1 - i);
                                param.setProdcode(fundEntities.get(i).getProdcode());
                                paramList.add(param);
                            }
                            request.setData(paramList);
                            return ApiFactory.getNetApi(SelfChooseApi.class)
                                    .saveFundsOrder(request)
                                    .map(new Function<HttpResult, HttpResult>() {
                                        @Override
                                        public HttpResult apply(HttpResult result) {
                                            // On a failed save the entity goes back to oldIndex;
                                            // if it was not in the list before, oldIndex is -1 and
                                            // it is just removed again.
                                            if (!result.isSuccess()) {
                                                fundEntities.remove(fundEntity);
                                                if (oldIndex >= 0) {
                                                    fundEntities.add(oldIndex, fundEntity);
                                                }
                                            }
                                            return result;
                                        }
                                    });
                        }
                    }
                }).compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        // A failed result is not passed to the view here; only success triggers
                        // toTopUpdateSuccess.
                        if (null != getView() && result.isSuccess()) {
                            getView().toTopUpdateSuccess();
                        }
                    }
                });
    }

    /**
     * Stores the order given by changedEntities, deriving each fund's ordervalue from its index in
     * that list with fundEntities.size() as the count; nothing runs without a view or with an
     * empty fundEntities.
     */
    @SuppressLint("CheckResult")
    @Override
    public void saveFundsOrders(final List<SelfChooseFundEntity> fundEntities,
                                final List<SelfChooseFundEntity> changedEntities) {
        if (getView() == null || ListUtil.isEmpty(fundEntities)) {
            return;
        }
        Observable.just(getView().getClientId())
                .flatMap(new Function<String, ObservableSource<HttpResult>>() {

                    @Override
                    public ObservableSource<HttpResult> apply(String s) {
                        if (StringUtil.isEmpty(s)) {
                            return Observable.create(new ObservableOnSubscribe<HttpResult>() {
                                @Override
                                public void subscribe(ObservableEmitter<HttpResult> emitter) {
                                    DaoSession daoSession = FundTradeApp.get().getDaoSession();
                                    SelfChooseFundEntityDao fundEntityDao = daoSession.getSelfChooseFundEntityDao();
                                    // For each entity, finds its index j in changedEntities by
                                    // product code and stores size - 1 - j. Example: fundEntities
                                    // A, B, C and changedEntities C, A, B give C 2, A 1 and B 0.
                                    // The inner loop indexes changedEntities up to
                                    // fundEntities.size(), so it needs at least that many items,
                                    // and an entity is updated once per matching code.
                                    for (int i = 0; i < fundEntities.size(); i++) {
                                        SelfChooseFundEntity fundEntity = fundEntities.get(i);
                                        for (int j = 0; j < fundEntities.size(); j++) {
                                            if (fundEntity.getProdcode().equals(changedEntities.get(j).getProdcode())) {
                                                fundEntity.setOrdervalue(fundEntities.size() - 1 - j);
                                                fundEntityDao.update(fundEntity);
                                            }
                                        }
                                    }
                                    // Clears the session cache after the writes so later queries,
                                    // such as the one in loadSelfChooseData, read the updated
                                    // rows.
                                    daoSession.clear();
                                    HttpResult result = new HttpResult();
                                    result.setCode("0");
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                }
                            });
                        } else {
                            // Server path sends one entry per changed entity in list order, the
                            // first with the highest ordervalue; fundEntities only supplies the
                            // count used for the numbering.
                            BaseReq<List<SaveSelfChooseOrderParam>> request = createBaseReq();
                            List<SaveSelfChooseOrderParam> paramList = new ArrayList<>();
                            for (int i = 0; i < changedEntities.size(); i++) {
                                SaveSelfChooseOrderParam param = new SaveSelfChooseOrderParam();
                                param.setClientid(s);
                                param.setOrdervalue(fundEntities.size() - 1 - i);
                                param.setProdcode(changedEntities.get(i).getProdcode());
                                paramList.add(param);
                            }
                            request.setData(paramList);
                            return ApiFactory.getNetApi(SelfChooseApi.class)
                                    .saveFundsOrder(request);
                        }
                    }
                }).compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        // A failed save is not reported to the view here.
                        if (null == getView() || !result.isSuccess()) {
                            return;
                        }
                        getView().saveOrderSuccess();

                    }
                });
    }

    /**
     * Deletes the given funds through deleteSelfChooseFundObservable using their product codes,
     * then tells the view either that the whole list was deleted or the message of the failed
     * result; an empty list or missing view does nothing.
     */
    @SuppressLint("CheckResult")
    @Override
    public void deleteFunds(final List<SelfChooseFundEntity> fundEntities) {
        if (getView() == null || ListUtil.isEmpty(fundEntities)) {
            return;
        }
        // Codes keep the order of fundEntities.
        final String[] codes = new String[fundEntities.size()];
        for (int i = 0; i < fundEntities.size(); i++) {
            codes[i] = fundEntities.get(i).getProdcode();
        }
        deleteSelfChooseFundObservable(codes).subscribe(new BaseObserver<HttpResult>(getView()) {
            @Override
            public void onNext(HttpResult result) {
                super.onNext(result);
                if (null == getView()) {
                    return;
                }
                if (result.isSuccess()) {
                    getView().deleteFundSuccess(fundEntities);
                } else {
                    getView().deleteFundFail(result.getMsg());
                }
            }
        });
    }
}
