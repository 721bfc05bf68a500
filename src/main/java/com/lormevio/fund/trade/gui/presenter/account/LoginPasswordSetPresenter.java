/*
 * Registers a new account from values the view supplies and then signs the user straight in.
 * register() sends a RegisterParam through UserApi, stores the returned token, app id, client id
 * and phone number, asks the view to bind its push account, and then chains a second request for
 * the user record keyed by that client id. The user-info step posts a LoginEvent. The subscriber
 * then shows the success reminder and sends users whose isIsopen() is false to the main and
 * open-account screens. The loading dialog shown at the start is hidden on both success and error.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.RegisterParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.account.RegisterResultBean;
import com.lormevio.fund.trade.bean.account.UserInfoBean;
import com.lormevio.fund.trade.event.LoginEvent;
import com.lormevio.fund.trade.gui.contract.account.LoginPasswordSetContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

/**
 * <p/>
 * 登录密码设置页面的逻辑层
 * <p/>
 */
public class LoginPasswordSetPresenter extends BasePresenterImpl<LoginPasswordSetContract.View> implements LoginPasswordSetContract.Presenter{
    @Override
    public void register() {
        // The view is read once to fill the request; the callbacks below call getView() again
        // because the view can be gone by the time the reply arrives.
        final LoginPasswordSetContract.View view = getView();
        if(view == null) return;
        view.showLoadingDialog();
        RegisterParam registerParam = new RegisterParam();
        registerParam.setPackageName(view.getAppPackageName());
        registerParam.setLoginPassword(view.getLoginPassword());
        registerParam.setCsource(view.getCsource());
        registerParam.setIp(view.getIpAddr());
        registerParam.setVerificationCode(view.getSmsVerifyCode());
        registerParam.setMobiletePhone(view.getMobileNo());
        registerParam.setMobileType("1");
        // createBaseReq() supplies the shared request envelope, and the register fields travel in
        // its data slot.
        BaseReq<RegisterParam> registerBaseReq = createBaseReq();
        registerBaseReq.setData(registerParam);
        // Order matters here: handHttpResult unwraps the reply only after the scheduler and
        // lifecycle transformers, and the saves in doOnNext finish before flatMap sends the
        // user-info request.
        ApiFactory.getNetApi(UserApi.class).register(registerBaseReq)
                .compose(RxJavaUtil.<HttpResult<RegisterResultBean>>applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<RegisterResultBean>handHttpResult())
                .doOnNext(new Consumer<RegisterResultBean>() {
                    @Override
                    public void accept(RegisterResultBean registerResultBean) throws Exception {
                        // These saves do not depend on the view, so the credentials are stored
                        // even if the screen has closed; only the push binding below needs the
                        // view.
                        DataManager.getInstance().getAccountInfoRepo().saveToken(registerResultBean.getAccessToken());
                        DataManager.getInstance().getAccountInfoRepo().saveAppId(registerResultBean.getAppid());
                        DataManager.getInstance().getCacheRepo().saveLastLoginUserName(registerResultBean.getMobilePhone());
                        DataManager.getInstance().getAccountInfoRepo().saveClientId(registerResultBean.getClientId());
                        LoginPasswordSetContract.View view = getView();
                        if(view != null){
                            view.bindPushAccount();//绑定信鸽账号
                        }
                    }
                })
                .flatMap(new Function<RegisterResultBean, ObservableSource<UserInfoBean>>() {
                    @Override
                    public ObservableSource<UserInfoBean> apply(RegisterResultBean registerResultBean) throws Exception {
                        //获得用户表信息
                        BaseReq<String> baseReq = createBaseReq();
                        // The client id just returned by register is the key for the user record.
                        baseReq.setData(registerResultBean.getClientId());
                        return ApiFactory.getNetApi(UserApi.class).getUserInfoData(baseReq)
                                .compose(RxJavaUtil.<HttpResult<UserInfoBean>>applySchedulers())
                                .compose(bindToLifecycle())
                                .map(RxJavaUtil.<UserInfoBean>handHttpResult())
                                .map(RxJavaUtil.applySaveUserInfo())
                                .doOnNext(new Consumer<UserInfoBean>() {
                                    @Override
                                    public void accept(UserInfoBean userInfoBean) throws Exception {
                                        // Posted inside the inner chain once the user info has
                                        // passed applySaveUserInfo, so the event goes out whether
                                        // or not a view is still attached.
                                        EventBus.getDefault().post(new LoginEvent());//发送登录成功的事件
                                    }
                                });
                    }
                })
                .subscribe(new BaseObserver<UserInfoBean>(getView()) {
                    @Override
                    public void onNext(UserInfoBean value) {
                        super.onNext(value);
                        LoginPasswordSetContract.View view = getView();
                        if(view == null) return;
                        view.hideLoadingDialog();
                        view.remindRegisterSuccess();
                        // Only accounts with isIsopen() false get extra navigation, first to the
                        // main screen and then to the open-account screen with true; an opened
                        // account stays on the success reminder.
                        if(!value.isIsopen()) {//未开户：跳转到首页，并且提示进行开户
                            view.navigateToMainActivity();
                            view.navigateToOpenAccount(true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base observer handles the error first, and this override only closes
                        // the dialog if the view still exists.
                        super.onError(t);
                        LoginPasswordSetContract.View view = getView();
                        if(view == null) return;
                        view.hideLoadingDialog();
                    }
                });
    }
}
