/*
 * Loads everything the account tab shows and keeps it current: getRefreshSource fires nine
 * independent server calls and zips their results into one MineTabContract.Data, and
 * invalidateLoginState switches the view between logged-in and logged-out layouts. Each of the
 * nine calls falls back to a default value on error, so one failing request still lets the other
 * eight reach the view. requestEstimateIncome polls the estimated profit once a minute on its own,
 * outside the refresh. Event bus handlers tie the tab to the rest of the app: login changes re-run
 * the login check, and trade, wallet, account or avatar events trigger a full refresh.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import android.support.annotation.NonNull;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.mine.EstimateProfitParam;
import com.lormevio.fund.trade.api.param.mine.UserAnnouncementParam;
import com.lormevio.fund.trade.api.service.AssetsApi;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.account.FundAssetBean;
import com.lormevio.fund.trade.bean.account.FundHoldBean;
import com.lormevio.fund.trade.bean.account.JudgeOnTheWayTradeBean;
import com.lormevio.fund.trade.bean.account.UserInfoBean;
import com.lormevio.fund.trade.bean.common.ServiceTelPhoneBean;
import com.lormevio.fund.trade.bean.mine.UserAnnouncementBean;
import com.lormevio.fund.trade.event.EncashmentEvent;
import com.lormevio.fund.trade.event.FundConvertEvent;
import com.lormevio.fund.trade.event.FundPurchaseEvent;
import com.lormevio.fund.trade.event.FundRedeemEvent;
import com.lormevio.fund.trade.event.LoginEvent;
import com.lormevio.fund.trade.event.LogoutEvent;
import com.lormevio.fund.trade.event.OpenAccountEvent;
import com.lormevio.fund.trade.event.RechargeEvent;
import com.lormevio.fund.trade.event.TradeChangeEvent;
import com.lormevio.fund.trade.event.UploadAvatarEvent;
import com.lormevio.fund.trade.event.WalletTransferEvent;
import com.lormevio.fund.trade.gui.contract.account.MineTabContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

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

public class MineTabPresenter extends BasePullToRefreshPresenter<MineTabContract.Data, MineTabContract.View> implements MineTabContract.Presenter {

    /**
     * Re-evaluates login state only after the base class has attached the view, because
     * invalidateLoginState reads getView() and would return early if it ran before super.
     */
    @Override
    public void onAttachToView(@NonNull MineTabContract.View view) {
        super.onAttachToView(view);
        invalidateLoginState();
    }

    /**
     * Builds the data for one pull-to-refresh cycle. With no view attached it returns an empty
     * observable, because the client id that every request needs comes from the view.
     */
    @Override
    protected Observable<MineTabContract.Data> getRefreshSource(int page, int pageSize) {
        MineTabContract.View view = getView();
        if (view == null) return Observable.empty();

        // One request object carrying only the client id is shared by the seven calls below that
        // take a plain string; the announcement and estimated-profit calls build their own typed
        // requests.
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(view.getClientId());

        //基金资产
        Observable<List<FundHoldBean>> fundStockObbs = ApiFactory.getNetApi(AssetsApi.class)
                .queryFundProdAssetDetail(baseReq)
                .compose(RxJavaUtil.<HttpResult<List<FundHoldBean>>>applySchedulers())
                .compose(this.<HttpResult<List<FundHoldBean>>>bindToLifecycle())
                .map(RxJavaUtil.<List<FundHoldBean>>handHttpResult())
                .<List<FundHoldBean>>onErrorReturn(applyErrorReturn(new ArrayList<FundHoldBean>()));
        //基金总资产和总收益
        Observable<FundAssetBean> fundAssetObbs = ApiFactory.getNetApi(AssetsApi.class)
                .getFundAssetSummary(baseReq)
                .compose(RxJavaUtil.<HttpResult<FundAssetBean>>applySchedulers())
                .compose(this.<HttpResult<FundAssetBean>>bindToLifecycle())
                .map(RxJavaUtil.<FundAssetBean>handHttpResult())
                .onErrorReturn(applyErrorReturn(new FundAssetBean()));

        //获取用户信息
        Observable<UserInfoBean> userInfoObbs = ApiFactory.getNetApi(UserApi.class)
                .getUserInfoData(baseReq)
                .compose(RxJavaUtil.<HttpResult<UserInfoBean>>applySchedulers())
                .map(RxJavaUtil.<UserInfoBean>handHttpResult())
                .map(RxJavaUtil.<UserInfoBean>applySaveUserInfo())
                .compose(this.<UserInfoBean>bindToLifecycle())
                .onErrorReturn(new Function<Throwable, UserInfoBean>() {
                    // When the user info call fails, a placeholder bean is filled from the locally
                    // stored avatar URL and user name, so the header still shows the last known
                    // identity instead of blanks.
                    @Override
                    public UserInfoBean apply(Throwable throwable) throws Exception {
                        UserInfoBean userInfo = new UserInfoBean();
                        userInfo.setIconpath(DataManager.getInstance().getAccountInfoRepo().getAvatarUrl());
                        userInfo.setClientname(DataManager.getInstance().getAccountInfoRepo().getUserName());

                        return userInfo;
                    }
                });

        //获取最新钱包收益率
        Observable<BigDecimal> latestYielObbs = ApiFactory.getNetApi(WalletApi.class)
                        .getCoinPurseLatestWeeklyYield(baseReq)
                        .compose(RxJavaUtil.<HttpResult<BigDecimal>>applySchedulers())
                        .compose(this.<HttpResult<BigDecimal>>bindToLifecycle())
                        .map(RxJavaUtil.<BigDecimal>handHttpResult())
                        .onErrorReturn(applyErrorReturn(BigDecimal.ZERO));

        //判断基金是否存在在待确认交易
        Observable<JudgeOnTheWayTradeBean> onTheWayTradeObbs = ApiFactory.getNetApi(AssetsApi.class)
                .judgeIfFundOnWayTradeExists(baseReq)
                .compose(RxJavaUtil.<HttpResult<JudgeOnTheWayTradeBean>>applySchedulers())
                .compose(this.<HttpResult<JudgeOnTheWayTradeBean>>bindToLifecycle())
                .map(RxJavaUtil.<JudgeOnTheWayTradeBean>handHttpResult())
                .onErrorReturn(applyErrorReturn(new JudgeOnTheWayTradeBean()));

        //获取基金非交易日信息
        Observable<String> fundNonWDObbs = ApiFactory.getNetApi(AssetsApi.class)
                .getFundNonWorkingDayDescription(baseReq)
                .compose(RxJavaUtil.<HttpResult<String>>applySchedulers())
                .compose(this.<HttpResult<String>>bindToLifecycle())
                .map(RxJavaUtil.<String>handHttpResult())
                .onErrorReturn(applyErrorReturn("", false));
        //判断钱包是否买过基金
        Observable<String> hasHisWAObbs = ApiFactory.getNetApi(WalletApi.class)
                        .judgeIfCoinPurseFundEverExists(baseReq)
                        .compose(RxJavaUtil.<HttpResult<String>>applySchedulers())
                        .compose(this.<HttpResult<String>>bindToLifecycle())
                        .map(RxJavaUtil.<String>handHttpResult())
                        .onErrorReturn(applyErrorReturn("0"));

        //获取个人资产页公告
        BaseReq<UserAnnouncementParam> userAnnBaseReq = createBaseReq();
        // The announcement request uses its own parameter object with a fixed show position value
        // instead of the shared client-id request.
        UserAnnouncementParam userAnnParam = new UserAnnouncementParam();
        userAnnParam.setShowposition("zcym");
        userAnnBaseReq.setData(userAnnParam);
        Observable<List<UserAnnouncementBean>> userAnnObbs = ApiFactory.getNetApi(UserApi.class)
                .getUserAnnouncement(userAnnBaseReq)
                .compose(RxJavaUtil.<HttpResult<List<UserAnnouncementBean>>>applySchedulers())
                .map(RxJavaUtil.<List<UserAnnouncementBean>>handHttpResult())
                .map(new Function<List<UserAnnouncementBean>, List<UserAnnouncementBean>>() {
                    // Drops announcements whose ids are in the announcement cache, which holds
                    // them as one comma-separated string. For example, a cache of "12,40" with
                    // announcements 12, 33 and 40 leaves only 33. An empty cache leaves the list
                    // as the server sent it.
                    @Override
                    public List<UserAnnouncementBean> apply(List<UserAnnouncementBean> announcementBeanList) throws Exception {
                        String cacheHideIds = DataManager.getInstance().getCacheRepo().getUserAnnouncementCache();

                        if(!StringUtil.isEmpty(cacheHideIds)){
                            String[] arrayProtectedIds = cacheHideIds.split(",");

                            Iterator<UserAnnouncementBean> iterator = announcementBeanList.iterator();

                            while (iterator.hasNext()){
                                UserAnnouncementBean announcementBean = iterator.next();
                                for(String protectId : arrayProtectedIds){
                                    // Ids are compared as strings with equals, so a cached id must
                                    // match getId() exactly; nothing trims spaces around the
                                    // commas.
                                    if(protectId.equals(announcementBean.getId())){
                                        iterator.remove();
                                    }
                                }
                            }
                        }

                        return announcementBeanList;
                    }
                }).compose(this.<List<UserAnnouncementBean>>bindToLifecycle())
                .onErrorReturn(applyErrorReturn(new ArrayList<UserAnnouncementBean>()));

        // The estimated-profit call takes a typed parameter holding the client id, built the same
        // way as in the per-minute poll in requestEstimateIncome.
        EstimateProfitParam param = new EstimateProfitParam();
        param.setClientid(view.getClientId());
        BaseReq<EstimateProfitParam> estimateBaseReq = createBaseReq();
        estimateBaseReq.setData(param);

        Observable<BigDecimal> estimateIncomeObb = ApiFactory.getNetApi(AssetsApi.class)
                .getEstimateProfit(estimateBaseReq)
                .compose(RxJavaUtil.<HttpResult<BigDecimal>>applySchedulers())
                .compose(this.<HttpResult<BigDecimal>>bindToLifecycle())
                .map(RxJavaUtil.<BigDecimal>handHttpResult())
                .onErrorReturn(applyErrorReturn(BigDecimal.ZERO));

        // zip takes one item from each of the nine sources and calls apply once all of them have
        // emitted, so the tab gets a single combined Data instead of nine partial updates. The
        // order of the sources here must match the Function9 type parameters and the apply
        // arguments.
        return Observable.zip(fundStockObbs, fundAssetObbs, userInfoObbs,userAnnObbs, onTheWayTradeObbs, latestYielObbs
                , fundNonWDObbs, hasHisWAObbs, estimateIncomeObb, new Function9<List<FundHoldBean>, FundAssetBean, UserInfoBean, List<UserAnnouncementBean>, JudgeOnTheWayTradeBean, BigDecimal, String, String, BigDecimal, MineTabContract.Data>() {
            @Override
            public MineTabContract.Data apply(List<FundHoldBean> fundStockHolds, FundAssetBean fundAssetSum,
                                        UserInfoBean userInfoBean, List<UserAnnouncementBean> userAnnouncementBeans, JudgeOnTheWayTradeBean judgeOnTheWayTradeBean, BigDecimal latestYielBean,
                                        String tips, String hasHisWA, BigDecimal estimateIncome) throws Exception {
                // tips holds the fund non-working-day description and hasHisWA the wallet
                // purchase-history flag; on failure they default to an empty string and "0".
                MineTabContract.Data data = new MineTabContract.Data();
                data.setJudgeOnTheWayTradeBean(judgeOnTheWayTradeBean);
                data.setAnnouncementBeans(userAnnouncementBeans);
                data.setFundAssetBean(fundAssetSum);
                data.setUserInfoBean(userInfoBean);
                data.setHoldBeans(fundStockHolds);
                data.setLatestYield(latestYielBean);
                data.setTips(tips);
                data.setHasHistoryWalletAssets(hasHisWA);
                data.setEstimateIncome(estimateIncome);
                return data;
            }
        });
    }

    /**
     * Chooses the layout from the view's client id: an empty id means logged out, and any other
     * value means logged in. Returns quietly when no view is attached.
     */
    @Override
    public void invalidateLoginState() {
        MineTabContract.View view = getView();
        if (view == null) return;

        if(StringUtil.isEmpty(view.getClientId())){
            view.showNotLoginView();
        } else {
            view.showHasLoginView();

            //更新电话号码
            view.updateServiceTelPhone(DataManager.getInstance().getCacheRepo().getServiceTelPhone());
            // The cached service phone number is shown at once, and this listener replaces it
            // whenever a ServiceTelPhoneBean arrives through registerTaskListener.
            registerTaskListener(ServiceTelPhoneBean.class).subscribe(new BaseObserver<ServiceTelPhoneBean>(){
                @Override
                public void onNext(ServiceTelPhoneBean serviceTelPhoneBean) {
                    super.onNext(serviceTelPhoneBean);

                    // The view is looked up again when the number arrives because it may have
                    // detached since the listener was registered.
                    MineTabContract.View view = MineTabPresenter.this.getView();
                    if(view == null) return;

                    view.updateServiceTelPhone(serviceTelPhoneBean.getTel());
                }
            });
        }
    }

    /**
     * Updates the view first and then stores the flag. With no view attached it does neither, so
     * the stored setting only changes while the tab has a view.
     */
    @Override
    public void setAssetsHidden(boolean hidden) {
        MineTabContract.View view = getView();

        if(view == null) return;

        view.updateAssetsVisibility(hidden);
        DataManager.getInstance().getAccountInfoRepo().setAssetsHidden(hidden);
    }

    /**
     * Reads the flag from the account info repository instead of the view, so it answers even when
     * no view is attached.
     */
    @Override
    public boolean isAssetsHidden() {
        return DataManager.getInstance().getAccountInfoRepo().isAssetsHidden();
    }

    /**
     * Polls the estimated profit. interval(0, 1, MINUTES) ticks at once and then every minute, for
     * example at 0, 1 and 2 minutes. concatMap sends one request per tick and waits for the
     * previous request to finish before starting the next. Ticks pass through
     * applySkipWhenInvisible first, and the chain is bound by bindRefreshLifeCycle and
     * bindToLifecycle.
     */
    @Override
    public void requestEstimateIncome() {
        Observable.interval(0, 1, TimeUnit.MINUTES)
                .compose(this.<Long>applySkipWhenInvisible())
                .concatMap(new Function<Long, ObservableSource<HttpResult<BigDecimal>>>() {
                    @Override
                    public ObservableSource<HttpResult<BigDecimal>> apply(Long skip) throws Exception {

                        // A tick with no attached view yields an empty source, which concatMap
                        // passes over, so the poll keeps running and tries again on the next tick.
                        MineTabContract.View view = MineTabPresenter.this.getView();
                        if(view == null) return Observable.empty();

                        EstimateProfitParam param = new EstimateProfitParam();
                        param.setClientid(view.getClientId());
                        BaseReq<EstimateProfitParam> baseReq = BasePresenterImpl.createBaseReq();
                        baseReq.setData(param);
                        return ApiFactory.getNetApi(AssetsApi.class)
                                .getEstimateProfit(baseReq)
                                .compose(RxJavaUtil.<HttpResult<BigDecimal>>applySchedulers())
                                .compose(MineTabPresenter.this.<HttpResult<BigDecimal>>bindToLifecycle());
                    }
                })
                .compose(bindRefreshLifeCycle())
                .compose(MineTabPresenter.this.<HttpResult<BigDecimal>>bindToLifecycle())
                .compose(RxJavaUtil.<HttpResult<BigDecimal>>applySchedulers())
                .subscribe(new BaseObserver<HttpResult<BigDecimal>>() {
                    // Unlike the refresh path, the raw HttpResult is handled here. A failed result
                    // shows the server message as a toast and leaves the previous estimate on
                    // screen; a successful one passes its data to updateEstimateIncome.
                    @Override
                    public void onNext(HttpResult<BigDecimal> estimateProfitResult) {
                        super.onNext(estimateProfitResult);

                        MineTabContract.View view = MineTabPresenter.this.getView();
                        if(view == null) return;

                        if(!estimateProfitResult.isSuccess()){
                            view.showToast(estimateProfitResult.getMsg());
                            return;
                        }

                        view.updateEstimateIncome(estimateProfitResult.getData());
                    }
                });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Login and logout both re-run invalidateLoginState on the main thread, so the layout switches
     * without a data refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleLoginEvent(LoginEvent event){
        invalidateLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleLogoutEvent(LogoutEvent event){
        invalidateLoginState();
    }

    /**
     * Each of these events re-runs the whole nine-call load through the inherited refresh(), so
     * the tab reflects trades, wallet moves, account opening or a new avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeChangeEvent(TradeChangeEvent event){
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadAvatarEvent(UploadAvatarEvent event){
        refresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenAccount(OpenAccountEvent event){
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletRecharge(RechargeEvent event){
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletEncashment(EncashmentEvent event){
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletTransferEvent(WalletTransferEvent event){
        refresh();
    }

    /**
     * Fund purchase, redemption and conversion refresh the tab the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundPurchase(FundPurchaseEvent event){
        refresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundRedeem(FundRedeemEvent event){
        refresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundTransfer(FundConvertEvent event){
        refresh();
    }
}
