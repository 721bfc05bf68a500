/*
 * Checks the old and new trade passwords entered in the view, requiring each to be exactly six
 * characters, then sends the change to the server and reports the outcome to the view.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.account.ModifyTradePwdParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.account.ModifyTradePwdContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

public class ModifyTradePwdPresenter extends BasePresenterImpl<ModifyTradePwdContract.View> implements ModifyTradePwdContract.Presenter {

    /**
     * Checks stop at the first failure with a toast, in this order: both passwords present, old
     * length 6, new length 6, and the two different. For example, an old password of "12345" stops
     * at the old-length check even if the new one is also wrong.
     */
    @Override
    public void modifyTradePwd() {

        ModifyTradePwdContract.View view = getView();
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

        if(oldPwd.length() != 6){
            view.showToast("原密码长度需要为6位");
            return;
        }

        if(newPwd.length() != 6){
            view.showToast("新密码长度需要为6位");
            return;
        }

        if(oldPwd.equals(newPwd)){
            view.showToast("新旧密码不能相同");
            return;
        }

        // Apart from the trade password field, the request is built like the login-password
        // change: client id, app IP, fixed mobile type "1", old and new passwords, and phone
        // number.
        BaseReq<ModifyTradePwdParam> baseReq = createBaseReq();
        ModifyTradePwdParam param = new ModifyTradePwdParam();
        param.setClientId(getView().getClientId());
        param.setIpAddr(getView().getAppIp());
        param.setMobileType("1");
        param.setOldPassword(oldPwd);
        param.setTradePassword(newPwd);
        param.setMobilePhone(getView().getPhoneNum());
        baseReq.setData(param);

        ApiFactory.getNetApi(UserApi.class).modifyTradePwd(baseReq)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .compose(this.<HttpResult>applyLoadingDialog())
                .subscribe(new BaseObserver<HttpResult>(getView()){
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);

                        // Returns without any callback if the screen has gone. Otherwise success
                        // and failure go to separate view methods, and failure passes along the
                        // server message.
                        if(ModifyTradePwdPresenter.this.getView() == null) return;

                        if(httpResult.isSuccess()){
                            ModifyTradePwdPresenter.this.getView().modifyTradePwdSuccess();
                        } else {
                            ModifyTradePwdPresenter.this.getView().modifyTradePwdFail(httpResult.getMsg());
                        }
                    }
                });
    }
}
