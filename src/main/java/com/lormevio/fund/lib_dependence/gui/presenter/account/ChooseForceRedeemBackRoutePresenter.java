/*
 * Fetches the coin purse's latest weekly yield and shows it on the view, keeping the view's clicks
 * disabled while the request runs. When no view is attached nothing is requested and the click
 * state is left unchanged. Results are unwrapped into a BigDecimal before reaching the observer,
 * and both callbacks re-read the view because it may have detached meanwhile.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.service.CoinPurseApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.account.ChooseForceRedeemBackRouteContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import java.math.BigDecimal;

public class ChooseForceRedeemBackRoutePresenter extends BasePresenterImpl<ChooseForceRedeemBackRouteContract.View>
        implements ChooseForceRedeemBackRouteContract.Presenter{

    @Override
    public void loadParams() {
        ChooseForceRedeemBackRouteContract.View view = getView();
        if (view == null) {
            return;
        }
        // Clicks stay disabled until the yield request finishes. Both onNext and onError enable
        // them again.
        view.setViewClickDisable();
        // The request is a base request with no data set, since the yield query needs no
        // parameters.
        ApiFactory.getNetApi(CoinPurseApi.class)
                .getCoinPurseLatestWeeklyYield(createBaseReq())
                .compose(RxJavaUtil.<HttpResult<BigDecimal>>applySchedulers())
                .compose(this.<HttpResult<BigDecimal>>bindToLifecycle())
                .map(RxJavaUtil.<BigDecimal>handHttpResult())
                .subscribe(new BaseObserver<BigDecimal>(getView()){
                    @Override
                    public void onNext(BigDecimal value) {
                        super.onNext(value);
                        ChooseForceRedeemBackRouteContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // The yield is shown before clicks are enabled again, so the first click
                        // already sees the loaded value.
                        view.setLatestIncome(value);
                        view.setViewClickable();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ChooseForceRedeemBackRouteContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.setViewClickable();
                    }
                });
    }
}
