/*
 * Supplies the pull-to-refresh list of funds that the view's current fund may be converted into.
 * The request is keyed by fund code alone.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.fund.ConvertFundItem;
import com.lormevio.fund.trade.gui.contract.fund.ChooseTransferFundContract;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ChooseTransferPresenter extends BasePullToRefreshPresenter<List<ConvertFundItem>
        , ChooseTransferFundContract.View> implements ChooseTransferFundContract.Presenter {

    /**
     * offset and rows are not sent; the request body is just the fund code, so every refresh
     * returns the same full list.
     */
    @Override
    protected Observable<List<ConvertFundItem>> getRefreshSource(int offset, int rows) {
        ChooseTransferFundContract.View view = getView();
        // Without a view there is no fund code to send, so an empty list is emitted instead.
        if (view == null)
            return Observable.just(new ArrayList<>());

        BaseReq<String> req = createBaseReq();
        req.setData(view.getFundCode());

        return ApiFactory.getNetApi(FundApi.class)
                .getAllowConvertFunds(req)
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers());
    }
}
