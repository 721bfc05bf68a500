/*
 * Sets the client's trade password. setPayPassword sends the given password together with the
 * client id, source and IP address taken from the view through initTradePassword. On success it
 * tells the view, stores the trade-password-set flag in the account repo and posts
 * TradePasswordInitEvent, which PwdSettingPresenter.onTradePwdSet receives. On failure it shows
 * the server message, and it does nothing when no view is attached.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.account.TradePasswordSettingsParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.event.TradePasswordInitEvent;
import com.lormevio.fund.lib_dependence.gui.contract.account.PayPasswordSettingsContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import org.greenrobot.eventbus.EventBus;

public class PayPasswordSettingsPresenter extends BasePresenterImpl<PayPasswordSettingsContract.View>
        implements PayPasswordSettingsContract.Presenter {

    @Override
    public void setPayPassword(String payPwd) {
        final PayPasswordSettingsContract.View view = getView();
        if (view == null) {
            return;
        }
        TradePasswordSettingsParam param = new TradePasswordSettingsParam();
        param.setClientId(view.getClientId());
        // The password is sent exactly as passed, and no validation happens here.
        param.setTradePassword(payPwd);
        param.setCsource(view.getCsource());
        param.setIpAddr(view.getIpAddr());
        BaseReq<TradePasswordSettingsParam> req = createBaseReq();
        req.setData(param);
        ApiFactory.getNetApi(UserApi.class)
                .initTradePassword(req)
                .compose(this.<HttpResult>bindToLifecycle())
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>applyLoadingDialog())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        PayPasswordSettingsContract.View view = PayPasswordSettingsPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        if (result.isSuccess()) {
                            view.remindTradePasswordSettingSuccess();
                            // The flag is saved before the event is posted. PwdSettingPresenter's
                            // handler has no thread mode, so it runs during post with the flag
                            // already stored.
                            DataManager.getInstance().getAccountInfoRepo().saveIsTradePwdSet(true);
                            EventBus.getDefault().post(new TradePasswordInitEvent());
                        } else {
                            view.showToast(result.getMsg());
                        }
                    }
                });
    }

}
