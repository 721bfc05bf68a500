/*
 * Handles the forgot-password flow. sendSmsCode(mobileNo, imgCode) requests a verification SMS for
 * the given number, and resetLoginPwd(mobileNo, password, smsCode) submits the new login password
 * together with that code. Both methods read the source and IP, and in the reset also the client
 * id, from the view at call time, and both compose applyLoadingDialog() for the loading dialog.
 * The SMS request mirrors RegisterInputSmsCodePresenter, and the reset request repeats the same
 * mobile type and SMS type values.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.SendSmsParam;
import com.lormevio.fund.trade.api.param.account.ResetLoginPwdParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.account.ResetLoginPwdContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

public class ResetLoginPwdPresenter extends BasePresenterImpl<ResetLoginPwdContract.View> implements ResetLoginPwdContract.Presenter {

    @Override
    public void sendSmsCode(String mobileNo, String imgCode) {

        // The view is not kept in a local here; every later getView() call in this method relies
        // on the view still being attached after this check.
        if (getView() == null) {
            return;
        }

        BaseReq<SendSmsParam> req = createBaseReq();
        SendSmsParam param = new SendSmsParam();
        param.setMobileType("1");
        param.setImgYzm(imgCode);
        param.setMobilePhone(mobileNo);
        // resetLoginPwd sends the same SMS type value again, together with the code.
        param.setYzmType("18");
        param.setIp(getView().getIpAddr());
        param.setCsource(getView().getCsource());
        param.setChannelType("0");
        req.setData(param);

        ApiFactory.getNetApi(UserApi.class)
                .senVerificationSms(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        if (getView() == null) {
                            return;
                        }
                        // Code "1002" shows the image-code dialog so the user can supply imgCode;
                        // other failed results report the server message.
                        if (result.isSuccess()) {
                            getView().onSendSmsCodeSuccess();
                        } else if ("1002".equals(result.getCode())) {
                            getView().showImageDialog();
                        } else {
                            getView().onSendSmsCodeFail(result.getMsg());
                        }
                    }

                    // A transport error goes to onSendSmsCodeFail with a fixed message, whereas
                    // the registration flow only closes its dialog on error.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        getView().onSendSmsCodeFail("发送失败，请稍后再试");
                    }
                });

    }


    @Override
    public void resetLoginPwd(String mobileNo, String password, String smsCode) {

        if (getView() == null) {
            return;
        }

        BaseReq<ResetLoginPwdParam> req = createBaseReq();
        ResetLoginPwdParam param = new ResetLoginPwdParam();
        // The client id comes from the view, while the phone number, new password and code come
        // from the arguments.
        param.setClientId(getView().getClientId());
        param.setCsource(getView().getCsource());
        param.setIpAddr(getView().getIpAddr());
        param.setLoginPassword(password);
        param.setMobilePhone(mobileNo);
        // Mobile type and SMS type repeat the values that sendSmsCode sends.
        param.setMobileType("1");
        param.setYzm(smsCode);
        param.setYzmType("18");
        req.setData(param);

        ApiFactory.getNetApi(UserApi.class)
                .resetLoginPwd(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);

                        if (getView() == null) {
                            return;
                        }

                        // Success and failure each go to their own view callback; a failed result
                        // passes the server message to onResetLoginPwdFail.
                        if (result.isSuccess()) {
                            getView().onResetLoginPwdSuccess();
                        } else {
                            getView().onResetLoginPwdFail(result.getMsg());
                        }
                    }
                });

    }

}
