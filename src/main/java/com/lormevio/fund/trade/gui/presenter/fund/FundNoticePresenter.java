/*
 * Loads one page of announcements for the fund code that the attached view reports, and serves as
 * the refresh source of the pull-to-refresh base class.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.fund.FundNoticeParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.FundNoticeBean;
import com.lormevio.fund.trade.gui.contract.fund.FundNoticeContract;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

/**
 * <p>
 * NOTE: 查看详情->公告
 */

public class FundNoticePresenter extends BasePullToRefreshPresenter<PageResult<FundNoticeBean>, FundNoticeContract.View>{

    @Override
    protected Observable<PageResult<FundNoticeBean>> getRefreshSource(int what, int pageNum) {
        FundNoticeContract.View view = getView();
        // With no view there is no fund code to query, so an empty PageResult is emitted at once
        // and no request is made; the base class still gets one item.
        if(view == null) {
            return Observable.just(new PageResult<>());
        }
        FundNoticeParam param = new FundNoticeParam();
        param.setProdCode(view.getFundCode());
        // The first argument is sent as the page number and the second as the page size, whatever
        // their names say.
        param.setPageNo(what);
        param.setPageSize(pageNum);
        BaseReq<FundNoticeParam> baseReq = createBaseReq();
        baseReq.setData(param);

        return ApiFactory.getNetApi(FundApi.class)
                .getAnnouncementsByProdCode(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult());
    }
}
