/*
 * Runs the forgotten-login-password flow in two steps. sendSmsCode texts a code to the given
 * mobile, optionally with an image code, and resetLoginPwd submits the new password with that SMS
 * code. Both take the mobile number from the caller and the client id, source and IP from the
 * view, and both return at once when no view is attached. applyLoadingDialog alone handles the
 * loading dialog, and results reach the view as success or fail callbacks carrying the server
 * message.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.SendSmsParam;
import com.lormevio.fund.lib_dependence.api.param.account.ResetLoginPwdParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.account.ResetLoginPwdContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

public class ResetLoginPwdPresenter extends BasePresenterImpl<ResetLoginPwdContract.View>
        implements ResetLoginPwdContract.Presenter {

    @Override
    public void sendSmsCode(String mobile, String imageCode) {
        if (getView() == null) {
            return;
        }
        BaseReq<SendSmsParam> req = createBaseReq();
        SendSmsParam param = new SendSmsParam();
        param.setMobileType("1");
        // The image code is passed through unchecked and may be empty before any image check has
        // been asked for.
        param.setImgYzm(imageCode);
        param.setMobilePhone(mobile);
        param.setYzmType("18");
        param.setIp(getView().getIpAddr());
        param.setCsource(getView().getCsource());
        param.setChannelType("0");
        req.setData(param);
        ApiFactory.getNetApi(UserApi.class)
                .senVerificationSms(req)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(ResetLoginPwdPresenter.this.<HttpResult>bindToLifecycle())
                .compose(ResetLoginPwdPresenter.this.<HttpResult>applyLoadingDialog())
                .subscribe(new BaseObserver<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        if (ResetLoginPwdPresenter.this.getView() == null) {
                            return;
                        }
                        if (result.isSuccess()) {
                            ResetLoginPwdPresenter.this.getView().onSendSmsCodeSuccess();
                        } else if ("1002".equals(result.getCode())) {
                            ResetLoginPwdPresenter.this.getView().showImageDialog();//需要图形验证码
                        } else {
                            ResetLoginPwdPresenter.this.getView().onSendSmsCodeFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (ResetLoginPwdPresenter.this.getView() == null) {
                            return;
                        }
                        // Network errors become a send failure with a fixed message, so the view's
                        // fail callback covers both server and network problems.
                        ResetLoginPwdPresenter.this.getView().onSendSmsCodeFail("发送失败，请稍后再试");
                    }
                });
    }

    @Override
    public void resetLoginPwd(String mobile, String pwd, String smsCode) {
        if (getView() == null) {
            return;
        }
        BaseReq<ResetLoginPwdParam> req = createBaseReq();
        ResetLoginPwdParam param = new ResetLoginPwdParam();
        param.setClientId(getView().getClientId());
        param.setCsource(getView().getCsource());
        param.setIpAddr(getView().getIpAddr());
        // The new password is sent exactly as passed, and no validation happens here.
        param.setLoginPassword(pwd);
        param.setMobilePhone(mobile);
        param.setMobileType("1");
        param.setYzm(smsCode);
        param.setYzmType("18");
        req.setData(param);
        ApiFactory.getNetApi(UserApi.class)
                .resetLoginPwd(req)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(ResetLoginPwdPresenter.this.<HttpResult>bindToLifecycle())
                .compose(ResetLoginPwdPresenter.this.<HttpResult>applyLoadingDialog())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        if (ResetLoginPwdPresenter.this.getView() == null) {
                            return;
                        }
                        if (result.isSuccess()) {
                            ResetLoginPwdPresenter.this.getView().onResetLoginPwdSuccess();
                        } else {
                            ResetLoginPwdPresenter.this.getView().onResetLoginPwdFail(result.getMsg());
                        }
                    }
                });
    }
}
