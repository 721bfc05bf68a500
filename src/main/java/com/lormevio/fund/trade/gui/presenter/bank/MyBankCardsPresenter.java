/*
 * Feeds the pull-to-refresh list with the bank cards for the view's client id, fetched through
 * getMyBankCards and unwrapped by handHttpResult.
 */
package com.lormevio.fund.trade.gui.presenter.bank;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.bean.bank.MyBankBean;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class MyBankCardsPresenter extends PullToRefreshPresenter<List<MyBankBean>> {

    @Override
    protected Observable<List<MyBankBean>> getRefreshSource(int page, int pageSize) {
        // The client id is read when getRefreshSource is called, not at subscription; with no view
        // an empty string is sent. flatMap builds the API request only once that id flows through.
        // page and pageSize are not used.
        return Observable.just(getView() != null ? getView().getClientId() : "")
                .flatMap(new Function<String, ObservableSource<HttpResult<List<MyBankBean>>>>() {
                    @Override
                    public ObservableSource<HttpResult<List<MyBankBean>>> apply(String clientId) throws Exception {
                        BaseReq<String> req = createBaseReq();
                        req.setData(clientId);
                        return ApiFactory.getNetApi(UserApi.class).getMyBankCards(req);
                    }
                })
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<List<MyBankBean>>handHttpResult())
                .compose(this.<List<MyBankBean>>bindToLifecycle());
    }

}
