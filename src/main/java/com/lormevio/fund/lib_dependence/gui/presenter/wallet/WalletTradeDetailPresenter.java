/*
 * Loads the detail screen for one wallet trade. It fires two wallet API requests built from the
 * same request object: one for the trade's detail record and one for its list of trade dates.
 * Their results are zipped into a single TradeDetailData. The serial number and business code
 * fixed at construction pick the trade, while the client id is read from the attached view on each
 * refresh. getRefreshSource overrides the hook of PullToRefreshPresenter and hands it the combined
 * item.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.wallet.TradeDetailParam;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.TradeDateBean;
import com.lormevio.fund.lib_dependence.bean.wallet.TradeDetailInfoBean;
import com.lormevio.fund.lib_dependence.gui.presenter.PullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;

public class WalletTradeDetailPresenter extends PullToRefreshPresenter<WalletTradeDetailPresenter.TradeDetailData> {

    /**
     * Identifies the trade together with businessCode; both are fixed for the presenter's lifetime
     * and sent unchanged on every refresh.
     */
    private String appsheetserialno;
    private String businessCode;

    public WalletTradeDetailPresenter(String appsheetserialno, String businessCode) {
        this.appsheetserialno = appsheetserialno;
        this.businessCode = businessCode;
    }

    @Override
    protected Observable<TradeDetailData> getRefreshSource(int pageNo, int pageSize) {
        PullToRefreshContract.View<TradeDetailData> view = getView();
        // With no view attached there is no client id to send, so an empty Observable is returned;
        // it completes without emitting any item and no request is made.
        if (view == null) return Observable.empty();
        TradeDetailParam param = new TradeDetailParam();
        param.setAppsheetserialno(appsheetserialno);
        param.setBusincode(businessCode);
        param.setClientid(view.getClientId());
        // One request object carries the parameters and is passed to both API calls below, so both
        // queries are made for the same trade and client.
        BaseReq<TradeDetailParam> req = createBaseReq();
        req.setData(param);
        Observable<TradeDetailInfoBean> detailInfoObservable = ApiFactory.getNetApi(WalletApi.class)
                .getCoinPurseTradeDetailInfo(req)
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult());
        Observable<List<TradeDateBean>> tradeDateObservable =
                ApiFactory.getNetApi(WalletApi.class)
                        .queryAppCoinPurseTradeDateInfoList(req)
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(bindToLifecycle())
                        .map(RxJavaUtil.handHttpResult());

        // zip pairs the first item of each stream, so a result is emitted only once both calls
        // have produced one; if either stream errors, the combined stream errors and no partial
        // data reaches the view.
        return Observable.zip(detailInfoObservable,
                tradeDateObservable,
                new BiFunction<TradeDetailInfoBean, List<TradeDateBean>, TradeDetailData>() {
                    @Override
                    public TradeDetailData apply(TradeDetailInfoBean tradeDetailInfoBean,
                                                 List<TradeDateBean> tradeDateBeanList) throws Exception {
                        TradeDetailData data = new TradeDetailData();
                        data.setTradeDetailInfo(tradeDetailInfoBean);
                        data.setTradeDates(tradeDateBeanList);
                        return data;
                    }
                });
    }


    /**
     * Holder that joins the two responses so they travel to the base presenter as one refresh
     * item; both fields stay null until the zip function sets them.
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
