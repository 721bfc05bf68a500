/*
 * Checks whether the mobile number entered on the first registration screen may register, then
 * routes the user by the server's result. checkPhone() shows the loading dialog itself and closes
 * it in both onNext and onError. Result codes are compared as strings against result.getCode().
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.account.RegisterContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

/**
 * @Description: 注册输入手机号业务
 **/
public class RegisterInputMobileNoPresenter extends BasePresenterImpl<RegisterContract.View>
        implements RegisterContract.Presenter {
    @Override
    public void checkPhone() {
        RegisterContract.View view = getView();
        if(view == null){
            return;
        }
        view.showLoadingDialog();
        BaseReq<String> req = createBaseReq();
        // The request body is just the mobile number string taken from the view.
        req.setData(view.getMobileNumber());
        ApiFactory.getNetApi(UserApi.class).checkPhone(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        RegisterContract.View view = getView();
                        if(view == null){
                            return;
                        }
                        view.hideLoadingDialog();
                        // Success and code "29" both continue to the SMS-code step; codes "30" and
                        // "31" both show the dialog offering login; code "32" shows a dialog with
                        // the server's message; any other failure becomes a toast. For example, a
                        // result with code "31" skips the SMS step and opens the can-login dialog.
                        if (result.isSuccess()) {
                            view.navigateToInputSmsCode();
                        } else if ("29".equals(result.getCode())) {
                            view.navigateToInputSmsCode();
                        } else if ("30".equals(result.getCode())) {
                            view.showCanLoginDialog();
                        } else if ("31".equals(result.getCode())) {
                            view.showCanLoginDialog();
                        } else if("32".equals(result.getCode())){
                            view.showHasRegisterInOtherAppDialog(result.getMsg());
                        } else {
                            view.showToast(result.getMsg());
                        }
                    }

                    // On error only the dialog is closed, and the user stays on this screen.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RegisterContract.View view = getView();
                        if(view == null){
                            return;
                        }
                        view.hideLoadingDialog();
                    }
                });
    }
}
