/*
 * Drives a fund plan's detail screen: it loads the plan, changes the plan's state, and supplies
 * chart data. A refresh zips the plan-info and executed-order requests, then uses the plan's
 * product code to fetch the fund type and attach it. Abort, pause, recover and setRecoverTime each
 * start with doPayPasswordVerify, then call one plan endpoint with the view's plan number, and on
 * success post FundPlanChangeEvent. Because useEventBus returns true, onPlanUpdate receives those
 * events and calls refresh, so each successful change reloads the detail. The two chart loaders
 * only build observables; the caller subscribes to them.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.FundDetailChart;
import com.lormevio.fund.lib_dependence.api.param.fund.MyPlan;
import com.lormevio.fund.lib_dependence.api.param.fund.QueryRelativeFundParam;
import com.lormevio.fund.lib_dependence.api.param.fund.RecoverPlanParam;
import com.lormevio.fund.lib_dependence.api.param.fund.StopPlanParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.fund.CircleTermExeOrdersBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.RelativeFundBean;
import com.lormevio.fund.lib_dependence.event.FundPlanChangeEvent;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundPlanDetailContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FundPlanDetailPresenter extends BasePullToRefreshPresenter<FundPlanDetailContract.Data, FundPlanDetailContract.View> implements FundPlanDetailContract.Presenter {
    @Override
    protected Observable<FundPlanDetailContract.Data> getRefreshSource(int pageNo, int pageSize) {
        final FundPlanDetailContract.View view = getView();
        // Observable.empty completes without a value, so a refresh with no view attached delivers
        // no data at all.
        if (view == null) {
            return Observable.empty();
        }
        // The same request object, carrying the plan number, goes to both getPlanInfo and
        // getCircleTermExeOrders.
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(view.getFundPlanNo());

        // zip emits only after both requests have produced a value. If either one errors the
        // combined stream errors, and if either completes empty nothing is emitted.
        return Observable.zip(ApiFactory.getNetApi(FundApi.class)
                .getPlanInfo(baseReq)
                .map(RxJavaUtil.handHttpResult())
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle()), ApiFactory.getNetApi(FundApi.class)
                .getCircleTermExeOrders(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle()), new BiFunction<MyPlan, List<CircleTermExeOrdersBean>, FundPlanDetailContract.Data>() {
            @Override
            public FundPlanDetailContract.Data apply(MyPlan myPlan, List<CircleTermExeOrdersBean> circleTermExeOrdersBeans) {
                FundPlanDetailContract.Data data = new FundPlanDetailContract.Data();
                data.setCircleTermExeOrdersBeans(circleTermExeOrdersBeans);
                data.setMyPlan(myPlan);
                return data;
            }
        }).flatMap(new Function<FundPlanDetailContract.Data, ObservableSource<FundPlanDetailContract.Data>>() {
            @Override
            public ObservableSource<FundPlanDetailContract.Data> apply(final FundPlanDetailContract.Data data) throws Exception {
                BaseReq<String> req = BasePresenterImpl.createBaseReq();
                req.setData(data.getMyPlan().getProductcode());
                Observable<FundTypeBean> fundTypeBeanObservable = ApiFactory.getNetApi(FundApi.class)
                        .getFundType(req)
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(bindToLifecycle())
                        .map(RxJavaUtil.handHttpResult());
                // Zipping with Observable.just(data) waits for the fund type, sets it on the same
                // Data object and passes that object on.
                return Observable.zip(Observable.just(data), fundTypeBeanObservable, new BiFunction<FundPlanDetailContract.Data, FundTypeBean, FundPlanDetailContract.Data>() {
                    @Override
                    public FundPlanDetailContract.Data apply(FundPlanDetailContract.Data data, FundTypeBean profit) throws Exception {
                        data.setFundTypeBean(profit);
                        return data;
                    }
                });
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void abortPlan() {
        // The flatMap runs for each Boolean that the verify step emits; the value itself is not
        // inspected here, and an empty return skips the request.
        doPayPasswordVerify(null)
                .flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(Boolean aBoolean) throws Exception {
                        FundPlanDetailContract.View view = getView();
                        if (view == null) {
                            return Observable.empty();
                        }
                        StopPlanParam param = new StopPlanParam();
                        param.setPlanno(view.getFundPlanNo());
                        BaseReq<StopPlanParam> req = BasePresenterImpl.createBaseReq();
                        req.setData(param);
                        return ApiFactory.getNetApi(FundApi.class)
                                .cancelPlan(req)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .compose(applyLoadingDialog());
                    }
                })
                .subscribe(new BaseObserver<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        FundPlanDetailContract.View view = FundPlanDetailPresenter.this.getView();
                        if (view == null) {
                            return;
                        }

                        // On success the event is posted, and onPlanUpdate then reloads the
                        // detail; on failure the server's message is shown and nothing is posted.
                        if (httpResult.isSuccess()) {
                            view.showToast(R.string.fund_plan_has_been_canceled);
                            EventBus.getDefault().post(new FundPlanChangeEvent(view.getFundPlanNo()));
                        } else {
                            view.showToast(httpResult.getMsg());
                        }
                    }
                });
    }

    @Override
    public void pausePlan() {
        // Pausing takes three stages: password verify, the stop request, and then, for funds whose
        // type is not "0", a lookup of related funds to show after the pause.
        doPayPasswordVerify(null)
                .flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(Boolean aBoolean) throws Exception {
                        FundPlanDetailContract.View view = getView();
                        if (view == null) {
                            return Observable.empty();
                        }
                        StopPlanParam param = new StopPlanParam();
                        param.setPlanno(view.getFundPlanNo());
                        BaseReq<StopPlanParam> req = BasePresenterImpl.createBaseReq();
                        req.setData(param);
                        return ApiFactory.getNetApi(FundApi.class)
                                .stopPlan(req)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .compose(applyLoadingDialog());
                    }
                }).flatMap(new Function<HttpResult, ObservableSource<List<RelativeFundBean>>>() {
            @Override
            public ObservableSource<List<RelativeFundBean>> apply(HttpResult httpResult) {
                FundPlanDetailContract.View view = getView();
                if (view == null) {
                    return Observable.empty();
                }
                // A failed stop shows the server message and ends the chain empty, so the
                // subscriber's onNext never runs.
                if (!httpResult.isSuccess()) {
                    view.showToast(httpResult.getMsg());
                    return Observable.empty();
                }
                // For fund type "0" the pause finishes here with the event and a toast, and no
                // related-fund lookup is made.
                if ("0".equals(getView().getFundType())) {
                    EventBus.getDefault().post(new FundPlanChangeEvent(getView().getFundPlanNo()));
                    getView().showToast(R.string.fund_plan_has_pause);
                    return Observable.empty();
                }

                BaseReq<QueryRelativeFundParam> req = BasePresenterImpl.createBaseReq();
                QueryRelativeFundParam param = new QueryRelativeFundParam();

                param.setProdcode(getView().getFundCode());
                //目前暂时取定投的相关基金4
                param.setType("4");
                req.setData(param);

                return ApiFactory.getNetApi(FundApi.class)
                        .queryRelevantByType(req)
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(bindToLifecycle())
                        .compose(bindRefreshLifeCycle())
                        .map(RxJavaUtil.handHttpResult());
            }
        }).subscribe(new BaseObserver<List<RelativeFundBean>>() {
            @Override
            public void onNext(List<RelativeFundBean> relativeFundBeans) {
                super.onNext(relativeFundBeans);
                if (FundPlanDetailPresenter.this.getView() == null) {
                    return;
                }
                // In this branch the event is posted only once the related-fund list arrives. If
                // that lookup errors, onNext is not called and no change event goes out even
                // though the stop succeeded.
                EventBus.getDefault().post(new FundPlanChangeEvent(FundPlanDetailPresenter.this.getView().getFundPlanNo()));
                FundPlanDetailPresenter.this.getView().pausePlanSuccess(relativeFundBeans);
            }
        });
    }

    @Override
    public void recoverPlan() {
        doPayPasswordVerify(null)
                .flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(Boolean aBoolean) throws Exception {
                        FundPlanDetailContract.View view = getView();
                        if (view == null) {
                            return Observable.empty();
                        }
                        RecoverPlanParam param = new RecoverPlanParam();
                        param.setPlanno(view.getFundPlanNo());
                        BaseReq<RecoverPlanParam> req = BasePresenterImpl.createBaseReq();
                        req.setData(param);
                        return ApiFactory.getNetApi(FundApi.class)
                                .recoveryPlan(req)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .compose(applyLoadingDialog());
                    }
                })
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        FundPlanDetailContract.View view = FundPlanDetailPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        if (httpResult.isSuccess()) {
                            view.recoverPlanSuccess();
                            EventBus.getDefault().post(new FundPlanChangeEvent(view.getFundPlanNo()));
                        } else {
                            view.showToast(httpResult.getMsg());
                        }
                    }
                });
    }

    @Override
    public void setRecoverTime(final long recoverDate) {
        doPayPasswordVerify(null)
                .flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(Boolean aBoolean) throws Exception {
                        FundPlanDetailContract.View view = getView();
                        if (view == null) {
                            return Observable.empty();
                        }
                        StopPlanParam param = new StopPlanParam();
                        param.setPlanno(view.getFundPlanNo());
                        if (recoverDate != 0) {
                            param.setPauseEndDate(String.valueOf(recoverDate));
                        }
                        BaseReq<StopPlanParam> req = BasePresenterImpl.createBaseReq();
                        req.setData(param);
                        return ApiFactory.getNetApi(FundApi.class)
                                .setRecoverTime(req)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .compose(applyLoadingDialog());
                    }
                })
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        FundPlanDetailContract.View view = FundPlanDetailPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        // Success shows nothing itself; the posted event triggers the refresh that
                        // displays the new state.
                        if (result.isSuccess()) {
                            EventBus.getDefault().post(new FundPlanChangeEvent(view.getFundPlanNo()));
                        } else {
                            view.showToast(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public Observable<FundDetailChartBean> loadIncomeTrendChartData(String dateType) {
        FundPlanDetailContract.View view = getView();
        if (view == null) {
            return Observable.empty();
        }
        FundDetailChart data = new FundDetailChart();
        data.setClientid(view.getClientId());
        // chartType and templateType are fixed, and templateType is the only field that differs
        // from loadSevenDayYearIncomeChartData.
        data.setChartType("0");
        data.setFundCode(view.getFundCode());
        data.setDateType(dateType);
        data.setPlanno(view.getFundPlanNo());
        data.setTemplateType("0");
        BaseReq<FundDetailChart> param = createBaseReq();
        param.setData(data);
        return ApiFactory.getNetApi(FundApi.class)
                .getFundDetailLineChartData(param)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult());
    }

    @Override
    public Observable<FundDetailChartBean> loadSevenDayYearIncomeChartData(String dateType) {
        // Same request shape and endpoint as loadIncomeTrendChartData, except template type "1"
        // (year income lines) so the seven-day yield comes back; only dateType comes from the
        // caller.
        FundPlanDetailContract.View view = getView();
        if (view == null) {
            return Observable.empty();
        }
        FundDetailChart data = new FundDetailChart();
        data.setClientid(view.getClientId());
        data.setChartType("0");
        data.setFundCode(view.getFundCode());
        data.setDateType(dateType);
        data.setPlanno(view.getFundPlanNo());
        data.setTemplateType("1");
        BaseReq<FundDetailChart> param = createBaseReq();
        param.setData(data);
        return ApiFactory.getNetApi(FundApi.class)
                .getFundDetailLineChartData(param)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult());
    }

    @Subscribe
    public void onPlanUpdate(FundPlanChangeEvent event) {
        refresh();
    }
}
