/*
 * Loads the list of fund themes for the profit period set through setProfitPeriod, as the source
 * of a pull-to-refresh list.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.fund.FundThemeBean;
import com.lormevio.fund.trade.gui.contract.fund.FundThemeContract;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;

import io.reactivex.Observable;

import java.util.List;

import static com.lormevio.fund.trade.utils.RxJavaUtil.applySchedulers;
import static com.lormevio.fund.trade.utils.RxJavaUtil.handHttpResult;

public class FundThemePresenter extends PullToRefreshPresenter<List<FundThemeBean>> implements FundThemeContract.Presenter {

    private String mPeriod;

    @Override
    public void setProfitPeriod(String period) {
        mPeriod = period;
    }

    @Override
    protected Observable<List<FundThemeBean>> getRefreshSource(int pageNo, int pageSize) {
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(mPeriod);
        return ApiFactory.getNetApi(FundApi.class)
                .getAppListByProfitType(baseReq)
                .map(handHttpResult())
                .compose(applySchedulers())
                .compose(bindRefreshLifeCycle());
    }

}
