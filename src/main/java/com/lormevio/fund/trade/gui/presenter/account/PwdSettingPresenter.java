/*
 * Backs the password-settings screen. checkLoginPassword(password) re-verifies the user's login
 * password by calling the login endpoint with the phone number stored in the account repository,
 * and it leads to gesture-password setup when the result's isIsReg flag is true. Two EventBus
 * handlers refresh the view when a gesture password changes or when an account is opened, for
 * example the OpenAccountEvent posted by OpenAccountBindCardPresenter. useEventBus() is overridden
 * to return true for these handlers.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import android.text.TextUtils;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.LoginParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.account.LoginResult;
import com.lormevio.fund.trade.event.GesturePasswordChangeEvent;
import com.lormevio.fund.trade.event.OpenAccountEvent;
import com.lormevio.fund.trade.gui.contract.account.PwdSettingContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import org.greenrobot.eventbus.Subscribe;

public class PwdSettingPresenter extends BasePresenterImpl<PwdSettingContract.View>
        implements PwdSettingContract.Presenter {
    @Override
    public void checkLoginPassword(String password) {
        PwdSettingContract.View view = getView();
        if (view == null) {
            return;
        }
        // The phone number comes from locally saved account info, not from the view; if none is
        // stored, or the password is empty, the method returns before showing the loading dialog,
        // so no dialog is left open.
        String phoneNumber = DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }

        if (TextUtils.isEmpty(password)) {
            return;
        }
        view.showLoadingDialog();

        BaseReq<LoginParam> req = createBaseReq();
        LoginParam param = new LoginParam();
        param.setMobilePhone(phoneNumber);
        param.setPassword(password);
        param.setCsource(view.getCsource());
        // Entrust way and mobile type are fixed codes sent with the login request.
        param.setEntrustWay("3");
        param.setMobileType("1");
        param.setPackageName(view.getAppPackageName());
        param.setIpAddr(view.getIpAddr());
        req.setData(param);

        // The login response is unwrapped by handHttpResult, so onNext gets the LoginResult
        // itself.
        ApiFactory.getNetApi(UserApi.class).login(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .subscribe(new BaseObserver<LoginResult>(getView()) {
                    @Override
                    public void onNext(LoginResult result) {
                        super.onNext(result);
                        PwdSettingContract.View v = getView();
                        if (v == null) {
                            return;
                        }
                        // The dialog is hidden before the isIsReg check, so it also closes when
                        // the flag is false; in that case nothing else happens.
                        v.hideLoadingDialog();
                        if (!result.isIsReg()) {
                            return;
                        }
                        v.navigateToGesturePasswordSetting();
                    }

                    // Errors only close the dialog that was opened before the request.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PwdSettingContract.View v = getView();
                        if (v == null) {
                            return;
                        }
                        v.hideLoadingDialog();
                    }
                });

    }

    /**
     * Runs when a GesturePasswordChangeEvent is posted; the view then refreshes its gesture
     * switch.
     */
    @Subscribe
    public void onGesturePasswordChange(GesturePasswordChangeEvent event) {
        PwdSettingContract.View view = getView();
        if (view == null) {
            return;
        }
        view.updateGestureSwitch();
    }

    /**
     * Runs when an OpenAccountEvent is posted, for example after a successful openAccount, so this
     * screen updates for the opened account.
     */
    @Subscribe
    public void onOpenAccount(OpenAccountEvent event) {
        PwdSettingContract.View view = getView();
        if (view == null) {
            return;
        }
        view.updateWhenOpenAccount();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
