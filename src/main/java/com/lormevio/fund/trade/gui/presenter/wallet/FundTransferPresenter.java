/*
 * Presenter for moving wallet money from a bank-card purse into a fund. queryConvertData loads the
 * source cards and the destination funds together, loadBankCardFunds and loadLineChartData load
 * details for the chosen card and fund, and innerTransfer runs the transfer once the pay password
 * has been verified. Each method starts only when a view is attached. Each sends its request
 * through applySchedulers, handHttpResult and bindToLifecycle, and reports the outcome through
 * view callbacks that check the view again.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.wallet.FundInnerTransferParam;
import com.lormevio.fund.trade.api.param.wallet.WalletConvertChartParam;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.wallet.BankCardFundBean;
import com.lormevio.fund.trade.bean.wallet.RechargeFundBean;
import com.lormevio.fund.trade.bean.wallet.TradeResultBean;
import com.lormevio.fund.trade.bean.wallet.TransferLineChartBean;
import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.event.WalletTransferEvent;
import com.lormevio.fund.trade.gui.contract.wallet.FundTransferContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FundTransferPresenter extends BasePresenterImpl<FundTransferContract.View> implements
        FundTransferContract.Presenter {

    @Override
    public void queryConvertData() {
        if (getView() != null) {
            // The same request, carrying the client id, is sent to both endpoints.
            BaseReq<String> req = createBaseReq();
            req.setData(getView().getClientId());
            Observable<List<WalletBankCardInfoBean>> listObservable = ApiFactory.getNetApi
                    (WalletApi.class).queryBankCardCoinPurseList(req).compose(RxJavaUtil
                    .applySchedulers()).map(RxJavaUtil.handHttpResult());

            Observable<List<RechargeFundBean>> listObservable1 = ApiFactory.getNetApi(WalletApi
                    .class).queryCoinPurseFundInfoByClientId(req).compose(RxJavaUtil
                    .applySchedulers()).map(RxJavaUtil.handHttpResult());

            // zip emits a single ConvertData only after both lists arrive; if either call fails,
            // the view gets one failure callback and no partial data.
            Observable.zip(listObservable, listObservable1, new BiFunction<List<WalletBankCardInfoBean>, List<RechargeFundBean>,
                    FundTransferContract.ConvertData>() {

                @Override
                public FundTransferContract.ConvertData apply(@io.reactivex.annotations
                .NonNull List<WalletBankCardInfoBean> bankCardInfoBeen, @io.reactivex.annotations
                                                                      .NonNull List<RechargeFundBean> rechargeFundBeen) throws Exception {
                    FundTransferContract.ConvertData convertData = new FundTransferContract
                            .ConvertData();
                    convertData.setTransferDestFundBeans(rechargeFundBeen);
                    convertData.setTransferTypeBeans(bankCardInfoBeen);
                    return convertData;
                }
            }).compose(this.<FundTransferContract.ConvertData>bindToLifecycle()).subscribe(new
                    BaseObserver<FundTransferContract.ConvertData>(getView()) {

                @Override
                public void onNext(FundTransferContract.ConvertData convertData) {
                    super.onNext(convertData);
                    // Checked again because the view can detach while the requests are in flight.
                    if (getView() != null) {
                        // The source cards are delivered before the destination funds.
                        getView().onLoadPurseBankCardSuccess(convertData
                                .getTransferTypeBeans());
                        getView().onLoadDestFundsSuccess(convertData.getTransferDestFundBeans());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (getView() != null) {
                        getView().onLoadSrcDestFundsFail();
                    }
                }
            });
        }
    }

    @Override
    public void loadBankCardFunds(String bankCardNo) {
        if (getView() != null) {
            BaseReq<String> req = createBaseReq();
            req.setData(bankCardNo);
            ApiFactory.getNetApi(WalletApi.class).getBankCardCoinPurseFundInfo(req).compose
                    (RxJavaUtil.<BankCardFundBean>applySchedulers()).map(RxJavaUtil
                    .<BankCardFundBean>handHttpResult()).compose(this.<BankCardFundBean>bindToLifecycle()).subscribe(new
                    BaseObserver<BankCardFundBean>() {

                        @Override
                        public void onNext(BankCardFundBean bankCardFundBean) {
                            super.onNext(bankCardFundBean);
                            // A null result is dropped without calling the failure callback, so
                            // the view gets neither callback.
                            if (getView() != null && bankCardFundBean != null) {
                                getView().onLoadBankCardFundsSuccess(bankCardFundBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (getView() != null) {
                                getView().onLoadBankCardFundsFail();
                            }
                        }
                    });
        }
    }


    @Override
    public void loadLineChartData(String fundCodes) {
        if (getView() != null) {
            BaseReq<WalletConvertChartParam> req = createBaseReq();
            WalletConvertChartParam param = new WalletConvertChartParam();
            // These chart, date-range and template values are fixed, and fundCodes is sent as
            // given; only the fund code changes between calls.
            param.setChartType("0");
            param.setDateType("oneMonths");
            param.setFundCode(fundCodes);
            param.setTemplateType("1");
            req.setData(param);
            ApiFactory.getNetApi(WalletApi.class).getCoinPurseConvertLineChartData(req).compose
            (RxJavaUtil.<TransferLineChartBean>applySchedulers()).map(RxJavaUtil
                    .<TransferLineChartBean>handHttpResult()).compose(this.<TransferLineChartBean>bindToLifecycle()).subscribe(
                    new BaseObserver<TransferLineChartBean>() {
                        @Override
                        public void onNext(TransferLineChartBean lineChartBean) {
                            super.onNext(lineChartBean);
                            // Unlike loadBankCardFunds, the result is passed on without a null
                            // check.
                            if (getView() != null) {
                                getView().onLoadChartDataSuccess(lineChartBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (getView() != null) {
                                getView().onLoadChartDataFail();
                            }
                        }
                    });
        }
    }

    @Override
    public void innerTransfer(final String bankCardNo, final String fundCode) {
        if (getView() != null) {
            // The transfer request is sent only after doPayPasswordVerify emits; the emitted
            // Boolean is not inspected here. An error or empty completion from verification means
            // no transfer.
            doPayPasswordVerify().flatMap(new Function<Boolean, ObservableSource<HttpResult<TradeResultBean>>>() {
                @Override
                public ObservableSource<HttpResult<TradeResultBean>> apply(Boolean aBoolean)
                        throws Exception {
                    BaseReq<FundInnerTransferParam> req = createBaseReq();
                    FundInnerTransferParam param = new FundInnerTransferParam();
                    // The client id is read from the view when verification emits, not when
                    // innerTransfer was called.
                    param.setClientId(getView().getClientId());
                    param.setBankCardNo(bankCardNo);
                    param.setInProdCode(fundCode);
                    req.setData(param);
                    // The schedulers are applied to the inner transfer call, and handHttpResult
                    // unwraps its result after the flatMap.
                    return ApiFactory.getNetApi(WalletApi.class)
                            .innerTransfer(req).compose(RxJavaUtil.<TradeResultBean>applySchedulers());
                }
            }).map(RxJavaUtil.<TradeResultBean>handHttpResult()).compose(this.<TradeResultBean>bindToLifecycle())
                    .subscribe(new BaseObserver<TradeResultBean>(getView()) {

                        @Override
                        public void onNext(TradeResultBean tradeResultBean) {
                            super.onNext(tradeResultBean);
                            if (getView() != null && tradeResultBean != null) {
                                getView().onTransferFinish(tradeResultBean);
                                // Posted on the default EventBus only after the view has been
                                // told, and only when a result arrived while the view was
                                // attached.
                                EventBus.getDefault().post(new WalletTransferEvent());
                            }
                        }
                    });
        }
    }
}
