/*
 * Drives the wallet recharge screen: it loads the user's bank cards, the recharge arguments for
 * the chosen card and the default recharge fund, submits a recharge after pay-password
 * verification, and changes the default fund. loadParams chains the card-list request into the
 * arguments request, then zips that with the fund-list request so the view is updated once both
 * have answered. reloadRechargeArgs repeats only the arguments and fund part. Results reach the
 * screen through view callbacks, and EventBus ties the steps together: a successful default-fund
 * change posts an event that this presenter itself receives and answers by reloading, and a newly
 * bound card reloads everything.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.wallet.QueryRechargeArgsParam;
import com.lormevio.fund.lib_dependence.api.param.wallet.RechargeParam;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.bean.wallet.DefaultRechargeFundSettingsParam;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeArgsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeResultBean;
import com.lormevio.fund.lib_dependence.event.AddBankCardSuccessEvent;
import com.lormevio.fund.lib_dependence.event.DefaultRechargeFundChangeEvent;
import com.lormevio.fund.lib_dependence.event.RechargeEvent;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.RechargeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.FundTradeUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 基金钱包充值presenter 实现类
 */
public class RechargePresenter extends BasePresenterImpl<RechargeContract.View>
        implements RechargeContract.Presenter {

    /**
     * 从基金详情直接点充值进来的基金code
     */
    private String mFundCode;

    /**
     * 设置基金详情直接点充值进来的基金code
     *
     * @param fundCode 基金code
     */
    @Override
    public void setNavigateFundCode(String fundCode) {
        // Kept for the presenter's lifetime and compared in loadParams; a code that
        // StringUtil.isEmpty treats as empty means the screen was not opened for a specific fund,
        // so no reselect dialog is offered.
        mFundCode = fundCode;
    }

    /**
     * Loads the screen in two parallel branches: the card list followed by the recharge arguments
     * for the chosen card, and the wallet fund list. bankCardNo may be null and is handed to
     * applyTopPayType to shape the card list before a default is picked.
     */
    @Override
    public void loadParams(@Nullable String bankCardNo) {
        // With no attached view there is no client id to send, so nothing is requested.
        RechargeContract.View view = getView();
        if (view == null) {
            return;
        }

        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(view.getClientId());
        Observable<RechargeArgsBean> observable = ApiFactory.getNetApi(WalletApi.class)
                .queryBankCardListNoCoinPurse(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(this.bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .map(RxJavaUtil.applyTopPayType(bankCardNo))
                .flatMap(new Function<List<PayTypeBean>, ObservableSource<RechargeArgsBean>>() {
                    @Override
                    public ObservableSource<RechargeArgsBean> apply(List<PayTypeBean> bankCardBeanList) throws Exception {
                        // The view can detach while the card list is in flight; an empty source
                        // then completes this branch with no value, so the zip below emits
                        // nothing.
                        RechargeContract.View view = getView();
                        if (view == null) {
                            return Observable.empty();
                        }

                        // When getDefaultPayType finds no default, the view keeps its current pay
                        // type, but the card list is still passed to the view.
                        PayTypeBean payTypeBean = FundTradeUtil.getDefaultPayType(bankCardBeanList);
                        if (payTypeBean != null) {
                            view.setupDefaultPayType(payTypeBean);
                        }

                        view.setupPayTypes(bankCardBeanList);

                        // The view's pay type was set just above, so the card number read here is
                        // the view's state after that update; the arguments query depends on that
                        // order.
                        QueryRechargeArgsParam queryRechargeArgsParam = new QueryRechargeArgsParam();
                        queryRechargeArgsParam.setClientId(view.getClientId());
                        queryRechargeArgsParam.setBankCardNo(view.getBankCardNo());

                        BaseReq<QueryRechargeArgsParam> rechargeArgsBaseReq = createBaseReq();
                        rechargeArgsBaseReq.setData(queryRechargeArgsParam);
                        // This inner request replaces the card list as the branch's value, so the
                        // zip pairs recharge arguments, not cards, with the fund list.
                        return ApiFactory.getNetApi(WalletApi.class)
                                .queryRechargeArgs(rechargeArgsBaseReq)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .map(RxJavaUtil.handHttpResult());
                    }
                });

        // Runs alongside the card-list chain; both branches start when the zip is subscribed.
        BaseReq<String> fundBaseReq = createBaseReq();
        fundBaseReq.setData(view.getClientId());
        Observable<List<RechargeFundBean>> fundObservable = ApiFactory.getNetApi(WalletApi.class)
                .queryCoinPurseProdInfoLstH5(fundBaseReq)
                .compose(this.<HttpResult<List<RechargeFundBean>>>bindToLifecycle())
                .compose(RxJavaUtil.<HttpResult<List<RechargeFundBean>>>applySchedulers())
                .map(RxJavaUtil.<List<RechargeFundBean>>handHttpResult());
        // zip waits for one value from each branch before combining; if either branch errors, the
        // whole load errors and onNext is never called.
        Observable.zip(observable, fundObservable, new BiFunction<RechargeArgsBean, List<RechargeFundBean>, RechargeContract.Data>() {
            @Override
            public RechargeContract.Data apply(RechargeArgsBean rechargeArgsBean, List<RechargeFundBean> rechargeFundBeans) throws Exception {
                RechargeContract.Data data = new RechargeContract.Data();
                data.setRechargeArgs(rechargeArgsBean);
                // Picks the first fund whose isSelect is "1" or "2", whichever comes first in the
                // list: for isSelect values ["0", "2", "1"] the second entry is chosen. A null
                // isSelect matches neither; with an empty list or no match the fund stays unset
                // and onNext stops after showing the arguments.
                if (!ListUtil.isEmpty(rechargeFundBeans)) {
                    for (RechargeFundBean bean : rechargeFundBeans) {
                        if ("1".equals(bean.getIsSelect())) {
                            data.setRechargeFundBean(bean);
                            break;
                        } else if ("2".equals(bean.getIsSelect())) {
                            data.setRechargeFundBean(bean);
                            break;
                        }
                    }
                }

                return data;
            }
        }).compose(applyLoadingDialog())
                .subscribe(new BaseObserver<RechargeContract.Data>(getView()) {
                    @Override
                    public void onNext(RechargeContract.Data data) {
                        super.onNext(data);
                        RechargeContract.View view = getView();
                        if (view == null) {
                            return;
                        }

                        // The arguments are shown even when no default fund was found.
                        view.setupRechargeArgs(data.getRechargeArgs());
                        if (data.getRechargeFundBean() == null) {
                            return;
                        }

                        // Example: opened from the detail page of fund A while the server's
                        // default is B, the dialog names B and B is not applied; with no navigated
                        // code, or when A is already the default, B is applied directly.
                        if ((!StringUtil.isEmpty(mFundCode)
                                && !mFundCode.equals(data.getRechargeFundBean().getProdcode()))) {
                            // 如果是从基金详情点充值过来的，且当前页面默认充值基金不是跳转进来的基金
                            // 则弹窗询问用户是否更换默认充值基金
                            view.showReselectFundDialog(data.getRechargeFundBean().getProdname());
                            return;
                        }

                        view.setupDefaultRechargeFund(data.getRechargeFundBean());
                    }
                });
    }

    /**
     * Refreshes only the recharge arguments for the view's current card and the default fund,
     * without reloading the card list; it runs when a DefaultRechargeFundChangeEvent arrives.
     * Unlike loadParams it never offers the reselect dialog.
     */
    @Override
    public void reloadRechargeArgs() {
        RechargeContract.View view = getView();
        if (view == null) {
            return;
        }

        QueryRechargeArgsParam queryRechargeArgsParam = new QueryRechargeArgsParam();
        queryRechargeArgsParam.setClientId(view.getClientId());
        queryRechargeArgsParam.setBankCardNo(view.getBankCardNo());

        BaseReq<QueryRechargeArgsParam> argsParamBaseReq = createBaseReq();
        argsParamBaseReq.setData(queryRechargeArgsParam);

        Observable<RechargeArgsBean> observable = ApiFactory.getNetApi(WalletApi.class)
                .queryRechargeArgs(argsParamBaseReq)
                .compose(bindToLifecycle())
                .compose(applyLoadingDialog())
                .compose(RxJavaUtil.<HttpResult<RechargeArgsBean>>applySchedulers())
                .map(RxJavaUtil.<RechargeArgsBean>handHttpResult());


        BaseReq<String> fundBaseReq = createBaseReq();
        fundBaseReq.setData(view.getClientId());
        Observable<List<RechargeFundBean>> fundObservable = ApiFactory.getNetApi(WalletApi.class)
                .queryCoinPurseProdInfoLstH5(fundBaseReq)
                .compose(this.<HttpResult<List<RechargeFundBean>>>bindToLifecycle())
                .compose(RxJavaUtil.<HttpResult<List<RechargeFundBean>>>applySchedulers())
                .map(RxJavaUtil.<List<RechargeFundBean>>handHttpResult());
        Observable.zip(observable, fundObservable, new BiFunction<RechargeArgsBean, List<RechargeFundBean>, RechargeContract.Data>() {
            @Override
            public RechargeContract.Data apply(RechargeArgsBean rechargeArgsBean, List<RechargeFundBean> rechargeFundBeans) throws Exception {
                RechargeContract.Data data = new RechargeContract.Data();
                data.setRechargeArgs(rechargeArgsBean);
                // Same selection as in loadParams: the first entry whose isSelect is "1" or "2".
                if (!ListUtil.isEmpty(rechargeFundBeans)) {
                    for (RechargeFundBean bean : rechargeFundBeans) {
                        if ("1".equals(bean.getIsSelect())) {
                            data.setRechargeFundBean(bean);
                            break;
                        } else if ("2".equals(bean.getIsSelect())) {
                            data.setRechargeFundBean(bean);
                            break;
                        }
                    }
                }

                return data;
            }
        }).subscribe(new BaseObserver<RechargeContract.Data>(getView()) {
            @Override
            public void onNext(RechargeContract.Data data) {
                super.onNext(data);
                RechargeContract.View view = getView();
                if (view == null) {
                    return;
                }

                view.setupRechargeArgs(data.getRechargeArgs());
                // Called even when no entry matched, in which case the view receives null.
                view.setupDefaultRechargeFund(data.getRechargeFundBean());
            }
        });
    }

    /**
     * Verifies the pay password, submits the recharge, passes the result through applySignPay,
     * then announces the recharge and opens the result screen.
     */
    @Override
    public void recharge() {
        doPayPasswordVerify("8001")
                .flatMap(new Function<Boolean, ObservableSource<RechargeResultBean>>() {
                    @Override
                    public ObservableSource<RechargeResultBean> apply(Boolean aBoolean) {
                        // Amount, card and client id are read from the view only after
                        // verification emits, so they reflect what the view holds then, not when
                        // recharge() was called.
                        RechargeContract.View view = getView();
                        if (view == null) {
                            return Observable.empty();
                        }

                        RechargeParam rechargeParam = new RechargeParam();
                        rechargeParam.setAmount(view.getRechargeAmount());
                        rechargeParam.setBankCardNo(view.getBankCardNo());
                        rechargeParam.setClientId(view.getClientId());
                        rechargeParam.setCanSignPay("1");

                        BaseReq<RechargeParam> baseReq = createBaseReq();
                        baseReq.setData(rechargeParam);
                        return ApiFactory.getNetApi(WalletApi.class)
                                .recharge(baseReq)
                                .compose(RxJavaUtil.<HttpResult<RechargeResultBean>>applySchedulers())
                                .compose(bindToLifecycle())
                                .compose(applyLoadingDialog())
                                .map(RxJavaUtil.<RechargeResultBean>handHttpResult());
                    }
                })
                .flatMap(applySignPay())
                .subscribe(new BaseObserver<RechargeResultBean>(getView()) {
                    @Override
                    public void onNext(RechargeResultBean rechargeResultBean) {
                        super.onNext(rechargeResultBean);
                        RechargeContract.View view = getView();
                        if (view == null) {
                            return;
                        }

                        // Other EventBus subscribers hear of the recharge before the result screen
                        // opens; no event is posted when any step of the chain errors.
                        EventBus.getDefault().post(new RechargeEvent());
                        view.navigateToRechargeResult(rechargeResultBean);
                    }
                });
    }

    /**
     * 设置默认充值基金
     *
     * @param prodCode 选中基金code
     */
    @Override
    public void setDefaultRechargeFund(String prodCode) {
        RechargeContract.View view = getView();
        if (view == null) {
            return;
        }

        DefaultRechargeFundSettingsParam param = new DefaultRechargeFundSettingsParam();
        param.setClientId(view.getClientId());
        param.setProdCode(prodCode);

        BaseReq<DefaultRechargeFundSettingsParam> baseReq = createBaseReq();
        baseReq.setData(param);
        // The raw HttpResult is kept rather than unwrapped, so both success and failure are
        // handled in onNext below.
        ApiFactory.getNetApi(WalletApi.class)
                .setCoinPurseRechargeFund(baseReq)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(applyLoadingDialog())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        RechargeContract.View view = getView();
                        if (view == null) {
                            return;
                        }

                        // Success is reported only through the event; this presenter's own
                        // onDefaultRechargeFundChange then reloads the arguments and fund, and any
                        // other subscriber is told as well.
                        if (httpResult.isSuccess()) {
                            // 设置默认充值基金成功
                            EventBus.getDefault().post(new DefaultRechargeFundChangeEvent());
                        } else {
                            // On failure the server's message is shown and no event is posted, so
                            // nothing is reloaded.
                            view.showToast(httpResult.getMsg());
                        }
                    }
                });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 绑定银行卡成功事件
     *
     * @param event 绑定银行卡成功事件
     */
    @Subscribe
    public void onBindBankCard(AddBankCardSuccessEvent event) {
        // Reloads the whole screen, passing the newly bound card's number to applyTopPayType.
        loadParams(event.getBankCardNo());
    }

    /**
     * 默认充值基金更换事件
     *
     * @param event 默认充值基金更换事件
     */
    @Subscribe
    public void onDefaultRechargeFundChange(DefaultRechargeFundChangeEvent event) {
        // Posted by setDefaultRechargeFund on success, including by this presenter, and answered
        // with the partial reload.
        reloadRechargeArgs();
    }


}
