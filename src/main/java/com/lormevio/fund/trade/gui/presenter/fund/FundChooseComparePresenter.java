/*
 * Feeds the fund-comparison picker. loadRecommendFunds fetches recommended funds, converts each
 * into a CompareFundBean and passes the list to the view. addCompareHistory writes the funds the
 * user compared into the local greenDAO compare-history table. Both methods treat a fund as a
 * money fund when its main type equals the localized currency or short-term finance string. A
 * money fund's profit is handled as a weekly annualised figure and any other fund's as a
 * single-month return, so both methods must keep the same rule. Both return early when no view is
 * attached.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.db.CompareHistoryEntity;
import com.lormevio.fund.trade.bean.fund.CompareFundBean;
import com.lormevio.fund.trade.bean.fund.CompareRecommendBean;
import com.lormevio.fund.trade.gui.contract.fund.FundChooseCompareContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.thirdparty.db.CompareHistoryEntityDao;
import com.lormevio.fund.trade.thirdparty.db.DaoSession;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FundChooseComparePresenter extends BasePresenterImpl<FundChooseCompareContract.View>
implements FundChooseCompareContract.Presenter {

    @Override
    public void loadRecommendFunds() {
        if(getView() == null)
            return;

        ApiFactory.getNetApi(FundApi.class)
                .getCompareRecommendFund(createBaseReq())
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle())
                .flatMap(new Function<List<CompareRecommendBean>, ObservableSource<List<CompareFundBean>>>() {
                    @Override
                    public ObservableSource<List<CompareFundBean>> apply(List<CompareRecommendBean> fundBeans) throws Exception {
                        List<CompareFundBean> list = new ArrayList<>();

                        for (CompareRecommendBean bean : fundBeans) {
                            CompareFundBean fundBean = new CompareFundBean();
                            fundBean.setChiNameAbbr(bean.getProductname());
                            fundBean.setSecuCode(bean.getProdcode());
                            fundBean.setFundSubType(bean.getProducttype());
                            fundBean.setRecommendReason(bean.getRecommendreasons());
                            fundBean.setProfittype(bean.getProfittype());
                            fundBean.setFundType(bean.getMaintype());

                            // Example: a maintype equal to the currency string puts profit into
                            // AnnualizedRRInSingleWeek. Any other main type, including null,
                            // stores it as the single-month return. The strings are read through
                            // getView() for every item.
                            boolean isMoneyFund = getView().getContext().getString(R.string.type_currency).equals(bean.getMaintype()) ||
                                    getView().getContext().getString(R.string.type_short_finance).equals(bean.getMaintype());

                            if(!isMoneyFund)
                                fundBean.setrRInSingleMonth(bean.getProfit());
                            else
                                fundBean.setAnnualizedRRInSingleWeek(bean.getProfit());

                            list.add(fundBean);
                        }
                        return Observable.just(list);
                    }
                })
                .subscribe(new BaseObserver<List<CompareFundBean>>(getView()) {
                    @Override
                    public void onNext(List<CompareFundBean> list) {
                        super.onNext(list);
                        if(getView() == null)
                            return;
                        getView().onLoadRecommendCompareData(list);
                    }
                })
        ;
    }

    @Override
    public void addCompareHistory(final List<CompareFundBean> fundBeans) {
        if(getView() == null || ListUtil.isEmpty(fundBeans))
            return;

        // The database work runs inside Observable.create, so applySchedulers() decides its
        // thread. The emitter only completes, so the first consumer never receives an item. Only
        // errors reach the second consumer, which prints them.
        Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                DaoSession daoSession = FundTradeApp.get().getDaoSession();
                CompareHistoryEntityDao entityDao = daoSession.getCompareHistoryEntityDao();

                // Clearing the session cache means the query below reads rows from the table
                // rather than entities cached in the session.
                daoSession.clear();
                // The existing history is read once, before the loop, so funds inserted earlier in
                // this same call are not in historyEntityList.
                List<CompareHistoryEntity> historyEntityList = entityDao.queryBuilder().list();
                for (CompareFundBean bean : fundBeans) {
                    CompareHistoryEntity entity = new CompareHistoryEntity();
                    entity.setFundCode(bean.getSecuCode());
                    entity.setFundName(bean.getChiNameAbbr());
                    entity.setFundType(bean.getFundSubType());
                    entity.setFundMainType(bean.getFundType());

                    // Same money-fund rule as in loadRecommendFunds, applied to the stored main
                    // type. A null figure is stored as 0.0; for example, a money fund with no
                    // weekly figure gets profit 0.0.
                    boolean isMoneyFund = getView().getContext().getString(R.string.type_currency).equals(bean.getFundType()) ||
                            getView().getContext().getString(R.string.type_short_finance).equals(bean.getFundType());

                    if(!isMoneyFund)
                        entity.setProfit(bean.getrRInSingleMonth() != null ? bean.getrRInSingleMonth().doubleValue() : 0.0);
                    else
                        entity.setProfit( bean.getAnnualizedRRInSingleWeek() != null ?
                                bean.getAnnualizedRRInSingleWeek().doubleValue() : 0.0);

                    entity.setProfitType(bean.getProfittype());
                    entity.setRecommendReason(bean.getRecommendReason());
                    // Matching relies on CompareHistoryEntity.equals. On a match, every row with
                    // the same fund code is deleted first. insertOrReplace then writes the new
                    // entity, so a fund compared again is stored afresh.
                    if(historyEntityList.contains(entity)){
                        entityDao.queryBuilder().where(CompareHistoryEntityDao.Properties.FundCode.eq(entity.getFundCode()))
                                .buildDelete().executeDeleteWithoutDetachingEntities();
                    }

                    entityDao.insertOrReplace(entity);
                }
                e.onComplete();
            }
        })
        .compose(RxJavaUtil.applySchedulers())
        .subscribe(new Consumer<Void>() {
            @Override
            public void accept(Void aVoid) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }
}
