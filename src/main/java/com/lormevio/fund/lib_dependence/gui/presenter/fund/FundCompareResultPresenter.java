/*
 * Fetches comparison data for a set of funds in two ways: a table of per-fund performance figures
 * through the pull-to-refresh path, and line-chart series for four time ranges through separate
 * calls. setCompareFunds stores the code string that getRefreshSource sends, so it has to run
 * before a refresh; the four chart loaders take their codes as an argument instead. Each chart
 * loader builds its request through loadCompareLineChartData and sends the result or error to its
 * own view callbacks. When the table arrives, the refresh path flags, for each of eight return
 * figures, the fund with the largest value, then passes the same bean on.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.FundCompareChartParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.LineChartResult;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompareBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundCompareResultContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The FundCompareBean type argument is what getRefreshSource emits; the page arguments the base
 * class supplies play no part in this request.
 */
public class FundCompareResultPresenter extends BasePullToRefreshPresenter<FundCompareBean, FundCompareResultContract.View> implements FundCompareResultContract.Presenter {

    /**
     * Fund code string set by setCompareFunds and sent unchanged as the request data in
     * getRefreshSource; it stays null until setCompareFunds runs.
     */
    private String mFundCodes;

    @Override
    public void setCompareFunds(String fundCodes) {
        mFundCodes = fundCodes;
    }

    /**
     * Requests the chart for the "oneMonths" range. The fundCodes argument, not mFundCodes, goes
     * into the request, so the charts and the table can be loaded for different code strings.
     */
    @Override
    public void loadOneMonthData(String fundCodes) {
        // 1月
        loadCompareLineChartData("oneMonths", fundCodes, new BaseObserver<LineChartResult>() {

            @Override
            public void onNext(@NonNull LineChartResult lineChartResult) {
                super.onNext(lineChartResult);
                // getView() is checked inside every callback because the response arrives
                // asynchronously and the view may have been detached by then; without the check
                // the callback would call a method on null.
                if (getView() != null) {
                    getView().onGetOneMonthData(lineChartResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                super.onError(throwable);
                // Each range has its own error callback, so a failure in one chart is reported
                // without touching the other three.
                if (getView() != null) {
                    getView().onGetOneMonthDataError(throwable);
                }
            }
        });
    }

    /**
     * Same flow as loadOneMonthData with the "threeMonths" range and the three-month callbacks.
     * The four loaders share no state, so they can run in any order or at the same time.
     */
    @Override
    public void loadThreeMonthData(String fundCodes) {

        // 3月
        loadCompareLineChartData("threeMonths", fundCodes, new BaseObserver<LineChartResult>() {

            @Override
            public void onNext(@NonNull LineChartResult lineChartResult) {
                super.onNext(lineChartResult);
                if (getView() != null) {
                    getView().onGetThreeMonthData(lineChartResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                super.onError(throwable);
                if (getView() != null) {
                    getView().onGetThreeMonthDataError(throwable);
                }
            }
        });
    }


    /**
     * Same flow with the "sixMonths" range and the six-month callbacks.
     */
    @Override
    public void loadSixMonthData(String fundCodes) {
        // 6月
        loadCompareLineChartData("sixMonths", fundCodes, new BaseObserver<LineChartResult>() {

            @Override
            public void onNext(@NonNull LineChartResult lineChartResult) {
                super.onNext(lineChartResult);
                if (getView() != null) {
                    getView().onGetSixMonthData(lineChartResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                super.onError(throwable);
                if (getView() != null) {
                    getView().onGetSixMonthDataError(throwable);
                }
            }
        });
    }

    /**
     * Same flow with the "oneYears" range and the one-year callbacks.
     */
    @Override
    public void loadOneYearData(String fundCodes) {

        // 1年
        loadCompareLineChartData("oneYears", fundCodes, new BaseObserver<LineChartResult>() {

            @Override
            public void onNext(@NonNull LineChartResult lineChartResult) {
                super.onNext(lineChartResult);
                if (getView() != null) {
                    getView().onGetOneYearData(lineChartResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                super.onError(throwable);
                if (getView() != null) {
                    getView().onGetOneYearDataError(throwable);
                }
            }
        });
    }

    /**
     * Shared request path for the four chart loaders: dateType selects the range, and the caller's
     * observer decides which view callbacks receive the outcome. createBaseReq comes from the base
     * presenter, and the param becomes its data. The chain applies the scheduler transformer and
     * binds the subscription to the lifecycle. Then the map with RxJavaUtil.handHttpResult() turns
     * the API response into the LineChartResult that the observer is typed for.
     */
    private void loadCompareLineChartData(String dateType, String fundCodes, BaseObserver<LineChartResult> observer) {
        FundCompareChartParam param = new FundCompareChartParam();
        param.setDateType(dateType);
        param.setFundCodes(fundCodes);

        BaseReq<FundCompareChartParam> baseReq = createBaseReq();
        baseReq.setData(param);

        ApiFactory.getNetApi(FundApi.class).getFundCompareLineChartData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .subscribe(observer);
    }

    /**
     * currentPage and currentSize are ignored. The whole comparison is fetched in one request
     * keyed by mFundCodes, so paging from the base class has no effect on what comes back.
     */
    @Override
    protected Observable<FundCompareBean> getRefreshSource(int currentPage, int currentSize) {
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(mFundCodes);
        // Here handHttpResult maps the response to FundCompareBean before bindToLifecycle, while
        // loadCompareLineChartData binds first; either way the flatMap below only receives the
        // mapped bean.
        return ApiFactory.getNetApi(FundApi.class).getFundCompareData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle())
                .flatMap(new Function<FundCompareBean, ObservableSource<FundCompareBean>>() {
                    @Override
                    public ObservableSource<FundCompareBean> apply(FundCompareBean bean) throws Exception {
                        List<FundCompareBean.NetValuePerformanceListBean> perList = bean.getNetValuePerformanceList();
                        // Collections.max throws NoSuchElementException on an empty collection, so
                        // all eight searches sit behind this emptiness check.
                        if (!ListUtil.isEmpty(perList)) {
                            // 标记日涨幅最大的基金
                            FundCompareBean.NetValuePerformanceListBean dailyGrowthRate = Collections.max(perList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                                @Override
                                public int compare(FundCompareBean.NetValuePerformanceListBean o1, FundCompareBean.NetValuePerformanceListBean o2) {
                                    // The null checks come before doubleValue() so that missing
                                    // figures are never unboxed; two nulls count as equal.
                                    if (o1.getNvdailygrowthrate() == null && o2.getNvdailygrowthrate() == null) {
                                        return 0;
                                    } else if (o1.getNvdailygrowthrate() != null && o2.getNvdailygrowthrate() == null) {
                                        return 1;
                                    } else if (o1.getNvdailygrowthrate() == null && o2.getNvdailygrowthrate() != null) {
                                        return -1;
                                    } else if (o1.getNvdailygrowthrate().doubleValue() > o2.getNvdailygrowthrate().doubleValue()) {
                                        return 1;
                                    } else if (o1.getNvdailygrowthrate().doubleValue() == o2.getNvdailygrowthrate().doubleValue()) {
                                        return 0;
                                    } else {
                                        return -1;
                                    }
                                }
                            });
                            // Flags are only ever set to true here, and each metric is searched on
                            // its own, so one fund can end up holding several flags.
                            dailyGrowthRate.setDailyGrowthMax(true);

                            // 标记近一周收益率最大的基金
                            FundCompareBean.NetValuePerformanceListBean singleWeek = Collections.max(perList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                                @Override
                                public int compare(FundCompareBean.NetValuePerformanceListBean o1, FundCompareBean.NetValuePerformanceListBean o2) {
                                    if (o1.getRrinsingleweek() == null && o2.getRrinsingleweek() == null) {
                                        return 0;
                                    } else if (o1.getRrinsingleweek() != null && o2.getRrinsingleweek() == null) {
                                        return 1;
                                    } else if (o1.getRrinsingleweek() == null && o2.getRrinsingleweek() != null) {
                                        return -1;
                                    } else if (o1.getRrinsingleweek().doubleValue() > o2.getRrinsingleweek().doubleValue()) {
                                        return 1;
                                    } else if (o1.getRrinsingleweek().doubleValue() == o2.getRrinsingleweek().doubleValue()) {
                                        return 0;
                                    } else {
                                        return -1;
                                    }
                                }
                            });
                            singleWeek.setSingWeekMax(true);

                            // 标记近一月收益率最大的基金
                            FundCompareBean.NetValuePerformanceListBean singleMonth = Collections.max(perList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                                @Override
                                public int compare(FundCompareBean.NetValuePerformanceListBean o1, FundCompareBean.NetValuePerformanceListBean o2) {
                                    if (o1.getRrinsinglemonth() == null && o2.getRrinsinglemonth() == null) {
                                        return 0;
                                    } else if (o1.getRrinsinglemonth() != null && o2.getRrinsinglemonth() == null) {
                                        return 1;
                                    } else if (o1.getRrinsinglemonth() == null && o2.getRrinsinglemonth() != null) {
                                        return -1;
                                    } else if (o1.getRrinsinglemonth().doubleValue() > o2.getRrinsinglemonth().doubleValue()) {
                                        return 1;
                                    } else if (o1.getRrinsinglemonth().doubleValue() == o2.getRrinsinglemonth().doubleValue()) {
                                        return 0;
                                    } else {
                                        return -1;
                                    }
                                }
                            });
                            singleMonth.setSingleMonthMax(true);

                            // 标记近三月收益率最大的基金
                            FundCompareBean.NetValuePerformanceListBean threeMonth = Collections.max(perList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                                @Override
                                public int compare(FundCompareBean.NetValuePerformanceListBean o1, FundCompareBean.NetValuePerformanceListBean o2) {
                                    if (o1.getRrinthreemonth() == null && o2.getRrinthreemonth() == null) {
                                        return 0;
                                    } else if (o1.getRrinthreemonth() != null && o2.getRrinthreemonth() == null) {
                                        return 1;
                                    } else if (o1.getRrinthreemonth() == null && o2.getRrinthreemonth() != null) {
                                        return -1;
                                    } else if (o1.getRrinthreemonth().doubleValue() > o2.getRrinthreemonth().doubleValue()) {
                                        return 1;
                                    } else if (o1.getRrinthreemonth().doubleValue() == o2.getRrinthreemonth().doubleValue()) {
                                        return 0;
                                    } else {
                                        return -1;
                                    }
                                }
                            });
                            threeMonth.setThreeMonthMax(true);

                            // 标记近六月收益率最大的基金
                            FundCompareBean.NetValuePerformanceListBean sixMonth = Collections.max(perList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                                @Override
                                public int compare(FundCompareBean.NetValuePerformanceListBean o1, FundCompareBean.NetValuePerformanceListBean o2) {
                                    if (o1.getRrinsixmonth() == null && o2.getRrinsixmonth() == null) {
                                        return 0;
                                    } else if (o1.getRrinsixmonth() != null && o2.getRrinsixmonth() == null) {
                                        return 1;
                                    } else if (o1.getRrinsixmonth() == null && o2.getRrinsixmonth() != null) {
                                        return -1;
                                    } else if (o1.getRrinsixmonth().doubleValue() > o2.getRrinsixmonth().doubleValue()) {
                                        return 1;
                                    } else if (o1.getRrinsixmonth().doubleValue() == o2.getRrinsixmonth().doubleValue()) {
                                        return 0;
                                    } else {
                                        return -1;
                                    }
                                }
                            });
                            sixMonth.setSixMonthMax(true);

                            // 标记近一年收益率最大的基金
                            FundCompareBean.NetValuePerformanceListBean oneYear = Collections.max(perList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                                @Override
                                public int compare(FundCompareBean.NetValuePerformanceListBean o1, FundCompareBean.NetValuePerformanceListBean o2) {
                                    if (o1.getRrinsingleyear() == null && o2.getRrinsingleyear() == null) {
                                        return 0;
                                    } else if (o1.getRrinsingleyear() != null && o2.getRrinsingleyear() == null) {
                                        return 1;
                                    } else if (o1.getRrinsingleyear() == null && o2.getRrinsingleyear() != null) {
                                        return -1;
                                    } else if (o1.getRrinsingleyear().doubleValue() > o2.getRrinsingleyear().doubleValue()) {
                                        return 1;
                                    } else if (o1.getRrinsingleyear().doubleValue() == o2.getRrinsingleyear().doubleValue()) {
                                        return 0;
                                    } else {
                                        return -1;
                                    }
                                }
                            });
                            oneYear.setSingleYearMax(true);

                            // 标记近两年收益率最大的基金
                            FundCompareBean.NetValuePerformanceListBean twoYear = Collections.max(perList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                                @Override
                                public int compare(FundCompareBean.NetValuePerformanceListBean o1, FundCompareBean.NetValuePerformanceListBean o2) {
                                    if (o1.getRrintwoyear() == null && o2.getRrintwoyear() == null) {
                                        return 0;
                                    } else if (o1.getRrintwoyear() != null && o2.getRrintwoyear() == null) {
                                        return 1;
                                    } else if (o1.getRrintwoyear() == null && o2.getRrintwoyear() != null) {
                                        return -1;
                                    } else if (o1.getRrintwoyear().doubleValue() > o2.getRrintwoyear().doubleValue()) {
                                        return 1;
                                    } else if (o1.getRrintwoyear().doubleValue() == o2.getRrintwoyear().doubleValue()) {
                                        return 0;
                                    } else {
                                        return -1;
                                    }
                                }
                            });
                            twoYear.setTwoYearMax(true);

                            // 标记近三年收益率最大的基金
                            FundCompareBean.NetValuePerformanceListBean threeYear = Collections.max(perList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                                @Override
                                public int compare(FundCompareBean.NetValuePerformanceListBean o1, FundCompareBean.NetValuePerformanceListBean o2) {
                                    if (o1.getRrinthreeyear() == null && o2.getRrinthreeyear() == null) {
                                        return 0;
                                    } else if (o1.getRrinthreeyear() != null && o2.getRrinthreeyear() == null) {
                                        return 1;
                                    } else if (o1.getRrinthreeyear() == null && o2.getRrinthreeyear() != null) {
                                        return -1;
                                    } else if (o1.getRrinthreeyear().doubleValue() > o2.getRrinthreeyear().doubleValue()) {
                                        return 1;
                                    } else if (o1.getRrinthreeyear().doubleValue() == o2.getRrinthreeyear().doubleValue()) {
                                        return 0;
                                    } else {
                                        return -1;
                                    }
                                }
                            });
                            threeYear.setThreeYearMax(true);
                        }

                        // Observable.just lets flatMap emit the modified bean itself, so the
                        // refresh subscriber receives exactly one bean per response.
                        return Observable.just(bean);
                    }
                });
    }
}
