/*
 * Loads a product's profit list and routes it to one of three view methods according to the type
 * string. loadData sends the code and type, unwraps the reply, and in onNext chooses the fill
 * method by matching that same type. The types are "1" for period, "2" for season and "3" for year
 * data. Any other type still sends the request, but nothing is filled.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.PeriodIncomeParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.Profit;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundPeriodIncomeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import java.util.List;

public class FundPeriodIncomePresenter extends BasePresenterImpl<FundPeriodIncomeContract.View> implements FundPeriodIncomeContract.Presenter {
    @Override
    public void loadData(String code, final String type) {
        BaseReq<PeriodIncomeParam> paramBaseReq = createBaseReq();
        PeriodIncomeParam param = new PeriodIncomeParam();
        param.setProducode(code);
        param.setType(type);
        paramBaseReq.setData(param);
        ApiFactory.getNetApi(FundApi.class)
                .queryProfitByInnerCode(paramBaseReq)
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .subscribe(new BaseObserver<List<Profit>>(getView()) {
                    @Override
                    public void onNext(List<Profit> profits) {
                        // The base observer handles the value first, and the view is then fetched
                        // again because it may have been detached while the request was running.
                        super.onNext(profits);
                        FundPeriodIncomeContract.View view = FundPeriodIncomePresenter.this.getView();
                        if (view == null)return;
                        // For example, loadData("x", "2") skips this branch and calls
                        // fillSeasonData with the list.
                        if ("1".equals(type)) {
                            view.fillPeriodData(profits);
                        } else if ("2".equals(type)) {
                            view.fillSeasonData(profits);
                        } else if ("3".equals(type)) {
                            view.fillYearData(profits);
                        }
                    }
                });
    }
}
