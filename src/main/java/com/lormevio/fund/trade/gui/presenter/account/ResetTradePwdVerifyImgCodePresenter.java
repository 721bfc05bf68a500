/*
 * Fetches an image verification code for a certificate number and hands it to the view as a
 * string. The request is built from a fixed mobile type and code type, the caller's certificate
 * number and the view's IP address. It is then sent through UserApi with schedulers and lifecycle
 * binding.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.account.GetImageCodeParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.account.ResetTradePwdImgVerifyCodeContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

public class ResetTradePwdVerifyImgCodePresenter extends BasePresenterImpl<ResetTradePwdImgVerifyCodeContract.View>
        implements ResetTradePwdImgVerifyCodeContract.Presenter{

    @Override
    public void getImageCode(String certificateNo) {
        // The IP address is read from the view, so no request is made without one.
        if (getView() == null) {
            return;
        }
        GetImageCodeParam getImageCodeParam = new GetImageCodeParam();
        getImageCodeParam.setMobileType("1");
        // This code type differs from the one the SMS send, check and reset requests use.
        getImageCodeParam.setYzmType("18");// 验证码类型
        getImageCodeParam.setCertificateNo(certificateNo);
        getImageCodeParam.setIp(getView().getIpAddress());

        BaseReq<GetImageCodeParam> baseReq = createBaseReq();
        baseReq.setData(getImageCodeParam);

        ApiFactory.getNetApi(UserApi.class)
                .getImageYzmByIdno(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        if (getView() == null) {
                            return;
                        }
                        // The string is passed on unchanged, and the view decides how to show it.
                        getView().onGetImageCodeSuccess(s);
                    }
                });
    }
}
