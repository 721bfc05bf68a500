/*
 * Loads a fund's notices one page at a time for a pull-to-refresh view. Each refresh reads the
 * fund code from the attached view and sends it with the page number and size that the base class
 * passes in; handHttpResult then unwraps the response.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.fund.FundNoticeParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.FundNoticeBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundNoticeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

public class FundNoticePresenter extends
        BasePullToRefreshPresenter<PageResult<FundNoticeBean>, FundNoticeContract.View> {
    @Override
    protected Observable<PageResult<FundNoticeBean>> getRefreshSource(int pageNo, int pageSize) {
        FundNoticeContract.View view = getView();
        // With no view attached there is no fund code to send, so one empty PageResult is emitted
        // instead of a request, and the refresh still gets a value.
        if (view == null) {
            return Observable.just(new PageResult<FundNoticeBean>());
        }
        FundNoticeParam requestData = new FundNoticeParam();
        // The fund code is read from the view on every call, so this presenter keeps no state of
        // its own.
        requestData.setProdCode(view.getFundCode());
        requestData.setPageNo(pageNo);
        requestData.setPageSize(pageSize);

        BaseReq<FundNoticeParam> req = createBaseReq();
        req.setData(requestData);
        return ApiFactory.getNetApi(FundApi.class)
                .getAnnouncementsByProdCode(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult());
    }
}
