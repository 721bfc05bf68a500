/*
 * Loads and keeps current the data for the mine tab. A refresh runs nine requests in parallel,
 * gives each a fallback value on error, and zips the results into one Data for the view. Login
 * state decides which layout is shown and whether the service phone is tracked. A separate
 * one-minute poll updates the estimated income. Event-bus events for login, logout, trades, wallet
 * moves and profile changes trigger either a login-state check or a full refresh.
 */
package com.lormevio.fund.trade.function.main.mine;

import android.support.annotation.NonNull;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.mine.EstimateProfitParam;
import com.lormevio.fund.lib_dependence.api.param.mine.UserAnnouncementParam;
import com.lormevio.fund.lib_dependence.api.service.AssetsApi;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.account.FundAssetBean;
import com.lormevio.fund.lib_dependence.bean.account.FundHoldBean;
import com.lormevio.fund.lib_dependence.bean.account.JudgeOnTheWayTradeBean;
import com.lormevio.fund.lib_dependence.bean.account.UserInfoBean;
import com.lormevio.fund.lib_dependence.bean.common.ServiceTelPhoneBean;
import com.lormevio.fund.lib_dependence.bean.mine.UserAnnouncementBean;
import com.lormevio.fund.lib_dependence.event.EncashmentEvent;
import com.lormevio.fund.lib_dependence.event.FundConvertEvent;
import com.lormevio.fund.lib_dependence.event.FundPurchaseEvent;
import com.lormevio.fund.lib_dependence.event.FundRedeemEvent;
import com.lormevio.fund.lib_dependence.event.LoginEvent;
import com.lormevio.fund.lib_dependence.event.LogoutEvent;
import com.lormevio.fund.lib_dependence.event.OpenAccountEvent;
import com.lormevio.fund.lib_dependence.event.RechargeEvent;
import com.lormevio.fund.lib_dependence.event.TradeChangeEvent;
import com.lormevio.fund.lib_dependence.event.UploadAvatarEvent;
import com.lormevio.fund.lib_dependence.event.WalletTransferEvent;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function9;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh plumbing comes from the base presenter; this class supplies the refresh source,
 * the login-state logic and the event handlers.
 */
public class MineTabPresenter extends BasePullToRefreshPresenter<MineTabContract.Data, MineTabContract.View>
        implements MineTabContract.Presenter {

    /**
     * Checking login state right after attaching makes the first screen match the stored client id
     * before any refresh result arrives.
     */
    @Override
    public void onAttachToView(@NonNull MineTabContract.View view) {
        super.onAttachToView(view);
        invalidateLoginState();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected Observable<MineTabContract.Data> getRefreshSource(int pageNum, int pageSize) {
        MineTabContract.View view = getView();
        // With no view there is no client id to send, so the refresh completes without emitting
        // any data.
        if (view == null) {
            return Observable.empty();
        }
        //基金持有
        BaseReq<String> params = createBaseReq();
        params.setData(view.getClientId());
        Observable<List<FundHoldBean>> fundHoldReq = ApiFactory.getNetApi(AssetsApi.class)
                .queryFundProdAssetDetail(params)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .onErrorReturn(applyErrorReturn(new ArrayList<FundHoldBean>()));

        //基金资产
        Observable<FundAssetBean> fundAssetReq = ApiFactory.getNetApi(AssetsApi.class)
                .getFundAssetSummary(params)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .onErrorReturn(applyErrorReturn(new FundAssetBean()));

        //用户信息
        Observable<UserInfoBean> userInfoReq = ApiFactory.getNetApi(UserApi.class)
                .getUserInfoData(params)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .map(RxJavaUtil.applySaveUserInfo())
                .compose(bindToLifecycle())
                .onErrorReturn(new Function<Throwable, UserInfoBean>() {
                    @Override
                    public UserInfoBean apply(Throwable throwable) throws Exception {
                        UserInfoBean userInfoBean = new UserInfoBean();
                        userInfoBean.setIconpath(DataManager.getInstance().getAccountInfoRepo().getAvatarUrl());
                        userInfoBean.setClientname(DataManager.getInstance().getAccountInfoRepo().getUserName());
                        return userInfoBean;
                    }
                });

        //7日年化
        Observable<BigDecimal> latestYieldReq = ApiFactory.getNetApi(WalletApi.class)
                .getCoinPurseLatestWeeklyYield(params)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .onErrorReturn(applyErrorReturn(BigDecimal.ZERO));

        //当前是否有在途交易
        Observable<JudgeOnTheWayTradeBean> onWayTradeReq = ApiFactory.getNetApi(AssetsApi.class)
                .judgeIfFundOnWayTradeExists(params)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .onErrorReturn(applyErrorReturn(new JudgeOnTheWayTradeBean()));

        //该用户是否曾经转入过钱包
        Observable<String> hasCoinPurseReq = ApiFactory.getNetApi(WalletApi.class)
                .judgeIfCoinPurseFundEverExists(params)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .onErrorReturn(applyErrorReturn("0"));

        //非交易日说明
        Observable<String> tipReq = ApiFactory.getNetApi(AssetsApi.class)
                .getFundNonWorkingDayDescription(params)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .onErrorReturn(applyErrorReturn("", false));

        //个人中心公告
        BaseReq<UserAnnouncementParam> req = createBaseReq();
        UserAnnouncementParam param = new UserAnnouncementParam();
        // The placement code is sent as given and selects which announcements the server returns.
        param.setShowposition("zcym");
        req.setData(param);
        Observable<List<UserAnnouncementBean>> noticeReq = ApiFactory.getNetApi(UserApi.class)
                .getUserAnnouncement(req)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .map(new Function<List<UserAnnouncementBean>, List<UserAnnouncementBean>>() {
                    @Override
                    public List<UserAnnouncementBean> apply(List<UserAnnouncementBean> beans) throws Exception {
                        // The cache holds a comma-separated list of already-shown announcement
                        // ids, and any bean whose id matches one is removed. For example, cache
                        // "a,b" and beans with ids a and c leave only c.
                        String showedAnnouncementIds = DataManager.getInstance().getCacheRepo().getUserAnnouncementCache();
                        // An empty or missing cache skips filtering, so every announcement
                        // returned by the server is kept.
                        if (!StringUtil.isEmpty(showedAnnouncementIds)) {
                            String[] split = showedAnnouncementIds.split(",");
                            Iterator<UserAnnouncementBean> iterator = beans.iterator();
                            while (iterator.hasNext()) {
                                UserAnnouncementBean bean = iterator.next();
                                for (String splitId : split) {
                                    if (splitId.equals(bean.getId())) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        return beans;
                    }
                })
                .compose(bindToLifecycle())
                .onErrorReturn(applyErrorReturn(new ArrayList<UserAnnouncementBean>()));

        //预估收益
        EstimateProfitParam estimateProfitParam = new EstimateProfitParam();
        estimateProfitParam.setClientid(view.getClientId());
        BaseReq<EstimateProfitParam> baseReq = createBaseReq();
        baseReq.setData(estimateProfitParam);

        // zip emits only after every source has emitted. Every source has onErrorReturn, so one
        // error does not fail the whole refresh.
        return Observable
                .zip(fundHoldReq,
                        fundAssetReq,
                        userInfoReq,
                        noticeReq,
                        onWayTradeReq,
                        latestYieldReq,
                        tipReq,
                        hasCoinPurseReq,
                        ApiFactory.getNetApi(AssetsApi.class)
                                .getEstimateProfit(baseReq)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .map(RxJavaUtil.handHttpResult())
                                .onErrorReturn(applyErrorReturn(BigDecimal.ZERO)),
                        new Function9<List<FundHoldBean>, FundAssetBean, UserInfoBean, List<UserAnnouncementBean>,
                                JudgeOnTheWayTradeBean, BigDecimal, String, String, BigDecimal, MineTabContract.Data>() {
                            @Override
                            public MineTabContract.Data apply(List<FundHoldBean> fundHoldBeans,
                                                              FundAssetBean fundAssetBean,
                                                              UserInfoBean userInfoBean,
                                                              List<UserAnnouncementBean> userAnnouncementBeans,
                                                              JudgeOnTheWayTradeBean judgeOnTheWayTradeBean,
                                                              BigDecimal latestYield,
                                                              String tips,
                                                              String hasHistoryWalletAssets,
                                                              BigDecimal estimateIncome
                            ) throws Exception {
                                // Arguments arrive in the order the sources were passed to zip.
                                // Reordering sources without changing the Function9 types and
                                // parameters would put values into the wrong fields or fail the
                                // type check.
                                MineTabContract.Data data = new MineTabContract.Data();
                                data.setJudgeOnTheWayTradeBean(judgeOnTheWayTradeBean);
                                data.setAnnouncementBeans(userAnnouncementBeans);
                                data.setFundAssetBean(fundAssetBean);
                                data.setUserInfoBean(userInfoBean);
                                data.setHoldBeans(fundHoldBeans);
                                data.setLatestYield(latestYield);
                                data.setTips(tips);
                                data.setHasHistoryWalletAssets(hasHistoryWalletAssets);
                                data.setEstimateIncome(estimateIncome);
                                return data;
                            }
                        });
    }


    @Override
    public void invalidateLoginState() {
        MineTabContract.View view = getView();
        // Without a view there is nothing to switch, so the call does nothing; onAttachToView
        // repeats it once a view exists.
        if (view == null) {
            return;
        }

        // An empty client id is treated as logged out; any non-empty id counts as logged in.
        if (StringUtil.isEmpty(view.getClientId())) {
            view.showNotLoginView();
        } else {
            view.showHasLoginView();
            // The cached number is shown at once, then the listener below replaces it whenever a
            // ServiceTelPhoneBean result is delivered.
            view.updateServiceTelPhone(DataManager.getInstance().getCacheRepo().getServiceTelPhone());

            registerTaskListener(ServiceTelPhoneBean.class).subscribe(new BaseObserver<ServiceTelPhoneBean>() {
                @Override
                public void onNext(ServiceTelPhoneBean serviceTelPhoneBean) {
                    super.onNext(serviceTelPhoneBean);
                    // The view is fetched again inside the callback because it may have detached
                    // since the subscription was made.
                    MineTabContract.View view = getView();
                    if (view != null) {
                        view.updateServiceTelPhone(serviceTelPhoneBean.getTel());
                    }
                }
            });
        }
    }

    @Override
    public void setAssetsHidden(boolean isHidden) {
        MineTabContract.View view = getView();
        if (view == null) {
            return;
        }

        // The view is updated before the flag is persisted; isAssetsHidden reads the persisted
        // value, not the view.
        view.updateAssetsVisibility(isHidden);
        DataManager.getInstance().getAccountInfoRepo().setAssetsHidden(isHidden);
    }

    @Override
    public boolean isAssetsHidden() {
        return DataManager.getInstance().getAccountInfoRepo().isAssetsHidden();
    }

    @Override
    public void requestEstimateIncome() {
        // The interval fires immediately at tick 0 and then once a minute, so the first estimate
        // is requested without waiting.
        Observable<Long> interval = Observable.interval(0, 1, TimeUnit.MINUTES);
        interval
                .compose(applySkipWhenInvisible())
                .concatMap(new Function<Long, ObservableSource<HttpResult<BigDecimal>>>() {
                    @Override
                    public ObservableSource<HttpResult<BigDecimal>> apply(Long tick) throws Exception {
                        MineTabContract.View view = getView();
                        if (view == null) {
                            // A tick that finds no view produces no request and no result, and the
                            // interval keeps running for later ticks.
                            return Observable.empty();
                        }
                        EstimateProfitParam profitParam = new EstimateProfitParam();
                        profitParam.setClientid(view.getClientId());
                        BaseReq<EstimateProfitParam> baseReq = createBaseReq();
                        baseReq.setData(profitParam);
                        return ApiFactory.getNetApi(AssetsApi.class)
                                .getEstimateProfit(baseReq)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle());
                    }
                })
                .compose(bindRefreshLifeCycle())
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new BaseObserver<HttpResult<BigDecimal>>() {
                    @Override
                    public void onNext(HttpResult<BigDecimal> result) {
                        super.onNext(result);
                        MineTabContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // Unlike the refresh source, this path keeps the raw HttpResult, so a
                        // failed call shows the server's message as a toast instead of falling
                        // back to zero.
                        if (!result.isSuccess()) {
                            view.showToast(result.getMsg());
                        } else {
                            view.updateEstimateIncome(result.getData());
                        }
                    }
                });
    }

    /**
     * Login and logout only re-check the client id; they switch the layout and phone tracking but
     * do not trigger a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleLoginEvent(LoginEvent event) {
        invalidateLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleLogoutEvent(LogoutEvent event) {
        invalidateLoginState();
    }

    //交易变动事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeChangeEvent(TradeChangeEvent event) {
        refresh();
    }

    //头像上传成功事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadAvatarEvent(UploadAvatarEvent event) {
        refresh();
    }

    //开户事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenAccount(OpenAccountEvent event) {
        refresh();
    }

    //充值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletRecharge(RechargeEvent event) {
        refresh();
    }

    //提现
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletEncashment(EncashmentEvent event) {
        refresh();
    }

    /**
     * Wallet transfers and fund purchases also reload the whole tab through refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletTransferEvent(WalletTransferEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundPurchase(FundPurchaseEvent event) {
        refresh();
    }

    //基金赎回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundRedeem(FundRedeemEvent event) {
        refresh();
    }

    //基金转换
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundTransfer(FundConvertEvent event) {
        refresh();
    }

}
