/*
 * Fetches the latest seven-day annualised yield record once per loadData call and hands it to the
 * view to fill its dialog. The request needs nothing beyond the base request, and the stream is
 * bound to the presenter lifecycle.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.wallet.WeeklyYieldRateBean;
import com.lormevio.fund.trade.gui.contract.wallet.WhatIsYouyubaoContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

/**
 * Description: 加载最新七日年化收益信息并展示到弹窗
 *
 */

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
                    public void onNext(WeeklyYieldRateBean value) {
                        super.onNext(value);
                        // The view is fetched again when the value arrives because it may have
                        // detached after the request started; a null view drops the result instead
                        // of updating it.
                        if (WhatIdYouyubaoPresenter.this.getView() == null) {
                            return;
                        }
                        WhatIdYouyubaoPresenter.this.getView().setupDialogContent(value);
                    }
                });

    }
}
