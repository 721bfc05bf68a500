/*
 * Checks the old and new login passwords entered in the view and, if they pass, sends the change
 * to the server and reports success, or the server's message, back to the view.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.account.ModifyLoginPwdParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.account.ModifyLoginPwdContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

public class ModifyLoginPwdPresenter extends BasePresenterImpl<ModifyLoginPwdContract.View> implements ModifyLoginPwdContract.Presenter {

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops: old password
     * present, new password present, new password accepted by StringUtil.isValidLoginPassword, and
     * the two different. For example, identical old and new values that pass the first three
     * checks stop at the last one.
     */
    @Override
    public void modifyLoginPwd() {

        ModifyLoginPwdContract.View view = getView();
        if(view == null) return;

        String oldPwd = view.oldPwd();
        String newPwd = getView().newPwd();

        if(StringUtil.isEmpty(oldPwd)){
            view.showToast("原密码不能为空");
            return;
        }

        if(StringUtil.isEmpty(newPwd)){
            view.showToast("新密码不能为空");
            return;
        }

        if(!StringUtil.isValidLoginPassword(newPwd)){
            view.showToast("新密码为8-20位非纯数字密码");
            return;
        }

        if(oldPwd.equals(newPwd)){
            view.showToast("新旧密码不能相同");
            return;
        }

        // The request also carries the client id, app IP and phone number from the view, plus a
        // fixed mobile type of "1".
        BaseReq<ModifyLoginPwdParam> baseReq = createBaseReq();
        ModifyLoginPwdParam param = new ModifyLoginPwdParam();
        param.setClientId(getView().getClientId());
        param.setIpAddr(getView().getAppIp());
        param.setMobileType("1");
        param.setOldPassword(oldPwd);
        param.setLoginPassword(newPwd);
        param.setMobilePhone(view.getPhoneNum());
        baseReq.setData(param);

        ApiFactory.getNetApi(UserApi.class).modifyLoginPwd(baseReq)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .compose(this.<HttpResult>applyLoadingDialog())
                .subscribe(new BaseObserver<HttpResult>(view){
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);

                        // The view is fetched again when the response arrives because the screen
                        // may have closed in the meantime. A server-side failure goes to
                        // modifyLoginPwdFail with the server message.
                        ModifyLoginPwdContract.View view = ModifyLoginPwdPresenter.this.getView();
                        if(view == null) return;

                        if(httpResult.isSuccess()){
                            view.modifyLoginPwdSuccess();
                        } else {
                            view.modifyLoginPwdFail(httpResult.getMsg());
                        }
                    }
                });
    }
}
