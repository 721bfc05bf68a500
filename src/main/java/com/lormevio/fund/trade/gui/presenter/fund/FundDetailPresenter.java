/*
 * Loads and assembles the data for a fund detail screen. Each request wraps its parameters,
 * usually including the fund code held by the presenter, in a BaseReq. The result is either
 * returned as an Observable for the caller to subscribe to, or subscribed here and pushed into the
 * view. The refresh source first fetches the fund's type, then joins the self-choose flag,
 * business availability, header data and other parts into one FundDetailContract.Data tagged with
 * a template number. Risk checking shows one of two dialogs, records the user's choice through
 * saveWaringResp, and runs again when a LoginEvent arrives. Each callback that touches the view
 * first reads getView() again and stops if it is null.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import android.text.TextUtils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.FundDetailChart;
import com.lormevio.fund.trade.api.param.PageQuery;
import com.lormevio.fund.trade.api.param.fund.FundDetailPageQueryParam;
import com.lormevio.fund.trade.api.param.fund.FundDetailParam;
import com.lormevio.fund.trade.api.param.fund.IsAddedToSelfChooseParam;
import com.lormevio.fund.trade.api.param.fund.ProfitAnalysisParam;
import com.lormevio.fund.trade.api.param.fund.QueryRelativeFundParam;
import com.lormevio.fund.trade.api.param.risk.RiskCheckParam;
import com.lormevio.fund.trade.api.param.risk.SaveWarningRespParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.api.service.RiskControlApi;
import com.lormevio.fund.trade.api.service.SelfChooseApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.BigEventItemBean;
import com.lormevio.fund.trade.bean.FundBaseInfoBean;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.bean.HeadLoadedStockInfo;
import com.lormevio.fund.trade.bean.NetWorthFundRecentlyInfo;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.YearIncomeFundRecentlyInfo;
import com.lormevio.fund.trade.bean.common.ClickablePhotoBean;
import com.lormevio.fund.trade.bean.fund.AssetDistributionBean;
import com.lormevio.fund.trade.bean.fund.BusinessAvailableBean;
import com.lormevio.fund.trade.bean.fund.CheckBusinessAvailableParam;
import com.lormevio.fund.trade.bean.fund.DividendAndSplitBean;
import com.lormevio.fund.trade.bean.fund.FundAnalysisBean;
import com.lormevio.fund.trade.bean.fund.FundTermTypeBean;
import com.lormevio.fund.trade.bean.fund.FundTypeBean;
import com.lormevio.fund.trade.bean.fund.HoldingBondBean;
import com.lormevio.fund.trade.bean.fund.HoldingStockAndBondBean;
import com.lormevio.fund.trade.bean.fund.IndustryDistributionBean;
import com.lormevio.fund.trade.bean.fund.NewFundInfoBean;
import com.lormevio.fund.trade.bean.fund.ProfitAnalysisBean;
import com.lormevio.fund.trade.bean.fund.ProfitPotentialBean;
import com.lormevio.fund.trade.bean.fund.PurchaseRule;
import com.lormevio.fund.trade.bean.fund.RedeemRule;
import com.lormevio.fund.trade.bean.fund.RelativeFundBean;
import com.lormevio.fund.trade.bean.fund.RelativeThemesBean;
import com.lormevio.fund.trade.bean.fund.RingChartBean;
import com.lormevio.fund.trade.bean.risk.RiskWarningBean;
import com.lormevio.fund.trade.event.LoginEvent;
import com.lormevio.fund.trade.gui.contract.fund.FundDetailContract;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.SelfChooseUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function5;
import io.reactivex.functions.Function6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 基金详情Presenter
 */
public class FundDetailPresenter extends BasePullToRefreshPresenter<FundDetailContract.Data, FundDetailContract.View> implements FundDetailContract.Presenter {

    /**
     * Fund code fixed at construction and sent as the security or product code in most requests.
     * Methods that take their own fundCode parameter send that parameter instead, because it
     * shadows this field.
     */
    private String fundCode;

    public FundDetailPresenter(String fundCode) {
        this.fundCode = fundCode;
    }

    /**
     * Both line-chart entry points delegate to loadLineChartData and differ only in the template
     * type sent: "0" here for the net-worth chart, "1" in loadYearIncomeLineChartData.
     */
    @Override
    public void loadNetWorthLineChartData(String fundCode, String chartType, String dateType) {
        loadLineChartData(fundCode, chartType, dateType, "0");
    }

    @Override
    public void loadYearIncomeLineChartData(String fundCode, String chartType, String dateType) {
        loadLineChartData(fundCode, chartType, dateType, "1");
    }

    /**
     * Fetches the asset distribution for the given security code, which need not be the
     * presenter's field. It reshapes the response into a RingChartBean titled with the
     * asset-distribution string, so the view draws it with the same ring chart model used for
     * industries.
     */
    @Override
    public Observable<RingChartBean> loadAssetDistributionData(String secuCode) {
        BaseReq<FundDetailParam> request = createBaseReq();
        FundDetailParam fundDetailParam = new FundDetailParam();
        fundDetailParam.setSecuCode(secuCode);
        request.setData(fundDetailParam);
        return ApiFactory.getNetApi(FundApi.class).getAssetDistribution(request)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .map(new Function<AssetDistributionBean, RingChartBean>() {
                    @Override
                    public RingChartBean apply(@NonNull AssetDistributionBean assetDistributionBean) throws Exception {
                        RingChartBean ringChartBean = new RingChartBean();
                        ringChartBean.setTitleResId(R.string.fund_asset_distribution);
                        ringChartBean.setDate(assetDistributionBean.getReportdate());
                        // A null detail list leaves the items unset, so the chart still gets its
                        // title and report date but no slices. An empty list instead gives an
                        // empty item list.
                        List<AssetDistributionBean.ItemBean> itemBeanList = assetDistributionBean.getDistributeDetailList();
                        if(itemBeanList != null) {
                            List<RingChartBean.RingChartItemBean> ringChartItemBeanList = new ArrayList<>();
                            // One slice per entry, in server order: the asset type becomes the
                            // label and its ratio in total assets the percentage. For example,
                            // three entries yield three slices.
                            for(AssetDistributionBean.ItemBean itemBean : itemBeanList) {
                                RingChartBean.RingChartItemBean ringChartItemBean = new RingChartBean.RingChartItemBean();
                                ringChartItemBean.setDesc(itemBean.getAssetType());
                                ringChartItemBean.setPercent(itemBean.getRatioinTotalAsset());
                                ringChartItemBeanList.add(ringChartItemBean);
                            }
                            ringChartBean.setItems(ringChartItemBeanList);
                        }
                        return ringChartBean;
                    }
                });
    }

    /**
     * Header base info for the presenter's own fund. Unlike the two distribution loaders, this
     * chain is also composed with bindRefreshLifeCycle.
     */
    @Override
    public Observable<FundBaseInfoBean> loadBaseInfo() {
        BaseReq<FundDetailParam> request = createBaseReq();
        FundDetailParam fundDetailParam = new FundDetailParam();
        fundDetailParam.setSecuCode(fundCode);
        request.setData(fundDetailParam);
        return ApiFactory.getNetApi(FundApi.class).getFundBaseInfo(request)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(bindRefreshLifeCycle())
                .map(RxJavaUtil.handHttpResult());
    }

    /**
     * Same reshaping as loadAssetDistributionData, but from industry data. The industry name
     * becomes the label, its ratio in net value the percentage, and the title uses the
     * industry-distribution string. A null list likewise leaves the items unset.
     */
    @Override
    public Observable<RingChartBean> loadIndustryDistributionData(String secuCode) {
        BaseReq<FundDetailParam> request = createBaseReq();
        FundDetailParam fundDetailParam = new FundDetailParam();
        fundDetailParam.setSecuCode(secuCode);
        request.setData(fundDetailParam);
        return ApiFactory.getNetApi(FundApi.class).getIndustryDistribution(request)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .map(new Function<IndustryDistributionBean, RingChartBean>() {
                    @Override
                    public RingChartBean apply(@NonNull IndustryDistributionBean industryDistributionBean) throws Exception {
                        RingChartBean ringChartBean = new RingChartBean();
                        ringChartBean.setTitleResId(R.string.fund_industry_distribution);
                        ringChartBean.setDate(industryDistributionBean.getReportDate());
                        List<IndustryDistributionBean.ItemBean> itemBeanList = industryDistributionBean.getDistributeInfoList();
                        if(itemBeanList != null) {
                            List<RingChartBean.RingChartItemBean> ringChartItemBeanList = new ArrayList<>();
                            for(IndustryDistributionBean.ItemBean itemBean : itemBeanList) {
                                RingChartBean.RingChartItemBean ringChartItemBean = new RingChartBean.RingChartItemBean();
                                ringChartItemBean.setDesc(itemBean.getIndustryName());
                                ringChartItemBean.setPercent(itemBean.getRatioInNV());
                                ringChartItemBeanList.add(ringChartItemBean);
                            }
                            ringChartBean.setItems(ringChartItemBeanList);
                        }
                        return ringChartBean;
                    }
                });
    }

    /**
     * Subscribes here instead of returning the Observable, and sends its fundCode argument, not
     * the field. A success result calls addSelfChooseSuccess, a non-success result shows the
     * server message as a toast, and an error shows a fixed failure toast.
     */
    @Override
    public void addFundToSelfChoose(String fundCode) {
        addSelfChooseFundObservable(fundCode).subscribe(new BaseObserver<HttpResult>(getView()){
            @Override
            public void onNext(@NonNull HttpResult result) {
                super.onNext(result);
                // The view may be gone when the response arrives; the base observer's onNext has
                // already run, and nothing is shown.
                if(getView() == null) return;
                if(result.isSuccess()) {
                    getView().addSelfChooseSuccess();
                } else {
                    getView().showToast(result.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable ex) {
                super.onError(ex);
                if(getView() == null) return;
                getView().showToast("添加失败");
            }
        });
    }

    /**
     * Mirrors addFundToSelfChoose for removal. Both a non-success result and an error go to
     * deleteSelfChooseFail, carrying the server message or a fixed failure text.
     */
    @Override
    public void deleteFromSelfChoose(String fundCode) {
        deleteSelfChooseFundObservable(fundCode).subscribe(new BaseObserver<HttpResult>(getView()){
            @Override
            public void onNext(@NonNull HttpResult result) {
                super.onNext(result);
                if(getView() == null) return;
                if(result.isSuccess()){
                    getView().deleteSelfChooseSuccess();
                } else {
                    getView().deleteSelfChooseFail(result.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable ex) {
                super.onError(ex);
                if(getView() == null) return;
                getView().deleteSelfChooseFail("删除失败");
            }
        });
    }

    /**
     * Zips the fund term type from getFundArg with the purchase rule and stores the former inside
     * the latter, so the single emitted PurchaseRule carries both. Zip waits for both requests,
     * and an error in either fails the result because neither has a fallback.
     */
    @Override
    public Observable<PurchaseRule> loadPurchaseInfo() {
        BaseReq<FundDetailParam> request = createBaseReq();
        FundDetailParam fundDetailParam = new FundDetailParam();
        fundDetailParam.setSecuCode(fundCode);
        request.setData(fundDetailParam);
        return Observable.zip(
                getFundArg(),
                ApiFactory.getNetApi(FundApi.class).getPurchaseRule(request).map(RxJavaUtil.handHttpResult()).compose(RxJavaUtil.applySchedulers()),
                new BiFunction<FundTermTypeBean, PurchaseRule, PurchaseRule>() {
                    @Override
                    public PurchaseRule apply(@NonNull FundTermTypeBean fundTermTypeBean, @NonNull PurchaseRule purchaseRule) throws Exception {
                        purchaseRule.setFundTermTypeBean(fundTermTypeBean);
                        return purchaseRule;
                    }
                });
    }

    /**
     * Redeem rule for the presenter's fund, returned for the caller to subscribe to. Here the
     * payload is unwrapped before the schedulers are applied.
     */
    @Override
    public Observable<RedeemRule> loadRedeemRuleInfo() {
        BaseReq<FundDetailParam> request = createBaseReq();
        FundDetailParam fundDetailParam = new FundDetailParam();
        fundDetailParam.setSecuCode(fundCode);
        request.setData(fundDetailParam);
        return ApiFactory.getNetApi(FundApi.class).getRedemptRule(request).map(RxJavaUtil.handHttpResult()).compose(RxJavaUtil.applySchedulers());
    }

    /**
     * Asks the risk-control service whether this fund is beyond the user's tolerance and, if so,
     * shows a dialog whose answers are recorded through saveWaringResp. It returns at once without
     * a view, since the client ID is read from it.
     */
    @Override
    public void checkRisk() {
        final FundDetailContract.View view = getView();
        if (view == null) {
            return;
        }
        RiskCheckParam riskCheckParam = new RiskCheckParam();
        final String clientId = view.getClientId();
        // An empty or null client ID counts as logged out and sends warning type "2"; otherwise
        // "0" is sent. saveWaringResp derives the same value again when the user answers.
        riskCheckParam.setWarningType(TextUtils.isEmpty(clientId) ? "2" : "0");
        riskCheckParam.setClientId(clientId);
        riskCheckParam.setProdCode(fundCode);
        BaseReq<RiskCheckParam> request = createBaseReq();
        request.setData(riskCheckParam);
        ApiFactory.getNetApi(RiskControlApi.class).checkRisk(request)
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .subscribe(new BaseObserver<RiskWarningBean>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull RiskWarningBean riskWarningBean) {
                        super.onNext(riskWarningBean);
                        final FundDetailContract.View currentView = getView();
                        if (currentView == null) {
                            return;
                        }
                        // Status "0" means no warning and nothing is shown. Any other status, null
                        // included, leads on to the dialog choice.
                        if (!"0".equals(riskWarningBean.getStatus())) {
                            // 超出风险承受能力
                            final String content = riskWarningBean.getContent();
                            // The dialog is picked from the warning type the server returns, not
                            // the one sent. A returned type other than "0" or "2" shows no dialog
                            // at all.
                            if ("0".equals(riskWarningBean.getWarningType())) {
                                // 已登录
                                FundDetailContract.OverRiskDialogListener overRiskDialogListener =
                                        new FundDetailContract.OverRiskDialogListener() {
                                            // Choice codes passed to saveWaringResp: "1" for
                                            // confirm, "0" for cancel, and "2" for the risk-test
                                            // option in the logged-out dialog.
                                            @Override
                                            public void onConfirm() {
                                                saveWaringResp(content, "1");
                                            }


                                            // Records the refusal first, then closes the activity
                                            // through the view's navigator if the view still
                                            // exists.
                                            @Override
                                            public void onCancel() {
                                                saveWaringResp(content, "0");
                                                FundDetailContract.View currentView = getView();
                                                if (currentView != null) {
                                                    currentView.navigator().finishActivity();
                                                }
                                            }
                                        };
                                currentView.showOverRiskLoginDialog(content, overRiskDialogListener);
                            } else if ("2".equals(riskWarningBean.getWarningType())) {
                                // 未登录
                                FundDetailContract.OverRiskDialogListener2 overRiskDialogListener2 =
                                        new FundDetailContract.OverRiskDialogListener2() {
                                            // Records choice "2" and sends the user to login. When
                                            // a LoginEvent later arrives, onLoginIn hides this
                                            // dialog and repeats the check.
                                            @Override
                                            public void onTestRiskLevel() {
                                                saveWaringResp(content, "2");
                                                FundDetailContract.View currentView = getView();
                                                if (currentView != null) {
                                                    currentView.navigationToLogin();
                                                }
                                            }

                                            @Override
                                            public void onConfirm() {
                                                saveWaringResp(content, "1");
                                            }

                                            @Override
                                            public void onCancel() {
                                                saveWaringResp(content, "0");
                                                FundDetailContract.View currentView = getView();
                                                if (currentView != null) {
                                                    currentView.navigator().finishActivity();
                                                }
                                            }
                                        };
                                currentView.showOverRiskNoLoginDialog(content, overRiskDialogListener2);
                            }
                        }
                    }
                });
    }

    /**
     * Polls the estimated net worth chart. interval(0, 1, MINUTES) fires at once and then each
     * minute, and concatMap runs one request per tick in order, so a request still in flight
     * delays the next one instead of overlapping it. An error from any request terminates the
     * whole polling stream, and the view is then told through setLoadEstimateNetWorthStateError.
     */
    @Override
    public void loadEstimateNetWorthChartData() {
        Observable
                .interval(0, 1, TimeUnit.MINUTES)
                .concatMap(new Function<Long, Observable<FundDetailChartBean>>() {
                    @Override
                    public Observable<FundDetailChartBean> apply(@NonNull Long t) {
                        BaseReq<String> request = createBaseReq();
                        request.setData(fundCode);
                        return ApiFactory.getNetApi(FundApi.class).getFundEstimateNetWorthChartData(request)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .map(RxJavaUtil.handHttpResult());
                    }
                })
                .compose(bindToLifecycle())
                .compose(bindRefreshLifeCycle())
                .subscribe(new BaseObserver<FundDetailChartBean>(getView()) {
                    // Each successful tick hands the new chart data to the view. With no view the
                    // value is dropped, but polling is not stopped here.
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull FundDetailChartBean entity) {
                        super.onNext(entity);
                        FundDetailContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.setupEstimateNetWorthData(entity);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        FundDetailContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.setLoadEstimateNetWorthStateError();
                    }
                });
    }

    /**
     * Refresh data for the page. The fund type is fetched first, then flatMap chooses which parts
     * to load and how to join them. The result is tagged with a template number: 2 for a new fund,
     * 0 for equity, 1 for a money fund, -1 for anything else.
     */
    @Override
    protected Observable<FundDetailContract.Data> getRefreshSource(int pageNum, int pageRows) {
        //query fundtype record by code
        BaseReq<String> fundTypeRequest = createBaseReq();
        fundTypeRequest.setData(fundCode);
        return ApiFactory.getNetApi(FundApi.class).getFundType(fundTypeRequest)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .flatMap(new Function<FundTypeBean, ObservableSource<FundDetailContract.Data>>() {
                    @Override
                    public ObservableSource<FundDetailContract.Data> apply(@NonNull FundTypeBean fundTypeBean) throws Exception {
                        // If the view is gone, an empty Data is emitted instead of an error, since
                        // the client ID below cannot be read without it.
                        final FundDetailContract.View view = getView();
                        if (view == null) {
                            return Observable.just(new FundDetailContract.Data());
                        }
                        Observable<Boolean> selfChooseObservable;
                        // A non-empty client ID means logged in, and the flag comes from the
                        // server: the string "1" counts as added, any other value, null included,
                        // as not added. When logged out, the local self-choose store is asked
                        // instead, and its answer is fixed at the moment this branch runs.
                        if (TextUtils.isEmpty(view.getClientId()) == false) {
                            // 已登录
                            BaseReq<IsAddedToSelfChooseParam> selfChooseRequestObservable = createBaseReq();
                            IsAddedToSelfChooseParam param = new IsAddedToSelfChooseParam();
                            param.setClientid(view.getClientId());
                            param.setProdcode(fundCode);
                            selfChooseRequestObservable.setData(param);

                            // 是否加自选
                            selfChooseObservable = ApiFactory.getNetApi(SelfChooseApi.class).isFundAddedToSelfChoose(selfChooseRequestObservable)
                                    .compose(RxJavaUtil.applySchedulers())
                                    .map(RxJavaUtil.handHttpResult())
                                    .compose(bindToLifecycle())
                                    .map(new Function<String, Boolean>() {
                                        @Override
                                        public Boolean apply(@NonNull String s) throws Exception {
                                            return "1".equals(s);
                                        }
                                    });
                        } else {
                            // 未登录
                            selfChooseObservable = Observable.just(SelfChooseUtil.isFundAddedToLocal(fundCode));
                        }

                        // 业务权限检查
                        CheckBusinessAvailableParam checkBusinessAvailableParam = new CheckBusinessAvailableParam();
                        // All three business codes go in one comma-separated field with the
                        // product code. The single BusinessAvailableBean answer feeds every branch
                        // below.
                        checkBusinessAvailableParam.setBusincode("1001,1007,1010");
                        checkBusinessAvailableParam.setProductcode(fundCode);
                        BaseReq<CheckBusinessAvailableParam> checkBussinessAvailableRequestParam = createBaseReq();
                        checkBussinessAvailableRequestParam.setData(checkBusinessAvailableParam);
                        final Observable<BusinessAvailableBean> businessAvailableObservable = ApiFactory.getNetApi(FundApi.class).validateBusinsAllowable
                                (checkBussinessAvailableRequestParam)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .map(RxJavaUtil.handHttpResult());

                        // The new-fund test comes before the fund-type tests, so a new fund always
                        // gets template 2 whatever its fund type.
                        if ("0".equals(fundTypeBean.getIsNewFund())) {
                            // 新基金基金详情头部代码
                            BaseReq<String> headRequest = createBaseReq();
                            headRequest.setData(fundCode);
                            // Header for a new fund. This request and the advertising request
                            // below reuse headRequest, whose data is just the fund code. The
                            // advertising photo goes through onErrorReturn with an empty
                            // ClickablePhotoBean as its fallback.
                            Observable<NewFundInfoBean> headObservable = ApiFactory.getNetApi(FundApi.class).getEmergingFundinfo(headRequest)
                                    .compose(RxJavaUtil.applySchedulers())
                                    .compose(bindToLifecycle())
                                    .map(RxJavaUtil.handHttpResult());

                            //新基案热卖基金数据
                            Observable<ClickablePhotoBean> photoObservable =
                                    ApiFactory.getNetApi(FundApi.class).getAppNewDevelopmentFundAdvertising(headRequest)
                                    .compose(RxJavaUtil.applySchedulers())
                                    .compose(bindToLifecycle())
                                    .compose(bindRefreshLifeCycle())
                                    .map(RxJavaUtil.handHttpResult())
                                    .onErrorReturn(applyErrorReturn(new ClickablePhotoBean()));

                            // combineLatest emits once every source has emitted, and again
                            // whenever any source emits later; the equity and money-fund branches
                            // use zip, which pairs values one to one. With sources that each emit
                            // once, one Data results. Observable.just(2) only carries the template
                            // number into the combiner.
                            return Observable.combineLatest(
                                    Observable.just(2),
                                    selfChooseObservable,
                                    headObservable,
                                    businessAvailableObservable,
                                    photoObservable,
                                    new Function5<Integer, Boolean, NewFundInfoBean, BusinessAvailableBean, ClickablePhotoBean, FundDetailContract.Data>() {
                                        @Override
                                        public FundDetailContract.Data apply(@NonNull Integer integer,
                                                          @NonNull Boolean addAtoSelfChoose,
                                                          @NonNull NewFundInfoBean newFundInfoBean,
                                                          @NonNull BusinessAvailableBean businessAvailableBean,
                                                          @NonNull ClickablePhotoBean clickablePhotoBean) throws Exception {
                                            FundDetailContract.Data data = new FundDetailContract.Data();
                                            data.setTemplate(integer);
                                            data.setNewFundInfoBean(newFundInfoBean);
                                            data.setAddedAToSelfChoose(addAtoSelfChoose);
                                            data.setBusinessAvailableBean(businessAvailableBean);
                                            data.setClickablePhotoBean(clickablePhotoBean);
                                            return data;
                                        }
                                    }
                            );

                        } else if ("0".equals(fundTypeBean.getFundType())) {
                            // 股票型
                            BaseReq<String> headRequest = createBaseReq();
                            headRequest.setData(fundCode);
                            Observable<NetWorthFundRecentlyInfo> headObservable = ApiFactory.getNetApi(FundApi.class).getFundEquityreitsDetailHead
                                    (headRequest)
                                    .map(RxJavaUtil.handHttpResult())
                                    .compose(bindToLifecycle())
                                    .compose(RxJavaUtil.applySchedulers());

                            // Equity fund, template 0. Zip waits for all six sources. Only the
                            // compare-fund list has an error fallback, so an error from the
                            // self-choose, header, business or fund-term request fails the whole
                            // refresh.
                            return Observable.zip(
                                    Observable.just(0),
                                    selfChooseObservable,
                                    headObservable,
                                    businessAvailableObservable,
                                    queryRelativeCompareFunds(),
                                    getFundArg(),
                                    new Function6<Integer, Boolean, NetWorthFundRecentlyInfo, BusinessAvailableBean, List<RelativeFundBean>, FundTermTypeBean, FundDetailContract.Data>() {
                                        @Override
                                        public FundDetailContract.Data apply(@NonNull Integer integer,
                                                                             @NonNull Boolean addAtoSelfChoose,
                                                                             @NonNull NetWorthFundRecentlyInfo netWorthFundRecentlyInfo,
                                                                             @NonNull BusinessAvailableBean businessAvailableBean,
                                                                             @NonNull List<RelativeFundBean> relativeCompareFundList,
                                                                             @NonNull FundTermTypeBean fundTermTypeBean) throws Exception {
                                            FundDetailContract.Data data = new FundDetailContract.Data();
                                            data.setTemplate(integer);
                                            data.setNetWorthFundRecentlyInfo(netWorthFundRecentlyInfo);
                                            data.setAddedAToSelfChoose(addAtoSelfChoose);
                                            data.setBusinessAvailableBean(businessAvailableBean);
                                            data.setCompareFunds(relativeCompareFundList);
                                            data.setFundTermType(fundTermTypeBean);

                                            return data;
                                        }
                                    });
                        } else if ("1".equals(fundTypeBean.getFundType())) {
                            // 货币型
                            BaseReq<String> headRequest = createBaseReq();
                            headRequest.setData(fundCode);
                            Observable<YearIncomeFundRecentlyInfo> headObservable = ApiFactory.getNetApi(FundApi.class).getMoneyFundDetailHead
                                    (headRequest)
                                    .map(RxJavaUtil.handHttpResult())
                                    .compose(bindToLifecycle())
                                    .compose(RxJavaUtil.applySchedulers());

                            // Money fund, template 1. The joining is the same as in the equity
                            // branch, but the header is a YearIncomeFundRecentlyInfo stored
                            // through setYearIncomeFundRecentlyInfo instead of the net-worth
                            // setter.
                            return Observable.zip(
                                    Observable.just(1),
                                    selfChooseObservable,
                                    headObservable,
                                    businessAvailableObservable,
                                    queryRelativeCompareFunds(),
                                    getFundArg(),
                                    new Function6<Integer, Boolean, YearIncomeFundRecentlyInfo, BusinessAvailableBean, List<RelativeFundBean>, FundTermTypeBean, FundDetailContract.Data>() {
                                        @Override
                                        public FundDetailContract.Data apply(@NonNull Integer integer,
                                                                             @NonNull Boolean addAtoSelfChoose,
                                                                             @NonNull YearIncomeFundRecentlyInfo yearIncomeFundRecentlyInfo,
                                                                             @NonNull BusinessAvailableBean businessAvailableBean,
                                                                             @NonNull List<RelativeFundBean> relativeCompareFundList,
                                                                             @NonNull FundTermTypeBean fundTermTypeBean) throws Exception {
                                            FundDetailContract.Data data = new FundDetailContract.Data();
                                            data.setTemplate(integer);
                                            data.setYearIncomeFundRecentlyInfo(yearIncomeFundRecentlyInfo);
                                            data.setAddedAToSelfChoose(addAtoSelfChoose);
                                            data.setBusinessAvailableBean(businessAvailableBean);
                                            data.setCompareFunds(relativeCompareFundList);
                                            data.setFundTermType(fundTermTypeBean);

                                            return data;
                                        }
                                    });
                        } else {
                            // 其他
                            return Observable.combineLatest(
                                    Observable.just(-1),
                                    selfChooseObservable,
                                    businessAvailableObservable,
                                    new Function3<Integer, Boolean, BusinessAvailableBean, FundDetailContract.Data>() {
                                        // Any other fund type, template -1, carries only the
                                        // self-choose flag and business availability. No header,
                                        // compare funds or term type are loaded, so those Data
                                        // fields stay unset.
                                        @Override
                                        public FundDetailContract.Data apply(@NonNull Integer integer, @NonNull Boolean addAtoSelfChoose,
                                                          @NonNull BusinessAvailableBean businessAvailableBean) throws Exception {
                                            FundDetailContract.Data data = new FundDetailContract.Data();
                                            data.setTemplate(integer);
                                            data.setAddedAToSelfChoose(addAtoSelfChoose);
                                            data.setBusinessAvailableBean(businessAvailableBean);
                                            return data;
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 接收登录成功通知
     */
    @Subscribe
    public void onLoginIn(LoginEvent loginEvent) {
        // Runs on a LoginEvent. It hides the logged-out risk dialog and repeats checkRisk, which
        // reads the view's client ID again and so may now send warning type "0".
        FundDetailContract.View view = getView();
        if (view == null) {
            return;
        }
        view.hideOverRiskNoLoginDialog();
        checkRisk();
    }

    /**
     * onLoginIn is an event-bus subscriber, and returning true here asks the base presenter to use
     * the event bus.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Requests page number 0 with page size 2 of the fund's major events. A null result list
     * becomes a new empty list, so this map never emits null.
     */
    @Override
    public Observable<List<BigEventItemBean>> loadLatestBigEvents() {
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageNo(0);
        pageQuery.setPageSize(2);
        FundDetailPageQueryParam param = new FundDetailPageQueryParam();
        param.setSecuCode(fundCode);
        param.setPageQuery(pageQuery);
        BaseReq<FundDetailPageQueryParam> request = createBaseReq();
        request.setData(param);
        return ApiFactory.getNetApi(FundApi.class).getFundBigEventBySecuCode(request)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindRefreshLifeCycle())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<PageResult<BigEventItemBean>>handHttpResult())
                .map(new Function<PageResult<BigEventItemBean>, List<BigEventItemBean>>() {
                    @Override
                    public List<BigEventItemBean> apply(@NonNull PageResult<BigEventItemBean> bigEventItemBeanPageResult) throws Exception {
                        List<BigEventItemBean> resultEmpty = bigEventItemBeanPageResult.getResult();
                        return resultEmpty == null ? new ArrayList<BigEventItemBean>() : resultEmpty;
                    }
                });
    }

    /**
     * Related themes for the fund, composed with both lifecycle bindings and with no error
     * fallback.
     */
    @Override
    public Observable<RelativeThemesBean> loadRelativeThemes() {
        BaseReq<String> request = createBaseReq();
        request.setData(fundCode);
        return ApiFactory.getNetApi(FundApi.class).getAppRelevanceTheme(request)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(bindRefreshLifeCycle())
                .map(RxJavaUtil.handHttpResult());
    }

    /**
     * Three profit-analysis requests with show types "1", "3" and "6", zipped by position into the
     * one-, three- and six-month slots of ProfitPotentialBean. Each request goes through an
     * onErrorReturn fallback to an empty ProfitAnalysisBean, so a slot can hold an empty bean
     * while the others carry data.
     */
    @Override
    public Observable<ProfitPotentialBean> loadProfitAnalysis() {
        return Observable.zip(
                loadProfitAnalysis("1"),
                loadProfitAnalysis("3"),
                loadProfitAnalysis("6"),
                new Function3<ProfitAnalysisBean, ProfitAnalysisBean, ProfitAnalysisBean, ProfitPotentialBean>() {
                    @Override
                    public ProfitPotentialBean apply(@NonNull ProfitAnalysisBean profitAnalysisBean, @NonNull ProfitAnalysisBean profitAnalysisBean2, @NonNull ProfitAnalysisBean profitAnalysisBean3) throws Exception {
                        ProfitPotentialBean profitPotentialBean = new ProfitPotentialBean();
                        profitPotentialBean.setOneMonth(profitAnalysisBean);
                        profitPotentialBean.setThreeMonth(profitAnalysisBean2);
                        profitPotentialBean.setSixMonth(profitAnalysisBean3);
                        return profitPotentialBean;
                    }
                });
    }

    /**
     * Dividend and split history, requested as page number 0 with page size 20. onErrorReturn
     * supplies an empty list as the fallback.
     */
    @Override
    public Observable<List<DividendAndSplitBean>> loadBonusSend() {

        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageSize(20);
        pageQuery.setPageNo(0);
        FundDetailPageQueryParam param = new FundDetailPageQueryParam();
        param.setSecuCode(fundCode);
        param.setPageQuery(pageQuery);
        BaseReq<FundDetailPageQueryParam> request = createBaseReq();
        request.setData(param);

        return ApiFactory.getNetApi(FundApi.class).queryDividenAndSplitHis(request)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindRefreshLifeCycle())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<List<DividendAndSplitBean>>handHttpResult())
                .onErrorReturn(RxJavaUtil.<List<DividendAndSplitBean>>applyNoDataException(new ArrayList<DividendAndSplitBean>()));
    }

    /**
     * Builds the related-content section from a banner list and four related-fund lists. Types
     * "4", "1", "3" and "2" are passed in that order, and zip matches them by position to the
     * same-type, same-theme, same-company and same-manager slots. Reordering the arguments changes
     * which list lands in which slot. Each source has an onErrorReturn fallback to an empty list.
     */
    @Override
    public Observable<FundDetailContract.RelativeData> loadRelativeData() {
        BaseReq<String> request = createBaseReq();
        request.setData(fundCode);
        return Observable.zip(
                ApiFactory.getNetApi(FundApi.class).getAppRelatedModule(request)
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(bindToLifecycle())
                        .compose(bindRefreshLifeCycle())
                        .map(RxJavaUtil.handHttpResult())
                        .onErrorReturn(applyErrorReturn(new ArrayList<ClickablePhotoBean>())),
                loadRelativeFunds("4"),
                loadRelativeFunds("1"),
                loadRelativeFunds("3"),
                loadRelativeFunds("2"),
                new Function5<List<ClickablePhotoBean>, List<RelativeFundBean>, List<RelativeFundBean>, List<RelativeFundBean>, List<RelativeFundBean>, FundDetailContract.RelativeData>() {
                    @Override
                    public FundDetailContract.RelativeData apply(
                            @NonNull List<ClickablePhotoBean> bannerDataList,
                            @NonNull List<RelativeFundBean> sameTypeFundList,
                            @NonNull List<RelativeFundBean> sameThemeFundList,
                            @NonNull List<RelativeFundBean> sameCompanyFundList,
                            @NonNull List<RelativeFundBean> sameManagerFundList) throws Exception {
                        FundDetailContract.RelativeData relativeData = new FundDetailContract.RelativeData();
                        relativeData.setClickablePhotos(bannerDataList);
                        relativeData.setSameTypeFunds(sameTypeFundList);
                        relativeData.setSameThemeFunds(sameThemeFundList);
                        relativeData.setSameCompanyFunds(sameCompanyFundList);
                        relativeData.setSameManagerFunds(sameManagerFundList);
                        return relativeData;
                    }
                });
    }

    /**
     * Bond portfolio and heavily held stock info are fetched with one shared request whose data is
     * the fund code, then zipped into one HoldingStockAndBondBean. Each side falls back through
     * onErrorReturn to a new empty bean, so the combiner can receive empty beans instead of an
     * error.
     */
    @Override
    public Observable<HoldingStockAndBondBean> loadHoldingStockAndBond() {
        BaseReq<String> request = createBaseReq();
        request.setData(fundCode);
        return Observable.zip(
                ApiFactory.getNetApi(FundApi.class).getBondPortifolioinfo(request)
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(bindToLifecycle())
                        .compose(bindRefreshLifeCycle())
                        .map(RxJavaUtil.handHttpResult())
                        .onErrorReturn(RxJavaUtil.<HoldingBondBean>applyNoDataException(new HoldingBondBean())),
                ApiFactory.getNetApi(FundApi.class).getHeavilyStockInfo(request)
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(bindToLifecycle())
                        .compose(bindRefreshLifeCycle())
                        .map(RxJavaUtil.handHttpResult())
                        .onErrorReturn(RxJavaUtil.<HeadLoadedStockInfo>applyNoDataException(new HeadLoadedStockInfo())),
                new BiFunction<HoldingBondBean, HeadLoadedStockInfo, HoldingStockAndBondBean>() {
                    @Override
                    public HoldingStockAndBondBean apply(@NonNull HoldingBondBean holdingBondBean, @NonNull HeadLoadedStockInfo headLoadedStockInfo) throws Exception {
                        HoldingStockAndBondBean holdingStockAndBondBean = new HoldingStockAndBondBean();
                        holdingStockAndBondBean.setHeadLoadedStockInfo(headLoadedStockInfo);
                        holdingStockAndBondBean.setHoldingBondBean(holdingBondBean);
                        return holdingStockAndBondBean;
                    }
                });
    }

    /**
     * Builds one profit-analysis request for the presenter's fund and the given show type.
     * loadProfitAnalysis() calls it with "1", "3" and "6".
     */
    private Observable<ProfitAnalysisBean> loadProfitAnalysis(String showType) {
        ProfitAnalysisParam profitAnalysisParam = new ProfitAnalysisParam();
        profitAnalysisParam.setProdcode(fundCode);
        profitAnalysisParam.setShowType(showType);
        BaseReq<ProfitAnalysisParam> request = createBaseReq();
        request.setData(profitAnalysisParam);
        return ApiFactory.getNetApi(FundApi.class).queryProfitByProdcode(request)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(bindRefreshLifeCycle())
                .map(RxJavaUtil.<ProfitAnalysisBean>handHttpResult())
                .onErrorReturn(RxJavaUtil.<ProfitAnalysisBean>applyNoDataException(new ProfitAnalysisBean()));
    }

    /**
     * 相关推荐基金模块
     *
     * @param type 查询类型
     */
    private Observable<List<RelativeFundBean>> loadRelativeFunds(String type) {
        // Sends the fund code with the query type. The caller, loadRelativeData, decides by
        // argument order which list each type fills.
        QueryRelativeFundParam queryRelativeFundParam = new QueryRelativeFundParam();
        queryRelativeFundParam.setProdcode(fundCode);
        queryRelativeFundParam.setType(type);
        BaseReq<QueryRelativeFundParam> request = createBaseReq();
        request.setData(queryRelativeFundParam);
        return ApiFactory.getNetApi(FundApi.class).queryRelevantByType(request)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(bindRefreshLifeCycle())
                .map(RxJavaUtil.<List<RelativeFundBean>>handHttpResult())
                .onErrorReturn(RxJavaUtil.<List<RelativeFundBean>>applyNoDataException(new ArrayList<RelativeFundBean>()));
    }


    /**
     * Analysis module list for the fund. It has no error fallback, so a failed request reaches the
     * subscriber as an error.
     */
    @Override
    public Observable<List<FundAnalysisBean>> loadFundMsg() {
        BaseReq<String> request = createBaseReq();
        request.setData(fundCode);
        return ApiFactory.getNetApi(FundApi.class).getAppAnalysisModule(request)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(bindRefreshLifeCycle())
                .map(RxJavaUtil.<List<FundAnalysisBean>>handHttpResult());
    }

    /**
     * 保存用户选择结果
     */
    private void saveWaringResp(String content, final String choiceResult) {
        // Records the user's answer to a risk dialog. Without a view there is no client ID to
        // read, so nothing is sent.
        FundDetailContract.View view = getView();
        if (view == null) {
            return;
        }
        SaveWarningRespParam saveWarningRespParam = new SaveWarningRespParam();
        String clientId = view.getClientId();
        saveWarningRespParam.setClientid(clientId);
        // The warning type is derived again from the current client ID, matching what checkRisk
        // would send at this moment.
        saveWarningRespParam.setWarningtype(TextUtils.isEmpty(clientId) ? "2" : "0");
        saveWarningRespParam.setContent(content);
        saveWarningRespParam.setChoiceresult(choiceResult);
        BaseReq<SaveWarningRespParam> request = createBaseReq();
        request.setData(saveWarningRespParam);
        // Fire-and-forget: a plain BaseObserver takes the response, and the chain has no lifecycle
        // binding. The request therefore still goes out when onCancel finishes the activity right
        // after calling this.
        ApiFactory.getNetApi(RiskControlApi.class).saveWarningResp(request)
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new BaseObserver<Object>());
    }

    /**
     * Loads one line chart and reports back through the view with chartType and dateType echoed,
     * so the view can tell which chart and range each result or error belongs to. The fundCode
     * argument is sent, not the field.
     */
    private void loadLineChartData(final String fundCode, final String chartType, final String dateType, String templateType) {
        BaseReq<FundDetailChart> request = createBaseReq();
        FundDetailChart fundDetailChart = new FundDetailChart();
        fundDetailChart.setChartType(chartType);
        fundDetailChart.setFundCode(fundCode);
        fundDetailChart.setDateType(dateType);
        fundDetailChart.setTemplateType(templateType);
        request.setData(fundDetailChart);
        ApiFactory.getNetApi(FundApi.class).getFundDetailLineChartData(request)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<FundDetailChartBean>() {
                    @Override
                    public void onNext(@NonNull FundDetailChartBean entity) {
                        super.onNext(entity);
                        if (getView() != null) {
                            getView().onLoadLineChartDataSuccess(entity, chartType, dateType);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        if (getView() != null) {
                            getView().onLoadLineChartDataError(e, chartType, dateType);
                        }
                    }
                });
    }

    /**
     * Comparison funds for the equity and money-fund refresh branches. On error it falls back
     * through applyErrorReturn to an empty list, so those zips can still emit without comparisons.
     */
    private Observable<List<RelativeFundBean>> queryRelativeCompareFunds() {
        BaseReq<String> request = createBaseReq();
        request.setData(fundCode);
        return ApiFactory.getNetApi(FundApi.class).queryRelevantCompare(request)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<List<RelativeFundBean>>handHttpResult())
                .onErrorReturn(applyErrorReturn(new ArrayList<RelativeFundBean>(), false));
    }

    /**
     * Fund term type, used by loadPurchaseInfo and by the equity and money-fund refresh branches.
     * It has no error fallback, so a failure here fails each zip that includes it.
     */
    private Observable<FundTermTypeBean> getFundArg() {
        BaseReq<String> request = createBaseReq();
        request.setData(fundCode);
        return ApiFactory.getNetApi(FundApi.class).getFundArg(request)
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<FundTermTypeBean>handHttpResult())
                .compose(RxJavaUtil.applySchedulers());
    }
}
