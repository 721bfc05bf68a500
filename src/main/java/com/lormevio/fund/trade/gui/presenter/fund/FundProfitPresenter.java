/*
 * Supplies the pull-to-refresh base with pages of profit analysis results from the fund API. Each
 * page request uses the fund type, period and sort field that the setters last stored, sorted
 * descending.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.fund.ProfitAnalysisParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.ProfitAnalysisBean;
import com.lormevio.fund.trade.gui.contract.fund.ProfitAnalysisContract;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

public class FundProfitPresenter extends PullToRefreshPresenter<PageResult<ProfitAnalysisBean>> implements ProfitAnalysisContract.Presenter {

    /**
     * These filter values are read on every refresh, so a setter takes effect on the next load,
     * and any value never set is sent as null.
     */
    private String mFundTypeCode;

    private String mPeriodType;

    private String mSortField;


    public FundProfitPresenter() {
        // Passes 1 and 20 to PullToRefreshPresenter's constructor.
        super(1, 20);
    }

    @Override
    protected Observable<PageResult<ProfitAnalysisBean>> getRefreshSource(int pageNo, int pageSize) {
        BaseReq<ProfitAnalysisParam> req = createBaseReq();
        ProfitAnalysisParam param = new ProfitAnalysisParam();
        param.setFundtypecode(mFundTypeCode);
        param.setPageNo(pageNo);
        param.setPageSize(pageSize);
        param.setShowType(mPeriodType);
        param.setSortfield(mSortField);
        // The sort direction is always descending; only the sort field can be changed.
        param.setSorttype("desc");
        req.setData(param);
        return ApiFactory.getNetApi(FundApi.class)
                .queryProfitByCondition(req)
                .map(RxJavaUtil.<PageResult<ProfitAnalysisBean>>handHttpResult())
                .compose(RxJavaUtil.<PageResult<ProfitAnalysisBean>>applySchedulers())
                .compose(bindToLifecycle());
    }

    @Override
    public void setFundTypeCode(String typeCode) {
        this.mFundTypeCode = typeCode;
    }

    @Override
    public void setShowPeriodType(String period) {
        this.mPeriodType = period;
    }

    @Override
    public void setSortField(String field) {
        this.mSortField = field;
    }

    @Override
    public String getSortField() {
        // Returns the stored field, which is null until setSortField is called.
        return mSortField;
    }
}
