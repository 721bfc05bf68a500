/*
 * Pages branch banks for a chosen province, city and bank in a pull-to-refresh list. The four
 * setters only store filter values; getRefreshSource copies them into a BranchBankParam each time
 * the base class asks for a source, so a change takes effect at the next refresh.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.bank;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.BranchBankParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.bank.BranchBankBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;

import java.util.List;

public class ChooseCityBranchBankPresenter extends BasePullToRefreshPresenter<List<BranchBankBean>,
        PullToRefreshContract.View<List<BranchBankBean>>> {
    private String mProvince;
    private String mCity;
    private String mBankCode;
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

    public void setCity(String city) {
        this.mCity = city;
    }

    @Override
    protected Observable<List<BranchBankBean>> getRefreshSource(int page, int pageSize) {
        BaseReq<BranchBankParam> req = createBaseReq();
        BranchBankParam branchBankParam = new BranchBankParam();
        branchBankParam.setProvince(mProvince);
        branchBankParam.setBankcode(mBankCode);
        branchBankParam.setBankname(mBankName);
        // The city goes in as areaname, narrowing the same getBranchBankList query that the
        // province-only presenters send without it. Unset fields are sent as null, and page and
        // pageSize are not used.
        branchBankParam.setAreaname(mCity);

        req.setData(branchBankParam);

        return ApiFactory.getNetApi(UserApi.class)
                .getBranchBankList(req)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());
    }
}
