/*
 * Fetches the fund ranking section titles once and hands the list to the view's showRankTitles.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.fund.FundRankTitleBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundRankTitleContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import java.util.List;

/**
 * 描述：基金板块Title的Presenter
 */
public class FundRankTitlePresenter extends BasePresenterImpl<FundRankTitleContract.View>
        implements FundRankTitleContract.Presenter {


    /**
     * Makes the request without a loading dialog, bound to the presenter lifecycle. The titles are
     * shown only if the view is still attached when they arrive, and errors end in the
     * BaseObserver.
     */
    @Override
    public void loadRankTitle() {
        ApiFactory.getNetApi(FundApi.class)
                .getFundRankTitles(createBaseReq())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<List<FundRankTitleBean>>handHttpResult())
                .compose(FundRankTitlePresenter.this.<List<FundRankTitleBean>>bindToLifecycle())
                .subscribe(new BaseObserver<List<FundRankTitleBean>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull List<FundRankTitleBean> fundRankTitles) {
                        super.onNext(fundRankTitles);
                        if (null == FundRankTitlePresenter.this.getView()) {
                            return;
                        }
                        FundRankTitlePresenter.this.getView().showRankTitles(fundRankTitles);
                    }
                });
    }
}
