/*
 * Loads the figures shown on the recharge amount screen (three-month yield, income date and
 * minimum amount) with one request keyed by the view's client id. The results go straight into the
 * view's setters. The presenter also listens for DefaultRechargeFundChangeEvent and reloads these
 * figures whenever the default recharge fund changes, so the screen follows a change made on the
 * settings screen.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.wallet.QueryRechargeArgsParam;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.wallet.RechargeArgsBean;
import com.lormevio.fund.trade.event.DefaultRechargeFundChangeEvent;
import com.lormevio.fund.trade.gui.contract.wallet.ChooseRechargeMoneyContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import org.greenrobot.eventbus.Subscribe;

public class ChooseRechargeMoneyPresenter extends BasePresenterImpl<ChooseRechargeMoneyContract.View> implements ChooseRechargeMoneyContract.Presenter {


    @Override
    public void loadInitData() {
        ChooseRechargeMoneyContract.View view = getView();
        if (view == null) {
            return;
        }
        QueryRechargeArgsParam queryRechargeArgsParam = new QueryRechargeArgsParam();
        // The client id is read from the view, so this method returns early with no request when
        // no view is attached.
        queryRechargeArgsParam.setClientId(view.getClientId());
        BaseReq<QueryRechargeArgsParam> baseReq = createBaseReq();
        baseReq.setData(queryRechargeArgsParam);
        ApiFactory.getNetApi(WalletApi.class)
                .queryRechargeArgs(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<RechargeArgsBean>handHttpResult())
                .compose(this.<RechargeArgsBean>applyLoadingDialog())
                .subscribe(new BaseObserver<RechargeArgsBean>(getView()) {
                    @Override
                    public void onNext(RechargeArgsBean rechargeArgsBean) {
                        super.onNext(rechargeArgsBean);
                        ChooseRechargeMoneyContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // The view is read again here because it may have been detached while the
                        // request was in flight.
                        view.setupThreeMonthYield(rechargeArgsBean.getThreeMonthYield());
                        view.setupIncomeDate(rechargeArgsBean.getIncomeDate());
                        view.setupMinAmount(rechargeArgsBean.getMinAmount());
                    }
                });
    }

    /**
     * The settings presenter posts this event after a successful change of default fund; a full
     * reload picks up the new fund's figures.
     */
    @Subscribe
    public void onDefaultRechargeFundChange(DefaultRechargeFundChangeEvent event) {
        loadInitData();
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }
}
