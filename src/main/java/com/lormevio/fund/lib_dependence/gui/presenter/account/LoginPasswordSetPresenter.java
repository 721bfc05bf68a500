/*
 * Registers a new account from values the view collects, then loads the new user's info with the
 * returned credentials. register sends a RegisterParam to UserApi.register. It stores the access
 * token, app id, client id and phone number through DataManager and asks the view to bind push. It
 * then chains a getUserInfoData call keyed by the client id. The user info passes through
 * applySaveUserInfo and a LoginEvent is posted; the subscriber then hides the loading dialog and
 * steers the view by whether the account is open. Each step reads getView() again and skips view
 * work when it is null.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.RegisterParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.account.RegisterResultBean;
import com.lormevio.fund.lib_dependence.bean.account.UserInfoBean;
import com.lormevio.fund.lib_dependence.event.LoginEvent;
import com.lormevio.fund.lib_dependence.gui.contract.account.LoginPasswordSetContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class LoginPasswordSetPresenter
        extends BasePresenterImpl<LoginPasswordSetContract.View>
        implements LoginPasswordSetContract.Presenter {

    @Override
    public void register() {

        final LoginPasswordSetContract.View view = getView();
        if (view == null) {
            return;
        }

        // Once shown, this dialog is hidden only in onNext or onError below, so both must keep
        // their hideLoadingDialog calls.
        view.showLoadingDialog();
        RegisterParam registerParam = new RegisterParam();
        registerParam.setPackageName(view.getAppPackageName());
        registerParam.setLoginPassword(view.getLoginPassword());
        registerParam.setCsource(view.getCsource());
        registerParam.setIp(view.getIpAddr());
        registerParam.setVerificationCode(view.getSmsVerifyCode());
        registerParam.setMobiletePhone(view.getMobileNo());
        registerParam.setMobileType("1");

        final BaseReq<RegisterParam> baseReq = createBaseReq();
        baseReq.setData(registerParam);

        ApiFactory.getNetApi(UserApi.class)
                .register(baseReq)//注册接口
                .compose(RxJavaUtil.<HttpResult<RegisterResultBean>>applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<RegisterResultBean>handHttpResult())
                .doOnNext(new Consumer<RegisterResultBean>() {
                    @Override
                    public void accept(RegisterResultBean resultBean) throws Exception {
                        // These saves run in doOnNext, before flatMap builds the user-info
                        // request, so the new token, app id and client id are already stored when
                        // the second call is made.
                        DataManager.getInstance().getAccountInfoRepo()
                                .saveToken(resultBean.getAccessToken());
                        DataManager.getInstance().getAccountInfoRepo()
                                .saveAppId(resultBean.getAppid());
                        // The last login name stored is the phone number returned by the server,
                        // not anything typed in the view.
                        DataManager.getInstance().getCacheRepo()
                                .saveLastLoginUserName(resultBean.getMobilePhone());
                        DataManager.getInstance().getAccountInfoRepo()
                                .saveClientId(resultBean.getClientId());
                        final LoginPasswordSetContract.View view = getView();
                        // Push binding is skipped if the view is gone, but the credentials saved
                        // above stay in place.
                        if (view != null) {
                            view.bindPushAccount();
                        }
                    }
                })
                .flatMap(new Function<RegisterResultBean, ObservableSource<UserInfoBean>>() {
                    // 获取用户信息
                    @Override
                    @io.reactivex.annotations.NonNull
                    public ObservableSource<UserInfoBean> apply(RegisterResultBean resultBean)
                            throws Exception {
                        BaseReq<String> baseReq = createBaseReq();
                        baseReq.setData(resultBean.getClientId());//getUserInfoData 需要 clientId
                        return ApiFactory.getNetApi(UserApi.class)
                                .getUserInfoData(baseReq)
                                .compose(RxJavaUtil.<HttpResult<UserInfoBean>>applySchedulers())
                                .compose(bindToLifecycle())
                                .map(RxJavaUtil.<UserInfoBean>handHttpResult())
                                .map(RxJavaUtil.applySaveUserInfo())
                                .doOnNext(new Consumer<UserInfoBean>() {
                                    @Override
                                    public void accept(UserInfoBean userInfoBean) throws Exception {
                                        //发布 已经成功登录
                                        EventBus.getDefault().post(new LoginEvent());
                                    }
                                });
                    }
                })
                .subscribe(new BaseObserver<UserInfoBean>(getView()) {
                    @Override
                    public void onNext(UserInfoBean userInfo) {
                        super.onNext(userInfo);
                        final LoginPasswordSetContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.hideLoadingDialog();
                        view.remindRegisterSuccess();
                        // When isIsopen() is false the view goes to the main screen and then to
                        // account opening; when it is true only the success reminder is shown and
                        // no navigation happens here.
                        if (!userInfo.isIsopen()) {//需要开户
                            view.navigateToMainActivity();
                            view.navigateToOpenAccount(true);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        final LoginPasswordSetContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // Errors from either the register call or the user-info call land here, so
                        // this one hide covers both requests.
                        view.hideLoadingDialog();
                    }
                });
    }

}
