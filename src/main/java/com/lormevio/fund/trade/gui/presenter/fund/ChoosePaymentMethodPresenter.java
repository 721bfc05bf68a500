/*
 * Loads the back-route arguments for the view's client id and fund code and hands them to the
 * view. The view's controls stay disabled while the request is in flight.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.fund.FundBackRouteArgParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.fund.BackRouteArgBean;
import com.lormevio.fund.trade.gui.contract.fund.ChoosePaymentMethodContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

public class ChoosePaymentMethodPresenter extends BasePresenterImpl<ChoosePaymentMethodContract.View>
                        implements ChoosePaymentMethodContract.Presenter {
    @Override
    public void loadParams() {
        ChoosePaymentMethodContract.View view = getView();
        if (view == null)
            return;

        // Clicks are disabled before the request. In this class they are re-enabled only in
        // onNext, so a failed request leaves them disabled here.
        view.setViewClickDisable();

        FundBackRouteArgParam param = new FundBackRouteArgParam();
        param.setClientid(view.getClientId());
        param.setProductcode(view.getFundCode());

        BaseReq<FundBackRouteArgParam> req = createBaseReq();
        req.setData(param);

        ApiFactory.getNetApi(FundApi.class)
                .getFundBackRouteArg(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .subscribe(new BaseObserver<BackRouteArgBean>(getView()) {
                    // setupParams runs before setViewClickEnable, so controls return only after
                    // the received arguments are applied. A detached view skips both calls.
                    @Override
                    public void onNext(BackRouteArgBean backRouteArgBean) {
                        super.onNext(backRouteArgBean);

                        ChoosePaymentMethodContract.View view = getView();
                        if(view == null)
                            return;
                        view.setupParams(backRouteArgBean);
                        view.setViewClickEnable();
                    }
                })
        ;
    }
}
