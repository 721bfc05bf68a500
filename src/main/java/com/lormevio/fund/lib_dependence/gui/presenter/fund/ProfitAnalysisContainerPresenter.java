/*
 * Loads the titles for a profit-analysis container and passes the view only those titles whose
 * model is "1".
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.fund.FundRankTitleBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.ProfitAnalysisContainerContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ProfitAnalysisContainerPresenter extends BasePresenterImpl<ProfitAnalysisContainerContract.View> implements ProfitAnalysisContainerContract.Presenter {

    /**
     * The response is unwrapped, bound to the lifecycle, filtered and then handed to the view. The
     * view is checked only at delivery, so the request is sent even if no view is attached yet.
     */
    @Override
    public void loadProfitTitle() {
        ApiFactory.getNetApi(FundApi.class)
                .getFundRankTitles(createBaseReq())
                .compose(RxJavaUtil.<HttpResult<List<FundRankTitleBean>>>applySchedulers())
                .map(RxJavaUtil.<List<FundRankTitleBean>>handHttpResult())
                .compose(this.<List<FundRankTitleBean>>bindToLifecycle())
                .map(new Function<List<FundRankTitleBean>, List<FundRankTitleBean>>() {
                    @Override
                    public List<FundRankTitleBean> apply(List<FundRankTitleBean> fundRankTitleBeans) {
                        // Builds a new list rather than editing the response, keeping the server's
                        // order. Comparing against the literal first means a title with a null
                        // model is dropped instead of throwing. For models "1", "2", "1", the
                        // result holds the first and third titles; if none match, the view
                        // receives an empty list.
                        List<FundRankTitleBean> newList = new ArrayList<>();
                        for (FundRankTitleBean bean :
                                fundRankTitleBeans) {
                            if ("1".equals(bean.getModel())) {
                                newList.add(bean);
                            }
                        }
                        return newList;
                    }
                })
                .subscribe(new BaseObserver<List<FundRankTitleBean>>(getView()) {
                    @Override
                    public void onNext(List<FundRankTitleBean> fundRankTitleBeans) {
                        super.onNext(fundRankTitleBeans);
                        if (getView() != null) {
                            getView().showProfitTitles(fundRankTitleBeans);
                        }
                    }
                });
    }
}
