/*
 * Presenter for the product-compare search page, with two independent data paths. getRefreshSource
 * sends a paged fund search for the current fundParam and client id. loadSearchHistory reads
 * previously compared funds from the local database, rebuilds them as CompareFundBean items and
 * hands the list to the view. Both check for a view first, because the client id and the localized
 * type labels come from it.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.search;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.PageQuery;
import com.lormevio.fund.lib_dependence.api.param.SearchParam;
import com.lormevio.fund.lib_dependence.api.service.SearchApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.db.CompareHistoryEntity;
import com.lormevio.fund.lib_dependence.bean.fund.CompareFundBean;
import com.lormevio.fund.lib_dependence.gui.contract.search.SearchCompareContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.db.CompareHistoryEntityDao;
import com.lormevio.fund.lib_dependence.thirdparty.db.DaoSession;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * class desc: 产品对比搜索页面
 */

public class SearchComparePresenter extends BasePullToRefreshPresenter<PageResult<CompareFundBean>,
        SearchCompareContract.View> implements SearchCompareContract.Presenter {

    /**
     * Search condition for the next refresh. getRefreshSource copies it into the request when it
     * is called, so set it with setFundParam before refreshing.
     */
    private String mFundParam;

    @Override
    public void setFundParam(String fundParam) {
        mFundParam = fundParam;
    }

    @Override
    protected Observable<PageResult<CompareFundBean>> getRefreshSource(int pageNum, int pageSize) {
        // Without a view the search still runs, but with an empty client id.
        String clientId = "";
        if (getView() != null) {
            clientId = getView().getClientId();
        }
        BaseReq<SearchParam> baseReq = createBaseReq();
        SearchParam param = new SearchParam();
        // pageNum and pageSize from the base class go into a nested PageQuery rather than onto the
        // search param itself.
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageNum);
        pageQuery.setPageSize(pageSize);
        param.setPageQuery(pageQuery);
        param.setClientId(clientId);
        param.setCondition(mFundParam);
        baseReq.setData(param);
        return ApiFactory.getNetApi(SearchApi.class)
                .getSearchCompareFundData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
    }

    @Override
    public void loadSearchHistory() {
        // Returns without loading when the view is detached, because the conversion below needs
        // its Context.
        if (getView() == null) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<List<CompareFundBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CompareFundBean>> e) throws Exception {
                BaseApplication application = BaseApplication.get();
                DaoSession daoSession = application.getDaoSession();
                // Clearing the session first throws away entities cached by earlier reads, so the
                // query reflects the rows as they are stored now.
                daoSession.clear();
                // Sorted by descending id, so entries with higher ids come first.
                List<CompareHistoryEntity> compareHistoryEntities =
                        daoSession.getCompareHistoryEntityDao()
                        .queryBuilder()
                        .orderDesc(CompareHistoryEntityDao.Properties.Id)
                        .list();
                // With no history, nothing is emitted and the emitter never completes.
                // onLoadSearchHistorySuccess is then not called at all, rather than getting an
                // empty list.
                if (ListUtil.isEmpty(compareHistoryEntities)) {
                    return;
                }
                List<CompareFundBean> needCompareFunds = new ArrayList<>();
                for (CompareHistoryEntity history : compareHistoryEntities) {
                    CompareFundBean fundBean = new CompareFundBean();
                    fundBean.setChiNameAbbr(history.getFundName());
                    fundBean.setSecuCode(history.getFundCode());
                    fundBean.setProfittype(history.getProfitType());
                    fundBean.setRecommendReason(history.getRecommendReason());
                    // The stored fund type is compared with two localized labels from resources. A
                    // match decides which field the stored profit goes into.
                    boolean isMoneyOrLC = getView().getContext()
                            .getString(R.string.type_currency)
                            .equals(history.getFundType()) || getView().getContext()
                            .getString(R.string.type_short_finance)
                            .equals(history.getFundType());
                    // For example, a row whose type equals the type_currency label stores its
                    // profit as the annualized weekly return; any other type stores it as the
                    // monthly return. A profit value that BigDecimal rejects makes the constructor
                    // throw, and create delivers that to onError.
                    if (isMoneyOrLC) {
                        fundBean.setAnnualizedRRInSingleWeek(new BigDecimal(history.getProfit()));
                    } else {
                        fundBean.setrRInSingleMonth(new BigDecimal(history.getProfit()));
                    }
                    // The stored main type becomes fundType, and the stored fund type becomes
                    // fundSubType.
                    fundBean.setFundType(history.getFundMainType());
                    fundBean.setFundSubType(history.getFundType());
                    needCompareFunds.add(fundBean);
                }
                e.onNext(needCompareFunds);
                e.onComplete();
            }
        }).compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<CompareFundBean>>(getView()) {
                    @Override
                    public void onNext(List<CompareFundBean> compareFundBeans) {
                        super.onNext(compareFundBeans);
                        // The view is checked again because it can detach before the history
                        // result arrives.
                        if (SearchComparePresenter.this.getView() == null) {
                            return;
                        }
                        SearchComparePresenter.this.getView().onLoadSearchHistorySuccess(compareFundBeans);
                    }
                });
    }
}
