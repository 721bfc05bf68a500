/*
 * Drives the recharge screen: it loads payment methods, recharge arguments and the selectable
 * funds into the view, submits a recharge after pay-password verification, and saves a chosen
 * default fund. loadParams chains the bank card query into the recharge-arguments query and zips
 * that with the fund list query, while reloadRechargeArgs repeats only the arguments and fund
 * queries. mFundCode, set before loadParams, decides whether the server-selected fund is applied
 * or the user is asked to reselect. EventBus links the steps: saving a default fund posts an event
 * this presenter itself receives to reload, and an added bank card triggers a full reload.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.wallet.QueryRechargeArgsParam;
import com.lormevio.fund.trade.api.param.wallet.RechargeParam;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.PayTypeBean;
import com.lormevio.fund.trade.bean.wallet.DefaultRechargeFundSettingsParam;
import com.lormevio.fund.trade.bean.wallet.RechargeArgsBean;
import com.lormevio.fund.trade.bean.wallet.RechargeFundBean;
import com.lormevio.fund.trade.bean.wallet.RechargeResultBean;
import com.lormevio.fund.trade.event.AddBankCardSuccessEvent;
import com.lormevio.fund.trade.event.DefaultRechargeFundChangeEvent;
import com.lormevio.fund.trade.event.RechargeEvent;
import com.lormevio.fund.trade.gui.contract.wallet.RechargeContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.FundTradeUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargePresenter extends BasePresenterImpl<RechargeContract.View> implements RechargeContract.Presenter {

    /**
     * Fund code the screen was opened for; it stays null until setNavigateFundCode runs, and a
     * null or empty value makes loadParams apply the server-selected fund without asking.
     */
    private String mFundCode;

    /**
     * Returning true asks the base presenter for EventBus use; onBindBankCard and
     * onDefaultRechargeFundChange at the end rely on it to receive events.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void setNavigateFundCode(String fundCode) {
        this.mFundCode = fundCode;
    }

    /**
     * Runs two request paths and joins them with zip, which emits only once both have produced a
     * value: the bank card list followed by the recharge arguments, and in parallel the list of
     * selectable funds. If the view is gone when the card list arrives, the first path completes
     * empty and zip emits nothing, so the view is never touched.
     */
    @Override
    public void loadParams() {
        RechargeContract.View view = getView();
        if (view == null) {
            return;
        }

        BaseReq<String> request = createBaseReq();
        request.setData(view.getClientId());
        // The recharge-arguments query sits inside flatMap so that view.getBankCardNo() below is
        // read only after setupDefaultPayType and setupPayTypes have run with the fresh card list.
        Observable<RechargeArgsBean> queryRechargeArgsObservable = ApiFactory.getNetApi(WalletApi.class)
                .queryBankCardListNoCoinPurse(request)
                .compose(RxJavaUtil.<List<PayTypeBean>>applySchedulers())
                .compose(this.<List<PayTypeBean>>bindToLifecycle())
                .map(RxJavaUtil.<List<PayTypeBean>>handHttpResult())
                .flatMap(new Function<List<PayTypeBean>, ObservableSource<RechargeArgsBean>>() {
                    @Override
                    public ObservableSource<RechargeArgsBean> apply(List<PayTypeBean> payTypeBeans) throws Exception {
                        RechargeContract.View view = getView();
                        if (view == null) {
                            return Observable.empty();
                        }

                        // A null default leaves the view's current pay type as it is, but the full
                        // list is still passed to setupPayTypes.
                        PayTypeBean defaultPayType = FundTradeUtil.getDefaultPayType(payTypeBeans);
                        if (defaultPayType != null) {
                            view.setupDefaultPayType(defaultPayType);
                        }

                        view.setupPayTypes(payTypeBeans);

                        QueryRechargeArgsParam param = new QueryRechargeArgsParam();
                        param.setClientId(view.getClientId());
                        param.setBankCardNo(view.getBankCardNo());
                        BaseReq<QueryRechargeArgsParam> request = createBaseReq();
                        request.setData(param);
                        return ApiFactory.getNetApi(WalletApi.class)
                                .queryRechargeArgs(request)
                                .compose(RxJavaUtil.<RechargeArgsBean>applySchedulers())
                                .compose(RechargePresenter.this.<RechargeArgsBean>bindToLifecycle())
                                .map(RxJavaUtil.<RechargeArgsBean>handHttpResult());
                    }
                });

        BaseReq<String> request1 = createBaseReq();
        request1.setData(view.getClientId());
        Observable<List<RechargeFundBean>> queryRechargeFundsObservable = ApiFactory.getNetApi(WalletApi.class)
                .queryCoinPurseProdInfoLstH5(request1)
                .compose(this.<List<RechargeFundBean>>bindToLifecycle())
                .compose(RxJavaUtil.<List<RechargeFundBean>>applySchedulers())
                .map(RxJavaUtil.<List<RechargeFundBean>>handHttpResult());

        Observable.zip(queryRechargeArgsObservable, queryRechargeFundsObservable, new BiFunction<RechargeArgsBean, List<RechargeFundBean>, RechargeContract.Data>() {
            @Override
            public RechargeContract.Data apply(RechargeArgsBean rechargeArgsBean, List<RechargeFundBean> rechargeFundBeans) throws Exception {
                RechargeContract.Data data = new RechargeContract.Data();
                data.setRechargeArgs(rechargeArgsBean);
                // Scanning stops at the first match in list order, so "1" is not preferred over
                // "2": for isSelect values null, "2", "1" the second fund is chosen; with no match
                // or an empty list the fund stays null.
                if (!ListUtil.isEmpty(rechargeFundBeans)) {
                    // take the first fund whose is_select is "1" or "2"
                    for (RechargeFundBean rechargeFundBean : rechargeFundBeans) {
                        if ("1".equals(rechargeFundBean.getIsSelect())) {
                            data.setRechargeFundBean(rechargeFundBean);
                            break;
                        }

                        if ("2".equals(rechargeFundBean.getIsSelect())) {
                            data.setRechargeFundBean(rechargeFundBean);
                            break;
                        }
                    }
                }
                return data;
            }
        }).compose(this.<RechargeContract.Data>applyLoadingDialog())
                .subscribe(new BaseObserver<RechargeContract.Data>(getView()) {
                    // Recharge arguments are always applied; the fund step is skipped when no fund
                    // was marked.
                    @Override
                    public void onNext(RechargeContract.Data data) {
                        super.onNext(data);
                        RechargeContract.View view = getView();
                        if (view == null) {
                            return;
                        }

                        view.setupRechargeArgs(data.getRechargeArgs());

                        if (data.getRechargeFundBean() == null) {
                            return;
                        }
                        // Example: opened for fund "A" while the server marked "B", the dialog
                        // shows B's name and B is not applied; opened with no fund code, or for
                        // "B" itself, B becomes the default.
                        if (!StringUtil.isEmpty(mFundCode) && !mFundCode.equals(data.getRechargeFundBean().getProdcode())) {
                            view.showReselectFundDialog(data.getRechargeFundBean().getProdname());
                        } else {
                            view.setupDefaultRechargeFund(data.getRechargeFundBean());
                        }
                    }
                });
    }

    /**
     * Refreshes only the recharge arguments and the selected fund, reusing the view's current card
     * number instead of querying the card list again. Unlike loadParams, it does not compare the
     * result with mFundCode and hands the selected fund to the view even when no fund matched, in
     * which case the value passed is null.
     */
    @Override
    public void reloadRechargeArgs() {
        RechargeContract.View view = getView();
        if (view == null) {
            return;
        }

        QueryRechargeArgsParam param = new QueryRechargeArgsParam();
        param.setClientId(view.getClientId());
        param.setBankCardNo(view.getBankCardNo());
        BaseReq<QueryRechargeArgsParam> request = createBaseReq();
        request.setData(param);
        // The loading dialog wraps only the arguments request here, not the zipped result as in
        // loadParams.
        Observable<RechargeArgsBean> queryRechargeArgsObservable = ApiFactory.getNetApi(WalletApi.class)
                .queryRechargeArgs(request)
                .compose(this.<RechargeArgsBean>bindToLifecycle())
                .compose(this.<RechargeArgsBean>applyLoadingDialog())
                .compose(RxJavaUtil.<RechargeArgsBean>applySchedulers())
                .map(RxJavaUtil.<RechargeArgsBean>handHttpResult());

        BaseReq<String> request1 = createBaseReq();
        request1.setData(view.getClientId());
        Observable<List<RechargeFundBean>> queryRechargeFundsObservable = ApiFactory.getNetApi(WalletApi.class)
                .queryCoinPurseProdInfoLstH5(request1)
                .compose(this.<List<RechargeFundBean>>bindToLifecycle())
                .compose(RxJavaUtil.<List<RechargeFundBean>>applySchedulers())
                .map(RxJavaUtil.<List<RechargeFundBean>>handHttpResult());

        // Both requests start when zip is subscribed; an error from either one goes to the
        // BaseObserver and no data reaches the view.
        Observable.zip(queryRechargeArgsObservable, queryRechargeFundsObservable, new BiFunction<RechargeArgsBean, List<RechargeFundBean>, RechargeContract.Data>() {
            @Override
            public RechargeContract.Data apply(RechargeArgsBean rechargeArgsBean, List<RechargeFundBean> rechargeFundBeans) throws Exception {
                RechargeContract.Data data = new RechargeContract.Data();
                data.setRechargeArgs(rechargeArgsBean);
                if (!ListUtil.isEmpty(rechargeFundBeans)) {
                    // take the first fund whose is_select is "1" or "2"
                    for (RechargeFundBean rechargeFundBean : rechargeFundBeans) {
                        if ("1".equals(rechargeFundBean.getIsSelect())) {
                            data.setRechargeFundBean(rechargeFundBean);
                            break;
                        }
                        if ("2".equals(rechargeFundBean.getIsSelect())) {
                            data.setRechargeFundBean(rechargeFundBean);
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
                view.setupDefaultRechargeFund(data.getRechargeFundBean());
            }
        });
    }

    /**
     * The recharge request is built only after doPayPasswordVerify emits, so the view's amount,
     * card number and client id are read at that moment, not when recharge() is called.
     */
    @Override
    public void recharge() {
        this.doPayPasswordVerify("8001")
                .flatMap(new Function<Boolean, ObservableSource<RechargeResultBean>>() {
                    @Override
                    public ObservableSource<RechargeResultBean> apply(Boolean aBoolean) {
                        RechargeContract.View view = getView();
                        if (view == null) {
                            return Observable.empty();
                        }

                        RechargeParam param = new RechargeParam();
                        param.setAmount(view.getRechargeAmount());
                        param.setBankCardNo(view.getBankCardNo());
                        param.setClientId(view.getClientId());

                        BaseReq<RechargeParam> request = createBaseReq();
                        request.setData(param);
                        return ApiFactory.getNetApi(WalletApi.class)
                                .recharge(request)
                                .compose(RxJavaUtil.<RechargeResultBean>applySchedulers())
                                .compose(RechargePresenter.this.<RechargeResultBean>bindToLifecycle())
                                .compose(RechargePresenter.this.<RechargeResultBean>applyLoadingDialog())
                                .map(RxJavaUtil.<RechargeResultBean>handHttpResult());
                    }
                })
                .subscribe(new BaseObserver<RechargeResultBean>(getView()) {

                    @Override
                    public void onNext(RechargeResultBean rechargeResultBean) {
                        super.onNext(rechargeResultBean);
                        RechargeContract.View view = getView();
                        if (view == null) {
                            return;
                        }

                        // The event is posted before the view moves to the result page, and only
                        // when a result arrives while the view is still attached.
                        EventBus.getDefault().post(new RechargeEvent());
                        view.navigateToRechargeResult(rechargeResultBean);
                    }
                });
    }

    /**
     * The raw HttpResult is not passed through handHttpResult, so success is read from
     * isSuccess(): on success DefaultRechargeFundChangeEvent is posted, which this same presenter
     * receives and answers with reloadRechargeArgs; on failure the server message is shown as a
     * toast.
     */
    @Override
    public void setDefaultRechargeFund(String fundCode) {
        RechargeContract.View view = getView();
        if (view == null) {
            return;
        }

        DefaultRechargeFundSettingsParam param = new DefaultRechargeFundSettingsParam();
        param.setClientId(view.getClientId());
        param.setProdCode(fundCode);
        BaseReq<DefaultRechargeFundSettingsParam> request = createBaseReq();
        request.setData(param);
        ApiFactory.getNetApi(WalletApi.class)
                .setCoinPurseRechargeFund(request)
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

                        if (httpResult.isSuccess()) {
                            EventBus.getDefault().post(new DefaultRechargeFundChangeEvent());
                        } else {
                            view.showToast(httpResult.getMsg());
                        }
                    }
                });
    }

    /**
     * A new bank card changes the card list and default pay type, so the full loadParams path runs
     * again rather than the lighter reload.
     */
    @Subscribe
    public void onBindBankCard(AddBankCardSuccessEvent event) {
        this.loadParams();
    }

    /**
     * Only the arguments and selected fund are refreshed here; the card list and the mFundCode
     * check are left out.
     */
    @Subscribe
    public void onDefaultRechargeFundChange(DefaultRechargeFundChangeEvent event) {
        this.reloadRechargeArgs();
    }
}
