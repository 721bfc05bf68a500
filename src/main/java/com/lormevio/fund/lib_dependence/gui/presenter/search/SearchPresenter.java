/*
 * Drives the search screen's two lists: hot searches fetched from the server, and search history
 * kept in the local greenDAO table. loadHotSearchData copies each server item into a new bean
 * numbered from 1 before handing the list to the view. loadSearchHistory reads history newest
 * first and reports either the list or an empty state. clearSearchHistory deletes every history
 * row and then reports the empty state. Each result reaches the view only while it is still
 * attached.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.search;

import com.lormevio.fund.lib_dependence.api.service.SearchApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.db.SearchHistoryEntity;
import com.lormevio.fund.lib_dependence.bean.search.HotSearchBean;
import com.lormevio.fund.lib_dependence.gui.contract.search.SearchContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.thirdparty.db.DaoSession;
import com.lormevio.fund.lib_dependence.thirdparty.db.SearchHistoryEntityDao;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 搜索界面合约实现
 */

public class SearchPresenter extends BasePresenterImpl<SearchContract.View> implements SearchContract.Presenter {
    @Override
    public void loadHotSearchData() {
        // The server response is unwrapped by handHttpResult before numbering, so the flatMap
        // receives a plain list.
        ApiFactory.getNetApi(SearchApi.class).getHotSearchData(createBaseReq())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<List<HotSearchBean>>handHttpResult())
                .compose(this.<List<HotSearchBean>>bindToLifecycle())
                .flatMap(new Function<List<HotSearchBean>, ObservableSource<List<HotSearchBean>>>() {
                    @Override
                    public ObservableSource<List<HotSearchBean>> apply(List<HotSearchBean> hotSearchBeen) throws Exception {

                        // 复制数据并按顺序从 1 开始编号
                        List<HotSearchBean> buf = new ArrayList<>();
                        // ++index both advances the loop and yields a 1-based position: for three
                        // items, the copies are numbered 1, 2 and 3 in server order. An empty list
                        // yields an empty copy.
                        int index = 0;
                        while (index < hotSearchBeen.size()) {
                            HotSearchBean bean = hotSearchBeen.get(index);
                            // New beans are built rather than numbering the originals, so only id,
                            // product code, product name, update time and position carry over.
                            HotSearchBean target = new HotSearchBean();
                            target.setId(bean.getId());
                            target.setProdcode(bean.getProdcode());
                            target.setProductname(bean.getProductname());
                            target.setUpdatetime(bean.getUpdatetime());
                            target.setPosition(++index);
                            buf.add(target);
                        }
                        return Observable.just(buf);
                    }
                })
                .subscribe(new BaseObserver<List<HotSearchBean>>(getView()) {
                    @Override
                    public void onNext(List<HotSearchBean> hotSearchBeen) {
                        super.onNext(hotSearchBeen);
                        if (getView() == null) {
                            return;
                        }
                        getView().onLoadHotDataSuccess(hotSearchBeen);
                    }
                });

    }

    @Override
    public void loadSearchHistory() {
        Observable.create(new ObservableOnSubscribe<List<SearchHistoryEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SearchHistoryEntity>> emitter) throws Exception {
                DaoSession daoSession = BaseApplication.get().getDaoSession();
                // Clearing the identity scope forces the query to return rows as stored now,
                // rather than entities cached by earlier reads.
                daoSession.clear();
                SearchHistoryEntityDao dao = daoSession.getSearchHistoryEntityDao();
                QueryBuilder<SearchHistoryEntity> queryBuilder = dao.queryBuilder();
                // Descending time puts the most recently added search first, which is the order
                // the view receives.
                List<SearchHistoryEntity> list = queryBuilder.orderDesc(SearchHistoryEntityDao.Properties.AddedTime).list();
                // A null result is replaced by an empty list because onNext cannot take null. The
                // empty list then leads to onNoHistory.
                if (list == null) {
                    list = Collections.emptyList();
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).compose(RxJavaUtil.<List<SearchHistoryEntity>>applySchedulers())
                .compose(this.<List<SearchHistoryEntity>>bindToLifecycle())
                .subscribe(new BaseObserver<List<SearchHistoryEntity>>(getView()) {
                    @Override
                    public void onNext(List<SearchHistoryEntity> searchHistoryEntities) {
                        super.onNext(searchHistoryEntities);
                        if (getView() == null) {
                            return;
                        }
                        if (!searchHistoryEntities.isEmpty()) {
                            getView().onLoadHistorySuccess(searchHistoryEntities);
                        } else {
                            getView().onNoHistory();
                        }
                    }
                });
    }

    @Override
    public void clearSearchHistory() {
        // The stream is typed Void and emits nothing, so the view is updated from onComplete
        // rather than onNext.
        Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                // Every history row is removed in one call, so a following loadSearchHistory
                // reports no history.
                BaseApplication.get().getDaoSession().getSearchHistoryEntityDao().deleteAll();
                emitter.onComplete();
            }
        }).compose(RxJavaUtil.<Void>applySchedulers())
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new BaseObserver<Void>(getView()) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (getView() != null) {
                            getView().onNoHistory();
                        }
                    }
                });
    }
}
