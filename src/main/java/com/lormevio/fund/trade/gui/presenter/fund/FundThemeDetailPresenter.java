/*
 * Loads a fund theme page for a pull-to-refresh screen. It combines two requests, the theme's
 * details by id and the funds related to that theme for a profit period, into one Data object.
 * setThemeId and setProfitPeriod need to be called before a refresh, because both requests read
 * those fields when they are built.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.fund.ThemeRelatedParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.fund.FundThemeDetailBean;
import com.lormevio.fund.trade.bean.fund.ThemeRelatedFundBean;
import com.lormevio.fund.trade.gui.contract.fund.FundThemeDetailContract;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;

import static com.lormevio.fund.trade.utils.RxJavaUtil.applySchedulers;
import static com.lormevio.fund.trade.utils.RxJavaUtil.handHttpResult;

public class FundThemeDetailPresenter extends PullToRefreshPresenter<FundThemeDetailContract.Data> implements FundThemeDetailContract.Presenter {

    /**
     * The theme id is used twice: as the whole payload of the detail request and as the id in the
     * related-fund parameters.
     */
    private String mThemeId;
    private String mPeriod;


    @Override
    protected Observable<FundThemeDetailContract.Data> getRefreshSource(int pageNo, int pageSize) {
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(mThemeId);
        Observable<FundThemeDetailBean> fundThemeDetailBeanObservable =
                ApiFactory.getNetApi(FundApi.class)
                        .getAppById(baseReq)
                        .map(handHttpResult())
                        .compose(applySchedulers())
                        .compose(bindToLifecycle());

        BaseReq<ThemeRelatedParam> paramBaseReq = createBaseReq();
        ThemeRelatedParam param = new ThemeRelatedParam();
        param.setId(mThemeId);
        param.setProfitType(mPeriod);
        paramBaseReq.setData(param);
        Observable<List<ThemeRelatedFundBean>> themeRelatedFundDataSource =
                ApiFactory.getNetApi(FundApi.class)
                        .getAppThemeRelatedFunds(paramBaseReq)
                        .map(handHttpResult())
                        .compose(applySchedulers())
                        .compose(bindToLifecycle());

        // zip waits for both responses, so if either request fails the refresh gets no Data at
        // all. The combiner stores both results exactly as received, without any checks.
        return Observable.zip(fundThemeDetailBeanObservable, themeRelatedFundDataSource, new BiFunction<FundThemeDetailBean, List<ThemeRelatedFundBean>, FundThemeDetailContract.Data>() {
            @Override
            public FundThemeDetailContract.Data apply(FundThemeDetailBean fundThemeDetailBean, List<ThemeRelatedFundBean> themeRelatedFundBeans) throws Exception {
                FundThemeDetailContract.Data data =  new FundThemeDetailContract.Data();
                data.setFundThemeDetailBean(fundThemeDetailBean);
                data.setThemeRelatedFundBeans(themeRelatedFundBeans);
                return data;
            }
        });

    }

    @Override
    public void setThemeId(String id) {
        mThemeId = id;
    }

    @Override
    public void setProfitPeriod(String period) {
        mPeriod = period;
    }
}
