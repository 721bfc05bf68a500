/*
 * Loads profit-analysis rows page by page for a pull-to-refresh list, filtered by fund type and
 * period and sorted by a chosen field. The setters only store values, and getRefreshSource builds
 * each page request from whatever the fields hold at that moment, so filters must be set before
 * the refresh that should use them.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.fund.ProfitAnalysisParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.ProfitAnalysisBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.ProfitAnalysisContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

/**
 * 收益分析presenter
 */
public class FundProfitPresenter extends PullToRefreshPresenter<PageResult<ProfitAnalysisBean>>
        implements ProfitAnalysisContract.Presenter {
    /**
     * Null until its setter runs; whatever value is held is copied into the request param
     * unchanged.
     */
    private String mFundTypeCode;
    private String mPeriodType;
    private String mSortField;

    public FundProfitPresenter() {
        // Paging starts at page 1, with 20 rows per page passed to the base class.
        super(1, 20);
    }

    @Override
    protected Observable<PageResult<ProfitAnalysisBean>> getRefreshSource(int pageno, int fetchsize) {
        BaseReq<ProfitAnalysisParam> req = createBaseReq();
        ProfitAnalysisParam param = new ProfitAnalysisParam();
        param.setFundtypecode(mFundTypeCode);
        param.setPageNo(pageno);
        param.setPageSize(fetchsize);
        param.setShowType(mPeriodType);
        param.setSortfield(mSortField);
        // The sort direction is always descending; only the sort field varies.
        param.setSorttype("desc");
        req.setData(param);
        return ApiFactory.getNetApi(FundApi.class)
                .queryProfitByCondition(req)
                .map(RxJavaUtil.<PageResult<ProfitAnalysisBean>>handHttpResult())
                .compose(RxJavaUtil.<PageResult<ProfitAnalysisBean>>applySchedulers())
                .compose(FundProfitPresenter.this.<PageResult<ProfitAnalysisBean>>bindToLifecycle());
    }

    @Override
    public void setFundTypeCode(String typeCode) {
        mFundTypeCode = typeCode;
    }

    @Override
    public void setShowPeriodType(String periodType) {
        mPeriodType = periodType;
    }

    @Override
    public void setSortField(String field) {
        mSortField = field;
    }

    /**
     * Returns the stored sort field, or null if it was never set.
     */
    @Override
    public String getSortField() {
        return mSortField;
    }
}
