/*
 * Supplies the wallet asset detail screen through the pull-to-refresh base: each refresh issues
 * the asset-summary and unpaid-income requests with one shared request object and merges their
 * answers into a single WalletAssetDetailData. The nested class only carries the two results to
 * the view, which gets both at once instead of handling two separate responses.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.wallet.UnpaidFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * 钱包资产详情列表presenter 实现类
 */
public class WalletAssetDetailPresenter extends BasePullToRefreshPresenter<WalletAssetDetailPresenter.WalletAssetDetailData, PullToRefreshContract.View<WalletAssetDetailPresenter.WalletAssetDetailData>> {

    @Override
    protected Observable<WalletAssetDetailData> getRefreshSource(int limit, int offset) {
        // Falls back to an empty client id when no view is attached, so both requests are still
        // built and an Observable is always returned.
        String clientId = "";
        if (getView() != null) {
            clientId = getView().getClientId();
        }

        // One BaseReq instance serves both requests, so they carry the same client id.
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(clientId);
        Observable<WalletAssetsBean> walletAssetObservable = ApiFactory.getNetApi(WalletApi.class)
                .getCoinPurseFundAssetSummary(baseReq)
                .compose(RxJavaUtil.<HttpResult<WalletAssetsBean>>applySchedulers())
                .map(RxJavaUtil.<WalletAssetsBean>handHttpResult())
                .compose(this.bindToLifecycle());
        Observable<List<UnpaidFundBean>> unpaidFundObservable = ApiFactory.getNetApi(WalletApi.class)
                .getUnpaidFundData(baseReq)
                .compose(RxJavaUtil.<HttpResult<List<UnpaidFundBean>>>applySchedulers())
                .map(RxJavaUtil.<List<UnpaidFundBean>>handHttpResult())
                .compose(bindToLifecycle());
        // combineLatest emits once both requests have produced a value and again whenever either
        // emits later; with one value from each request a refresh yields exactly one combined
        // item, and an error from either fails the whole refresh.
        return Observable.combineLatest(walletAssetObservable, unpaidFundObservable, new BiFunction<WalletAssetsBean, List<UnpaidFundBean>, WalletAssetDetailData>() {
            @Override
            public WalletAssetDetailData apply(WalletAssetsBean walletAssetsBean, List<UnpaidFundBean> unpaidFundBeans) throws Exception {
                // A new holder is built for each emission, so an earlier result handed to the view
                // is not altered.
                WalletAssetDetailData walletAssetDetailData = new WalletAssetDetailData();
                walletAssetDetailData.setUnpaidFundBeans(unpaidFundBeans);
                walletAssetDetailData.setWalletAssetBean(walletAssetsBean);
                return walletAssetDetailData;
            }
        });
    }


    /**
     * Pairs the asset summary with the unpaid-income list; getRefreshSource sets both fields on
     * every holder it builds.
     */
    public class WalletAssetDetailData {
        /**
         * 未支付收益列表
         */
        private List<UnpaidFundBean> unpaidFundBeans;
        /**
         * 钱包资产汇总
         */
        private WalletAssetsBean walletAssetBean;

        public WalletAssetsBean getWalletAssetBean() {
            return walletAssetBean;
        }

        public void setWalletAssetBean(WalletAssetsBean walletAssetBean) {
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
