/*
 * Builds the refresh data for the default recharge fund settings list and saves the user's chosen
 * fund. A refresh fetches the client's funds, then walks them in order. For each fund flagged as
 * structured that has a sublevel product code, it makes a second request for that sublevel's
 * latest weekly yield. One Data object and one graded list are shared across the whole walk, and
 * each step emits that same object. A successful save posts DefaultRechargeFundChangeEvent, which
 * this presenter also handles by refreshing.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.wallet.DefaultRechargeFundSettingsParam;
import com.lormevio.fund.trade.bean.wallet.FundWithGradeStructureBean;
import com.lormevio.fund.trade.bean.wallet.LatestWeeklyYieldInfoBean;
import com.lormevio.fund.trade.bean.wallet.RechargeFundBean;
import com.lormevio.fund.trade.event.DefaultRechargeFundChangeEvent;
import com.lormevio.fund.trade.gui.contract.wallet.DefaultRechargeFundSettingsContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DefaultRechargeFundSettingsPresenter extends BasePullToRefreshPresenter<DefaultRechargeFundSettingsContract.Data, DefaultRechargeFundSettingsContract.View> implements DefaultRechargeFundSettingsContract.Presenter {
    @Override
    protected Observable<DefaultRechargeFundSettingsContract.Data> getRefreshSource(int pageIndex, int pageSize) {
        DefaultRechargeFundSettingsContract.View view = getView();
        if (view == null) {
            return Observable.empty();
        }
        // The fund list is requested by client id only.
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(view.getClientId());
        return ApiFactory.getNetApi(WalletApi.class)
                .queryCoinPurseProdInfoLstH5(baseReq)
                .map(RxJavaUtil.<List<RechargeFundBean>>handHttpResult())
                .flatMap(new Function<List<RechargeFundBean>, ObservableSource<DefaultRechargeFundSettingsContract.Data>>() {
                    @Override
                    public ObservableSource<DefaultRechargeFundSettingsContract.Data> apply(final List<RechargeFundBean> rechargeFundBeans) throws Exception {
                        final DefaultRechargeFundSettingsContract.Data data = new DefaultRechargeFundSettingsContract.Data();
                        data.setRechargeFundBeans(rechargeFundBeans);
                        // This list is shared by every per-fund step below and is filled in fund
                        // order. An entry is added only for a structured fund whose yield lookup
                        // returns a non-null result.
                        final List<FundWithGradeStructureBean> fundWithGradeStructureBeans = new ArrayList<>();

                        // concatMap waits for each fund's inner request before starting the next,
                        // so appends to the shared list never overlap and keep list order. An
                        // empty fund list yields no emission at all. For funds A (structured,
                        // sublevel code X) and B (not structured), the first emission follows X's
                        // lookup and holds one graded entry; the second emission is the same
                        // object, unchanged.
                        return Observable.fromIterable(rechargeFundBeans)
                                .concatMap(new Function<RechargeFundBean, ObservableSource<? extends DefaultRechargeFundSettingsContract.Data>>() {
                                    @Override
                                    public ObservableSource<? extends DefaultRechargeFundSettingsContract.Data> apply(final RechargeFundBean fund) throws Exception {
                                        // Both conditions must hold: the flag must equal the
                                        // string "1", and the sublevel code must not be empty per
                                        // StringUtil. Any other fund skips the extra request.
                                        if ("1".equals(fund.getStructuredflag()) && !StringUtil.isEmpty(fund.getSublevelprodcode())) {
                                            BaseReq<String> baseReq = createBaseReq();
                                            baseReq.setData(fund.getSublevelprodcode());
                                            return ApiFactory.getNetApi(WalletApi.class)
                                                    .getCoinPurseProdLatestWeeklyYieldInfo(baseReq)
                                                    .map(RxJavaUtil.<LatestWeeklyYieldInfoBean>handHttpResult())
                                                    .map(new Function<LatestWeeklyYieldInfoBean, DefaultRechargeFundSettingsContract.Data>() {
                                                        @Override
                                                        public DefaultRechargeFundSettingsContract.Data apply(LatestWeeklyYieldInfoBean latestWeeklyYieldInfoBean) throws Exception {
                                                            if (latestWeeklyYieldInfoBean != null) {
                                                                FundWithGradeStructureBean fundWithGradeStructureBean = new FundWithGradeStructureBean();
                                                                // Keeps the parent fund's name next to the sublevel
                                                                // product's code, name and weekly yield, so the list
                                                                // can show which fund each graded entry came from.
                                                                fundWithGradeStructureBean.setOriginalFundName(fund.getProdname());
                                                                fundWithGradeStructureBean.setLatestweeklyyield(latestWeeklyYieldInfoBean.getLatestweeklyyield());
                                                                fundWithGradeStructureBean.setProdcode(latestWeeklyYieldInfoBean.getProdcode());
                                                                fundWithGradeStructureBean.setProdname(latestWeeklyYieldInfoBean.getProdname());
                                                                fundWithGradeStructureBeans.add(fundWithGradeStructureBean);
                                                            }
                                                            // The shared list is set on Data even when the
                                                            // lookup returned null, so Data always carries the
                                                            // list as it stands after this fund.
                                                            data.setFundWithGradeStructureBeans(fundWithGradeStructureBeans);
                                                            return data;
                                                        }
                                                    });
                                        } else {
                                            // A non-structured fund re-emits the shared Data as it
                                            // is. Its graded list stays unset until the first
                                            // structured fund has been processed.
                                            return Observable.just(data);
                                        }
                                    }
                                });
                    }
                })
                .compose(RxJavaUtil.<DefaultRechargeFundSettingsContract.Data>applySchedulers())
                .compose(this.<DefaultRechargeFundSettingsContract.Data>bindToLifecycle());
    }

    @Override
    public void setDefaultRechargeFund(String fundCode) {
        DefaultRechargeFundSettingsContract.View view = getView();
        if (view == null) {
            return;
        }
        DefaultRechargeFundSettingsParam defaultRechargeFundSettingsParam = new DefaultRechargeFundSettingsParam();
        defaultRechargeFundSettingsParam.setClientId(view.getClientId());
        defaultRechargeFundSettingsParam.setProdCode(fundCode);
        BaseReq<DefaultRechargeFundSettingsParam> baseReq = createBaseReq();
        baseReq.setData(defaultRechargeFundSettingsParam);
        ApiFactory.getNetApi(WalletApi.class)
                .setCoinPurseRechargeFund(baseReq)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>applyLoadingDialog())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        DefaultRechargeFundSettingsContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // This call does not map through handHttpResult, so the raw result is
                        // checked here and a failure arrives as a normal onNext rather than an
                        // error.
                        if (httpResult.isSuccess()) {
                            // greenrobot EventBus delivers to posting-thread subscribers before
                            // post returns by default. Any such handler for this event, including
                            // this presenter's own refresh, runs before the success reminder and
                            // before the activity is finished.
                            EventBus.getDefault().post(new DefaultRechargeFundChangeEvent());
                            view.remindSetSuccess();
                            view.navigator().finishActivity();
                        } else {
                            // On failure the screen stays open and shows the server's message.
                            view.showToast(httpResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Reloads the list after a default-fund change, including one this presenter saved itself.
     */
    @Subscribe
    public void changeRechargeFund(DefaultRechargeFundChangeEvent event) {
        refresh();
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }
}
