/*
 * Fetches an image yzm for a certificate number. getImageCode builds a GetImageCodeParam, wraps it
 * in a BaseReq and calls UserApi.getImageYzmByIdno. RxJavaUtil.handHttpResult unwraps the response
 * to a String, which goes to the view's onGetImageCodeSuccess.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.account.GetImageCodeParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.account.ResetTradePwdImgVerifyCodeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

public class ResetTradePwdVerifyImgCodePresenter extends BasePresenterImpl<ResetTradePwdImgVerifyCodeContract.View> implements ResetTradePwdImgVerifyCodeContract.Presenter {

    @Override
    public void getImageCode(String certificateNo) {
        if (getView() == null) {
            return;
        }

        GetImageCodeParam param = new GetImageCodeParam();
        param.setMobileType("1");
        // This request uses yzm type "18", not the "37" used by the SMS and reset calls.
        param.setYzmType("18");
        param.setCertificateNo(certificateNo);
        param.setIp(getView().getIpAddress());

        BaseReq<GetImageCodeParam> baseReq = createBaseReq();
        baseReq.setData(param);

        ApiFactory.getNetApi(UserApi.class).getImageYzmByIdno(baseReq)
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

                        getView().onGetImageCodeSuccess(s);
                    }
                });
    }
}
