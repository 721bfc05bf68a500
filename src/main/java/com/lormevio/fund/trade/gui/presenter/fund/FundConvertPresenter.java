/*
 * Presenter for converting a holding in one fund into another fund. loadParams fetches the base
 * conversion info for the view's fund code. loadConvertParams fetches the trade parameters for the
 * source and target pair while a loading dialog is shown. doConvert chains a risk assessment on
 * the target fund, a pay-password check and the transfer request, then reports the application
 * number and posts a FundConvertEvent. Every input is read from the view's getters when each call
 * runs.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.fund.ConvertParam;
import com.lormevio.fund.trade.api.param.fund.FundConvertParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.FundConvertInfoBean;
import com.lormevio.fund.trade.bean.fund.FundSaleBaseInfoBean;
import com.lormevio.fund.trade.bean.fund.FundTradeResultBean;
import com.lormevio.fund.trade.event.FundConvertEvent;
import com.lormevio.fund.trade.gui.contract.fund.FundConvertContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class FundConvertPresenter extends BasePresenterImpl<FundConvertContract.View> implements FundConvertContract.Presenter {

    @Override
    public void loadParams() {
        FundConvertContract.View view = getView();
        // With no view attached, no request is sent at all.
        if (view == null) return;
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(view.getFundCode());
        ApiFactory.getNetApi(FundApi.class)
                .getFundConvertBaseArg(baseReq)
                .map(RxJavaUtil.<FundConvertInfoBean>handHttpResult())
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.<FundConvertInfoBean>applySchedulers())
                .subscribe(new BaseObserver<FundConvertInfoBean>(getView()) {
                    @Override
                    public void onNext(FundConvertInfoBean data) {
                        super.onNext(data);
                        FundConvertContract.View v = FundConvertPresenter.this.getView();
                        // The view is read again at response time, because it may have been
                        // detached while the request was in flight.
                        if (v == null) return;
                        v.setupBaseConvertInfo(data);
                    }
                });
    }

    @Override
    public void loadConvertParams() {
        FundConvertContract.View view = getView();
        if (view == null) return;
        FundConvertParam param = new FundConvertParam();
        // The same business code "1018" is passed to doPayPasswordVerify in doConvert; changing it
        // here alone would make the two steps use different codes.
        param.setBusinCode("1018");
        param.setClientId(view.getClientId());
        param.setProdCode(view.getFundCode());
        // Both the source fund code and the target fund code come from the view, so the view must
        // have a target selected before this call.
        param.setConvertProdCode(view.getConvertFundCode());
        BaseReq<FundConvertParam> baseReq = createBaseReq();
        baseReq.setData(param);
        ApiFactory.getNetApi(FundApi.class)
                .getFundConvertTradeArg(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<FundSaleBaseInfoBean>handHttpResult())
                .compose(this.<FundSaleBaseInfoBean>applyLoadingDialog())
                .subscribe(new BaseObserver<FundSaleBaseInfoBean>(getView()) {
                    @Override
                    public void onNext(FundSaleBaseInfoBean fundSaleBaseInfoBean) {
                        super.onNext(fundSaleBaseInfoBean);
                        FundConvertContract.View v = FundConvertPresenter.this.getView();
                        if (v == null) return;
                        v.setupConvertInfo(fundSaleBaseInfoBean);
                    }
                });
    }

    @Override
    public void doConvert() {
        FundConvertContract.View view = getView();
        if (view == null) {
            return;
        }
        // The risk assessment runs on the target fund code, not the source. The next step starts
        // whenever it emits, whatever the emitted Boolean is.
        doConvertRiskAssess(view.getConvertFundCode())
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean otherTradeChecked) throws Exception {
                        return doPayPasswordVerify("1018");
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<FundTradeResultBean>>() {
                    @Override
                    public ObservableSource<FundTradeResultBean> apply(Boolean passwordRight) throws Exception {
                        // The view is fetched again here because it may have detached while the
                        // earlier steps ran.
                        final FundConvertContract.View v = getView();
                        if (v == null) {
                            return null;
                        }
                        ConvertParam convertParam = new ConvertParam();
                        // The share amount and the account are read only after the password check,
                        // so the request uses what the view holds at that moment.
                        convertParam.setAppVol(v.getConvertShare());
                        convertParam.setTransactionAccountId(v.getTransactionAccountId());
                        convertParam.setClientId(v.getClientId());
                        convertParam.setTargetProdCode(v.getConvertFundCode());
                        convertParam.setProdCode(v.getFundCode());
                        BaseReq<ConvertParam> convertParamBaseReq = FundConvertPresenter.this.<ConvertParam>createBaseReq();
                        convertParamBaseReq.setData(convertParam);
                        // The transfer gets its own loading dialog and lifecycle binding, separate
                        // from the earlier steps in the chain.
                        return ApiFactory.getNetApi(FundApi.class)
                                .transfer(convertParamBaseReq)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(FundConvertPresenter.this.bindToLifecycle())
                                .compose(FundConvertPresenter.this.applyLoadingDialog())
                                .map(RxJavaUtil.<FundTradeResultBean>handHttpResult());
                    }
                })
                .subscribe(new BaseObserver<FundTradeResultBean>(getView()) {
                    @Override
                    public void onNext(FundTradeResultBean fundTradeResultBean) {
                        super.onNext(fundTradeResultBean);
                        FundConvertContract.View v = FundConvertPresenter.this.getView();
                        if (v == null) return;
                        // The success callback receives only the application number from the trade
                        // result.
                        v.onConvertSuccess(fundTradeResultBean.getAppNo());
                        // The event is posted only after a successful transfer and only while the
                        // view is still attached; if the view has gone, the method returns before
                        // posting.
                        EventBus.getDefault().post(new FundConvertEvent());
                    }
                });

    }
}
