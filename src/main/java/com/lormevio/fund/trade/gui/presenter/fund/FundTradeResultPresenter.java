/*
 * Drives a trade result screen: it loads and shows either a plan's info or a trade's detail and
 * dates, and saves a user remark for a trade or a plan. Each method reads the trade code and
 * remark from the view, wraps them in a request from createBaseReq, and runs the call bound to the
 * presenter's lifecycle. Both save paths close the screen and post a TradeChangeEvent on success,
 * and toast the server message on failure. They differ in how the loading dialog is shown and
 * hidden, and in the order of finishing and posting.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.fund.MyPlan;
import com.lormevio.fund.trade.api.param.fund.SavePlanNoteParam;
import com.lormevio.fund.trade.api.param.fund.TradeRemarkSaveParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.fund.TradeDateBean;
import com.lormevio.fund.trade.bean.fund.TradeQueryBean;
import com.lormevio.fund.trade.event.TradeChangeEvent;
import com.lormevio.fund.trade.gui.contract.fund.FundTradeResultContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FundTradeResultPresenter extends BasePresenterImpl<FundTradeResultContract.View> implements
        FundTradeResultContract.Presenter {
    @Override
    public void loadTradeResultInfo() {
        final FundTradeResultContract.View view = getView();
        if (view == null) {
            return;
        }

        // Plan mode fetches only the plan info, sending the trade code as the request data, and
        // returns before any trade detail request.
        if (view.isFromPlanSetting()) {
            BaseReq<String> planReq = createBaseReq();
            planReq.setData(view.getTradeCode());
            ApiFactory.getNetApi(FundApi.class).getPlanInfo(planReq).compose(RxJavaUtil.<HttpResult<MyPlan>>applySchedulers())
                    .compose(bindToLifecycle()).map(RxJavaUtil.<MyPlan>handHttpResult()).subscribe(new BaseObserver<MyPlan>() {
                @Override
                public void onNext(MyPlan myPlan) {
                    super.onNext(myPlan);
                    FundTradeResultContract.View view = getView();
                    if (view == null) {
                        return;
                    }
                    view.setupPlanInfo(myPlan);
                }
            });

            return;
        }

        BaseReq<String> detailReq = createBaseReq();
        detailReq.setData(view.getTradeCode());
        // Trade mode runs two requests in sequence: the detail is shown first, then the date list
        // for the same trade code is requested and shown. If the detail request fails, the date
        // request is never made.
        ApiFactory.getNetApi(FundApi.class).getTradeDetailInfo(detailReq).compose(RxJavaUtil
                .<HttpResult<TradeQueryBean>>applySchedulers()).compose(bindToLifecycle()).map(RxJavaUtil.<TradeQueryBean>handHttpResult()).flatMap(new Function<TradeQueryBean, ObservableSource<List<TradeDateBean>>>() {
            @Override
            public ObservableSource<List<TradeDateBean>> apply(TradeQueryBean tradeQueryBean) throws Exception {
                FundTradeResultContract.View view = getView();
                if (view == null) {
                    return null;
                }

                // This is called inside flatMap, so the detail is on screen before the date
                // request starts.
                view.setupDetailInfo(tradeQueryBean);
                BaseReq<String> baseReq = createBaseReq();
                baseReq.setData(view.getTradeCode());
                return ApiFactory.getNetApi(FundApi.class).queryTradeDateInfoList(baseReq).compose(RxJavaUtil.<HttpResult<List<TradeDateBean>>>applySchedulers())
                        .compose(FundTradeResultPresenter.this.<HttpResult<List<TradeDateBean>>>bindToLifecycle()).map(RxJavaUtil.<List<TradeDateBean>>handHttpResult());
            }
        }).subscribe(new BaseObserver<List<TradeDateBean>>(getView()) {
            @Override
            public void onNext(List<TradeDateBean> tradeDateBeans) {
                super.onNext(tradeDateBeans);
                FundTradeResultContract.View view = getView();
                if (view == null) {
                    return;
                }
                view.setupDateInfo(tradeDateBeans);
            }
        });
    }

    @Override
    public void saveRemark() {
        final FundTradeResultContract.View view = getView();
        if (view == null) {
            return;
        }

        // The dialog is shown before the request and hidden by hand in both onNext and onError
        // below; both paths must hide it or it stays up.
        view.showLoadingDialog();

        TradeRemarkSaveParam tradeRemarkSaveParam = new TradeRemarkSaveParam();
        tradeRemarkSaveParam.setRemark(view.getRemark());
        // The trade code goes into the appsheetserialno field.
        tradeRemarkSaveParam.setAppsheetserialno(view.getTradeCode());
        BaseReq<TradeRemarkSaveParam> baseReq = createBaseReq();
        baseReq.setData(tradeRemarkSaveParam);
        ApiFactory.getNetApi(FundApi.class).saveTradeRemark(baseReq).compose(RxJavaUtil.<HttpResult>applySchedulers()).compose
                (bindToLifecycle()).subscribe(new BaseObserver<HttpResult>(getView()) {
            @Override
            public void onNext(HttpResult httpResult) {
                super.onNext(httpResult);
                FundTradeResultContract.View view = getView();
                if (view == null) {
                    return;
                }
                view.hideLoadingDialog();
                // Success closes the screen before posting the change event; failure keeps the
                // screen open and shows the server message.
                if (httpResult.isSuccess()) {
                    view.finishActivity();
                    EventBus.getDefault().post(new TradeChangeEvent());
                } else {
                    view.showToast(httpResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                FundTradeResultContract.View view = getView();
                if (view == null) {
                    return;
                }
                view.hideLoadingDialog();
            }
        });

    }

    @Override
    public void savePlanRemark() {
        final FundTradeResultContract.View view = getView();
        if (view == null) {
            return;
        }

        // The plan note reuses the remark input, sending the trade code as planno and the remark
        // text as planname.
        SavePlanNoteParam savePlanNoteParam = new SavePlanNoteParam();
        savePlanNoteParam.setPlanno(view.getTradeCode());
        savePlanNoteParam.setPlanname(view.getRemark());
        BaseReq<SavePlanNoteParam> baseReq = createBaseReq();
        baseReq.setData(savePlanNoteParam);
        // Here the loading dialog is tied to the stream itself: it is shown on subscribe and
        // hidden on the first result or on an error, so the observer below never touches it.
        ApiFactory.getNetApi(FundApi.class).addCircletermplanNote(baseReq).compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(bindToLifecycle()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                FundTradeResultContract.View view = getView();
                if (view == null) {
                    return;
                }
                view.showLoadingDialog();
            }
        }).doOnNext(new Consumer<HttpResult>() {
            @Override
            public void accept(HttpResult httpResult) throws Exception {
                FundTradeResultContract.View view = getView();
                if (view == null) {
                    return;
                }
                view.hideLoadingDialog();
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                FundTradeResultContract.View view = getView();
                if (view == null) {
                    return;
                }
                view.hideLoadingDialog();
            }
        }).subscribe(new BaseObserver<HttpResult>(getView()) {
            @Override
            public void onNext(HttpResult httpResult) {
                super.onNext(httpResult);
                FundTradeResultContract.View view = getView();
                if (view == null) {
                    return;
                }

                if (httpResult.isSuccess()) {
                    // Unlike saveRemark, the event is posted before the screen is finished.
                    EventBus.getDefault().post(new TradeChangeEvent());
                    view.finishActivity();
                } else {
                    view.showToast(httpResult.getMsg());
                }
            }
        });
    }
}
