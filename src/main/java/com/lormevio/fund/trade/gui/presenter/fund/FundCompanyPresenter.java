/*
 * Fetches the basic record of the company behind a fund code and shows it in the view when it
 * arrives. Each call makes one request, with no paging and no stored state.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.company.FundCompanyParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.fund.FundCompanyBasicInfoBean;
import com.lormevio.fund.trade.gui.contract.fund.FundCompanyContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

public class FundCompanyPresenter extends BasePresenterImpl<FundCompanyContract.View>
                implements FundCompanyContract.Presenter {
    /**
     * The page arguments are fixed at 1 and 20. The fund code comes from the caller rather than
     * from a field, so one presenter can serve different funds.
     */
    @Override
    public void loadBasicCompanyInfo(final String fundCode) {
        FundCompanyParam param = FundCompanyParam.instance(fundCode, "", 1, 20);
        BaseReq<FundCompanyParam> req = createBaseReq();
        req.setData(param);
        ApiFactory.getNetApi(FundApi.class)
                .getFundCompanyBasicInfoData(req)
                .map(RxJavaUtil.handHttpResult())
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<FundCompanyBasicInfoBean>(getView()) {
                    // super.onNext runs first for every item. The result is shown only if the view
                    // is still attached when the response arrives.
                    @Override
                    public void onNext(FundCompanyBasicInfoBean data) {
                        super.onNext(data);
                        if (getView() == null){
                            return;
                        }
                        getView().showBasicCompanyInfo(data);
                    }
                });
    }
}
