/*
 * Fetches the back-route arguments for the view's client and fund and passes them to the payment
 * method screen. Clicks are disabled before the request is sent. They are enabled again in onNext,
 * after the arguments are set up, so the screen does not accept clicks while the arguments are
 * missing.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.fund.FundBackRouteArgParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.fund.BackRouteArgBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.ChoosePaymentMethodContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

public class ChoosePaymentMethodPresenter extends BasePresenterImpl<ChoosePaymentMethodContract.View> implements ChoosePaymentMethodContract.Presenter {
    @Override
    public void loadParams() {

        ChoosePaymentMethodContract.View view = getView();
        if (view == null)
            return;

        // Clicks are disabled before the request starts. In this method, only onNext turns them
        // back on.
        view.setViewClickDisable();

        // The request carries only two values, both read from the view: the client id and the fund
        // code as the product code.
        FundBackRouteArgParam param = new FundBackRouteArgParam();
        param.setClientid(view.getClientId());
        param.setProductcode(view.getFundCode());

        BaseReq<FundBackRouteArgParam> req = createBaseReq();
        req.setData(param);

        ApiFactory.getNetApi(FundApi.class).getFundBackRouteArg(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .subscribe(new BaseObserver<BackRouteArgBean>(getView()) {
                    @Override
                    public void onNext(BackRouteArgBean argBean) {
                        super.onNext(argBean);

                        ChoosePaymentMethodContract.View view = getView();
                        if (view == null)
                            return;

                        // setupParams runs before setViewClickEnable, so any click handled after
                        // enabling already sees the loaded arguments.
                        view.setupParams(argBean);

                        view.setViewClickEnable();
                    }
                });
    }
}
