/*
 * Feeds a pull-to-refresh list screen that shows paged finance-school articles and, on refresh, a
 * fixed recommendation strip. Both getRefreshSource and getLoadMoreSource send the page number and
 * size to the same InformationApi endpoint. Each runs the reply through the scheduler,
 * HttpResult-unwrapping and lifecycle transformers, then passes the server total to setTotalCount.
 * Each then flags articles whose id appears in the comma-separated read-id string from the cache
 * repository, and wraps the page in a FinanceSchoolData. Only the refresh path fills the
 * recommendation list; load-more results leave it null.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.information;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.PageQuery;
import com.lormevio.fund.lib_dependence.api.service.InformationApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.information.FinanceRecommendBean;
import com.lormevio.fund.lib_dependence.bean.information.FinanceSchoolInformationBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FinanceSchoolPresenter extends BasePullToRefreshPresenter<FinanceSchoolPresenter.FinanceSchoolData,
        PullToRefreshContract.View<FinanceSchoolPresenter.FinanceSchoolData>> {

    @Override
    protected Observable<FinanceSchoolData> getRefreshSource(int pageNo, int pageSize) {
        // The request envelope comes from createBaseReq and carries a PageQuery holding the
        // caller's page number and size unchanged.
        BaseReq<PageQuery> baseReq = createBaseReq();
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageNo);
        pageQuery.setPageSize(pageSize);
        baseReq.setData(pageQuery);
        Observable<PageResult<FinanceSchoolInformationBean>> observable = ApiFactory.getNetApi(InformationApi.class)
                .getFinanceSchoolData(baseReq)
                .compose(RxJavaUtil.<HttpResult<PageResult<FinanceSchoolInformationBean>>>applySchedulers())
                .map(RxJavaUtil.<PageResult<FinanceSchoolInformationBean>>handHttpResult())
                .compose(this.<PageResult<FinanceSchoolInformationBean>>bindToLifecycle());

        // 假数据
        List<FinanceRecommendBean> financeRecommendBeans = new ArrayList<>();
        // Five recommendation beans are built locally on every refresh, titled "Lesson --- 0" to
        // "Lesson --- 4" with matching descriptions; none of them comes from the server.
        for (int temp = 0; temp < 5; temp++) {
            FinanceRecommendBean financeRecommendBean = new FinanceRecommendBean();
            financeRecommendBean.setTitle("Lesson --- " + temp);
            financeRecommendBean.setDesc("Desc --- " + temp);

            financeRecommendBeans.add(financeRecommendBean);
        }

        // Observable.just emits the recommendation list once, so combineLatest produces one
        // FinanceSchoolData for each page the network observable emits, each paired with that same
        // list.
        return Observable.combineLatest(observable, Observable.just(financeRecommendBeans),
                new BiFunction<PageResult<FinanceSchoolInformationBean>,
                        List<FinanceRecommendBean>, FinanceSchoolData>() {
                    @Override
                    public FinanceSchoolData apply(PageResult<FinanceSchoolInformationBean> pageResult,
                                                   List<FinanceRecommendBean> financeRecommendBeans) throws Exception {

                        FinanceSchoolData financeSchoolData = new FinanceSchoolData();
                        // The total is handed over before the null-result check, so it is passed
                        // on even when the page has no items.
                        setTotalCount(pageResult.getTotal());
                        financeSchoolData.setFinanceRecommendData(financeRecommendBeans);

                        List<FinanceSchoolInformationBean> result = pageResult.getResult();
                        // A page with a null result still yields data holding the recommendations,
                        // with financeSchoolInfos left null.
                        if (result == null) {
                            return financeSchoolData;
                        }
                        String readFinanceSchoolInfoIds = DataManager.getInstance().getCacheRepo().getReadFinanceSchoolInfoIds();
                        // Each cached id is compared with String.valueOf of every article id, so
                        // the work is read ids times page size; for example "3,7" marks the
                        // articles with id 3 and 7 and leaves the rest untouched.
                        String[] readFinanceSchoolInfoIdsArray = readFinanceSchoolInfoIds.split(",");
                        for (String readFinanceSchoolInfoId : readFinanceSchoolInfoIdsArray) {
                            for (int tempFinanceSchool = 0; tempFinanceSchool < result.size(); tempFinanceSchool++) {
                                FinanceSchoolInformationBean financeSchoolInformationBean = result.get(tempFinanceSchool);
                                if (readFinanceSchoolInfoId.equals(String.valueOf(financeSchoolInformationBean.getId()))) {
                                    // setRead changes the bean inside the server's list, and that
                                    // same list is then handed on.
                                    financeSchoolInformationBean.setRead(true);
                                }
                            }
                        }
                        financeSchoolData.setFinanceSchoolInfos(result);

                        return financeSchoolData;
                    }
                }
        );
    }

    @Override
    protected Observable<FinanceSchoolData> getLoadMoreSource(int pageNo, int pageSize) {
        BaseReq<PageQuery> baseReq = createBaseReq();
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageNo);
        pageQuery.setPageSize(pageSize);
        baseReq.setData(pageQuery);
        Observable<PageResult<FinanceSchoolInformationBean>> observable = ApiFactory.getNetApi(InformationApi.class)
                .getFinanceSchoolData(baseReq)
                .compose(RxJavaUtil.<HttpResult<PageResult<FinanceSchoolInformationBean>>>applySchedulers())
                .map(RxJavaUtil.<PageResult<FinanceSchoolInformationBean>>handHttpResult())
                .compose(this.<PageResult<FinanceSchoolInformationBean>>bindToLifecycle());

        // flatMap over Observable.just emits exactly one FinanceSchoolData per page, just as a map
        // would.
        return observable.flatMap(new Function<PageResult<FinanceSchoolInformationBean>,
                ObservableSource<FinanceSchoolData>>() {
            @Override
            public ObservableSource<FinanceSchoolData> apply(PageResult<FinanceSchoolInformationBean> pageResult) throws Exception {
                FinanceSchoolData financeSchoolData = new FinanceSchoolData();
                // Read marking works as on the refresh path, but no recommendation list is
                // attached here.
                setTotalCount(pageResult.getTotal());

                List<FinanceSchoolInformationBean> result = pageResult.getResult();
                if (result == null) {
                    return Observable.just(financeSchoolData);
                }
                String readInformationIds = DataManager.getInstance().getCacheRepo().getReadFinanceSchoolInfoIds();
                String[] readInformationIdsArray = readInformationIds.split(",");
                for (String readInformationId : readInformationIdsArray) {
                    for (int temp = 0; temp < result.size(); temp++) {
                        FinanceSchoolInformationBean financeSchoolInformationBean = result.get(temp);
                        if (readInformationId.equals(String.valueOf(financeSchoolInformationBean.getId()))) {
                            financeSchoolInformationBean.setRead(true);
                        }
                    }
                }
                financeSchoolData.setFinanceSchoolInfos(result);

                return Observable.just(financeSchoolData);
            }
        });
    }


    /**
     * A non-static inner class, so each instance keeps a reference to the enclosing presenter; it
     * is the item type both sources emit and the view receives.
     */
    public class FinanceSchoolData {
        private List<FinanceSchoolInformationBean> financeSchoolInfos;

        private List<FinanceRecommendBean> financeRecommendData;

        public List<FinanceSchoolInformationBean> getFinanceSchoolInfos() {
            return financeSchoolInfos;
        }

        public void setFinanceSchoolInfos(List<FinanceSchoolInformationBean> financeSchoolInfos) {
            this.financeSchoolInfos = financeSchoolInfos;
        }

        public List<FinanceRecommendBean> getFinanceRecommendData() {
            return financeRecommendData;
        }

        public void setFinanceRecommendData(List<FinanceRecommendBean> financeRecommendData) {
            this.financeRecommendData = financeRecommendData;
        }
    }
}
