/*
 * Presenter for a fund comparison screen that loads line-chart data for one of four periods and a
 * table of return figures for the funds being compared. Each of the four period loaders sends the
 * same chart request through loadCompareLineChartData with its own period key. Each one sends the
 * result or the error to that period's own view callbacks. The refresh source fetches comparison
 * data for the codes stored by setCompareFunds. Before emitting it, the refresh source marks the
 * list entry with the highest value in each of eight return periods. setCompareFunds must run
 * before a refresh; otherwise mFundCodes is still null when it is put into the request.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.FundCompareChartParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.LineChartResult;
import com.lormevio.fund.trade.bean.fund.FundCompareBean;
import com.lormevio.fund.trade.gui.contract.fund.FundCompareResultContract;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FundCompareResultPresenter extends BasePullToRefreshPresenter<FundCompareBean, FundCompareResultContract.View>
        implements FundCompareResultContract.Presenter {

    /**
     * Written only by setCompareFunds and read only by getRefreshSource; the chart loaders take
     * their codes as a parameter, so they do not depend on this field.
     */
    private String mFundCodes;

    @Override
    public void setCompareFunds(String fundCodes) {
        // Stored as given, with no check or reformatting; the string is sent unchanged as the
        // request data on the next refresh.
        this.mFundCodes = fundCodes;
    }

    @Override
    public void loadOneMonthData(String fundCodes) {
        // "oneMonths" is sent to the server as the chart's dateType; the other three loaders
        // differ only in this key and in which view callbacks they call.
        loadCompareLineChartData("oneMonths", fundCodes, new BaseObserver<LineChartResult>() {
            @Override
            public void onNext(@NonNull LineChartResult result) {
                // The base handling runs first; the view is then checked again because it may have
                // detached before the response arrived.
                super.onNext(result);
                if (FundCompareResultPresenter.this.getView() != null) {
                    FundCompareResultPresenter.this.getView().onGetOneMonthData(result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors go to the one-month error callback, so the view can tell which period's
                // chart failed while the others may still succeed.
                super.onError(e);
                if (FundCompareResultPresenter.this.getView() != null) {
                    FundCompareResultPresenter.this.getView().onGetOneMonthDataError(e);
                }
            }
        });
    }

    @Override
    public void loadThreeMonthData(String fundCodes) {
        // Same request flow as loadOneMonthData, with the period key "threeMonths" and the
        // three-month success and error callbacks.
        loadCompareLineChartData("threeMonths", fundCodes, new BaseObserver<LineChartResult>() {
            @Override
            public void onNext(@NonNull LineChartResult result) {
                super.onNext(result);
                if (FundCompareResultPresenter.this.getView() != null) {
                    FundCompareResultPresenter.this.getView().onGetThreeMonthData(result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                if (FundCompareResultPresenter.this.getView() != null) {
                    FundCompareResultPresenter.this.getView().onGetThreeMonthDataError(e);
                }
            }
        });
    }

    @Override
    public void loadSixMonthData(String fundCodes) {
        // Same request flow with the period key "sixMonths"; results and errors go only to the
        // six-month callbacks.
        loadCompareLineChartData("sixMonths", fundCodes, new BaseObserver<LineChartResult>() {
            @Override
            public void onNext(@NonNull LineChartResult result) {
                super.onNext(result);
                if (FundCompareResultPresenter.this.getView() != null) {
                    FundCompareResultPresenter.this.getView().onGetSixMonthData(result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                if (FundCompareResultPresenter.this.getView() != null) {
                    FundCompareResultPresenter.this.getView().onGetSixMonthDataError(e);
                }
            }
        });
    }

    @Override
    public void loadOneYearData(String fundCodes) {
        // Same request flow with the period key "oneYears"; results and errors go only to the
        // one-year callbacks.
        loadCompareLineChartData("oneYears", fundCodes, new BaseObserver<LineChartResult>() {
            @Override
            public void onNext(@NonNull LineChartResult result) {
                super.onNext(result);
                if (FundCompareResultPresenter.this.getView() != null) {
                    FundCompareResultPresenter.this.getView().onGetOneYearData(result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                if (FundCompareResultPresenter.this.getView() != null) {
                    FundCompareResultPresenter.this.getView().onGetOneYearDataError(e);
                }
            }
        });
    }

    /**
     * Shared by the four period loaders: wraps the period key and fund codes in a
     * FundCompareChartParam inside a BaseReq and subscribes the caller's observer. Nothing is
     * returned to the caller, so the observer is the only place the result or error is seen.
     */
    private void loadCompareLineChartData(String dateType, String fundCodes, BaseObserver<LineChartResult> baseObserver) {
        FundCompareChartParam param = new FundCompareChartParam();
        param.setDateType(dateType);
        param.setFundCodes(fundCodes);
        BaseReq<FundCompareChartParam> baseReq = createBaseReq();
        baseReq.setData(param);
        // The response passes through the scheduler and lifecycle transformers before
        // handHttpResult maps it to the LineChartResult that the observer's onNext receives.
        ApiFactory.getNetApi(FundApi.class)
                .getFundCompareLineChartData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<LineChartResult>handHttpResult())
                .subscribe(baseObserver);
    }

    /**
     * pageNo and pageSize are not used; the whole comparison is fetched in one request whose data
     * is the stored fund codes.
     */
    @Override
    protected Observable<FundCompareBean> getRefreshSource(int pageNo, int pageSize) {
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(mFundCodes);
        return ApiFactory.getNetApi(FundApi.class)
                .getFundCompareData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<FundCompareBean>handHttpResult())
                .compose(this.<FundCompareBean>bindToLifecycle())
                .flatMap(new Function<FundCompareBean, ObservableSource<FundCompareBean>>() {
                    @Override
                    public ObservableSource<FundCompareBean> apply(FundCompareBean bean) throws Exception {
                        // The marking below sets flags on the entries of this list in place and
                        // then re-emits the same bean, so the view reads the flags from the
                        // objects it receives.
                        List<FundCompareBean.NetValuePerformanceListBean> netValuePerformanceList =
                                bean.getNetValuePerformanceList();
                        // Collections.max throws NoSuchElementException on an empty collection, so
                        // a bean with no entries is emitted unchanged and nothing is flagged.
                        if (ListUtil.isEmpty(netValuePerformanceList)) {
                            return Observable.just(bean);
                        }

                        //日增长率最大
                        FundCompareBean.NetValuePerformanceListBean maxDailyGrowth = Collections.max(netValuePerformanceList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                            // Null daily growth rates rank below any number, so a null entry is
                            // chosen only when every entry's rate is null. For example, rates 0.5,
                            // null and 1.2 select the 1.2 entry.
                            @Override
                            public int compare(FundCompareBean.NetValuePerformanceListBean b1, FundCompareBean.NetValuePerformanceListBean b2) {
                                //日增长率有可能为null

                                if (b1.getNvdailygrowthrate() == null && b2.getNvdailygrowthrate() == null) {
                                    // Two nulls compare as equal, which keeps the ordering
                                    // consistent when several entries lack a rate.
                                    return 0;
                                } else if (b1.getNvdailygrowthrate() != null && b2.getNvdailygrowthrate() == null) {
                                    return 1;
                                } else if (b1.getNvdailygrowthrate() == null && b2.getNvdailygrowthrate() != null) {
                                    return -1;
                                }
                                // Non-null values are compared through doubleValue, so values of
                                // different numeric types compare by magnitude.
                                return b1.getNvdailygrowthrate().doubleValue() > b2.getNvdailygrowthrate().doubleValue() ?
                                        1 : (b1.getNvdailygrowthrate().doubleValue() == b2.getNvdailygrowthrate().doubleValue() ? 0 : -1);
                            }
                        });
                        // Flags are only ever set to true here and never cleared, and exactly one
                        // entry is flagged for each period, even when values tie.
                        maxDailyGrowth.setDailyGrowthMax(true);
                        //近一周最大
                        FundCompareBean.NetValuePerformanceListBean maxSingleWeek = Collections.max(netValuePerformanceList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                            // Same null-below-number ordering as the daily comparator, applied to
                            // the one-week return. The remaining six comparators repeat this
                            // pattern, so a change to how nulls rank has to be made in each one.
                            @Override
                            public int compare(FundCompareBean.NetValuePerformanceListBean b1, FundCompareBean.NetValuePerformanceListBean b2) {
                                if (b1.getRrinsingleweek() == null && b2.getRrinsingleweek() == null) {
                                    return 0;
                                } else if (b1.getRrinsingleweek() != null && b2.getRrinsingleweek() == null) {
                                    return 1;
                                } else if (b1.getRrinsingleweek() == null && b2.getRrinsingleweek() != null) {
                                    return -1;
                                }
                                return b1.getRrinsingleweek().doubleValue() > b2.getRrinsingleweek().doubleValue() ?
                                        1 : (b1.getRrinsingleweek().doubleValue() == b2.getRrinsingleweek().doubleValue() ? 0 : -1);
                            }
                        });
                        // One entry can carry several flags; for example, a fund leading both the
                        // week and month columns gets this flag and the month flag.
                        maxSingleWeek.setSingWeekMax(true);
                        //近一月
                        FundCompareBean.NetValuePerformanceListBean maxSingleMonth = Collections.max(netValuePerformanceList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                            // One-month return comparator; entries with a null value lose to any
                            // entry that has a number.
                            @Override
                            public int compare(FundCompareBean.NetValuePerformanceListBean b1, FundCompareBean.NetValuePerformanceListBean b2) {
                                if (b1.getRrinsinglemonth() == null && b2.getRrinsinglemonth() == null) {
                                    return 0;
                                } else if (b1.getRrinsinglemonth() != null && b2.getRrinsinglemonth() == null) {
                                    return 1;
                                } else if (b1.getRrinsinglemonth() == null && b2.getRrinsinglemonth() != null) {
                                    return -1;
                                }
                                return b1.getRrinsinglemonth().doubleValue() > b2.getRrinsinglemonth().doubleValue() ?
                                        1 : (b1.getRrinsinglemonth().doubleValue() == b2.getRrinsinglemonth().doubleValue() ? 0 : -1);
                            }
                        });
                        // Marks the entry with the highest one-month return.
                        maxSingleMonth.setSingleMonthMax(true);
                        //近三月
                        FundCompareBean.NetValuePerformanceListBean maxThreeMonth = Collections.max(netValuePerformanceList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                            // Three-month return comparator, with the same null handling.
                            @Override
                            public int compare(FundCompareBean.NetValuePerformanceListBean b1, FundCompareBean.NetValuePerformanceListBean b2) {
                                if (b1.getRrinthreemonth() == null && b2.getRrinthreemonth() == null) {
                                    return 0;
                                } else if (b1.getRrinthreemonth() != null && b2.getRrinthreemonth() == null) {
                                    return 1;
                                } else if (b1.getRrinthreemonth() == null && b2.getRrinthreemonth() != null) {
                                    return -1;
                                }
                                return b1.getRrinthreemonth().doubleValue() > b2.getRrinthreemonth().doubleValue() ?
                                        1 : (b1.getRrinthreemonth().doubleValue() == b2.getRrinthreemonth().doubleValue() ? 0 : -1);
                            }
                        });
                        maxThreeMonth.setThreeMonthMax(true);
                        //近半年
                        FundCompareBean.NetValuePerformanceListBean maxSixMonth = Collections.max(netValuePerformanceList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                            @Override
                            public int compare(FundCompareBean.NetValuePerformanceListBean b1, FundCompareBean.NetValuePerformanceListBean b2) {
                                if (b1.getRrinsixmonth() == null && b2.getRrinsixmonth() == null) {
                                    return 0;
                                } else if (b1.getRrinsixmonth() != null && b2.getRrinsixmonth() == null) {
                                    return 1;
                                } else if (b1.getRrinsixmonth() == null && b2.getRrinsixmonth() != null) {
                                    return -1;
                                }
                                return b1.getRrinsixmonth().doubleValue() > b2.getRrinsixmonth().doubleValue() ?
                                        1 : (b1.getRrinsixmonth().doubleValue() == b2.getRrinsixmonth().doubleValue() ? 0 : -1);
                            }
                        });
                        maxSixMonth.setSixMonthMax(true);
                        //近一年
                        FundCompareBean.NetValuePerformanceListBean maxSingleYear = Collections.max(netValuePerformanceList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                            @Override
                            public int compare(FundCompareBean.NetValuePerformanceListBean b1, FundCompareBean.NetValuePerformanceListBean b2) {
                                if (b1.getRrinsingleyear() == null && b2.getRrinsingleyear() == null) {
                                    return 0;
                                } else if (b1.getRrinsingleyear() != null && b2.getRrinsingleyear() == null) {
                                    return 1;
                                } else if (b1.getRrinsingleyear() == null && b2.getRrinsingleyear() != null) {
                                    return -1;
                                }
                                return b1.getRrinsingleyear().doubleValue() > b2.getRrinsingleyear().doubleValue() ?
                                        1 : (b1.getRrinsingleyear().doubleValue() == b2.getRrinsingleyear().doubleValue() ? 0 : -1);
                            }
                        });
                        maxSingleYear.setSingleYearMax(true);
                        //近两年
                        FundCompareBean.NetValuePerformanceListBean maxTwoYear = Collections.max(netValuePerformanceList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                            @Override
                            public int compare(FundCompareBean.NetValuePerformanceListBean b1, FundCompareBean.NetValuePerformanceListBean b2) {
                                if (b1.getRrintwoyear() == null && b2.getRrintwoyear() == null) {
                                    return 0;
                                } else if (b1.getRrintwoyear() != null && b2.getRrintwoyear() == null) {
                                    return 1;
                                } else if (b1.getRrintwoyear() == null && b2.getRrintwoyear() != null) {
                                    return -1;
                                }
                                return b1.getRrintwoyear().doubleValue() > b2.getRrintwoyear().doubleValue() ?
                                        1 : (b1.getRrintwoyear().doubleValue() == b2.getRrintwoyear().doubleValue() ? 0 : -1);
                            }
                        });
                        // Marks the two-year leader; as in the other periods, the winning entry is
                        // found by a full pass over the list.
                        maxTwoYear.setTwoYearMax(true);
                        //近三年
                        FundCompareBean.NetValuePerformanceListBean maxThreeYear = Collections.max(netValuePerformanceList, new Comparator<FundCompareBean.NetValuePerformanceListBean>() {
                            @Override
                            public int compare(FundCompareBean.NetValuePerformanceListBean b1, FundCompareBean.NetValuePerformanceListBean b2) {
                                if (b1.getRrinthreeyear() == null && b2.getRrinthreeyear() == null) {
                                    return 0;
                                } else if (b1.getRrinthreeyear() != null && b2.getRrinthreeyear() == null) {
                                    return 1;
                                } else if (b1.getRrinthreeyear() == null && b2.getRrinthreeyear() != null) {
                                    return -1;
                                }
                                return b1.getRrinthreeyear().doubleValue() > b2.getRrinthreeyear().doubleValue() ?
                                        1 : (b1.getRrinthreeyear().doubleValue() == b2.getRrinthreeyear().doubleValue() ? 0 : -1);
                            }
                        });
                        // The three-year flag is the last of the eight, so every period has been
                        // marked before the bean is emitted.
                        maxThreeYear.setThreeYearMax(true);
                        // The same bean is emitted as a single item, so the refresh stream yields
                        // exactly one comparison result.
                        return Observable.just(bean);
                    }
                });
    }
}
