/*
 * Drives the login screen and a separate registration-tracking call. login() checks that the user
 * name and password are non-empty and sends a LoginParam. A filter turns known failure codes into
 * view reminders and drops those responses. Accepted results are unwrapped and the account
 * repository is cleared and refilled. The user name is cached, push binding is requested, and the
 * user record is fetched by client id, after which the subscriber reports success and posts a
 * LoginEvent. registerLogin() sends the device's MAC address and phone number.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import android.text.TextUtils;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.LoginParam;
import com.lormevio.fund.trade.api.param.account.RegisterLoginParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.account.LoginResult;
import com.lormevio.fund.trade.bean.account.UserInfoBean;
import com.lormevio.fund.trade.event.LoginEvent;
import com.lormevio.fund.trade.gui.contract.account.LoginContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.greenrobot.eventbus.EventBus;

/**
 * <p/>
 * 登录界面的逻辑层
 * <p/>
 */
public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter{

    @Override
    public void login() {
        LoginContract.View view = getView();
        if(view == null) return;
        //检验输入的账号和密码合法性
        String userName = view.getUserName();
        // An empty field stops the login before any dialog is shown or request sent, so nothing
        // needs hiding on these paths.
        if(TextUtils.isEmpty(userName)){
            view.remindInputUserName();
            return;
        }
        String password = view.getPassword();
        if(TextUtils.isEmpty(password)){
            view.remindInputPassword();
            return;
        }
        view.showLoadingDialog();
        BaseReq<LoginParam> baseReq = createBaseReq();
        LoginParam loginParam = new LoginParam();
        // Names of 11 to 13 characters are sent as a mobile phone and all others as a certificate
        // number: a 12-character name fills setMobilePhone, while an 18-character or a 5-character
        // name fills setCertificateno.
        if(userName.length() >= 11 && userName.length() <= 13){
            loginParam.setMobilePhone(userName);
        }else {
            loginParam.setCertificateno(userName);
        }
        loginParam.setPassword(password);
        loginParam.setCsource(view.getCsource());
        loginParam.setEntrustWay("3");
        loginParam.setMobileType("1");
        loginParam.setPackageName(view.getAppPackageName());
        loginParam.setIpAddr(view.getIpAddr());
        baseReq.setData(loginParam);
        ApiFactory.getNetApi(UserApi.class).login(baseReq)
                .compose(RxJavaUtil.<HttpResult<LoginResult>>applySchedulers())
                .compose(bindToLifecycle())
                .filter(new Predicate<HttpResult<LoginResult>>() {
                    // Returning false drops the response, so nothing after this filter runs and
                    // the subscriber gets no item for it; codes not listed here pass on to
                    // handHttpResult.
                    @Override
                    public boolean test(HttpResult<LoginResult> loginResultHttpResult) throws Exception {
                        LoginContract.View view = getView();
                        // With no view the response is dropped as well, so no credentials are
                        // saved for a login whose screen has gone.
                        if(view == null) return false;
                        boolean notifyError = false;
                        if("26".equals(loginResultHttpResult.getCode())){
                            notifyError = true;
                            view.showRemindRegisterDialog(view.getUserName());//用户未注册
                        }else if("33".equals(loginResultHttpResult.getCode())){
                            notifyError = true;
                            view.remindErrorThreeTimes(loginResultHttpResult.getMsg());//密码错误三次
                        }else if("34".equals(loginResultHttpResult.getCode())){
                            notifyError = true;
                            view.remindErrorFiveTimes(loginResultHttpResult.getMsg());//密码错误五次
                        }else if("40".equals(loginResultHttpResult.getCode())){
                            notifyError = true;
                            view.remindLoginFreeze(loginResultHttpResult.getMsg());//冻结账户
                        }else if("1".equals(loginResultHttpResult.getCode())){
                            notifyError = true;
                            view.remindError(loginResultHttpResult.getMsg());//通用错误
                        }
                        // Dropped responses reach neither onNext nor onError, so the dialog has to
                        // be closed here or it would stay on screen.
                        if(notifyError){
                            view.hideLoadingDialog();//处理错误的时候，关闭LoadingDialog
                        }
                        return !notifyError;
                    }
                })
                .map(RxJavaUtil.<LoginResult>handHttpResult())
                .doOnNext(new Consumer<LoginResult>() {
                            @Override
                            public void accept(LoginResult loginResult) throws Exception {
                                // clear() runs before the saves, so whatever it removes is what
                                // was stored before this login, not the values written just after.
                                DataManager.getInstance().getAccountInfoRepo().clear();
                                DataManager.getInstance().getAccountInfoRepo().saveToken(loginResult.getAccessToken());
                                DataManager.getInstance().getAccountInfoRepo().saveAppId(loginResult.getAppid());
                                DataManager.getInstance().getAccountInfoRepo().saveClientId(loginResult.getClientId());
                                LoginContract.View view = getView();
                                if(view != null){
                                    // The cached name is the text typed on screen, while
                                    // registration caches the phone number from the server reply;
                                    // it is skipped if the view has gone.
                                    DataManager.getInstance().getCacheRepo().saveLastLoginUserName(view.getUserName());//保存登陆成功的user
                                    view.bindPushAccount();//绑定信鸽账号
                                }
                            }
                        })
                .flatMap(new Function<LoginResult, ObservableSource<UserInfoBean>>() {
                    @Override
                    public ObservableSource<UserInfoBean> apply(LoginResult loginResult) throws Exception {
                        // 首先判断用户是否存在,不存在则返回null
                        LoginContract.View view = getView();
                        if(view == null) return null;
                        // A successful login reply can still mark the user as unregistered, and
                        // the register prompt then uses the phone number from the reply rather
                        // than the typed name.
                        if(!loginResult.isIsReg()){//用户不存在
                            view.showRemindRegisterDialog(loginResult.getMobilePhone());
                            return null;
                        }
                        //获得用户表信息
                        BaseReq<String> baseReq = createBaseReq();
                        baseReq.setData(loginResult.getClientId());
                        // Same user-info request as after registration but without its own
                        // LoginEvent; here the subscriber posts the event.
                        return ApiFactory.getNetApi(UserApi.class).getUserInfoData(baseReq)
                                .compose(RxJavaUtil.<HttpResult<UserInfoBean>>applySchedulers())
                                .compose(bindToLifecycle())
                                .map(RxJavaUtil.<UserInfoBean>handHttpResult())
                                .map(RxJavaUtil.applySaveUserInfo());
                    }
                })
                .subscribe(new BaseObserver<UserInfoBean>(getView()) {
                    @Override
                    public void onNext(UserInfoBean value) {
                        super.onNext(value);
                        LoginContract.View view = getView();
                        if(view == null){
                            return;
                        }
                        view.hideLoadingDialog();
                        // The view is told first and the LoginEvent follows; both are skipped when
                        // the view has detached, unlike the registration flow, which posts its
                        // event regardless.
                        view.onLoginSuccess();
                        //通知持有的activity登录成功事件
                        EventBus.getDefault().post(new LoginEvent());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the base observer's handling only the loading dialog is closed,
                        // since the reminders for known error codes already came from the filter.
                        super.onError(t);
                        LoginContract.View view = getView();
                        if(view == null){
                            return;
                        }
                        view.hideLoadingDialog();
                    }
                });
    }

    /**
     * Reports a login-registration event for the device; it needs a view for the MAC address and
     * phone number but shows no dialog.
     */
    @Override
    public void registerLogin() {
        if(getView() == null){
            return;
        }
        BaseReq<RegisterLoginParam> baseReq = createBaseReq();
        RegisterLoginParam registerLoginParam = new RegisterLoginParam();
        registerLoginParam.setMacAddress(getView().getMacAddress());
        registerLoginParam.setPhone(getView().getPhoneNo());
        baseReq.setData(registerLoginParam);
        // No lifecycle binding or handHttpResult step is applied here, and the reply stays wrapped
        // in HttpResult for a BaseObserver built without a view.
        ApiFactory.getNetApi(UserApi.class).registerLoginEvent(baseReq)
                .compose(RxJavaUtil.<HttpResult<String>>applySchedulers())
                .subscribe(new BaseObserver<HttpResult<String>>());
    }
}
