/*
 * Requests the latest weekly yield information each time loadData is called and, on success,
 * passes it to the attached view to fill a dialog. The subscription's other callbacks are left to
 * BaseObserver, which is constructed with the view present when loadData runs.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.wallet.WeeklyYieldRateBean;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.WhatIsYouyubaoContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

public class WhatIdYouyubaoPresenter extends BasePresenterImpl<WhatIsYouyubaoContract.View> implements WhatIsYouyubaoContract.Presenter {

    @Override
    public void loadData() {
        ApiFactory.getNetApi(WalletApi.class)
                .getCoinPurseLatestWeeklyYieldProdInfo(createBaseReq())
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .subscribe(new BaseObserver<WeeklyYieldRateBean>(getView()) {
                    @Override
                    public void onNext(WeeklyYieldRateBean weeklyYieldRateBean) {
                        super.onNext(weeklyYieldRateBean);
                        // The response arrives asynchronously, so the view is fetched again here;
                        // it may have been detached after the request started, and the null check
                        // avoids calling into a missing view.
                        if (WhatIdYouyubaoPresenter.this.getView() == null) return;
                        WhatIdYouyubaoPresenter.this.getView().setupDialogContent(weeklyYieldRateBean);
                    }
                });
    }
}
