/*
 * Drives the wallet introduction page. loadAssetsData uses the view's client id and account-open
 * flag to choose between the not-logged-in view, the not-opened-account view and an asset summary
 * fetched from the server; it runs again when an OpenAccountEvent arrives. loadData calls it, then
 * builds two more sources: the ordered wallet fund list and the common problem list. Each fund is
 * enriched with a purchase-allowed check and, for structured funds, the sub-level fund's weekly
 * yield and name. combineLatest merges the two sources, and the view receives whichever lists are
 * non-empty.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.wallet.BusinessAllowParam;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.wallet.LatestWeeklyYieldInfoBean;
import com.lormevio.fund.trade.bean.wallet.ProblemItemBean;
import com.lormevio.fund.trade.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.trade.bean.wallet.WalletOrderedFundBean;
import com.lormevio.fund.trade.event.OpenAccountEvent;
import com.lormevio.fund.trade.gui.contract.wallet.WalletIntroduceHomeContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WalletIntroduceHomePresenter extends BasePresenterImpl<WalletIntroduceHomeContract.View>
        implements WalletIntroduceHomeContract.Presenter{

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void loadAssetsData() {
        if(getView() == null){
            return;
        }
        // The account-open flag is read once, when the chain is built, and reaches the flatMap as
        // aBoolean.
        Observable.just(getView().isAccountOpen())
                .flatMap(new Function<Boolean, ObservableSource<WalletAssetsBean>>() {
                    @Override
                    public ObservableSource<WalletAssetsBean> apply(@NonNull Boolean aBoolean) throws Exception {

                        // The login check comes first. With no client id the not-logged-in view
                        // shows whatever the account flag says, and only a logged-in user without
                        // an account sees the not-opened view.
                        if(StringUtil.isEmpty(getView().getClientId())){
                            getView().setUpNotLoginView();
                            return Observable.empty();
                        }

                        // Both early exits return an empty source, so no asset request is made and
                        // onNext is not called.
                        if(!aBoolean){
                            getView().setUoNotOpenAccountView();
                            return Observable.empty();
                        }

                        BaseReq<String> req = createBaseReq();
                        req.setData(getView().getClientId());
                        return ApiFactory.getNetApi(WalletApi.class)
                                .getCoinPurseFundAssetSummary(req)
                                .compose(RxJavaUtil.applySchedulers())
                                .map(RxJavaUtil.<WalletAssetsBean>handHttpResult());
                    }
                })
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<WalletAssetsBean>(getView()) {
                    @Override
                    public void onNext(WalletAssetsBean walletAssetsBean) {
                        super.onNext(walletAssetsBean);
                        // A null bean is dropped as well, so setUpWalletAssetsData only receives a
                        // non-null summary.
                        if (WalletIntroduceHomePresenter.this.getView() == null || walletAssetsBean == null){
                            return;
                        }
                        WalletIntroduceHomePresenter.this.getView().setUpWalletAssetsData(walletAssetsBean);
                    }
                });
    }

    /**
     * Asset loading runs as its own separate chain, so its result can reach the view before, after
     * or without the fund and problem lists.
     */
    @Override
    public void loadData() {

        // 加载 屈指宝资产信息
        loadAssetsData();

        // 加载 屈指宝基金信息
        Observable<List<WalletOrderedFundBean>> walletFundsDataSource = ApiFactory.getNetApi(WalletApi.class)
                .queryOrderedCoinPurseProdInfoLst(createBaseReq())
                .map(RxJavaUtil.<List<WalletOrderedFundBean>>handHttpResult())

                .flatMap(new Function<List<WalletOrderedFundBean>, ObservableSource<List<WalletOrderedFundBean>>>() {
                    @Override
                    public ObservableSource<List<WalletOrderedFundBean>> apply(@NonNull final List<WalletOrderedFundBean> walletOrderedFundBeans)
                            throws Exception {
                        // concatMap checks the funds one at a time. Each check emits the whole
                        // shared list, so a list of three funds reaches the next stage three times
                        // as the same list object, whose allowPurchase flags fill in as the checks
                        // complete. An empty fund list emits nothing, so combineLatest never fires
                        // and neither list reaches the view.
                        return Observable.fromIterable(walletOrderedFundBeans)
                                .concatMap(new Function<WalletOrderedFundBean, ObservableSource<? extends List<WalletOrderedFundBean>>>() {
                                    @Override
                                    public ObservableSource<? extends List<WalletOrderedFundBean>> apply(@NonNull final WalletOrderedFundBean walletOrderedFundBean)
                                            throws Exception {

                                        // Every check sends business code "1001" with the fund's
                                        // product code. The Boolean that comes back is stored on
                                        // that same fund as allowPurchase.
                                        BaseReq<BusinessAllowParam> baseReq = createBaseReq();
                                        BusinessAllowParam businessAllowParam = new BusinessAllowParam();
                                        businessAllowParam.setBusincode("1001");
                                        businessAllowParam.setProductcode(walletOrderedFundBean.getProdcode());
                                        baseReq.setData(businessAllowParam);
                                        return ApiFactory.getNetApi(WalletApi.class)
                                                .validateBusinAllowable(baseReq)
                                                .compose(RxJavaUtil.<Boolean>applySchedulers())
                                                .map(RxJavaUtil.<Boolean>handHttpResult())
                                                .compose(WalletIntroduceHomePresenter.this.<Boolean>bindToLifecycle())
                                                .map(new Function<Boolean, List<WalletOrderedFundBean>>() {
                                            @Override
                                            public List<WalletOrderedFundBean> apply(@NonNull Boolean aBoolean) throws Exception {
                                                walletOrderedFundBean.setAllowPurchase(aBoolean);
                                                return walletOrderedFundBeans;
                                            }
                                        });
                                    }
                                });
                    }
                })
                .flatMap(new Function<List<WalletOrderedFundBean>, ObservableSource<List<WalletOrderedFundBean>>>() {
                    @Override
                    public ObservableSource<List<WalletOrderedFundBean>> apply(@NonNull final List<WalletOrderedFundBean> walletOrderedFundBeans)
                            throws Exception {
                        // For each list arriving from the previous stage, the funds are walked
                        // again in order, and every fund produces one emission of the same list.
                        return Observable.fromIterable(walletOrderedFundBeans)
                                .concatMap(new Function<WalletOrderedFundBean, ObservableSource<? extends List<WalletOrderedFundBean>>>() {
                                    @Override
                                    public ObservableSource<? extends List<WalletOrderedFundBean>> apply(@NonNull final WalletOrderedFundBean fundBean)
                                            throws Exception {

                                        // Only funds whose structuredflag is "1" and that have a
                                        // non-empty sub-level product code get the extra yield
                                        // request. All other funds pass the list on immediately.
                                        if("1".equals(fundBean.getStructuredflag())
                                                && !StringUtil.isEmpty(fundBean.getSublevelprodcode())){
                                            BaseReq<String> req = createBaseReq();
                                            req.setData(fundBean.getSublevelprodcode());
                                            return ApiFactory.getNetApi(WalletApi.class)
                                                    .getCoinPurseProdLatestWeeklyYieldInfo(req)
                                                    .map(RxJavaUtil.<LatestWeeklyYieldInfoBean>handHttpResult())
                                                    .map(new Function<LatestWeeklyYieldInfoBean, List<WalletOrderedFundBean>>() {
                                                        @Override
                                                        public List<WalletOrderedFundBean> apply(@NonNull LatestWeeklyYieldInfoBean bean)
                                                                throws Exception {
                                                            // The weekly yield and product name of the sub-level
                                                            // fund are copied onto the parent fund as its
                                                            // sub-level income and sub-level name.
                                                            if(bean != null){
                                                                fundBean.setSubLevelIncome(bean.getLatestweeklyyield());
                                                                fundBean.setSubLevelProdName(bean.getProdname());
                                                            }
                                                            return walletOrderedFundBeans;
                                                        }
                                                    })
                                                    .compose(RxJavaUtil.<List<WalletOrderedFundBean>>applySchedulers());
                                        }
                                        return Observable.just(walletOrderedFundBeans);
                                    }
                                });
                    }
                })
                .compose(RxJavaUtil.<List<WalletOrderedFundBean>>applySchedulers())
                .compose(bindToLifecycle());

        // 加载常见问题
        BaseReq<String> baseReq = createBaseReq();
        // The common problem request sends "2" as its data to getByMenuId and uses nothing from
        // the view, so it runs the same way whatever the login state.
        baseReq.setData("2");
        Observable<List<ProblemItemBean>> commonProblemDataSource
                = ApiFactory.getNetApi(WalletApi.class)
                .getByMenuId(baseReq)
                .compose(RxJavaUtil.<List<ProblemItemBean>>applySchedulers())
                .map(RxJavaUtil.<List<ProblemItemBean>>handHttpResult())
                .compose(bindToLifecycle());

        // combineLatest waits for one value from each source, then emits again on every later
        // fund-list emission. The view can therefore be updated several times in one load, reusing
        // the latest problem list each time.
        Observable.combineLatest(walletFundsDataSource, commonProblemDataSource,
                new BiFunction<List<WalletOrderedFundBean>, List<ProblemItemBean>, WalletIntroduceHomeContract.Data>() {
            @Override
            public WalletIntroduceHomeContract.Data apply(@NonNull List<WalletOrderedFundBean> walletOrderedFundBeans,
                                                          @NonNull List<ProblemItemBean> problemItemBeans) throws Exception {
                WalletIntroduceHomeContract.Data data = new WalletIntroduceHomeContract.Data();
                data.setProblemItemBeans(problemItemBeans);
                data.setWalletOrderedFundBeans(walletOrderedFundBeans);
                return data;
            }
        }).subscribe(new BaseObserver<WalletIntroduceHomeContract.Data>(getView()) {
            @Override
            public void onNext(WalletIntroduceHomeContract.Data data) {
                super.onNext(data);
                if(WalletIntroduceHomePresenter.this.getView() == null){
                    return;
                }
                // Empty lists are not pushed, so the view keeps its earlier content for that
                // section.
                if(!ListUtil.isEmpty(data.getWalletOrderedFundBeans())){
                    WalletIntroduceHomePresenter.this.getView().setUpWalletFundsData(data.getWalletOrderedFundBeans());
                }

                if(!ListUtil.isEmpty(data.getProblemItemBeans())){
                    WalletIntroduceHomePresenter.this.getView().setUpCommonProblemData(data.getProblemItemBeans());
                }
            }
        });
    }

    /**
     * Only the asset part reloads after an account is opened, since loadAssetsData is the only
     * part of this page that checks login and account state.
     */
    @Subscribe
    public void handleOpenAccountEvent(OpenAccountEvent event){
        loadAssetsData();
    }
}
