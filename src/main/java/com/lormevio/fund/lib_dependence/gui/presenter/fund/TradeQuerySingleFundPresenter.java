/*
 * Feeds the pull-to-refresh base class with one fund's trade records. Each page request carries
 * the client id and fund code from the view, along with the page size and offset that the base
 * class passes in.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.fund.TradeQueryParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.fund.ProdTradeBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.TradeQuerySingleFundContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

public class TradeQuerySingleFundPresenter extends BasePullToRefreshPresenter<ProdTradeBean, TradeQuerySingleFundContract.View> {

    @Override
    protected Observable<ProdTradeBean> getRefreshSource(int offset, int limit) {
        // A detached view yields an empty ProdTradeBean, so the base class still gets a value and
        // no request is sent.
        TradeQuerySingleFundContract.View view = getView();
        if (view == null) {
            return Observable.just(new ProdTradeBean());
        }

        TradeQueryParam param = new TradeQueryParam();
        param.setClientid(view.getClientId());
        param.setProductcode(view.getFundCode());
        // The offset from the base class is sent as the page number, next to the limit as the page
        // size.
        param.setPageSize(limit);
        param.setPageNo(offset);

        BaseReq<TradeQueryParam> param2 = createBaseReq();
        param2.setData(param);

        return ApiFactory.getNetApi(FundApi.class)
                .queryProdTradeInfoList(param2)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult());
    }
}
