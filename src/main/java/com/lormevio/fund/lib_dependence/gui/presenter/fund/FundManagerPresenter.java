/*
 * Sends the fund-manager request for a pull-to-refresh screen and hands the unwrapped result back
 * to the base class. The three setters store mode, manager code and fund code in fields, and
 * getRefreshSource reads those fields each time a refresh is asked for. The setters therefore have
 * to run before the first refresh for the request to carry their values.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.company.FundManagerParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.FundManagerBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundManagerContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

public class FundManagerPresenter extends BasePullToRefreshPresenter<FundManagerBean, PullToRefreshContract.View<FundManagerBean>>
        implements FundManagerContract.Presenter {
    /**
     * All three stay null until their setter is called, and they are copied into the request as
     * they are, null included.
     */
    private String mMode;
    private String mManagerCode;
    private String mFundCode;

    @Override
    protected Observable<FundManagerBean> getRefreshSource(int pageNo, int pageSize) {
        BaseReq<FundManagerParam> fundManagerParamBaseReq = createBaseReq();
        FundManagerParam params = new FundManagerParam();
        params.setMode(mMode);
        params.setPersonalCode(mManagerCode);
        params.setSecucode(mFundCode);
        fundManagerParamBaseReq.setData(params);
        return ApiFactory.getNetApi(FundApi.class)
                .getFundManagerData(fundManagerParamBaseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
    }

    @Override
    public void setMode(String mode) {
        mMode = mode;
    }

    @Override
    public void setManagerCode(String code) {
        mManagerCode = code;
    }

    @Override
    public void setFundCode(String code) {
        mFundCode = code;
    }

}
