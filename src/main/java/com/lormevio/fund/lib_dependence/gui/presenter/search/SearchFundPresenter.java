/*
 * Backs the fund search list. Each page request sends the keyword, page number, page size and the
 * view's client id to the search API, and the server's total is recorded for paging. When the
 * client id is empty, results that already appear in the locally stored self-chosen fund table are
 * flagged. The keyword must be set with setFundParam before a page is loaded, since each request
 * reads that field. Adding a fund to the self-chosen list and recording a search history entry
 * both report back through view callbacks, which are skipped once the view is gone.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.search;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.PageQuery;
import com.lormevio.fund.lib_dependence.api.param.SearchParam;
import com.lormevio.fund.lib_dependence.api.service.SearchApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.db.SearchHistoryEntity;
import com.lormevio.fund.lib_dependence.bean.db.SelfChooseFundEntity;
import com.lormevio.fund.lib_dependence.bean.search.SearchFundBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.SearchFundContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.db.DaoSession;
import com.lormevio.fund.lib_dependence.thirdparty.db.SearchHistoryEntityDao;
import com.lormevio.fund.lib_dependence.thirdparty.db.SelfChooseFundEntityDao;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 搜索基金合约实现
 */

public class SearchFundPresenter extends BasePullToRefreshPresenter<List<SearchFundBean>, SearchFundContract.View> implements SearchFundContract.Presenter {

    /**
     * Search keyword typed by the user. It is read again each time a page request is built, so a
     * later refresh uses whatever value was set last.
     */
    private String mFundParam;

    /**
     * 设置搜索参数
     *
     * @param fundParam 搜索参数
     */
    @Override
    public void setFundParam(String fundParam) {
        mFundParam = fundParam;
    }

    /**
     * The request is built inside flatMap, so the client id and keyword are read when the page is
     * subscribed to, not when this method is called. The server's wrapped page is unwrapped by
     * handHttpResult, and the following map reduces it to its list.
     */
    @Override
    protected Observable<List<SearchFundBean>> getRefreshSource(final int pageIndex, final int pageSize) {
        return Observable.just(mFundParam).flatMap(new Function<String, ObservableSource<PageResult<SearchFundBean>>>() {
            @Override
            public ObservableSource<PageResult<SearchFundBean>> apply(String fundParam) throws Exception {

                // An empty client id is sent when the view is detached. The same empty value later
                // selects the local self-chosen check.
                String clientId = getView() != null ? getView().getClientId() : "";
                BaseReq<SearchParam> req = BasePresenterImpl.createBaseReq();
                SearchParam searchParam = new SearchParam();

                // 设置分页实体类
                PageQuery pageQuery = new PageQuery();
                pageQuery.setPageNo(pageIndex);
                pageQuery.setPageSize(pageSize);
                searchParam.setPageQuery(pageQuery);

                searchParam.setClientId(clientId);

                // 设置查询输入框的参数
                searchParam.setCondition(mFundParam);
                req.setData(searchParam);
                return ApiFactory.getNetApi(SearchApi.class).getSearchFundData(req).compose(RxJavaUtil.applySchedulers()).map(RxJavaUtil.<PageResult<SearchFundBean>>handHttpResult());
            }
        }).map(new Function<PageResult<SearchFundBean>, List<SearchFundBean>>() {
            @Override
            public List<SearchFundBean> apply(PageResult<SearchFundBean> pageResult) throws Exception {
                // The returned list is modified in place and handed on, so flags set below reach
                // the view with the page.
                List<SearchFundBean> result = pageResult.getResult();
                // 设置总数量
                setTotalCount(pageResult.getTotal());

                String clientId = getView() != null ? getView().getClientId() : "";
                // Flags are set here only when the client id is empty. Otherwise each bean keeps
                // whatever selectBySelf value came back from the server.
                if (StringUtil.isEmpty(clientId)) {
                    // 用户未登陆
                    // 从greendao数据库读取本地缓存自选基金数据进行判断，是否该搜索列表的基金已经是自选

                    DaoSession daoSession = BaseApplication.get().getDaoSession();
                    // Clearing the session's identity scope makes the following query read current
                    // rows from the database instead of entities cached by an earlier query.
                    daoSession.clear();
                    SelfChooseFundEntityDao selfChooseFundEntityDao = daoSession.getSelfChooseFundEntityDao();
                    // The table is queried once to test for emptiness and again to obtain the rows
                    // used for matching.
                    if (!ListUtil.isEmpty(selfChooseFundEntityDao.queryBuilder().list())) {
                        List<SelfChooseFundEntity> temp = selfChooseFundEntityDao.queryBuilder().list();
                        // Every result is compared with every stored row by fund code. For
                        // example, results A and B against stored rows A and C mark only A. A
                        // match only sets the flag to true and never clears it.
                        for (int i = 0; i < result.size(); i++) {
                            for (int j = 0; j < temp.size(); j++) {
                                if (result.get(i).getSecuCode().equals(temp.get(j).getProdcode())) {
                                    result.get(i).setSelectBySelf(true);
                                }
                            }
                        }
                    }
                }
                return result;
            }
        })
                .compose(this.<List<SearchFundBean>>bindToLifecycle());
    }

    /**
     * 添加自选
     */
    @Override
    public void addSelfChooseFund(SearchFundBean fundBean, final int position) {
        // addSelfChooseFundObservable comes from the superclass. On success the position is handed
        // back so the view can update that row; a failed result passes the server message to the
        // view instead.
        addSelfChooseFundObservable(fundBean.getSecuCode()).subscribe(new BaseObserver<HttpResult>(getView()) {
            @Override
            public void onNext(HttpResult result) {
                super.onNext(result);
                if (getView() == null) {
                    return;
                }
                if (result.isSuccess()) {
                    getView().addFundSuccess(position);
                } else {
                    getView().addFundFail(result.getMsg());
                }
            }
        });
    }


    /**
     * 添加搜索历史
     */
    @Override
    public void addSearchHistory(final SearchFundBean item) {
        // The database work runs inside Observable.create, so it happens only on subscription, on
        // whatever scheduler applySchedulers selects.
        Observable.create(new ObservableOnSubscribe<SearchHistoryEntity>() {
            @Override
            public void subscribe(ObservableEmitter<SearchHistoryEntity> emitter) throws Exception {
                DaoSession daoSession = BaseApplication.get().getDaoSession();
                daoSession.clear();
                SearchHistoryEntityDao dao = daoSession.getSearchHistoryEntityDao();
                SearchHistoryEntity historyEntity = new SearchHistoryEntity();
                historyEntity.setFundName(item.getChiNameAbbr());
                historyEntity.setFundCode(item.getSecuCode());
                // The current time is the key used both to trim history and to order it for
                // display.
                historyEntity.setAddedTime(System.currentTimeMillis());
                QueryBuilder<SearchHistoryEntity> builder = dao.queryBuilder();
                List<SearchHistoryEntity> allList = builder.orderAsc(SearchHistoryEntityDao.Properties.AddedTime).list();
                // Whether an equal entity exists depends on SearchHistoryEntity.equals. When it
                // does, every stored row with the same fund code is deleted, so the fund appears
                // once, with the new time.
                if (allList.contains(historyEntity)) {
                    dao.queryBuilder()
                            .where(SearchHistoryEntityDao.Properties.FundCode.eq(historyEntity.getFundCode()))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }
                dao.insertOrReplace(historyEntity);
                List<SearchHistoryEntity> list = builder.orderAsc(SearchHistoryEntityDao.Properties.AddedTime).list();
                // History is capped at ten rows, oldest dropped first. With eleven rows sorted
                // oldest first, index 11 - 10 = 1 is the second oldest, and deleting rows with an
                // earlier time removes only index 0. Rows sharing the cutoff's timestamp survive,
                // so ties can leave more than ten.
                if (list.size() > 10) {
                    // builder.list() runs the same ascending query again, so the index refers to
                    // the same order as list.
                    SearchHistoryEntity entity = builder.list().get(list.size() - 10);
                    // 删除数据库中多余的数据
                    dao.queryBuilder()
                            .where(SearchHistoryEntityDao.Properties.AddedTime.lt(entity.getAddedTime()))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }
                // The new entity is emitted even when it replaced an older row, which lets the
                // view add it to its displayed history.
                emitter.onNext(historyEntity);
                emitter.onComplete();
            }
        }).compose(RxJavaUtil.<SearchHistoryEntity>applySchedulers())
                .compose(this.<SearchHistoryEntity>bindToLifecycle())
                .subscribe(new BaseObserver<SearchHistoryEntity>(getView()) {
                    @Override
                    public void onNext(SearchHistoryEntity searchHistoryEntity) {
                        super.onNext(searchHistoryEntity);
                        if (getView() == null || searchHistoryEntity == null) {
                            return;
                        }
                        getView().addSearchHistorySuccess(searchHistoryEntity);
                    }
                });
    }
}
