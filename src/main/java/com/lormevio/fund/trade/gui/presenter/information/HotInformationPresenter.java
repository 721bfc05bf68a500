/*
 * Loads the hot-information feed and its top items, and keeps a local greenDAO copy of the feed. A
 * refresh combines a top-items request with a feed source. The feed source either reads stored
 * rows or fetches from the network and writes the response into the database. The
 * isSameDayAgainLoad field and the cached "view_time" timestamp choose between the two. Stored
 * rows get an OrderId so that newer items sort first, and the table is trimmed to the 20 highest.
 * Offline, the cache source serves all stored rows, while load-more fetches ten items without
 * storing them.
 */
package com.lormevio.fund.trade.gui.presenter.information;

import android.text.format.DateUtils;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.HotInformationParam;
import com.lormevio.fund.trade.api.service.InformationApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.db.HotInformationEntity;
import com.lormevio.fund.trade.bean.db.LabelEntity;
import com.lormevio.fund.trade.bean.information.TopInformationBean;
import com.lormevio.fund.trade.gui.contract.information.HotInformationContract;
import com.lormevio.fund.trade.gui.contract.information.HotInformationContract.InformationData;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.thirdparty.db.DaoSession;
import com.lormevio.fund.trade.thirdparty.db.HotInformationEntityDao;
import com.lormevio.fund.trade.thirdparty.db.LabelEntityDao;
import com.lormevio.fund.trade.utils.DeviceUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.NetworkUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Description :基金界面 热点资讯
 */

public class HotInformationPresenter extends BasePullToRefreshPresenter<HotInformationContract.InformationData, HotInformationContract.View> {
    /**
     * Starts true and is cleared when a refresh is served from the database or a network response
     * arrives. Only this presenter's first refresh can read stored rows, and only when view_time
     * falls today.
     */
    private boolean isSameDayAgainLoad = true;

    @Override
    protected Observable<InformationData> getRefreshSource(int pageNumber, int pageSize) {
        // The just(...).flatMap wrapper makes the view, database and cache reads happen when the
        // value flows rather than when the observable is built. The client id itself is not used
        // inside.
        Observable<List<HotInformationEntity>> dbObservable = Observable.just(getView() != null ? getView().getClientId() : "")
                .flatMap(new Function<String, ObservableSource<List<HotInformationEntity>>>() {
                    @Override
                    public ObservableSource<List<HotInformationEntity>> apply(String clientId) throws Exception {
                        // With no view attached, an empty list is emitted so the combined refresh
                        // can still produce a result.
                        if (getView() == null) {
                            return Observable.just(Collections.<HotInformationEntity>emptyList());
                        }
                        // Page 1 is always requested here, and the device id is sent as the mac
                        // address.
                        BaseReq<HotInformationParam> baseReq = BasePresenterImpl.createBaseReq();
                        HotInformationParam hotInformationParam = new HotInformationParam();
                        hotInformationParam.setPageNo(1);
                        hotInformationParam.setMacAddress(DeviceUtil.getDeviceId(getView().context()));
                        final DaoSession daoSession = getView().context().getDaoSession();
                        // clear() drops the session's cached entity instances, so the queries
                        // below read current rows rather than objects loaded earlier.
                        daoSession.clear();
                        final HotInformationEntityDao entityDao = daoSession.getHotInformationEntityDao();
                        final LabelEntityDao labelEntityDao = daoSession.getLabelEntityDao();
                        long viewTime = DataManager.getInstance().getCacheRepo().getLong("view_time");
                        // The first refresh on a new day asks for 20 items; once that request
                        // succeeds it stores the current time and wipes stored entries and their
                        // labels. Later refreshes that day ask for 10.
                        if (!DateUtils.isToday(viewTime)) {
                            hotInformationParam.setPageSize(20);
                        } else {
                            hotInformationParam.setPageSize(10);
                        }
                        // Same-day first load: emits the 20 stored rows with the highest OrderId
                        // and makes no network request, for example when the screen is reopened on
                        // a day the feed was already fetched. The query runs when this inner
                        // observable is subscribed.
                        if ((isSameDayAgainLoad) && DateUtils.isToday(viewTime)) {//第一次加载当天的数据
                            return Observable.create(new ObservableOnSubscribe<List<HotInformationEntity>>() {
                                @Override
                                public void subscribe(ObservableEmitter<List<HotInformationEntity>> e) throws Exception {
                                    List<HotInformationEntity> list = entityDao.queryBuilder()
                                            .orderDesc(HotInformationEntityDao.Properties.OrderId)
                                            .limit(20)
                                            .list();
                                    isSameDayAgainLoad = false;
                                    e.onNext(list);
                                    e.onComplete();
                                }
                            });
                        }

                        // Network path, taken on a new day or on any refresh after the first one.
                        // Only this path adds the account phone number to the request.
                        hotInformationParam.setPhone(DataManager.getInstance().getAccountInfoRepo().getPhoneNumber());
                        baseReq.setData(hotInformationParam);
                        return ApiFactory.getNetApi(InformationApi.class)
                                .getHotInformation(baseReq)
                                .compose(RxJavaUtil.<List<HotInformationEntity>>applySchedulers())
                                .map(RxJavaUtil.<List<HotInformationEntity>>handHttpResult())
                                .flatMap(new Function<List<HotInformationEntity>, ObservableSource<List<HotInformationEntity>>>() {
                                    @Override
                                    public ObservableSource<List<HotInformationEntity>> apply(List<HotInformationEntity> hotInformationEntityList) throws Exception {
                                        // Cleared only after a response arrives, so a failed
                                        // request leaves the flag as it was for the next refresh.
                                        isSameDayAgainLoad = false;
                                        if (!DateUtils.isToday(viewTime)) {
                                            DataManager.getInstance().getCacheRepo().put("view_time", System.currentTimeMillis());
                                            entityDao.deleteAll();
                                            labelEntityDao.deleteAll();
                                        }
                                        daoSession.clear();
                                        // This list is the stored feed before the insert. After a
                                        // new-day wipe it is empty, and its emptiness decides both
                                        // the numbering scheme and whether trimming runs.
                                        List<HotInformationEntity> list = daoSession.getHotInformationEntityDao()
                                                .queryBuilder()
                                                .list();
                                        String orderIdName = HotInformationEntityDao.Properties.OrderId.columnName;
                                        // A raw SQL condition selects the row with the largest
                                        // OrderId, and index becomes that OrderId, or 0 when no
                                        // row matches.
                                        Query<HotInformationEntity> query = daoSession.getHotInformationEntityDao()
                                                .queryBuilder()
                                                .where(new WhereCondition.StringCondition(orderIdName + " = (SELECT MAX(" + orderIdName + ") FROM HOT_INFORMATION_ENTITY)"))
                                                .build();
                                        final long index = query.list().size() > 0 ? query.list().get(0).getOrderId() : 0L;
                                        for (int i = 0; i < hotInformationEntityList.size(); i++) {
                                            HotInformationEntity entity = hotInformationEntityList.get(i);
                                            // The numbering keeps the response's first item on
                                            // top. With nothing stored, 3 items get OrderIds 2, 1
                                            // and 0. With stored rows whose highest OrderId is 9,
                                            // the same 3 items get 12, 11 and 10, above every
                                            // existing row.
                                            if (ListUtil.isEmpty(list)) {
                                                entity.setOrderId(hotInformationEntityList.size() - 1 - i);
                                            } else {
                                                entity.setOrderId(index + hotInformationEntityList.size() - i);
                                            }
                                            entity.__setDaoSession(daoSession);
                                            List<LabelEntity> labels = entity.getLabels();
                                            // Each label's LabelId is set to its entity's id. A
                                            // label is inserted only when the labels stored for
                                            // that id do not contain an equal one, so repeated
                                            // refreshes do not add equal labels twice.
                                            if (!ListUtil.isEmpty(labels)) {
                                                for (LabelEntity label : labels) {
                                                    label.setLabelId(entity.getId());
                                                }
                                            }
                                            if (!ListUtil.isEmpty(labels)) {
                                                List<LabelEntity> labelEntities = labelEntityDao
                                                        .queryBuilder()
                                                        .where(LabelEntityDao.Properties.LabelId.eq(entity.getId()))
                                                        .list();
                                                for (LabelEntity label : labels) {
                                                    if (ListUtil.isEmpty(labelEntities) || !labelEntities.contains(label)) {
                                                        labelEntityDao.insertInTx(label);
                                                    }
                                                }
                                            }
                                            // insertOrReplace overwrites a row with the same key,
                                            // giving a repeated item the new, higher OrderId.
                                            entityDao.insertOrReplace(entity);
                                        }
                                        daoSession.clear();
                                        // Trimming runs only when rows existed before this insert.
                                        // It keeps the 20 highest OrderIds and deletes every other
                                        // row without detaching loaded entities. The first
                                        // response of a new day is therefore stored untrimmed.
                                        if (!ListUtil.isEmpty(list)) {
                                            final List<HotInformationEntity> entities = daoSession
                                                    .getHotInformationEntityDao()
                                                    .queryBuilder()
                                                    .orderDesc(HotInformationEntityDao.Properties.OrderId)
                                                    .limit(20)
                                                    .list();
                                            // The kept rows' OrderIds form the notIn list for the
                                            // delete.
                                            List<Long> longs = new ArrayList<>();
                                            for (HotInformationEntity hotInformationEntity : entities) {
                                                longs.add(hotInformationEntity.getOrderId());
                                            }
                                            daoSession.getHotInformationEntityDao()
                                                    .queryBuilder()
                                                    .where(HotInformationEntityDao.Properties.OrderId.notIn(longs))
                                                    .buildDelete()
                                                    .executeDeleteWithoutDetachingEntities();
                                        }
                                        // Emits the network response itself, not the stored table,
                                        // so on this path the view gets only the newly fetched
                                        // items.
                                        return Observable.just(hotInformationEntityList);
                                    }
                                });
                    }
                }).compose(bindToLifecycle());
        // Top items are requested on every refresh, whichever path the feed takes.
        BaseReq baseReq = createBaseReq();
        Observable<List<TopInformationBean>> topObservable = ApiFactory.getNetApi(InformationApi.class)
                .getTopInformation(baseReq)
                .compose(RxJavaUtil.<List<TopInformationBean>>applySchedulers())
                .map(RxJavaUtil.<List<TopInformationBean>>handHttpResult())
                .compose(bindToLifecycle());
        // Read flags are applied in place to both the top list and the feed list, and only when
        // the cached id string is non-empty. For example, "5,8" flags entries with id 5 or 8 in
        // either list.
        return Observable.combineLatest(topObservable, dbObservable, new BiFunction<List<TopInformationBean>, List<HotInformationEntity>, InformationData>() {
            @Override
            public InformationData apply(List<TopInformationBean> topInformationBeans, List<HotInformationEntity> hotInformationEntityList) throws Exception {
                //在列表中获取已读—未读状态
                String readInformationIds = DataManager.getInstance().getCacheRepo().getReadInformationIds();
                if (!StringUtil.isEmpty(readInformationIds)) {
                    String[] ids = readInformationIds.split(",");
                    for (String id : ids) {
                        for (int i = 0; i < hotInformationEntityList.size(); i++) {
                            HotInformationEntity entity = hotInformationEntityList.get(i);
                            if (id.equals(String.valueOf(entity.getId()))) {
                                entity.setIsRead(true);
                            }
                        }
                        for (int i = 0; i < topInformationBeans.size(); i++) {
                            TopInformationBean bean = topInformationBeans.get(i);
                            if (id.equals(String.valueOf(bean.getId()))) {
                                bean.setRead(true);
                            }
                        }
                    }
                }
                InformationData informationData = new InformationData();
                informationData.setHotInformationEntities(hotInformationEntityList);
                informationData.setTopInformationBeans(topInformationBeans);
                return informationData;
            }
        });
    }

    @Override
    protected Observable<InformationData> getRefreshSourceFromCache(int pageNumber, int pageSize) {
        // Serves stored rows only when a view is attached and the device is offline, and otherwise
        // returns null instead of an observable.
        if (getView() == null || NetworkUtil.isConnected(getView().context())) {
            return null;
        }
        return Observable.create(new ObservableOnSubscribe<InformationData>() {
            @Override
            public void subscribe(ObservableEmitter<InformationData> e) throws Exception {
                DaoSession daoSession = getView().context().getDaoSession();
                daoSession.clear();
                // Reads every stored row with no limit, highest OrderId first.
                List<HotInformationEntity> hotInformationEntities = daoSession.getHotInformationEntityDao()
                        .queryBuilder()
                        .orderDesc(HotInformationEntityDao.Properties.OrderId)
                        .list();
                String readInformationIds = DataManager.getInstance().getCacheRepo().getReadInformationIds();
                String[] ids = readInformationIds.split(",");
                for (String id : ids) {
                    for (int i = 0; i < hotInformationEntities.size(); i++) {
                        HotInformationEntity entity = hotInformationEntities.get(i);
                        if (id.equals(String.valueOf(entity.getId()))) {
                            entity.setIsRead(true);
                        }
                    }
                }
                // Only the feed list is set, so the top list stays unset on this offline path.
                InformationData informationData = new InformationData();
                informationData.setHotInformationEntities(hotInformationEntities);
                e.onNext(informationData);
                e.onComplete();
            }
        });
    }

    @Override
    protected Observable<InformationData> getLoadMoreSource(int pageNumber, int pageSize) {
        // Uses page 1 and size 10 regardless of the arguments. It neither reads nor writes the
        // database or read flags, and wraps the response as feed-only InformationData.
        return Observable.just(getView() != null ? getView().getClientId() : "")
                .flatMap(new Function<String, ObservableSource<InformationData>>() {
                    @Override
                    public ObservableSource<InformationData> apply(String clientId) throws Exception {
                        // With no view attached, an empty InformationData is emitted.
                        if (getView() == null) {
                            return Observable.just(new InformationData());
                        }
                        BaseReq<HotInformationParam> baseReq = BasePresenterImpl.createBaseReq();
                        HotInformationParam hotInformationParam = new HotInformationParam();
                        hotInformationParam.setPageNo(1);
                        hotInformationParam.setMacAddress(DeviceUtil.getDeviceId(getView().context()));
                        hotInformationParam.setPageSize(10);
                        hotInformationParam.setPhone(DataManager.getInstance().getAccountInfoRepo().getPhoneNumber());
                        baseReq.setData(hotInformationParam);
                        return ApiFactory.getNetApi(InformationApi.class)
                                .getHotInformation(baseReq)
                                .compose(RxJavaUtil.<List<HotInformationEntity>>applySchedulers())
                                .map(RxJavaUtil.<List<HotInformationEntity>>handHttpResult())
                                .flatMap(new Function<List<HotInformationEntity>, ObservableSource<InformationData>>() {
                                    @Override
                                    public ObservableSource<InformationData> apply(List<HotInformationEntity> hotInformationEntityList) throws Exception {
                                        InformationData informationData = new InformationData();
                                        informationData.setHotInformationEntities(hotInformationEntityList);
                                        return Observable.just(informationData);
                                    }
                                });
                    }
                });
    }

    /**
     * Load-more has no cached source, and null is returned in every case.
     */
    @Override
    protected Observable<InformationData> getLoadMoreSourceFromCache(int pageNumber, int pageSize) {
        return null;
    }


}
