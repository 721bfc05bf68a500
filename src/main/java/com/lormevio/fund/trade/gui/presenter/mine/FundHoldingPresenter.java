/*
 * Loads the client's fund holdings and pushes them to the view. `loadHoldingFund` sends the view's
 * client id to the assets service and unwraps the response. It shows a loading dialog while the
 * request runs and hands the list to `setupHoldingFund`. The presenter also listens on the event
 * bus, and any purchase, redemption, plan or bounds-type change event triggers the same full
 * reload, so the list stays current after trades made elsewhere.
 */
package com.lormevio.fund.trade.gui.presenter.mine;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.service.AssetsApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.account.FundHoldBean;
import com.lormevio.fund.trade.event.BoundsTypeChangeEvent;
import com.lormevio.fund.trade.event.FundPlanChangeEvent;
import com.lormevio.fund.trade.event.FundPlanCreateEvent;
import com.lormevio.fund.trade.event.FundPurchaseEvent;
import com.lormevio.fund.trade.event.FundRedeemEvent;
import com.lormevio.fund.trade.gui.contract.mine.FundHoldingContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FundHoldingPresenter extends BasePresenterImpl<FundHoldingContract.View> implements FundHoldingContract.Presenter {
    @Override
    public void loadHoldingFund() {
        // The view supplies the client id, so without an attached view there is nothing to query
        // and no one to show results to.
        FundHoldingContract.View view = getView();
        if (view == null) {
            return;
        }
        BaseReq<String> req = createBaseReq();
        req.setData(view.getClientId());
        // The HTTP result is unwrapped by `handHttpResult` before the loading dialog is applied,
        // so the observer only ever sees the bare holding list.
        ApiFactory.getNetApi(AssetsApi.class)
                .queryFundProdAssetDetail(req)
                .compose(RxJavaUtil.<HttpResult<List<FundHoldBean>>>applySchedulers())
                .compose(this.<HttpResult<List<FundHoldBean>>>bindToLifecycle())
                .map(RxJavaUtil.<List<FundHoldBean>>handHttpResult())
                .compose(this.<List<FundHoldBean>>applyLoadingDialog())
                .subscribe(new BaseObserver<List<FundHoldBean>>(getView()){
                    @Override
                    public void onNext(List<FundHoldBean> fundHoldBeen) {
                        super.onNext(fundHoldBeen);
                        // The response arrives asynchronously, so the view may have been detached
                        // since the request started; it is checked again here.
                        FundHoldingContract.View view = FundHoldingPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.setupHoldingFund(fundHoldBeen);
                    }
                });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Each subscribed event re-fetches the whole holding list rather than patching it, so every
     * handler is the same one-line reload.
     */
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
