/*
 * Supplies the pull-to-refresh list of hot themes from a single getAppList call.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.fund.HotThemeBean;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

public class HotThemePresenter extends PullToRefreshPresenter<HotThemeBean> {

    /**
     * Only a base request is sent; pageIndex and pageSize are not passed on, so every refresh asks
     * for the same result. handHttpResult unwraps it before the schedulers and lifecycle binding
     * are applied.
     */
    @Override
    protected Observable<HotThemeBean> getRefreshSource(int pageIndex, int pageSize) {
        return ApiFactory.getNetApi(FundApi.class)
                .getAppList(createBaseReq())
                .map(RxJavaUtil.<HotThemeBean>handHttpResult())
                .compose(RxJavaUtil.<HotThemeBean>applySchedulers())
                .compose(this.<HotThemeBean>bindToLifecycle());
    }
}
