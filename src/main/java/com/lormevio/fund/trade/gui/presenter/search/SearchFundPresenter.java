/*
 * Drives the fund search screen: paged server search, marking results against locally stored
 * self-chosen funds, adding a fund to the self-chosen list, and recording tapped results in a
 * local search history capped at ten entries. `getRefreshSource` feeds the pull-to-refresh base
 * and reports the total count through `setTotalCount`. `addSearchHistory` does its database work
 * inside an observable and hands the saved entry to the view.
 */
package com.lormevio.fund.trade.gui.presenter.search;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.PageQuery;
import com.lormevio.fund.trade.api.param.SearchParam;
import com.lormevio.fund.trade.api.service.SearchApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.db.SearchHistoryEntity;
import com.lormevio.fund.trade.bean.db.SelfChooseFundEntity;
import com.lormevio.fund.trade.bean.search.SearchFundBean;
import com.lormevio.fund.trade.gui.contract.fund.SearchFundContract;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.thirdparty.db.DaoSession;
import com.lormevio.fund.trade.thirdparty.db.SearchHistoryEntityDao;
import com.lormevio.fund.trade.thirdparty.db.SelfChooseFundEntityDao;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchFundPresenter extends BasePullToRefreshPresenter<List<SearchFundBean>,SearchFundContract.View>
        implements SearchFundContract.Presenter{

    /**
     * Search condition set by the caller; it is read again when each page request is built.
     */
    private String mFundParam;

    @Override
    public void setFundParam(String param) {
        mFundParam = param;
    }

    /**
     * The request is built inside `flatMap`, so it is assembled at subscription time. It uses the
     * current value of the field rather than the emitted copy `s`.
     */
    @Override
    protected Observable<List<SearchFundBean>> getRefreshSource(final int pageIndex, final int pageSize) {
        return Observable.just(mFundParam)

                .flatMap(new Function<String, ObservableSource<PageResult<SearchFundBean>>>() {
                    @Override
                    public ObservableSource<PageResult<SearchFundBean>> apply(String s) throws Exception {
                        String clientId = getView() != null ? getView().getClientId() : "";
                        BaseReq<SearchParam> req = createBaseReq();
                        SearchParam param = new SearchParam();
                        PageQuery query = new PageQuery();
                        query.setPageNo(pageIndex);
                        query.setPageSize(pageSize);
                        param.setPageQuery(query);
                        param.setClientId(clientId);
                        param.setCondition(mFundParam);
                        req.setData(param);
                        return ApiFactory.getNetApi(SearchApi.class)
                                .getSearchFundData(req)
                                .compose(RxJavaUtil.<HttpResult<PageResult<SearchFundBean>>>applySchedulers())
                                .map(RxJavaUtil.<PageResult<SearchFundBean>>handHttpResult());
                    }
                })
                .map(new Function<PageResult<SearchFundBean>, List<SearchFundBean>>() {
                    @Override
                    public List<SearchFundBean> apply(PageResult<SearchFundBean> listPageResult) throws Exception {
                        // The page wrapper is dropped here; its total goes to the base class
                        // through `setTotalCount` so paging can tell when results run out, and
                        // only the list continues downstream.
                        List<SearchFundBean> searchFundBeans = listPageResult.getResult();
                        setTotalCount(listPageResult.getTotal());
                        String clientId = getView() != null ? getView().getClientId() : "";
                        // Local self-chosen marks are applied only when no client id is available;
                        // with a client id the server's data is used as returned.
                        if (StringUtil.isEmpty(clientId)) {
                            DaoSession session = FundTradeApp.get().getDaoSession();
                            session.clear();
                            SelfChooseFundEntityDao selfChooseFundEntityDao = session.getSelfChooseFundEntityDao();
                            if (!ListUtil.isEmpty(selfChooseFundEntityDao.queryBuilder().list())) {
                                List<SelfChooseFundEntity> selfChooseFundEntities = session.getSelfChooseFundEntityDao()
                                        .queryBuilder()
                                        .list();
                                // Every result is compared with every stored fund. A result is
                                // marked when its securities code equals a stored product code;
                                // for example, 20 results against 5 stored funds make 100
                                // comparisons.
                                for (int i = 0; i < searchFundBeans.size(); i++) {
                                    for (int j = 0; j < selfChooseFundEntities.size(); j++) {
                                        if (searchFundBeans.get(i).getSecuCode().equals(selfChooseFundEntities.get(j).getProdcode())) {
                                            searchFundBeans.get(i).setSelectBySelf(true);
                                        }
                                    }
                                }
                            }
                        }

                        return searchFundBeans;
                    }
                })
                .compose(this.<List<SearchFundBean>>bindToLifecycle());
    }

    /**
     * `position` is passed back to the view so it can update just that row. A response that
     * arrives but reports failure is routed to `addFundFail` with the server's message.
     */
    @Override
    public void addSelfChooseFund (final SearchFundBean bean, final int position) {
        addSelfChooseFundObservable(bean.getSecuCode()).subscribe(new BaseObserver<HttpResult>(getView()) {
            @Override
            public void onNext(HttpResult httpResult) {
                super.onNext(httpResult);
                SearchFundContract.View view = SearchFundPresenter.this.getView();
                if (view == null) {
                    return;
                }
                if (httpResult.isSuccess()) {
                    view.addFundSuccess(position);
                } else {
                    view.addFundFail(httpResult.getMsg());
                }
            }
        });
    }

    @Override
    public void addSearchHistory(final SearchFundBean fundBean) {
        Observable.create(new ObservableOnSubscribe<SearchHistoryEntity>() {
            @Override
            public void subscribe(ObservableEmitter<SearchHistoryEntity> e) throws Exception {
                DaoSession session = FundTradeApp.get().getDaoSession();
                // Drops cached entities so the list read below reflects the current table.
                session.clear();
                SearchHistoryEntityDao searchHistoryEntityDao = session.getSearchHistoryEntityDao();
                SearchHistoryEntity historyEntity = new SearchHistoryEntity();
                historyEntity.setFundName(fundBean.getChiNameAbbr());
                historyEntity.setFundCode(fundBean.getSecuCode());
                historyEntity.setAddedTime(System.currentTimeMillis());
                QueryBuilder<SearchHistoryEntity> historyEntityQueryBuilder= searchHistoryEntityDao.queryBuilder();
                List<SearchHistoryEntity> mSearchHistoryEntities = historyEntityQueryBuilder.orderAsc(SearchHistoryEntityDao.Properties.AddedTime).list();
                // Whether this matches depends on `SearchHistoryEntity`'s equality. When it does,
                // every row with the same fund code is deleted, so a repeated search leaves one
                // entry, moved to the newest time.
                if(mSearchHistoryEntities.contains(historyEntity)){
                    searchHistoryEntityDao.queryBuilder().where(SearchHistoryEntityDao.Properties.FundCode.eq(historyEntity.getFundCode()))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }
                // The new entry gets the current time, so it is always the newest row when the
                // history is trimmed below.
                searchHistoryEntityDao.insertOrReplace(historyEntity);
                mSearchHistoryEntities = historyEntityQueryBuilder.orderAsc(SearchHistoryEntityDao.Properties.AddedTime).list();
                //只保留最近的10条历史记录
                if (mSearchHistoryEntities.size() > 10) {
                    // Rows are ordered oldest first, so index size minus 10 is the oldest entry to
                    // keep. With 12 rows that is index 2, and deleting rows with an earlier added
                    // time removes indices 0 and 1, leaving 10. Rows sharing that exact time are
                    // kept.
                    SearchHistoryEntity deleteEntity = historyEntityQueryBuilder.list().get(mSearchHistoryEntities.size() - 10);
                    searchHistoryEntityDao.queryBuilder()
                            .where(SearchHistoryEntityDao.Properties.AddedTime.lt(deleteEntity.getAddedTime()))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }
                // Emits the entry just saved, not the trimmed list, so the view can add it to the
                // history it already shows.
                e.onNext(historyEntity);
                e.onComplete();

            }
        }).compose(RxJavaUtil.<SearchHistoryEntity>applySchedulers())
          .compose(this.<SearchHistoryEntity>bindToLifecycle())
          .subscribe(new BaseObserver<SearchHistoryEntity>(getView()) {
            @Override
            public void onNext(SearchHistoryEntity searchHistoryEntity) {
                super.onNext(searchHistoryEntity);
                // The view may have gone while the database work ran; a null entry is ignored as
                // well.
                if (SearchFundPresenter.this.getView() == null || searchHistoryEntity == null) {
                    return;
                }
                SearchFundPresenter.this.getView().addSearchHistorySuccess(searchHistoryEntity);
            }
        });
    }
}
