/*
 * Supplies the pull-to-refresh base class with one request for fund manager data. The request is
 * built from a mode, a manager code and a fund code that the view sets through the three setters.
 * The setters must run before a refresh, because getRefreshSource reads the fields only when it is
 * called; a field that was never set is sent as null.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.company.FundManagerParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.FundManagerBean;
import com.lormevio.fund.trade.gui.contract.fund.FundManagerContract;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

public class FundManagerPresenter extends BasePullToRefreshPresenter<FundManagerBean, PullToRefreshContract.View<FundManagerBean>>
        implements FundManagerContract.Presenter {

    private String mMode ;

    private String mManagerCode;

    private String mFundCode;

    @Override
    protected Observable<FundManagerBean> getRefreshSource(int currentPage, int pageSize) {
        BaseReq<FundManagerParam> baseReq= createBaseReq();
        FundManagerParam param = new FundManagerParam();
        param.setMode(mMode);
        param.setPersonalCode(mManagerCode);
        param.setSecucode(mFundCode);
        baseReq.setData(param);
        // The response is unwrapped by handHttpResult after applySchedulers, and bindToLifecycle
        // is applied last.
        return ApiFactory.getNetApi(FundApi.class)
                .getFundManagerData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
    }

    @Override
    public void setMode(String type) {
        mMode = type;
    }

    @Override
    public void setManagerCode(String managerCode) {
        mManagerCode = managerCode;
    }

    @Override
    public void setFundCode(String fundCode) {
        mFundCode = fundCode;
    }
}
