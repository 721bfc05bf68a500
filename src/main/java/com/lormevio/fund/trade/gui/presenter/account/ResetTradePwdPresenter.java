/*
 * Drives a two-step reset of the trade password. sendSmsCode asks the user API to send a
 * verification code to a phone, and resetTradePwd submits the id number, phone, new password and
 * that code. Both build a base request from view values such as IP address and source, plus fixed
 * mobile-type and code-type values, the code type being the same in both calls. Results return
 * through view callbacks. A failed SMS send is reported through onResetTradePwdFail, the same
 * callback as a failed reset.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.SendSmsParam;
import com.lormevio.fund.trade.api.param.account.ResetTradePwdParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.account.ResetTradePwdContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

public class ResetTradePwdPresenter extends BasePresenterImpl<ResetTradePwdContract.View> implements
        ResetTradePwdContract.Presenter {
    @Override
    public void sendSmsCode(String phoneNum) {
        // Nothing is sent when no view is attached.
        if (getView() != null) {
            BaseReq<SendSmsParam> baseReq = createBaseReq();
            SendSmsParam param = new SendSmsParam();
            param.setMobilePhone(phoneNum);
            param.setIp(getView().getIpAddr());
            param.setCsource(getView().getCsource());
            param.setMobileType("1");
            // The same code type is sent with the reset request in resetTradePwd.
            param.setYzmType("37");
            baseReq.setData(param);
            ApiFactory.getNetApi(UserApi.class)
                    .sendInnerSmsCode(baseReq)
                    .compose(RxJavaUtil.applySchedulers())
                    .compose(applyLoadingDialog())
                    .compose(bindToLifecycle())
                    .subscribe(new BaseObserver<HttpResult>(getView()) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            super.onNext(httpResult);
                            // The reply arrives later, so the view is checked again before any
                            // callback.
                            if (ResetTradePwdPresenter.this.getView() != null) {
                                if (httpResult.isSuccess()) {
                                    ResetTradePwdPresenter.this.getView().onSendSmsCodeSuccess();
                                } else {
                                    // There is no separate callback for an SMS send failure, so
                                    // the view receives the server message through the reset
                                    // failure callback.
                                    ResetTradePwdPresenter.this.getView().onResetTradePwdFail(httpResult.getMsg());
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void resetTradePwd(String identifyID, String phoneNum, String pwd, String smsCode) {
        if (getView() != null) {
            // Shown by hand before the request is built; it is hidden in onNext below, before the
            // success or failure callback.
            getView().showLoadingDialog();

            BaseReq<ResetTradePwdParam> baseReq = createBaseReq();
            ResetTradePwdParam param = new ResetTradePwdParam();
            param.setCertificateno(identifyID);
            // Unlike sendSmsCode, the reset request also carries the view's client id.
            param.setClientId(getView().getClientId());
            param.setCsource(getView().getCsource());
            param.setIpAddr(getView().getIpAddr());
            param.setMobilePhone(phoneNum);
            param.setMobileType("1");
            // The password is passed on as given, with no check in this method.
            param.setTradePassword(pwd);
            param.setYzm(smsCode);
            param.setYzmType("37");
            baseReq.setData(param);

            ApiFactory.getNetApi(UserApi.class)
                    .resetTradePwd(baseReq)
                    .compose(RxJavaUtil.applySchedulers())
                    .compose(bindToLifecycle())
                    .subscribe(new BaseObserver<HttpResult>(getView()) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            super.onNext(httpResult);

                            // Checked again because the view may have been detached while the
                            // request was running.
                            if (ResetTradePwdPresenter.this.getView() != null) {
                                ResetTradePwdPresenter.this.getView().hideLoadingDialog();
                                if (httpResult.isSuccess()) {
                                    ResetTradePwdPresenter.this.getView().onResetTradePwdSuccess();
                                } else {
                                    ResetTradePwdPresenter.this.getView().onResetTradePwdFail(httpResult.getMsg());
                                }
                            }
                        }
                    });
        }
    }
}
