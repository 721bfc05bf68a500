/*
 * Drives the fund investment plan setup screen, choosing between editing an existing plan and
 * creating a new one according to whether the view holds a plan number. Loading chains network
 * calls in a fixed order: plan info and pay types together when editing (pay types alone when
 * creating), then the chosen pay type, purchase parameters and the next charge time. Each result
 * is pushed to the view before the next request, and later requests build their inputs from the
 * view's getters. Saving runs verification steps first, then posts an add or update request and
 * announces success on the default EventBus. Most steps re-read the view and end their chain with
 * an empty Observable once it is gone.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.fund.AddPlanParam;
import com.lormevio.fund.trade.api.param.fund.FundPurchaseInfoParam;
import com.lormevio.fund.trade.api.param.fund.MyPlan;
import com.lormevio.fund.trade.api.param.fund.NextChargeParam;
import com.lormevio.fund.trade.api.param.fund.UpdatePlanParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.FundPurchaseInfo;
import com.lormevio.fund.trade.bean.PayTypeBean;
import com.lormevio.fund.trade.event.FundPlanChangeEvent;
import com.lormevio.fund.trade.event.FundPlanCreateEvent;
import com.lormevio.fund.trade.gui.contract.fund.FundPlanSettingContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.FundTradeUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no fields of its own; every input, such as amount, pay type or card number, is read from
 * the view through getView() at the moment each step runs.
 */
public class FundPlanSettingPresenter extends BasePresenterImpl<FundPlanSettingContract.View> implements FundPlanSettingContract.Presenter {


    @Override
    public void loadParams() {
        // With no view attached nothing is requested and no chain is subscribed.
        FundPlanSettingContract.View view = getView();
        if (view == null) {
            return;
        }
        isUpdateFundPlan();
        // The edit or create decision is made once, when the chain is assembled, from the plan
        // number the view holds at that moment.
        Observable.just(isUpdateFundPlan())
                .flatMap(new Function<Boolean, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Boolean updatePlan) {
                        if (updatePlan) {
                            // Edit mode: zip needs one item from both the saved plan and the pay
                            // type list; if either completes empty, for example because the view
                            // detached while it was built, zip emits nothing and no later step
                            // runs.
                            return Observable.zip(//修改定期定投协议
                                    loadFundPlanInfo(),
                                    loadPayTypes(),
                                    new BiFunction<MyPlan, List<PayTypeBean>, PayTypeBean>() {
                                        @Override
                                        public PayTypeBean apply(@NonNull MyPlan plan, @NonNull List<PayTypeBean> payTypeBeen) {
                                            // The view check guards only the screen updates; the
                                            // matching below still runs, so a pay type is returned
                                            // either way.
                                            FundPlanSettingContract.View view = getView();
                                            if (view != null) {
                                                view.setupPlanInfo(plan);
                                                // Passing false here and true in create mode is the
                                                // only difference in how the pay type list is handed
                                                // to the view.
                                                view.setupPayTypes(payTypeBeen, false);
                                            }
                                            // The saved plan's key comes from its pay type and
                                            // full bank account; the first list entry whose key,
                                            // built from pay type and card number, is equal
                                            // replaces the default, and with no match the entry
                                            // from getDefaultPayType is kept.
                                            String key = FundTradeUtil.getPayTypeUniqueKey(plan.getPaytype(), plan.getBankaccountAll());
                                            PayTypeBean defaultPayTypeBean = FundTradeUtil.getDefaultPayType(payTypeBeen);
                                            for (PayTypeBean payTypeBean : payTypeBeen) {
                                                if (FundTradeUtil.getPayTypeUniqueKey(payTypeBean.getPayType(), payTypeBean.getBankCardNo()).equals(key)) {
                                                    defaultPayTypeBean = payTypeBean;
                                                    break;
                                                }
                                            }
                                            return defaultPayTypeBean;
                                        }
                                    }
                            )
                                    .flatMap(new Function<PayTypeBean, ObservableSource<FundPurchaseInfo>>() {
                                        @Override
                                        public ObservableSource<FundPurchaseInfo> apply(@NonNull PayTypeBean payTypeBean) {
                                            FundPlanSettingContract.View view = getView();
                                            // Returning empty when the view is gone ends the chain
                                            // without an error, so no later request is sent.
                                            if (view == null) {
                                                return Observable.empty();
                                            }
                                            // loadPurchaseParams builds its request from the
                                            // view's pay type and card number, so the selection is
                                            // pushed to the view first.
                                            view.setupSelectPayTpe(payTypeBean);
                                            return loadPurchaseParams();
                                        }
                                    })
                                    .flatMap(new Function<FundPurchaseInfo, ObservableSource<Long>>() {
                                        @Override
                                        public ObservableSource<Long> apply(@NonNull FundPurchaseInfo fundPurchaseInfo) {
                                            FundPlanSettingContract.View view = getView();
                                            if (view == null) {
                                                return Observable.empty();
                                            }
                                            view.setupPurchaseInfo(fundPurchaseInfo);
                                            // The next charge time is requested only after
                                            // purchase info has arrived; an error in the purchase
                                            // request stops the chain before this call.
                                            return loadNextChargeTime();
                                        }
                                    })
                                    .flatMap(new Function<Long, ObservableSource<Object>>() {
                                        @Override
                                        public ObservableSource<Object> apply(@NonNull Long time) {
                                            FundPlanSettingContract.View view = getView();
                                            if (view == null) {
                                                return Observable.empty();
                                            }
                                            view.setupNextChargeTime(time);
                                            // The chain emits no items; it only completes or
                                            // fails, so the observer at the end sees just the
                                            // terminal event.
                                            return Observable.empty();
                                        }
                                    });
                        } else {
                            // Create mode: with no saved plan, only the pay type list is loaded
                            // and the entry chosen by getDefaultPayType is selected.
                            return loadPayTypes()
                                    .flatMap(new Function<List<PayTypeBean>, ObservableSource<FundPurchaseInfo>>() {
                                        @Override
                                        public ObservableSource<FundPurchaseInfo> apply(@NonNull List<PayTypeBean> payTypeBeen) {
                                            FundPlanSettingContract.View view = getView();
                                            if (view == null) {
                                                return Observable.empty();
                                            }
                                            view.setupPayTypes(payTypeBeen, true);
                                            view.setupSelectPayTpe(FundTradeUtil.getDefaultPayType(payTypeBeen));
                                            return loadPurchaseParams();
                                        }
                                    })
                                    .flatMap(new Function<FundPurchaseInfo, ObservableSource<Long>>() {
                                        @Override
                                        public ObservableSource<Long> apply(@NonNull FundPurchaseInfo fundPurchaseInfo) {
                                            FundPlanSettingContract.View view = getView();
                                            if (view == null) {
                                                return Observable.empty();
                                            }
                                            view.setupPurchaseInfo(fundPurchaseInfo);
                                            return loadNextChargeTime();
                                        }
                                    })
                                    .flatMap(new Function<Long, ObservableSource<Object>>() {
                                        @Override
                                        public ObservableSource<Object> apply(@NonNull Long time) {
                                            FundPlanSettingContract.View view = getView();
                                            if (view == null) {
                                                return Observable.empty();
                                            }
                                            view.setupNextChargeTime(time);
                                            return Observable.empty();
                                        }
                                    });
                        }
                    }
                })
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver(getView()));
    }

    @Override
    public void getNextChargeTime() {
        // Re-requests only the next charge time, from the view's current fund code, period unit
        // and term number, and pushes the result to the view.
        loadNextChargeTime()
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<Long>(getView()) {
                    @Override
                    public void onNext(Long time) {
                        super.onNext(time);
                        FundPlanSettingContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.setupNextChargeTime(time);
                    }
                });
    }

    @Override
    public void createNewPlan() {
        // Saving also branches on isUpdateFundPlan(), evaluated when this method is called.
        Observable.just(isUpdateFundPlan())
                .flatMap(new Function<Boolean, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(@NonNull Boolean updatePlan) {
                        if (updatePlan) {
                            // Edit mode verifies the pay password with a null argument, while
                            // create mode passes a fixed code; the emitted Boolean is never read,
                            // so any emission moves the save on and an empty or failed
                            // verification stops it.
                            return doPayPasswordVerify(null)
                                    .flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
                                        @Override
                                        public ObservableSource<HttpResult> apply(@NonNull Boolean aBoolean) {
                                            FundPlanSettingContract.View view = getView();
                                            if (view == null) {
                                                return Observable.empty();
                                            }
                                            // The update request carries the plan number plus
                                            // amount, card number, pay type, fund code, period
                                            // unit, term number and client id as the view holds
                                            // them now.
                                            UpdatePlanParam param = new UpdatePlanParam();
                                            param.setAppAmount(view.getAppAmount());
                                            param.setBankAccount(view.getBankCardNo());
                                            param.setPayType(view.getPayType());
                                            param.setPlanno(view.getFundPlanNo());
                                            param.setProdCode(view.getFundCode());
                                            param.setPeriodsubtimeunit(view.getPeriodsubtimeunit());
                                            param.setTermrationnum(view.getTermrationnum());
                                            param.setClientId(view.getClientId());
                                            BaseReq<UpdatePlanParam> req = createBaseReq();
                                            req.setData(param);
                                            // Unlike the add request, this response is not mapped
                                            // through handHttpResult; the next step checks
                                            // isSuccess itself.
                                            return ApiFactory.getNetApi(FundApi.class)
                                                    .updatePlan(req)
                                                    .compose(RxJavaUtil.applySchedulers())
                                                    .compose(bindToLifecycle())
                                                    .compose(applyLoadingDialog());
                                        }
                                    })
                                    .flatMap(new Function<HttpResult, ObservableSource<Object>>() {
                                        @Override
                                        public ObservableSource<Object> apply(@NonNull HttpResult httpResult) {
                                            FundPlanSettingContract.View view = getView();
                                            if (view == null) {
                                                return Observable.empty();
                                            }
                                            view.hideLoadingDialog();
                                            // A successful update tells the view and posts
                                            // FundPlanChangeEvent with the plan number; otherwise
                                            // the server message is shown as a toast and the chain
                                            // completes.
                                            if (httpResult.isSuccess()) {
                                                view.onUpdatePlanSuccess();
                                                EventBus.getDefault().post(new FundPlanChangeEvent(view.getFundPlanNo()));
                                            } else {
                                                view.showToast(httpResult.getMsg());
                                            }
                                            return Observable.empty();
                                        }
                                    });
                        } else {
                            // The view is read here, outside any operator, because the risk
                            // assessment needs the fund code before the chain starts.
                            FundPlanSettingContract.View view = getView();
                            if (view == null) {
                                return Observable.empty();
                            }
                            // Create mode runs risk assessment for the fund, then pay password
                            // verification, then the add request; as in edit mode, the Booleans
                            // are ignored and only an emission lets the next step run.
                            return doPlanRiskAssess(view.getFundCode())
                                    .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                                        @Override
                                        public ObservableSource<Boolean> apply(@NonNull Boolean aBoolean) {
                                            return doPayPasswordVerify("1010");
                                        }
                                    })
                                    .flatMap(new Function<Boolean, ObservableSource<String>>() {
                                        @Override
                                        public ObservableSource<String> apply(@NonNull Boolean aBoolean) {
                                            FundPlanSettingContract.View view = getView();
                                            if (view == null) {
                                                return Observable.empty();
                                            }
                                            // Same fields as the update request but with no plan
                                            // number.
                                            AddPlanParam param = new AddPlanParam();
                                            param.setAppAmount(view.getAppAmount());
                                            param.setBankAccount(view.getBankCardNo());
                                            param.setPayType(view.getPayType());
                                            param.setProdCode(view.getFundCode());
                                            param.setPeriodsubtimeunit(view.getPeriodsubtimeunit());
                                            param.setTermrationnum(view.getTermrationnum());
                                            param.setClientId(view.getClientId());
                                            BaseReq<AddPlanParam> req = createBaseReq();
                                            req.setData(param);
                                            return ApiFactory.getNetApi(FundApi.class)
                                                    .addPlan(req)
                                                    .compose(RxJavaUtil.applySchedulers())
                                                    .compose(applyLoadingDialog())
                                                    .compose(bindToLifecycle())
                                                    .map(RxJavaUtil.<String>handHttpResult());
                                        }
                                    })
                                    .flatMap(new Function<String, ObservableSource<Object>>() {
                                        @Override
                                        public ObservableSource<Object> apply(@NonNull String s) {
                                            FundPlanSettingContract.View view = getView();
                                            if (view == null) {
                                                return Observable.empty();
                                            }
                                            view.onCreateNewPlanSuccess(s);
                                            // FundPlanCreateEvent carries no data, so subscribers
                                            // learn only that a plan was created.
                                            EventBus.getDefault().post(new FundPlanCreateEvent());
                                            return Observable.empty();
                                        }
                                    });
                        }
                    }
                }).subscribe(new BaseObserver(getView()));
    }

    @Override
    public void onPayTypeSelectChange() {
        // Re-fetches purchase parameters for the pay type and card the view now holds and pushes
        // them to the view; unlike the other observers here, this BaseObserver is built without
        // the view.
        loadPurchaseParams()
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<FundPurchaseInfo>() {
                    @Override
                    public void onNext(FundPurchaseInfo purchaseInfo) {
                        super.onNext(purchaseInfo);
                        FundPlanSettingContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.setupPurchaseInfo(purchaseInfo);
                    }
                });
    }

    private boolean isUpdateFundPlan() {
        FundPlanSettingContract.View view = getView();
        // A missing view and an empty plan number both count as create mode; StringUtil.isEmpty
        // decides what counts as empty.
        return view != null && !StringUtil.isEmpty(view.getFundPlanNo());
    }


    private Observable<MyPlan> loadFundPlanInfo() {
        FundPlanSettingContract.View view = getView();
        // An empty result here makes the zip in loadParams complete without emitting.
        if (view == null) {
            return Observable.empty();
        }
        BaseReq<String> req = createBaseReq();
        // The request body is only the plan number string.
        req.setData(view.getFundPlanNo());
        return ApiFactory.getNetApi(FundApi.class)
                .getPlanInfo(req)
                .compose(RxJavaUtil.<MyPlan>applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<MyPlan>handHttpResult());
    }

    private Observable<List<PayTypeBean>> loadPayTypes() {
        FundPlanSettingContract.View view = getView();
        if (view == null) {
            return Observable.empty();
        }
        BaseReq<String> req = createBaseReq();
        // Pay types are queried by client id alone.
        req.setData(view.getClientId());
        return ApiFactory.getNetApi(FundApi.class)
                .queryBankCardList(req)
                .compose(RxJavaUtil.<List<PayTypeBean>>applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<List<PayTypeBean>>handHttpResult());
    }

    private Observable<FundPurchaseInfo> loadPurchaseParams() {
        FundPlanSettingContract.View view = getView();
        if (view == null) {
            return Observable.empty();
        }
        FundPurchaseInfoParam param = new FundPurchaseInfoParam();
        param.setClientId(view.getClientId());
        param.setBankCardNo(view.getBankCardNo());
        param.setPayType(view.getPayType());
        param.setProdCode(view.getFundCode());
        // isAutoInvest is always sent as "1" from this presenter, next to client, card, pay type
        // and fund code.
        param.setIsAutoInvest("1");
        BaseReq<FundPurchaseInfoParam> req = createBaseReq();
        req.setData(param);
        return ApiFactory.getNetApi(FundApi.class)
                .getPurchaseArgs(req)
                .compose(RxJavaUtil.<FundPurchaseInfo>applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<FundPurchaseInfo>handHttpResult());
    }

    private Observable<Long> loadNextChargeTime() {
        FundPlanSettingContract.View view = getView();
        if (view == null) {
            return Observable.empty();
        }
        // The next charge time depends only on fund code, period unit and term number; amount and
        // pay type are not sent.
        NextChargeParam param = new NextChargeParam();
        param.setProductCode(view.getFundCode());
        param.setPeriodsubtimeunit(view.getPeriodsubtimeunit());
        param.setTermrationnum(view.getTermrationnum());
        BaseReq<NextChargeParam> req = createBaseReq();
        req.setData(param);
        return ApiFactory.getNetApi(FundApi.class)
                .getNextChargeBackTime(req)
                .compose(RxJavaUtil.<Long>applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<Long>handHttpResult());
    }
}
