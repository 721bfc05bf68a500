/*
 * Presenter for one fund's holding-detail screen, which loads the screen's data, runs the sale and
 * convert share-selection flows, and fetches chart data. A refresh first fetches the fund type,
 * then zips that type with seven parallel requests, each of which recovers from its own error.
 * Only then does it add one request chosen by the type. Sale and convert both go through
 * saleConvertShareObservable: a term flag picks regular or bank holdings, a dialog lists the
 * shares, and one share is emitted only when the user picks it. Each async callback re-reads
 * getView() and drops its result when the view is gone.
 */
package com.lormevio.fund.trade.gui.presenter.mine;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.FundDetailChart;
import com.lormevio.fund.trade.api.param.fund.FundBankHoldingsShareParam;
import com.lormevio.fund.trade.api.param.fund.GetEstimateAssetsParam;
import com.lormevio.fund.trade.api.param.fund.GetFundBonusTypeParam;
import com.lormevio.fund.trade.api.param.fund.RegularHoldingParam;
import com.lormevio.fund.trade.api.param.fund.TradeQueryParam;
import com.lormevio.fund.trade.api.param.mine.HoldingFundDetailParam;
import com.lormevio.fund.trade.api.param.mine.IncomeChartParam;
import com.lormevio.fund.trade.api.service.AssetsApi;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.protocol.BusinessCode;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.bean.fund.BusinessAvailableBean;
import com.lormevio.fund.trade.bean.fund.CheckBusinessAvailableParam;
import com.lormevio.fund.trade.bean.fund.EstimateAssetsBean;
import com.lormevio.fund.trade.bean.fund.FundBankHoldingsBean;
import com.lormevio.fund.trade.bean.fund.FundBonusTypeBean;
import com.lormevio.fund.trade.bean.fund.FundDividentBean;
import com.lormevio.fund.trade.bean.fund.FundTermTypeBean;
import com.lormevio.fund.trade.bean.fund.FundTypeBean;
import com.lormevio.fund.trade.bean.fund.NetWorthFundIncomeBean;
import com.lormevio.fund.trade.bean.fund.RegularProHoldShareBean;
import com.lormevio.fund.trade.bean.fund.TradeQueryBean;
import com.lormevio.fund.trade.bean.fund.TradeShareBean;
import com.lormevio.fund.trade.bean.fund.YearIncomeFundIncomeBean;
import com.lormevio.fund.trade.bean.mine.HoldingFundDetailBean;
import com.lormevio.fund.trade.gui.contract.mine.FundHoldingDetailContract;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;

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

//持有详情
public class FundHoldingDetailPresenter
		extends BasePullToRefreshPresenter<FundHoldingDetailContract.HoldingFundInfo, FundHoldingDetailContract.View>
		implements FundHoldingDetailContract.Presenter {

	/**
	 * Builds the refresh stream and ignores index and count, so each refresh reloads the whole
	 * page as a single HoldingFundInfo. Without a view it returns an empty Observable. An error
	 * from getFundType has no onErrorReturn, so it reaches the subscriber, while errors in the
	 * later requests are absorbed one by one.
	 */
	@Override
	protected Observable<FundHoldingDetailContract.HoldingFundInfo> getRefreshSource(int index, int count) {
		FundHoldingDetailContract.View view = getView();
		if (view == null)
			return Observable.empty();
		// Fund code from the view at subscribe time, sent as the whole payload of the fund-type
		// request.
		final String fundCode = view.getFundCode();

		BaseReq<String> req = createBaseReq();
		req.setData(fundCode);

		return ApiFactory.getNetApi(FundApi.class)
				.getFundType(req)
				.compose(RxJavaUtil.applySchedulers())
				.compose(bindToLifecycle())
				.map(RxJavaUtil.handHttpResult())
				.flatMap(new Function<FundTypeBean, ObservableSource<FundHoldingDetailContract.HoldingFundInfo>>() {
					@Override
					public ObservableSource<FundHoldingDetailContract.HoldingFundInfo> apply(FundTypeBean fundTypeBean)
							throws Exception {
						// The view is read again because this function runs only after getFundType
						// answers, by which time the view may have detached. In that case the
						// stream ends empty.
						FundHoldingDetailContract.View view = getView();
						if (view == null)
							return Observable.empty();
						final String fundCode = view.getFundCode();

						//查询用户持有此基金的详情
						HoldingFundDetailParam holdingFundDetailParam = new HoldingFundDetailParam();
						holdingFundDetailParam.setClientId(view.getClientId());
						holdingFundDetailParam.setProdCode(fundCode);

						BaseReq<HoldingFundDetailParam> paramReq = createBaseReq();
						paramReq.setData(holdingFundDetailParam);
						// Every sub-request below ends in onErrorReturn with a fresh empty bean or
						// list, so one failing call yields a default value instead of ending the
						// zip and losing the other results.
						Observable<HoldingFundDetailBean> holdingFundDetailObservable =
								ApiFactory.getNetApi(AssetsApi.class)
										.getFundHoldingDetail(paramReq)
										.compose(RxJavaUtil.applySchedulers())
										.compose(bindToLifecycle())
										.map(RxJavaUtil.handHttpResult())
										.onErrorReturn(applyErrorReturn(new HoldingFundDetailBean()));

						//图表数据
						BaseReq<IncomeChartParam> chartParamBaseReq = createBaseReq();
						IncomeChartParam chartParam = new IncomeChartParam();
						chartParam.setClientId(view.getClientId());
						chartParam.setProdCode(view.getFundCode());
						chartParamBaseReq.setData(chartParam);
						Observable<FundDetailChartBean> chartBeanObservable =
								ApiFactory.getNetApi(AssetsApi.class)
										.getFundEarningChartData(chartParamBaseReq)
										.compose(RxJavaUtil.applySchedulers())
										.compose(bindToLifecycle())
										.map(RxJavaUtil.handHttpResult())
										.onErrorReturn(applyErrorReturn(new FundDetailChartBean()));

						//查询可操作按钮
						CheckBusinessAvailableParam availableBeans = new CheckBusinessAvailableParam();
						// Five business codes in one comma-separated string. The resulting
						// BusinessAvailableBean is stored in HoldingFundInfo for the view.
						availableBeans.setBusincode("1001,1007,1002,1010,1018");
						availableBeans.setProductcode(fundCode);
						BaseReq<CheckBusinessAvailableParam> checkAvailableParamReq =
								createBaseReq();
						checkAvailableParamReq.setData(availableBeans);
						Observable<BusinessAvailableBean> availableBeanObservable =
								ApiFactory.getNetApi(FundApi.class)
										.validateBusinsAllowable(checkAvailableParamReq)
										.compose(RxJavaUtil.applySchedulers())
										.compose(bindToLifecycle())
										.map(RxJavaUtil.handHttpResult())
										.onErrorReturn(applyErrorReturn(new BusinessAvailableBean()));

						//查询在途交易
						BaseReq<TradeQueryParam> tradeQueryParamBaseReq =
								createBaseReq();
						TradeQueryParam tradeQueryParam = new TradeQueryParam();
						tradeQueryParam.setProductcode(view.getFundCode());
						tradeQueryParam.setClientid(view.getClientId());
						// Flag value "1" is sent with the trade query. The result list defaults to
						// an empty ArrayList on error.
						tradeQueryParam.setTradeonwayflag("1");
						tradeQueryParamBaseReq.setData(tradeQueryParam);
						Observable<List<TradeQueryBean>> tradeQueryBeanObservable =
								ApiFactory.getNetApi(FundApi.class)
										.queryCommonFundOnWayTradeInfoList(tradeQueryParamBaseReq)
										.compose(RxJavaUtil.applySchedulers())
										.compose(bindToLifecycle())
										.map(RxJavaUtil.handHttpResult())
										.onErrorReturn(applyErrorReturn(new ArrayList<>()));

						//基金分红数据
						BaseReq<String> dividentReq =
								createBaseReq();
						dividentReq.setData(view.getFundCode());
						Observable<FundDividentBean> fundDividentBeanObservable =
								ApiFactory.getNetApi(FundApi.class)
										.getFundDividentInfo(dividentReq)
										.compose(RxJavaUtil.applySchedulers())
										.compose(bindToLifecycle())
										.map(RxJavaUtil.handHttpResult())
										.onErrorReturn(applyErrorReturn(new FundDividentBean()));

						//基金分红方式
						GetFundBonusTypeParam getFundBonusTypeParam = new GetFundBonusTypeParam();
						getFundBonusTypeParam.setClientid(view.getClientId());
						getFundBonusTypeParam.setProductcode(view.getFundCode());
						BaseReq<GetFundBonusTypeParam> bonusReq = createBaseReq();
						bonusReq.setData(getFundBonusTypeParam);

						Observable<FundBonusTypeBean> bonusTypeObservable =
								ApiFactory.getNetApi(FundApi.class)
										.getFundBonusType(bonusReq)
										.compose(RxJavaUtil.applySchedulers())
										.compose(bindToLifecycle())
										.map(RxJavaUtil.handHttpResult())
										.onErrorReturn(applyErrorReturn(new FundBonusTypeBean()));

						//预估资产
						GetEstimateAssetsParam estimateAssetsParam = new GetEstimateAssetsParam();
						estimateAssetsParam.setClientid(view.getClientId());
						estimateAssetsParam.setProdcode(view.getFundCode());
						BaseReq<GetEstimateAssetsParam> estimateAssetsReq = createBaseReq();
						estimateAssetsReq.setData(estimateAssetsParam);
						Observable<EstimateAssetsBean> estimateAssetsObservable =
								ApiFactory.getNetApi(FundApi.class)
										.getEstimateAsset(estimateAssetsReq)
										.compose(RxJavaUtil.applySchedulers())
										.compose(bindToLifecycle())
										.map(RxJavaUtil.handHttpResult())
										.onErrorReturn(applyErrorReturn(new EstimateAssetsBean()));

						// zip waits until every source has emitted once. Observable.just re-emits
						// the fund type already fetched so it lands in the same HoldingFundInfo.
						// If any source completes without a value, zip completes with nothing.
						Observable<FundHoldingDetailContract.HoldingFundInfo> apiObservable =
								Observable.zip(Observable.just(fundTypeBean),
										holdingFundDetailObservable,
										chartBeanObservable,
										availableBeanObservable,
										tradeQueryBeanObservable,
										fundDividentBeanObservable,
										bonusTypeObservable,
										estimateAssetsObservable,
										new Function8<FundTypeBean, HoldingFundDetailBean,
												FundDetailChartBean,
												BusinessAvailableBean, List<TradeQueryBean>, FundDividentBean,
												FundBonusTypeBean,
												EstimateAssetsBean,
												FundHoldingDetailContract.HoldingFundInfo>() {
											@Override
											public FundHoldingDetailContract.HoldingFundInfo apply(
													FundTypeBean fundTypeBean, HoldingFundDetailBean detailBean,
													FundDetailChartBean chartBean,
													BusinessAvailableBean availableBeans,
													List<TradeQueryBean> tradeQueryBeans, FundDividentBean dividentBean,
													FundBonusTypeBean fundBonusTypeBean,
													EstimateAssetsBean estimateAssetsBean) throws Exception {
												// Copies each of the eight results into a new
												// HoldingFundInfo. The two type-specific fields stay
												// unset here and are filled by the second zip below
												// when the type is "0" or "1".
												FundHoldingDetailContract.HoldingFundInfo holdingFundInfo
														= new FundHoldingDetailContract.HoldingFundInfo();
												holdingFundInfo.setAvailableBeans(availableBeans);
												holdingFundInfo.setHoldingFundDetailBean(detailBean);
												holdingFundInfo.setFundTypeBean(fundTypeBean);
												holdingFundInfo.setChartBean(chartBean);
												holdingFundInfo.setTradeQueryBeans(tradeQueryBeans);
												holdingFundInfo.setFundDividentBean(dividentBean);
												holdingFundInfo.setFundBonusTypeBean(fundBonusTypeBean);
												holdingFundInfo.setEstimateAssetsBean(estimateAssetsBean);
												return holdingFundInfo;
											}
										});

						// Holds either apiObservable wrapped in a second zip or apiObservable
						// itself, chosen by fundType. For example, fundType "0" adds the equity
						// latest-net-value request.
						Observable<FundHoldingDetailContract.HoldingFundInfo> newApiObservable;
						//根据不同的基金类型，调用不同的接口获取
						if ("0".equals(fundTypeBean.getFundType())) {
							//权益类
							BaseReq<String> param = createBaseReq();
							param.setData(view.getFundCode());
							// Second zip pairs the combined info with the type-specific result and
							// writes it into the same HoldingFundInfo instance. This request also
							// recovers with an empty bean, so a failure there still lets the page
							// show.
							newApiObservable =
									Observable.zip(apiObservable,
											ApiFactory.getNetApi(FundApi.class)
													.getEquityFundLatestNetValueInfo(param)
													.compose(RxJavaUtil.applySchedulers())
													.compose(bindToLifecycle())
													.map(RxJavaUtil.handHttpResult())
													.onErrorReturn(applyErrorReturn(new NetWorthFundIncomeBean())),
											new BiFunction<FundHoldingDetailContract.HoldingFundInfo, NetWorthFundIncomeBean,
													FundHoldingDetailContract.HoldingFundInfo>() {
												@Override
												public FundHoldingDetailContract.HoldingFundInfo apply(
														FundHoldingDetailContract.HoldingFundInfo holdingFundInfo,
														NetWorthFundIncomeBean netWorthFundIncomeBean) throws Exception {
													holdingFundInfo.setNetWorthFundIncomeBean(netWorthFundIncomeBean);
													return holdingFundInfo;
												}
											});
						} else if ("1".equals(fundTypeBean.getFundType())) {
							//非权益类
							BaseReq<String> param = createBaseReq();
							param.setData(view.getFundCode());
							// Same pattern as the "0" branch, but it calls the weekly-yield
							// request and fills the YearIncomeFundIncomeBean field instead.
							newApiObservable =
									Observable.zip(apiObservable,
											ApiFactory.getNetApi(FundApi.class)
													.getUnEquityFundLatestWeeklyYieldInfo(param)
													.compose(RxJavaUtil.applySchedulers())
													.compose(bindToLifecycle())
													.map(RxJavaUtil.handHttpResult())
													.onErrorReturn(applyErrorReturn(new YearIncomeFundIncomeBean())),
											new BiFunction<FundHoldingDetailContract.HoldingFundInfo, YearIncomeFundIncomeBean,
													FundHoldingDetailContract.HoldingFundInfo>() {
												@Override
												public FundHoldingDetailContract.HoldingFundInfo apply(
														FundHoldingDetailContract.HoldingFundInfo holdingFundInfo,
														YearIncomeFundIncomeBean bean) throws Exception {
													holdingFundInfo.setYearIncomeFundIncomeBean(bean);
													return holdingFundInfo;
												}
											});
						} else {
							// Only fund types "0" and "1" get an extra request. Any other value
							// emits the combined HoldingFundInfo with no type-specific data.
							newApiObservable = apiObservable;
						}
						return newApiObservable;
					}
				});
	}

	/**
	 * Runs the share flow with code "024" and, once the user picks a share, passes the resulting
	 * TradeShareBean to navigateToChoosePaymentMethod. Nothing happens without a view.
	 */
	@Override
	public void requestSale() {
		FundHoldingDetailContract.View view = getView();
		if (view == null)
			return;

		// BaseObserver receives the view. Emission happens only after a share is chosen in a
		// dialog, so onNext may come long after this call.
		saleConvertShareObservable("024")
				.subscribe(new BaseObserver<TradeShareBean>(view) {
					@Override
					public void onNext(TradeShareBean tradeShareBean) {
						super.onNext(tradeShareBean);
						FundHoldingDetailContract.View view = getView();
						if (view != null)
							view.navigateToChoosePaymentMethod(tradeShareBean);
					}
				});
	}

	/**
	 * Runs checkBeforeTrade with code "036" first. Any value it emits leads into the share flow,
	 * because the Boolean is ignored in flatMap. The chosen share then goes to
	 * navigateToFundConvert.
	 */
	@Override
	public void requestConvert(String fundCode) {
		FundHoldingDetailContract.View view = getView();
		if (view == null)
			return;
		// The fundCode argument is used only for checkBeforeTrade. saleConvertShareObservable
		// reads the fund code from the view instead.
		checkBeforeTrade(fundCode, "036")
				.flatMap(new Function<Boolean, ObservableSource<TradeShareBean>>() {
					@Override
					public ObservableSource<TradeShareBean> apply(Boolean aBoolean)
							throws Exception {
						return saleConvertShareObservable("036");
					}
				})
				.subscribe(new BaseObserver<TradeShareBean>(view) {
					@Override
					public void onNext(TradeShareBean tradeShareBean) {
						super.onNext(tradeShareBean);
						FundHoldingDetailContract.View view = getView();
						if (view != null)
							view.navigateToFundConvert(tradeShareBean);
					}
				});
	}

	/**
	 * Fetches the fund's term settings, then branches: termfundflag "1" uses the regular-holding
	 * share list, any other value uses the bank-card holding list. Both branches are mapped into
	 * the same TradeShareBean shape. businessCode passes through unchanged and decides which
	 * choice dialog appears.
	 */
	private Observable<TradeShareBean> saleConvertShareObservable(@BusinessCode.Field String businessCode) {
		FundHoldingDetailContract.View view = getView();
		if (view == null)
			return Observable.empty();

		//定期定额 查询定期定额持有份额
		//非定期定额 查询银行卡持有份额
		BaseReq<String> baseReq = createBaseReq();
		String fundCode = view.getFundCode();
		baseReq.setData(fundCode);
		// handHttpResult is mapped before applySchedulers here, unlike getRefreshSource. This
		// chain has no bindToLifecycle of its own.
		return ApiFactory.getNetApi(FundApi.class)
				.getFundArg(baseReq)
				.map(RxJavaUtil.handHttpResult())
				.compose(RxJavaUtil.applySchedulers())
				.flatMap(new Function<FundTermTypeBean, ObservableSource<TradeShareBean>>() {
					@Override
					public ObservableSource<TradeShareBean> apply(FundTermTypeBean fundTermTypeBean)
							throws Exception {
						if ("1".equals(fundTermTypeBean.getTermfundflag())) {
							return regularHoldingObservable(fundTermTypeBean, businessCode)
									.map(transformRegularHoldingShare());
						} else {
							return bankHoldingObservable(businessCode)
									.map(transformHoldingShare());
						}
					}
				});
	}

	/**
	 * Maps one regular-holding share onto TradeShareBean. Available volume, card number, logo,
	 * card name, trade code and transaction account id fill the six fields that
	 * transformHoldingShare also sets.
	 */
	private Function<RegularProHoldShareBean, TradeShareBean> transformRegularHoldingShare() {
		return new Function<RegularProHoldShareBean, TradeShareBean>() {
			@Override
			public TradeShareBean apply(RegularProHoldShareBean regularProHoldShareBean)
					throws Exception {
				TradeShareBean tradeShareBean = new TradeShareBean();
				tradeShareBean.setAvailableShare(regularProHoldShareBean.getAvailVol());
				tradeShareBean.setBankCard(regularProHoldShareBean.getBankCardNo());
				tradeShareBean.setBankIcon(regularProHoldShareBean.getBankLogo());
				tradeShareBean.setBankName(regularProHoldShareBean.getBankCardName());
				tradeShareBean.setShareCode(regularProHoldShareBean.getTradeCode());
				tradeShareBean.setTransAccountId(regularProHoldShareBean.getTransactionAccId());
				return tradeShareBean;
			}
		};
	}

	/**
	 * Bank-holding counterpart of transformRegularHoldingShare, filling the same six
	 * TradeShareBean fields from the bank-holding bean's own getters.
	 */
	private Function<FundBankHoldingsBean, TradeShareBean> transformHoldingShare() {
		return new Function<FundBankHoldingsBean, TradeShareBean>() {
			@Override
			public TradeShareBean apply(FundBankHoldingsBean fundBankHoldingsBean) throws Exception {
				TradeShareBean shareBean = new TradeShareBean();
				shareBean.setAvailableShare(fundBankHoldingsBean.getAvailablevol());
				shareBean.setBankCard(fundBankHoldingsBean.getBankaccount());
				shareBean.setBankIcon(fundBankHoldingsBean.getBankiconpath());
				shareBean.setBankName(fundBankHoldingsBean.getBankname());
				shareBean.setTransAccountId(fundBankHoldingsBean.getTransaccountid());
				shareBean.setShareCode(fundBankHoldingsBean.getSharecode());
				return shareBean;
			}
		};
	}

	/**
	 * Observable.create lets a dialog callback drive emission: the emitter e is held by the
	 * listener and is fed only when the user selects a share. Every early return below, such as no
	 * view, term-end mode "1", an empty list or a code other than "024" and "036", emits nothing
	 * and never completes. The chain above therefore stops quietly.
	 */
	private Observable<RegularProHoldShareBean> regularHoldingObservable(final FundTermTypeBean fundTermTypeBean,
			@BusinessCode.Field final String businessCode) {
		return Observable.create(new ObservableOnSubscribe<RegularProHoldShareBean>() {
			@Override
			public void subscribe(final ObservableEmitter<RegularProHoldShareBean> e) throws Exception {
				FundHoldingDetailContract.View view = getView();
				if (view == null)
					return;

				// With term-end handling mode "1" the user sees showNoAvailableShortShareDialog,
				// and no share request is sent.
				if ("1".equals(fundTermTypeBean.getTermendhandlemode())) {
					//到期处理方式为1时不可操作，弹出提示
					view.showNoAvailableShortShareDialog();
					return;
				}
				final String fundCode = view.getFundCode();
				final String clientId = view.getClientId();
				RegularHoldingParam holdingParam = new RegularHoldingParam();
				holdingParam.setClientId(clientId);
				holdingParam.setProdCode(fundCode);

				BaseReq<RegularHoldingParam> req = createBaseReq();
				req.setData(holdingParam);
				// The list request shows a loading dialog through applyLoadingDialog and is bound
				// to the lifecycle. Its own errors are handled by the BaseObserver and never reach
				// the emitter e.
				ApiFactory.getNetApi(FundApi.class)
						.queryRegularProdVolList(req)
						.map(RxJavaUtil.handHttpResult())
						.compose(bindToLifecycle())
						.compose(RxJavaUtil.applySchedulers())
						.compose(applyLoadingDialog())
						.subscribe(new BaseObserver<List<RegularProHoldShareBean>>(view) {
							@Override
							public void onNext(List<RegularProHoldShareBean> regularProHoldShareBeans) {
								super.onNext(regularProHoldShareBeans);
								FundHoldingDetailContract.View view = getView();
								if (view == null)
									return;
								if (ListUtil.isEmpty(regularProHoldShareBeans)) {
									//查询定期定额份额列表为空，终止交易
									view.showNoShareDialog();
								} else {
									// "024" opens the sale-style regular dialog and "036" the
									// convert-style one. Both listeners emit the chosen bean and
									// then complete, so the outer flatMap gets exactly one share.
									if ("024".equals(businessCode)) {
										view
												.showChooseRegularSaleShareDialog(
														regularProHoldShareBeans,
														new FundHoldingDetailContract
																.RegularListener() {
															@Override
															public void onSelectShare
																	(
																			RegularProHoldShareBean bean) {
																e.onNext(bean);
																e.onComplete();
															}
														});
									} else if ("036".equals(businessCode)) {
										view
												.showChooseRegularConvertShareDialog(
														regularProHoldShareBeans,
														new FundHoldingDetailContract
																.RegularListener() {
															@Override
															public void onSelectShare
																	(
																			RegularProHoldShareBean bean) {
																e.onNext(bean);
																e.onComplete();
															}
														});
									}
								}
							}
						});
			}
		});
	}

	/**
	 * Same dialog-driven pattern as regularHoldingObservable, but it loads the bank-card holding
	 * list and uses the bank share dialogs. There is no term-end check here.
	 */
	private Observable<FundBankHoldingsBean> bankHoldingObservable(
			@BusinessCode.Field final String businessCode) {
		return Observable.create(new ObservableOnSubscribe<FundBankHoldingsBean>() {
			@Override
			public void subscribe(final ObservableEmitter<FundBankHoldingsBean> e) {
				final FundHoldingDetailContract.View view = getView();
				if (view == null)
					return;
				FundBankHoldingsShareParam shareParam = new FundBankHoldingsShareParam();
				shareParam.setClientid(view.getClientId());
				shareParam.setProductcode(view.getFundCode());

				BaseReq<FundBankHoldingsShareParam> param = createBaseReq();
				param.setData(shareParam);

				ApiFactory.getNetApi(FundApi.class)
						.queryFundBankHoldingsShareList(param)
						.map(RxJavaUtil.handHttpResult())
						.compose(bindToLifecycle())
						.compose(RxJavaUtil.applySchedulers())
						.compose(applyLoadingDialog())
						.subscribe(new BaseObserver<List<FundBankHoldingsBean>>(view) {
							@Override
							public void onNext(List<FundBankHoldingsBean> fundBankHoldingsBeans) {
								super.onNext(fundBankHoldingsBeans);
								FundHoldingDetailContract.View view = getView();
								if (view == null)
									return;
								// An empty or missing list ends the flow with showNoShareDialog,
								// and the emitter is never fed.
								if (ListUtil.isEmpty(fundBankHoldingsBeans)) {
									//查询银行卡份额列表为空，终止交易
									view.showNoShareDialog();
								} else {
									// The code picks the dialog. For "024" the selected bean flows
									// through transformHoldingShare to
									// navigateToChoosePaymentMethod. For "036" it flows to
									// navigateToFundConvert.
									if ("024".equals(businessCode)) {
										view.showChooseSaleShareDialog(fundBankHoldingsBeans,
												new FundHoldingDetailContract.Listener() {
													@Override
													public void onSelectShare(
															FundBankHoldingsBean fundBankHoldingsBean) {
														e.onNext(fundBankHoldingsBean);
														e.onComplete();
													}
												});
									} else if ("036".equals(businessCode)) {
										view.showChooseConvertShareDialog(fundBankHoldingsBeans,
												new FundHoldingDetailContract.Listener() {
													@Override
													public void onSelectShare(
															FundBankHoldingsBean fundBankHoldingsBean) {
														e.onNext(fundBankHoldingsBean);
														e.onComplete();
													}
												});
									}
								}
							}
						});
			}
		});
	}

	/**
	 * Loads line-chart data with chart type "0" and template type "0". dateType is echoed back to
	 * the view in both success and error so the view can tell which period the reply is for.
	 */
	@Override
	public void loadNetWorthLineChartData(final String dateType) {
		FundHoldingDetailContract.View view = getView();
		if (view == null)
			return;
		loadLineChartData(view.getFundCode(), "0", dateType, "0")
				.subscribe(new BaseObserver<FundDetailChartBean>() {
					@Override
					public void onNext(FundDetailChartBean fundDetailChartBean) {
						super.onNext(fundDetailChartBean);
						FundHoldingDetailContract.View view = getView();
						if (view != null)
							view.setupNetWorthIncomeIncreaseData(
									fundDetailChartBean, dateType);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						FundHoldingDetailContract.View view = getView();
						if (view != null)
							view.setNetWorthIncomeIncreaseError(dateType);
					}
				});
	}

	/**
	 * Same request as loadNetWorthLineChartData except template type "1". Results go to
	 * setupYearIncomeData, and failures go to setYearIncomeError with the same dateType.
	 */
	@Override
	public void loadYearIncomeLineChartData(final String dateType) {
		FundHoldingDetailContract.View view = getView();
		if (view == null)
			return;
		loadLineChartData(view.getFundCode(), "0", dateType, "1")
				.subscribe(new BaseObserver<FundDetailChartBean>() {
					@Override
					public void onNext(FundDetailChartBean fundDetailChartBean) {
						super.onNext(fundDetailChartBean);
						FundHoldingDetailContract.View view = getView();
						if (view != null)
							view.setupYearIncomeData(fundDetailChartBean, dateType);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						FundHoldingDetailContract.View view = getView();
						if (view != null)
							view.setYearIncomeError(dateType);
					}
				});
	}

	/**
	 * Polls estimated net-worth chart data: the first tick fires immediately, then one follows
	 * every minute. concatMap runs one request at a time, so ticks arriving mid-request wait in
	 * order. The inner request has no onErrorReturn, so a single failure ends the polling and
	 * calls setLoadEstimateNetWorthStateError.
	 */
	@Override
	public void loadEstimateNetWorthData() {
		Observable.interval(0L, 1L, TimeUnit.MINUTES)
				.compose(applySkipWhenInvisible())
				.concatMap(new Function<Long, ObservableSource<FundDetailChartBean>>() {
					@Override
					public ObservableSource<FundDetailChartBean> apply(Long tick)
							throws Exception {
						// Checked on each tick. A missing view skips that tick with an empty
						// result, and polling goes on.
						FundHoldingDetailContract.View view = getView();
						if (view == null)
							return Observable.empty();
						BaseReq<String> req = createBaseReq();
						req.setData(view.getFundCode());
						return ApiFactory.getNetApi(FundApi.class)
								.getFundEstimateNetWorthChartData(req)
								.compose(RxJavaUtil.applySchedulers())
								.compose(bindToLifecycle())
								.map(RxJavaUtil.handHttpResult());
					}
				})
				.compose(bindToLifecycle())
				.compose(bindRefreshLifeCycle())
				.subscribe(new BaseObserver<FundDetailChartBean>(getView()) {
					@Override
					public void onNext(FundDetailChartBean fundDetailChartBean) {
						super.onNext(fundDetailChartBean);
						FundHoldingDetailContract.View view = getView();
						if (view == null)
							return;
						view.setupEstimateNetWorthData(fundDetailChartBean);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						FundHoldingDetailContract.View view = getView();
						if (view == null)
							return;
						view.setLoadEstimateNetWorthStateError();
					}
				});
	}


	/**
	 * 加载基金走势图表数据
	 *
	 * @param fundCode     基金代码
	 * @param type         图表类型
	 * @param dateType     日期类型
	 * @param templateType 模板类型
	 */
	private Observable<FundDetailChartBean> loadLineChartData(final String fundCode, String type,
															  final String dateType, String templateType) {

		// Shared by both line-chart loaders. The view may be null here, and then clientid is sent
		// as null instead of returning early. Callers subscribe to the returned stream and handle
		// its errors themselves.
		FundHoldingDetailContract.View view = getView();
		BaseReq<FundDetailChart> req = createBaseReq();
		FundDetailChart chartParam = new FundDetailChart();
		chartParam.setChartType(type);
		chartParam.setFundCode(fundCode);
		chartParam.setClientid(view != null ? view.getClientId() : null);
		chartParam.setDateType(dateType);
		//templateType=0 用于净值走势，templateType=1 用于年化收益走势
		chartParam.setTemplateType(templateType);
		req.setData(chartParam);

		return ApiFactory.getNetApi(FundApi.class)
				.getFundDetailLineChartData(req)
				.compose(RxJavaUtil.applySchedulers())
				.map(RxJavaUtil.handHttpResult())
				.compose(bindToLifecycle());
	}

}
