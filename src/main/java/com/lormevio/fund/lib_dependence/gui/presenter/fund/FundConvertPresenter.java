/*
 * Drives a fund conversion screen: two loaders fill the view with fund base info and trade
 * parameters, and doConvert carries out the conversion. Every input (fund code, target fund code,
 * client id, share, transaction account) is read from the view at call time, and each method
 * returns early if no view is attached. doConvert chains a risk assessment on the target fund, a
 * pay-password check and the transfer request in that order. It then reports the returned
 * application number to the view and posts a FundConvertEvent on the default EventBus.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.fund.ConvertParam;
import com.lormevio.fund.lib_dependence.api.param.fund.FundConvertParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.FundConvertInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundSaleBaseInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundTradeResultBean;
import com.lormevio.fund.lib_dependence.event.FundConvertEvent;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundConvertContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class FundConvertPresenter extends BasePresenterImpl<FundConvertContract.View> implements FundConvertContract.Presenter {
    @Override
    public void loadParams() {
        // The view supplies the fund code, so with no attached view there is nothing to request.
        FundConvertContract.View view = getView();
        if (view == null) {
            return;
        }
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(view.getFundCode());
        // No loading dialog is applied to this request, unlike loadConvertParams and the transfer
        // call.
        ApiFactory.getNetApi(FundApi.class).getFundConvertBaseArg(baseReq)
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new BaseObserver<FundConvertInfoBean>(getView()) {
                    @Override
                    public void onNext(FundConvertInfoBean o) {
                        super.onNext(o);
                        // The view is fetched again because it may have detached while the request
                        // ran; the outer local is not reused.
                        FundConvertContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.setupBaseConvertInfo(o);
                    }
                });

    }

    @Override
    public void loadConvertParams() {
        FundConvertContract.View view = getView();
        if (view == null) {
            return;
        }
        FundConvertParam param = new FundConvertParam();
        // Business code "1018" is also the value that doConvert passes to doPayPasswordVerify, so
        // the two must change together.
        param.setBusinCode("1018");
        param.setClientId(view.getClientId());
        param.setProdCode(view.getFundCode());
        param.setConvertProdCode(view.getConvertFundCode());

        BaseReq<FundConvertParam> baseReq = createBaseReq();
        baseReq.setData(param);
        ApiFactory.getNetApi(FundApi.class).getFundConvertTradeArg(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<FundSaleBaseInfoBean>(getView()) {
                    @Override
                    public void onNext(FundSaleBaseInfoBean o) {
                        super.onNext(o);
                        FundConvertContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.setupConvertInfo(o);
                    }
                });
    }

    @Override
    public void doConvert() {
        FundConvertContract.View view = getView();
        if (view == null) {
            return;
        }
        // Each flatMap starts the next step only when the previous one emits; the emitted Boolean
        // itself is not read. An error from an earlier step, or completion without a value, ends
        // the chain before the transfer request is built.
        doConvertRiskAssess(view.getConvertFundCode())
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        return doPayPasswordVerify("1018");
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<FundTradeResultBean>>() {
                    @Override
                    public ObservableSource<FundTradeResultBean> apply(Boolean aBoolean) throws Exception {
                        // Parameters are read from the view here, after both checks, so they
                        // reflect the screen at that moment rather than at the time doConvert was
                        // called.
                        FundConvertContract.View view = getView();
                        if (view == null) {
                            return null;
                        }
                        ConvertParam param = new ConvertParam();
                        param.setAppVol(view.getConvertShare());
                        param.setTransactionAccountId(view.getTransactionAccountId());
                        param.setClientId(view.getClientId());
                        param.setTargetProdCode(view.getConvertFundCode());
                        param.setProdCode(view.getFundCode());
                        BaseReq<ConvertParam> baseReq = createBaseReq();
                        baseReq.setData(param);
                        // FundConvertPresenter.this is needed because bindToLifecycle is called
                        // from inside the anonymous Function.
                        return ApiFactory.getNetApi(FundApi.class).transfer(baseReq)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(FundConvertPresenter.this.bindToLifecycle())
                                .compose(applyLoadingDialog())
                                .map(RxJavaUtil.handHttpResult());
                    }
                })

                .subscribe(new BaseObserver<FundTradeResultBean>(getView()) {
                    @Override
                    public void onNext(FundTradeResultBean o) {
                        super.onNext(o);
                        FundConvertContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // The early return comes first, so the FundConvertEvent is not posted if
                        // the view has detached, even when the transfer succeeded.
                        view.onConvertSuccess(o.getAppNo());
                        EventBus.getDefault().post(new FundConvertEvent());
                    }
                });
    }
}
