/*
 * Drives the wallet home screen for a client. loadData fires three requests, for the asset
 * summary, the recharge fund list and the wallet arguments, and zips them into one Data. onNext
 * then fills in the assets, the fund count, the recharge-more hint and the default recharge fund.
 * The two holdings loaders fetch the bank-card wallet list and open either the matching dialog or
 * its empty variant. Recharge, encashment and default-fund change events arriving over EventBus
 * each rerun loadData so the screen shows the new state.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletArgsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.lib_dependence.event.DefaultRechargeFundChangeEvent;
import com.lormevio.fund.lib_dependence.event.EncashmentEvent;
import com.lormevio.fund.lib_dependence.event.RechargeEvent;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.WalletHomeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WalletHomePresenter extends BasePresenterImpl<WalletHomeContract.View> implements WalletHomeContract.Presenter {
    @Override
    public void loadData() {
        WalletHomeContract.View view = getView();
        if (view == null) {
            return;
        }
        BaseReq<String> baseReq = createBaseReq();
        // This one request object, carrying the client id, is sent for both the asset summary and
        // the recharge fund list.
        baseReq.setData(view.getClientId());
        Observable<WalletAssetsBean> walletAssetsObservable = ApiFactory.getNetApi(WalletApi.class)
                .getCoinPurseFundAssetSummary(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<WalletAssetsBean>handHttpResult());

        Observable<List<RechargeFundBean>> rechargeFundObservable = ApiFactory.getNetApi(WalletApi.class)
                .queryCoinPurseProdInfoLstH5(baseReq)
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<List<RechargeFundBean>>handHttpResult());

        // The wallet-argument request carries no client id, only what createBaseReq fills in.
        Observable<WalletArgsBean> walletArgsObservable = ApiFactory.getNetApi(WalletApi.class)
                .getCoinPurseArg(createBaseReq())
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<WalletArgsBean>handHttpResult());

        // zip builds Data only once all three requests have produced a value; an error from any of
        // them ends the zip and goes to the observer instead.
        Observable.zip(walletAssetsObservable, rechargeFundObservable, walletArgsObservable, new Function3<WalletAssetsBean,
                List<RechargeFundBean>, WalletArgsBean, WalletHomeContract.Data>() {
            @Override
            public WalletHomeContract.Data apply(WalletAssetsBean walletAssetsBean, List<RechargeFundBean> rechargeFundBeans, WalletArgsBean walletArgsBean) throws Exception {
                WalletHomeContract.Data data = new WalletHomeContract.Data();
                data.setWalletArgs(walletArgsBean);
                data.setWalletAssets(walletAssetsBean);
                // The loop stops at the first bean whose isSelect is "1" or "2", in list order, so
                // for values "0", "2", "1" the second bean is chosen. If none match or the list is
                // empty, the fund stays unset and onNext skips setupDefaultRechargeFund.
                if (!ListUtil.isEmpty(rechargeFundBeans)) {
                    for (RechargeFundBean bean : rechargeFundBeans) {
                        String selected = bean.getIsSelect();
                        if ("1".equals(selected)) {
                            data.setRechargeFundBean(bean);
                            break;
                        } else if ("2".equals(selected)) {
                            data.setRechargeFundBean(bean);
                            break;
                        }
                    }
                }
                return data;
            }
        }).compose(applyLoadingDialog())
                .subscribe(new BaseObserver<WalletHomeContract.Data>(getView()) {
                    @Override
                    public void onNext(WalletHomeContract.Data data) {
                        super.onNext(data);
                        WalletHomeContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        WalletAssetsBean walletAssetsBean = data.getWalletAssets();
                        view.setupAssetsInfo(walletAssetsBean);

                        WalletArgsBean walletArgsBean = data.getWalletArgs();
                        // The wallet arguments supply both the fund count and the recommended
                        // recharge amount used just below.
                        view.setupWalletFundCount(walletArgsBean.getCoinpurseprodnum());
                        BigDecimal recommendRechargeAmount = walletArgsBean.getRecommendrechargeamount();

                        BigDecimal coinPurseFundAsset = walletAssetsBean.getCoinpursefundasset();
                        // The hint shows only when both amounts are present and assets are
                        // strictly below the recommendation: 50 against 100 shows it, while 100
                        // against 100 or a missing amount hides it. compareTo ignores BigDecimal
                        // scale, so 100.0 and 100 count as equal.
                        if (coinPurseFundAsset != null && recommendRechargeAmount != null &&
                                coinPurseFundAsset.compareTo(recommendRechargeAmount) < 0) {
                            view.showRechargeMore();
                        } else {
                            view.hideRechargeMore();
                        }

                        RechargeFundBean rechargeFundBean = data.getRechargeFundBean();
                        if (rechargeFundBean != null) {
                            view.setupDefaultRechargeFund(rechargeFundBean);
                        }
                    }
                });


    }

    @Override
    public void loadConvertHoldings() {
        // Without a view there is nowhere to show a dialog, so no request is made.
        if (getView() == null) {
            return;
        }
        queryBankCardCoinPurseList().subscribe(new BaseObserver<List<WalletBankCardInfoBean>>() {
            @Override
            public void onNext(List<WalletBankCardInfoBean> list) {
                super.onNext(list);
                if (getView() == null) {
                    return;
                }
                // When ListUtil reports cards, the convert dialog opens with them; otherwise the
                // no-convert dialog opens.
                if (!ListUtil.isEmpty(list)) {
                    getView().showConvertDialog(list);
                } else {
                    getView().showNoConvertDialog();
                }
            }
        });
    }

    @Override
    public void loadEncashmentHoldings() {
        if (getView() == null) {
            return;
        }
        queryBankCardCoinPurseList().subscribe(new BaseObserver<List<WalletBankCardInfoBean>>(getView()) {
            @Override
            public void onNext(List<WalletBankCardInfoBean> list) {
                super.onNext(list);
                if (getView() == null) {
                    return;
                }
                // Same choice as for conversion: a card list opens the encashment dialog, and no
                // cards open its empty variant.
                if (!ListUtil.isEmpty(list)) {
                    getView().showEncashmentDialog(list);
                } else {
                    getView().showNoEncashmentDialog();
                }
            }
        });
    }


    /**
     * 充值后重新刷新页面数据
     */
    @Subscribe
    public void onRecharge(RechargeEvent event) {
        // All three requests run again, not only the assets.
        loadData();
    }

    /**
     * 提现后重新刷新页面数据
     */
    @Subscribe
    public void onEncashment(EncashmentEvent event) {
        loadData();
    }

    /**
     * 用户修改了默认充值基金需要重新加载数据
     */
    @Subscribe
    public void onDefaultRechargeSetting(DefaultRechargeFundChangeEvent event) {
        loadData();
    }

    @Override
    protected boolean useEventBus() {
        // Returning true asks the base presenter to put this presenter on the event bus, which the
        // three @Subscribe handlers above rely on.
        return true;
    }
}
