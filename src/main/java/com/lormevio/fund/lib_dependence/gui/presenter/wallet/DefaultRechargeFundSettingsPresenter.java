/*
 * Backs the default-recharge-fund settings list with pull-to-refresh data and lets the user pick a
 * new default. getRefreshSource fetches the client's recharge funds and walks them in order. For
 * each structured fund with a sub-level product code, it fetches that sub-fund's latest weekly
 * yield and appends it to a list on one shared Data object. setDefaultRechargeFund sends the
 * chosen product code and, on success, posts DefaultRechargeFundChangeEvent, which this presenter
 * also receives and answers with refresh(). The request ignores page and pageSize, so each refresh
 * reloads the full list.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.wallet.DefaultRechargeFundSettingsParam;
import com.lormevio.fund.lib_dependence.bean.wallet.FundWithGradeStructureBean;
import com.lormevio.fund.lib_dependence.bean.wallet.LatestWeeklyYieldInfoBean;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeFundBean;
import com.lormevio.fund.lib_dependence.event.DefaultRechargeFundChangeEvent;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.DefaultRechargeFundSettingsContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述 默认充值基金设置 Presenter
 */
public class DefaultRechargeFundSettingsPresenter extends BasePullToRefreshPresenter<DefaultRechargeFundSettingsContract.Data, DefaultRechargeFundSettingsContract.View> implements DefaultRechargeFundSettingsContract.Presenter {

    @Override
    protected Observable<DefaultRechargeFundSettingsContract.Data> getRefreshSource(int page, int pageSize) {
        DefaultRechargeFundSettingsContract.View view = getView();
        if (view == null) {
            // Observable.empty() keeps the return non-null; the source then completes with no
            // Data.
            return Observable.empty();
        }
        BaseReq<String> req = createBaseReq();
        req.setData(view.getClientId());
        return ApiFactory.getNetApi(WalletApi.class)
                .queryCoinPurseProdInfoLstH5(req)
                .map(RxJavaUtil.handHttpResult())
                .flatMap(new Function<List<RechargeFundBean>, ObservableSource<DefaultRechargeFundSettingsContract.Data>>() {
                    @Override
                    public ObservableSource<DefaultRechargeFundSettingsContract.Data> apply(List<RechargeFundBean> rechargeFundBeans) throws Exception {
                        // One Data instance and one grade-structure list are created per response
                        // and shared by every inner step below, so later steps add to what earlier
                        // ones built.
                        DefaultRechargeFundSettingsContract.Data data = new DefaultRechargeFundSettingsContract.Data();
                        data.setRechargeFundBeans(rechargeFundBeans);
                        List<FundWithGradeStructureBean> gradeStructureBeans = new ArrayList<>();
                        // concatMap handles the funds one at a time in list order and emits the
                        // same Data once per fund. Example: for funds A (plain), B (structured
                        // with sub-code) and C (plain), the emissions are Data with no grade list
                        // set, then Data with a one-item list, then that same Data again. An empty
                        // fund list emits nothing.
                        return Observable.fromIterable(rechargeFundBeans)
                                .concatMap(new Function<RechargeFundBean, ObservableSource<? extends DefaultRechargeFundSettingsContract.Data>>() {
                                    @Override
                                    public ObservableSource<? extends DefaultRechargeFundSettingsContract.Data> apply(RechargeFundBean rechargeFundBean) throws Exception {
                                        // Only funds whose structuredflag equals "1" and that
                                        // carry a non-empty sublevelprodcode need the extra yield
                                        // request; the rest pass the Data through untouched.
                                        if (!"1".equals(rechargeFundBean.getStructuredflag()) || StringUtil.isEmpty(rechargeFundBean.getSublevelprodcode())) {
                                            return Observable.just(data);
                                        }
                                        BaseReq<String> req = BasePresenterImpl.createBaseReq();
                                        // The sub-level product code, not the parent fund's code,
                                        // is the request body.
                                        req.setData(rechargeFundBean.getSublevelprodcode());
                                        return ApiFactory.getNetApi(WalletApi.class)
                                                .getCoinPurseProdLatestWeeklyYieldInfo(req)
                                                .map(RxJavaUtil.handHttpResult())
                                                .map(new Function<LatestWeeklyYieldInfoBean, DefaultRechargeFundSettingsContract.Data>() {
                                                    @Override
                                                    public DefaultRechargeFundSettingsContract.Data apply(LatestWeeklyYieldInfoBean latestWeeklyYieldInfoBean) throws Exception {
                                                        // A null yield response adds no entry, but the list
                                                        // is still set on Data below.
                                                        if (latestWeeklyYieldInfoBean != null) {
                                                            FundWithGradeStructureBean gradeStructureBean = new FundWithGradeStructureBean();
                                                            // Each entry pairs the parent fund's name with the
                                                            // sub-fund's yield, code and name from the response.
                                                            gradeStructureBean.setOriginalFundName(rechargeFundBean.getProdname());
                                                            gradeStructureBean.setLatestweeklyyield(latestWeeklyYieldInfoBean.getLatestweeklyyield());
                                                            gradeStructureBean.setProdcode(latestWeeklyYieldInfoBean.getProdcode());
                                                            gradeStructureBean.setProdname(latestWeeklyYieldInfoBean.getProdname());
                                                            gradeStructureBeans.add(gradeStructureBean);
                                                        }
                                                        // Re-setting the same list object keeps Data
                                                        // pointing at it once any structured fund is
                                                        // processed; if no fund is structured, Data never
                                                        // receives the list.
                                                        data.setFundWithGradeStructureBeans(gradeStructureBeans);
                                                        return data;
                                                    }
                                                });
                                    }
                                });
                    }
                })
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle());
    }

    @Override
    public void setDefaultRechargeFund(String prodCode) {
        DefaultRechargeFundSettingsContract.View view = getView();
        if (view == null) {
            return;
        }
        DefaultRechargeFundSettingsParam param = new DefaultRechargeFundSettingsParam();
        param.setClientId(view.getClientId());
        param.setProdCode(prodCode);
        BaseReq<DefaultRechargeFundSettingsParam> req = createBaseReq();
        req.setData(param);
        // The raw HttpResult is observed without handHttpResult, so success is read here from
        // isSuccess and a failure message is shown as a toast.
        ApiFactory.getNetApi(WalletApi.class)
                .setCoinPurseRechargeFund(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(applyLoadingDialog())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        DefaultRechargeFundSettingsContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        if (httpResult.isSuccess()) {
                            // EventBus's default thread mode runs @Subscribe handlers on this
                            // thread before post returns, so this presenter's refresh and the
                            // recharge-money reload start before the success notice and the
                            // activity finish.
                            EventBus.getDefault().post(new DefaultRechargeFundChangeEvent());
                            view.remindSetSuccess();
                            view.navigator().finishActivity();
                        } else {
                            view.showToast(httpResult.getMsg());
                        }
                    }
                });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Reacts to any DefaultRechargeFundChangeEvent, including the one setDefaultRechargeFund
     * posts, by calling the base class's refresh().
     */
    @Subscribe
    public void changeRechargeFund(DefaultRechargeFundChangeEvent event){
        refresh();
    }
}
