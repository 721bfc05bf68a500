/*
 * Validates an old and a new trade password from the view and sends a change request to
 * UserApi.modifyTradePwd. Both passwords must be non-empty, exactly six characters long and
 * different from each other; the first failed check shows a toast and returns. The request runs
 * through applySchedulers, bindToLifecycle and applyLoadingDialog, and onNext reports success or
 * the server message to the view.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.account.ModifyTradePwdParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.account.ModifyTradePwdContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

public class ModifyTradePwdPresenter
        extends BasePresenterImpl<ModifyTradePwdContract.View>
        implements ModifyTradePwdContract.Presenter {

    @Override
    public void modifyTradePwd() {
        ModifyTradePwdContract.View view = getView();
        if (view == null) {
            return;
        }
        String oldPwd = view.oldPwd();
        String newPwd = getView().newPwd();

        // The empty checks come before the length checks, so a null password is reported as empty
        // instead of reaching length().
        if (StringUtil.isEmpty(oldPwd)) {
            view.showToast("原密码不能为空");
            return;
        }
        if (StringUtil.isEmpty(newPwd)) {
            view.showToast("新密码不能为空");
            return;
        }
        // Only the length is checked, not the characters: a 5-character old password such as
        // "12345" fails at this step, while any 6-character string passes on to the next one.
        if (oldPwd.length() != 6) {
            view.showToast("原密码长度需要为6位");
            return;
        }
        if (newPwd.length() != 6) {
            view.showToast("新密码长度需要为6位");
            return;
        }
        // Equal passwords of the right length are still rejected, so changing "123456" to "123456"
        // stops here with no request.
        if (oldPwd.equals(newPwd)) {
            view.showToast("新旧密码不能相同");
            return;
        }

        BaseReq<ModifyTradePwdParam> baseReq = createBaseReq();
        ModifyTradePwdParam modifyTradePwdParam = new ModifyTradePwdParam();
        modifyTradePwdParam.setClientId(getView().getClientId());
        modifyTradePwdParam.setIpAddr(getView().getAppIp());
        modifyTradePwdParam.setMobileType("1");
        modifyTradePwdParam.setOldPassword(oldPwd);
        modifyTradePwdParam.setTradePassword(newPwd);
        modifyTradePwdParam.setMobilePhone(getView().getPhoneNum());
        baseReq.setData(modifyTradePwdParam);
        ApiFactory.getNetApi(UserApi.class)
                .modifyTradePwd(baseReq)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(bindToLifecycle())
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        final ModifyTradePwdContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // A refused change is not an error here: it reaches onNext with
                        // isSuccess() false, and the server message is passed to
                        // modifyTradePwdFail.
                        if (result.isSuccess()) {
                            getView().modifyTradePwdSuccess();
                        } else {
                            getView().modifyTradePwdFail(result.getMsg());
                        }
                    }
                });
    }
}
