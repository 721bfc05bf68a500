/*
 * Fetches an image verification code for a phone number and checks the code the user typed against
 * the server. getImageCode builds a GetImageCodeParam, wraps it in a BaseReq from createBaseReq,
 * calls UserApi.getImageCode and hands the unwrapped string to the view. verifyInputCode sends the
 * typed code and its key to UserApi.checkRandcode and reports success or failure. Both requests
 * run through RxJavaUtil.applySchedulers and bindToLifecycle, and every callback reads getView()
 * again and stops if it is null.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.CheckCodeParam;
import com.lormevio.fund.lib_dependence.api.param.account.GetImageCodeParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.account.ImageVerifyCodeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

public class ImageVerifyCodePresenter
        extends BasePresenterImpl<ImageVerifyCodeContract.View>
        implements ImageVerifyCodeContract.Presenter {

    @Override
    public void getImageCode(String phoneNo) {
        // Without a view there's no IP address to send and nowhere to show the result, so no
        // request is made.
        if (getView() == null) {
            return;
        }

        GetImageCodeParam getImageCodeParam = new GetImageCodeParam();
        getImageCodeParam.setMobilePhone(phoneNo);
        getImageCodeParam.setMobileType("1");
        getImageCodeParam.setYzmType("18");
        // The IP comes from the view, which is why the null check above has to run first.
        getImageCodeParam.setIp(getView().getIpAddress());

        BaseReq<GetImageCodeParam> baseReq = createBaseReq();
        baseReq.setData(getImageCodeParam);
        ApiFactory.getNetApi(UserApi.class)
                .getImageCode(baseReq)
                .compose(RxJavaUtil.<HttpResult<String>>applySchedulers())
                .map(RxJavaUtil.<String>handHttpResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onNext(String imageCode) {
                        super.onNext(imageCode);
                        // The view is read again here because the response arrives later, and
                        // getView() may have become null in between.
                        if (getView() == null) {
                            return;
                        }
                        getView().onGetImageCodeSuccess(imageCode);
                    }
                });

    }

    @Override
    public void verifyInputCode(String encryptKey, String verifyCode) {
        final ImageVerifyCodeContract.View view = getView();
        if (view == null) {
            return;
        }
        // The dialog shown here is hidden in both onNext and onError below; leaving either one out
        // would keep it on screen after that outcome.
        view.showLoadingDialog();
        CheckCodeParam checkCodeParam = new CheckCodeParam();
        checkCodeParam.setCode(verifyCode);
        checkCodeParam.setKey(encryptKey);
        BaseReq<CheckCodeParam> baseReq = createBaseReq();
        baseReq.setData(checkCodeParam);
        ApiFactory.getNetApi(UserApi.class)
                .checkRandcode(baseReq)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        final ImageVerifyCodeContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.hideLoadingDialog();
                        if (result.isSuccess()) {
                            view.onVerifySuccess();
                        } else {
                            view.onVerifyFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        final ImageVerifyCodeContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // On error only the dialog is dropped: neither onVerifySuccess nor
                        // onVerifyFail is called, and super.onError handles the rest.
                        view.hideLoadingDialog();
                    }
                });
    }
}
