/*
 * Supplies the data source that the base pull-to-refresh presenter uses for the message box. Each
 * refresh queries messages for the device identified by the view's getXGToken() value and emits
 * the unwrapped page result on the schedulers from applySchedulers, bound to the presenter
 * lifecycle.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.common.MessageQueryParam;
import com.lormevio.fund.trade.api.service.CommonApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.common.MessageBean;
import com.lormevio.fund.trade.gui.contract.common.MessageBoxContract;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

/**
 * <p/>
 * 消息盒子的逻辑层
 * <p/>
 */
public class MessageBoxPresenter extends BasePullToRefreshPresenter<PageResult<MessageBean>, MessageBoxContract.View> implements MessageBoxContract.Presenter{

    @Override
    protected Observable<PageResult<MessageBean>> getRefreshSource(int pageNum, int pageSize) {
        MessageBoxContract.View view = getView();
        if(view == null){
            // An empty Observable completes at once without emitting, so a refresh with no view
            // yields no page.
            return Observable.empty();
        }
        MessageQueryParam messageQueryParam = new MessageQueryParam();
        messageQueryParam.setEquipmentNum(view.getXGToken());
        BaseReq<MessageQueryParam> baseReq = createBaseReq();
        baseReq.setData(messageQueryParam);
       // The page goes through handHttpResult before it reaches the base presenter, so the base
       // presenter receives the PageResult itself, not the HttpResult wrapper.
       return ApiFactory.getNetApi(CommonApi.class).queryMessages(baseReq)
                .compose(RxJavaUtil.<HttpResult<PageResult<MessageBean>>>applySchedulers())
               .compose(bindToLifecycle())
                .map(RxJavaUtil.<PageResult<MessageBean>>handHttpResult());
    }
}
