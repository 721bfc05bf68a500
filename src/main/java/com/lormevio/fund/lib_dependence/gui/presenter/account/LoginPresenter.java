/*
 * Logs a user in with a typed name and password, and separately reports a register-login event
 * with the phone and MAC address. login checks the inputs and decides whether the name is a phone
 * number or a certificate number. It sends a LoginParam to UserApi.login and filters out known
 * error codes that the view handles itself. A passing result replaces the stored token, app id and
 * client id and triggers push binding. If the account is registered, it chains getUserInfoData
 * keyed by the client id, and the subscriber then posts a LoginEvent. Every callback reads
 * getView() again and stops if it is null.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import android.text.TextUtils;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.LoginParam;
import com.lormevio.fund.lib_dependence.api.param.account.RegisterLoginParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.account.LoginResult;
import com.lormevio.fund.lib_dependence.bean.account.UserInfoBean;
import com.lormevio.fund.lib_dependence.event.LoginEvent;
import com.lormevio.fund.lib_dependence.gui.contract.account.LoginContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View>
        implements LoginContract.Presenter {

    @Override
    public void login() {
        final LoginContract.View view = getView();
        if (view == null) {
            return;
        }

        String userName = view.getUserName();
        // TextUtils.isEmpty treats both null and "" as empty, so either one stops here with a
        // reminder and no request.
        if (TextUtils.isEmpty(userName)) {
            view.remindInputUserName();
            return;
        }

        String password = view.getPassword();
        if (TextUtils.isEmpty(password)) {
            view.remindInputPassword();
            return;
        }

        // From here on, every path that ends the flow must hide this dialog: the filter for known
        // error codes, onNext and onError.
        view.showLoadingDialog();
        BaseReq<LoginParam> baseReq = createBaseReq();
        LoginParam loginParam = new LoginParam();
        // Names of 11 to 13 characters count as a phone number, and any shorter or longer name
        // counts as a certificate number; for example an 11-character name fills setMobilePhone,
        // while an 18-character one fills setCertificateno.
        boolean isLoginByMobileNum = userName.length() >= 11 && userName.length() <= 13;
        if (isLoginByMobileNum) {
            loginParam.setMobilePhone(userName);
        } else {
            loginParam.setCertificateno(userName);
        }
        loginParam.setPassword(password);
        loginParam.setCsource(view.getCsource());
        loginParam.setEntrustWay("3");//固定值
        loginParam.setMobileType("1");
        loginParam.setPackageName(view.getAppPackageName());
        loginParam.setIpAddr(view.getIpAddr());

        baseReq.setData(loginParam);
        ApiFactory.getNetApi(UserApi.class)
                .login(baseReq)
                .compose(RxJavaUtil.<HttpResult<LoginResult>>applySchedulers())
                .compose(bindToLifecycle())
                .filter(new Predicate<HttpResult<LoginResult>>() {//rxjava 预过滤请求错误
                    @Override
                    public boolean test(HttpResult<LoginResult> loginResultHttpResult)
                            throws Exception {
                        final LoginContract.View view = getView();
                        if (view == null) {
                            // With no view there's nothing to remind, so the response is dropped.
                            return false;
                        }
                        // Codes 34, 40 and 1 are only routed to remindErrorFiveTimes,
                        // remindLoginFreeze and remindError with the server message; any code not
                        // listed here passes on to handHttpResult.
                        boolean isErrorHappened = false;
                        if ("26".equals(loginResultHttpResult.getCode())) {//用户名不存在
                            isErrorHappened = true;
                            view.showRemindRegisterDialog(view.getUserName());
                        } else if ("33".equals(loginResultHttpResult.getCode())) {//用户登录错误3次
                            isErrorHappened = true;
                            view.remindErrorThreeTimes(loginResultHttpResult.getMsg());
                        } else if ("34".equals(loginResultHttpResult.getCode())) {
                            isErrorHappened = true;
                            view.remindErrorFiveTimes(loginResultHttpResult.getMsg());
                        } else if ("40".equals(loginResultHttpResult.getCode())) {
                            isErrorHappened = true;
                            view.remindLoginFreeze(loginResultHttpResult.getMsg());
                        } else if ("1".equals(loginResultHttpResult.getCode())) {
                            isErrorHappened = true;
                            view.remindError(loginResultHttpResult.getMsg());
                        }
                        if (isErrorHappened) {
                            view.hideLoadingDialog();
                        }
                        return !isErrorHappened;
                    }
                })
                .map(RxJavaUtil.<LoginResult>handHttpResult())
                .doOnNext(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult loginResult) throws Exception {
                        // clear() runs first, so nothing from a previous account is left beside
                        // the new token, app id and client id.
                        DataManager.getInstance().getAccountInfoRepo().clear();
                        DataManager.getInstance().getAccountInfoRepo()
                                .saveToken(loginResult.getAccessToken());
                        DataManager.getInstance().getAccountInfoRepo()
                                .saveAppId(loginResult.getAppid());
                        DataManager.getInstance().getAccountInfoRepo()
                                .saveClientId(loginResult.getClientId());
                        final LoginContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // Unlike registration, the name saved here is what the user typed, which
                        // may be a certificate number rather than a phone number.
                        DataManager.getInstance().getCacheRepo()
                                .saveLastLoginUserName(view.getUserName());
                        view.bindPushAccount();

                    }
                })
                .flatMap(new Function<LoginResult, ObservableSource<UserInfoBean>>() {
                    // 登录成功后 获取用户信息
                    @Override
                    public ObservableSource<UserInfoBean> apply(LoginResult loginResult)
                            throws Exception {
                        final LoginContract.View view = getView();
                        if (view == null) {
                            return null;
                        }

                        // An unregistered result shows the register dialog with the phone number
                        // from the server rather than the typed name.
                        if (!loginResult.isIsReg()) {
                            view.showRemindRegisterDialog(loginResult.getMobilePhone());
                            return null;
                        }

                        final BaseReq<String> baseReq = createBaseReq();
                        baseReq.setData(loginResult.getClientId());//getUserInfoData 需要 clientId
                        return ApiFactory.getNetApi(UserApi.class)
                                .getUserInfoData(baseReq)
                                .compose(RxJavaUtil.<HttpResult<UserInfoBean>>applySchedulers())
                                .compose(bindToLifecycle())
                                .map(RxJavaUtil.<UserInfoBean>handHttpResult())
                                .map(RxJavaUtil.applySaveUserInfo());
                    }
                })
                .subscribe(new BaseObserver<UserInfoBean>(getView()) {
                    @Override
                    public void onNext(UserInfoBean userInfo) {
                        super.onNext(userInfo);
                        final LoginContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.hideLoadingDialog();
                        // The LoginEvent is posted only after the user-info call succeeds, and
                        // only while the view exists, since the early return above skips it.
                        view.onLoginSuccess();
                        //发布 已经成功登录
                        EventBus.getDefault().post(new LoginEvent());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        final LoginContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // A failure in either the login request or the user-info request ends
                        // here; only the dialog is hidden, and super.onError handles the rest.
                        view.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void registerLogin() {
        // registerLogin reads the MAC address and phone from the view, so without a view nothing
        // is sent.
        if (getView() == null) {
            return;
        }
        BaseReq<RegisterLoginParam> baseReq = createBaseReq();
        RegisterLoginParam loginParam = new RegisterLoginParam();
        loginParam.setMacAddress(getView().getMacAddress());
        loginParam.setPhone(getView().getPhoneNo());
        baseReq.setData(loginParam);
        ApiFactory.getNetApi(UserApi.class)
                .registerLoginEvent(baseReq)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .subscribe(new BaseObserver());
    }
}
