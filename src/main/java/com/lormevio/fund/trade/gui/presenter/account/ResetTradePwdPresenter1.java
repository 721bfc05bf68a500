/*
 * Drives the SMS step of a trade-password reset: one call asks the server to text a code for a
 * certificate number, the other checks the code the user typed and, when the server accepts it,
 * tells the view to move on. Both build a BaseReq from createBaseReq, fill it from the arguments
 * and from the view, and send it through UserApi with schedulers, a loading dialog and lifecycle
 * binding applied. The view must be able to supply the IP address, csource and mobile phone when
 * these calls are made.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.SendSmsParam;
import com.lormevio.fund.trade.api.param.account.CheckSmsCodeParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.account.ResetTradePwdContract1;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

public class ResetTradePwdPresenter1 extends BasePresenterImpl<ResetTradePwdContract1.View>
        implements ResetTradePwdContract1.Presenter {

    @Override
    public void sendSmsCode(String certificateNo) {
        // With no attached view there is nothing to read the IP and csource from, so no request is
        // sent.
        if (getView() == null) {
            return;
        }
        BaseReq<SendSmsParam> baseReq = createBaseReq();
        SendSmsParam sendSmsParam = new SendSmsParam();
        sendSmsParam.setCertificateNo(certificateNo);
        sendSmsParam.setIp(getView().getIpAddr());
        sendSmsParam.setCsource(getView().getCsource());
        // Mobile type and code type are fixed literals; checkSmsCode and ResetTradePwdPresenter2
        // send the same code type, so these requests change together.
        sendSmsParam.setMobileType("1");
        sendSmsParam.setYzmType("37");// 验证码类型
        baseReq.setData(sendSmsParam);

        ApiFactory.getNetApi(UserApi.class)
                .sendSmsByIdno(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(applyLoadingDialog())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        // The reply arrives later on the observer, and getView() may return null
                        // by then, so it is checked again before use.
                        if (getView() == null) {
                            return;
                        }
                        // A failed result is not an error here: its message goes to
                        // onSendSmsCodeFail, while stream errors fall to BaseObserver because
                        // onError is not overridden.
                        if (httpResult.isSuccess()) {
                            getView().onSendSmsCodeSuccess();
                        } else {
                            getView().onSendSmsCodeFail(httpResult.getMsg());
                        }
                    }
                });
    }

    @Override
    public void checkSmsCode(String smsCode) {
        if (getView() == null) {
            return;
        }

        BaseReq<CheckSmsCodeParam> baseReq = createBaseReq();
        CheckSmsCodeParam checkSmsCodeParam = new CheckSmsCodeParam();
        checkSmsCodeParam.setYzmType("37");
        checkSmsCodeParam.setSmsCode(smsCode);
        // The code is checked against the phone number the view reports, not the certificate
        // number used when sending it.
        checkSmsCodeParam.setMobilePhone(getView().getMobilePhone());
        baseReq.setData(checkSmsCodeParam);

        ApiFactory.getNetApi(UserApi.class)
                .checkYzm(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(applyLoadingDialog())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        if (getView() == null) {
                            return;
                        }
                        // Only a success advances; otherwise the server message is shown and the
                        // user stays on this step.
                        if (httpResult.isSuccess()) {
                            getView().navigateToNextStep();
                        } else {
                            getView().showToast(httpResult.getMsg());
                        }
                    }
                });
    }
}
