/*
 * Drives the logged-in wallet home page. It loads the asset summary, the wallet arguments and the
 * rechargeable fund list together and pushes them to the view. It answers convert and encashment
 * actions by querying the bank-card wallet holdings and choosing which dialog to open. The page
 * data reloads whenever a RechargeEvent, EncashmentEvent or DefaultRechargeFundChangeEvent
 * arrives, so those flows only need to post an event to refresh this page.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.wallet.RechargeFundBean;
import com.lormevio.fund.trade.bean.wallet.WalletArgsBean;
import com.lormevio.fund.trade.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.event.DefaultRechargeFundChangeEvent;
import com.lormevio.fund.trade.event.EncashmentEvent;
import com.lormevio.fund.trade.event.RechargeEvent;
import com.lormevio.fund.trade.gui.contract.wallet.WalletHomeContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function3;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WalletHomePresenter extends BasePresenterImpl<WalletHomeContract.View>
    implements WalletHomeContract.Presenter{


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void loadData() {
        WalletHomeContract.View view = getView();
        if(view == null){
            return;
        }
        // This one request object, carrying the client id, is sent to both the asset summary call
        // and the fund list call. The wallet argument call gets a fresh request with no data set.
        BaseReq baseReq = createBaseReq();
        baseReq.setData(view.getClientId());

        Observable<WalletAssetsBean> walletAssetsDataSource = ApiFactory.getNetApi(WalletApi.class)
                .getCoinPurseFundAssetSummary(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult());

        Observable<WalletArgsBean> walletArgsDataSource = ApiFactory.getNetApi(WalletApi.class)
                .getCoinPurseArg(createBaseReq())
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult());

        Observable<List<RechargeFundBean>> rechargeFundBeansDataSource = ApiFactory.getNetApi(WalletApi.class)
                .queryCoinPurseProdInfoLstH5(baseReq)
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<List<RechargeFundBean>>handHttpResult());

        // zip emits only after all three requests have each produced a value, so the page updates
        // in one step. An error from any one of them ends the load with no Data.
        Observable
                .zip(walletAssetsDataSource, rechargeFundBeansDataSource, walletArgsDataSource,
                        new Function3<WalletAssetsBean, List<RechargeFundBean>, WalletArgsBean, WalletHomeContract.Data>() {
                            @Override
                            public WalletHomeContract.Data apply(@NonNull WalletAssetsBean walletAssetsBean, @NonNull List<RechargeFundBean> rechargeFundBeans, @NonNull WalletArgsBean walletArgsBean) throws Exception {
                                WalletHomeContract.Data data = new WalletHomeContract.Data();
                                data.setWalletArgs(walletArgsBean);
                                data.setWalletAssets(walletAssetsBean);
                                // An empty fund list, or one with no entry whose selection flag
                                // matches, leaves the recharge fund unset. onNext then skips
                                // setupDefaultRechargeFund.
                                if(!ListUtil.isEmpty(rechargeFundBeans)){
                                    // 取列表中第一个选中状态为 "1" 或 "2" 的基金
                                    for(RechargeFundBean rechargeFundBean : rechargeFundBeans){
                                        if("1".equals(rechargeFundBean.getIsSelect())
                                                || "2".equals(rechargeFundBean.getIsSelect())){
                                            data.setRechargeFundBean(rechargeFundBean);
                                            break;
                                        }
                                    }
                                }
                                return data;
                            }})
                .compose(this.<WalletHomeContract.Data>applyLoadingDialog())
                .subscribe(new BaseObserver<WalletHomeContract.Data>(getView()) {
            @Override
            public void onNext(WalletHomeContract.Data data) {
                super.onNext(data);
                WalletHomeContract.View view1 = WalletHomePresenter.this.getView();
                if(view1 == null){
                    return;
                }

                WalletAssetsBean walletAssetsBean = data.getWalletAssets();
                view1.setupAssetsInfo(walletAssetsBean);
                WalletArgsBean walletArgsBean = data.getWalletArgs();
                // The fund count shown comes from the wallet arguments, not from the length of the
                // fund list.
                view1.setupWalletFundCount(walletArgsBean.getCoinpurseprodnum());

                //监听屈指宝总额 提示增值更多
                BigDecimal rechargeLimit = walletArgsBean.getRecommendrechargeamount();
                BigDecimal assets = walletAssetsBean.getCoinpursefundasset();
                // The prompt shows only when both amounts are present and the assets fall below
                // the recommended amount. Assets of 500 against a recommendation of 1000 show it,
                // while 1000 against 1000, or any missing amount, hides it.
                if(assets !=null && rechargeLimit != null && assets.compareTo(rechargeLimit) < 0){
                    view1.showRechargeMore();
                }else{
                    view1.hideRechargeMore();
                }

                RechargeFundBean rechargeFundBean = data.getRechargeFundBean();
                if(rechargeFundBean != null){
                    view1.setupDefaultRechargeFund(rechargeFundBean);
                }
            }
        });
    }

    @Override
    public void loadConvertHoldings() {
        if(getView() == null){
            return;
        }
        // Each call issues a fresh holdings query, so the dialog reflects the holdings at call
        // time rather than anything cached by loadData.
        queryBankCardCoinPurseList()
                .subscribe(new BaseObserver<List<WalletBankCardInfoBean>>() {
                    @Override
                    public void onNext(List<WalletBankCardInfoBean> walletBankCardInfoBeen) {
                        super.onNext(walletBankCardInfoBeen);
                        // The view is checked again because the query finishes later and the view
                        // may have detached in the meantime.
                        if(WalletHomePresenter.this.getView() == null){
                            return;
                        }
                        if(!ListUtil.isEmpty(walletBankCardInfoBeen)){
                            // 有持仓 弹出转换提示弹出框
                            WalletHomePresenter.this.getView().showConvertDialog(walletBankCardInfoBeen);
                        }else{
                            WalletHomePresenter.this.getView().showNoConvertDialog();
                        }
                    }
                });
    }

    @Override
    public void loadEncashmentHoldings() {
        if(getView() == null){
            return;
        }
        // Uses the same holdings query and branching as loadConvertHoldings, but an empty result
        // opens the no-encashment dialog instead.
        queryBankCardCoinPurseList()
                .subscribe(new BaseObserver<List<WalletBankCardInfoBean>>(getView()) {
                    @Override
                    public void onNext(List<WalletBankCardInfoBean> walletBankCardInfoBeen) {
                        super.onNext(walletBankCardInfoBeen);
                        if(WalletHomePresenter.this.getView() == null){
                            return;
                        }
                        if(!ListUtil.isEmpty(walletBankCardInfoBeen)){
                            WalletHomePresenter.this.getView().showEncashmentDialog(walletBankCardInfoBeen);
                        }else{
                            WalletHomePresenter.this.getView().showNoEncashmentDialog();
                        }
                    }
                });
    }

    /**
     * Each of these three handlers reruns the full loadData, so the assets, the recharge prompt
     * and the default fund all reflect the change the event reports.
     */
    @Subscribe
    public void onRecharge(RechargeEvent event){
        loadData();
    }

    @Subscribe
    public void onEncashment(EncashmentEvent event){
        loadData();
    }

    @Subscribe
    public void onDefaultRechargeSetting(DefaultRechargeFundChangeEvent event){
        loadData();
    }

}
