/*
 * Submits the final trade-password reset in one request. The caller gives the certificate number,
 * phone, new trade password and SMS code, and the client id, csource and IP are read from the
 * view. The request goes through UserApi with schedulers, lifecycle binding and a loading dialog,
 * and the view hears only of success or the server's message.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.account.ResetTradePwdParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.account.ResetTradePwdContract2;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

public class ResetTradePwdPresenter2 extends BasePresenterImpl<ResetTradePwdContract2.View>
        implements ResetTradePwdContract2.Presenter {

    @Override
    public void resetTradePwd(String certificateNo, String mobilePhone, String tradePassword, String yzm) {
        // Client id, csource and IP come from the view, so without one nothing is sent.
        if (getView() == null) {
            return;
        }
        BaseReq<ResetTradePwdParam> baseReq = createBaseReq();
        ResetTradePwdParam resetTradePwdParam = new ResetTradePwdParam();
        resetTradePwdParam.setCertificateno(certificateNo);
        resetTradePwdParam.setClientId(getView().getClientId());
        resetTradePwdParam.setCsource(getView().getCsource());
        resetTradePwdParam.setIpAddr(getView().getIpAddr());
        resetTradePwdParam.setMobilePhone(mobilePhone);
        resetTradePwdParam.setMobileType("1");
        resetTradePwdParam.setTradePassword(tradePassword);
        resetTradePwdParam.setYzm(yzm);
        // Uses the same code type literal that ResetTradePwdPresenter1 sends and checks with, so
        // the three values stay equal.
        resetTradePwdParam.setYzmType("37");
        baseReq.setData(resetTradePwdParam);

        ApiFactory.getNetApi(UserApi.class)
                .resetTradePwd(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        if (getView() == null) {
                            return;
                        }
                        // On failure only a toast is shown and the view is not reset, so the user
                        // can retry with the same input.
                        if (httpResult.isSuccess()) {
                            getView().onResetTradePwdSuccess();
                        } else {
                            getView().showToast(httpResult.getMsg());
                        }
                    }
                });

    }
}
