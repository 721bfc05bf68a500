/*
 * Drives a fund purchase screen. It fills the view with bank cards, pay types, contract status and
 * purchase limits, opens contract PDFs, and submits the purchase order. loadInitData fetches the
 * card list, pushes the default pay type to the view and then chains loadPurchaseArgs, which
 * combines the purchase-argument and contract-check requests into one view update. doPurchase runs
 * a risk assessment, then a pay password check, then the purchase call, and each step starts only
 * after the previous one emits. Request parameters are read from the view when each request is
 * built, and an added bank card reloads everything.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.PurchaseParam;
import com.lormevio.fund.trade.api.param.fund.ContractCheckParam;
import com.lormevio.fund.trade.api.param.fund.FundPurchaseInfoParam;
import com.lormevio.fund.trade.api.service.CommonApi;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FileManager;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.FundPurchaseInfo;
import com.lormevio.fund.trade.bean.PayTypeBean;
import com.lormevio.fund.trade.bean.fund.ContractCheckResultBean;
import com.lormevio.fund.trade.bean.fund.ContractItemBean;
import com.lormevio.fund.trade.bean.fund.FundTradeResultBean;
import com.lormevio.fund.trade.event.AddBankCardSuccessEvent;
import com.lormevio.fund.trade.event.FundPurchaseEvent;
import com.lormevio.fund.trade.gui.contract.fund.FundPurchaseContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.FundTradeUtil;
import com.lormevio.fund.trade.utils.MD5Util;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import static com.lormevio.fund.trade.utils.ListUtil.isEmpty;
import static com.lormevio.fund.trade.utils.RxJavaUtil.TEMP_OBJECT;
import static com.lormevio.fund.trade.utils.RxJavaUtil.applySchedulers;
import static com.lormevio.fund.trade.utils.RxJavaUtil.handHttpResult;

public class FundPurchasePresenter extends BasePresenterImpl<FundPurchaseContract.View> implements FundPurchaseContract.Presenter {

    @Override
    public void loadPurchaseParams() {
        // Reloads only the purchase arguments and contract state and keeps the current card list.
        // The emitted placeholder carries no data, because the view is updated inside
        // loadPurchaseArgs.
        loadPurchaseArgs().compose(applyLoadingDialog())
                .subscribe(new BaseObserver<>(getView()));
    }


    @Override
    public void doPurchase() {
        // Nothing starts when the view is already detached, so neither the risk step nor the
        // password step runs.
        FundPurchaseContract.View view = getView();
        if (view == null) {
            return;
        }
        // The three steps run strictly in order through flatMap, so if the risk assessment or the
        // password check fails or never emits, no purchase request is sent. The Boolean values are
        // never inspected: an emission, whatever its value, is enough to let the chain go on.
        doPurchaseRiskAssess(view.getFundCode()).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                return doPayPasswordVerify("1001");
            }
        }).flatMap(new Function<Boolean, ObservableSource<FundTradeResultBean>>() {
            @Override
            public ObservableSource<FundTradeResultBean> apply(Boolean aBoolean) throws Exception {
                // The view is fetched again because it may have been detached during the earlier
                // steps. Returning an empty Observable ends the chain without an error, so the
                // subscriber gets no item.
                FundPurchaseContract.View view = getView();
                if (view == null) {
                    return Observable.empty();
                }
                PurchaseParam param = new PurchaseParam();
                param.setAppAmount(view.getAppAmount());
                param.setBankAccount(view.getBankAccount());
                param.setClientId(view.getClientId());
                param.setPayType(view.getPayType());
                param.setProdCode(view.getFundCode());
                // The contract agreement is sent as the string "1" or "0", not as a boolean.
                param.setIsAgreeSignEcontract(view.isAgreeContract() ? "1" : "0");
                BaseReq<PurchaseParam> req = createBaseReq();
                req.setData(param);
                // The loading dialog is composed only onto this request, so it is not part of the
                // risk and password steps above.
                return ApiFactory.getNetApi(FundApi.class).purchase(req)
                        .compose(applySchedulers())
                        .compose(bindToLifecycle())
                        .compose(applyLoadingDialog())
                        .map(handHttpResult());
            }
        })
                .subscribe(new BaseObserver<FundTradeResultBean>(getView()) {
                    @Override
                    public void onNext(FundTradeResultBean fundTradeResultBean) {
                        super.onNext(fundTradeResultBean);
                        FundPurchaseContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // On success the view gets the application number, and a FundPurchaseEvent
                        // with the fund code is posted for other subscribers. Both happen only
                        // after the view check passes, so a detached view also suppresses the
                        // event.
                        view.onPurchaseSuccess(fundTradeResultBean.getAppNo());
                        EventBus.getDefault().post(new FundPurchaseEvent(view.getFundCode()));
                    }
                });
    }


    @Override
    public void loadInitData() {
        FundPurchaseContract.View view = getView();
        if (view == null) {
            return;
        }
        BaseReq<String> req = createBaseReq();
        // The card list is requested with the client id alone. The bank account and pay type are
        // read later, in loadPurchaseArgs.
        req.setData(view.getClientId());
        ApiFactory.getNetApi(FundApi.class).queryBankCardList(req)
                .compose(applySchedulers())
                .compose(bindToLifecycle())
                .map(handHttpResult())
                .flatMap(new Function<List<PayTypeBean>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(List<PayTypeBean> payTypeBean) throws Exception {
                        FundPurchaseContract.View view = getView();
                        if (view == null) {
                            return Observable.empty();
                        }
                        // The default pay type is pushed before the full list is set and before
                        // loadPurchaseArgs is called, so the request built there reads the view
                        // after this setup. When getDefaultPayType returns null,
                        // setupDefaultPayType is skipped but the list is still shown.
                        PayTypeBean payType = FundTradeUtil.getDefaultPayType(payTypeBean);
                        if(payType != null) {
                            view.setupDefaultPayType(payType);
                        }
                        view.setupPayTypes(payTypeBean);
                        // loadPurchaseArgs is called here rather than when loadInitData starts, so
                        // its parameters are taken only after the card list has arrived. The
                        // loading dialog composed below covers both the card request and this
                        // follow-up.
                        return loadPurchaseArgs();
                    }
                })
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<>(getView()));
    }

    @Override
    public void openPDF(final ContractItemBean contractItemBean) {
        // Shows a contract PDF. A cached copy is reused when one exists; otherwise the file is
        // downloaded first.
        initPDF().flatMap(new Function<Boolean, ObservableSource<File>>() {
            @Override
            public ObservableSource<File> apply(Boolean aBoolean) throws Exception {
                FundPurchaseContract.View view = getView();
                if (view == null) {
                    return Observable.empty();
                }
                File cachePdfDir = FileManager.getInstance().getCachePdfDir();
                if(cachePdfDir == null) {
                    view.showToast("create file error");
                }
                String url = contractItemBean.getUrl();
                // Cached PDFs are stored under the MD5 of their URL
                File pdfFile = new File(cachePdfDir, MD5Util.getStringMD5(url));
                // A file already present under that name is emitted at once with no network call.
                // Otherwise the downloaded body is mapped through FileSaveFunction for that same
                // path, and the resulting File is emitted.
                if(pdfFile.exists()) {
                    return Observable.just(pdfFile);
                } else {
                    return ApiFactory
                            .getNetApi(CommonApi.class)
                            .download(url)
                            .map(new RxJavaUtil.FileSaveFunction(pdfFile))
                            .compose(bindToLifecycle())
                            .compose(applySchedulers());
                }
            }
        }).compose(applyLoadingDialog())
                .subscribe(new BaseObserver<File>(getView()) {
                    @Override
                    public void onNext(File pdf) {
                        super.onNext(pdf);
                        FundPurchaseContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // The contract item's name is passed to the viewer together with the file.
                        view.openPDFViewer(pdf, contractItemBean.getName());
                    }
                });
    }

    /**
     * EventBus handler for AddBankCardSuccessEvent. After a card is added, loadInitData reloads
     * the card list, the default pay type and the purchase arguments.
     */
    @Subscribe
    public void onBindBankCardSuccess(AddBankCardSuccessEvent event) {
        loadInitData();
    }

    /**
     * Builds both requests from the view's current client id, bank account, fund code and pay
     * type. These values are read when this method is called, not when the result is subscribed
     * to. Returns an empty Observable when the view is gone, so callers' chains complete without
     * updating anything.
     */
    private Observable<Object> loadPurchaseArgs() {
        FundPurchaseContract.View view = getView();
        if (view == null) {
            return Observable.empty();
        }
        ContractCheckParam checkParam = new ContractCheckParam();
        checkParam.setClientId(view.getClientId());
        checkParam.setBankAccount(view.getBankAccount());
        checkParam.setProdCode(view.getFundCode());
        BaseReq<ContractCheckParam> checkParamReq = createBaseReq();
        checkParamReq.setData(checkParam);
        // A failed contract check falls back to an empty result
        Observable<ContractCheckResultBean> contractObservable = ApiFactory.getNetApi(FundApi.class)
                .contractCheck(checkParamReq)
                .compose(applySchedulers())
                .compose(bindToLifecycle())
                .map(handHttpResult())
                .onErrorReturnItem(new ContractCheckResultBean());

        FundPurchaseInfoParam purchaseInfoParam = new FundPurchaseInfoParam();
        purchaseInfoParam.setClientId(view.getClientId());
        purchaseInfoParam.setProdCode(view.getFundCode());
        purchaseInfoParam.setPayType(view.getPayType());
        purchaseInfoParam.setBankCardNo(view.getBankAccount());
        // Auto-invest is hard-coded to "0" for every request built here.
        purchaseInfoParam.setIsAutoInvest("0");
        BaseReq<FundPurchaseInfoParam> purchaseInfoParamReq = createBaseReq();
        purchaseInfoParamReq.setData(purchaseInfoParam);

        // Unlike the contract check, this request has no error fallback. If it fails, the zipped
        // result fails too and the error reaches the subscriber.
        Observable<FundPurchaseInfo> purchaseInfoObservable = ApiFactory.getNetApi(FundApi.class)
                .getPurchaseArgs(purchaseInfoParamReq)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .map(handHttpResult());
        // zip emits once both requests have answered, pairing their first items. The combiner
        // returns the TEMP_OBJECT placeholder because all its work is done on the view.
        return Observable.zip(purchaseInfoObservable, contractObservable, new BiFunction<FundPurchaseInfo, ContractCheckResultBean, Object>() {
            @Override
            public Object apply(FundPurchaseInfo fundPurchaseInfo, ContractCheckResultBean contractCheckResultBean) {
                FundPurchaseContract.View view = getView();
                if(view == null) {
                    return TEMP_OBJECT;
                }
                // When signing is required, the trade notice is hidden and the contract list is
                // shown if it is non-empty, or hidden if it is empty. When signing is not
                // required, the notice is shown and the contract list is hidden. The purchase
                // limits are set in every branch once the view is present.
                if(contractCheckResultBean.isIfsignContract()) {
                    view.hideTradeKnownExplain();
                    List<ContractItemBean> contractList = contractCheckResultBean.getList();
                    if(!isEmpty(contractList)) {
                        view.showCheckContractView(contractList);
                    }else {
                        view.hideCheckContractView();
                    }
                } else {
                    view.showTradeKnownExplain();
                    view.hideCheckContractView();
                }
                view.setupPurchaseParam(fundPurchaseInfo);
                return TEMP_OBJECT;
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
