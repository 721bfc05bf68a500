/*
 * Builds the request for a list of funds filtered by a month and a theme id, and supplies it to
 * the pull-to-refresh base class as its refresh source. The screen must call setMonth and
 * setThemeId before a refresh; the fields stay null until then. loadHotThemes makes no request and
 * only tells an attached view that it succeeded.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.fund.FundsByThemeParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.fund.FundsByThemeBean;
import com.lormevio.fund.trade.gui.contract.fund.FundsByThemeContract;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

public class FundsByThemePresenter extends BasePullToRefreshPresenter<FundsByThemeBean, FundsByThemeContract.View>
        implements FundsByThemeContract.Presenter{
    private String mMonth;
    private String mThemeId;

    @Override
    public void setMonth(String month) {
        mMonth = month;
    }

    @Override
    public void loadHotThemes(String month) {
        if (getView() != null) {
            getView().onLoadHotThemesSuccess();
        }
    }

    @Override
    public void setThemeId(String id) {
        mThemeId = id;
    }

    @Override
    protected Observable<FundsByThemeBean> getRefreshSource(final int startPage, int pageCount) {
        BaseReq<FundsByThemeParam> req = createBaseReq();
        FundsByThemeParam param = new FundsByThemeParam();
        param.setMonth(mMonth);
        param.setThemeId(mThemeId);
        req.setData(param);
        // The response is unwrapped by handHttpResult after the scheduler switch, and the stream
        // is bound to the presenter lifecycle last.
        Observable<FundsByThemeBean> fundsByThemeBeanObservable = ApiFactory.getNetApi(FundApi.class)
                .getFundsByTheme(req).compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
        return fundsByThemeBeanObservable;
    }

}
