/*
 * Supplies the pull-to-refresh base with the bank list from getBankList. currentPage and pageSize
 * are not sent, because the request holds only the base request, so every refresh or page call
 * asks for the same list.
 */
package com.lormevio.fund.trade.gui.presenter.bank;

import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.bank.ChooseBankBean;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

import java.util.List;

public class ChooseBankPresenter extends PullToRefreshPresenter<List<ChooseBankBean>> {

    @Override
    protected Observable<List<ChooseBankBean>> getRefreshSource(int currentPage, int pageSize) {
        return ApiFactory.getNetApi(UserApi.class)
                .getBankList(createBaseReq())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<List<ChooseBankBean>>handHttpResult())
                .compose(this.<List<ChooseBankBean>>bindToLifecycle());
    }

}
