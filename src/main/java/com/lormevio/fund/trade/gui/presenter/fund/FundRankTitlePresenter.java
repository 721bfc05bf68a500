/*
 * Fetches the fund ranking titles with one request per call and hands the list to the view. The
 * update is skipped if the view has been detached by the time the response arrives.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.fund.FundRankTitleBean;
import com.lormevio.fund.trade.gui.contract.fund.FundRankTitleContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;

import java.util.List;

import static com.lormevio.fund.trade.utils.RxJavaUtil.applySchedulers;
import static com.lormevio.fund.trade.utils.RxJavaUtil.handHttpResult;

public class FundRankTitlePresenter extends BasePresenterImpl<FundRankTitleContract.View> implements FundRankTitleContract.Presenter {

    @Override
    public void loadRankTitle() {
        ApiFactory
                .getNetApi(FundApi.class)
                .getFundRankTitles(createBaseReq())
                .compose(applySchedulers())
                .map(handHttpResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<FundRankTitleBean>>(getView()){
                    @Override
                    public void onNext(List<FundRankTitleBean> fundRankTitleBeans) {
                        super.onNext(fundRankTitleBeans);
                        if(getView() != null) {
                            getView().showRankTitles(fundRankTitleBeans);
                        }
                    }
                });
    }
}
