/*
 * Drives the add-bank-card flow with two requests. sendSmsCode asks the server to send an SMS code
 * to the phone reserved with the bank. addBankCard submits the card details together with an SMS
 * code. Both read client details from the view and return early when there is no view. sendSmsCode
 * reports through explicit success and failure callbacks, while addBankCard leaves its dialog to
 * applyLoadingDialog.
 */
package com.lormevio.fund.trade.gui.presenter.bank;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.SignApplyParam;
import com.lormevio.fund.trade.api.param.mine.AddBankCardParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.bank.SendBankCardSmsCodeContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

public class SendBankCardSmsCodePresenter extends BasePresenterImpl<SendBankCardSmsCodeContract.View>
        implements SendBankCardSmsCodeContract.Presenter {

    @Override
    public void sendSmsCode(String bankAccount, String bankCode, String bankReservedPhone) {
        if (getView() == null) {
            return;
        }
        BaseReq<SignApplyParam> req = createBaseReq();
        SignApplyParam param = new SignApplyParam();
        param.setBankcardno(bankAccount);
        param.setBankcode(bankCode);
        param.setMobile(bankReservedPhone);
        // Client id, name and certificate number are taken from the view at call time, so they
        // reflect whatever the view holds when sending.
        param.setClientid(getView().getClientId());
        param.setClientname(getView().getUserName());
        param.setCertificateno(getView().getCertificateNo());
        // The certificate type is fixed, so every request sends the same value.
        param.setCertificatetype("10");
        req.setData(param);
        // No handHttpResult is applied here. onNext checks the raw HttpResult, so a refused
        // request reaches the view as onSendSmsCodeFail with the server message rather than as an
        // error.
        ApiFactory.getNetApi(UserApi.class)
                .sendBindBankCardSmsCode(req)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        if (getView() == null) {
                            return;
                        }
                        if (httpResult.isSuccess()) {
                            getView().onSendSmsCodeSuccess();
                        } else {
                            getView().onSendSmsCodeFail(httpResult.getMsg());
                        }
                    }
                });
    }

    @Override
    public void addBankCard(String bankAccount, String bankCode, String bankName,
                            String branchBank, String reservedPhone, String smsCode) {
        if (getView() == null) {
            return;
        }
        BaseReq<AddBankCardParam> req = createBaseReq();
        AddBankCardParam param = new AddBankCardParam();
        param.setBankaccount(bankAccount);
        param.setBankcode(bankCode);
        param.setBankname(bankName);
        param.setBranchBank(branchBank);
        param.setReservedphone(reservedPhone);
        param.setSmsCode(smsCode);
        // Only the client id comes from the view here; everything else comes from the arguments.
        param.setClientId(getView().getClientId());
        req.setData(param);
        // applyLoadingDialog is composed before bindToLifecycle. Unlike sendSmsCode, the observer
        // here is built without the view.
        ApiFactory.getNetApi(UserApi.class)
                .addBankCard(req)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>applyLoadingDialog())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        if (getView() == null) {
                            return;
                        }
                        // isSuccess decides between addBankCardSuccess and addBankCardFail, and
                        // addBankCardFail receives the server's message.
                        if (httpResult.isSuccess()) {
                            getView().addBankCardSuccess();
                        } else {
                            getView().addBankCardFail(httpResult.getMsg());
                        }
                    }
                });
    }
}
