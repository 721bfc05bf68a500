/*
 * Backs the wallet's convert screen: queryConvertData loads the wallet funds and the fund tied to
 * a bank card in parallel and reports both to the view, loadLineChartData fetches a chart for a
 * chosen fund, and innerTransfer submits a transfer from the given card into a chosen fund after
 * pay-password verification. Each entry point returns early when no view is attached and reports
 * success or failure through view callbacks. A completed transfer is also broadcast as a
 * WalletTransferEvent.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.wallet.FundInnerTransferParam;
import com.lormevio.fund.lib_dependence.api.param.wallet.WalletConvertChartParam;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.LineChartResult;
import com.lormevio.fund.lib_dependence.bean.wallet.BankCardFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.ConvertFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.TradeResultBean;
import com.lormevio.fund.lib_dependence.event.WalletTransferEvent;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.FundTransferContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 钱包首页转换presenter
 */
public class WalletConvertPresenter extends BasePresenterImpl<FundTransferContract.View>
        implements FundTransferContract.Presenter {

    @Override
    public void queryConvertData(String bankCardNo) {
        if (getView() == null) {
            return;
        }

        // The fund list is keyed by client id, while the card query below is keyed only by the
        // card number passed in.
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(getView().getClientId());
        Observable<List<ConvertFundBean>> fundObservable = ApiFactory.getNetApi(WalletApi.class)
                .queryCoinPurseFundInfoByClientId(baseReq)
                .compose(RxJavaUtil.<HttpResult<List<ConvertFundBean>>>applySchedulers())
                .map(RxJavaUtil.<List<ConvertFundBean>>handHttpResult());

        BaseReq<String> queryBankCardFundReq = createBaseReq();
        queryBankCardFundReq.setData(bankCardNo);
        Observable<BankCardFundBean> bankCardObservable = ApiFactory.getNetApi(WalletApi.class)
                .getBankCardCoinPurseFundInfo(queryBankCardFundReq)
                .compose(RxJavaUtil.<HttpResult<BankCardFundBean>>applySchedulers())
                .map(RxJavaUtil.<BankCardFundBean>handHttpResult());

        // zip combines the two answers only after both arrive; if either request fails, onError
        // tells the view the convert data could not be loaded and neither success callback runs.
        Observable.zip(fundObservable, bankCardObservable, new BiFunction<List<ConvertFundBean>, BankCardFundBean, FundTransferContract.ConvertData>() {
            @Override
            public FundTransferContract.ConvertData apply(List<ConvertFundBean> rechargeFundBeans, BankCardFundBean bankCardFundBean) throws Exception {

                FundTransferContract.ConvertData convertData = new FundTransferContract.ConvertData();
                convertData.setBankCardFundBean(bankCardFundBean);
                convertData.setRechargeFundBeans(rechargeFundBeans);
                return convertData;
            }
        })
                .compose(bindToLifecycle())
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<FundTransferContract.ConvertData>(getView()) {
                    @Override
                    public void onNext(FundTransferContract.ConvertData convertData) {
                        super.onNext(convertData);
                        if (getView() == null) {
                            return;
                        }

                        // The card's fund is delivered before the destination fund list, so the
                        // view gets them in that order.
                        getView().onLoadBankCardFundsSuccess(convertData.getBankCardFundBean());
                        getView().onLoadDestFundsSuccess(convertData.getRechargeFundBeans());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }

                        // One failure callback covers both requests, so the view cannot tell which
                        // one failed.
                        getView().onLoadConvertDataFailed();
                    }
                });
    }


    @Override
    public void loadLineChartData(String fundCode) {
        if (getView() == null) {
            return;
        }

        // Chart type "0", template "1" and the "oneMonths" range are fixed; only the fund code
        // changes between calls.
        BaseReq<WalletConvertChartParam> lineChartParamBaseReq = createBaseReq();
        WalletConvertChartParam param = new WalletConvertChartParam();
        param.setChartType("0");
        param.setDateType("oneMonths");
        param.setFundCode(fundCode);
        param.setTemplateType("1");
        lineChartParamBaseReq.setData(param);
        ApiFactory.getNetApi(WalletApi.class)
                .getCoinPurseConvertLineChartData(lineChartParamBaseReq)
                .compose(RxJavaUtil.<HttpResult<LineChartResult>>applySchedulers())
                .map(RxJavaUtil.<LineChartResult>handHttpResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<LineChartResult>() {
                    @Override
                    public void onNext(LineChartResult lineChartResult) {
                        super.onNext(lineChartResult);
                        if (getView() == null) {
                            return;
                        }

                        // The chart result is handed over as returned, after the HttpResult
                        // wrapper has been removed.
                        getView().onLoadChartDataSuccess(lineChartResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }

                        // A failed chart load has its own callback, separate from
                        // onLoadConvertDataFailed, so the converted fund data stays on screen.
                        getView().onLoadChartDataFail();
                    }
                });
    }

    /**
     * Verifies the pay password, then sends the transfer with the client id read from the view at
     * that moment together with the given card number and destination fund code.
     */
    @Override
    public void innerTransfer(String bankCardNo, String fundCode) {
        if (getView() == null) {
            return;
        }

        doPayPasswordVerify("1018")
                .flatMap(new Function<Boolean, ObservableSource<HttpResult<TradeResultBean>>>() {
                    @Override
                    public ObservableSource<HttpResult<TradeResultBean>> apply(Boolean aBoolean) throws Exception {
                        BaseReq<FundInnerTransferParam> baseReq = createBaseReq();
                        FundInnerTransferParam transferParam = new FundInnerTransferParam();
                        transferParam.setClientId(getView().getClientId());
                        transferParam.setBankCardNo(bankCardNo);
                        transferParam.setInProdCode(fundCode);
                        baseReq.setData(transferParam);
                        // The flatMap yields the raw HttpResult; it is unwrapped after the
                        // flatMap, so the lifecycle binding and observer see only the
                        // TradeResultBean.
                        return ApiFactory.getNetApi(WalletApi.class)
                                .innerTransfer(baseReq)
                                .compose(RxJavaUtil.<HttpResult<TradeResultBean>>applySchedulers());
                    }
                })
                .map(RxJavaUtil.<TradeResultBean>handHttpResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<TradeResultBean>(getView()) {
                    @Override
                    public void onNext(TradeResultBean tradeResultBean) {
                        super.onNext(tradeResultBean);
                        // A null result produces neither the view callback nor the
                        // WalletTransferEvent.
                        if (getView() == null || tradeResultBean == null) {
                            return;
                        }

                        getView().onTransferFinish(tradeResultBean);
                        // Posted only after the view has been told, and only for a non-null result
                        // while a view is attached.
                        EventBus.getDefault().post(new WalletTransferEvent());
                    }
                });
    }
}
