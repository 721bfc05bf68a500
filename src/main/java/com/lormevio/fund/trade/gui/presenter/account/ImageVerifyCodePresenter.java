/*
 * Fetches an image verification code for a phone number and checks a code the user typed.
 * getImageCode sends the phone number, the view's IP address and fixed type values, then passes
 * the resulting string to onGetImageCodeSuccess. verifyInputCode sends the typed code with its key
 * and reports either success or the server message.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.CheckCodeParam;
import com.lormevio.fund.trade.api.param.account.GetImageCodeParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.account.ImageVerifyCodeContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

public class ImageVerifyCodePresenter extends BasePresenterImpl<ImageVerifyCodeContract.View>
        implements ImageVerifyCodeContract.Presenter {

    /**
     * No loading dialog is shown for this request, so only onNext is overridden and errors are
     * left to BaseObserver's onError.
     */
    @Override
    public void getImageCode(String mobilePhone) {
        if (getView() == null) {
            return;
        }
        GetImageCodeParam param = new GetImageCodeParam();
        param.setMobilePhone(mobilePhone);
        // Both type values are fixed strings, sent unchanged with every request.
        param.setMobileType("1");
        param.setYzmType("18");
        param.setIp(getView().getIpAddress());
        BaseReq<GetImageCodeParam> req = createBaseReq();
        req.setData(param);
        ApiFactory.getNetApi(UserApi.class)
                .getImageCode(req)
                .compose(RxJavaUtil.<HttpResult<String>>applySchedulers())
                .map(RxJavaUtil.<String>handHttpResult())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        if (ImageVerifyCodePresenter.this.getView() == null) {
                            return;
                        }
                        ImageVerifyCodePresenter.this.getView().onGetImageCodeSuccess(s);
                    }
                });
    }

    /**
     * The raw HttpResult is kept rather than mapped through handHttpResult, so a wrong code
     * arrives in onNext as a non-success result carrying the server message.
     */
    @Override
    public void verifyInputCode(String imageCodeKey, String inputCode) {
        ImageVerifyCodeContract.View view = getView();
        if (view == null) {
            return;
        }
        view.showLoadingDialog();
        CheckCodeParam codeParam = new CheckCodeParam();
        codeParam.setCode(inputCode);
        codeParam.setKey(imageCodeKey);
        BaseReq<CheckCodeParam> req = createBaseReq();
        req.setData(codeParam);
        ApiFactory.getNetApi(UserApi.class)
                .checkRandcode(req)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult> bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        ImageVerifyCodeContract.View view = ImageVerifyCodePresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        // Hiding the dialog first closes it for both outcomes before the view
                        // reacts.
                        view.hideLoadingDialog();
                        if (result.isSuccess()) {
                            view.onVerifySuccess();
                        } else {
                            view.onVerifyFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ImageVerifyCodeContract.View view = ImageVerifyCodePresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        // Errors close the dialog without calling onVerifySuccess or onVerifyFail.
                        view.hideLoadingDialog();
                    }
                });
    }
}
