/*
 * Sends the final trade-password reset in a single request. It combines the certificate number,
 * phone, new password and yzm passed in with the client ID, csource and IP read from the view,
 * wraps them in a BaseReq, and calls UserApi.resetTradePwd. The view then gets either
 * onResetTradePwdSuccess or a toast with the server message.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.account.ResetTradePwdParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.account.ResetTradePwdContract2;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

public class ResetTradePwdPresenter2 extends BasePresenterImpl<ResetTradePwdContract2.View> implements ResetTradePwdContract2.Presenter {

    @Override
    public void resetTradePwd(String certificateno, String mobilePhone, String tradePassword, String yzm) {
        // Three of the fields below are read from the view, so without this check building the
        // param would fail.
        if (getView() == null) {
            return;
        }

        BaseReq<ResetTradePwdParam> baseReq = createBaseReq();
        ResetTradePwdParam param = new ResetTradePwdParam();
        param.setCertificateno(certificateno);
        param.setClientId(getView().getClientId());
        param.setCsource(getView().getCsource());
        param.setIpAddr(getView().getIpAddr());
        param.setMobilePhone(mobilePhone);
        param.setMobileType("1");
        param.setTradePassword(tradePassword);
        param.setYzm(yzm);
        // Yzm type "37" is the same value ResetTradePwdPresenter1 uses when sending and checking
        // the SMS code.
        param.setYzmType("37");
        baseReq.setData(param);

        ApiFactory.getNetApi(UserApi.class)
                .resetTradePwd(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        // The view may have detached while the request was in flight, so it is
                        // checked again before any callback.
                        if (getView() == null) {
                            return;
                        }

                        if (httpResult.isSuccess()) {
                            getView().onResetTradePwdSuccess();
                        } else {
                            getView().showToast(httpResult.getMsg());
                        }
                    }
                });
    }
}
