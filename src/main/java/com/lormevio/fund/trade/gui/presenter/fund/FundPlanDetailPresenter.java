/*
 * Drives the detail screen of a fund investment plan: it loads the plan, its executed orders and
 * its fund type as one pull-to-refresh item, runs the cancel, pause, resume and set-resume-date
 * actions, and builds two chart queries. Each of the four actions first goes through
 * doPayPasswordVerify, then sends the plan number read from the view. On success they post a
 * FundPlanChangeEvent carrying that number (for pausing, only once its follow-up step is done).
 * onPlanUpdate subscribes to that event and calls refresh, so the detail reloads after a change.
 * Steps re-read getView and stop quietly when it is null.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.FundDetailChart;
import com.lormevio.fund.trade.api.param.fund.MyPlan;
import com.lormevio.fund.trade.api.param.fund.QueryRelativeFundParam;
import com.lormevio.fund.trade.api.param.fund.RecoverPlanParam;
import com.lormevio.fund.trade.api.param.fund.StopPlanParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.bean.fund.CircleTermExeOrdersBean;
import com.lormevio.fund.trade.bean.fund.FundTypeBean;
import com.lormevio.fund.trade.bean.fund.RelativeFundBean;
import com.lormevio.fund.trade.event.FundPlanChangeEvent;
import com.lormevio.fund.trade.gui.contract.fund.FundPlanDetailContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Data is the single refresh item, filled in two stages: plan info and executed orders first, then
 * the fund type.
 */
public class FundPlanDetailPresenter extends BasePullToRefreshPresenter<FundPlanDetailContract.Data, FundPlanDetailContract.View>
        implements FundPlanDetailContract.Presenter{
    @Override
    protected Observable<FundPlanDetailContract.Data> getRefreshSource(int what, int pageNum) {
        final FundPlanDetailContract.View view = getView();
        if(view == null) {
            // Observable.empty completes with no item, so a detached view causes no request.
            return Observable.empty();
        }
        // This one request, which holds only the plan number, is shared by the plan-info call and
        // the executed-orders call.
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(view.getFundPlanNo());
        Observable<MyPlan> observable = ApiFactory.getNetApi(FundApi.class)
                .getPlanInfo(baseReq)
                .map(RxJavaUtil.handHttpResult())
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle());
        Observable<List<CircleTermExeOrdersBean>> observable1 = ApiFactory.getNetApi(FundApi.class)
                .getCircleTermExeOrders(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
        // zip pairs the first plan with the first order list, so the combined item appears only
        // after both calls answer, and an error from either one fails the whole refresh.
        return Observable.zip(observable, observable1, new BiFunction<MyPlan, List<CircleTermExeOrdersBean>, FundPlanDetailContract.Data>() {
                    @Override
                    public FundPlanDetailContract.Data apply(MyPlan myPlan, List<CircleTermExeOrdersBean> circleTermExeOrdersBeans) {
                        FundPlanDetailContract.Data data = new FundPlanDetailContract.Data();
                        data.setCircleTermExeOrdersBeans(circleTermExeOrdersBeans);
                        data.setMyPlan(myPlan);
                        return data;
                    }
                })
                .flatMap(new Function<FundPlanDetailContract.Data, ObservableSource<FundPlanDetailContract.Data>>() {
                    // flatMap needs the plan's product code from the first stage, so the fund-type
                    // call can only start after getPlanInfo has answered.
                    @Override
                    public ObservableSource<FundPlanDetailContract.Data> apply(final FundPlanDetailContract.Data data) throws Exception {
                        // A new request is built because the outer one carries the plan number,
                        // not the product code.
                        BaseReq<String> baseReq = BasePresenterImpl.createBaseReq();
                        baseReq.setData(data.getMyPlan().getProductcode());
                        Observable<FundTypeBean> fundTypeBeanObservable = ApiFactory.getNetApi(FundApi.class)
                                .getFundType(baseReq)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .map(RxJavaUtil.handHttpResult());
                        // Zipping Observable.just(data) with the fund-type call returns the same
                        // Data object with its fund type set, so the item handed to the base class
                        // has all three parts.
                        return Observable.zip(Observable.just(data), fundTypeBeanObservable, new BiFunction<FundPlanDetailContract.Data, FundTypeBean, FundPlanDetailContract.Data>() {
                            @Override
                            public FundPlanDetailContract.Data apply(FundPlanDetailContract.Data data, FundTypeBean fundTypeBean) throws Exception {
                                data.setFundTypeBean(fundTypeBean);
                                return data;
                            }
                        });
                    }
                });
    }


    /**
     * Cancels the plan once pay-password verification emits; the Boolean it emits is not
     * inspected, and if verification emits nothing, no cancel request is sent.
     */
    @Override
    public void abortPlan() {
        doPayPasswordVerify(null)
                .flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(Boolean aBoolean) throws Exception {
                        final FundPlanDetailContract.View view = getView();
                        // A view that detached during verification ends the chain empty, so onNext
                        // never runs.
                        if(view == null){
                            return Observable.empty();
                        }
                        StopPlanParam param = new StopPlanParam();
                        param.setPlanno(view.getFundPlanNo());
                        BaseReq<StopPlanParam> baseReq = BasePresenterImpl.createBaseReq();
                        baseReq.setData(param);
                        // The raw HttpResult is kept, without handHttpResult, so onNext can tell
                        // success from failure and show the server message; applyLoadingDialog
                        // wraps this request only.
                        return ApiFactory.getNetApi(FundApi.class)
                                .cancelPlan(baseReq)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .compose(applyLoadingDialog());
                    }
                }).subscribe(new BaseObserver<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                super.onNext(httpResult);
                final FundPlanDetailContract.View view = FundPlanDetailPresenter.this.getView();
                if(view == null) {
                    return;
                }
                // FundPlanChangeEvent is the type onPlanUpdate subscribes to, so a successful
                // cancel also leads to a refresh of this detail once the presenter is registered
                // on the bus.
                if(httpResult.isSuccess()) {
                    view.showToast(R.string.fund_plan_has_been_canceled);
                    EventBus.getDefault().post(new FundPlanChangeEvent(view.getFundPlanNo()));
                }
                else {
                    view.showToast(httpResult.getMsg());
                }
            }
        });
    }

    /**
     * Pauses the plan in up to two requests: first stopPlan, then, unless the view reports fund
     * type "0", a query of related funds that the view receives through pausePlanSuccess.
     */
    @Override
    public void pausePlan() {
        doPayPasswordVerify(null)
                .flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(Boolean aBoolean) throws Exception {
                        final FundPlanDetailContract.View view = getView();
                        if(view==null) {
                            return Observable.empty();
                        }
                        StopPlanParam param = new StopPlanParam();
                        param.setPlanno(view.getFundPlanNo());
                        BaseReq<StopPlanParam> baseReq = BasePresenterImpl.createBaseReq();
                        baseReq.setData(param);
                        // As in abortPlan, the raw HttpResult is passed on so the next step can
                        // check isSuccess itself.
                        return ApiFactory.getNetApi(FundApi.class)
                                .stopPlan(baseReq)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .compose(applyLoadingDialog());
                    }
                })
                .flatMap(new Function<HttpResult, ObservableSource<List<RelativeFundBean>>>() {
                    @Override
                    public ObservableSource<List<RelativeFundBean>> apply(HttpResult httpResult) {
                        if(getView()==null) {
                            return Observable.empty();
                        }
                        // A failed stop shows the server message and ends the chain empty, so the
                        // subscriber below is never called.
                        if(!httpResult.isSuccess()) {
                            getView().showToast(httpResult.getMsg());
                            return Observable.empty();
                        }
                        else {
                            // For fund type "0" the pause is announced here and the chain ends
                            // without the related-fund query. For example, getFundType() returning
                            // "0" posts the event and the paused toast, while "1" or null goes on
                            // to the query.
                            if("0".equals(getView().getFundType())){
                                EventBus.getDefault().post(new FundPlanChangeEvent(getView().getFundPlanNo()));
                                getView().showToast(R.string.fund_plan_has_pause);

                                return Observable.empty();
                            }
                            // The related-fund query is keyed by the fund code from the view, not
                            // the plan number, and it is bound through bindRefreshLifeCycle as
                            // well as bindToLifecycle.
                            BaseReq<QueryRelativeFundParam> baseReq = BasePresenterImpl.createBaseReq();
                            QueryRelativeFundParam param = new QueryRelativeFundParam();
                            param.setProdcode(getView().getFundCode());
                            param.setType("4");
                            baseReq.setData(param);
                            return ApiFactory.getNetApi(FundApi.class)
                                    .queryRelevantByType(baseReq)
                                    .compose(RxJavaUtil.applySchedulers())
                                    .compose(bindToLifecycle())
                                    .compose(bindRefreshLifeCycle())
                                    .map(RxJavaUtil.handHttpResult());
                        }
                    }
                })
                .subscribe(new BaseObserver<List<RelativeFundBean>>() {
                    @Override
                    public void onNext(List<RelativeFundBean> relativeFundBeen) {
                        super.onNext(relativeFundBeen);
                        // Reached only on the non-"0" path after the related-fund query succeeds;
                        // an error from that query skips both the event and pausePlanSuccess.
                        if(FundPlanDetailPresenter.this.getView()==null){
                            return;
                        }
                        EventBus.getDefault().post(new FundPlanChangeEvent(FundPlanDetailPresenter.this.getView().getFundPlanNo()));
                        FundPlanDetailPresenter.this.getView().pausePlanSuccess(relativeFundBeen);
                    }
                });
    }

    /**
     * Resumes the plan after verification; on success recoverPlanSuccess runs before the change
     * event is posted, otherwise the server message is shown.
     */
    @Override
    public void recoverPlan() {
        doPayPasswordVerify(null).flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
            @Override
            public ObservableSource<HttpResult> apply(Boolean aBoolean) throws Exception {
                final FundPlanDetailContract.View view = getView();
                if(view == null) {
                    return Observable.empty();
                }
                RecoverPlanParam param = new RecoverPlanParam();
                param.setPlanno(view.getFundPlanNo());
                BaseReq<RecoverPlanParam> baseReq = BasePresenterImpl.createBaseReq();
                baseReq.setData(param);
                return ApiFactory.getNetApi(FundApi.class)
                        .recoveryPlan(baseReq)
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(bindToLifecycle())
                        .compose(applyLoadingDialog());
            }
        }).subscribe(new BaseObserver<HttpResult>(getView()) {
            @Override
            public void onNext(HttpResult httpResult) {
                super.onNext(httpResult);
                // getView() is read again here because the view passed to BaseObserver was taken
                // at subscription and may have gone since.
                final FundPlanDetailContract.View view = FundPlanDetailPresenter.this.getView();
                if(view == null) {
                    return;
                }
                if(httpResult.isSuccess()) {
                    view.recoverPlanSuccess();

                    EventBus.getDefault().post(new FundPlanChangeEvent(view.getFundPlanNo()));
                }
                else {
                    view.showToast(httpResult.getMsg());
                }
            }
        });
    }

    /**
     * Sets the date a paused plan resumes, sending a StopPlanParam as pausePlan does, but to the
     * setRecoverTime endpoint.
     */
    @Override
    public void setRecoverTime(final long recoverDate) {
        doPayPasswordVerify(null).flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
            @Override
            public ObservableSource<HttpResult> apply(Boolean aBoolean) throws Exception {
                final FundPlanDetailContract.View view = getView();
                if(view == null) {
                    return Observable.empty();
                }
                StopPlanParam param = new StopPlanParam();
                param.setPlanno(view.getFundPlanNo());
                // A recoverDate of 0 leaves pauseEndDate unset, so the request carries only the
                // plan number; any other value is sent as its decimal string, e.g. 42 becomes
                // "42".
                if(recoverDate != 0){
                    param.setPauseEndDate(String.valueOf(recoverDate));
                }
                BaseReq<StopPlanParam> baseReq = BasePresenterImpl.createBaseReq();
                baseReq.setData(param);
                return ApiFactory.getNetApi(FundApi.class)
                        .setRecoverTime(baseReq)
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(bindToLifecycle())
                        .compose(applyLoadingDialog());
            }
        }).subscribe(new BaseObserver<HttpResult>(getView()) {
            @Override
            public void onNext(HttpResult httpResult) {
                super.onNext(httpResult);
                final FundPlanDetailContract.View view = FundPlanDetailPresenter.this.getView();
                if(view == null) {
                    return;
                }
                // Success only posts the change event; unlike recoverPlan, no view callback or
                // toast follows.
                if(httpResult.isSuccess()) {
                    EventBus.getDefault().post(new FundPlanChangeEvent(view.getFundPlanNo()));
                }
                else {
                    view.showToast(httpResult.getMsg());
                }
            }
        });
    }

    /**
     * Returns the chain for the caller to subscribe to, unlike the action methods; the request
     * matches loadSevenDayYearIncomeChartData except for template type "0" here against "1" there.
     */
    @Override
    public Observable<FundDetailChartBean> loadIncomeTrendChartData(String dateType) {
        FundPlanDetailContract.View view = getView();
        // A detached view yields an empty observable, so the caller gets completion with no chart.
        if(view == null) {
            return Observable.empty();
        }
        FundDetailChart detailChart = new FundDetailChart();
        detailChart.setClientid(view.getClientId());
        detailChart.setChartType("0");
        detailChart.setFundCode(view.getFundCode());
        detailChart.setDateType(dateType);
        detailChart.setPlanno(view.getFundPlanNo());
        detailChart.setTemplateType("0");
        BaseReq<FundDetailChart> chartBaseReq = createBaseReq();
        chartBaseReq.setData(detailChart);
        return ApiFactory.getNetApi(FundApi.class)
                .getFundDetailLineChartData(chartBaseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult());
    }

    /**
     * Same request as the income-trend chart but with template type "1"; a detached view again
     * yields an empty observable.
     */
    @Override
    public Observable<FundDetailChartBean> loadSevenDayYearIncomeChartData(String dateType) {
        FundPlanDetailContract.View view = getView();
        if(view == null) {
            return Observable.empty();
        }
        FundDetailChart detailChart = new FundDetailChart();
        detailChart.setClientid(view.getClientId());
        detailChart.setChartType("0");
        detailChart.setFundCode(view.getFundCode());
        detailChart.setDateType(dateType);
        detailChart.setPlanno(view.getFundPlanNo());
        detailChart.setTemplateType("1");
        BaseReq<FundDetailChart> chartBaseReq = createBaseReq();
        chartBaseReq.setData(detailChart);
        return ApiFactory.getNetApi(FundApi.class)
                .getFundDetailLineChartData(chartBaseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult());
    }

    /**
     * Paired with onPlanUpdate: returning true tells the base class that this presenter uses the
     * event bus.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Any FundPlanChangeEvent triggers a full refresh; its plan number is not compared with this
     * screen's plan, so events for other plans also reload this one.
     */
    @Subscribe
    public void onPlanUpdate(FundPlanChangeEvent event){
        refresh();
    }
}
