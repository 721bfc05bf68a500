/*
 * Supplies pages of the client's trade records to the pull-to-refresh base class, filtered by the
 * view's current func and category. It also reloads whenever a TradeChangeEvent arrives on the
 * event bus.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.fund.TradeQueryParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.TradeQueryBean;
import com.lormevio.fund.lib_dependence.event.TradeChangeEvent;
import com.lormevio.fund.lib_dependence.gui.contract.fund.TradeQueryContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;

public class TradeQueryPresenter extends BasePullToRefreshPresenter<PageResult<TradeQueryBean>, TradeQueryContract.View> {

    @Override
    protected Observable<PageResult<TradeQueryBean>> getRefreshSource(int offset, int limit) {

        // With no view, an empty page is returned instead of sending a request, so the base class
        // still receives a value.
        TradeQueryContract.View view = getView();
        if (view == null) {
            return Observable.just(new PageResult<TradeQueryBean>());
        }

        TradeQueryParam param = new TradeQueryParam();
        param.setClientid(view.getClientId());
        param.setPageNo(offset);
        param.setPageSize(limit);

        // func 0 sends tradeonwayflag "1" and func 1 sends "0". func 2 filters by business code
        // instead: category 3, for example, sends "143" and category 5 sends "-1". Any other func
        // or category leaves that field unset.
        int func = view.getFunc();
        if (func == 0) {
            param.setTradeonwayflag("1");
        } else if (func == 1) {
            param.setTradeonwayflag("0");
        } else if (func == 2) {
            int category = view.getCategory();
            if (category == 0) {
                param.setBusincode("1001");
            } else if (category == 1) {
                param.setBusincode("1002");
            } else if (category == 2) {
                param.setBusincode("1018");
            } else if (category == 3) {
                param.setBusincode("143");
            } else if (category == 4) {
                param.setBusincode("1010");
            } else if (category == 5) {
                param.setBusincode("-1");
            }
        }

        BaseReq<TradeQueryParam> baseReq = createBaseReq();
        baseReq.setData(param);

        return ApiFactory.getNetApi(FundApi.class)
                .queryTradeInfoList(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult());
    }

    /**
     * The event's contents are not read; any trade change triggers refresh().
     */
    @Subscribe
    public void onHandleTradeChangeEvent(TradeChangeEvent event) {
        //刷新数据
        refresh();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
