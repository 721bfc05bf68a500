/*
 * Builds the pull-to-refresh data for one wallet trade's detail screen. Each refresh sends two
 * wallet requests that carry the same serial number, business code and client id, and zips their
 * unwrapped results into one TradeDetailData holding the detail record and its list of trade
 * dates. The two constructor values stay fixed for the presenter's life. The client id is read
 * again from the attached view on every refresh. The zipped stream emits only after both requests
 * have produced a value, and an error from either one fails the whole refresh.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.wallet.TradeDetailParam;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.TradeDateBean;
import com.lormevio.fund.trade.bean.wallet.TradeDetailInfoBean;
import com.lormevio.fund.trade.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * Description: 我的钱包交易详情Presenter
 *
 */

public class WalletTradeDetailPresenter extends PullToRefreshPresenter<WalletTradeDetailPresenter.TradeDetailData> {

    private String appsheetserialno;

    private String businessCode;

    public WalletTradeDetailPresenter(String appsheetserialno, String businessCode) {
        this.appsheetserialno = appsheetserialno;
        this.businessCode = businessCode;
    }


    @Override
    protected Observable<TradeDetailData> getRefreshSource(final int pageNo, final int pageSize) {
        final PullToRefreshContract.View<TradeDetailData> view = getView();

        // With no attached view there is no client id to send, so the refresh completes at once
        // without emitting an item or touching the network.
        if (view == null) {
            return Observable.empty();
        }

        TradeDetailParam tradeDetailParam = new TradeDetailParam();
        tradeDetailParam.setAppsheetserialno(appsheetserialno);
        tradeDetailParam.setBusincode(businessCode);
        tradeDetailParam.setClientid(view.getClientId());

        // One request object is shared by both calls below, so both endpoints receive the same
        // parameters.
        BaseReq<TradeDetailParam> req = createBaseReq();
        req.setData(tradeDetailParam);


        // Each leg is bound to the presenter lifecycle, switched by the shared scheduler helper
        // and mapped through handHttpResult before zipping, so the BiFunction receives the detail
        // bean and the date list rather than raw responses.
        return Observable.zip(
                ApiFactory.getNetApi(WalletApi.class)
                        .getCoinPurseTradeDetailInfo(req)
                        .compose(bindToLifecycle())
                        .compose(RxJavaUtil.applySchedulers())
                        .map(RxJavaUtil.handHttpResult()),
                ApiFactory.getNetApi(WalletApi.class)
                        .queryAppCoinPurseTradeDateInfoList(req)
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(bindToLifecycle())
                        .map(RxJavaUtil.handHttpResult()),
                new BiFunction<TradeDetailInfoBean, List<TradeDateBean>, TradeDetailData>() {


                    @Override
                    public TradeDetailData apply(TradeDetailInfoBean tradeDetailInfoBean, List<TradeDateBean> tradeDateBeans) throws Exception {
                        TradeDetailData data = new TradeDetailData();
                        data.setTradeDetailInfo(tradeDetailInfoBean);
                        data.setTradeDates(tradeDateBeans);
                        return data;
                    }
                }
        );
    }


    /**
     * Plain holder that pairs the detail bean with the trade-date list; it is the single item each
     * refresh emits to the view.
     */
    public static class TradeDetailData {
        private TradeDetailInfoBean tradeDetailInfo;
        private List<TradeDateBean> tradeDates;

        public TradeDetailInfoBean getTradeDetailInfo() {
            return tradeDetailInfo;
        }

        public void setTradeDetailInfo(TradeDetailInfoBean tradeDetailInfo) {
            this.tradeDetailInfo = tradeDetailInfo;
        }

        public List<TradeDateBean> getTradeDates() {
            return tradeDates;
        }

        public void setTradeDates(List<TradeDateBean> tradeDates) {
            this.tradeDates = tradeDates;
        }
    }
}
