/*
 * Pages through the managers of the company behind one fund code for a pull-to-refresh list.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.company.FundCompanyParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.FundCompanyManagerBean;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

public class FundCompanyManagerPresenter extends PullToRefreshPresenter<PageResult<FundCompanyManagerBean>> {
    private String mFundCode;

    /**
     * 1 and 20 go to PullToRefreshPresenter, which later supplies the offset and rows used below.
     */
    public FundCompanyManagerPresenter(String fundCode){
        super(1, 20);
        mFundCode = fundCode;
    }

    /**
     * offset and rows go straight into FundCompanyParam.instance along with the fund code and an
     * empty string. Each refresh requests the page the base class asks for.
     */
    @Override
    protected Observable<PageResult<FundCompanyManagerBean>> getRefreshSource(int offset, int rows) {
        BaseReq<FundCompanyParam> req = createBaseReq();
        req.setData(FundCompanyParam.instance(mFundCode, "", offset, rows));

        return ApiFactory.getNetApi(FundApi.class)
                .getFundCompanyManagerData(req)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
    }
}
