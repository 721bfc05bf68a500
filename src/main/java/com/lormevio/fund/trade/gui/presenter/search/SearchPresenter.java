/*
 * Drives the search screen: it loads hot searches from the network, reads the stored search
 * history from the local database and deletes that history, reporting results to the contract
 * view. Every method builds an RxJava chain that uses the schedulers from RxJavaUtil and is bound
 * to the presenter lifecycle. Each chain ends in a BaseObserver that rechecks getView() before
 * calling it, since the view may be gone when the result arrives. The history methods share the
 * application's DaoSession, and clearing the history ends by telling the view there is none.
 */
package com.lormevio.fund.trade.gui.presenter.search;

import android.annotation.SuppressLint;

import com.lormevio.fund.trade.api.service.SearchApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.db.SearchHistoryEntity;
import com.lormevio.fund.trade.bean.search.HotSearchBean;
import com.lormevio.fund.trade.gui.contract.search.SearchContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.thirdparty.db.DaoSession;
import com.lormevio.fund.trade.thirdparty.db.SearchHistoryEntityDao;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchPresenter extends BasePresenterImpl<SearchContract.View> implements SearchContract.Presenter {

    @SuppressLint("CheckResult")
    @Override
    public void loadHotSearchData() {
        ApiFactory.getNetApi(SearchApi.class)
                .getHotSearchData(createBaseReq())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle())
                .flatMap(new Function<List<HotSearchBean>, ObservableSource<List<HotSearchBean>>>() {

                    @Override
                    public ObservableSource<List<HotSearchBean>> apply(List<HotSearchBean> hotSearchBeans) throws Exception {
                        List<HotSearchBean> result = new ArrayList<>();
                        for (int i = 0; i < hotSearchBeans.size(); i++) {
                            final HotSearchBean bean = hotSearchBeans.get(i);
                            HotSearchBean data = new HotSearchBean();
                            data.setId(bean.getId());
                            data.setProdcode(bean.getProdcode());
                            data.setProductname(bean.getProductname());
                            data.setUpdatetime(bean.getUpdatetime());
                            // Ranks start at 1: the first item in the response gets position 1 and
                            // the third gets 3, so the list order from the server decides the
                            // ranking.
                            data.setPosition(i + 1);
                            result.add(data);
                        }
                        return Observable.just(result);
                    }
                })
                .subscribe(new BaseObserver<List<HotSearchBean>>(getView()) {
                    @Override
                    public void onNext(List<HotSearchBean> data) {
                        super.onNext(data);
                        // The view may have been detached after the request started, so it is
                        // checked again before use.
                        if (null == getView()) {
                            return;
                        }
                        getView().onLoadHotDataSuccess(data);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadSearchHistory() {
        Observable.create(new ObservableOnSubscribe<List<SearchHistoryEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SearchHistoryEntity>> emitter) throws Exception {

                // Runs inside create, so the database is read only when the chain is subscribed,
                // not when loadSearchHistory is called.
                DaoSession daoSession = FundTradeApp.get().getDaoSession();
                SearchHistoryEntityDao searchHistoryEntityDao = daoSession.getSearchHistoryEntityDao();
                //清除会话缓存，查询最新数据
                daoSession.clear();
                // Newest entries first, ordered by AddedTime descending.
                List<SearchHistoryEntity> result = searchHistoryEntityDao.queryBuilder().orderDesc(SearchHistoryEntityDao.Properties.AddedTime).list();
                // A null query result becomes an empty list so the observer can always call
                // isEmpty; RxJava 2 would also reject a null item passed to onNext.
                emitter.onNext(result == null ? Collections.<SearchHistoryEntity>emptyList() : result);
                emitter.onComplete();
            }
        })
                .compose(RxJavaUtil.<List<SearchHistoryEntity>>applySchedulers())
                .compose(this.<List<SearchHistoryEntity>>bindToLifecycle())
                .subscribe(new BaseObserver<List<SearchHistoryEntity>>(getView()) {
                    @Override
                    public void onNext(List<SearchHistoryEntity> data) {
                        super.onNext(data);
                        if (null == getView()) {
                            return;
                        }
                        // An empty history shows the no-history state rather than an empty list.
                        if (!data.isEmpty()) {
                            getView().onLoadHistorySuccess(data);
                        } else {
                            getView().onNoHistory();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void clearSearchHistory() {
        // A Void stream can carry no items, since RxJava 2 rejects null, so this chain only
        // completes or fails; the observer therefore reacts in onComplete instead of onNext.
        Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                DaoSession daoSession = FundTradeApp.get().getDaoSession();
                SearchHistoryEntityDao searchHistoryEntityDao = daoSession.getSearchHistoryEntityDao();
                searchHistoryEntityDao.deleteAll();
                emitter.onComplete();

            }
        })
                .compose(RxJavaUtil.<Void>applySchedulers())
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new BaseObserver<Void>(getView()) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (null == getView()) {
                            return;
                        }
                        // After deleteAll the history is known to be empty, so the view is
                        // switched to its no-history state without querying again.
                        getView().onNoHistory();
                    }
                });
    }

}
