/*
 * Presenter for the client's paged list of fund plans, built on the pull-to-refresh base. The base
 * class passes a page number and size to getRefreshSource, which turns them into a plan-list query
 * for the view's client id. Creating or changing a plan posts an event that triggers refresh().
 */
package com.lormevio.fund.lib_dependence.gui.presenter.mine;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.fund.MyPlan;
import com.lormevio.fund.lib_dependence.api.param.fund.QueryPlanListParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.event.FundPlanChangeEvent;
import com.lormevio.fund.lib_dependence.event.FundPlanCreateEvent;
import com.lormevio.fund.lib_dependence.gui.contract.fund.MyFundPlanContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;

public class MyFundPlanPresenter extends BasePullToRefreshPresenter<PageResult<MyPlan>, MyFundPlanContract.View> {

    @Override
    protected Observable<PageResult<MyPlan>> getRefreshSource(int pageNum, int pageSize) {
        MyFundPlanContract.View v = getView();
        if (v == null) {
            // With no view there is no client id to query, so an empty page is emitted instead of
            // making a network request.
            return Observable.just(new PageResult<>());
        }
        QueryPlanListParam queryPlanListParam = new QueryPlanListParam();
        queryPlanListParam.setClientid(v.getClientId());
        queryPlanListParam.setPageNo(pageNum);
        queryPlanListParam.setPageSize(pageSize);
        BaseReq<QueryPlanListParam> baseReq = createBaseReq();
        baseReq.setData(queryPlanListParam);
        return ApiFactory.getNetApi(FundApi.class)
                .queryPlanList(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult());
    }

    /**
     * Both plan edits and new plans make the shown list out of date, so each event triggers
     * refresh().
     */
    @Subscribe
    public void onFundPlanChange(FundPlanChangeEvent event) {
        refresh();
    }

    @Subscribe
    public void onFundPlanCreate(FundPlanCreateEvent event) {
        refresh();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
