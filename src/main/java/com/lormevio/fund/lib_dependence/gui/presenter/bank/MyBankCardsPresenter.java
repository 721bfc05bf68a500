/*
 * Loads a client's bank cards for a pull-to-refresh list by sending the client id the view
 * supplies to getMyBankCards and unwrapping the HttpResult into the card list.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.bank;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.bean.bank.MyBankBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 说明: 我的银行卡Presenter
 */
public class MyBankCardsPresenter extends PullToRefreshPresenter<List<MyBankBean>> {


    @Override
    protected Observable<List<MyBankBean>> getRefreshSource(int page, int pageSize) {
        // The client id is read when this source is built, not when it is subscribed, and an empty
        // id is sent if no view is attached. Creating the request inside flatMap means the network
        // call is made only once the chain is subscribed. page and pageSize are ignored.
        return Observable.just(getView() != null ? getView().getClientId() : "")
                .flatMap(new Function<String, ObservableSource<HttpResult<List<MyBankBean>>>>() {
                    @Override
                    public ObservableSource<HttpResult<List<MyBankBean>>> apply(String s) throws Exception {

                        BaseReq<String> req = BasePresenterImpl.createBaseReq();
                        req.setData(s);
                        return ApiFactory.getNetApi(UserApi.class)
                                .getMyBankCards(req);
                    }
                })
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
    }
}
