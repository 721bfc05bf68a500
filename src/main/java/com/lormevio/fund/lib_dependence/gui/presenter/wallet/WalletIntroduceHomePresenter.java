/*
 * Loads the wallet introduction screen: the client's asset summary, the ordered wallet funds and
 * the common-problem entries. loadAssetsData uses the view's client id and account flag to choose
 * between fetching assets and showing the not-logged-in or not-opened view. loadData runs that
 * first, then enriches the ordered fund list in two passes: it marks each fund's purchase
 * permission and fills in sub-level yield data for structured funds. It combines the result with
 * the problem list before handing both to the view. An account-opening event reruns only the asset
 * part.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.wallet.BusinessAllowParam;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.wallet.LatestWeeklyYieldInfoBean;
import com.lormevio.fund.lib_dependence.bean.wallet.ProblemItemBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletOrderedFundBean;
import com.lormevio.fund.lib_dependence.event.OpenAccountEvent;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.WalletIntroduceHomeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WalletIntroduceHomePresenter extends BasePresenterImpl<WalletIntroduceHomeContract.View> implements WalletIntroduceHomeContract.Presenter{
    @Override
    public void loadAssetsData() {
        if (getView() == null) {
            return;
        }
        // The account-open flag is read once, when this line runs, and passed into flatMap as its
        // only value.
        Observable.just(getView().isAccountOpen())
                .flatMap(new Function<Boolean, ObservableSource<WalletAssetsBean>>() {
            @Override
            public ObservableSource<WalletAssetsBean> apply(Boolean aBoolean) throws Exception {
                // A client id comes first. With no id the not-logged-in view is shown; with an id
                // but no open account, the not-opened view is shown. Only an id with an open
                // account fetches assets. Both other branches return an empty source, so onNext
                // never runs for them.
                if (!StringUtil.isEmpty(getView().getClientId())) {
                    if (aBoolean) {
                        BaseReq<String> baseReq = createBaseReq();
                        baseReq.setData(getView().getClientId());
                        return ApiFactory.getNetApi(WalletApi.class)
                                .getCoinPurseFundAssetSummary(baseReq)
                                .compose(RxJavaUtil.applySchedulers())
                                .map(RxJavaUtil.<WalletAssetsBean>handHttpResult());
                    } else {
                        getView().setUoNotOpenAccountView();
                    }
                } else {
                    getView().setUpNotLoginView();
                }
                return Observable.empty();
            }
        }).compose(bindToLifecycle())
                .subscribe(new BaseObserver<WalletAssetsBean>(getView()) {
                    @Override
                    public void onNext(WalletAssetsBean walletAssetsBean) {
                        super.onNext(walletAssetsBean);
                        // A null asset bean is ignored, so the assets already on the view stay as
                        // they are.
                        if (getView() == null || walletAssetsBean == null) {
                            return;
                        }
                        getView().setUpWalletAssetsData(walletAssetsBean);
                    }
                });
    }

    @Override
    public void loadData() {
        // Assets load on their own chain, and nothing below waits for them.
        loadAssetsData();
        // The ordered fund list is requested without a client id.
        Observable<List<WalletOrderedFundBean>> getCoinPurseProdInfoObservable =  ApiFactory.getNetApi(WalletApi.class)
                .queryOrderedCoinPurseProdInfoLst(createBaseReq())
                .map(RxJavaUtil.<List<WalletOrderedFundBean>>handHttpResult())
                .flatMap(new Function<List<WalletOrderedFundBean>, ObservableSource<List<WalletOrderedFundBean>>>() {
                    @Override
                    public ObservableSource<List<WalletOrderedFundBean>> apply(final List<WalletOrderedFundBean> walletOrderedFundBeans) throws Exception {
                        // Funds are checked one at a time, and the shared list is emitted after
                        // each answer. So a list of 3 funds is emitted 3 times, each time with one
                        // more allowPurchase flag set. An empty fund list emits nothing here, and
                        // then the combineLatest below never emits.
                        return Observable.fromIterable(walletOrderedFundBeans)
                                .concatMap(new Function<WalletOrderedFundBean, ObservableSource<? extends List<WalletOrderedFundBean>>>() {
// 判断是否仍然可以购买
                                    @Override
                                    public ObservableSource<? extends List<WalletOrderedFundBean>> apply(final WalletOrderedFundBean walletOrderedFundBean) throws Exception {
                                        // The check sends business code "1001" with this fund's
                                        // product code, and the Boolean it returns is stored on
                                        // that same bean.
                                        BaseReq<BusinessAllowParam> baseReq = createBaseReq();
                                        BusinessAllowParam allowParam = new BusinessAllowParam();
                                        allowParam.setBusincode("1001");
                                        allowParam.setProductcode(walletOrderedFundBean.getProdcode());
                                        baseReq.setData(allowParam);
                                        return ApiFactory.getNetApi(WalletApi.class)
                                                .validateBusinAllowable(baseReq)
                                                .compose(RxJavaUtil.applySchedulers())
                                                .map(RxJavaUtil.<Boolean>handHttpResult())
                                                .compose(bindToLifecycle())
                                                .map(new Function<Boolean, List<WalletOrderedFundBean>>() {
                                                    @Override
                                                    public List<WalletOrderedFundBean> apply(Boolean aBoolean) throws Exception {
                                                        walletOrderedFundBean.setAllowPurchase(aBoolean);
                                                        // The whole list is returned, not the single bean,
                                                        // so downstream sees every fund, including those not
                                                        // checked yet.
                                                        return walletOrderedFundBeans;
                                                    }
                                                });
                                    }
                                });
                    }
                }).flatMap(new Function<List<WalletOrderedFundBean>, ObservableSource<List<WalletOrderedFundBean>>>() {
                    @Override
                    public ObservableSource<List<WalletOrderedFundBean>> apply(final List<WalletOrderedFundBean> walletOrderedFundBeans) throws Exception {
                        // Each list that arrives from the permission pass is walked again one fund
                        // at a time, and the list is emitted once per fund.
                        return Observable.fromIterable(walletOrderedFundBeans)
                                .concatMap(new Function<WalletOrderedFundBean, ObservableSource<? extends List<WalletOrderedFundBean>>>() {
// 判断是否是分级基金，如果是分级基金的获取分级基金信息
                                    @Override
                                    public ObservableSource<? extends List<WalletOrderedFundBean>> apply(final WalletOrderedFundBean fundBean) throws Exception {
                                        // Only funds with structured flag "1" and a non-empty
                                        // sub-level product code fetch a sub-level yield; every
                                        // other fund passes the list through unchanged.
                                        if ("1".equals(fundBean.getStructuredflag()) && !StringUtil.isEmpty(fundBean.getSublevelprodcode())) {
                                            BaseReq<String> baseReq = createBaseReq();
                                            baseReq.setData(fundBean.getSublevelprodcode());
                                            return ApiFactory.getNetApi(WalletApi.class)
                                                    .getCoinPurseProdLatestWeeklyYieldInfo(baseReq)
                                                    .map(RxJavaUtil.<LatestWeeklyYieldInfoBean>handHttpResult())
                                                    .map(new Function<LatestWeeklyYieldInfoBean, List<WalletOrderedFundBean>>() {
                                                        @Override
                                                        public List<WalletOrderedFundBean> apply(LatestWeeklyYieldInfoBean latestWeeklyYieldInfoBean)
                                                                throws Exception {
                                                            // A null yield response leaves the sub-level income
                                                            // and name unset on the bean.
                                                            if (latestWeeklyYieldInfoBean != null) {
                                                                fundBean.setSubLevelIncome(latestWeeklyYieldInfoBean.getLatestweeklyyield());
                                                                fundBean.setSubLevelProdName(latestWeeklyYieldInfoBean.getProdname());
                                                            }
                                                            return walletOrderedFundBeans;
                                                        }
                                                    }).compose(RxJavaUtil.applySchedulers());
                                        } else {
                                            return Observable.just(walletOrderedFundBeans);
                                        }
                                    }
                                });
                    }
                }).compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle());

        // The problem entries are requested with "2" as the request data.
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData("2");
        Observable<List<ProblemItemBean>> getProblemItemBeansObservable = ApiFactory.getNetApi(WalletApi.class)
                .getByMenuId(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<List<ProblemItemBean>>handHttpResult())
                .compose(bindToLifecycle());

        // combineLatest emits Data once both sources have a value, then again on each later
        // fund-list emission. So the view can be set up several times in one load, each time with
        // the same list object as mutated so far.
        Observable.combineLatest(getCoinPurseProdInfoObservable, getProblemItemBeansObservable, new BiFunction<List<WalletOrderedFundBean>, List<ProblemItemBean>, WalletIntroduceHomeContract.Data>() {
            @Override
            public WalletIntroduceHomeContract.Data apply(List<WalletOrderedFundBean> walletOrderedFundBeans, List<ProblemItemBean> problemItemBeans) throws Exception {
                WalletIntroduceHomeContract.Data data = new WalletIntroduceHomeContract.Data();
                data.setProblemItemBeans(problemItemBeans);
                data.setWalletOrderedFundBeans(walletOrderedFundBeans);
                return data;
            }
        }).subscribe(new BaseObserver<WalletIntroduceHomeContract.Data>(getView()) {
            @Override
            public void onNext(WalletIntroduceHomeContract.Data data) {
                super.onNext(data);
                if (getView() == null) {
                    return;
                }
                // Each part is passed on only when it is not empty, so an empty fund or problem
                // list leaves that part of the view unchanged.
                if (!ListUtil.isEmpty(data.getWalletOrderedFundBeans())) {
                    getView().setUpWalletFundsData(data.getWalletOrderedFundBeans());
                }
                if (!ListUtil.isEmpty(data.getProblemItemBeans())) {
                    getView().setUpCommonProblemData(data.getProblemItemBeans());
                }
            }
        });

    }

    /**
     * 接收开户结果
     */
    @Subscribe
    public void handleOpenAccountEvent(OpenAccountEvent event) {
        // After an account is opened, only the assets are reloaded; the fund and problem requests
        // are not run again.
        loadAssetsData();
    }

    @Override
    protected boolean useEventBus() {
        // Returning true asks the base presenter to put this presenter on the event bus, which
        // handleOpenAccountEvent relies on.
        return true;
    }
}
