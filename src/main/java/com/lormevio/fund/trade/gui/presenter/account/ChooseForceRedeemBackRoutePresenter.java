/*
 * Loads the latest weekly yield from CoinPurseApi and hands it to the view, keeping the view's
 * clicks off while the request runs.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.service.CoinPurseApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.account.ChooseForceRedeemBackRouteContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import java.math.BigDecimal;

/**
 * Has no fields, and loadParams is its only entry point.
 */
public class ChooseForceRedeemBackRoutePresenter extends BasePresenterImpl<ChooseForceRedeemBackRouteContract.View>
        implements ChooseForceRedeemBackRouteContract.Presenter {

    /**
     * 加载默认参数
     */
    @Override
    public void loadParams() {
        // Without a view it returns quietly, so nothing is disabled and no request is sent.
        ChooseForceRedeemBackRouteContract.View view = getView();
        if (view == null) {
            return;
        }
        // Clicks stay disabled until the latest weekly yield request finishes. Both onNext and
        // onError re-enable them.
        view.setViewClickDisable();
        // handHttpResult turns the HttpResult into the bare BigDecimal yield before it reaches the
        // observer.
        ApiFactory.getNetApi(CoinPurseApi.class)
                .getCoinPurseLatestWeeklyYield(createBaseReq())
                .compose(RxJavaUtil.<HttpResult<BigDecimal>>applySchedulers())
                .compose(this.<HttpResult<BigDecimal>>bindToLifecycle())
                .map(RxJavaUtil.<BigDecimal>handHttpResult())
                .subscribe(new BaseObserver<BigDecimal>(getView()) {
                    @Override
                    public void onNext(BigDecimal bigDecimal) {
                        super.onNext(bigDecimal);
                        ChooseForceRedeemBackRouteContract.View view = ChooseForceRedeemBackRoutePresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        // The yield is set before clicks come back, so the value is on screen by
                        // the time the user can act.
                        view.setLatestIncome(bigDecimal);
                        view.setViewClickable();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ChooseForceRedeemBackRouteContract.View view = ChooseForceRedeemBackRoutePresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        // On failure no yield is set, but clicks are still restored so the screen
                        // stays usable.
                        view.setViewClickable();
                    }
                });
    }
}
