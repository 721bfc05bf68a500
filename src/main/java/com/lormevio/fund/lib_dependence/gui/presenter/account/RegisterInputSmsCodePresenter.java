/*
 * Requests the registration SMS code for a phone number, optionally with an image verification
 * code. getSmsCode fills a SendSmsParam with fixed type values plus the IP and source from the
 * view, then shows a loading dialog. It reports back as success, an image-code request or a
 * failure with the server message.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.SendSmsParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.account.RegisterInputSmsCodeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

public class RegisterInputSmsCodePresenter extends BasePresenterImpl<RegisterInputSmsCodeContract.View>
        implements RegisterInputSmsCodeContract.Presenter {

    @Override
    public void getSmsCode(String phoneNum, String imgCode) {
        final RegisterInputSmsCodeContract.View view = getView();
        if (view == null) {
            return;
        }
        view.showLoadingDialog();
        SendSmsParam param = new SendSmsParam();
        param.setMobileType("1");
        param.setMobilePhone(phoneNum);
        // The code type "18" and the other fixed values match what ResetLoginPwdPresenter sends
        // for its own SMS request.
        param.setYzmType("18");
        param.setIp(view.getIpAddr());
        param.setCsource(view.getCsource());
        param.setChannelType("0");
        // imgCode is passed through unchecked.
        param.setImgYzm(imgCode);
        BaseReq<SendSmsParam> req = createBaseReq();
        req.setData(param);
        ApiFactory.getNetApi(UserApi.class)
                .senVerificationSms(req)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        RegisterInputSmsCodeContract.View view = RegisterInputSmsCodePresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.hideLoadingDialog();
                        if (result.isSuccess()) {
                            view.onSendSmsCodeSuccess();
                        } else if ("1002".equals(result.getCode())) {
                            view.showImageCodeVerifyDialog();
                        } else {
                            view.onSendSmsCodeFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RegisterInputSmsCodeContract.View view = RegisterInputSmsCodePresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        // Network errors only close the dialog and do not call onSendSmsCodeFail,
                        // unlike in ResetLoginPwdPresenter.
                        view.hideLoadingDialog();
                    }
                });
    }
}
