/*
 * Fetches profit figures for one product and routes them to one of three view sections, chosen by
 * a type code. loadData sends the product code and the type in a single request. The same type,
 * captured as final, decides on arrival whether the list fills the period, season or year section.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.PeriodIncomeParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.Profit;
import com.lormevio.fund.trade.gui.contract.fund.FundPeriodIncomeContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import java.util.List;

public class FundPeriodIncomePresenter extends BasePresenterImpl<FundPeriodIncomeContract.View>
        implements FundPeriodIncomeContract.Presenter {
    @Override
    public void loadData(String productCode, final String type) {
        BaseReq<PeriodIncomeParam> baseReq = createBaseReq();
        PeriodIncomeParam param = new PeriodIncomeParam();
        param.setProducode(productCode);
        param.setType(type);
        baseReq.setData(param);
        ApiFactory.getNetApi(FundApi.class)
                .queryProfitByInnerCode(baseReq)
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .subscribe(new BaseObserver<List<Profit>>(getView()) {
                    @Override
                    public void onNext(List<Profit> profits) {
                        super.onNext(profits);
                        // The view is read again here rather than captured, since it may detach
                        // while the request is in flight; in that case the result is dropped.
                        FundPeriodIncomeContract.View view = FundPeriodIncomePresenter.this.getView();
                        if (view != null) {
                            // Type "1" fills period data, "2" season data and "3" year data; any
                            // other value, null included, still sends the request but shows
                            // nothing.
                            if ("1".equals(type)) {
                                view.fillPeriodData(profits);
                            } else if ("2".equals(type)) {
                                view.fillSeasonData(profits);
                            } else if ("3".equals(type)) {
                                view.fillYearData(profits);
                            }
                        }
                    }
                });
    }
}
