/*
 * Validates an old and a new login password from the view and sends a change request to
 * UserApi.modifyLoginPwd. The checks run in a fixed order, and the first failure shows a toast and
 * returns, so only one message appears per attempt. The request goes through applySchedulers,
 * bindToLifecycle and applyLoadingDialog, and onNext tells the view whether the server accepted
 * the change.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.account.ModifyLoginPwdParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.account.ModifyLoginPwdContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

public class ModifyLoginPwdPresenter
        extends BasePresenterImpl<ModifyLoginPwdContract.View>
        implements ModifyLoginPwdContract.Presenter {

    @Override
    public void modifyLoginPwd() {
        final ModifyLoginPwdContract.View view = getView();
        if (view == null) {
            return;
        }
        String oldPwd = view.oldPwd();
        String newPwd = getView().newPwd();

        // Order matters: emptiness is checked before the format rule and the equality check, so
        // oldPwd.equals below never runs on a null oldPwd.
        if (StringUtil.isEmpty(oldPwd)) {
            view.showToast("原密码不能为空");
            return;
        }
        if (StringUtil.isEmpty(newPwd)) {
            view.showToast("新密码不能为空");
            return;
        }
        // The rule itself lives in StringUtil.isValidLoginPassword; the toast text describes it as
        // 8 to 20 characters that are not all digits.
        if (!StringUtil.isValidLoginPassword(newPwd)) {
            view.showToast("新密码为8-20位非纯数字密码");
            return;
        }
        // The comparison uses equals, so passwords that differ only in letter case count as
        // different.
        if (oldPwd.equals(newPwd)) {
            view.showToast("新旧密码不能相同");
            return;
        }
        BaseReq<ModifyLoginPwdParam> baseReq = createBaseReq();
        ModifyLoginPwdParam modifyLoginPwdParam = new ModifyLoginPwdParam();
        modifyLoginPwdParam.setClientId(getView().getClientId());
        modifyLoginPwdParam.setIpAddr(getView().getAppIp());
        modifyLoginPwdParam.setMobileType("1");
        modifyLoginPwdParam.setOldPassword(oldPwd);
        modifyLoginPwdParam.setLoginPassword(newPwd);
        modifyLoginPwdParam.setMobilePhone(view.getPhoneNum());
        baseReq.setData(modifyLoginPwdParam);
        ApiFactory.getNetApi(UserApi.class)
                .modifyLoginPwd(baseReq)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(bindToLifecycle())
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<HttpResult>(view) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        final ModifyLoginPwdContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // There's no handHttpResult step, so a refused change arrives here as an
                        // unsuccessful HttpResult, and its message goes to modifyLoginPwdFail.
                        if (result.isSuccess()) {
                            view.modifyLoginPwdSuccess();
                        } else {
                            view.modifyLoginPwdFail(result.getMsg());
                        }
                    }
                });

    }
}
