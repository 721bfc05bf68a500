/*
 * Supplies the refresh data for the wallet income detail page. It requests the wallet asset data
 * and the daily income list for the view's client id and combines them into one IncomeDetailData,
 * returned from the getRefreshSource override. The combiner also copies the daily income values
 * out as Doubles, in list order, alongside the original beans.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.wallet.DailyIncomeBean;
import com.lormevio.fund.trade.bean.wallet.WalletAssetBean;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class WalletIncomeDetailPresenter extends BasePullToRefreshPresenter<WalletIncomeDetailPresenter.IncomeDetailData, PullToRefreshContract.View<WalletIncomeDetailPresenter.IncomeDetailData>> {
    @Override
    protected Observable<IncomeDetailData> getRefreshSource(int s, int e) {
        // With no view attached the client id stays empty, but both requests are still built and
        // returned.
        String clientId = "";
        if(getView() != null){
            clientId = getView().getClientId();
        }
        // One request object is shared by both calls, so both are sent with the same client id.
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(clientId);

        Observable<WalletAssetBean> walletAssetDataSource = ApiFactory.getNetApi(WalletApi.class)
                .getWalletAssetData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());

        Observable<List<DailyIncomeBean>> dailyIncomeDataSource = ApiFactory.getNetApi(WalletApi.class)
                .queryCoinPurseFundDailyIncomeData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle());

        // combineLatest emits once both sources have produced a value, and again whenever either
        // source emits after that.
        return Observable.combineLatest(walletAssetDataSource, dailyIncomeDataSource,
                new BiFunction<WalletAssetBean, List<DailyIncomeBean>, IncomeDetailData>() {
            @Override
            public IncomeDetailData apply(@NonNull WalletAssetBean walletAssetBean, @NonNull List<DailyIncomeBean> dailyIncomeBeans) throws Exception {
                IncomeDetailData data = new IncomeDetailData();
                List<Double> incomes = new ArrayList<>();
                // For an empty list the income values become an empty list rather than null.
                // dailyIncomeBeans still keeps whatever the server returned.
                if(!ListUtil.isEmpty(dailyIncomeBeans)){
                    for(DailyIncomeBean dailyIncomeBean : dailyIncomeBeans){
                        // One value is added per bean in list order, so index i of dailyIncomeNums
                        // matches index i of dailyIncomeBeans. For example, three beans give three
                        // Doubles.
                        incomes.add(Double.valueOf(dailyIncomeBean.getDailyIncome()));
                    }
                }
                data.setDailyIncomeNums(incomes);
                data.setDailyIncomeBeans(dailyIncomeBeans);
                data.setWalletAssetBean(walletAssetBean);
                return data;
            }
        });
    }

    /**
     * Holds one refresh result. As a non-static inner class it can only be created through a
     * presenter instance, as the combiner above does.
     */
    public class IncomeDetailData{
        private List<Double> dailyIncomeNums;
        private WalletAssetBean walletAssetBean;
        private List<DailyIncomeBean> dailyIncomeBeans;

        public List<Double> getDailyIncomeNums() {
            return dailyIncomeNums;
        }

        public void setDailyIncomeNums(List<Double> dailyIncomeNums) {
            this.dailyIncomeNums = dailyIncomeNums;
        }

        public WalletAssetBean getWalletAssetBean() {
            return walletAssetBean;
        }

        public void setWalletAssetBean(WalletAssetBean walletAssetBean) {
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
