/*
 * Loads and drives a held fund's detail screen: a pull-to-refresh load gathers everything the
 * screen shows, and separate calls handle selling, converting and the charts. The refresh first
 * asks for the fund type, then fires seven side requests and zips them into one HoldingFundInfo,
 * adding one extra detail request when the type is "0" or "1". Sale and conversion share one path
 * that reads the fund's term flag, lists either regular or bank holdings, lets the user pick a
 * share in a dialog, and maps the pick to a TradeShareBean for the view. The chart methods fetch
 * line data on demand, and the estimate chart polls once a minute. Request data comes from the
 * view's fund code and client id, and most steps return early or emit nothing when getView() is
 * null.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.mine;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.FundDetailChart;
import com.lormevio.fund.lib_dependence.api.param.fund.FundBankHoldingsShareParam;
import com.lormevio.fund.lib_dependence.api.param.fund.GetEstimateAssetsParam;
import com.lormevio.fund.lib_dependence.api.param.fund.GetFundBonusTypeParam;
import com.lormevio.fund.lib_dependence.api.param.fund.RegularHoldingParam;
import com.lormevio.fund.lib_dependence.api.param.fund.TradeQueryParam;
import com.lormevio.fund.lib_dependence.api.param.mine.HoldingFundDetailParam;
import com.lormevio.fund.lib_dependence.api.param.mine.IncomeChartParam;
import com.lormevio.fund.lib_dependence.api.service.AssetsApi;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.protocol.FundBusinessCode;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.fund.BusinessAvailableBean;
import com.lormevio.fund.lib_dependence.bean.fund.CheckBusinessAvailableParam;
import com.lormevio.fund.lib_dependence.bean.fund.EstimateAssetsBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundBankHoldingsBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundBonusTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundDividentBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundTermTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.NetWorthFundIncomeBean;
import com.lormevio.fund.lib_dependence.bean.fund.RegularProHoldShareBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeQueryBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeShareBean;
import com.lormevio.fund.lib_dependence.bean.fund.YearIncomeFundIncomeBean;
import com.lormevio.fund.lib_dependence.bean.mine.HoldingFundDetailBean;
import com.lormevio.fund.lib_dependence.gui.contract.mine.FundHoldingDetailContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function8;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * getRefreshSource is the hook this class fills for the pull-to-refresh base class; its nextPage
 * and pageCount arguments are never read, because one HoldingFundInfo covers the whole screen.
 */
public class FundHoldingDetailPresenter extends BasePullToRefreshPresenter<FundHoldingDetailContract.HoldingFundInfo, FundHoldingDetailContract.View> implements FundHoldingDetailContract.Presenter {

    /**
     * Builds the refresh stream in two stages. The fund type request runs first because its value
     * decides which extra call joins the result; flatMap then fans out to the other requests. The
     * fund type request has no onErrorReturn, so its failure errors the whole refresh, while each
     * later request has a fallback. Example: type "0" yields one HoldingFundInfo holding the seven
     * zipped parts plus the net worth bean.
     */
    @Override
    protected Observable<FundHoldingDetailContract.HoldingFundInfo> getRefreshSource(int nextPage, int pageCount) {

        FundHoldingDetailContract.View view = getView();

        // With no view there is no fund code or client id to send, so the stream completes at once
        // without emitting.
        if (view == null) {
            return Observable.empty();
        }
        final String fundCode = view.getFundCode();


        // The fund code goes out as the bare request data; the divident, net worth and weekly
        // yield requests below use the same form.
        BaseReq<String> request = createBaseReq();
        request.setData(fundCode);

        // handHttpResult unwraps the reply into a FundTypeBean. flatMap runs once per emitted fund
        // type, so a single reply gives a single refresh result.
        Observable<FundHoldingDetailContract.HoldingFundInfo> source =
                ApiFactory.getNetApi(FundApi.class)
                        .getFundType(request)
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(bindToLifecycle())
                        .map(RxJavaUtil.handHttpResult())
                        .flatMap(new Function<FundTypeBean, ObservableSource<FundHoldingDetailContract.HoldingFundInfo>>() {
                            @Override
                            public ObservableSource<FundHoldingDetailContract.HoldingFundInfo> apply(final FundTypeBean fundTypeBean) throws Exception {

                                // The view is read again inside the callback because it runs only
                                // after the fund type reply arrives, and the view may be gone by
                                // then. In that case the refresh completes empty.
                                FundHoldingDetailContract.View view = getView();
                                if (view == null) {
                                    return Observable.empty();
                                }
                                final String fundCode = view.getFundCode();

                                // 持有收益和持有份额信息
                                HoldingFundDetailParam holdingFundDetailParam = new HoldingFundDetailParam();
                                // The holding income and share request comes first. Like each side
                                // request below, its onErrorReturn turns a failure into the value
                                // that applyErrorReturn yields for a new empty bean, rather than
                                // ending the zip with an error.
                                holdingFundDetailParam.setClientId(view.getClientId());
                                holdingFundDetailParam.setProdCode(fundCode);
                                BaseReq<HoldingFundDetailParam> holdingRequest = createBaseReq();
                                holdingRequest.setData(holdingFundDetailParam);
                                Observable<HoldingFundDetailBean> holdingFundObservable =
                                        ApiFactory.getNetApi(AssetsApi.class)
                                                .getFundHoldingDetail(holdingRequest)
                                                .compose(RxJavaUtil.applySchedulers())
                                                .compose(bindToLifecycle())
                                                .map(RxJavaUtil.handHttpResult())
                                                .onErrorReturn(applyErrorReturn(new HoldingFundDetailBean()));

                                // 基金折线图
                                BaseReq<IncomeChartParam> chartRequest = createBaseReq();
                                // The chart request is keyed by client id and product code, the
                                // same pair the holding request uses.
                                IncomeChartParam incomeChartParam = new IncomeChartParam();
                                incomeChartParam.setClientId(view.getClientId());
                                incomeChartParam.setProdCode(view.getFundCode());
                                chartRequest.setData(incomeChartParam);

                                Observable<FundDetailChartBean> chartObservable =
                                        ApiFactory.getNetApi(AssetsApi.class)
                                                .getFundEarningChartData(chartRequest)
                                                .compose(RxJavaUtil.applySchedulers())
                                                .compose(bindToLifecycle())
                                                .map(RxJavaUtil.handHttpResult())
                                                .onErrorReturn(applyErrorReturn(new FundDetailChartBean()));

                                // 基金可购买赎回等业务的校验接口
                                CheckBusinessAvailableParam availableParam = new CheckBusinessAvailableParam();
                                // All five business codes travel as one comma separated string in
                                // a single call, and the reply arrives as one
                                // BusinessAvailableBean.
                                availableParam.setBusincode("1001,1007,1002,1010,1018");
                                availableParam.setProductcode(fundCode);
                                BaseReq<CheckBusinessAvailableParam> availableRequest = createBaseReq();
                                availableRequest.setData(availableParam);
                                Observable<BusinessAvailableBean> availableObservable =
                                        ApiFactory.getNetApi(FundApi.class)
                                                .validateBusinsAllowable(availableRequest)
                                                .compose(RxJavaUtil.applySchedulers())
                                                .compose(bindToLifecycle())
                                                .map(RxJavaUtil.handHttpResult())
                                                .onErrorReturn(applyErrorReturn(new BusinessAvailableBean()));

                                // 在途信息
                                BaseReq<TradeQueryParam> tradeQueryRequest = createBaseReq();
                                TradeQueryParam tradeQueryParam = new TradeQueryParam();
                                tradeQueryParam.setProductcode(view.getFundCode());
                                tradeQueryParam.setClientid(view.getClientId());
                                // The on-way flag is set to "1" for this query. The fallback
                                // handed to applyErrorReturn is an empty ArrayList, not null.
                                tradeQueryParam.setTradeonwayflag("1");
                                tradeQueryRequest.setData(tradeQueryParam);

                                Observable<List<TradeQueryBean>> tradeOnWayObservable =
                                        ApiFactory.getNetApi(FundApi.class)
                                                .queryCommonFundOnWayTradeInfoList(tradeQueryRequest)
                                                .compose(RxJavaUtil.applySchedulers())
                                                .compose(bindToLifecycle())
                                                .map(RxJavaUtil.handHttpResult())
                                                .onErrorReturn(applyErrorReturn(new ArrayList<TradeQueryBean>()));

                                // 分红信息
                                BaseReq<String> fundDividentBaseReq = createBaseReq();
                                // Divident info needs only the fund code, so the request data is
                                // the bare string.
                                fundDividentBaseReq.setData(view.getFundCode());
                                Observable<FundDividentBean> notificationObservable =
                                        ApiFactory.getNetApi(FundApi.class)
                                                .getFundDividentInfo(fundDividentBaseReq)
                                                .compose(RxJavaUtil.applySchedulers())
                                                .compose(bindToLifecycle())
                                                .map(RxJavaUtil.handHttpResult())
                                                .onErrorReturn(applyErrorReturn(new FundDividentBean()));


                                // 分红方式接口
                                GetFundBonusTypeParam param = new GetFundBonusTypeParam();
                                // The bonus type request carries both the client id and the fund
                                // code. Its param class spells its setters setClientid and
                                // setProductcode.
                                param.setClientid(view.getClientId());
                                param.setProductcode(view.getFundCode());
                                BaseReq<GetFundBonusTypeParam> fundBonusTypeParamBaseReq = createBaseReq();
                                fundBonusTypeParamBaseReq.setData(param);
                                Observable<FundBonusTypeBean> fundBonusTypeBeanObservable =
                                        ApiFactory.getNetApi(FundApi.class)
                                                .getFundBonusType(fundBonusTypeParamBaseReq)
                                                .compose(RxJavaUtil.applySchedulers())
                                                .compose(bindToLifecycle())
                                                .map(RxJavaUtil.handHttpResult())
                                                .onErrorReturn(applyErrorReturn(new FundBonusTypeBean()));


                                // 估值
                                GetEstimateAssetsParam assetsParam = new GetEstimateAssetsParam();
                                // The estimate assets param spells its setters setClientid and
                                // setProdcode. Each param class has its own casing, so these calls
                                // must match that class.
                                assetsParam.setClientid(view.getClientId());
                                assetsParam.setProdcode(view.getFundCode());
                                BaseReq<GetEstimateAssetsParam> assetsParamBaseReq = createBaseReq();
                                assetsParamBaseReq.setData(assetsParam);
                                Observable<EstimateAssetsBean> getEstimateAssetsBeanObservable =
                                        ApiFactory.getNetApi(FundApi.class)
                                                .getEstimateAsset(assetsParamBaseReq)
                                                .compose(RxJavaUtil.applySchedulers())
                                                .compose(bindToLifecycle())
                                                .map(RxJavaUtil.handHttpResult())
                                                .onErrorReturn(applyErrorReturn(new EstimateAssetsBean()));

                                // zip takes one item from each of the eight sources and pairs them
                                // by position. Observable.just supplies the fund type already in
                                // hand, so it lands in the same HoldingFundInfo. Because just
                                // emits exactly once, combine emits at most one info. If any
                                // source completes without emitting, combine completes without
                                // emitting too.
                                Observable<FundHoldingDetailContract.HoldingFundInfo> combine =
                                        Observable.zip(Observable.just(fundTypeBean),
                                                holdingFundObservable,
                                                chartObservable,
                                                availableObservable,
                                                tradeOnWayObservable,
                                                notificationObservable,
                                                fundBonusTypeBeanObservable,
                                                getEstimateAssetsBeanObservable,
                                                new Function8<FundTypeBean,
                                                        HoldingFundDetailBean,
                                                        FundDetailChartBean,
                                                        BusinessAvailableBean,
                                                        List<TradeQueryBean>,
                                                        FundDividentBean,
                                                        FundBonusTypeBean,
                                                        EstimateAssetsBean,
                                                        FundHoldingDetailContract.HoldingFundInfo>() {
                                                    // The Function8 type arguments must stay in the same
                                                    // order as the sources passed to zip. All eight
                                                    // types differ, so a mismatched order is caught at
                                                    // compile time.
                                                    @Override
                                                    public FundHoldingDetailContract.HoldingFundInfo apply(FundTypeBean fundTypeBean,
                                                                                                           HoldingFundDetailBean holdingFundDetailBean,
                                                                                                           FundDetailChartBean chartBean,
                                                                                                           BusinessAvailableBean businessAvailableBean,
                                                                                                           List<TradeQueryBean> tradeQueryBeans,
                                                                                                           FundDividentBean fundDividentBean,
                                                                                                           FundBonusTypeBean fundBonusTypeBean,
                                                                                                           EstimateAssetsBean estimateAssetsBean) throws Exception {
                                                        // A fresh info is built for each emission. The
                                                        // BiFunctions below add to this same object and pass
                                                        // it on.
                                                        FundHoldingDetailContract.HoldingFundInfo info = new FundHoldingDetailContract.HoldingFundInfo();
                                                        info.setAvailableBeans(businessAvailableBean);
                                                        info.setHoldingFundDetailBean(holdingFundDetailBean);
                                                        info.setFundTypeBean(fundTypeBean);
                                                        info.setChartBean(chartBean);
                                                        info.setTradeQueryBeans(tradeQueryBeans);
                                                        info.setFundDividentBean(fundDividentBean);
                                                        info.setFundBonusTypeBean(fundBonusTypeBean);
                                                        info.setEstimateAssetsBean(estimateAssetsBean);
                                                        return info;
                                                    }
                                                });

                                // The constant is on the left so a null fund type compares false
                                // instead of throwing. Type "0" adds the net worth detail and type
                                // "1" adds the weekly yield detail. Any other value falls through
                                // to the combined result alone.
                                if ("0".equals(fundTypeBean.getFundType())) {
                                    // 获取净值型基金详情
                                    BaseReq<String> equityFundLatestNetValueInfoRequest = createBaseReq();
                                    // The net worth detail is keyed only by the fund code. It has
                                    // its own empty-bean fallback, so a failure here still lets
                                    // the combined parts through.
                                    equityFundLatestNetValueInfoRequest.setData(view.getFundCode());
                                    Observable<NetWorthFundIncomeBean> netWorthFundObservable =
                                            ApiFactory.getNetApi(FundApi.class)
                                                    .getEquityFundLatestNetValueInfo(equityFundLatestNetValueInfoRequest)
                                                    .compose(RxJavaUtil.applySchedulers())
                                                    .compose(bindToLifecycle())
                                                    .map(RxJavaUtil.handHttpResult())
                                                    .onErrorReturn(applyErrorReturn(new NetWorthFundIncomeBean()));

                                    // This second zip emits once both combine and the net worth
                                    // call have emitted. It stores the extra bean on the info that
                                    // combine built and returns that same object.
                                    return Observable.zip(combine, netWorthFundObservable,
                                            new BiFunction<FundHoldingDetailContract.HoldingFundInfo, NetWorthFundIncomeBean, FundHoldingDetailContract.HoldingFundInfo>() {
                                                @Override
                                                public FundHoldingDetailContract.HoldingFundInfo apply(FundHoldingDetailContract.HoldingFundInfo holdingFundInfo, NetWorthFundIncomeBean netWorthFundIncomeBean) throws Exception {
                                                    holdingFundInfo.setNetWorthFundIncomeBean(netWorthFundIncomeBean);
                                                    return holdingFundInfo;
                                                }
                                            });

                                } else if ("1".equals(fundTypeBean.getFundType())) {
                                    // 获取非净值型基金详情
                                    BaseReq<String> unEquityFundLatestWeeklyYieldInfoRequest = createBaseReq();
                                    // The weekly yield detail is also keyed only by the fund code,
                                    // with an empty YearIncomeFundIncomeBean as its fallback.
                                    unEquityFundLatestWeeklyYieldInfoRequest.setData(view.getFundCode());
                                    Observable<YearIncomeFundIncomeBean> fundIncomeObservable =
                                            ApiFactory.getNetApi(FundApi.class)
                                                    .getUnEquityFundLatestWeeklyYieldInfo(unEquityFundLatestWeeklyYieldInfoRequest)
                                                    .compose(RxJavaUtil.applySchedulers())
                                                    .compose(bindToLifecycle())
                                                    .map(RxJavaUtil.handHttpResult())
                                                    .onErrorReturn(applyErrorReturn(new YearIncomeFundIncomeBean()));

                                    // This branch has the same shape as the net worth branch, but
                                    // it fills setYearIncomeFundIncomeBean.
                                    // setNetWorthFundIncomeBean is never called on this info.
                                    return Observable.zip(combine, fundIncomeObservable, new BiFunction<FundHoldingDetailContract.HoldingFundInfo, YearIncomeFundIncomeBean, FundHoldingDetailContract.HoldingFundInfo>() {
                                        @Override
                                        public FundHoldingDetailContract.HoldingFundInfo apply(FundHoldingDetailContract.HoldingFundInfo info, YearIncomeFundIncomeBean yearIncomeFundIncomeBean) throws Exception {
                                            info.setYearIncomeFundIncomeBean(yearIncomeFundIncomeBean);
                                            return info;
                                        }
                                    });
                                }

                                // An unrecognised fund type emits the combined info with no
                                // type-specific data.
                                return combine;
                            }
                        });
        return source;
    }


    /**
     * Starts the sale flow with trade type "024". The chosen share arrives as a TradeShareBean,
     * and the view then moves on to choosing a payment method. Only a share picked through the
     * dialog listener reaches onNext, so without a pick no navigation happens.
     */
    @Override
    public void requestSale() {
        // Without a view there is nothing to show dialogs on, so the flow is not started.
        if (getView() == null) {
            return;
        }
        saleConvertShareObservable("024")
                .subscribe(new BaseObserver<TradeShareBean>(getView()) {
                    @Override
                    public void onNext(TradeShareBean shareBean) {
                        super.onNext(shareBean);
                        // The view is read again at delivery time, since the pick arrives later
                        // after user input.
                        FundHoldingDetailContract.View view = getView();
                        if (view != null) {
                            view.navigateToChoosePaymentMethod(shareBean);
                        }
                    }
                });
    }

    /**
     * Conversion first runs checkBeforeTrade with the caller's businessCode and type "036". Each
     * value it emits starts the share lookup for "036", whether the Boolean is true or false. If
     * the check emits nothing or errors, no lookup follows, and the chosen share leads to the fund
     * convert screen.
     */
    @Override
    public void requestConvert(String businessCode) {
        if (getView() == null) {
            return;
        }

        // 请求转换的接口
        checkBeforeTrade(businessCode, "036")
                .flatMap(new Function<Boolean, ObservableSource<TradeShareBean>>() {
                    @Override
                    public ObservableSource<TradeShareBean> apply(Boolean aBoolean) throws Exception {
                        return saleConvertShareObservable("036");
                    }
                })
                .subscribe(new BaseObserver<TradeShareBean>(getView()) {
                    @Override
                    public void onNext(TradeShareBean shareBean) {
                        super.onNext(shareBean);
                        // The view is fetched afresh here because the dialog pick comes after the
                        // check and lookup have finished.
                        FundHoldingDetailContract.View view = getView();
                        if (view != null) {
                            view.navigateToFundConvert(shareBean);
                        }
                    }
                });
    }

    /**
     * Serves both sale and conversion. It fetches the fund's term flag, picks regular or bank
     * holdings, and maps the chosen holding to a TradeShareBean, so callers get one type either
     * way. tradeInfoType passes through unchanged and decides which selection dialog appears.
     * Example: flag "1" with "024" shows the regular sale dialog, while any other flag with "036"
     * shows the bank convert dialog.
     */
    private Observable<TradeShareBean> saleConvertShareObservable(@FundBusinessCode.Field final String tradeInfoType) {
        // Without a view there is no fund code, so an empty stream completes and the caller's
        // onNext never runs.
        if (getView() == null) {
            return Observable.empty();
        }

        // 获取定期理财标识
        BaseReq<String> param = createBaseReq();
        param.setData(getView().getFundCode());
        // handHttpResult unwraps the reply into a FundTermTypeBean before flatMap chooses the
        // holding source.
        return ApiFactory.getNetApi(FundApi.class)
                .getFundArg(param)
                .map(RxJavaUtil.<FundTermTypeBean>handHttpResult())
                .compose(RxJavaUtil.<FundTermTypeBean>applySchedulers())
                .flatMap(new Function<FundTermTypeBean, ObservableSource<TradeShareBean>>() {
                    @Override
                    public ObservableSource<TradeShareBean> apply(final FundTermTypeBean bean) throws Exception {
                        // Only the exact string "1" takes the regular path; null or any other flag
                        // goes to bank holdings. The constant on the left keeps a null flag from
                        // throwing.
                        if ("1".equals(bean.getTermfundflag())) {
                            return regularHoldingObservable(bean, tradeInfoType)
                                    .map(transformRegularHoldingShare());
                        }

                        return bankHoldingObservable(tradeInfoType)
                                .map(transformHoldingShare());
                    }
                });
    }

    /**
     * Copies a regular holding into a TradeShareBean so both holding kinds reach the view in one
     * shape. getAvailVol becomes the available share, the card number and card name fill the bank
     * fields, getTradeCode becomes the share code, and getTransactionAccId becomes the transaction
     * account id.
     */
    private Function<RegularProHoldShareBean, TradeShareBean> transformRegularHoldingShare() {
        return new Function<RegularProHoldShareBean, TradeShareBean>() {
            @Override
            public TradeShareBean apply(RegularProHoldShareBean bean) throws Exception {
                TradeShareBean shareBean = new TradeShareBean();
                shareBean.setAvailableShare(bean.getAvailVol());
                shareBean.setBankCard(bean.getBankCardNo());
                shareBean.setBankIcon(bean.getBankLogo());
                shareBean.setBankName(bean.getBankCardName());
                shareBean.setShareCode(bean.getTradeCode());
                shareBean.setTransAccountId(bean.getTransactionAccId());
                return shareBean;
            }
        };
    }

    /**
     * Does the same mapping for bank holdings, whose getters use all lower-case names.
     * getBankaccount fills setBankCard and getSharecode fills setShareCode.
     */
    private Function<FundBankHoldingsBean, TradeShareBean> transformHoldingShare() {
        return new Function<FundBankHoldingsBean, TradeShareBean>() {
            @Override
            public TradeShareBean apply(FundBankHoldingsBean bean) throws Exception {
                TradeShareBean shareBean = new TradeShareBean();
                shareBean.setAvailableShare(bean.getAvailablevol());
                shareBean.setBankCard(bean.getBankaccount());
                shareBean.setBankIcon(bean.getBankiconpath());
                shareBean.setBankName(bean.getBankname());
                shareBean.setTransAccountId(bean.getTransaccountid());
                shareBean.setShareCode(bean.getSharecode());
                return shareBean;
            }
        };
    }

    /**
     * Wraps a dialog-driven choice in an Observable. Subscribing loads the regular holdings, shows
     * a list dialog, then emits the picked share and completes. No view, mode "1", an empty list,
     * a tradeInfoType other than "024" or "036", or a failed list request each return without
     * signalling the emitter. Downstream then sees neither an item nor completion.
     */
    private Observable<RegularProHoldShareBean> regularHoldingObservable(final FundTermTypeBean bean, @FundBusinessCode.Field final String tradeInfoType) {
        return Observable.create(new ObservableOnSubscribe<RegularProHoldShareBean>() {
            @Override
            public void subscribe(final ObservableEmitter<RegularProHoldShareBean> e) throws Exception {
                if (getView() == null) {
                    return;
                }

                // 是否是短期理财(1为短期)
                if ("1".equals(bean.getTermendhandlemode())) {
                    // Mode "1" shows the no-available-short-share dialog instead of the list, and
                    // no holdings request is made.
                    getView().showNoAvailableShortShareDialog();
                    return;
                }

                String fundCode = getView().getFundCode();
                String clientId = getView().getClientId();

                RegularHoldingParam param = new RegularHoldingParam();
                param.setClientId(clientId);
                param.setProdCode(fundCode);


                BaseReq<RegularHoldingParam> baseReq = createBaseReq();
                baseReq.setData(param);
                // The list request is built and subscribed inside subscribe, so it starts only
                // when the outer Observable is subscribed. applyLoadingDialog wraps it while it
                // runs.
                Observable<List<RegularProHoldShareBean>> observable = ApiFactory.getNetApi(FundApi.class)
                        .queryRegularProdVolList(baseReq)
                        .map(RxJavaUtil.<List<RegularProHoldShareBean>>handHttpResult())
                        .compose(bindToLifecycle())
                        .compose(RxJavaUtil.<List<RegularProHoldShareBean>>applySchedulers())
                        .compose(FundHoldingDetailPresenter.this.<List<RegularProHoldShareBean>>applyLoadingDialog());

                // The view goes into the BaseObserver. The picked share is not returned from this
                // observer; it is forwarded to the outer emitter e.
                observable.subscribe(new BaseObserver<List<RegularProHoldShareBean>>(getView()) {
                    @Override
                    public void onNext(List<RegularProHoldShareBean> regularProdVols) {
                        super.onNext(regularProdVols);


                        // The list reply may arrive after the view is gone, so the check is
                        // repeated before any dialog is shown.
                        if (getView() == null) {
                            return;
                        }

                        // ListUtil.isEmpty covers a reply with no holdings. The user sees the
                        // no-share dialog and no pick can follow.
                        if (ListUtil.isEmpty(regularProdVols)) {
                            getView().showNoShareDialog();
                            return;
                        }

                        // tradeInfoType chooses between the sale and convert dialogs, and both
                        // hand back a RegularProHoldShareBean through the same listener type.
                        if ("024".equals(tradeInfoType)) {
                            getView().showChooseRegularSaleShareDialog(regularProdVols,
                                    new FundHoldingDetailContract.RegularListener() {
                                        @Override
                                        public void onSelectShare(RegularProHoldShareBean shareBean) {
                                            // onComplete right after onNext ends the stream after
                                            // the single pick, which lets the flatMap and map
                                            // downstream finish. A later call on a completed
                                            // emitter is ignored, so a second selection adds
                                            // nothing.
                                            e.onNext(shareBean);
                                            e.onComplete();
                                        }
                                    });

                        } else if ("036".equals(tradeInfoType)) {
                            getView().showChooseRegularConvertShareDialog(regularProdVols,
                                    new FundHoldingDetailContract.RegularListener() {
                                        @Override
                                        public void onSelectShare(RegularProHoldShareBean shareBean) {
                                            e.onNext(shareBean);
                                            e.onComplete();
                                        }
                                    });
                        }
                    }
                });
            }
        });
    }

    /**
     * Bank holdings counterpart of regularHoldingObservable: the same load, empty check, dialog
     * choice and single emission, but with no term mode check. As there, every path without a pick
     * leaves the emitter silent.
     */
    private Observable<FundBankHoldingsBean> bankHoldingObservable(@FundBusinessCode.Field final String tradeInfoType) {
        return Observable.create(new ObservableOnSubscribe<FundBankHoldingsBean>() {
            @Override
            public void subscribe(final ObservableEmitter<FundBankHoldingsBean> e) {

                // The view is captured once to build the request. Inside onNext a new local with
                // the same name reads getView() again.
                final FundHoldingDetailContract.View view = getView();
                if (view == null) {
                    return;
                }

                FundBankHoldingsShareParam param = new FundBankHoldingsShareParam();
                param.setClientid(view.getClientId());
                param.setProductcode(view.getFundCode());


                BaseReq<FundBankHoldingsShareParam> baseReq = createBaseReq();
                baseReq.setData(param);
                // Like the regular path, the list request starts only when this Observable is
                // subscribed, and it runs under applyLoadingDialog.
                Observable<List<FundBankHoldingsBean>> observable =
                        ApiFactory.getNetApi(FundApi.class)
                                .queryFundBankHoldingsShareList(baseReq)
                                .map(RxJavaUtil.<List<FundBankHoldingsBean>>handHttpResult())
                                .compose(bindToLifecycle())
                                .compose(RxJavaUtil.<List<FundBankHoldingsBean>>applySchedulers())
                                .compose(FundHoldingDetailPresenter.this.<List<FundBankHoldingsBean>>applyLoadingDialog());

                observable.subscribe(new BaseObserver<List<FundBankHoldingsBean>>(view) {
                    @Override
                    public void onNext(List<FundBankHoldingsBean> bankHoldingsBeans) {
                        super.onNext(bankHoldingsBeans);

                        FundHoldingDetailContract.View view = getView();
                        if (view == null) {
                            return;
                        }

                        // An empty or null holdings list shows the no-share dialog and ends
                        // without emitting.
                        if (ListUtil.isEmpty(bankHoldingsBeans)) {
                            view.showNoShareDialog();
                            return;
                        }

                        // "024" shows the sale dialog and "036" the convert dialog; any other
                        // value shows nothing and emits nothing.
                        if ("024".equals(tradeInfoType)) {
                            view.showChooseSaleShareDialog(bankHoldingsBeans,
                                    new FundHoldingDetailContract.Listener() {
                                        @Override
                                        public void onSelectShare(FundBankHoldingsBean shareBean) {
                                            // The single pick completes the stream, so the map to
                                            // TradeShareBean and the caller's onNext run once.
                                            e.onNext(shareBean);
                                            e.onComplete();
                                        }
                                    });

                        } else if ("036".equals(tradeInfoType)) {
                            view.showChooseConvertShareDialog(bankHoldingsBeans,
                                    new FundHoldingDetailContract.Listener() {
                                        @Override
                                        public void onSelectShare(FundBankHoldingsBean shareBean) {
                                            e.onNext(shareBean);
                                            e.onComplete();
                                        }
                                    });
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads net worth chart data for one date range using chart type "0" and template "0".
     * dateType goes back to the view on success and on error, so the view learns which range the
     * data or error belongs to.
     */
    @Override
    public void loadNetWorthLineChartData(final String dateType) {

        final FundHoldingDetailContract.View view = getView();
        if (view == null) {
            return;
        }
        Observable<FundDetailChartBean> observable = loadLineChartData(view.getFundCode(), "0", dateType, "0");

        // This BaseObserver is built with no view argument, unlike the trade flows above.
        observable.subscribe(new BaseObserver<FundDetailChartBean>() {
            @Override
            public void onNext(FundDetailChartBean fundDetailChartBean) {
                super.onNext(fundDetailChartBean);
                FundHoldingDetailContract.View view = getView();
                if (view != null) {
                    view.setupNetWorthIncomeIncreaseData(fundDetailChartBean, dateType);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                FundHoldingDetailContract.View view = getView();
                if (view != null) {
                    view.setNetWorthIncomeIncreaseError(dateType);
                }
            }
        });
    }

    /**
     * Works like the net worth chart but with template "1"; success and failure go to the year
     * income setters with the same dateType.
     */
    @Override
    public void loadYearIncomeLineChartData(final String dateType) {

        FundHoldingDetailContract.View view = getView();
        if (view == null) {
            return;
        }
        Observable<FundDetailChartBean> observable = loadLineChartData(view.getFundCode(), "0", dateType, "1");

        observable.subscribe(new BaseObserver<FundDetailChartBean>() {
            @Override
            public void onNext(FundDetailChartBean fundDetailChartBean) {
                super.onNext(fundDetailChartBean);
                FundHoldingDetailContract.View view = getView();
                if (view != null) {
                    view.setupYearIncomeData(fundDetailChartBean, dateType);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                FundHoldingDetailContract.View view = getView();
                if (view != null) {
                    view.setYearIncomeError(dateType);
                }
            }
        });
    }

    /**
     * Polls the estimate net worth chart. interval emits 0 at once and then once a minute, and
     * each tick asks for fresh data. applySkipWhenInvisible is applied to the ticks before any
     * request is made. concatMap subscribes to one tick's request only after the previous one has
     * finished, so requests never overlap, and ticks that arrive in the meantime wait their turn.
     */
    @Override
    public void loadEstimateNetWorthData() {

        Observable<FundDetailChartBean> observable =
                Observable.interval(0, 1, TimeUnit.MINUTES)
                        .compose(FundHoldingDetailPresenter.this.<Long>applySkipWhenInvisible())
                        .concatMap(new Function<Long, ObservableSource<FundDetailChartBean>>() {
                            @Override
                            public ObservableSource<FundDetailChartBean> apply(Long aLong) {
                                // A missing view turns this tick into an empty result, and the
                                // interval keeps running.
                                FundHoldingDetailContract.View view = getView();
                                if (view == null) {
                                    return Observable.empty();
                                }

                                BaseReq<String> baseReq = createBaseReq();
                                baseReq.setData(view.getFundCode());
                                // This inner request has no onErrorReturn, so one failed request
                                // errors the outer stream, which ends the polling and reaches
                                // onError below.
                                return ApiFactory.getNetApi(FundApi.class)
                                        .getFundEstimateNetWorthChartData(baseReq)
                                        .compose(RxJavaUtil.applySchedulers())
                                        .compose(bindToLifecycle())
                                        .map(RxJavaUtil.<FundDetailChartBean>handHttpResult());
                            }
                        });

        // bindToLifecycle and bindRefreshLifeCycle are applied to the outer chain, so the interval
        // itself is bound, not only each request.
        observable
                .compose(bindToLifecycle())
                .compose(bindRefreshLifeCycle())
                .subscribe(new BaseObserver<FundDetailChartBean>(getView()) {
                    @Override
                    public void onNext(FundDetailChartBean bean) {
                        super.onNext(bean);
                        FundHoldingDetailContract.View view = getView();
                        if (view == null) {
                            return;
                        }

                        view.setupEstimateNetWorthData(bean);
                    }

                    // After an error the interval is disposed. The view shows the error state, and
                    // no further updates come until loadEstimateNetWorthData is called again.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        FundHoldingDetailContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.setLoadEstimateNetWorthStateError();
                    }
                });
    }

    /**
     * Builds a FundDetailChart request from the given fields. When the view is gone, clientid is
     * set to null and the request is still sent rather than aborted. Both public chart loaders
     * pass chartType "0" and differ only in templateType and dateType.
     */
    private Observable<FundDetailChartBean> loadLineChartData(String fundCode, String chartType, String dateType, String templateType) {

        FundHoldingDetailContract.View view = getView();
        BaseReq<FundDetailChart> request = createBaseReq();
        FundDetailChart fundDetailChart = new FundDetailChart();
        fundDetailChart.setChartType(chartType);
        fundDetailChart.setFundCode(fundCode);
        fundDetailChart.setClientid(view == null ? null : view.getClientId());
        fundDetailChart.setDateType(dateType);
        fundDetailChart.setTemplateType(templateType);

        request.setData(fundDetailChart);

        // Here handHttpResult runs after applySchedulers and bindToLifecycle comes last; callers
        // subscribe directly to the returned stream.
        return ApiFactory.getNetApi(FundApi.class)
                .getFundDetailLineChartData(request)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<FundDetailChartBean>handHttpResult())
                .compose(bindToLifecycle());
    }

}
