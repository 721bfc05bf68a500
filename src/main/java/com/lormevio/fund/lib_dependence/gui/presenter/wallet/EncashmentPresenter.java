/*
 * Drives the encashment screen. loadInitData fetches encashment arguments for the selected bank
 * card and hands them to the view. encashment runs pay-password verification, then submits either
 * a quick or a normal encashment request; on success it opens the trade-result screen and posts
 * EncashmentEvent. Both methods return early when the view or the bank card is null, and the
 * quick-encashment checkbox decides both the verification method code and which API is called.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.wallet.EncashmentParam;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.wallet.EncashmentResultBean;
import com.lormevio.fund.lib_dependence.bean.wallet.EnchashmentArgsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.lib_dependence.event.EncashmentEvent;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.EncashmentContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述 提现 Presenter
 */
public class EncashmentPresenter extends BasePresenterImpl<EncashmentContract.View> implements EncashmentContract.Presenter {

    @Override
    public void loadInitData(WalletBankCardInfoBean walletBankCardInfoBean) {
        // A null card returns silently; the view gets no error.
        if (getView() == null || walletBankCardInfoBean == null) {
            return;
        }
        BaseReq<String> req = createBaseReq();
        // Only the card number is sent; the unwrapped response is passed whole to
        // setupEnchashmentArgs.
        req.setData(walletBankCardInfoBean.getBankCardNo());
        ApiFactory.getNetApi(WalletApi.class)
                .getEncashArgs(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .compose(applyLoadingDialog())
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
    public void encashment(WalletBankCardInfoBean bankCardInfo) {
        EncashmentContract.View view = getView();
        if (view == null || bankCardInfo == null) {
            return;
        }
        // The method code given to verification follows the quick-encashment checkbox: checked
        // gives "8004", unchecked "8003".
        final String method = view.isQuickEncashmentChecked() ? "8004" : "8003";
        // The encashment request is built only inside flatMap, so nothing is submitted until
        // doPayPasswordVerify emits.
        doPayPasswordVerify(method)
                .flatMap(new Function<Boolean, ObservableSource<EncashmentResultBean>>() {
                    @Override
                    public ObservableSource<EncashmentResultBean> apply(Boolean verified) throws Exception {
                        EncashmentContract.View v = getView();
                        if (v == null) {
                            // If the view was detached during verification, an empty observable
                            // ends the chain without submitting.
                            return Observable.empty();
                        }
                        EncashmentParam param = new EncashmentParam();
                        // Amount and client id are read from the view now, after verification, not
                        // when encashment was called.
                        param.setAmount(v.getAmount());
                        param.setBankCardNo(bankCardInfo.getBankCardNo());
                        param.setClientId(v.getClientId());
                        BaseReq<EncashmentParam> req = BasePresenterImpl.createBaseReq();
                        req.setData(param);
                        Observable<HttpResult<EncashmentResultBean>> observable;
                        // The checkbox is read again here to choose quickEncash or encash; both
                        // take the same EncashmentParam request.
                        if (v.isQuickEncashmentChecked()) {
                            observable = ApiFactory.getNetApi(WalletApi.class).quickEncash(req);
                        } else {
                            observable = ApiFactory.getNetApi(WalletApi.class).encash(req);
                        }
                        return observable
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .compose(applyLoadingDialog())
                                .map(RxJavaUtil.handHttpResult());
                    }
                }).subscribe(new BaseObserver<EncashmentResultBean>(getView()) {
            @Override
            public void onNext(EncashmentResultBean encashmentResultBean) {
                super.onNext(encashmentResultBean);
                EncashmentContract.View view = getView();
                if (view == null){
                    return;
                }
                // Navigation is requested before EncashmentEvent is posted, so event subscribers
                // run after the result screen has been asked for.
                view.navigateToWalletTradeResult(encashmentResultBean);
                EventBus.getDefault().post(new EncashmentEvent());
            }
        });
    }
}
