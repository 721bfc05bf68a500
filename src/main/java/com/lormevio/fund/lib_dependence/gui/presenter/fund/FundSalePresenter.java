/*
 * Handles the fund redemption screen. loadSaleParams fetches the redemption arguments for the
 * view's product and shows them, and saleFund runs password verification and then submits the
 * redemption. Both steps read their inputs from the attached view. After a successful redemption,
 * a FundRedeemEvent is posted with the product code.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.FundSaleInfoParam;
import com.lormevio.fund.lib_dependence.api.param.fund.RedeemParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.fund.FundSaleInfo;
import com.lormevio.fund.lib_dependence.bean.fund.FundTradeResultBean;
import com.lormevio.fund.lib_dependence.event.FundRedeemEvent;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundSaleContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：基金卖出流程的Presenter
 */
public class FundSalePresenter extends BasePresenterImpl<FundSaleContract.View>
        implements FundSaleContract.Presenter {

    /**
     * Reads the product code, client id and fund back route from the view and always sends
     * busincode "1002", the same code saleFund passes to password verification. The request shows
     * a loading dialog, and the result reaches setupData only while the view is attached.
     */
    @Override
    public void loadSaleParams() {
        FundSaleContract.View view = getView();
        if (null == view) {
            return;
        }

        final FundSaleInfoParam fundSaleInfoParam = new FundSaleInfoParam();
        fundSaleInfoParam.setProductcode(view.getProdCode());
        fundSaleInfoParam.setClientid(view.getClientId());
        fundSaleInfoParam.setBusincode("1002");
        fundSaleInfoParam.setFundbackroute(view.getFundBackRoute());

        BaseReq<FundSaleInfoParam> baseReq = createBaseReq();
        baseReq.setData(fundSaleInfoParam);

        ApiFactory
                .<FundApi>getNetApi(FundApi.class)
                .getFundRedemptArg(baseReq)
                .map(RxJavaUtil.<FundSaleInfo>handHttpResult())
                .compose(this.<FundSaleInfo>bindToLifecycle())
                .compose(RxJavaUtil.<FundSaleInfo>applySchedulers())
                .compose(this.<FundSaleInfo>applyLoadingDialog())
                .subscribe(new BaseObserver<FundSaleInfo>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull FundSaleInfo fundSaleInfo) {
                        super.onNext(fundSaleInfo);
                        FundSaleContract.View view = FundSalePresenter.this.getView();
                        if (null == view) {
                            return;
                        }
                        view.setupData(fundSaleInfo);
                    }
                });
    }

    /**
     * Unlike loadSaleParams, this does not check the view before starting, so password
     * verification runs even when no view is attached. The redemption request is built only after
     * verification emits.
     */
    @Override
    public void saleFund() {
        doPayPasswordVerify("1002")
                .flatMap(new Function<Boolean, ObservableSource<FundTradeResultBean>>() {
                    @Override
                    public ObservableSource<FundTradeResultBean> apply(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                        final FundSaleContract.View view = getView();
                        if (null == view) {
                            return null;
                        }

                        // All seven redemption fields are read from the view at this point, after
                        // verification, so they reflect the inputs as they are then.
                        RedeemParam redeemParam = new RedeemParam();
                        redeemParam.setAppVol(view.getAppVol());
                        redeemParam.setClientId(view.getClientId());
                        redeemParam.setFundBackRoute(view.getFundBackRoute());
                        redeemParam.setTransactionAccountId(view.getTransactionAccountId());
                        redeemParam.setProdCode(view.getProdCode());
                        redeemParam.setShareCode(view.getShareCode());
                        redeemParam.setHandleMode(view.getHandleMode());

                        BaseReq<RedeemParam> baseReq = createBaseReq();
                        baseReq.setData(redeemParam);

                        // The loading dialog and lifecycle binding cover only the redemption
                        // request, not the password step before it.
                        return ApiFactory.<FundApi>getNetApi(FundApi.class)
                                .redempt(baseReq)
                                .map(RxJavaUtil.<FundTradeResultBean>handHttpResult())
                                .compose(RxJavaUtil.<FundTradeResultBean>applySchedulers())
                                .compose(FundSalePresenter.this.<FundTradeResultBean>applyLoadingDialog())
                                .compose(FundSalePresenter.this.<FundTradeResultBean>bindToLifecycle());
                    }
                })
                .subscribe(new BaseObserver<FundTradeResultBean>(getView()) {
                    // Calls super first, then, if the view is still attached, reports the
                    // application number and posts a FundRedeemEvent with the view's product code.
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull FundTradeResultBean redemptResult) {
                        super.onNext(redemptResult);
                        final FundSaleContract.View view = FundSalePresenter.this.getView();
                        if (null == view) {
                            return;
                        }

                        view.onSaleApplySuccess(redemptResult.getAppNo());
                        EventBus.getDefault().post(new FundRedeemEvent(view.getProdCode()));
                    }
                });
    }
}
