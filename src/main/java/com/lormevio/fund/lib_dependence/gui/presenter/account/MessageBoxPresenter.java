/*
 * Supplies the page source for the message box list to the pull-to-refresh base class.
 * getRefreshSource is called by BasePullToRefreshPresenter and builds a MessageQueryParam from the
 * view's getXGToken value. It calls CommonApi.queryMessages and unwraps the HttpResult into a
 * PageResult of MessageBean.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.common.MessageQueryParam;
import com.lormevio.fund.lib_dependence.api.service.CommonApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.common.MessageBean;
import com.lormevio.fund.lib_dependence.gui.contract.common.MessageBoxContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

public class MessageBoxPresenter
        extends BasePullToRefreshPresenter<PageResult<MessageBean>, MessageBoxContract.View>
        implements MessageBoxContract.Presenter {

    @Override
    protected Observable<PageResult<MessageBean>> getRefreshSource(int nextPage, int pageSize) {
        MessageBoxContract.View view = getView();
        if (view == null) {
            // Observable.empty() completes without emitting, so when the view is gone the base
            // class gets a source that yields no page rather than a null.
            return Observable.empty();
        }
        MessageQueryParam messageQueryParam = new MessageQueryParam();
        messageQueryParam.setEquipmentNum(view.getXGToken());
        BaseReq<MessageQueryParam> baseReq = createBaseReq();
        baseReq.setData(messageQueryParam);

        return ApiFactory.getNetApi(CommonApi.class)
                .queryMessages(baseReq)
                .compose(RxJavaUtil.<HttpResult<PageResult<MessageBean>>>applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<PageResult<MessageBean>>handHttpResult());
    }
}
