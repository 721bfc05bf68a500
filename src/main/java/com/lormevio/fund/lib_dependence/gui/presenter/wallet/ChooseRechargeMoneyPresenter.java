/*
 * Loads recharge parameters for the current client and pushes the three-month yield, income date
 * and minimum amount into the view. loadInitData builds a request from the view's client id and
 * passes it through the shared scheduler, lifecycle, handHttpResult and loading-dialog
 * transformers. The view is then filled in onNext. Because useEventBus returns true, the presenter
 * also receives the DefaultRechargeFundChangeEvent that DefaultRechargeFundSettingsPresenter posts
 * after a successful default-fund change, and it reloads the same data.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.wallet.QueryRechargeArgsParam;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeArgsBean;
import com.lormevio.fund.lib_dependence.event.DefaultRechargeFundChangeEvent;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.ChooseRechargeMoneyContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述 选择充值金额 Presenter
 */
public class ChooseRechargeMoneyPresenter extends BasePresenterImpl<ChooseRechargeMoneyContract.View> implements ChooseRechargeMoneyContract.Presenter {

    @Override
    public void loadInitData() {
        ChooseRechargeMoneyContract.View view = getView();
        // Without a view there is no client id to send, so nothing is requested.
        if (view == null) {
            return;
        }
        QueryRechargeArgsParam param = new QueryRechargeArgsParam();
        param.setClientId(view.getClientId());
        BaseReq<QueryRechargeArgsParam> req = createBaseReq();
        req.setData(param);
        ApiFactory.getNetApi(WalletApi.class)
                .queryRechargeArgs(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<RechargeArgsBean>(getView()) {
                    @Override
                    public void onNext(RechargeArgsBean rechargeArgsBean) {
                        super.onNext(rechargeArgsBean);
                        ChooseRechargeMoneyContract.View view = getView();
                        // The view may be gone by the time the response arrives, so it is fetched
                        // again rather than reusing the outer one.
                        if (view == null) {
                            return;
                        }
                        view.setupThreeMonthYield(rechargeArgsBean.getThreeMonthYield());
                        view.setupIncomeDate(rechargeArgsBean.getIncomeDate());
                        view.setupMinAmount(rechargeArgsBean.getMinAmount());
                    }
                });
    }

    /**
     * Returning true opts this presenter into the base class's event bus handling, which the
     * handler below relies on.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Re-runs the whole initial load, loading dialog included, so the three values shown follow
     * the newly chosen default fund.
     */
    @Subscribe
    public void onDefaultRechargeFundChange(DefaultRechargeFundChangeEvent event){
        loadInitData();
    }
}
