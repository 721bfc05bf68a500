/*
 * Drives a fund purchase screen: it loads payment methods and purchase arguments, runs the
 * purchase chain, and opens contract PDFs. Every input is read from the attached view at the
 * moment each step runs. loadPurchaseArgs is the shared core: it sends a contract check and a
 * purchase-info request, zips their results and pushes them into the view, and both
 * loadPurchaseParams and loadInitData end in it. doPurchase chains risk assessment, password
 * verification, the purchase request and a sign-pay step, each starting only after the previous
 * one emits. Most callbacks re-read getView() and stop when it is null, because the view may be
 * detached while requests are still running.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.PurchaseParam;
import com.lormevio.fund.lib_dependence.api.param.fund.ContractCheckParam;
import com.lormevio.fund.lib_dependence.api.param.fund.FundPurchaseInfoParam;
import com.lormevio.fund.lib_dependence.api.service.CommonApi;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.FileManager;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.FundPurchaseInfo;
import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.ContractCheckResultBean;
import com.lormevio.fund.lib_dependence.bean.fund.ContractItemBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundTradeResultBean;
import com.lormevio.fund.lib_dependence.event.AddBankCardSuccessEvent;
import com.lormevio.fund.lib_dependence.event.FundPurchaseEvent;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundPurchaseContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.FundTradeUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.MD5Util;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：基金买入流程的Presenter
 */
public class FundPurchasePresenter extends BasePresenterImpl<FundPurchaseContract.View>
        implements FundPurchaseContract.Presenter {

    /**
     * Reloads only the contract state and purchase arguments, without refetching payment methods,
     * under a loading dialog. The subscriber only receives the placeholder object from the zip,
     * because every view update happens inside loadPurchaseArgs. With no view attached,
     * loadPurchaseArgs returns an empty observable, so no request is sent.
     */
    @Override
    public void loadPurchaseParams() {
        loadPurchaseArgs()
                .compose(this.applyLoadingDialog())
                .subscribe(new BaseObserver<>(getView()));
    }

    /**
     * Runs the purchase as one sequential chain. An error at any stage (risk assessment, password
     * verification, purchase request or sign-pay) ends the chain in the BaseObserver, so the later
     * stages never run. The view is checked once up front because its fund code feeds the risk
     * assessment.
     */
    @Override
    public void doPurchase() {
        final FundPurchaseContract.View view = getView();
        if (null == view) {
            return;
        }
        doPurchaseRiskAssess(view.getFundCode())
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    // The Boolean from the risk assessment is not inspected: any emission moves
                    // the chain on to password verification with the code "1001".
                    @Override
                    public ObservableSource<Boolean> apply(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                        return doPayPasswordVerify("1001");
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<FundTradeResultBean>>() {
                    // Builds the purchase request from the view's inputs as they stand once the
                    // password step has emitted, not as they stood when doPurchase was called.
                    // Returning Observable.empty() when the view is gone completes the chain with
                    // no purchase and no onNext.
                    @Override
                    public ObservableSource<FundTradeResultBean> apply(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                        final FundPurchaseContract.View view2 = getView();
                        if (null == view2) {
                            return Observable.empty();
                        }
                        PurchaseParam purchaseParam = new PurchaseParam();
                        purchaseParam.setAppAmount(view2.getAppAmount());
                        purchaseParam.setBankAccount(view2.getBankAccount());
                        purchaseParam.setClientId(view2.getClientId());
                        purchaseParam.setPayType(view2.getPayType());
                        purchaseParam.setProdCode(view2.getFundCode());
                        // The agreement flag is sent as the string "1" or "0", while canSignPay is
                        // always "1" here.
                        purchaseParam.setIsAgreeSignEcontract(view2.isAgreeContract() ? "1" : "0");
                        purchaseParam.setCanSignPay("1");

                        BaseReq<PurchaseParam> baseReq2 = createBaseReq();
                        baseReq2.setData(purchaseParam);

                        // The request is bound to the presenter lifecycle and shows its own
                        // loading dialog. handHttpResult maps the response to the
                        // FundTradeResultBean that applySignPay receives next.
                        return ApiFactory
                                .<FundApi>getNetApi(FundApi.class)
                                .purchase(baseReq2)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(FundPurchasePresenter.this.bindToLifecycle())
                                .compose(FundPurchasePresenter.this.applyLoadingDialog())
                                .map(RxJavaUtil.<FundTradeResultBean>handHttpResult());
                    }
                })
                .flatMap(applySignPay())
                .subscribe(new BaseObserver<FundTradeResultBean>(getView()) {
                    // Calls super first so BaseObserver sees the result too. Then, only if the
                    // view is still attached, it reports the application number and posts a
                    // FundPurchaseEvent carrying the view's fund code for any EventBus subscriber.
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull FundTradeResultBean purchaseResult) {
                        super.onNext(purchaseResult);
                        final FundPurchaseContract.View view = FundPurchasePresenter.this.getView();
                        if (null == view) {
                            return;
                        }

                        view.onPurchaseSuccess(purchaseResult.getAppNo());
                        EventBus.getDefault().post(new FundPurchaseEvent(view.getFundCode()));
                    }
                });
    }

    /**
     * Fetches the client's payment methods and passes them through applyTopPayType with
     * bankCardNo, which may be null. It sets the default and the full list on the view, then
     * chains into loadPurchaseArgs. One loading dialog covers the whole chain, and an error in
     * either stage ends in the BaseObserver.
     */
    @Override
    public void loadInitData(@Nullable final String bankCardNo) {
        final FundPurchaseContract.View view = getView();
        if (null == view) {
            return;
        }

        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(view.getClientId());

        ApiFactory
                .<FundApi>getNetApi(FundApi.class)
                .queryBankCardList(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(FundPurchasePresenter.this.bindToLifecycle())
                .map(RxJavaUtil.<List<PayTypeBean>>handHttpResult())
                .map(RxJavaUtil.<List<PayTypeBean>>applyTopPayType(bankCardNo))
                .flatMap(new Function<List<PayTypeBean>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(@io.reactivex.annotations.NonNull List<PayTypeBean> payTypeBeen) throws Exception {
                        FundPurchaseContract.View view = getView();
                        if (null == view) {
                            return Observable.empty();
                        }

                        // The default is applied only when getDefaultPayType finds one, but
                        // setupPayTypes always receives the list, even an empty one.
                        PayTypeBean defaultPayType = FundTradeUtil.getDefaultPayType(payTypeBeen);
                        if (null != defaultPayType) {
                            view.setupDefaultPayType(defaultPayType);
                        }

                        view.setupPayTypes(payTypeBeen);

                        // This must run after setupDefaultPayType: loadPurchaseArgs reads
                        // getPayType() and getBankAccount() from the view, so it has to see the
                        // newly selected method.
                        return loadPurchaseArgs();
                    }
                })
                .compose(this.applyLoadingDialog())
                .subscribe(new BaseObserver<>(getView()));
    }

    /**
     * Caches each contract PDF in the cache directory under the MD5 of its URL, so one URL always
     * maps to the same file name. For example, opening the same contract twice downloads it once,
     * and the second call emits the existing file at once. initPDF must emit before any of this
     * runs, and one loading dialog covers the whole sequence.
     */
    @Override
    public void openPDF(final ContractItemBean contractItemBean) {
        initPDF()
                .flatMap(new Function<Boolean, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                        FundPurchaseContract.View view = getView();
                        if (null == view) {
                            return Observable.empty();
                        }
                        File cachePdfDir = FileManager.getInstance().getCachePdfDir();
                        if (null == cachePdfDir) {
                            view.showToast("create file error");
                        }
                        String url = contractItemBean.getUrl();
                        String fileName = MD5Util.getStringMD5(url);
                        File pdfFile = new File(cachePdfDir, fileName);
                        if (pdfFile.exists()) {
                            return Observable.just(pdfFile);
                        }
                        // On a cache miss, the download body is written to pdfFile by
                        // FileSaveFunction, and that file is what reaches onNext.
                        return ApiFactory.getNetApi(CommonApi.class)
                                .download(url)
                                .map(new RxJavaUtil.FileSaveFunction(pdfFile))
                                .compose(FundPurchasePresenter.this.bindToLifecycle())
                                .compose(RxJavaUtil.applySchedulers());
                    }
                })
                .compose(this.applyLoadingDialog())
                .subscribe(new BaseObserver<File>(getView()) {
                    // Opens the viewer with the cached or downloaded file, titled with the name of
                    // the contract item captured from the call.
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull File file) {
                        super.onNext(file);
                        FundPurchaseContract.View view = FundPurchasePresenter.this.getView();
                        if (null == view) {
                            return;
                        }
                        view.openPDFViewer(file, contractItemBean.getName());
                    }
                });
    }

    /**
     * Returns true, which opts this presenter into event-bus use. onBindBankCardSuccess below
     * relies on it to receive AddBankCardSuccessEvent.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * After a card is added, this reloads payment methods and purchase arguments, passing the new
     * card number to loadInitData.
     */
    @Subscribe
    public void onBindBankCardSuccess(AddBankCardSuccessEvent event) {
        loadInitData(event.getBankCardNo());
    }

    /**
     * Builds a contract-check request and a purchase-info request from the view's client id, bank
     * account, fund code and pay type, then zips them so the view is updated once both have
     * answered. A failed contract check is replaced by an empty ContractCheckResultBean, so only a
     * purchase-info failure fails the result. Callers only need completion, so the emitted value
     * is RxJavaUtil.TEMP_OBJECT.
     */
    private Observable<Object> loadPurchaseArgs() {
        final FundPurchaseContract.View view = getView();
        if (null == view) {
            return Observable.empty();
        }

        // 加载合同信息
        ContractCheckParam param = new ContractCheckParam();
        param.setClientId(view.getClientId());
        param.setBankAccount(view.getBankAccount());
        param.setProdCode(view.getFundCode());

        BaseReq<ContractCheckParam> baseReq = createBaseReq();
        baseReq.setData(param);

        Observable<ContractCheckResultBean> contractCheckSource = ApiFactory
                .<FundApi>getNetApi(FundApi.class)
                .contractCheck(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(this.bindToLifecycle())
                .map(RxJavaUtil.<ContractCheckResultBean>handHttpResult())
                .onErrorReturnItem(new ContractCheckResultBean());

        FundPurchaseInfoParam purchaseInfoParam = new FundPurchaseInfoParam();
        purchaseInfoParam.setClientId(view.getClientId());
        purchaseInfoParam.setProdCode(view.getFundCode());
        purchaseInfoParam.setPayType(view.getPayType());
        purchaseInfoParam.setBankCardNo(view.getBankAccount());
        // The purchase-info request always sends isAutoInvest as "0".
        purchaseInfoParam.setIsAutoInvest("0");

        BaseReq<FundPurchaseInfoParam> baseReq2 = createBaseReq();
        baseReq2.setData(purchaseInfoParam);

        Observable<FundPurchaseInfo> purchaseArgSource = ApiFactory
                .<FundApi>getNetApi(FundApi.class)
                .getPurchaseArgs(baseReq2)
                .compose(this.bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<FundPurchaseInfo>handHttpResult());

        // The zip pairs the first emission of each source, with purchase info as the first
        // argument. If either source completes without emitting, nothing reaches the view.
        return Observable.zip(purchaseArgSource, contractCheckSource, new BiFunction<FundPurchaseInfo, ContractCheckResultBean, Object>() {
            @Override
            public Object apply(@io.reactivex.annotations.NonNull FundPurchaseInfo fundPurchaseInfo, @io.reactivex.annotations.NonNull ContractCheckResultBean contractCheckResultBean) {
                FundPurchaseContract.View view = getView();
                if (null == view) {
                    // When the view is gone, the placeholder is still emitted so the chain
                    // completes normally without touching the UI.
                    return RxJavaUtil.TEMP_OBJECT;
                }
                // There are three cases. If signing is required and the list is non-empty, the
                // explain text is hidden and the contract list is shown. If signing is required
                // but the list is empty or null, both are hidden. If signing is not required, the
                // explain text is shown and the contract view is hidden. setupPurchaseParam runs
                // in all three cases.
                if (contractCheckResultBean.isIfsignContract()) {
                    view.hideTradeKnownExplain();
                    List<ContractItemBean> contractItemBeen = contractCheckResultBean.getList();
                    if (!ListUtil.isEmpty(contractItemBeen)) {
                        view.showCheckContractView(contractItemBeen);
                    } else {
                        view.hideCheckContractView();
                    }
                } else {
                    view.showTradeKnownExplain();
                    view.hideCheckContractView();
                }
                view.setupPurchaseParam(fundPurchaseInfo);
                return RxJavaUtil.TEMP_OBJECT;
            }
        });
    }
}
