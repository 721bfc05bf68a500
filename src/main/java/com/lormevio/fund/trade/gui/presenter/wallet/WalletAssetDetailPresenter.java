/*
 * Feeds a pull-to-refresh screen with one combined item built from two requests for the same
 * client: the wallet asset summary and the unpaid fund list. combineLatest pairs their results
 * into a WalletAssetDetailData holder.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.wallet.UnpaidFundBean;
import com.lormevio.fund.trade.bean.wallet.WalletAssetBean;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;

public class WalletAssetDetailPresenter extends BasePullToRefreshPresenter<WalletAssetDetailPresenter.WalletAssetDetailData, PullToRefreshContract.View<WalletAssetDetailPresenter.WalletAssetDetailData>> {

    @Override
    protected Observable<WalletAssetDetailData> getRefreshSource(int pageIndex, int pageSize) {
        // Both calls below reuse this one request object; pageIndex and pageSize are not used, and
        // without a view the client id is empty.
        String clientId = getView() != null ? getView().getClientId() : "";
        BaseReq<String> request = createBaseReq();
        request.setData(clientId);

        Observable<WalletAssetBean> walletAssetBeanObservable = ApiFactory.getNetApi(WalletApi.class)
                .getWalletAssetData(request)
                .compose(RxJavaUtil.<WalletAssetBean>applySchedulers())
                .map(RxJavaUtil.<WalletAssetBean>handHttpResult())
                .compose(this.<WalletAssetBean>bindToLifecycle());

        Observable<List<UnpaidFundBean>> unpaidFundObservable = ApiFactory.getNetApi(WalletApi.class)
                .getUnpaidFundData(request)
                .compose(RxJavaUtil.<List<UnpaidFundBean>>applySchedulers())
                .map(RxJavaUtil.<List<UnpaidFundBean>>handHttpResult())
                .compose(this.<List<UnpaidFundBean>>bindToLifecycle());

        // combineLatest emits only after both sources have emitted at least once, then again on
        // each later emission of either; with one response per call that gives a single item. If
        // either call fails, the combined stream fails.
        return Observable.combineLatest(walletAssetBeanObservable, unpaidFundObservable, new BiFunction<WalletAssetBean, List<UnpaidFundBean>, WalletAssetDetailData>() {
            @Override
            public WalletAssetDetailData apply(WalletAssetBean walletAssetBean, List<UnpaidFundBean> unpaidFundBeans) throws Exception {
                WalletAssetDetailData walletAssetDetailData = new WalletAssetDetailData();
                walletAssetDetailData.setUnpaidFundBeans(unpaidFundBeans);
                walletAssetDetailData.setWalletAssetBean(walletAssetBean);
                return walletAssetDetailData;
            }
        });
    }

    /**
     * A non-static inner class, so each instance also holds a reference to the presenter that
     * created it; both fields stay null until the setters run.
     */
    public class WalletAssetDetailData {
        private WalletAssetBean walletAssetBean;
        private List<UnpaidFundBean> unpaidFundBeans;

        public WalletAssetBean getWalletAssetBean() {
            return walletAssetBean;
        }

        public void setWalletAssetBean(WalletAssetBean walletAssetBean) {
            this.walletAssetBean = walletAssetBean;
        }

        public List<UnpaidFundBean> getUnpaidFundBeans() {
            return unpaidFundBeans;
        }

        public void setUnpaidFundBeans(List<UnpaidFundBean> unpaidFundBeans) {
            this.unpaidFundBeans = unpaidFundBeans;
        }
    }
}
