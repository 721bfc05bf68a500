/*
 * Supplies the quick-buy recommended fund list to a generic pull-to-refresh view, fetching the
 * whole list again on each refresh.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.QuickBuyRecommendBean;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

import java.util.List;

public class QuickBuyRecommendPresenter extends BasePullToRefreshPresenter<List<QuickBuyRecommendBean>, PullToRefreshContract.View<List<QuickBuyRecommendBean>>> {
    @Override
    protected Observable<List<QuickBuyRecommendBean>> getRefreshSource(int pageNo, int pageSize) {
        // pageNo and pageSize are not sent, because the request is a bare base request; every
        // refresh therefore asks for the same full list, not a page.
        return ApiFactory.getNetApi(FundApi.class).getQuickBuyRecommendFund(createBaseReq()).compose(RxJavaUtil.<HttpResult<List<QuickBuyRecommendBean>>>applySchedulers
                ()).map(RxJavaUtil
                .<List<QuickBuyRecommendBean>>handHttpResult()).compose(this.<List<QuickBuyRecommendBean>>bindToLifecycle());
    }
}
