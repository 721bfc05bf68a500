/*
 * Loads each data block of one fund's detail screen and turns server replies into view models for
 * a FundDetailContract view. Most methods wrap fundCode in a BaseReq and call FundApi. They then
 * either return the Observable for the caller to subscribe, or subscribe here and push the outcome
 * into the view. getRefreshSource is the refresh entry: it fetches the fund type first, then picks
 * a template and combines the requests that template needs into one Data. checkRisk, its dialog
 * callbacks, saveWaringResp and onLoginIn form a loop: each dialog choice is reported to the
 * server, and the check reruns after login. View callbacks re-read getView() and stop on null,
 * since replies can arrive after the view is detached.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import android.text.TextUtils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.FundDetailChart;
import com.lormevio.fund.lib_dependence.api.param.PageQuery;
import com.lormevio.fund.lib_dependence.api.param.fund.FundDetailPageQueryParam;
import com.lormevio.fund.lib_dependence.api.param.fund.FundDetailParam;
import com.lormevio.fund.lib_dependence.api.param.fund.IsAddedToSelfChooseParam;
import com.lormevio.fund.lib_dependence.api.param.fund.ProfitAnalysisParam;
import com.lormevio.fund.lib_dependence.api.param.fund.QueryRelativeFundParam;
import com.lormevio.fund.lib_dependence.api.param.risk.RiskCheckParam;
import com.lormevio.fund.lib_dependence.api.param.risk.SaveWarningRespParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.api.service.RiskControlApi;
import com.lormevio.fund.lib_dependence.api.service.SelfChooseApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.BigEventItemBean;
import com.lormevio.fund.lib_dependence.bean.FundBaseInfoBean;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.HeadLoadedStockInfo;
import com.lormevio.fund.lib_dependence.bean.NetWorthFundRecentlyInfo;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.YearIncomeFundRecentlyInfo;
import com.lormevio.fund.lib_dependence.bean.common.ClickablePhotoBean;
import com.lormevio.fund.lib_dependence.bean.fund.AssetDistributionBean;
import com.lormevio.fund.lib_dependence.bean.fund.BusinessAvailableBean;
import com.lormevio.fund.lib_dependence.bean.fund.CheckBusinessAvailableParam;
import com.lormevio.fund.lib_dependence.bean.fund.DividendAndSplitBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundAnalysisBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundTermTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.HoldingBondBean;
import com.lormevio.fund.lib_dependence.bean.fund.HoldingStockAndBondBean;
import com.lormevio.fund.lib_dependence.bean.fund.IndustryDistributionBean;
import com.lormevio.fund.lib_dependence.bean.fund.NewFundInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.ProfitAnalysisBean;
import com.lormevio.fund.lib_dependence.bean.fund.ProfitPotentialBean;
import com.lormevio.fund.lib_dependence.bean.fund.PurchaseRule;
import com.lormevio.fund.lib_dependence.bean.fund.RedeemRule;
import com.lormevio.fund.lib_dependence.bean.fund.RelativeFundBean;
import com.lormevio.fund.lib_dependence.bean.fund.RelativeThemesBean;
import com.lormevio.fund.lib_dependence.bean.fund.RingChartBean;
import com.lormevio.fund.lib_dependence.bean.risk.RiskWarningBean;
import com.lormevio.fund.lib_dependence.event.LoginEvent;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundDetailContract;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundDetailContract.Data;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundDetailContract.OverRiskDialogListener;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundDetailContract.OverRiskDialogListener2;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.SelfChooseUtil;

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
 * 基金详情
 */
public class FundDetailPresenter extends BasePullToRefreshPresenter<FundDetailContract.Data, FundDetailContract.View> implements FundDetailContract.Presenter {
    //基金代码
    private String fundCode;
    /**
     * Keeps the fund code sent by the requests built here, except the chart and distribution
     * loaders that take a code argument. Nothing in this class reassigns it, so one presenter
     * serves one fund.
     */
    public FundDetailPresenter(String fundCode) {
        this.fundCode = fundCode;
    }

    @Override
    public void loadNetWorthLineChartData(String code, String chartType, String dateType) {
        // Template type "0" selects the net worth line chart. The shared loader passes chartType
        // and dateType back to the view with the reply, so the view can match it to the request it
        // made.
        loadLineChartData(code, chartType, dateType, "0");
    }

    @Override
    public void loadYearIncomeLineChartData(String code, String chartType, String dateType) {
        // Same request as the net worth chart, but with template type "1" for the year income
        // chart.
        loadLineChartData(code, chartType, dateType, "1");
    }

    @Override
    public Observable<RingChartBean> loadAssetDistributionData(String secuCode) {
        // Uses the given security code rather than fundCode, then converts the asset distribution
        // reply into a generic RingChartBean titled with R.string.fund_asset_distribution.
        BaseReq<FundDetailParam> baseReq = createBaseReq();
        FundDetailParam param = new FundDetailParam();
        param.setSecuCode(secuCode);
        baseReq.setData(param);
        // handHttpResult yields the AssetDistributionBean that the next map receives. The caller
        // subscribes and gets the finished ring chart.
        return ApiFactory.getNetApi(FundApi.class)
                .getAssetDistribution(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .map(new Function<AssetDistributionBean, RingChartBean>() {
                    @Override
                    public RingChartBean apply(AssetDistributionBean bean) throws Exception {
                        // Each asset entry becomes one ring slice, in server order: a reply
                        // listing two asset types with ratios 60 and 40 yields two items with
                        // those descriptions and percents. A null list leaves items unset, while
                        // an empty list yields an empty items list, so the consumer may see
                        // either.
                        RingChartBean result =new RingChartBean();
                        result.setTitleResId(R.string.fund_asset_distribution);
                        result.setDate(bean.getReportdate());
                        List<AssetDistributionBean.ItemBean> hotSellGoodsInfos = bean.getDistributeDetailList();
                        if(hotSellGoodsInfos!=null){
                            List<RingChartBean.RingChartItemBean> items=new ArrayList<>();
                            for (AssetDistributionBean.ItemBean hotSellGoodsInfo : hotSellGoodsInfos) {
                                RingChartBean.RingChartItemBean itemBean = new RingChartBean.RingChartItemBean();
                                itemBean.setDesc(hotSellGoodsInfo.getAssetType());
                                itemBean.setPercent(hotSellGoodsInfo.getRatioinTotalAsset());
                                items.add(itemBean);
                            }
                            result.setItems(items);
                        }
                        return result;
                    }
                });
    }

    @Override
    public Observable<FundBaseInfoBean> loadBaseInfo() {
        // Queries base info for fundCode and returns the unwrapped FundBaseInfoBean, leaving the
        // subscription to the caller. It is bound to both the lifecycle and the refresh cycle.
        BaseReq<FundDetailParam> baseReq = createBaseReq();
        FundDetailParam param = new FundDetailParam();
        param.setSecuCode(fundCode);
        baseReq.setData(param);
        return ApiFactory.getNetApi(FundApi.class)
                .getFundBaseInfo(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(bindRefreshLifeCycle())
                .map(RxJavaUtil.handHttpResult());
    }

    @Override
    public Observable<RingChartBean> loadIndustryDistributionData(String secuCode) {
        // Mirrors loadAssetDistributionData: the industry name becomes the slice description and
        // getRatioInNV becomes its percent. The title resource and the report date come from the
        // industry reply.
        BaseReq<FundDetailParam> base = createBaseReq();
        FundDetailParam param = new FundDetailParam();
        param.setSecuCode(secuCode);
        base.setData(param);
        return ApiFactory.getNetApi(FundApi.class)
                .getIndustryDistribution(base)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .map(new Function<IndustryDistributionBean, RingChartBean>() {
                    @Override
                    public RingChartBean apply(IndustryDistributionBean bean) throws Exception {
                        RingChartBean result=new RingChartBean();
                        result.setTitleResId(R.string.fund_industry_distribution);
                        result.setDate(bean.getReportDate());
                        List<IndustryDistributionBean.ItemBean> distributeInfoList = bean.getDistributeInfoList();
                        if(distributeInfoList!=null){
                            List<RingChartBean.RingChartItemBean> items = new ArrayList<>();
                            for (IndustryDistributionBean.ItemBean itemBean : distributeInfoList) {
                                RingChartBean.RingChartItemBean item = new RingChartBean.RingChartItemBean();
                                item.setDesc(itemBean.getIndustryName());
                                item.setPercent(itemBean.getRatioInNV());
                                items.add(item);
                            }
                            result.setItems(items);
                        }
                        return result;
                    }
                });
    }

    @Override
    public void addFundToSelfChoose(String code) {
        // The Observable comes from the inherited addSelfChooseFundObservable. The view hears
        // success only through addSelfChooseSuccess; a refused reply and a transport error both
        // end in a toast.
        addSelfChooseFundObservable(code)
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        // The view may have been detached while the request was in flight, so each
                        // callback re-reads getView() instead of keeping a reference.
                        if(getView()==null){
                            return;
                        }
                        // A reply that arrives but reports failure is shown with the server's own
                        // message.
                        if(httpResult.isSuccess()){
                            getView().addSelfChooseSuccess();
                        }else{
                            getView().showToast(httpResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(getView()==null){
                            return;
                        }
                        // Reached only when the request itself fails, not when the server refuses.
                        // A fixed text stands in for the missing server message.
                        getView().showToast("添加失败");
                    }
                });
    }


    @Override
    public void deleteFromSelfChoose(String code) {
        // Same flow as adding, except that a refused reply and a transport error both go to
        // deleteSelfChooseFail: with the server message in one case and a fixed text in the other.
        // The view therefore handles every failure through one callback.
        deleteSelfChooseFundObservable(code)
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        if(getView()==null){
                            return;
                        }
                        if(httpResult.isSuccess()){
                            getView().deleteSelfChooseSuccess();
                        }else{
                            getView().deleteSelfChooseFail(httpResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(getView()==null){
                            return;
                        }
                        getView().deleteSelfChooseFail("删除失败");
                    }
                });
    }
    @Override
    public Observable<PurchaseRule> loadPurchaseInfo() {
        BaseReq<FundDetailParam> baseReq = createBaseReq();
        FundDetailParam param = new FundDetailParam();
        param.setSecuCode(fundCode);
        baseReq.setData(param);
        // Requests the fund argument bean and the purchase rule together and attaches the former
        // to the latter. zip emits only once both have arrived. Neither source has an error
        // fallback, so a failure in either fails the whole result.
        return Observable.zip(
                getFundArg(),
                ApiFactory.getNetApi(FundApi.class)
                        .getPurchaseRule(baseReq)
                        .map(RxJavaUtil.handHttpResult())
                        .compose(RxJavaUtil.applySchedulers()),
                new BiFunction<FundTermTypeBean, PurchaseRule, PurchaseRule>() {
                    @Override
                    public PurchaseRule apply(FundTermTypeBean fundTermTypeBean, PurchaseRule purchaseRule) throws Exception {
                        // Mutates and returns the received purchase rule instance itself rather
                        // than building a new one.
                        purchaseRule.setFundTermTypeBean(fundTermTypeBean);
                        return purchaseRule;
                    }
                });

    }

    @Override
    public Observable<RedeemRule> loadRedeemRuleInfo() {
        BaseReq<FundDetailParam> baseReq = createBaseReq();
        FundDetailParam param = new FundDetailParam();
        param.setSecuCode(fundCode);
        baseReq.setData(param);
        // Returns the unwrapped redemption rule for fundCode; the caller subscribes.
        return ApiFactory.getNetApi(FundApi.class)
                .getRedemptRule(baseReq)
                .map(RxJavaUtil.handHttpResult())
                .compose(RxJavaUtil.applySchedulers());
    }

    @Override
    public void checkRisk() {
        // Nothing is sent without a view, because the client id that decides the warning type
        // comes from the view.
        FundDetailContract.View view = getView();
        if(view==null){
            return;
        }
        RiskCheckParam param = new RiskCheckParam();
        String clientId = view.getClientId();
        // An empty client id, the logged-out case as getRefreshSource also treats it, sends
        // warning type "2"; otherwise "0" is sent. saveWaringResp repeats the same rule, so the
        // two must change together.
        param.setWarningType(TextUtils.isEmpty(clientId)?"2":"0");
        param.setClientId(clientId);
        param.setProdCode(fundCode);
        BaseReq<RiskCheckParam> baseReq = createBaseReq();
        baseReq.setData(param);
        ApiFactory.getNetApi(RiskControlApi.class)
                .checkRisk(baseReq)
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .subscribe(new BaseObserver<RiskWarningBean>(getView()) {
                    @Override
                    public void onNext(RiskWarningBean bean) {
                        super.onNext(bean);
                        FundDetailContract.View view = getView();
                        if(view==null){
                            return;
                        }
                        // A status of "0" shows nothing. Any other status, null included, leads to
                        // a dialog chosen by the reply's warning type. A warning type other than
                        // "0" or "2" shows no dialog at all.
                        if(!"0".equals(bean.getStatus())){
                            String content = bean.getContent();
                            if("0".equals(bean.getWarningType())){
                                // Logged-in variant: each choice is reported through
                                // saveWaringResp with the shown content, "1" for confirm and "0"
                                // for cancel. Cancel also closes the screen.
                                view.showOverRiskLoginDialog(content, new OverRiskDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        // content is captured from the reply, so the saved
                                        // response records exactly the text that was shown.
                                        saveWaringResp(content,"1");
                                    }

                                    @Override
                                    public void onCancel() {
                                        saveWaringResp(content,"0");
                                        // Re-reads the view when the button is pressed, rather
                                        // than using the one captured in onNext, which may since
                                        // have been detached.
                                        FundDetailContract.View currentView = FundDetailPresenter.this.getView();
                                        if(currentView!=null){
                                            currentView.navigator().finishActivity();
                                        }
                                    }
                                });
                            }else if("2".equals(bean.getWarningType())){
                                // Logged-out variant with a third choice: "2" is saved and the
                                // login screen opens. After login, onLoginIn hides this dialog and
                                // runs the check again.
                                view.showOverRiskNoLoginDialog(content, new OverRiskDialogListener2() {
                                    @Override
                                    public void onTestRiskLevel() {
                                        saveWaringResp(content,"2");
                                        FundDetailContract.View currentView = FundDetailPresenter.this.getView();
                                        if(currentView!=null){
                                            currentView.navigationToLogin();
                                        }
                                    }

                                    @Override
                                    public void onConfirm() {
                                        // Confirm only records the choice; the screen stays open.
                                        saveWaringResp(content,"1");
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Cancel records "0" before finishing, so the choice is
                                        // sent even though the screen closes right after.
                                        saveWaringResp(content,"0");
                                        FundDetailContract.View currentView = FundDetailPresenter.this.getView();
                                        if(currentView!=null){
                                            currentView.navigator().finishActivity();
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

    @Override
    public void loadEstimateNetWorthChartData() {
        // Polls the estimate chart. interval fires at once and then every minute. concatMap starts
        // the next request only after the previous one completes, so slow replies queue instead of
        // overlapping.
        Observable.interval(0,1, TimeUnit.MINUTES)
                .concatMap(new Function<Long, ObservableSource< FundDetailChartBean>>() {
                    @Override
                    public ObservableSource<FundDetailChartBean> apply(Long along) {
                        // A new BaseReq is built on every tick, so each poll sends its own request
                        // object.
                        BaseReq<String> baseReq = createBaseReq();
                        baseReq.setData(fundCode);
                        // There is no error fallback here. An error from any poll passes through
                        // concatMap and terminates the interval chain, so no further polls run
                        // until this method is called again.
                        return ApiFactory.getNetApi(FundApi.class)
                                .getFundEstimateNetWorthChartData(baseReq)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .map(RxJavaUtil.handHttpResult());
                    }
                }).compose(bindToLifecycle()).compose(bindRefreshLifeCycle())
                .subscribe(new BaseObserver<FundDetailChartBean>(getView()) {
                    @Override
                    public void onNext(FundDetailChartBean bean) {
                        super.onNext(bean);
                        FundDetailContract.View view = getView();
                        if(view==null){
                            return;
                        }
                        // Each successful poll hands the whole chart bean to the view, about once
                        // a minute while polling lasts.
                        view.setupEstimateNetWorthData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        FundDetailContract.View view = getView();
                        if(view==null){
                            return;
                        }
                        // The error ends the polling stream, so no later poll follows this error
                        // state until loadEstimateNetWorthChartData is called again.
                        view.setLoadEstimateNetWorthStateError();
                    }
                });

    }

    @Override
    public Observable<List<FundAnalysisBean>> loadFundMsg() {
        // Returns the analysis module list for fundCode, unwrapped and bound to both the lifecycle
        // and the refresh cycle; the caller subscribes.
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(fundCode);
        return ApiFactory.getNetApi(FundApi.class)
                .getAppAnalysisModule(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(bindRefreshLifeCycle())
                .map(RxJavaUtil.handHttpResult());
    }

    @Override
    public Observable<List<BigEventItemBean>> loadLatestBigEvents() {
        // Requests page 0 with a page size of 2, so at most two events come back.
        PageQuery pageQuery=new PageQuery();
        pageQuery.setPageNo(0);
        pageQuery.setPageSize(2);
        FundDetailPageQueryParam param=new FundDetailPageQueryParam();
        param.setSecuCode(fundCode);
        param.setPageQuery(pageQuery);

        BaseReq<FundDetailPageQueryParam> baseReq=createBaseReq();
        baseReq.setData(param);
        return ApiFactory.getNetApi(FundApi.class)
                .getFundBigEventBySecuCode(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindRefreshLifeCycle())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .map(new Function<PageResult<BigEventItemBean>, List<BigEventItemBean>>() {
                    @Override
                    public List<BigEventItemBean> apply(PageResult<BigEventItemBean> pageResult) throws Exception {
                        // A null result becomes an empty list, so subscribers never receive null.
                        List<BigEventItemBean> beanList =pageResult.getResult();
                        return beanList==null?new ArrayList<BigEventItemBean>():beanList;
                    }
                });
    }

    @Override
    public Observable<RelativeThemesBean> loadRelativeThemes() {
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(fundCode);
        return ApiFactory.getNetApi(FundApi.class)
                .getAppRelevanceTheme(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(bindRefreshLifeCycle())
                .map(RxJavaUtil.handHttpResult());
    }

    @Override
    public Observable<ProfitPotentialBean> loadProfitAnalysis() {
        // Zips three profit requests with show types "1", "3" and "6" into the one-, three- and
        // six-month slots, matched by argument order. Each request routes errors through
        // applyNoDataException with an empty ProfitAnalysisBean as its fallback value.
        return Observable.zip(
                loadProfitAnalysis("1"),
                loadProfitAnalysis("3"),
                loadProfitAnalysis("6"),
                new Function3<ProfitAnalysisBean, ProfitAnalysisBean, ProfitAnalysisBean, ProfitPotentialBean>() {
                    @Override
                    public ProfitPotentialBean apply(ProfitAnalysisBean profitAnalysisBean0, ProfitAnalysisBean profitAnalysisBean, ProfitAnalysisBean profitAnalysisBean2) throws Exception {
                        ProfitPotentialBean result = new ProfitPotentialBean();
                        result.setOneMonth(profitAnalysisBean0);
                        result.setThreeMonth(profitAnalysisBean);
                        result.setSixMonth(profitAnalysisBean2);
                        return result;
                    }
                });
    }

    @Override
    public Observable<List<DividendAndSplitBean>> loadBonusSend() {
        // Requests page 0 with up to 20 dividend and split records.
        PageQuery pageQuery=new PageQuery();
        pageQuery.setPageSize(20);
        pageQuery.setPageNo(0);
        FundDetailPageQueryParam param=new FundDetailPageQueryParam();
        param.setSecuCode(fundCode);
        param.setPageQuery(pageQuery);

        BaseReq<FundDetailPageQueryParam> baseReq=createBaseReq();
        baseReq.setData(param);
        return ApiFactory.getNetApi(FundApi.class)
                .queryDividenAndSplitHis(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindRefreshLifeCycle())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<List<DividendAndSplitBean>>handHttpResult())
                .onErrorReturn(RxJavaUtil.<List<DividendAndSplitBean>>applyNoDataException(new ArrayList<DividendAndSplitBean>()));
    }

    @Override
    public Observable<FundDetailContract.RelativeData> loadRelativeData() {
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(fundCode);
        // The related images use the presenter's applyErrorReturn with an empty list, while the
        // fund lists use RxJavaUtil.applyNoDataException. Both give zip a fallback value, so one
        // failing block need not void the others.
        Observable<List<ClickablePhotoBean>> clickablePhotoBeans = ApiFactory.getNetApi(FundApi.class)
                .getAppRelatedModule(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(bindRefreshLifeCycle())
                .map(RxJavaUtil.<List<ClickablePhotoBean>>handHttpResult())
                .onErrorReturn(this.<List<ClickablePhotoBean>>applyErrorReturn(new ArrayList<ClickablePhotoBean>()));
        // Argument order decides the slot: type "4" fills same-type funds, "1" same-theme, "3"
        // same-company and "2" same-manager. Reordering these calls without changing apply swaps
        // the lists shown under each heading.
        return Observable.zip(
                clickablePhotoBeans,
                loadRelativeFunds("4"),
                loadRelativeFunds("1"),
                loadRelativeFunds("3"),
                loadRelativeFunds("2"),
                new Function5<List<ClickablePhotoBean>, List<RelativeFundBean>, List<RelativeFundBean>, List<RelativeFundBean>, List<RelativeFundBean>, FundDetailContract.RelativeData>() {
                    @Override
                    public FundDetailContract.RelativeData apply(List<ClickablePhotoBean> clickablePhotoBeans, List<RelativeFundBean> relativeFundBeans, List<RelativeFundBean> relativeFundBeans2, List<RelativeFundBean> relativeFundBeans3, List<RelativeFundBean> relativeFundBeans4) throws Exception {
                        FundDetailContract.RelativeData result =new FundDetailContract.RelativeData();
                        result.setClickablePhotos(clickablePhotoBeans);
                        result.setSameTypeFunds(relativeFundBeans);
                        result.setSameThemeFunds(relativeFundBeans2);
                        result.setSameCompanyFunds(relativeFundBeans3);
                        result.setSameManagerFunds(relativeFundBeans4);
                        return result;
                    }
                });
    }

    @Override
    public Observable<HoldingStockAndBondBean> loadHoldingStockAndBond() {
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(fundCode);
        // Bond portfolio and heavily held stock share one request object. Each falls back through
        // applyNoDataException to an empty bean.
        Observable<HoldingBondBean> holdingBondBeanObservable = ApiFactory.getNetApi(FundApi.class)
                .getBondPortifolioinfo(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(bindRefreshLifeCycle())
                .map(RxJavaUtil.<HoldingBondBean>handHttpResult())
                .onErrorReturn(RxJavaUtil.<HoldingBondBean>applyNoDataException(new HoldingBondBean()));

        Observable<HeadLoadedStockInfo> headLoadedStockInfoObservable = ApiFactory.getNetApi(FundApi.class)
                .getHeavilyStockInfo(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(bindRefreshLifeCycle())
                .map(RxJavaUtil.<HeadLoadedStockInfo>handHttpResult())
                .onErrorReturn(RxJavaUtil.<HeadLoadedStockInfo>applyNoDataException(new HeadLoadedStockInfo()));
        // zip fires once both halves have emitted. With the fallbacks, a missing half can yield a
        // combined bean holding an empty counterpart.
        return Observable.zip(
                holdingBondBeanObservable,
                headLoadedStockInfoObservable,
                new BiFunction<HoldingBondBean, HeadLoadedStockInfo, HoldingStockAndBondBean>() {
                    @Override
                    public HoldingStockAndBondBean apply(HoldingBondBean holdingBondBean, HeadLoadedStockInfo headLoadedStockInfo) throws Exception {
                        HoldingStockAndBondBean result = new HoldingStockAndBondBean();
                        result.setHeadLoadedStockInfo(headLoadedStockInfo);
                        result.setHoldingBondBean(holdingBondBean);
                        return result;
                    }
                });
    }

    /**
     * Builds one profit query for fundCode. showType is the period code passed in by
     * loadProfitAnalysis: "1", "3" or "6".
     */
    private Observable<ProfitAnalysisBean> loadProfitAnalysis(String showType) {
        ProfitAnalysisParam profitAnalysisParam = new ProfitAnalysisParam();
        profitAnalysisParam.setProdcode(fundCode);
        profitAnalysisParam.setShowType(showType);
        BaseReq<ProfitAnalysisParam> baseReq = createBaseReq();
        baseReq.setData(profitAnalysisParam);
        return ApiFactory.getNetApi(FundApi.class)
                .queryProfitByProdcode(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(bindRefreshLifeCycle())
                .map(RxJavaUtil.<ProfitAnalysisBean>handHttpResult())
                .onErrorReturn(RxJavaUtil.<ProfitAnalysisBean>applyNoDataException(new ProfitAnalysisBean()));
    }

    /**
     * Shared by loadRelativeData. type picks which related group the server returns, and errors
     * fall back to an empty list through applyNoDataException.
     */
    private Observable<List<RelativeFundBean>> loadRelativeFunds(String type) {
        QueryRelativeFundParam profitAnalysisParam = new QueryRelativeFundParam();
        profitAnalysisParam.setProdcode(fundCode);
        profitAnalysisParam.setType(type);
        BaseReq<QueryRelativeFundParam> baseReq = createBaseReq();
        baseReq.setData(profitAnalysisParam);
        return ApiFactory.getNetApi(FundApi.class)
                .queryRelevantByType(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(bindRefreshLifeCycle())
                .map(RxJavaUtil.<List<RelativeFundBean>>handHttpResult())
                .onErrorReturn(RxJavaUtil.<List<RelativeFundBean>>applyNoDataException(new ArrayList<RelativeFundBean>()));
    }

    /**
     * Reports a risk dialog choice. choice is "1", "0" or "2" from the dialog callbacks, and
     * content is the warning text shown. The warning type is derived from the view's client id
     * again at save time, not taken from the check reply.
     */
    private void saveWaringResp(String content,String choice) {
        FundDetailContract.View view = getView();
        if(view==null){
            return;
        }
        SaveWarningRespParam param = new SaveWarningRespParam();
        String clientId = view.getClientId();
        param.setClientid(clientId);
        param.setWarningtype(TextUtils.isEmpty(clientId)?"2":"0");
        param.setContent(content);
        param.setChoiceresult(choice);
        BaseReq<SaveWarningRespParam> baseReq = createBaseReq();
        baseReq.setData(param);
        // Subscribed with a plain BaseObserver and no lifecycle binding. Nothing in this chain
        // disposes it when the screen finishes, which the cancel choice triggers right after
        // calling this.
        ApiFactory.getNetApi(RiskControlApi.class)
                .saveWarningResp(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new BaseObserver());
    }

    /**
     * chartType and dateType are final so the anonymous observer can pass them back with the
     * outcome.
     */
    private void loadLineChartData(String code, final String chartType, final String dateType, final String templateType) {
        BaseReq<FundDetailChart> baseReq = createBaseReq();
        FundDetailChart fundDetailChart=new FundDetailChart();
        fundDetailChart.setChartType(chartType);
        fundDetailChart.setFundCode(code);
        fundDetailChart.setDateType(dateType);
        fundDetailChart.setTemplateType(templateType);
        baseReq.setData(fundDetailChart);
        // Unlike the loaders that return an Observable, this one subscribes itself and reports
        // both outcomes to the view, so callers only trigger it.
        ApiFactory.getNetApi(FundApi.class)
                .getFundDetailLineChartData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<FundDetailChartBean>() {
                    @Override
                    public void onNext(@NonNull FundDetailChartBean fundDetailChartBean) {
                        super.onNext(fundDetailChartBean);
                        // Success and failure both pass back the requested chartType and dateType,
                        // so a late reply for an earlier selection can be told apart from the
                        // current one.
                        if(getView()!=null){
                            getView().onLoadLineChartDataSuccess(fundDetailChartBean, chartType, dateType);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        if(getView()!=null){
                            getView().onLoadLineChartDataError(e, chartType, dateType);
                        }
                    }
                });
    }

    @Override
    protected Observable<Data> getRefreshSource(final int page, final int pageSize) {
        // The refresh runs in two stages: getFundType decides the page template, then flatMap
        // builds the combined request for that template.
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(fundCode);
        return ApiFactory.getNetApi(FundApi.class)
                .getFundType(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<FundTypeBean>handHttpResult())
                .flatMap(new Function<FundTypeBean, ObservableSource<Data>>() {
                    @Override
                    public ObservableSource<Data> apply(final FundTypeBean bean) throws Exception {
                        FundDetailContract.View view = getView();
                        if(view==null){
                            // With no view there is no client id to check, so an empty Data is
                            // emitted rather than an error.
                            return Observable.just(new Data());
                        }
                        Observable<Boolean> isAddedToLocal;
                        // The self-choose flag comes from local storage when logged out and from
                        // SelfChooseApi when logged in. Observable.just calls
                        // SelfChooseUtil.isFundAddedToLocal right here, not at subscription time.
                        if(TextUtils.isEmpty(view.getClientId())){
                            //没有登录
                            isAddedToLocal = Observable.just(SelfChooseUtil.isFundAddedToLocal(fundCode));
                        }else{
                            // A separate request is needed because this call sends the client id
                            // and product code together, not just the fund code string.
                            BaseReq<IsAddedToSelfChooseParam> baseReq1 = createBaseReq();
                            IsAddedToSelfChooseParam param = new IsAddedToSelfChooseParam();
                            param.setClientid(view.getClientId());
                            param.setProdcode(fundCode);
                            baseReq1.setData(param);
                            // The server's string answer is mapped to a Boolean, so both branches
                            // give the combiners below the same Observable<Boolean>.
                            isAddedToLocal = ApiFactory.getNetApi(SelfChooseApi.class)
                                    .isFundAddedToSelfChoose(baseReq1)
                                    .compose(RxJavaUtil.applySchedulers())
                                    .map(RxJavaUtil.<String>handHttpResult())
                                    .compose(FundDetailPresenter.this.<String>bindToLifecycle())
                                    .map(new Function<String, Boolean>() {
                                        @Override
                                        public Boolean apply(String s) throws Exception {
                                            // The server answers "1" for added; any other string
                                            // counts as not added.
                                            return "1".equals(s);
                                        }
                                    });
                        }
                        // Asks whether the listed business codes are allowed for this fund. Every
                        // template below needs the reply, and it has no error fallback, so its
                        // failure fails the refresh.
                        CheckBusinessAvailableParam checkBusinessAvailableParam = new CheckBusinessAvailableParam();
                        checkBusinessAvailableParam.setBusincode("1001,1007,1010");
                        checkBusinessAvailableParam.setProductcode(fundCode);
                        BaseReq<CheckBusinessAvailableParam> baseReq1 = createBaseReq();
                        baseReq1.setData(checkBusinessAvailableParam);
                        //基金可操作性查询接口
                        Observable<BusinessAvailableBean> businessAvailableBeanObservable = ApiFactory.getNetApi(FundApi.class)
                                .validateBusinsAllowable(baseReq1)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(FundDetailPresenter.this.bindToLifecycle())
                                .map(RxJavaUtil.<BusinessAvailableBean>handHttpResult());
                        // Template choice: isNewFund "0" gives template 2; otherwise fundType "0"
                        // gives 0, fundType "1" gives 1, and anything else gives -1. isNewFund is
                        // checked first, so a fund with isNewFund "0" uses template 2 whatever its
                        // fundType.
                        if ("0".equals(bean.getIsNewFund())) {
                            //新基金信息
                            BaseReq<String> baseReq2 = createBaseReq();
                            // The same request object feeds both the new fund info call and the
                            // advertisement call.
                            baseReq2.setData(fundCode);
                            // New fund info has no error fallback, so its failure fails the whole
                            // template 2 refresh.
                            Observable<NewFundInfoBean> newFundInfoBeanObservable = ApiFactory.getNetApi(FundApi.class)
                                    .getEmergingFundinfo(baseReq2)
                                    .compose(RxJavaUtil.applySchedulers())
                                    .compose(FundDetailPresenter.this.bindToLifecycle())
                                    .map(RxJavaUtil.<NewFundInfoBean>handHttpResult());
                            //新发基金广告
                            Observable<ClickablePhotoBean> clickablePhotoBeanObservable = ApiFactory.getNetApi(FundApi.class)
                                    .getAppNewDevelopmentFundAdvertising(baseReq2)
                                    .compose(RxJavaUtil.applySchedulers())
                                    .compose(FundDetailPresenter.this.bindToLifecycle())
                                    .compose(FundDetailPresenter.this.bindRefreshLifeCycle())
                                    .map(RxJavaUtil.<ClickablePhotoBean>handHttpResult())
                                    .onErrorReturn(FundDetailPresenter.this.<ClickablePhotoBean>applyErrorReturn(new ClickablePhotoBean()));
                            // combineLatest waits until each source has emitted once. With these
                            // single-reply sources it yields one Data, but a later emission from
                            // any source would yield another, which zip would not do.
                            return Observable.combineLatest(
                                    Observable.just(Integer.valueOf(2)),
                                    isAddedToLocal,
                                    newFundInfoBeanObservable,
                                    businessAvailableBeanObservable,
                                    clickablePhotoBeanObservable,
                                    new Function5<Integer, Boolean, NewFundInfoBean, BusinessAvailableBean, ClickablePhotoBean, Data>() {
                                        @Override
                                        public Data apply(Integer templateType, Boolean isAddedToLocal, NewFundInfoBean newFundInfoBean, BusinessAvailableBean businessAvailableBean, ClickablePhotoBean clickablePhotoBean) throws Exception {
                                            // templateType comes from the constant first source,
                                            // so Data.getTemplate tells the view which fields are
                                            // filled: here the new fund info and the ad.
                                            Data data = new Data();
                                            data.setTemplate(templateType);
                                            data.setNewFundInfoBean(newFundInfoBean);
                                            data.setAddedAToSelfChoose(isAddedToLocal);
                                            data.setBusinessAvailableBean(businessAvailableBean);
                                            data.setClickablePhotoBean(clickablePhotoBean);
                                            return data;
                                        }
                                    });
                        }else {
                            if("0".equals(bean.getFundType())){
                                //股票型基金
                                //最近更新净值
                                BaseReq<String> baseReq2 = createBaseReq();
                                baseReq2.setData(fundCode);
                                Observable<NetWorthFundRecentlyInfo> netWorthFundRecentlyInfoObservable = ApiFactory.getNetApi(FundApi.class)
                                        .getFundEquityreitsDetailHead(baseReq2)
                                        .map(RxJavaUtil.<NetWorthFundRecentlyInfo>handHttpResult())
                                        .compose(FundDetailPresenter.this.<NetWorthFundRecentlyInfo>bindToLifecycle())
                                        .compose(RxJavaUtil.<NetWorthFundRecentlyInfo>applySchedulers());
                                // Zip pairs the first emission of each of the six sources.
                                // Template 0 carries the net worth header, business availability,
                                // compare funds and the fund argument bean. Only the compare funds
                                // have an error fallback, so a failure elsewhere, including the
                                // logged-in self-choose check, fails the refresh.
                                return Observable.zip(
                                        Observable.just(Integer.valueOf(0)),
                                        isAddedToLocal,
                                        netWorthFundRecentlyInfoObservable,
                                        businessAvailableBeanObservable,
                                        queryRelativeCompareFunds(),
                                        getFundArg(),
                                        new Function6<Integer, Boolean, NetWorthFundRecentlyInfo, BusinessAvailableBean, List<RelativeFundBean>, FundTermTypeBean, Data>() {
                                            @Override
                                            public Data apply(Integer templateType, Boolean isAddedToLocal, NetWorthFundRecentlyInfo netWorthFundRecentlyInfo, BusinessAvailableBean businessAvailableBean, List<RelativeFundBean> relativeFundList, FundTermTypeBean fundTermTypeBean) throws Exception {
                                                Data data = new Data();
                                                data.setTemplate(templateType);
                                                data.setNetWorthFundRecentlyInfo(netWorthFundRecentlyInfo);
                                                data.setAddedAToSelfChoose(isAddedToLocal);
                                                data.setBusinessAvailableBean(businessAvailableBean);
                                                data.setCompareFunds(relativeFundList);
                                                data.setFundTermType(fundTermTypeBean);
                                                return data;
                                            }
                                        });
                            }else if("1".equals(bean.getFundType())){
                                //货币型基金
                                BaseReq<String> baseReq2 = createBaseReq();
                                baseReq2.setData(fundCode);
                                Observable<YearIncomeFundRecentlyInfo> yearIncomeFundRecentlyInfoObservable = ApiFactory.getNetApi(FundApi.class)
                                        .getMoneyFundDetailHead(baseReq2)
                                        .map(RxJavaUtil.<YearIncomeFundRecentlyInfo>handHttpResult())
                                        .compose(FundDetailPresenter.this.<YearIncomeFundRecentlyInfo>bindToLifecycle())
                                        .compose(RxJavaUtil.<YearIncomeFundRecentlyInfo>applySchedulers());
                                // Same shape as template 0, but the header is the year income
                                // reply from getMoneyFundDetailHead and the template is 1.
                                return Observable.zip(
                                        Observable.just(Integer.valueOf(1)),
                                        isAddedToLocal,
                                        yearIncomeFundRecentlyInfoObservable,
                                        businessAvailableBeanObservable,
                                        queryRelativeCompareFunds(),
                                        getFundArg(),
                                        new Function6<Integer, Boolean, YearIncomeFundRecentlyInfo, BusinessAvailableBean, List<RelativeFundBean>, FundTermTypeBean, Data>() {
                                            @Override
                                            public Data apply(Integer templateType, Boolean isAddedToLocal, YearIncomeFundRecentlyInfo yearIncomeFundRecentlyInfo, BusinessAvailableBean businessAvailableBean, List<RelativeFundBean> relativeFundList, FundTermTypeBean fundTermTypeBean) throws Exception {
                                                Data data = new Data();
                                                data.setTemplate(templateType);
                                                data.setYearIncomeFundRecentlyInfo(yearIncomeFundRecentlyInfo);
                                                data.setAddedAToSelfChoose(isAddedToLocal);
                                                data.setBusinessAvailableBean(businessAvailableBean);
                                                data.setCompareFunds(relativeFundList);
                                                data.setFundTermType(fundTermTypeBean);
                                                return data;
                                            }
                                        });
                            }else{
                                // Any other fund type gets template -1 with only the self-choose
                                // flag and business availability, leaving all header beans unset
                                // in Data.
                                return Observable.combineLatest(
                                        Observable.just(Integer.valueOf(-1)),
                                        isAddedToLocal,
                                        businessAvailableBeanObservable,
                                        new Function3<Integer, Boolean, BusinessAvailableBean, Data>() {
                                            @Override
                                            public Data apply(Integer templateType, Boolean isAddedToLocal, BusinessAvailableBean businessAvailableBean) throws Exception {
                                                Data data = new Data();
                                                data.setTemplate(templateType);
                                                data.setAddedAToSelfChoose(isAddedToLocal);
                                                data.setBusinessAvailableBean(businessAvailableBean);
                                                return data;
                                            }
                                        });
                            }


                        }

                    }
                });

    }

    @Subscribe
    public void onLoginIn(LoginEvent event) {
        // Runs when EventBus delivers a LoginEvent. Without a view there is no dialog to close and
        // no client id to check.
        FundDetailContract.View view =getView();
        if(view==null){
            return;
        }
        // The logged-out dialog is closed first, then the check reruns. If the view now reports a
        // client id, the request goes out with warning type "0".
        view.hideOverRiskNoLoginDialog();
        checkRisk();
    }


    /**
     * Compare funds for templates 0 and 1, using applyErrorReturn with an empty list and a false
     * flag. It is the only source in those zips that has an error fallback.
     */
    private Observable<List<RelativeFundBean>> queryRelativeCompareFunds() {
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(fundCode);
        // Uses the queryRelevantCompare endpoint with only the fund code, and has no refresh
        // binding, unlike loadRelativeFunds.
        return ApiFactory.getNetApi(FundApi.class)
                .queryRelevantCompare(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<List<RelativeFundBean>>handHttpResult())
                .onErrorReturn(this.<List<RelativeFundBean>>applyErrorReturn(new ArrayList<RelativeFundBean>(), false));
    }

    /**
     * Loads the fund argument bean used by loadPurchaseInfo and by templates 0 and 1. Each call
     * issues its own request, so those callers fetch it separately.
     */
    private Observable<FundTermTypeBean> getFundArg() {
        BaseReq<String> baseReq=createBaseReq();
        baseReq.setData(fundCode);
        // No error fallback, so loadPurchaseInfo and the template 0 and 1 refreshes fail whenever
        // this request fails.
        return ApiFactory.getNetApi(FundApi.class)
                .getFundArg(baseReq)
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<FundTermTypeBean>handHttpResult())
                .compose(RxJavaUtil.<FundTermTypeBean>applySchedulers());
    }
    @Override
    protected boolean useEventBus() {
        return true;
    }

}
