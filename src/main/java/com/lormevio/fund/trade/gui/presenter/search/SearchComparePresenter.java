/*
 * Drives the fund comparison search screen: a paged server search plus a locally stored comparison
 * history. The caller sets the search text with `setFundParam`, and the pull-to-refresh base pages
 * through results via `getRefreshSource`. `loadSearchHistory` reads history rows from the local
 * database newest first, converts each into a `CompareFundBean` shaped like a search result, and
 * passes the list to the view.
 */
package com.lormevio.fund.trade.gui.presenter.search;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.PageQuery;
import com.lormevio.fund.trade.api.param.SearchParam;
import com.lormevio.fund.trade.api.service.SearchApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.db.CompareHistoryEntity;
import com.lormevio.fund.trade.bean.fund.CompareFundBean;
import com.lormevio.fund.trade.gui.contract.search.SearchCompareContract;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.thirdparty.db.CompareHistoryEntityDao;
import com.lormevio.fund.trade.thirdparty.db.DaoSession;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SearchComparePresenter extends BasePullToRefreshPresenter<PageResult<CompareFundBean>, SearchCompareContract.View> implements SearchCompareContract.Presenter{

    /**
     * Search condition for the next refresh; read each time a page request is built.
     */
    private String mFundParam;

    @Override
    public void setFundParam(String fundParam) {
        mFundParam = fundParam;
    }

    /**
     * Sends page number and size inside a `PageQuery`, together with the client id (empty when no
     * view is attached) and the search text.
     */
    @Override
    protected Observable<PageResult<CompareFundBean>> getRefreshSource(int pageIndex, int pageSize) {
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
                .getSearchCompareFundData(req)
                .compose(RxJavaUtil.<HttpResult<PageResult<CompareFundBean>>>applySchedulers())
                .map(RxJavaUtil.<PageResult<CompareFundBean>>handHttpResult())
                .compose(this.<PageResult<CompareFundBean>>bindToLifecycle());
    }

    @Override
    public void loadSearchHistory() {
        // The history conversion below reads string resources through the view's context, so
        // nothing is loaded without a view.
        if (getView() == null) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<List<CompareFundBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CompareFundBean>> e) throws Exception {

                DaoSession session = FundTradeApp.get().getDaoSession();
                // Clearing the session's cached entities makes the query below read current rows
                // rather than cached objects.
                session.clear();
                List<CompareHistoryEntity> mCompareHistoryEntities = session.getCompareHistoryEntityDao()
                        .queryBuilder()
                        .orderDesc(CompareHistoryEntityDao.Properties.Id)
                        .list();
                // An empty history returns without emitting or completing, so the observer's
                // `onNext` never runs and the view is not called at all.
                if (ListUtil.isEmpty(mCompareHistoryEntities)) {
                    return;
                }
                List<CompareFundBean> beans = new ArrayList<>();
                CompareFundBean bean;
                for (CompareHistoryEntity entity : mCompareHistoryEntities) {
                    bean = new CompareFundBean();
                    bean.setChiNameAbbr(entity.getFundName());
                    bean.setSecuCode(entity.getFundCode());
                    bean.setProfittype(entity.getProfitType());
                    bean.setRecommendReason(entity.getRecommendReason());
                    // A history row counts as a currency-type fund when its fund type equals
                    // either the currency or the short-term-finance string resource.
                    boolean isCurrency = getView().getContext().getString(R.string.type_currency)
                            .equals(entity.getFundType())
                            || getView().getContext().getString(R.string.type_short_finance)
                            .equals(entity.getFundType());
                    // The stored profit goes into a different field by fund type. For example, a
                    // short-term-finance row puts its profit in the single-week annualized return,
                    // while any other type puts it in the single-month return.
                    if (isCurrency) {
                        bean.setAnnualizedRRInSingleWeek(new BigDecimal(entity.getProfit()));
                    } else {
                        bean.setrRInSingleMonth(new BigDecimal(entity.getProfit()));
                    }
                    // The entity's main type becomes the bean's fund type, and its finer type, the
                    // one tested above, becomes the sub type.
                    bean.setFundType(entity.getFundMainType());
                    bean.setFundSubType(entity.getFundType());
                    beans.add(bean);
                }
                e.onNext(beans);
                e.onComplete();
            }
        })
                .compose(RxJavaUtil.<List<CompareFundBean>>applySchedulers())
                .compose(this.<List<CompareFundBean>>bindToLifecycle())
                .subscribe(new BaseObserver<List<CompareFundBean>>(getView()) {
                    @Override
                    public void onNext(List<CompareFundBean> compareFundBeen) {
                        super.onNext(compareFundBeen);
                        if (SearchComparePresenter.this.getView() == null) {
                            return;
                        }
                        // Receives the history list ordered newest id first, matching the
                        // descending query above.
                        SearchComparePresenter.this.getView().onLoadSearchHistorySuccess(compareFundBeen);
                    }
                });
    }
}
