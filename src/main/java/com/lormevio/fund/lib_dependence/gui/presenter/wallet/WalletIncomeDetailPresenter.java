/*
 * Supplies the pull-to-refresh data for the wallet income detail screen. On each refresh it
 * requests the client's asset summary and daily income list and merges them into one
 * IncomeDetailData. That object also carries the daily incomes as a list of Double values.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.wallet.DailyIncomeBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class WalletIncomeDetailPresenter extends BasePullToRefreshPresenter<WalletIncomeDetailPresenter.IncomeDetailData, PullToRefreshContract.View<WalletIncomeDetailPresenter.IncomeDetailData>> {
    @Override
    protected Observable<IncomeDetailData> getRefreshSource(int pageIndex, int pageSize) {
        // With no view the client id stays empty and both requests are still sent with it.
        String clientId = "";
        if (getView() != null) {
            clientId = getView().getClientId();
        }
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(clientId);
        // combineLatest builds a result only after both requests have produced a value, and again
        // whenever either produces another.
        return Observable.combineLatest(ApiFactory.getNetApi(WalletApi.class)
                        .getCoinPurseFundAssetSummary(baseReq)
                        .compose(RxJavaUtil.applySchedulers())
                        .map(RxJavaUtil.<WalletAssetsBean>handHttpResult())
                        .compose(bindToLifecycle()),
                ApiFactory.getNetApi(WalletApi.class)
                        .queryCoinPurseFundDailyIncomeData(baseReq)
                        .compose(RxJavaUtil.applySchedulers())
                        .map(RxJavaUtil.<List<DailyIncomeBean>>handHttpResult())
                        .compose(bindToLifecycle()),
                new BiFunction<WalletAssetsBean, List<DailyIncomeBean>, IncomeDetailData>() {
                    @Override
                    public IncomeDetailData apply(WalletAssetsBean walletAssetsBean, List<DailyIncomeBean> dailyIncomeBeans) throws Exception {
                        IncomeDetailData data = new IncomeDetailData();
                        // The Double list keeps the order of the income list, one value per entry.
                        // A null or empty income list gives an empty Double list, while the raw
                        // list is stored as received.
                        List<Double> list = new ArrayList<>();
                        if (!ListUtil.isEmpty(dailyIncomeBeans)) {
                            for (DailyIncomeBean dailyIncomeBean : dailyIncomeBeans) {
                                list.add(Double.valueOf(dailyIncomeBean.getDailyIncome()));
                            }
                        }
                        data.setDailyIncomeNums(list);
                        data.setDailyIncomeBeans(dailyIncomeBeans);
                        data.setWalletAssetBean(walletAssetsBean);
                        return data;
                    }
                });
    }

    /**
     * Holder for one refresh result. As a non-static inner class, each instance keeps a reference
     * to the presenter that created it.
     */
    public class IncomeDetailData {
        private List<Double> dailyIncomeNums;
        private WalletAssetsBean walletAssetBean;
        private List<DailyIncomeBean> dailyIncomeBeans;

        public List<Double> getDailyIncomeNums() {
            return dailyIncomeNums;
        }

        public void setDailyIncomeNums(List<Double> dailyIncomeNums) {
            this.dailyIncomeNums = dailyIncomeNums;
        }

        public WalletAssetsBean getWalletAssetBean() {
            return walletAssetBean;
        }

        public void setWalletAssetBean(WalletAssetsBean walletAssetBean) {
            this.walletAssetBean = walletAssetBean;
        }

        public List<DailyIncomeBean> getDailyIncomeBeans() {
            return dailyIncomeBeans;
        }

        public void setDailyIncomeBeans(List<DailyIncomeBean> dailyIncomeBeans) {
            this.dailyIncomeBeans = dailyIncomeBeans;
        }
    }
}
