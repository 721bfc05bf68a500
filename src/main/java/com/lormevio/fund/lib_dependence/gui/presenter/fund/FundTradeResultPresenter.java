/*
 * Fills a trade-result screen with either plan data or trade data, and saves a note the user typed
 * for it. loadTradeResultInfo picks one of two paths from the view: plan information for a
 * plan-setting flow, or otherwise the trade record followed by its date list, pushing each piece
 * to the view as it arrives. saveRemark and savePlanRemark both send the view's remark text keyed
 * by the view's trade code and show a loading dialog while the request runs. On success they close
 * the screen and post a TradeChangeEvent; a failed response shows the server message as a toast.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.fund.MyPlan;
import com.lormevio.fund.lib_dependence.api.param.fund.SavePlanNoteParam;
import com.lormevio.fund.lib_dependence.api.param.fund.TradeRemarkSaveParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.fund.TradeDateBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeQueryBean;
import com.lormevio.fund.lib_dependence.event.TradeChangeEvent;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundTradeResultContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FundTradeResultPresenter extends BasePresenterImpl<FundTradeResultContract.View> implements FundTradeResultContract.Presenter {

    /**
     * Reads isFromPlanSetting on each call to choose the request. The same trade code from the
     * view goes to getPlanInfo in one branch and to getTradeDetailInfo in the other.
     */
    @Override
    public void loadTradeResultInfo() {
        FundTradeResultContract.View view = getView();
        if (view == null)
            return;

        if (view.isFromPlanSetting()) {
            BaseReq<String> req = createBaseReq();
            req.setData(view.getTradeCode());
            ApiFactory.getNetApi(FundApi.class).getPlanInfo(req)
                    .compose(RxJavaUtil.<HttpResult<MyPlan>>applySchedulers())
                    .compose(this.<HttpResult<MyPlan>>bindToLifecycle())
                    .map(RxJavaUtil.<MyPlan>handHttpResult())
                    .subscribe(new BaseObserver<MyPlan>() {
                        @Override
                        public void onNext(MyPlan myPlan) {
                            super.onNext(myPlan);
                            FundTradeResultContract.View view = getView();
                            if (view == null)
                                return;
                            view.setupPlanInfo(myPlan);
                        }
                    });
        } else {
            BaseReq<String> req = createBaseReq();
            req.setData(view.getTradeCode());
            ApiFactory.getNetApi(FundApi.class)
                    .getTradeDetailInfo(req)
                    .compose(RxJavaUtil.<HttpResult<TradeQueryBean>>applySchedulers())
                    .compose(this.<HttpResult<TradeQueryBean>>bindToLifecycle())
                    .map(RxJavaUtil.<TradeQueryBean>handHttpResult())
                    .flatMap(new Function<TradeQueryBean, ObservableSource<List<TradeDateBean>>>() {
                        @Override
                        public ObservableSource<List<TradeDateBean>> apply(TradeQueryBean tradeQueryBean) throws Exception {
                            FundTradeResultContract.View view = getView();
                            if (view == null)
                                return null;
                            // The detail is pushed to the view inside flatMap, before the date
                            // request is sent, so the detail is already shown even if the date
                            // call later fails.
                            view.setupDetailInfo(tradeQueryBean);
                            BaseReq<String> req = createBaseReq();
                            req.setData(view.getTradeCode());
                            return ApiFactory.getNetApi(FundApi.class)
                                    .queryTradeDateInfoList(req)
                                    .compose(RxJavaUtil.<HttpResult<List<TradeDateBean>>>applySchedulers())
                                    .compose(FundTradeResultPresenter.this.<HttpResult<List<TradeDateBean>>>bindToLifecycle())
                                    .map(RxJavaUtil.<List<TradeDateBean>>handHttpResult());
                        }
                    })
                    .subscribe(new BaseObserver<List<TradeDateBean>>(getView()) {
                        @Override
                        public void onNext(List<TradeDateBean> tradeDateBeans) {
                            super.onNext(tradeDateBeans);
                            FundTradeResultContract.View view = getView();
                            if (view == null)
                                return;
                            view.setupDateInfo(tradeDateBeans);
                        }
                    });
        }
    }

    /**
     * Shows the loading dialog before subscribing and hides it by hand in both onNext and onError,
     * so either outcome closes it while the view is still attached.
     */
    @Override
    public void saveRemark() {
        FundTradeResultContract.View view = getView();
        if (view == null)
            return;

        view.showLoadingDialog();

        TradeRemarkSaveParam tradeRemarkSaveParam = new TradeRemarkSaveParam();
        tradeRemarkSaveParam.setRemark(view.getRemark());
        // The trade code is sent in the appsheetserialno field alongside the remark text.
        tradeRemarkSaveParam.setAppsheetserialno(view.getTradeCode());

        BaseReq<TradeRemarkSaveParam> param = createBaseReq();
        param.setData(tradeRemarkSaveParam);
        ApiFactory.getNetApi(FundApi.class)
                .saveTradeRemark(param)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        FundTradeResultContract.View view = getView();
                        if (view == null)
                            return;
                        view.hideLoadingDialog();
                        if (httpResult.isSuccess()) {
                            // The screen is closed before the event is posted; savePlanRemark does
                            // the same two steps in the opposite order.
                            view.navigator().finishActivity();
                            EventBus.getDefault().post(new TradeChangeEvent());
                        } else {
                            view.showToast(httpResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        FundTradeResultContract.View view = getView();
                        if (view == null)
                            return;
                        view.hideLoadingDialog();
                    }
                });
    }

    /**
     * Unlike saveRemark, the loading dialog is tied to the stream itself: doOnSubscribe shows it
     * when the request is subscribed, and doOnNext or doOnError hides it. The observer below then
     * only decides what to do with the response.
     */
    @Override
    public void savePlanRemark() {
        FundTradeResultContract.View view = getView();
        if (view == null)
            return;
        SavePlanNoteParam param = new SavePlanNoteParam();
        // The trade code is sent as planno and the remark text as planname, so the note the user
        // typed becomes the plan's name field.
        param.setPlanno(view.getTradeCode());
        param.setPlanname(view.getRemark());
        BaseReq<SavePlanNoteParam> req = createBaseReq();
        req.setData(param);
        ApiFactory.getNetApi(FundApi.class)
                .addCircletermplanNote(req)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        FundTradeResultContract.View view = getView();
                        if (view == null)
                            return;
                        view.showLoadingDialog();
                    }
                })
                .doOnNext(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult httpResult) throws Exception {
                        FundTradeResultContract.View view = getView();
                        if (view == null)
                            return;
                        view.hideLoadingDialog();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        FundTradeResultContract.View view = getView();
                        if (view == null)
                            return;
                        view.hideLoadingDialog();
                    }
                })
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult o) {
                        super.onNext(o);
                        FundTradeResultContract.View view = getView();
                        if (view == null)
                            return;
                        // Here the event is posted first and the screen closed after; a failure
                        // leaves the screen open with the server message shown.
                        if (o.isSuccess()) {
                            EventBus.getDefault().post(new TradeChangeEvent());
                            view.navigator().finishActivity();
                        } else {
                            view.showToast(o.getMsg());
                        }
                    }
                });
    }
}
