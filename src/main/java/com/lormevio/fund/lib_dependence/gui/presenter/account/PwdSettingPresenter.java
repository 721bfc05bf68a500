/*
 * Checks the user's login password before gesture-password setup, and keeps the password-settings
 * screen in step with account events. checkLoginPassword replays a login with the stored phone
 * number and the typed password. Only a reply whose isIsReg is true leads on to gesture-password
 * setup. With useEventBus returning true, three subscriber methods pass gesture-password changes,
 * account opening and trade-password setup on to matching view refreshes.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import android.text.TextUtils;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.LoginParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.account.LoginResult;
import com.lormevio.fund.lib_dependence.event.GesturePasswordChangeEvent;
import com.lormevio.fund.lib_dependence.event.OpenAccountEvent;
import com.lormevio.fund.lib_dependence.event.TradePasswordInitEvent;
import com.lormevio.fund.lib_dependence.gui.contract.account.PwdSettingContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import org.greenrobot.eventbus.Subscribe;

public class PwdSettingPresenter extends BasePresenterImpl<PwdSettingContract.View>
        implements PwdSettingContract.Presenter {

    @Override
    public void checkLoginPassword(String pwd) {
        final PwdSettingContract.View view = getView();
        if (view == null) {
            return;
        }
        // The phone number comes from the account repo, not the view, so this needs a stored
        // number.
        String phoneNum = DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
        // An empty phone number or password returns silently before the loading dialog, so the
        // user gets no feedback from here.
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            return;
        }
        view.showLoadingDialog();
        BaseReq<LoginParam> req = createBaseReq();
        LoginParam param = new LoginParam();
        param.setMobilePhone(phoneNum);
        param.setPassword(pwd);
        param.setCsource(view.getCsource());
        // The entrust way and mobile type are fixed codes, not read from the view.
        param.setEntrustWay("3");
        param.setMobileType("1");
        param.setPackageName(view.getAppPackageName());
        param.setIpAddr(view.getIpAddr());
        req.setData(param);
        ApiFactory.getNetApi(UserApi.class)
                .login(req)
                .compose(RxJavaUtil.<HttpResult<LoginResult>>applySchedulers())
                .compose(this.<HttpResult<LoginResult>>bindToLifecycle())
                .map(RxJavaUtil.<LoginResult>handHttpResult())
                .subscribe(new BaseObserver<LoginResult>(getView()) {
                    @Override
                    public void onNext(LoginResult result) {
                        super.onNext(result);
                        PwdSettingContract.View view = PwdSettingPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.hideLoadingDialog();
                        // A result with isIsReg false closes the dialog and stays on this screen.
                        if (!result.isIsReg()) {
                            return;
                        }
                        view.navigateToGesturePasswordSetting();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PwdSettingContract.View view = PwdSettingPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.hideLoadingDialog();
                    }
                });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * With no thread mode set, each handler runs on the posting thread. Each one checks for a
     * detached view first, because events can arrive after the screen has gone.
     */
    @Subscribe
    public void onGesturePasswordChange(GesturePasswordChangeEvent event) {
        PwdSettingContract.View view = getView();
        if (view == null) {
            return;
        }
        view.updateGestureSwitch();
    }

    @Subscribe
    public void onOpenAccount(OpenAccountEvent event) {
        PwdSettingContract.View view = getView();
        if (view == null) {
            return;
        }
        view.updateWhenOpenAccount();
    }

    @Subscribe
    public void onTradePwdSet(TradePasswordInitEvent event) {
        if (getView() == null) {
            return;
        }
        getView().updateWhenTradePwdSet();
    }


}
