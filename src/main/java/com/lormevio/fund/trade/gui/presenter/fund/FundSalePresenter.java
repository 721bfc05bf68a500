/*
 * Drives the fund redemption screen. loadSaleParams fetches the redemption arguments for the
 * view's product, client and back route and hands them to the view. saleFund verifies the pay
 * password and then submits the redemption. Every request parameter is read from the view at the
 * moment its request is built. A successful redemption returns its application number to the view
 * and posts a FundRedeemEvent carrying the product code.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.FundSaleInfoParam;
import com.lormevio.fund.trade.api.param.fund.RedeemParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.fund.FundSaleInfo;
import com.lormevio.fund.trade.bean.fund.FundTradeResultBean;
import com.lormevio.fund.trade.event.FundRedeemEvent;
import com.lormevio.fund.trade.gui.contract.fund.FundSaleContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

import static com.lormevio.fund.trade.utils.RxJavaUtil.applySchedulers;
import static com.lormevio.fund.trade.utils.RxJavaUtil.handHttpResult;

public class FundSalePresenter extends BasePresenterImpl<FundSaleContract.View> implements FundSaleContract.Presenter {

    @Override
    public void loadSaleParams() {
        // Nothing is requested when the view is already detached.
        FundSaleContract.View view = getView();
        if (view == null) {
            return;
        }
        FundSaleInfoParam infoParam = new FundSaleInfoParam();
        infoParam.setProductcode(view.getProdCode());
        infoParam.setClientid(view.getClientId());
        // The same fixed code "1002" is passed to doPayPasswordVerify in saleFund.
        infoParam.setBusincode("1002");
        infoParam.setFundbackroute(view.getFundBackRoute());
        BaseReq<FundSaleInfoParam> req = createBaseReq();
        req.setData(infoParam);

        ApiFactory.getNetApi(FundApi.class)
                .getFundRedemptArg(req)
                .map(handHttpResult())
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<FundSaleInfo>(getView()) {
                    @Override
                    public void onNext(FundSaleInfo fundSaleInfo) {
                        super.onNext(fundSaleInfo);
                        FundSaleContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.setupData(fundSaleInfo);
                    }
                });
    }

    @Override
    public void saleFund() {
        // The redemption request is built only after the password check emits, so a failed check
        // sends nothing. The Boolean value itself is not inspected.
        doPayPasswordVerify("1002").flatMap(new Function<Boolean, ObservableSource<FundTradeResultBean>>() {
            @Override
            public ObservableSource<FundTradeResultBean> apply(Boolean aBoolean) throws Exception {
                FundSaleContract.View view = getView();
                if (view == null) {
                    return null;
                }
                // Volume, back route, transaction account, product, share code and handle mode all
                // come straight from the view, and none of them is validated here.
                RedeemParam param = new RedeemParam();
                param.setAppVol(view.getAppVol());
                param.setClientId(view.getClientId());
                param.setFundBackRoute(view.getFundBackRoute());
                param.setTransactionAccountId(view.getTransactionAccountId());
                param.setProdCode(view.getProdCode());
                param.setShareCode(view.getShareCode());
                param.setHandleMode(view.getHandleMode());

                BaseReq<RedeemParam> req = createBaseReq();
                req.setData(param);
                return ApiFactory.getNetApi(FundApi.class)
                        .redempt(req)
                        .map(handHttpResult())
                        .compose(applySchedulers())
                        .compose(applyLoadingDialog())
                        .compose(bindToLifecycle());
            }
        }).subscribe(new BaseObserver<FundTradeResultBean>(getView()) {
            @Override
            public void onNext(FundTradeResultBean fundTradeResultBean) {
                super.onNext(fundTradeResultBean);
                FundSaleContract.View view = getView();
                if (view == null) {
                    return;
                }
                // The application number reaches the view first. The FundRedeemEvent is posted
                // only while the view is still present.
                view.onSaleApplySuccess(fundTradeResultBean.getAppNo());
                EventBus.getDefault().post(new FundRedeemEvent(view.getProdCode()));
            }
        });
    }

}
