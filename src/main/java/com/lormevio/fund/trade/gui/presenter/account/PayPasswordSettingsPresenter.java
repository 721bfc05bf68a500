/*
 * Sets the initial trade password. setPayPassword(password) sends it, along with the client id,
 * source and IP read from the view, to the init-trade-password endpoint. On success the view shows
 * its confirmation and TradePasswordInitEvent is posted so other subscribers learn that the
 * password now exists; a failed result shows the server message as a toast. The loading dialog is
 * applied by composing applyLoadingDialog() rather than by explicit show and hide calls.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.account.TradePasswordSettingsParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.event.TradePasswordInitEvent;
import com.lormevio.fund.trade.gui.contract.account.PayPasswordSettingsContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 交易密码设置
 */

public class PayPasswordSettingsPresenter extends BasePresenterImpl<PayPasswordSettingsContract.View>
        implements PayPasswordSettingsContract.Presenter {

    @Override
    public void setPayPassword(String password) {
        // Without an attached view no request is made; the password argument is sent as given,
        // with no check here for empty input.
        PayPasswordSettingsContract.View view = getView();
        if (view == null) {
            return;
        }

        TradePasswordSettingsParam param = new TradePasswordSettingsParam();
        param.setClientId(view.getClientId());
        param.setTradePassword(password);
        param.setCsource(view.getCsource());
        param.setIpAddr(view.getIpAddr());

        BaseReq<TradePasswordSettingsParam> req = createBaseReq();
        req.setData(param);
        ApiFactory.getNetApi(UserApi.class)
                .initTradePassword(req)
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        // The view is looked up again because the response is asynchronous; the
                        // event is posted only on success and after the view's confirmation.
                        PayPasswordSettingsContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        if (result.isSuccess()) {
                            view.remindTradePasswordSettingSuccess();
                            EventBus.getDefault().post(new TradePasswordInitEvent());
                        } else {
                            view.showToast(result.getMsg());
                        }
                    }
                });
    }

}
