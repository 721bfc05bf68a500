/*
 * Loads the list of fund themes for the profit period stored by setProfitPeriod, ignoring the page
 * arguments.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.fund.FundThemeBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundThemeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述：基金主题的Presenter
 */
public class FundThemePresenter extends PullToRefreshPresenter<List<FundThemeBean>>
        implements FundThemeContract.Presenter {

    private String mPeriod;

    @Override
    public void setProfitPeriod(String profitPeriod) {
        mPeriod = profitPeriod;
    }

    /**
     * The period is read when the refresh source is built, so it must be set first. Unlike the
     * other refresh sources here, this one binds with bindRefreshLifeCycle instead of
     * bindToLifecycle.
     */
    @Override
    protected Observable<List<FundThemeBean>> getRefreshSource(int pageNum, int pageSize) {
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(mPeriod);
        return ApiFactory
                .<FundApi>getNetApi(FundApi.class)
                .getAppListByProfitType(baseReq)
                .map(RxJavaUtil.<List<FundThemeBean>>handHttpResult())
                .compose(RxJavaUtil.<List<FundThemeBean>>applySchedulers())
                .compose(this.<List<FundThemeBean>>bindRefreshLifeCycle());
    }
}
