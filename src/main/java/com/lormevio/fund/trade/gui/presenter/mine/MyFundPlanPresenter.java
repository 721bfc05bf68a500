/*
 * Supplies the paged data source for the client's investment-plan list to the pull-to-refresh base
 * presenter, and triggers a refresh whenever a plan is created or changed. The base class decides
 * the page index and size and subscribes to the returned observable. This class only builds the
 * request and adapts the response.
 */
package com.lormevio.fund.trade.gui.presenter.mine;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.fund.MyPlan;
import com.lormevio.fund.trade.api.param.fund.QueryPlanListParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.event.FundPlanChangeEvent;
import com.lormevio.fund.trade.event.FundPlanCreateEvent;
import com.lormevio.fund.trade.gui.contract.fund.MyFundPlanContract;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;

public class MyFundPlanPresenter extends BasePullToRefreshPresenter<PageResult<MyPlan>, MyFundPlanContract.View>
{

    /**
     * Builds one page request from the base class's page index and size plus the view's client id,
     * then unwraps the HTTP result into a `PageResult`.
     */
    @Override
    protected Observable<PageResult<MyPlan>> getRefreshSource(int pageIndex, int pageSize) {
        MyFundPlanContract.View view = getView();
        // With no view there is no client id; an empty `PageResult` is emitted instead, because
        // RxJava streams cannot carry null.
        if (view == null) {
            return Observable.just(new PageResult<MyPlan>());
        }
        QueryPlanListParam param = new QueryPlanListParam();
        param.setClientid(view.getClientId());
        param.setPageNo(pageIndex);
        param.setPageSize(pageSize);
        BaseReq<QueryPlanListParam> req = createBaseReq();
        req.setData(param);
        // No loading dialog or observer is attached here; the returned stream is left to the
        // pull-to-refresh base to subscribe to.
        return ApiFactory.getNetApi(FundApi.class)
                .queryPlanList(req)
                .compose(RxJavaUtil.<HttpResult<PageResult<MyPlan>>>applySchedulers())
                .compose(this.<HttpResult<PageResult<MyPlan>>>bindToLifecycle())
                .map(RxJavaUtil.<PageResult<MyPlan>>handHttpResult());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Plan creation and plan change events both reload from the first refresh rather than editing
     * the shown list.
     */
    @Subscribe
    public void onFundPlanChange(FundPlanChangeEvent event){
        refresh();
    }
    @Subscribe
    public void onFundPlanCreate(FundPlanCreateEvent event){
        refresh();
    }
}
