/*
 * Reads and changes the push-notification switch for this device, keyed by the token that the
 * view's getXGToken returns. loadConfigs fetches the stored setting and shows its enabled state.
 * updatePushSwitch sends the requested state and moves the switch only after the server accepts
 * it. Both methods return at once without a view, and neither overrides onError, so BaseObserver
 * alone handles network errors.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.common.PushSettingsParam;
import com.lormevio.fund.lib_dependence.api.service.CommonApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.account.PushSettingsContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

public class PushSettingsPresenter extends BasePresenterImpl<PushSettingsContract.View>
        implements PushSettingsContract.Presenter {

    @Override
    public void loadConfigs() {
        final PushSettingsContract.View view = getView();
        if (view == null) {
            return;
        }
        BaseReq<PushSettingsParam> req = createBaseReq();
        PushSettingsParam param = new PushSettingsParam();
        // Only the device token is filled in, so it is the single key for the lookup.
        param.setEquipmentNum(view.getXGToken());
        req.setData(param);
        ApiFactory.getNetApi(CommonApi.class)
                .getByEquipmentNum(req)
                .compose(RxJavaUtil.<HttpResult<PushSettingsParam>>applySchedulers())
                .compose(this.<HttpResult<PushSettingsParam>>bindToLifecycle())
                .map(RxJavaUtil.<PushSettingsParam>handHttpResult())
                .compose(this.<PushSettingsParam>applyLoadingDialog())
                .subscribe(new BaseObserver<PushSettingsParam>(getView()) {
                    @Override
                    public void onNext(PushSettingsParam param) {
                        super.onNext(param);
                        PushSettingsContract.View view = PushSettingsPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        // The switch follows the server's value, whatever the view showed before.
                        view.updateSwitchState(param.isEnabled());
                    }
                });
    }

    @Override
    public void updatePushSwitch(final boolean isOpen) {
        final PushSettingsContract.View view = getView();
        if (view == null) {
            return;
        }
        BaseReq<PushSettingsParam> req = createBaseReq();
        PushSettingsParam param = new PushSettingsParam();
        param.setEquipmentNum(view.getXGToken());
        param.setEnabled(isOpen);
        req.setData(param);
        ApiFactory.getNetApi(CommonApi.class)
                .updatePushSwitch(req)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        PushSettingsContract.View view = PushSettingsPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        if (result.isSuccess()) {
                            // The requested value is shown only after a success reply. For
                            // example, turning the switch on and getting a failing reply shows a
                            // toast and never calls updateSwitchState(true).
                            view.updateSwitchState(isOpen);
                        } else {
                            view.showToast(result.getMsg());
                        }
                    }
                });
    }
}
