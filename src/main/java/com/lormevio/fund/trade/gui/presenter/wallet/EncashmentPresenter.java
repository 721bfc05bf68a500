/*
 * Drives the withdrawal screen for one bank card. It loads the withdrawal arguments for the card,
 * and it runs a withdrawal in two steps: first pay-password verification, then the quick or normal
 * withdrawal call, depending on the view's checkbox. Amount and client id come from the view at
 * request time, and the card comes from the caller. A successful withdrawal opens the trade result
 * screen and posts EncashmentEvent.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.wallet.EncashmentParam;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.wallet.EncashmentResultBean;
import com.lormevio.fund.trade.bean.wallet.EnchashmentArgsBean;
import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.event.EncashmentEvent;
import com.lormevio.fund.trade.gui.contract.wallet.EncashmentContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class EncashmentPresenter extends BasePresenterImpl<EncashmentContract.View> implements EncashmentContract.Presenter {

    @Override
    public void loadInitData(WalletBankCardInfoBean bankCardInfo) {
        // A missing view or card ends the call with no request.
        if (getView() == null || bankCardInfo == null) {
            return;
        }
        BaseReq<String> baseReq = createBaseReq();
        // The arguments are looked up by bank card number alone.
        baseReq.setData(bankCardInfo.getBankCardNo());
        ApiFactory.getNetApi(WalletApi.class)
                .getEncashArgs(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<EnchashmentArgsBean>handHttpResult())
                .compose(this.<EnchashmentArgsBean>applyLoadingDialog())
                .subscribe(new BaseObserver<EnchashmentArgsBean>(getView()) {
                    @Override
                    public void onNext(EnchashmentArgsBean enchashmentArgsBean) {
                        super.onNext(enchashmentArgsBean);
                        EncashmentContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.setupEnchashmentArgs(enchashmentArgsBean);
                    }
                });
    }

    @Override
    public void encashment(final WalletBankCardInfoBean bankCardInfo) {
        EncashmentContract.View view = getView();
        if (view == null || bankCardInfo == null) {
            return;
        }

        // The checkbox picks which of the two transaction codes is passed to the pay-password
        // verification.
        String transType = view.isQuickEncashmentChecked() ? "8004" : "8003";

        // The withdrawal request is built only after the verification observable emits; if it
        // emits nothing, no withdrawal is sent.
        doPayPasswordVerify(transType)
                .flatMap(new Function<Boolean, ObservableSource<EncashmentResultBean>>() {
                    @Override
                    public ObservableSource<EncashmentResultBean> apply(Boolean verified) throws Exception {
                        EncashmentContract.View view = getView();
                        if (view == null) {
                            return Observable.empty();
                        }
                        EncashmentParam encashmentParam = new EncashmentParam();
                        encashmentParam.setAmount(view.getAmount());
                        encashmentParam.setBankCardNo(bankCardInfo.getBankCardNo());
                        encashmentParam.setClientId(view.getClientId());
                        BaseReq<EncashmentParam> baseReq = createBaseReq();
                        baseReq.setData(encashmentParam);

                        Observable<HttpResult<EncashmentResultBean>> observable;

                        // The checkbox is read again here to choose between the quick and the
                        // normal withdrawal endpoints; both take the same request body.
                        if (view.isQuickEncashmentChecked()) {
                            observable = ApiFactory.getNetApi(WalletApi.class)
                                    .quickEncash(baseReq);
                        } else {
                            observable = ApiFactory.getNetApi(WalletApi.class)
                                    .encash(baseReq);
                        }

                        // The loading dialog and lifecycle binding cover only the withdrawal
                        // request, not the verification step before it, and handHttpResult unwraps
                        // the result for the observer.
                        return observable
                                .compose(RxJavaUtil.<HttpResult<EncashmentResultBean>>applySchedulers())
                                .compose(EncashmentPresenter.this.<HttpResult<EncashmentResultBean>>bindToLifecycle())
                                .compose(EncashmentPresenter.this.<HttpResult<EncashmentResultBean>>applyLoadingDialog())
                                .map(RxJavaUtil.<EncashmentResultBean>handHttpResult());
                    }
                })
                .subscribe(new BaseObserver<EncashmentResultBean>(getView()) {
                    @Override
                    public void onNext(EncashmentResultBean encashmentResultBean) {
                        super.onNext(encashmentResultBean);
                        EncashmentContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // The view moves to the result screen first; then the event is posted for
                        // other listeners.
                        view.navigateToWalletTradeResult(encashmentResultBean);
                        EventBus.getDefault().post(new EncashmentEvent());
                    }
                });
    }
}
