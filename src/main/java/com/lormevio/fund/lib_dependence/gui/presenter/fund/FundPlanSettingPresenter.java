/*
 * Drives the screen that creates or edits a periodic fund purchase plan, where a non-empty plan
 * number in the view means edit mode and anything else means create mode. Loading runs its
 * requests one after another: plan details zipped with the card list (edit only), or the card list
 * alone, then purchase parameters for the selected card, then the next charge date. Each result is
 * pushed into the view before the next request is built, and those requests read their inputs
 * (card number, pay type, fund code, period settings) from the view. Submitting passes through
 * password verification, and for a new plan a risk assessment first, before the add or update
 * call, and ends by posting an EventBus event. Every step calls getView() again and returns an
 * empty stream when the view is gone, so the chain stops without emitting.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.fund.AddPlanParam;
import com.lormevio.fund.lib_dependence.api.param.fund.FundPurchaseInfoParam;
import com.lormevio.fund.lib_dependence.api.param.fund.MyPlan;
import com.lormevio.fund.lib_dependence.api.param.fund.NextChargeParam;
import com.lormevio.fund.lib_dependence.api.param.fund.UpdatePlanParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.FundPurchaseInfo;
import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.event.FundPlanChangeEvent;
import com.lormevio.fund.lib_dependence.event.FundPlanCreateEvent;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundPlanSettingContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.FundTradeUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps no fields of its own; all state lives in the view and is read back through getView()
 * inside each step, so a running chain sees view values as they are when that step runs, not when
 * the chain started.
 */
public class FundPlanSettingPresenter extends BasePresenterImpl<FundPlanSettingContract.View>
        implements FundPlanSettingContract.Presenter {
    /**
     * Fills the whole screen with one subscription. The mode is fixed by the value
     * isUpdateFundPlan() returns when this call is made, so a plan number set later does not
     * switch a chain that is already running.
     */
    @Override
    public void loadParams() {
        FundPlanSettingContract.View view = getView();
        // With no view attached, nothing is requested at all.
        if (view == null) {
            return;
        }

        isUpdateFundPlan();

        // Observable.just evaluates isUpdateFundPlan() once, at this point, and flatMap chooses
        // one of two chains from that value. Both chains end in Observable.empty(), so the
        // BaseObserver only ever sees completion or an error, never an onNext.
        Observable.just(isUpdateFundPlan())
                .flatMap(new Function<Boolean, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Boolean isUpdate) {
                        if (isUpdate) {
                            // zip waits for both the plan details and the card list and pairs
                            // their first items, so one emission from each yields one selected
                            // card. If either source is empty because the view was gone when it
                            // was built, zip emits nothing and none of the later steps run.
                            return Observable.zip(loadFundPlanInfo(), loadPayTypes(), new BiFunction<MyPlan, List<PayTypeBean>, PayTypeBean>() {
                                @Override
                                public PayTypeBean apply(MyPlan planInfo, List<PayTypeBean> payTypeBeens) {
                                    FundPlanSettingContract.View view = getView();
                                    if (view != null) {
                                        view.setupPlanInfo(planInfo);
                                        view.setupPayTypes(payTypeBeens, false);
                                    }

                                    // The plan and each listed card are keyed by the same helper
                                    // from pay type plus account number; the first card whose key
                                    // matches becomes the selection, else the default card.
                                    String updatePayTypeKey = FundTradeUtil.getPayTypeUniqueKey(planInfo.getPaytype(), planInfo.getBankaccountAll());
                                    // The default card is the fallback, so a plan whose card is
                                    // not in the returned list still ends up with a selection. For
                                    // example, with a three-card list and no matching key, the
                                    // loop checks all three and the default card is returned.
                                    PayTypeBean selectPayType = FundTradeUtil.getDefaultPayType(payTypeBeens);
                                    for (PayTypeBean payTypeBean : payTypeBeens) {
                                        String payTypeKey = FundTradeUtil.getPayTypeUniqueKey(payTypeBean.getPayType(), payTypeBean.getBankCardNo());
                                        if (payTypeKey.equals(updatePayTypeKey)) {
                                            selectPayType = payTypeBean;
                                            break;
                                        }
                                    }
                                    return selectPayType;
                                }
                            }).flatMap(new Function<PayTypeBean, ObservableSource<FundPurchaseInfo>>() {
                                @Override
                                public ObservableSource<FundPurchaseInfo> apply(PayTypeBean payTypeBean) {
                                    FundPlanSettingContract.View view = getView();
                                    if (view == null) {
                                        return Observable.empty();
                                    }

                                    // The selected card is pushed to the view before
                                    // loadPurchaseParams builds its request, because that request
                                    // reads the bank card number and pay type back from the view.
                                    view.setupSelectPayTpe(payTypeBean);
                                    return loadPurchaseParams();
                                }
                            }).flatMap(new Function<FundPurchaseInfo, ObservableSource<Long>>() {
                                @Override
                                public ObservableSource<Long> apply(FundPurchaseInfo fundPurchaseInfo) {
                                    FundPlanSettingContract.View view = getView();
                                    if (view == null) {
                                        return Observable.empty();
                                    }

                                    // The next charge date is requested only after the purchase
                                    // info has been shown, so these requests never run in
                                    // parallel.
                                    view.setupPurchaseInfo(fundPurchaseInfo);
                                    return loadNextChargeTime();
                                }
                            }).flatMap(new Function<Long, ObservableSource<Object>>() {
                                @Override
                                public ObservableSource<Object> apply(Long aLong) {
                                    FundPlanSettingContract.View view = getView();
                                    if (view == null) {
                                        return Observable.empty();
                                    }
                                    view.setupNextChargeTime(aLong);
                                    // Returns an empty stream because the subscriber needs no
                                    // value; the chain finishes with completion alone.
                                    return Observable.empty();
                                }
                            });
                        }
                        // Create mode skips the plan details. The card list alone drives the
                        // chain, setupPayTypes gets true here instead of false, and the default
                        // card is selected without any key matching.
                        return loadPayTypes()
                                .flatMap(new Function<List<PayTypeBean>, ObservableSource<FundPurchaseInfo>>() {
                                    @Override
                                    public ObservableSource<FundPurchaseInfo> apply(List<PayTypeBean> payTypeBeens) {
                                        FundPlanSettingContract.View view = getView();
                                        if (view == null) {
                                            return Observable.empty();
                                        }

                                        view.setupPayTypes(payTypeBeens, true);
                                        view.setupSelectPayTpe(FundTradeUtil.getDefaultPayType(payTypeBeens));
                                        return loadPurchaseParams();
                                    }
                                })
                                .flatMap(new Function<FundPurchaseInfo, ObservableSource<Long>>() {
                                    @Override
                                    public ObservableSource<Long> apply(FundPurchaseInfo fundPurchaseInfo) {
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
                                    public ObservableSource<Object> apply(Long aLong) {
                                        FundPlanSettingContract.View view = getView();
                                        if (view == null) {
                                            return Observable.empty();
                                        }

                                        view.setupNextChargeTime(aLong);
                                        return Observable.empty();
                                    }
                                });
                    }
                }).compose(applyLoadingDialog())
                .subscribe(new BaseObserver(getView()));
    }

    /**
     * Refetches only the next charge date. The request reads the fund code, period unit and period
     * count from the view at call time, so the view must already hold the new values.
     */
    @Override
    public void getNextChargeTime() {
        loadNextChargeTime().compose(applyLoadingDialog())
                .subscribe(new BaseObserver<Long>(getView()) {
                    @Override
                    public void onNext(Long cardBackDate) {
                        // super.onNext runs first. The view is then checked again because it may
                        // have detached while the request was in flight.
                        super.onNext(cardBackDate);
                        FundPlanSettingContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.setupNextChargeTime(cardBackDate);
                    }
                });
    }

    /**
     * Submits the plan. Edit mode updates the existing plan after a password check. Create mode
     * runs a risk assessment, then a password check with the code "1010", then the add request.
     */
    @Override
    public void createNewPlan() {
        Observable.just(isUpdateFundPlan())
                .flatMap(new Function<Boolean, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Boolean isUpdate) {
                        if (isUpdate) {
                            // The update request is sent on any emission from the verification
                            // step; its Boolean value is not read here.
                            return doPayPasswordVerify(null)
                                    .flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
                                        @Override
                                        public ObservableSource<HttpResult> apply(Boolean aBoolean) {
                                            FundPlanSettingContract.View view = getView();
                                            if (view == null) {
                                                return Observable.empty();
                                            }

                                            // Builds the update from the current view values, so
                                            // the plan number returned by getFundPlanNo decides
                                            // which plan is changed.
                                            UpdatePlanParam updatePlanParam = new UpdatePlanParam();
                                            updatePlanParam.setAppAmount(view.getAppAmount());
                                            updatePlanParam.setBankAccount(view.getBankCardNo());
                                            updatePlanParam.setPayType(view.getPayType());
                                            updatePlanParam.setPlanno(view.getFundPlanNo());
                                            updatePlanParam.setProdCode(view.getFundCode());
                                            updatePlanParam.setPeriodsubtimeunit(view.getPeriodsubtimeunit());
                                            updatePlanParam.setTermrationnum(view.getTermrationnum());
                                            updatePlanParam.setClientId(view.getClientId());
                                            BaseReq<UpdatePlanParam> updatePlanReq = createBaseReq();
                                            updatePlanReq.setData(updatePlanParam);
                                            // Unlike the add path, the raw HttpResult is passed on
                                            // instead of being mapped through handHttpResult. The
                                            // next step checks isSuccess itself and shows the
                                            // server message when it fails.
                                            return ApiFactory.getNetApi(FundApi.class)
                                                    .updatePlan(updatePlanReq)
                                                    .compose(RxJavaUtil.<HttpResult>applySchedulers())
                                                    .compose(FundPlanSettingPresenter.this.<HttpResult>bindToLifecycle())
                                                    .compose(applyLoadingDialog());
                                        }
                                    }).flatMap(new Function<HttpResult, ObservableSource<Object>>() {
                                        @Override
                                        public ObservableSource<Object> apply(HttpResult httpResult) {
                                            FundPlanSettingContract.View view = getView();
                                            if (view == null) {
                                                return Observable.empty();
                                            }

                                            view.hideLoadingDialog();
                                            if (httpResult.isSuccess()) {
                                                view.onUpdatePlanSuccess();
                                                // Posts the changed plan's number, so EventBus
                                                // subscribers receive which plan was updated.
                                                EventBus.getDefault().post(new FundPlanChangeEvent(view.getFundPlanNo()));
                                            } else {
                                                view.showToast(httpResult.getMsg());
                                            }
                                            return Observable.empty();
                                        }
                                    });
                        }

                        // Create mode needs the view right away for the fund code passed to the
                        // risk assessment; without a view nothing is submitted.
                        final FundPlanSettingContract.View view = getView();
                        if (view == null) {
                            return Observable.empty();
                        }

                        // The steps run in strict order: risk assessment, then password
                        // verification, then the add request. Each later step starts only on an
                        // emission from the step before it, and the Booleans emitted are never
                        // read.
                        return doPlanRiskAssess(view.getFundCode())
                                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                                    @Override
                                    public ObservableSource<Boolean> apply(Boolean aBoolean) {
                                        return doPayPasswordVerify("1010");
                                    }
                                }).flatMap(new Function<Boolean, ObservableSource<String>>() {
                                    @Override
                                    public ObservableSource<String> apply(Boolean aBoolean) {
                                        FundPlanSettingContract.View view = getView();
                                        if (view == null) {
                                            return Observable.empty();
                                        }

                                        // Carries the same view fields as the update request,
                                        // except that it leaves out the plan number.
                                        AddPlanParam addPlanParam = new AddPlanParam();
                                        addPlanParam.setAppAmount(view.getAppAmount());
                                        addPlanParam.setBankAccount(view.getBankCardNo());
                                        addPlanParam.setPayType(view.getPayType());
                                        addPlanParam.setProdCode(view.getFundCode());
                                        addPlanParam.setPeriodsubtimeunit(view.getPeriodsubtimeunit());
                                        addPlanParam.setTermrationnum(view.getTermrationnum());
                                        addPlanParam.setClientId(view.getClientId());
                                        BaseReq<AddPlanParam> addPlanParamBaseReq = createBaseReq();
                                        addPlanParamBaseReq.setData(addPlanParam);
                                        // handHttpResult yields the response's String payload,
                                        // which the next step passes to onCreateNewPlanSuccess as
                                        // the next charge time.
                                        return ApiFactory.getNetApi(FundApi.class)
                                                .addPlan(addPlanParamBaseReq).compose(RxJavaUtil.<HttpResult<String>>applySchedulers())
                                                .compose(applyLoadingDialog())
                                                .compose(FundPlanSettingPresenter.this.<HttpResult<String>>bindToLifecycle())
                                                .map(RxJavaUtil.<String>handHttpResult());
                                    }
                                }).flatMap(new Function<String, ObservableSource<Object>>() {
                                    @Override
                                    public ObservableSource<Object> apply(String nextChargeTime) {
                                        FundPlanSettingContract.View view = getView();
                                        if (view == null) {
                                            return Observable.empty();
                                        }
                                        view.onCreateNewPlanSuccess(nextChargeTime);
                                        // The event carries no data, so subscribers learn only
                                        // that a plan was created.
                                        EventBus.getDefault().post(new FundPlanCreateEvent());
                                        return Observable.empty();
                                    }
                                });
                    }
                })
                .subscribe(new BaseObserver(getView()));
    }

    /**
     * Refetches purchase parameters only. loadPurchaseParams reads the card and pay type from the
     * view, so the new selection must already be set in the view before this is called.
     */
    @Override
    public void onPayTypeSelectChange() {
        loadPurchaseParams()
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<FundPurchaseInfo>() {
                    @Override
                    public void onNext(FundPurchaseInfo fundPurchaseInfo) {
                        super.onNext(fundPurchaseInfo);
                        FundPlanSettingContract.View view = getView();
                        if (view == null) {
                            return;
                        }

                        view.setupPurchaseInfo(fundPurchaseInfo);
                    }
                });
    }

    /**
     * Edit mode means the view holds a non-empty plan number; with no view the result is false,
     * which means create mode.
     */
    private boolean isUpdateFundPlan() {
        FundPlanSettingContract.View view = getView();
        return view != null && !StringUtil.isEmpty(view.getFundPlanNo());
    }

    /**
     * Requests the plan details by plan number. When the view is gone it returns an empty stream,
     * which lets a caller such as the zip in loadParams finish without emitting.
     */
    private Observable<MyPlan> loadFundPlanInfo() {
        FundPlanSettingContract.View view = getView();
        if (view == null) {
            return Observable.empty();
        }

        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(view.getFundPlanNo());
        return ApiFactory.getNetApi(FundApi.class)
                .getPlanInfo(baseReq).compose(RxJavaUtil.<HttpResult<MyPlan>>applySchedulers())
                .compose(FundPlanSettingPresenter.this.<HttpResult<MyPlan>>bindToLifecycle())
                .map(RxJavaUtil.<MyPlan>handHttpResult());
    }

    /**
     * The card list is requested by client id alone.
     */
    private Observable<List<PayTypeBean>> loadPayTypes() {
        FundPlanSettingContract.View view = getView();
        if (view == null) {
            return Observable.empty();
        }

        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(view.getClientId());
        return ApiFactory.getNetApi(FundApi.class).queryBankCardList(baseReq).compose(RxJavaUtil.<HttpResult<List<PayTypeBean>>>applySchedulers())
                .compose(FundPlanSettingPresenter.this.<HttpResult<List<PayTypeBean>>>bindToLifecycle())
                .map(RxJavaUtil.<List<PayTypeBean>>handHttpResult());
    }

    private Observable<FundPurchaseInfo> loadPurchaseParams() {
        FundPlanSettingContract.View view = getView();
        if (view == null) {
            return Observable.empty();
        }

        FundPurchaseInfoParam purchaseInfoParam = new FundPurchaseInfoParam();
        purchaseInfoParam.setClientId(view.getClientId());
        purchaseInfoParam.setBankCardNo(view.getBankCardNo());
        purchaseInfoParam.setPayType(view.getPayType());
        purchaseInfoParam.setProdCode(view.getFundCode());
        // Every purchase-parameter request from this presenter sets the auto-invest flag to "1".
        purchaseInfoParam.setIsAutoInvest("1");
        BaseReq<FundPurchaseInfoParam> purchaseParamBaseReq = createBaseReq();
        purchaseParamBaseReq.setData(purchaseInfoParam);
        return ApiFactory.getNetApi(FundApi.class).getPurchaseArgs(purchaseParamBaseReq)
                .compose(RxJavaUtil.<HttpResult<FundPurchaseInfo>>applySchedulers())
                .compose(FundPlanSettingPresenter.this.<HttpResult<FundPurchaseInfo>>bindToLifecycle())
                .map(RxJavaUtil.<FundPurchaseInfo>handHttpResult());
    }

    /**
     * The next charge date depends on the fund code plus the period unit and count, all read from
     * the view each time this is built.
     */
    private Observable<Long> loadNextChargeTime() {
        FundPlanSettingContract.View view = getView();
        if (view == null) {
            return Observable.empty();
        }

        NextChargeParam nextChargeParam = new NextChargeParam();
        nextChargeParam.setProductCode(view.getFundCode());
        nextChargeParam.setPeriodsubtimeunit(view.getPeriodsubtimeunit());
        nextChargeParam.setTermrationnum(view.getTermrationnum());
        BaseReq<NextChargeParam> baseReq = createBaseReq();
        baseReq.setData(nextChargeParam);
        return ApiFactory.getNetApi(FundApi.class)
                .getNextChargeBackTime(baseReq)
                .compose(RxJavaUtil.<HttpResult<Long>>applySchedulers())
                .compose(FundPlanSettingPresenter.this.<HttpResult<Long>>bindToLifecycle())
                .map(RxJavaUtil.<Long>handHttpResult());
    }
}
