/*
 * Presenter that shows the client's held funds, reusing the list the view already has or else
 * fetching it from the assets API. loadHoldingFund is the single entry point. The five EventBus
 * handlers all call into it: after a purchase, a redemption, a plan change, a plan creation or a
 * bounds-type change. Each step re-reads the view and stops when it is gone, because the view can
 * detach while a request is in flight.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.mine;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.AssetsApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.account.FundHoldBean;
import com.lormevio.fund.lib_dependence.event.BoundsTypeChangeEvent;
import com.lormevio.fund.lib_dependence.event.FundPlanChangeEvent;
import com.lormevio.fund.lib_dependence.event.FundPlanCreateEvent;
import com.lormevio.fund.lib_dependence.event.FundPurchaseEvent;
import com.lormevio.fund.lib_dependence.event.FundRedeemEvent;
import com.lormevio.fund.lib_dependence.gui.contract.mine.FundHoldingContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * class desc: 持有公募基金列表
 */

public class FundHoldingPresenter extends BasePresenterImpl<FundHoldingContract.View> implements FundHoldingContract.Presenter {
    @Override
    public void loadHoldingFund() {
        FundHoldingContract.View v = getView();
        if (v == null) {
            return;
        }
        ArrayList<FundHoldBean> holdingFund = v.getHoldingFunds();
        // If the view already has a non-empty list, it is shown again and no request is made. So
        // the event handlers below only cause a fetch when the view holds no funds.
        if (!ListUtil.isEmpty(holdingFund)) {
            v.setupHoldingFund(holdingFund);
            return;
        }
        BaseReq<String> baseReq = createBaseReq();
        // The request body is only the client id.
        baseReq.setData(v.getClientId());
        // map(handHttpResult) turns the wrapped response into the bare List. bindToLifecycle ties
        // the call to the view's lifecycle.
        Observable<List<FundHoldBean>> src = ApiFactory.getNetApi(AssetsApi.class)
                .queryFundProdAssetDetail(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult());
        src.compose(applyLoadingDialog())
                .subscribe(new BaseObserver<List<FundHoldBean>>(getView()) {
                    @Override
                    public void onNext(List<FundHoldBean> fundHoldBeans) {
                        super.onNext(fundHoldBeans);
                        // Reads the view again instead of using the outer v, which may have
                        // detached before the response arrives.
                        FundHoldingContract.View v = FundHoldingPresenter.this.getView();
                        if (v == null) {
                            return;
                        }
                        v.setupHoldingFund(fundHoldBeans);
                    }
                });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onBoundsTypeChange(BoundsTypeChangeEvent event) {
        loadHoldingFund();
    }

    @Subscribe
    public void onFundPurchase(FundPurchaseEvent event) {
        loadHoldingFund();
    }

    @Subscribe
    public void onFundRedeem(FundRedeemEvent event) {
        loadHoldingFund();
    }

    @Subscribe
    public void onFundPlanChange(FundPlanChangeEvent event) {
        loadHoldingFund();
    }

    @Subscribe
    public void onFundPlanCreate(FundPlanCreateEvent event) {
        loadHoldingFund();
    }

}
