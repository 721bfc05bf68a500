/*
 * Refreshes a fund theme's detail and its related funds as one Data object for the pull-to-refresh
 * base. Two requests are keyed by the stored theme id, the second also by the stored profit
 * period, and their results are zipped. setThemeId and setProfitPeriod should be called before a
 * refresh, because getRefreshSource reads both fields when it runs. pageNum and pageSize are not
 * used, so every refresh requests the same data.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.fund.ThemeRelatedParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.fund.FundThemeDetailBean;
import com.lormevio.fund.lib_dependence.bean.fund.ThemeRelatedFundBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundThemeDetailContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * 描述：基金主题的详情的Presenter
 */
public class FundThemeDetailPresenter extends PullToRefreshPresenter<FundThemeDetailContract.Data>
        implements FundThemeDetailContract.Presenter {

    private String mThemeId;

    private String mPeriod;

    /**
     * The zip emits only after both requests succeed, so a failure in either one fails the whole
     * refresh.
     */
    @Override
    protected Observable<FundThemeDetailContract.Data> getRefreshSource(int pageNum, int pageSize) {
        BaseReq<String> baseReq1 = createBaseReq();
        baseReq1.setData(mThemeId);

        Observable<FundThemeDetailBean> themeDetailSource = ApiFactory
                .<FundApi>getNetApi(FundApi.class)
                .getAppById(baseReq1)
                .map(RxJavaUtil.<FundThemeDetailBean>handHttpResult())
                .compose(RxJavaUtil.<FundThemeDetailBean>applySchedulers())
                .compose(this.<FundThemeDetailBean>bindToLifecycle());

        // Reuses the same theme id and sends mPeriod as the profit type. A null period is passed
        // through as is.
        BaseReq<ThemeRelatedParam> baseReq2 = createBaseReq();
        ThemeRelatedParam themeRelatedParam = new ThemeRelatedParam();
        themeRelatedParam.setId(mThemeId);
        themeRelatedParam.setProfitType(mPeriod);
        baseReq2.setData(themeRelatedParam);

        Observable<List<ThemeRelatedFundBean>> themeRelatedSource = ApiFactory
                .<FundApi>getNetApi(FundApi.class)
                .getAppThemeRelatedFunds(baseReq2)
                .map(RxJavaUtil.<List<ThemeRelatedFundBean>>handHttpResult())
                .compose(RxJavaUtil.<List<ThemeRelatedFundBean>>applySchedulers())
                .compose(this.<List<ThemeRelatedFundBean>>bindToLifecycle());

        return Observable
                .zip(themeDetailSource,
                        themeRelatedSource,
                        new BiFunction<FundThemeDetailBean, List<ThemeRelatedFundBean>, FundThemeDetailContract.Data>() {
                            @Override
                            public FundThemeDetailContract.Data apply(@io.reactivex.annotations.NonNull FundThemeDetailBean fundThemeDetailBean, @io.reactivex.annotations.NonNull List<ThemeRelatedFundBean> themeRelatedFundBeen) throws Exception {
                                // Wraps both results in a new Data object, so the base always
                                // receives the detail and the fund list together.
                                FundThemeDetailContract.Data data = new FundThemeDetailContract.Data();
                                data.setFundThemeDetailBean(fundThemeDetailBean);
                                data.setThemeRelatedFundBeans(themeRelatedFundBeen);
                                return data;
                            }
                        });
    }

    @Override
    public void setThemeId(String themeId) {
        mThemeId = themeId;
    }

    @Override
    public void setProfitPeriod(String profitPeriod) {
        mPeriod = profitPeriod;
    }
}
