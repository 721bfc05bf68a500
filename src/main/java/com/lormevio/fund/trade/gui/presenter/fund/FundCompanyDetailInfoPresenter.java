/*
 * Loads the detail record of the fund company behind one fund code for a pull-to-refresh screen.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.company.FundCompanyParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.fund.FundCompanyDetailInfoBean;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

public class FundCompanyDetailInfoPresenter extends PullToRefreshPresenter<FundCompanyDetailInfoBean> {

    /**
     * Fund code that identifies the company; set once in the constructor.
     */
    private String mFundCode;

    public FundCompanyDetailInfoPresenter(String mFundCode){
        this.mFundCode = mFundCode;
    }

    /**
     * Always asks for page 1, with rows as the page size, and ignores offset, so every refresh
     * sends the same request. The second argument to instance is an empty string.
     */
    @Override
    protected Observable<FundCompanyDetailInfoBean> getRefreshSource(int offset, int rows) {

        FundCompanyParam param = FundCompanyParam.instance(mFundCode, "", 1, rows);
        BaseReq<FundCompanyParam> req = createBaseReq();
        req.setData(param);

        return ApiFactory.getNetApi(FundApi.class)
                .getFundCompanyDetailData(req)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
    }
}
