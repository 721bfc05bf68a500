/*
 * Loads the hot-information feed together with pinned top items, and keeps a local greenDAO copy
 * of the hot items for same-day reopening and offline use. On refresh the hot list comes from the
 * database on an instance's first refresh when the stored view time is today. Otherwise it comes
 * from the network, and is then renumbered, written with its labels and trimmed to the 20 highest
 * OrderId rows. It is then combined with the top-information request, and both lists get read
 * flags from the cached read-id string. getRefreshSourceFromCache reads the stored rows only while
 * offline, and load-more fetches ten items from the network without touching the database. The
 * isSameDayAgainLoad flag and the "view_time" cache entry carry state between calls.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.information;

import android.text.format.DateUtils;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.HotInformationParam;
import com.lormevio.fund.lib_dependence.api.service.InformationApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.bean.db.HotInformationEntity;
import com.lormevio.fund.lib_dependence.bean.db.LabelEntity;
import com.lormevio.fund.lib_dependence.bean.information.TopInformationBean;
import com.lormevio.fund.lib_dependence.gui.contract.information.HotInformationContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.thirdparty.db.DaoSession;
import com.lormevio.fund.lib_dependence.thirdparty.db.HotInformationEntityDao;
import com.lormevio.fund.lib_dependence.thirdparty.db.LabelEntityDao;
import com.lormevio.fund.lib_dependence.utils.DeviceUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.NetworkUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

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

public class HotInformationPresenter extends BasePullToRefreshPresenter<HotInformationContract.InformationData, HotInformationContract.View> {


    /**
     * 是否算是再次加载
     */
    private boolean isSameDayAgainLoad = true;

    @Override
    protected Observable<HotInformationContract.InformationData> getRefreshSource(int pageNo, int pageSize) {
        // The client id only seeds the chain and is not used inside it; when the view is gone, an
        // empty string is emitted and the flatMap returns an empty list.
        Observable<List<HotInformationEntity>> hotInformationData = Observable.just(getView() != null ? getView().getClientId() : "")
                .flatMap(new Function<String, ObservableSource<List<HotInformationEntity>>>() {
                    @Override
                    public ObservableSource<List<HotInformationEntity>> apply(String pushId) throws Exception {
                        if (getView() == null) {
                            return Observable.just(Collections.emptyList());
                        }
                        BaseReq<HotInformationParam> baseReq = createBaseReq();
                        HotInformationParam hotInformationParam = new HotInformationParam();
                        // Always page 1, whatever pageNo is passed in.
                        hotInformationParam.setPageNo(1);
                        hotInformationParam.setMacAddress(DeviceUtil.getDeviceId(getView().context()));
                        DaoSession daoSession = getView().context().getDaoSession();
                        // 清除会话缓存，保证读取到数据库中的最新数据
                        daoSession.clear();
                        HotInformationEntityDao hotInformationEntityDao = daoSession.getHotInformationEntityDao();
                        LabelEntityDao labelEntityDao = daoSession.getLabelEntityDao();
                        // Read once here and captured by both the database and network branches,
                        // so the later check in the network callback compares against this value
                        // and not against the time written there.
                        long saveViewTime = DataManager.getInstance().getCacheRepo().getLong("view_time");
                        // On the first load of a new day, 20 items are requested; the stored time
                        // is moved to now and both tables are wiped once that request succeeds.
                        // Later loads on the same day ask for 10.
                        if (!DateUtils.isToday(saveViewTime)) {
                            hotInformationParam.setPageSize(20);
                        } else {
                            hotInformationParam.setPageSize(10);
                        }

                        // saveViewTime holds the stored value read above. On the
                        // first visit of a day this test is false, so that visit always goes to
                        // the network.
                        if (isSameDayAgainLoad && DateUtils.isToday(saveViewTime)) {
                            return Observable.create(new ObservableOnSubscribe<List<HotInformationEntity>>() {
                                @Override
                                public void subscribe(ObservableEmitter<List<HotInformationEntity>> emitter) throws Exception {
                                    // Returns at most the 20 rows with the highest OrderId,
                                    // highest first, which matches what the trim step below keeps.
                                    List<HotInformationEntity> hotInformationEntities = hotInformationEntityDao.queryBuilder()
                                            .orderDesc(HotInformationEntityDao.Properties.OrderId).limit(20).list();
                                    isSameDayAgainLoad = false;
                                    emitter.onNext(hotInformationEntities);
                                    emitter.onComplete();
                                }
                            });
                        }

                        // The phone number is set only on this network path; the database shortcut
                        // sends no request at all.
                        hotInformationParam.setPhone(DataManager.getInstance().getAccountInfoRepo().getPhoneNumber());
                        baseReq.setData(hotInformationParam);
                        return ApiFactory.getNetApi(InformationApi.class).getHotInformation(baseReq)
                                .compose(RxJavaUtil.<HttpResult<List<HotInformationEntity>>>applySchedulers())
                                .map(RxJavaUtil.<List<HotInformationEntity>>handHttpResult())
                                .flatMap(new Function<List<HotInformationEntity>, ObservableSource<List<HotInformationEntity>>>() {
                                    @Override
                                    public ObservableSource<List<HotInformationEntity>> apply(List<HotInformationEntity> hotInformationEntities) throws Exception {
                                        // Cleared here too, so after any successful network
                                        // refresh the next refresh also goes to the network.
                                        isSameDayAgainLoad = false;

                                        if (!DateUtils.isToday(saveViewTime)) {
                                            // Wiping both tables before inserting means a new day
                                            // starts numbering from an empty table, which the
                                            // ordering branch below relies on.
                                            DataManager.getInstance().getCacheRepo().put("view_time", System.currentTimeMillis());
                                            // 以存储的时间为准，进行当天的清空操作
                                            hotInformationEntityDao.deleteAll();
                                            labelEntityDao.deleteAll();
                                        }

                                        // 数据不为空时进行插入，否则说明是空数据，不进行插入
                                        daoSession.clear();

                                        // The snapshot is taken after any wipe and before
                                        // inserting, so it is empty on a new day and decides both
                                        // the numbering scheme and whether trimming runs.
                                        List<HotInformationEntity> hotInformationEntitiesList = daoSession
                                                .getHotInformationEntityDao().queryBuilder().list();
                                        String orderIdPropertyName = HotInformationEntityDao.Properties.OrderId.columnName;
                                        // Raw SQL condition that selects the rows whose order
                                        // column equals the table maximum; the column name comes
                                        // from the generated property, while the table name
                                        // HOT_INFORMATION_ENTITY is written literally.
                                        Query<HotInformationEntity> innerHotInformationEntityQuery = daoSession
                                                .getHotInformationEntityDao().queryBuilder()
                                                .where(new WhereCondition.StringCondition(orderIdPropertyName + " = (SELECT MAX(" +
                                                        orderIdPropertyName + ") FROM HOT_INFORMATION_ENTITY)"))
                                                .build();
                                        // The query runs twice when a row exists; an empty table
                                        // gives 0.
                                        long maxOrderId = innerHotInformationEntityQuery.list().size() > 0 ?
                                                innerHotInformationEntityQuery.list().get(0).getOrderId() : 0;
                                        for (int temp = 0; temp < hotInformationEntities.size(); temp++) {
                                            HotInformationEntity hotInformationEntity = hotInformationEntities.get(temp);
                                            if (ListUtil.isEmpty(hotInformationEntitiesList)) {
                                                // First fill: the server's first item gets the
                                                // highest number, for example three items get 2, 1,
                                                // 0, so descending OrderId keeps the server's order.
                                                hotInformationEntity.setOrderId(hotInformationEntities.size() - 1 - temp);
                                            } else {
                                                // Appending: numbers start above the stored maximum
                                                // with the first item highest, for example a maximum
                                                // of 9 and three items give 12, 11, 10, so new items
                                                // sort ahead of every stored row.
                                                hotInformationEntity.setOrderId(maxOrderId + hotInformationEntities.size() - temp);
                                            }
                                            // Attaching the session lets getLabels resolve through
                                            // the DAO; each label then takes the item id as its
                                            // LabelId before storing.
                                            hotInformationEntity.__setDaoSession(daoSession);
                                            List<LabelEntity> labels = hotInformationEntity.getLabels();
                                            if (!ListUtil.isEmpty(labels)) {
                                                for (LabelEntity labelEntity : labels) {
                                                    labelEntity.setLabelId(hotInformationEntity.getId());
                                                }
                                            }
                                            if (!ListUtil.isEmpty(labels)) {
                                                // 查询所有此信息关联的labels
                                                List<LabelEntity> labelEntities = labelEntityDao.queryBuilder()
                                                        .where(LabelEntityDao.Properties.LabelId.eq(hotInformationEntity.getId())).list();
                                                // labels不为空的情况下查看其中是否有已存在的label
                                                for (LabelEntity labelEntity : labels) {
                                                    // Labels already stored for this item, as judged by
                                                    // contains, are skipped, so repeated refreshes don't
                                                    // insert them twice.
                                                    if (ListUtil.isEmpty(labelEntities) || !labelEntities.contains(labelEntity)) {
                                                        labelEntityDao.insertInTx(labelEntity);
                                                    }
                                                }
                                            }
                                            // insertOrReplace overwrites a row with the same key,
                                            // so an item seen again takes its new OrderId.
                                            hotInformationEntityDao.insertOrReplace(hotInformationEntity);
                                        }

                                        // 只保留最新的20条热门信息
                                        daoSession.clear();

                                        // Trimming runs only when rows existed before this batch;
                                        // on a first fill everything just inserted is kept.
                                        if (!ListUtil.isEmpty(hotInformationEntitiesList)) {
                                            hotInformationEntitiesList = daoSession.getHotInformationEntityDao()
                                                    .queryBuilder().orderDesc(HotInformationEntityDao.Properties.OrderId).limit(20).list();
                                            List<Long> orderIds = new ArrayList<>();
                                            for (HotInformationEntity hotInformationEntity : hotInformationEntitiesList) {
                                                orderIds.add(hotInformationEntity.getOrderId());
                                            }
                                            // Deletes every row whose OrderId is outside the top
                                            // 20, using a bulk delete that leaves already loaded
                                            // entity objects attached.
                                            daoSession.getHotInformationEntityDao().queryBuilder().where(
                                                    HotInformationEntityDao.Properties.OrderId.notIn(orderIds))
                                                    .buildDelete().executeDeleteWithoutDetachingEntities();
                                        }

                                        // The emitted list is the server's batch carrying its new
                                        // OrderIds, not the trimmed table contents.
                                        return Observable.just(hotInformationEntities);
                                    }
                                });
                    }
                }).compose(this.<List<HotInformationEntity>>bindToLifecycle());

        // The top-information request carries only the base envelope with no page data, and its
        // result is not stored locally.
        BaseReq topInformationReq = createBaseReq();
        Observable<List<TopInformationBean>> topInformationData = ApiFactory.getNetApi(InformationApi.class)
                .getTopInformation(topInformationReq)
                .compose(RxJavaUtil.<HttpResult<List<TopInformationBean>>>applySchedulers())
                .map(RxJavaUtil.<List<TopInformationBean>>handHttpResult())
                .compose(this.<List<TopInformationBean>>bindToLifecycle());

        // combineLatest emits only after both the top list and the hot list have arrived, then
        // builds one InformationData from the latest pair.
        return Observable.combineLatest(topInformationData, hotInformationData, new BiFunction<List<TopInformationBean>, List<HotInformationEntity>, HotInformationContract.InformationData>() {
            @Override
            public HotInformationContract.InformationData apply(List<TopInformationBean> topInformationBeans, List<HotInformationEntity> hotInformationEntityList) throws Exception {
                String readInformationIds = DataManager.getInstance().getCacheRepo().getReadInformationIds();
                // Marking is skipped when no read ids are stored; otherwise each id is compared
                // with the string form of every hot and top id.
                if (!StringUtil.isEmpty(readInformationIds)) {
                    String[] readInformationIdsArray = readInformationIds.split(",");
                    for (String readInformationId : readInformationIdsArray) {
                        // 热门数据
                        for (int temp = 0; temp < hotInformationEntityList.size(); temp++) {
                            HotInformationEntity hotInformationEntity = hotInformationEntityList.get(temp);
                            if (readInformationId.equals(String.valueOf(hotInformationEntity.getId()))) {
                                hotInformationEntity.setIsRead(true);
                            }
                        }
                        // 置顶数据
                        for (int temp = 0; temp < topInformationBeans.size(); temp++) {
                            TopInformationBean topInformationBean = topInformationBeans.get(temp);
                            if (readInformationId.equals(String.valueOf(topInformationBean.getId()))) {
                                topInformationBean.setRead(true);
                            }
                        }
                    }
                }

                HotInformationContract.InformationData informationData = new HotInformationContract.InformationData();
                informationData.setHotInformationEntities(hotInformationEntityList);
                informationData.setTopInformationBeans(topInformationBeans);
                return informationData;
            }
        });
    }

    @Override
    protected Observable<HotInformationContract.InformationData> getRefreshSourceFromCache(int pageNo, int pageSize) {
        // Returns null while online or without a view, so a cached source is offered only when the
        // device has no connection.
        if (getView() == null || NetworkUtil.isConnected(getView().context())) {
            return null;
        }
        return Observable.create(new ObservableOnSubscribe<HotInformationContract.InformationData>() {
            @Override
            public void subscribe(ObservableEmitter<HotInformationContract.InformationData> emitter) throws Exception {
                DaoSession daoSession = getView().context().getDaoSession();
                // 清除会话缓存，保证读取到数据库中的最新数据
                daoSession.clear();
                // Reads every stored row, not just 20, highest OrderId first; no top items are set
                // on this data.
                List<HotInformationEntity> hotInformationEntities = daoSession.getHotInformationEntityDao().queryBuilder()
                        .orderDesc(HotInformationEntityDao.Properties.OrderId).list();
                String readInformationIds = DataManager.getInstance().getCacheRepo().getReadInformationIds();
                String[] readInformationIdsArray = readInformationIds.split(",");
                for (String readInformationId : readInformationIdsArray) {
                    for (int temp = 0; temp < hotInformationEntities.size(); temp++) {
                        HotInformationEntity hotInformationEntity = hotInformationEntities.get(temp);
                        if (readInformationId.equals(String.valueOf(hotInformationEntity.getId()))) {
                            hotInformationEntity.setIsRead(true);
                        }
                    }
                }
                HotInformationContract.InformationData informationData = new HotInformationContract.InformationData();
                informationData.setHotInformationEntities(hotInformationEntities);
                emitter.onNext(informationData);
                emitter.onComplete();
            }
        });
    }

    @Override
    protected Observable<HotInformationContract.InformationData> getLoadMoreSource(int pageNo, int pageSize) {
        // Load-more ignores pageNo and pageSize and always asks for page 1 with ten items.
        return Observable.just(getView() != null ? getView().getClientId() : "")
                .flatMap(new Function<String, ObservableSource<HotInformationContract.InformationData>>() {
                    @Override
                    public ObservableSource<HotInformationContract.InformationData> apply(String pushId) throws Exception {
                        if (getView() == null) {
                            return Observable.just(new HotInformationContract.InformationData());
                        }
                        BaseReq<HotInformationParam> baseReq = createBaseReq();
                        HotInformationParam hotInformationParam = new HotInformationParam();
                        hotInformationParam.setPageNo(1);
                        hotInformationParam.setMacAddress(DeviceUtil.getDeviceId(getView().context()));
                        hotInformationParam.setPageSize(10);
                        hotInformationParam.setPhone(DataManager.getInstance().getAccountInfoRepo().getPhoneNumber());
                        baseReq.setData(hotInformationParam);
                        return ApiFactory.getNetApi(InformationApi.class).getHotInformation(baseReq)
                                .compose(RxJavaUtil.<HttpResult<List<HotInformationEntity>>>applySchedulers())
                                .map(RxJavaUtil.<List<HotInformationEntity>>handHttpResult())
                                .flatMap(new Function<List<HotInformationEntity>, ObservableSource<HotInformationContract.InformationData>>() {
                                    @Override
                                    public ObservableSource<HotInformationContract.InformationData> apply(List<HotInformationEntity> hotInformationEntities) throws Exception {

                                        // The batch is wrapped without database writes, read
                                        // marking or top items.
                                        HotInformationContract.InformationData informationData = new HotInformationContract.InformationData();
                                        informationData.setHotInformationEntities(hotInformationEntities);
                                        return Observable.just(informationData);
                                    }
                                });
                    }
                });
    }

    @Override
    protected Observable<HotInformationContract.InformationData> getLoadMoreSourceFromCache(int pageNo, int pageSize) {
        // Returning null means load-more has no cached source.
        return null;
    }

}
