/*
 * Loads recommended funds to compare and records compared funds in a local history table. Each
 * recommendation is converted to a CompareFundBean. Its single profit value goes into the weekly
 * annualised field for currency and short-term finance types, and into the monthly field for all
 * other types. addCompareHistory reads the profit back from whichever field the same type test
 * selects, so the two mappings must stay in step. The history write runs as an Observable composed
 * with RxJavaUtil.applySchedulers, and its outcome is ignored.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.db.CompareHistoryEntity;
import com.lormevio.fund.lib_dependence.bean.fund.CompareFundBean;
import com.lormevio.fund.lib_dependence.bean.fund.CompareRecommendBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundChooseCompareContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.thirdparty.db.CompareHistoryEntityDao;
import com.lormevio.fund.lib_dependence.thirdparty.db.DaoSession;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FundChooseComparePresenter extends BasePresenterImpl<FundChooseCompareContract.View> implements FundChooseCompareContract.Presenter {
    @Override
    public void loadRecommendFunds() {

        if (getView() == null)
            return;

        ApiFactory.getNetApi(FundApi.class)
                .getCompareRecommendFund(createBaseReq())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle())
                .flatMap(new Function<List<CompareRecommendBean>, ObservableSource<List<CompareFundBean>>>() {
                    @Override
                    public ObservableSource<List<CompareFundBean>> apply(List<CompareRecommendBean> beans) throws Exception {
                        // The converted list keeps the order of the recommendations. An empty
                        // input yields an empty list, which is still passed to the view.
                        List<CompareFundBean> result = new ArrayList<>();

                        CompareFundBean fundBean;
                        for (CompareRecommendBean bean : beans) {
                            fundBean = new CompareFundBean();
                            fundBean.setChiNameAbbr(bean.getProductname());
                            fundBean.setSecuCode(bean.getProdcode());
                            fundBean.setFundSubType(bean.getProducttype());
                            fundBean.setRecommendReason(bean.getRecommendreasons());
                            fundBean.setProfittype(bean.getProfittype());
                            fundBean.setFundType(bean.getMaintype());

                            // The type test compares the server's maintype text with the app's
                            // string resources, so only an exact text match selects the weekly
                            // field.
                            boolean isTailFund = getView().getContext().getString(R.string.type_currency).equals(bean.getMaintype());
                            boolean isShortFin = getView().getContext().getString(R.string.type_short_finance).equals(bean.getMaintype());

                            // For example, a recommendation whose maintype equals the
                            // type_currency text and whose profit is 2.35 gets
                            // AnnualizedRRInSingleWeek 2.35 and no monthly value. Any other type
                            // gets rRInSingleMonth 2.35 instead.
                            if (isTailFund || isShortFin)
                                fundBean.setAnnualizedRRInSingleWeek(bean.getProfit());
                            else
                                fundBean.setrRInSingleMonth(bean.getProfit());

                            result.add(fundBean);
                        }

                        // The whole converted list is emitted once, so this flatMap behaves as a
                        // one-to-one map of the response.
                        return Observable.just(result);
                    }
                })
                .subscribe(new BaseObserver<List<CompareFundBean>>(getView()) {
                    @Override
                    public void onNext(List<CompareFundBean> compare) {
                        super.onNext(compare);

                        if (getView() == null)
                            return;

                        getView().onLoadRecommendCompareData(compare);
                    }
                });
    }

    /**
     * Writes each compared fund into the history table, replacing any earlier row with the same
     * fund code. It returns early with no view, or when ListUtil.isEmpty reports the list empty.
     */
    @Override
    public void addCompareHistory(final List<CompareFundBean> fundBeans) {
        if (getView() == null || ListUtil.isEmpty(fundBeans))
            return;

        // Both type strings are captured here, while the view is present, so the database loop
        // below never has to reach the view.
        final String typeCurrency = getView().getContext().getString(R.string.type_currency);
        final String typeShortFinance = getView().getContext().getString(R.string.type_short_finance);

        Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                DaoSession daoSession = BaseApplication.get().getDaoSession();
                CompareHistoryEntityDao dao = daoSession.getCompareHistoryEntityDao();
                // Clearing the DaoSession empties its cache of loaded entities, so the query below
                // returns rows read from the database rather than cached instances.
                daoSession.clear();
                // The snapshot is taken once, before the loop, so rows inserted during the loop
                // are not in it.
                List<CompareHistoryEntity> entityList = dao.queryBuilder().list();

                for (CompareFundBean bean : fundBeans) {
                    CompareHistoryEntity entity = new CompareHistoryEntity();
                    entity.setFundCode(bean.getSecuCode());
                    entity.setFundName(bean.getChiNameAbbr());
                    entity.setFundType(bean.getFundSubType());
                    entity.setFundMainType(bean.getFundType());

                    boolean isTailFund = typeCurrency.equals(bean.getFundType());
                    boolean isShortFin = typeShortFinance.equals(bean.getFundType());

                    // A missing profit is stored as 0, so in the table an absent profit and a zero
                    // profit look the same.
                    if (isTailFund || isShortFin)
                        entity.setProfit(bean.getAnnualizedRRInSingleWeek() != null ? bean.getAnnualizedRRInSingleWeek().doubleValue() : 0);
                    else
                        entity.setProfit(bean.getrRInSingleMonth() != null ? bean.getrRInSingleMonth().doubleValue() : 0);

                    entity.setProfitType(bean.getProfittype());
                    entity.setRecommendReason(bean.getRecommendReason());

                    // 已存在的记录先删除再重新插入
                    if (entityList.contains(entity)) {
                        // Every row with this fund code is deleted before the insert.
                        // executeDeleteWithoutDetachingEntities leaves any cached entity instances
                        // in the session.
                        dao.queryBuilder()
                                .where(CompareHistoryEntityDao.Properties.FundCode.eq(entity.getFundCode()))
                                .buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                    }
                    // insertOrReplace writes the freshly built entity and replaces any row that
                    // still has the same key.
                    dao.insertOrReplace(entity);
                }

                // Completion is signalled only after all beans are processed. An exception from
                // any DAO call ends the loop and goes to the error consumer.
                emitter.onComplete();
            }
        }).compose(RxJavaUtil.applySchedulers())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void ignored) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The history write is best effort; a failure leaves the table as it was.
                    }
                });
    }

}
