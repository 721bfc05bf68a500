/*
 * Supplies recommended funds for a pull-to-refresh quick-buy list, fetching the whole list with
 * one call.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.QuickBuyRecommendBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

import java.util.List;

public class QuickBuyRecommendPresenter extends BasePullToRefreshPresenter<List<QuickBuyRecommendBean>, PullToRefreshContract.View<List<QuickBuyRecommendBean>>> {

    /**
     * Only a base request is sent, so pageIndex and pageSize have no effect and each refresh
     * returns the full list. handHttpResult unwraps the HttpResult into the list before the
     * lifecycle binding is applied.
     */
    @Override
    protected Observable<List<QuickBuyRecommendBean>> getRefreshSource(int pageIndex, int pageSize) {
        return ApiFactory.getNetApi(FundApi.class)
                .getQuickBuyRecommendFund(createBaseReq())
                .compose(RxJavaUtil.<HttpResult<List<QuickBuyRecommendBean>>>applySchedulers())
                .map(RxJavaUtil.<List<QuickBuyRecommendBean>>handHttpResult())
                .compose(this.<List<QuickBuyRecommendBean>>bindToLifecycle());
    }
}
