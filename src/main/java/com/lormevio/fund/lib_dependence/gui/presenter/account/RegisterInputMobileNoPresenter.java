/*
 * Checks whether a mobile number can register and routes the registration flow from the reply.
 * checkPhone sends the number from the view and closes its own loading dialog on any reply or
 * error. It then picks the next step from the success flag or the reply code.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.account.RegisterContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

public class RegisterInputMobileNoPresenter extends BasePresenterImpl<RegisterContract.View>
        implements RegisterContract.Presenter {

    @Override
    public void checkPhone() {
        final RegisterContract.View view = getView();
        if (view == null) {
            return;
        }
        // This dialog is shown by hand and closed in both onNext and onError.
        view.showLoadingDialog();
        BaseReq<String> req = createBaseReq();
        req.setData(view.getMobileNumber());
        ApiFactory.getNetApi(UserApi.class)
                .checkPhone(req)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        RegisterContract.View view = RegisterInputMobileNoPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.hideLoadingDialog();
                        // Success and code "29" both lead to SMS entry, and "30" and "31" both
                        // show the can-login dialog. "32" shows the other-app dialog with the
                        // server text, and any other code shows a toast. For example, a failed
                        // reply with code "31" shows only the can-login dialog, and a null code
                        // falls through to the toast.
                        if (result.isSuccess()) {
                            view.navigateToInputSmsCode();
                        } else if ("29".equals(result.getCode())) {
                            view.navigateToInputSmsCode();
                        } else if ("30".equals(result.getCode())) {
                            view.showCanLoginDialog();
                        } else if ("31".equals(result.getCode())) {
                            view.showCanLoginDialog();
                        } else if ("32".equals(result.getCode())) {
                            view.showHasRegisterInOtherAppDialog(result.getMsg());
                        } else {
                            view.showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RegisterContract.View view = RegisterInputMobileNoPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        // Network errors close the dialog and give no further routing from here.
                        view.hideLoadingDialog();
                    }
                });
    }
}
