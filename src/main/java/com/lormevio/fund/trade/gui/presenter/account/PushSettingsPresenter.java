/*
 * Reads and changes the push-notification switch for this device, keyed by the equipment number
 * that the view returns from getXGToken(). loadConfigs() fetches the stored setting and sets the
 * switch from its enabled flag. updatePushSwitch(isOpen) sends the new value and moves the switch
 * only after the server accepts it. Both requests use PushSettingsParam, once as the query and
 * once as the update body.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.common.PushSettingsParam;
import com.lormevio.fund.trade.api.service.CommonApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.account.PushSettingsContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

/**
 *
 * 推送设置业务
 * */
public class PushSettingsPresenter extends BasePresenterImpl<PushSettingsContract.View>
        implements PushSettingsContract.Presenter {

    @Override
    public void loadConfigs() {

        PushSettingsContract.View view = getView();
        if (view == null) {
            return;
        }
        BaseReq<PushSettingsParam> req = createBaseReq();
        PushSettingsParam param = new PushSettingsParam();
        // Only the equipment number is set, so the query is made by device.
        param.setEquipmentNum(view.getXGToken());
        req.setData(param);
        // handHttpResult unwraps the response body into a PushSettingsParam, so onNext receives
        // the setting itself rather than the HttpResult wrapper.
        ApiFactory.getNetApi(CommonApi.class).getByEquipmentNum(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<PushSettingsParam>(getView()) {
                    @Override
                    public void onNext(PushSettingsParam param) {
                        super.onNext(param);
                        PushSettingsContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // The switch follows the enabled flag returned by the server.
                        view.updateSwitchState(param.isEnabled());
                    }
                });
    }

    @Override
    public void updatePushSwitch(final boolean isOpen) {

        PushSettingsContract.View view = getView();
        if (view == null) {
            return;
        }

        BaseReq<PushSettingsParam> req = createBaseReq();
        PushSettingsParam param = new PushSettingsParam();
        param.setEquipmentNum(view.getXGToken());
        param.setEnabled(isOpen);
        req.setData(param);

        ApiFactory.getNetApi(CommonApi.class).updatePushSwitch(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        PushSettingsContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // The switch moves to isOpen only on success; on a failed result it is
                        // left as it was and the server message is shown instead.
                        if (result.isSuccess()) {
                            view.updateSwitchState(isOpen);
                        } else {
                            view.showToast(result.getMsg());
                        }
                    }
                });
    }

}
