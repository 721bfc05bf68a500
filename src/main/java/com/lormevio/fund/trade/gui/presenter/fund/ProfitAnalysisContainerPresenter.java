/*
 * Fetches the fund rank titles, keeps only those whose model is "1", and passes the filtered list
 * to the view. The view is checked again on delivery, so a response that arrives after detachment
 * is dropped.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.fund.FundRankTitleBean;
import com.lormevio.fund.trade.gui.contract.fund.ProfitAnalysisContainerContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ProfitAnalysisContainerPresenter extends BasePresenterImpl<ProfitAnalysisContainerContract.View> implements ProfitAnalysisContainerContract.Presenter {
    @Override
    public void loadProfitTitle() {
        ApiFactory.getNetApi(FundApi.class).getFundRankTitles(createBaseReq()).compose(RxJavaUtil.<HttpResult<List<FundRankTitleBean>>>applySchedulers())
                .map(RxJavaUtil.<List<FundRankTitleBean>>handHttpResult()).compose(this.<List<FundRankTitleBean>>bindToLifecycle())
                .map(new Function<List<FundRankTitleBean>, List<FundRankTitleBean>>() {
                    @Override
                    public List<FundRankTitleBean> apply(List<FundRankTitleBean> fundRankTitleBeen) {
                        // Builds a new list in server order. Models "1", "2", "1" yield the first
                        // and third titles. An empty response, or one with no "1" model, gives an
                        // empty list, which is still passed to the view. A null model is skipped
                        // because the literal is the receiver of equals.
                        List<FundRankTitleBean> beanList = new ArrayList<>();
                        for (FundRankTitleBean fundRankTitleBean : fundRankTitleBeen) {
                            if ("1".equals(fundRankTitleBean.getModel())) {
                                beanList.add(fundRankTitleBean);
                            }
                        }
                        return beanList;
                    }
                }).subscribe(new BaseObserver<List<FundRankTitleBean>>(getView()) {
            @Override
            public void onNext(List<FundRankTitleBean> beanList) {
                super.onNext(beanList);
                if (getView() != null) {
                    getView().showProfitTitles(beanList);
                }
            }
        });
    }
}
