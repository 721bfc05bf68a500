/*
 * Sends a new email address for the user to the user API and reports the result to the view.
 * setEmail wraps the address in a one-item Observable so the empty check and the request building
 * run inside the stream. An empty address throws CheckParamException there, so it reaches the
 * BaseObserver's error path and not the caller. A non-empty address is sent together with the
 * view's client id, and the reply goes to onSetEmailSuccess or onSetEmailFail.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.account.CustomerParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.exception.CheckParamException;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.account.SettingEmailContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class SettingEmailPresenter extends BasePresenterImpl<SettingEmailContract.View> implements
        SettingEmailContract.Presenter {
    @Override
    public void setEmail(String email) {
        // The view is checked once up front; with no view attached nothing is built or sent.
        if (getView() != null) {
            Observable.just(email)
                    .flatMap(new Function<String, ObservableSource<HttpResult>>() {
                        @Override
                        public ObservableSource<HttpResult> apply(String s) throws Exception {
                            if (StringUtil.isEmpty(s)) {
                                // Throwing inside flatMap turns the empty check into a stream
                                // error, so setEmail itself returns normally for any input.
                                throw new CheckParamException("邮箱不能为空");
                            }

                            BaseReq<CustomerParam> baseReq = createBaseReq();
                            CustomerParam param = new CustomerParam();
                            param.setEmail(s);
                            param.setClientid(getView().getClientId());
                            baseReq.setData(param);
                            // Observable.just emits on the subscribing thread, so the check and
                            // request building run there; schedulers are applied only to the inner
                            // network call.
                            return ApiFactory.getNetApi(UserApi.class)
                                    .setCustomer(baseReq)
                                    .compose(RxJavaUtil.applySchedulers());
                        }
                    })
                    .compose(bindToLifecycle())
                    .subscribe(new BaseObserver<HttpResult>(getView()) {
                        @Override
                        public void onNext(HttpResult httpResult) {
                            super.onNext(httpResult);

                            // The reply arrives later, so the view is checked again before any
                            // callback.
                            if (SettingEmailPresenter.this.getView() != null) {
                                if (httpResult.isSuccess()) {
                                    // Reports the method's own argument, which equals s because
                                    // just emits it unchanged.
                                    SettingEmailPresenter.this.getView().onSetEmailSuccess(email);
                                } else {
                                    SettingEmailPresenter.this.getView().onSetEmailFail(httpResult.getMsg());
                                }
                            }
                        }
                    });
        }
    }
}
