/*
 * Requests the SMS verification code during registration. getSmsCode(mobileNo, imgCode) builds a
 * SendSmsParam from its arguments plus the view's IP and source. The response then chooses between
 * success, an image-code prompt and a failure message. ResetLoginPwdPresenter.sendSmsCode builds
 * the same request shape.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.SendSmsParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.account.RegisterInputSmsCodeContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

public class RegisterInputSmsCodePresenter extends BasePresenterImpl<RegisterInputSmsCodeContract.View>
        implements RegisterInputSmsCodeContract.Presenter {
    @Override
    public void getSmsCode(String mobileNo, String imgCode) {
        RegisterInputSmsCodeContract.View view = getView();
        if(view == null){
            return;
        }
        view.showLoadingDialog();

        SendSmsParam param = new SendSmsParam();
        // Mobile type, SMS type and channel type are fixed codes;
        // ResetLoginPwdPresenter.sendSmsCode sends the same three values.
        param.setMobileType("1");
        param.setMobilePhone(mobileNo);
        param.setYzmType("18");
        param.setIp(view.getIpAddr());
        param.setCsource(view.getCsource());
        param.setChannelType("0");
        // imgCode is the image verification code from the user and is passed through without any
        // check here.
        param.setImgYzm(imgCode);
        BaseReq<SendSmsParam> req = createBaseReq();
        req.setData(param);

        ApiFactory.getNetApi(UserApi.class)
                .senVerificationSms(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        RegisterInputSmsCodeContract.View view = getView();
                        if(view == null){
                            return;
                        }
                        view.hideLoadingDialog();
                        // Code "1002" opens the image-code dialog rather than reporting a failure;
                        // other failed results pass the server message to onSendSmsCodeFail.
                        if (result.isSuccess()) {
                            view.onSendSmsCodeSuccess();
                        } else if ("1002".equals(result.getCode())) {
                            view.showImageCodeVerifyDialog();
                        } else {
                            view.onSendSmsCodeFail(result.getMsg());
                        }
                    }

                    // Errors only close the dialog; onSendSmsCodeFail is not called on this path.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RegisterInputSmsCodeContract.View view = getView();
                        if(view == null){
                            return;
                        }
                        view.hideLoadingDialog();
                    }
                });
    }
}
