/*
 * Handles the SMS step of a trade-password reset. sendSmsCode asks the server to send an SMS for a
 * certificate number, and checkSmsCode submits the code the user entered. Each builds a BaseReq
 * with createBaseReq and fills it partly from the arguments and partly from the view. Each then
 * runs a UserApi call through the scheduler, loading-dialog and lifecycle transformers. Both calls
 * use the same yzm type, and only a successful check calls navigateToNextStep.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.SendSmsParam;
import com.lormevio.fund.lib_dependence.api.param.account.CheckSmsCodeParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.account.ResetTradePwdContract1;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

public class ResetTradePwdPresenter1 extends BasePresenterImpl<ResetTradePwdContract1.View> implements ResetTradePwdContract1.Presenter {

    @Override
    public void sendSmsCode(String certificateNo) {
        // Returning early here matters because the IP and csource values below are read from the
        // view.
        if (getView() == null) {
            return;
        }

        BaseReq<SendSmsParam> baseReq = createBaseReq();
        SendSmsParam sendSmsParam = new SendSmsParam();
        sendSmsParam.setCertificateNo(certificateNo);
        sendSmsParam.setIp(getView().getIpAddr());
        sendSmsParam.setCsource(getView().getCsource());
        // Mobile type "1" and yzm type "37" are fixed. checkSmsCode and ResetTradePwdPresenter2's
        // reset call send the same "37", so the three requests agree.
        sendSmsParam.setMobileType("1");
        sendSmsParam.setYzmType("37");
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
                        // The response can arrive after the view has gone, so getView() is read
                        // again here instead of reusing the view from when the request was sent.
                        if (getView() == null) {
                            return;
                        }

                        if (httpResult.isSuccess()) {
                            getView().onSendSmsCodeSuccess();
                        } else {
                            // A server-side failure reaches the view as a message. Only onNext is
                            // overridden, so stream errors are handled entirely by
                            // BaseObserver.onError.
                            getView().onSendSmsCodeFail(httpResult.getMsg());
                        }
                    }
                });
    }

    @Override
    public void checkSmsCode(String verifyCode) {
        if (getView() == null) {
            return;
        }

        BaseReq<CheckSmsCodeParam> baseReq = createBaseReq();
        CheckSmsCodeParam checkSmsCodeParam = new CheckSmsCodeParam();
        checkSmsCodeParam.setYzmType("37");
        checkSmsCodeParam.setSmsCode(verifyCode);
        // The phone number comes from the view, not from an argument, so checkSmsCode depends on
        // view state set before it is called.
        checkSmsCodeParam.setMobilePhone(getView().getMobilePhone());
        baseReq.setData(checkSmsCodeParam);

        ApiFactory.getNetApi(UserApi.class).checkYzm(baseReq)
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

                        if (httpResult.isSuccess()) {
                            // Only a successful check moves on; a failed check leaves the user on
                            // this step and shows the server message as a toast.
                            getView().navigateToNextStep();
                        } else {
                            getView().showToast(httpResult.getMsg());
                        }
                    }
                });
    }
}
