/*
 * Requests an SMS code for signing a pay channel and drives the send button through the request.
 * The request carries the client id, application number and pay channel number from the view. The
 * outcome either starts the view's countdown or gives the button back to the user.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.account.SendSignPayParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.fund.SmsCodeVerifyContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

public class SmsCodeVerifyPresenter extends BasePresenterImpl<SmsCodeVerifyContract.View> implements SmsCodeVerifyContract.Presenter {

    @Override
    public void sendSmsCode() {
        final SmsCodeVerifyContract.View view = getView();
        if (view == null) {
            return;
        }

        // The send button is disabled before the request so it cannot be tapped twice. On success
        // the view starts its countdown. A failed request re-enables the button here.
        view.setSendButtonDisable();

        SendSignPayParam param = new SendSignPayParam();
        param.setClientid(view.getClientId());
        param.setAppsheetserialno(view.getAppNo());
        param.setChannelno(view.getPayChannelNo());

        BaseReq<SendSignPayParam> sendSignPayParamBaseReq = createBaseReq();
        sendSignPayParamBaseReq.setData(param);

        // A loading dialog covers the request, and the lifecycle binding ties the result to the
        // screen's lifecycle.
        ApiFactory.getNetApi(UserApi.class)
                .signApplyByChannelno(sendSignPayParamBaseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(applyLoadingDialog())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        // A response that arrives but reports failure shows the server message and
                        // re-enables the button so the user can try again.
                        if (httpResult.isSuccess()) {
                            view.startCountDown();
                        } else {
                            view.showToast(httpResult.getMsg());
                            view.setSendButtonEnable();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On an error the view is fetched again instead of using the captured one.
                        // The button is re-enabled only if the screen is still attached, and no
                        // countdown is started.
                        SmsCodeVerifyContract.View v = SmsCodeVerifyPresenter.this.getView();
                        if (v == null) {
                            return;
                        }

                        v.setSendButtonEnable();
                    }
                });
    }
}
