/*
 * Supplies a pull-to-refresh list with theme data from getAppList. The page number and size are
 * ignored, so every refresh sends the same base request and unwraps its result with
 * handHttpResult.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.fund.HotThemeBean;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

public class HotThemePresenter extends PullToRefreshPresenter<HotThemeBean> {
    @Override
    protected Observable<HotThemeBean> getRefreshSource(int pageNo, int pageSize) {
        return ApiFactory.getNetApi(FundApi.class).getAppList(createBaseReq()).map(RxJavaUtil.<HotThemeBean>handHttpResult())
                .compose(RxJavaUtil.<HotThemeBean>applySchedulers()).compose(this.<HotThemeBean>bindToLifecycle());
    }
}
