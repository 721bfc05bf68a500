/*
 * Loads branch banks for the pull-to-refresh list, filtered by bank code, province and bank name,
 * with no city filter. The three fields are read each time getRefreshSource builds a request. They
 * must therefore be set before refreshing, and any that are never set stay null in the request.
 */
package com.lormevio.fund.trade.gui.presenter.bank;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.BranchBankParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.bank.BranchBankBean;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;

import java.util.List;

public class ChooseProvinceBranchBankPresenter
        extends BasePullToRefreshPresenter<List<BranchBankBean>, PullToRefreshContract.View<List<BranchBankBean>>> {

    /**
     * Copied into BranchBankParam on every refresh, so the server receives whatever value the
     * field holds at request time.
     */
    private String mBankCode;
    private String mProvince;
    private String mBankName;

    public void setBankCode(String bankCode) {
        mBankCode = bankCode;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    @Override
    protected Observable<List<BranchBankBean>> getRefreshSource(int page, int pageSize) {
        BaseReq<BranchBankParam> req = createBaseReq();
        BranchBankParam param = new BranchBankParam();
        param.setProvince(mProvince);
        param.setBankcode(mBankCode);
        param.setBankname(mBankName);
        req.setData(param);
        return ApiFactory.getNetApi(UserApi.class)
                .getBranchBankList(req)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<List<BranchBankBean>>handHttpResult())
                .compose(this.<List<BranchBankBean>>bindToLifecycle());
    }
}
