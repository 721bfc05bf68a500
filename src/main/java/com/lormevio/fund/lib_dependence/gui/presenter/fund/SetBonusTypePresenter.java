/*
 * Loads a fund's current bonus type for the screen and changes it through a confirm-then-verify
 * flow. loadBoundsTypeInfo fetches the current setting and fills the view with it. setBoundsType
 * chains three asynchronous steps. It first looks up the client's unified bonus setting and shows
 * a matching confirmation dialog, then runs a pay-password check once the user confirms. Finally
 * it sends the new type for this fund, tells the view, and posts a change event. Most callbacks
 * re-read the view and stop if it is gone, because each step can finish after the screen has
 * closed.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import android.support.annotation.NonNull;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.SetBoundsTypeParam;
import com.lormevio.fund.lib_dependence.api.param.fund.GetFundBonusTypeParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.fund.FundBonusTypeBean;
import com.lormevio.fund.lib_dependence.event.BoundsTypeChangeEvent;
import com.lormevio.fund.lib_dependence.gui.contract.fund.SetBonusTypeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class SetBonusTypePresenter extends BasePresenterImpl<SetBonusTypeContract.View>
                                        implements SetBonusTypeContract.Presenter {

    @Override
    public void loadBoundsTypeInfo() {
        SetBonusTypeContract.View view = getView();
        if (view == null) {
            return;
        }

        GetFundBonusTypeParam param = new GetFundBonusTypeParam();
        param.setClientid(view.getClientId());
        param.setProductcode(view.getFundCode());

        BaseReq<GetFundBonusTypeParam> paramBaseReq = createBaseReq();
        paramBaseReq.setData(param);
        // The map step turns the response into the FundBonusTypeBean that the observer receives,
        // and bindToLifecycle ties the request to the view's lifecycle.
        ApiFactory.getNetApi(FundApi.class)
                .getFundBonusType(paramBaseReq)
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new BaseObserver<FundBonusTypeBean>(getView()){
                    @Override
                    public void onNext(FundBonusTypeBean fundBonusTypeBean) {
                        super.onNext(fundBonusTypeBean);
                        SetBonusTypeContract.View view = SetBonusTypePresenter.this.getView();
                        if (view == null) {
                            return;
                        }

                        view.fillBoundsTypeInfo(fundBonusTypeBean);
                    }
                });
    }

    @Override
    public void setBoundsType(@NonNull String boundsType) {
        SetBonusTypeContract.View view = getView();
        if (view == null) {
            return;
        }

        // Held in a final local so the anonymous callbacks below can still read it after this
        // method has returned. It is both the value emitted on confirmation and the type reported
        // to the view on success.
        final String targetBoundsType = boundsType;

        if (targetBoundsType.equals(view.getSelectBoundsType())) {
            //若选择的分红方式没有变化,则不做处理
            return;
        }

        // Nothing in here runs until the Observable.create chain is subscribed at the end of this
        // method. The emitter is captured by the confirm listener, so the chain only moves on when
        // the user confirms a dialog and stays pending otherwise.
        ObservableOnSubscribe<String> onSubscribe = new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                final SetBonusTypeContract.View view = getView();
                if (view == null) {
                    return;
                }

                BaseReq<String> clientBonusTypeSettingParamBaseReq = createBaseReq();
                clientBonusTypeSettingParamBaseReq.setData(view.getClientId());
                // Fetches the client's unified bonus-type setting as a plain string, with a
                // loading dialog shown while it runs.
                ApiFactory.getNetApi(UserApi.class)
                        .getClientBonusTypeSetting(clientBonusTypeSettingParamBaseReq)
                        .compose(bindToLifecycle())
                        .compose(RxJavaUtil.applySchedulers())
                        .map(RxJavaUtil.handHttpResult())
                        .compose(applyLoadingDialog())
                        .subscribe(new BaseObserver<String>(getView()) {
                            @Override
                            public void onNext(String result) {
                                super.onNext(result);

                                SetBonusTypeContract.View confirmView = SetBonusTypePresenter.this.getView();
                                if (confirmView == null) {
                                    return;
                                }

                                // Confirming emits the target type and then completes, which lets
                                // the flatMap below finish after its single inner request.
                                SetBonusTypeContract.OnConfirmListener onConfirmListener = new SetBonusTypeContract.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        emitter.onNext(targetBoundsType);
                                        emitter.onComplete();
                                    }
                                };

                                // A setting of "1" or "0" selects the showCloseSetUnified...
                                // dialogs, and any other value selects the plain change-reminder
                                // dialogs. Within each pair, target "1" picks the Cash dialog and
                                // "0" the Recharge one. For example, setting "1" with target "0"
                                // shows showCloseSetUnifiedAndSetRechargeBoundsTypeDialog. A
                                // target other than "1" or "0" shows no dialog, so the emitter
                                // never fires and nothing is saved.
                                if (result.equals("1") ||
                                        result.equals("0")) {
                                    if ("1".equals(targetBoundsType)) {
                                        confirmView.showCloseSetUnifiedAndSetCashBoundsTypeDialog(onConfirmListener);
                                    } else if ("0".equals(targetBoundsType)) {
                                        confirmView.showCloseSetUnifiedAndSetRechargeBoundsTypeDialog(onConfirmListener);
                                    }
                                } else {
                                    if ("1".equals(targetBoundsType)) {
                                        confirmView.showChangeCashBoundsTypeRemindDialog(onConfirmListener);
                                    } else if ("0".equals(targetBoundsType)) {
                                        confirmView.showChangeRechargeBoundsTypeRemindDialog(onConfirmListener);
                                    }
                                }
                            }
                        });
            }
        };

        Observable.create(onSubscribe)
                .flatMap(new Function<String, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(final String s) throws Exception {

                        // The pay-password check starts only after confirmation. Whatever Boolean
                        // it emits, the next step goes on to build the save request.
                        return doPayPasswordVerify("1024")
                                .flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
                                @Override
                                public ObservableSource<HttpResult> apply(Boolean aBoolean) throws Exception {
                                    SetBonusTypeContract.View view = getView();
                                    if (view == null) {
                                        return null;
                                    }

                                    // The change applies to this fund alone: the unified-setting
                                    // flag is always sent as "0", together with the client id and
                                    // fund code from the view.
                                    SetBoundsTypeParam param = new SetBoundsTypeParam();
                                    param.setBonusType(s);
                                    param.setClientId(view.getClientId());
                                    param.setProdCode(view.getFundCode());
                                    param.setUnifiedSettingFlag("0");

                                    BaseReq<SetBoundsTypeParam> baseReq = createBaseReq();
                                    baseReq.setData(param);

                                    // The raw HttpResult is passed on without the unwrapping map,
                                    // so the final observer can check isSuccess itself and show
                                    // the server message on failure.
                                    return ApiFactory.getNetApi(FundApi.class)
                                            .bonusTypeSetting(baseReq)
                                            .compose(bindToLifecycle())
                                            .compose(applyLoadingDialog())
                                            .compose(RxJavaUtil.applySchedulers());
                                }
                            });
                    }
                }).subscribe(new BaseObserver<HttpResult>(getView()){
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        SetBonusTypeContract.View view = SetBonusTypePresenter.this.getView();
                        if (view == null) {
                            return;
                        }

                        // On success the view receives the confirmed target type rather than a
                        // value from the response. The posted event carries the fund code, so
                        // receivers can tell which fund changed.
                        if (result.isSuccess()) {
                            view.onSetBoundsTypeSuccess(targetBoundsType);

                            //发出分红方式更改事件
                            EventBus.getDefault().post(new BoundsTypeChangeEvent(view.getFundCode()));
                        } else {
                            view.showToast(result.getMsg());
                        }
                    }
                });
    }
}
