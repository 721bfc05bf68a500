/*
 * Loads branch banks for the pull-to-refresh list, filtered by bank code, province, bank name and
 * city. Each refresh builds a new BranchBankParam from the fields as they stand, so the setters
 * must be called first, and unset filters are sent as null. The city is the only filter beyond
 * those used by ChooseProvinceBranchBankPresenter.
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

public class ChooseCityBranchBankPresenter extends
        BasePullToRefreshPresenter<List<BranchBankBean>, PullToRefreshContract.View<List<BranchBankBean>>> {


    private String mBankCode;
    private String mProvince;
    private String mBankName;
    /**
     * Sent to the server as the areaname filter in getRefreshSource.
     */
    private String mCity;

    public void setBankCode(String bankCode) {
        mBankCode = bankCode;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    public void setCity(String city) {
        mCity = city;
    }

    @Override
    protected Observable<List<BranchBankBean>> getRefreshSource(int page, int pageSize) {
        BaseReq<BranchBankParam> req = createBaseReq();
        BranchBankParam param = new BranchBankParam();
        param.setProvince(mProvince);
        param.setBankcode(mBankCode);
        param.setBankname(mBankName);
        param.setAreaname(mCity);
        req.setData(param);
        return ApiFactory.getNetApi(UserApi.class)
                .getBranchBankList(req)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<List<BranchBankBean>>handHttpResult())
                .compose(this.<List<BranchBankBean>>bindToLifecycle());
    }
}
