/*
 * Supplies the paged data for a finance-school list that supports pull-to-refresh and load-more.
 * Both sources send a PageQuery with the requested page number and size to the finance-school
 * endpoint and unwrap the HTTP result. They then pass the reported total to the inherited
 * setTotalCount and flag the items whose ids appear in the cached comma-separated read list. A
 * refresh also pairs the page with a locally built list of five recommend items. A load-more
 * result carries only the page items and leaves the recommend list null.
 */
package com.lormevio.fund.trade.gui.presenter.information;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.PageQuery;
import com.lormevio.fund.trade.api.service.InformationApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.information.FinanceRecommendBean;
import com.lormevio.fund.trade.bean.information.FinanceSchoolInformationBean;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FinanceSchoolPresenter extends BasePullToRefreshPresenter<FinanceSchoolPresenter.FinanceSchoolData, PullToRefreshContract.View<FinanceSchoolPresenter.FinanceSchoolData>> {
    @Override
    protected Observable<FinanceSchoolData> getRefreshSource(int pageNumber, int pageSize) {
        // createBaseReq comes from the base presenter, and the PageQuery set as its data selects
        // the page, so page 2 with size 10 asks the server for the second block of ten.
        BaseReq<PageQuery> baseReq = createBaseReq();
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageNumber);
        pageQuery.setPageSize(pageSize);
        baseReq.setData(pageQuery);
        // Runs the request on the schedulers from applySchedulers, turns the response into a
        // PageResult through handHttpResult, and ends the stream with the presenter's lifecycle.
        Observable<PageResult<FinanceSchoolInformationBean>> pageResultObservable = ApiFactory.getNetApi(InformationApi.class)
                .getFinanceSchoolData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
        // Builds five recommend items locally, titled "Lesson --- 0" through "Lesson --- 4" with
        // matching descriptions, and no request is made for them.
        List<FinanceRecommendBean> recommendBeans = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            FinanceRecommendBean recommend = new FinanceRecommendBean();
            recommend.setTitle("Lesson --- " + i);
            recommend.setDesc("Desc --- " + i);
            recommendBeans.add(recommend);
        }
        Observable<List<FinanceRecommendBean>> recommendObservable = Observable.just(recommendBeans);
        // combineLatest emits only after both sources have emitted. The recommend source emits a
        // single list and completes, so each page result yields one FinanceSchoolData holding that
        // same list.
        return Observable.combineLatest(pageResultObservable, recommendObservable,
                new BiFunction<PageResult<FinanceSchoolInformationBean>, List<FinanceRecommendBean>, FinanceSchoolData>() {
                    @Override
                    public FinanceSchoolData apply(PageResult<FinanceSchoolInformationBean> financeSchoolInfoPageResult, List<FinanceRecommendBean> financeRecommendBeans) throws Exception {
                        FinanceSchoolData data = new FinanceSchoolData();
                        // The total is pushed to the base class before the null check, so it is
                        // recorded even when the page has no result list, and in that case data
                        // carries only the recommend items.
                        setTotalCount(financeSchoolInfoPageResult.getTotal());
                        data.setFinanceRecommendData(financeRecommendBeans);
                        List<FinanceSchoolInformationBean> schoolInfo = financeSchoolInfoPageResult.getResult();
                        if (null == schoolInfo) {
                            return data;
                        }
                        //在列表中获取已读—未读状态
                        String readInformationIds = DataManager.getInstance().getCacheRepo().getReadFinanceSchoolInfoIds();
                        // Each cached id is compared as text with String.valueOf of an item id, so
                        // a cache of "7,12" marks items 7 and 12 as read and leaves the rest
                        // unchanged. The beans are changed in place, and the nested loops cost ids
                        // times items comparisons.
                        String[] ids = readInformationIds.split(",");
                        for (String id : ids) {
                            for (int i = 0; i < schoolInfo.size(); i++) {
                                FinanceSchoolInformationBean financeSchoolInformationBean = schoolInfo.get(i);
                                if (id.equals(String.valueOf(financeSchoolInformationBean.getId()))) {
                                    financeSchoolInformationBean.setRead(true);
                                }
                            }
                        }
                        data.setFinanceSchoolInfos(schoolInfo);
                        return data;
                    }
                });
    }

    @Override
    protected Observable<FinanceSchoolData> getLoadMoreSource(int pageNumber, int pageSize) {
        BaseReq<PageQuery> baseReq = createBaseReq();
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(pageNumber);
        pageQuery.setPageSize(pageSize);
        baseReq.setData(pageQuery);
        // Same request chain as a refresh, but the flatMap wraps only the page items, so appended
        // pages carry no recommend list.
        return ApiFactory.getNetApi(InformationApi.class)
                .getFinanceSchoolData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle())
                .flatMap(new Function<PageResult<FinanceSchoolInformationBean>, ObservableSource<FinanceSchoolData>>() {
                    @Override
                    public ObservableSource<FinanceSchoolData> apply(PageResult<FinanceSchoolInformationBean> financeSchoolInfoPageResult) throws Exception {
                        FinanceSchoolData data = new FinanceSchoolData();
                        // As in a refresh, the total is set even when the result list is null, and
                        // an empty FinanceSchoolData is emitted in that case.
                        setTotalCount(financeSchoolInfoPageResult.getTotal());
                        List<FinanceSchoolInformationBean> schoolInfo = financeSchoolInfoPageResult.getResult();
                        if (null == schoolInfo) {
                            return Observable.just(data);
                        }
                        //在列表中获取已读—未读状态
                        String readInformationIds = DataManager.getInstance().getCacheRepo().getReadFinanceSchoolInfoIds();
                        // Same text comparison of cached ids against item ids as in a refresh.
                        String[] ids = readInformationIds.split(",");
                        for (String id : ids) {
                            for (int i = 0; i < schoolInfo.size(); i++) {
                                FinanceSchoolInformationBean financeSchoolInformationBean = schoolInfo.get(i);
                                if (id.equals(String.valueOf(financeSchoolInformationBean.getId()))) {
                                    financeSchoolInformationBean.setRead(true);
                                }
                            }
                        }
                        data.setFinanceSchoolInfos(schoolInfo);
                        return Observable.just(data);
                    }
                });
    }

    /**
     * Holds one emission: the school items for the page and, only for a refresh, the recommend
     * items. It is a non-static inner class, so each instance belongs to a presenter instance.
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
