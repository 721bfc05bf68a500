/*
 * Runs the two steps of binding a bank card by SMS: sendSmsCode requests a verification code for
 * the card and reserved phone, and addBankCard submits the card together with the code the user
 * entered. Both read the client identity from the attached view and return early without one.
 * Neither unwraps the HttpResult; each observer checks isSuccess and passes the server message to
 * the view's failure callback. Only addBankCard uses the loading dialog transformer.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.bank;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.SignApplyParam;
import com.lormevio.fund.lib_dependence.api.param.mine.AddBankCardParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.bank.SendBankCardSmsCodeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

public class SendBankCardSmsCodePresenter extends BasePresenterImpl<SendBankCardSmsCodeContract.View> implements SendBankCardSmsCodeContract.Presenter {


    @Override
    public void sendSmsCode(String bankCardNo, String bankCode, String mobilePhoneNum) {
        if (getView() == null) return;

        BaseReq<SignApplyParam> req = createBaseReq();
        SignApplyParam signApplyParam = new SignApplyParam();
        signApplyParam.setBankcardno(bankCardNo);
        signApplyParam.setBankcode(bankCode);
        signApplyParam.setMobile(mobilePhoneNum);
        // Client id, user name and certificate number come from the view rather than from the
        // method arguments, so the request carries the current user's identity.
        signApplyParam.setClientid(getView().getClientId());
        signApplyParam.setClientname(getView().getUserName());
        signApplyParam.setCertificateno(getView().getCertificateNo());
        // The certificate type is the fixed code "10" on every request; no argument changes it.
        signApplyParam.setCertificatetype("10");
        req.setData(signApplyParam);

        ApiFactory.getNetApi(UserApi.class)
                .sendBindBankCardSmsCode(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        if (getView() == null) return;

                        // A response whose isSuccess is false still arrives in onNext, since no
                        // handHttpResult step unwraps it, so its message goes to
                        // onSendSmsCodeFail.
                        if (result.isSuccess()) {
                            getView().onSendSmsCodeSuccess();
                        } else {
                            getView().onSendSmsCodeFail(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void addBankCard(final String bankAccount, String bankCode, String bankName, String addressCode, String mobilePhoneNum,
                            String smsCode) {
        if (getView() == null) return;

        BaseReq<AddBankCardParam> req = createBaseReq();
        AddBankCardParam addBankCardParam = new AddBankCardParam();
        addBankCardParam.setBankaccount(bankAccount);
        addBankCardParam.setBankcode(bankCode);
        addBankCardParam.setBankname(bankName);
        // The addressCode argument is stored as the branch bank field.
        addBankCardParam.setBranchBank(addressCode);
        addBankCardParam.setReservedphone(mobilePhoneNum);
        addBankCardParam.setSmsCode(smsCode);
        addBankCardParam.setClientId(getView().getClientId());
        req.setData(addBankCardParam);

        ApiFactory.getNetApi(UserApi.class).addBankCard(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(applyLoadingDialog())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        if (getView() == null) return;

                        if (result.isSuccess()) {
                            // bankAccount is declared final so the anonymous observer can capture
                            // it and report which account was added.
                            getView().addBankCardSuccess(bankAccount);
                        } else {
                            getView().addBankCardFail(result.getMsg());
                        }
                    }
                });
    }

}
