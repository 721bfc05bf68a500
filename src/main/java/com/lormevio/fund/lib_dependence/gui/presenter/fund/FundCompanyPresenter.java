/*
 * Loads a fund company's basic information for a fund code passed by the caller and shows it on
 * the view. The request always uses FundCompanyParam.instance with page 1 and size 20. The result
 * reaches the view only if one is still attached when it arrives.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.company.FundCompanyParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompanyBasicInfoBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundCompanyContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

/**
 * 基金公司Presenter
 */
public class FundCompanyPresenter extends BasePresenterImpl<FundCompanyContract.View> implements FundCompanyContract.Presenter {

    /**
     * The fund code is an argument rather than a field, so each call may load a different company.
     * Every call sends a new request.
     */
    @Override
    public void loadBasicCompanyInfo(String fundCode) {

        // The page values 1 and 20 are fixed here, independent of any paging.
        FundCompanyParam param = FundCompanyParam.instance(fundCode, "", 1, 20);
        BaseReq<FundCompanyParam> req = createBaseReq();
        req.setData(param);
        ApiFactory.getNetApi(FundApi.class).getFundCompanyBasicInfoData(req)
                .map(RxJavaUtil.handHttpResult())
                .compose(RxJavaUtil.applySchedulers())
                .compose(FundCompanyPresenter.this.bindToLifecycle())
                .subscribe(new BaseObserver<FundCompanyBasicInfoBean>(getView()) {
                    @Override
                    public void onNext(FundCompanyBasicInfoBean data) {
                        super.onNext(data);

                        // Checks that the view is still attached before showing the company
                        // information.
                        if (getView() != null) {
                            getView().showBasicCompanyInfo(data);
                        }
                    }
                });

    }
}
