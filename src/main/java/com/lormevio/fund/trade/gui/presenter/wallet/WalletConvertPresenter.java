/*
 * Backs the fund transfer screen: it loads the transfer targets together with a bank card's fund
 * information, loads a chart for one fund, and submits an inner transfer after pay-password
 * verification. Each method returns early when no view is attached and reports results through
 * view callbacks, with failure callbacks for the data and chart loads. A finished transfer is
 * announced with WalletTransferEvent on the default EventBus.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.wallet.FundInnerTransferParam;
import com.lormevio.fund.trade.api.param.wallet.WalletConvertChartParam;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.LineChartResult;
import com.lormevio.fund.trade.bean.wallet.BankCardFundBean;
import com.lormevio.fund.trade.bean.wallet.ConvertFundBean;
import com.lormevio.fund.trade.bean.wallet.TradeResultBean;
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

public class WalletConvertPresenter extends BasePresenterImpl<FundTransferContract.View> implements FundTransferContract.Presenter {

    /**
     * Fetches the client's fund list and the fund information for bankCardNo in parallel; zip
     * emits one ConvertData only when both arrive, and an error in either ends in
     * onLoadConvertDataFailed.
     */
    @Override
    public void queryConvertData(String bankCardNo) {
        if (getView() == null) {
            return;
        }

        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(getView().getClientId());
        Observable<List<ConvertFundBean>> queryCoinPurseFundInfoObservable = ApiFactory.getNetApi(WalletApi.class)
                .queryCoinPurseFundInfoByClientId(baseReq)
                .compose(RxJavaUtil.<List<ConvertFundBean>>applySchedulers())
                .map(RxJavaUtil.<List<ConvertFundBean>>handHttpResult());

        BaseReq<String> baseReq1 = createBaseReq();
        baseReq1.setData(bankCardNo);
        Observable<BankCardFundBean> queryBankCardCoinPurseFundInfoObservable = ApiFactory.getNetApi(WalletApi.class)
                .getBankCardCoinPurseFundInfo(baseReq1)
                .compose(RxJavaUtil.<BankCardFundBean>applySchedulers())
                .map(RxJavaUtil.<BankCardFundBean>handHttpResult());
        Observable.zip(queryCoinPurseFundInfoObservable, queryBankCardCoinPurseFundInfoObservable, new BiFunction<List<ConvertFundBean>, BankCardFundBean, FundTransferContract.ConvertData>() {
            @Override
            public FundTransferContract.ConvertData apply(List<ConvertFundBean> convertFundBeans, BankCardFundBean bankCardFundBean) throws Exception {
                FundTransferContract.ConvertData data = new FundTransferContract.ConvertData();
                data.setBankCardFundBean(bankCardFundBean);
                data.setRechargeFundBeans(convertFundBeans);
                return data;
            }
        })
                .compose(this.<FundTransferContract.ConvertData>bindToLifecycle())
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<FundTransferContract.ConvertData>(getView()) {
                    @Override
                    public void onNext(FundTransferContract.ConvertData data) {
                        super.onNext(data);
                        if (getView() == null) {
                            return;
                        }
                        // The card's fund information is applied before the list of destination
                        // funds.
                        getView().onLoadBankCardFundsSuccess(data.getBankCardFundBean());
                        getView().onLoadDestFundsSuccess(data.getRechargeFundBeans());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        getView().onLoadConvertDataFailed();
                    }
                });
    }

    /**
     * Only fundCode varies; chart type, date range and template are fixed values sent with every
     * call.
     */
    @Override
    public void loadLineChartData(String fundCode) {
        if (getView() == null) {
            return;
        }

        BaseReq<WalletConvertChartParam> baseReq = createBaseReq();
        WalletConvertChartParam walletConvertChartParam = new WalletConvertChartParam();
        walletConvertChartParam.setChartType("0");
        walletConvertChartParam.setDateType("oneMonths");
        walletConvertChartParam.setFundCode(fundCode);
        walletConvertChartParam.setTemplateType("1");
        baseReq.setData(walletConvertChartParam);
        ApiFactory.getNetApi(WalletApi.class)
                .getCoinPurseConvertLineChartData(baseReq)
                .compose(RxJavaUtil.<LineChartResult>applySchedulers())
                .map(RxJavaUtil.<LineChartResult>handHttpResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<LineChartResult>() {
                    @Override
                    public void onNext(LineChartResult lineChartResult) {
                        super.onNext(lineChartResult);
                        if (getView() == null) {
                            return;
                        }

                        getView().onLoadChartDataSuccess(lineChartResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the view's chart
                        // failure callback.
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }

                        getView().onLoadChartDataFail();
                    }
                });
    }

    /**
     * bankCardNo and fundCode are final because the anonymous flatMap function reads them after
     * this method returns. The transfer request is built once doPayPasswordVerify emits, and its
     * raw HttpResult is unwrapped by handHttpResult only after flatMap, so the lifecycle binding
     * and the observer work on TradeResultBean.
     */
    @Override
    public void innerTransfer(final String bankCardNo, final String fundCode) {
        if (getView() == null) {
            return;
        }

        this.doPayPasswordVerify("1018")
                .flatMap(new Function<Boolean, ObservableSource<HttpResult<TradeResultBean>>>() {
                    @Override
                    public ObservableSource<HttpResult<TradeResultBean>> apply(Boolean aBoolean) throws Exception {
                        BaseReq<FundInnerTransferParam> request = createBaseReq();
                        FundInnerTransferParam param = new FundInnerTransferParam();
                        param.setClientId(getView().getClientId());
                        param.setBankCardNo(bankCardNo);
                        param.setInProdCode(fundCode);
                        request.setData(param);
                        return ApiFactory.getNetApi(WalletApi.class)
                                .innerTransfer(request)
                                .compose(RxJavaUtil.<HttpResult<TradeResultBean>>applySchedulers());
                    }
                })
                .map(RxJavaUtil.<TradeResultBean>handHttpResult())
                .compose(this.<TradeResultBean>bindToLifecycle())
                .subscribe(new BaseObserver<TradeResultBean>(getView()) {
                    @Override
                    public void onNext(TradeResultBean tradeResultBean) {
                        super.onNext(tradeResultBean);
                        // A null result is ignored: neither the view callback runs nor the event
                        // is posted.
                        if (getView() == null || tradeResultBean == null) {
                            return;
                        }
                        // The view is told the transfer finished before WalletTransferEvent is
                        // posted for other listeners.
                        getView().onTransferFinish(tradeResultBean);
                        EventBus.getDefault().post(new WalletTransferEvent());
                    }
                });
    }
}
