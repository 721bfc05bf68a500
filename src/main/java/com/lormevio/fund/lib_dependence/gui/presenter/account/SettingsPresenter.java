/*
 * Loads and changes account settings for a view. loadConfigs checks the view for a client ID and
 * reports login state. It then fetches a SettingPageBean and pushes both the bean and a unified
 * bonus-type state to the view. setUnifiedBoundsType, clearUnifiedBoundsType and
 * setForceRedeemBackRoute each wait for doPayPasswordVerify to emit, then flatMap into their own
 * request; setForceRedeemBackRoute reloads through loadConfigs on success. logout sends a request
 * and ignores its result. The codes "0" and "1" map to the same view callbacks in loadConfigs and
 * setUnifiedBoundsType, so those two mappings must change together.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.SetBoundsTypeParam;
import com.lormevio.fund.lib_dependence.api.param.mine.ForceRedeemBackRouteParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.account.SettingPageBean;
import com.lormevio.fund.lib_dependence.gui.contract.account.SettingsContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class SettingsPresenter extends BasePresenterImpl<SettingsContract.View> implements SettingsContract.Presenter {
    @Override
    public void loadConfigs() {
        SettingsContract.View view = getView();
        if (view == null) {
            return;
        }

        String clientId = view.getClientId();
        // An empty client ID counts as logged out: the view is told, and no request is made.
        if (StringUtil.isEmpty(clientId)) {
            getView().noLogin();
            return;
        }

        getView().alreadyLogin();

        BaseReq<String> baseReq = createBaseReq();
        // The request body is just the client ID string, with no param object around it.
        baseReq.setData(view.getClientId());

        ApiFactory.getNetApi(UserApi.class)
                .getSettingsPageData(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(applyLoadingDialog())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<SettingPageBean>(getView()) {
                    @Override
                    public void onNext(SettingPageBean settingPageBean) {
                        super.onNext(settingPageBean);
                        // A null bean is dropped silently, so the view keeps whatever state it
                        // already had.
                        if (getView() == null || settingPageBean == null) {
                            return;
                        }

                        getView().onLoadConfigsSuccess(settingPageBean);
                        // onLoadConfigsSuccess has already run, so noAccountOpening is an extra
                        // notice on top of a normal load, not a replacement for it.
                        if (!settingPageBean.isIsopenaccount()) {
                            getView().noAccountOpening(settingPageBean);
                        }

                        String type = settingPageBean.getDevidendType();
                        // "0" gives onSetRechargeUnifiedBoundsType and "1" gives
                        // onSetCashUnifiedBoundsType. Any other value gives onNoUnifiedBoundsType,
                        // including null, which is safe to compare because the literal is on the
                        // left of equals. For example, a type of "2" or null leaves the view with
                        // no unified type.
                        if ("0".equals(type)) {
                            getView().onSetRechargeUnifiedBoundsType();
                        } else if ("1".equals(type)) {
                            getView().onSetCashUnifiedBoundsType();
                        } else {
                            getView().onNoUnifiedBoundsType();
                        }
                    }
                });
    }

    @Override
    public void setUnifiedBoundsType(String selectBoundsType) {
        // 密码验证之后操作
        Observable<Boolean> observable = doPayPasswordVerify(null);
        // The Boolean from the password check is never inspected: nothing runs until it emits, and
        // each emitted value starts one bonusTypeSetting request.
        observable.flatMap(new Function<Boolean, ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> apply(Boolean aBoolean) throws Exception {
                SettingsContract.View view = getView();
                if (view == null) {
                    // If the view is gone, an empty Observable ends the chain without sending a
                    // request.
                    return Observable.empty();
                }

                SetBoundsTypeParam param = new SetBoundsTypeParam();
                // This method always sends unified setting flag "1"; the bonus type itself is the
                // caller's selectBoundsType.
                param.setUnifiedSettingFlag("1");
                param.setClientId(view.getClientId());
                param.setBonusType(selectBoundsType);

                BaseReq<SetBoundsTypeParam> baseReq = createBaseReq();
                baseReq.setData(param);

                return ApiFactory.getNetApi(FundApi.class).bonusTypeSetting(baseReq)
                        .compose(bindToLifecycle())
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(applyLoadingDialog())
                        .map(new Function<HttpResult, Object>() {
                            @Override
                            public Object apply(HttpResult httpResult) throws Exception {
                                SettingsContract.View view = getView();
                                if (view == null) {
                                    return RxJavaUtil.TEMP_OBJECT;
                                }

                                if (httpResult.isSuccess()) {
                                    // This is the same code mapping as loadConfigs, applied to the
                                    // user's chosen value instead of the server's stored one.
                                    if ("0".equals(selectBoundsType)) {
                                        view.onSetRechargeUnifiedBoundsType();
                                    } else if ("1".equals(selectBoundsType)) {
                                        view.onSetCashUnifiedBoundsType();
                                    } else {
                                        view.onNoUnifiedBoundsType();
                                    }

                                } else {
                                    // On failure the view is reset to no unified type, so it does
                                    // not keep showing a selection the server refused.
                                    view.onNoUnifiedBoundsType();
                                    view.showToast(httpResult.getMsg());
                                }

                                return RxJavaUtil.TEMP_OBJECT;
                            }
                        });
            }
        }).subscribe(new BaseObserver<Object>(getView()));
    }

    @Override
    public void clearUnifiedBoundsType() {
        // 密码验证之后操作
        Observable<Boolean> observable = doPayPasswordVerify(null);
        // As in setUnifiedBoundsType, the password check gates the request. Here, though, the
        // HttpResult flows through to the outer observer, which makes the view updates.
        observable.flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
            @Override
            public ObservableSource<HttpResult> apply(Boolean aBoolean) throws Exception {
                SettingsContract.View view = getView();
                if (view == null) {
                    return Observable.empty();
                }

                BaseReq<String> baseReq = createBaseReq();
                baseReq.setData(view.getClientId());

                return ApiFactory.getNetApi(UserApi.class).cancelClientBonusTypeSetting(baseReq)
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(bindToLifecycle())
                        .compose(applyLoadingDialog());
            }
        }).subscribe(new BaseObserver<HttpResult>(getView()) {
            @Override
            public void onNext(HttpResult httpResult) {
                super.onNext(httpResult);
                SettingsContract.View view = getView();
                if (view == null) {
                    return;
                }

                // The loading dialog is hidden explicitly on both the success path and the error
                // path below.
                view.hideLoadingDialog();
                // 执行完毕来，设置状态
                if (httpResult.isSuccess()) {
                    // Clearing succeeded, so the view switches to the no-unified-type state
                    // without reloading the page.
                    view.onNoUnifiedBoundsType();
                } else {
                    view.showToast(httpResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SettingsContract.View view = getView();
                if (view == null) {
                    return;
                }

                view.hideLoadingDialog();
            }
        });
    }

    @Override
    public void logout() {
        if (getView() == null) {
            return;
        }

        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(getView().getClientId());
        // There is no lifecycle binding, no loading dialog and no view-aware observer, so nothing
        // about this request is reported back to the view.
        ApiFactory.getNetApi(UserApi.class).logout(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new BaseObserver<HttpResult>());
    }

    @Override
    public void setForceRedeemBackRoute(String selectBackRoute) {
        // 闭环操作，设置完成后，要刷新页面
        Observable<Boolean> observable = doPayPasswordVerify(null);
        // This uses the same gate as the bonus-type methods: each emission from the password check
        // sends one setClientBackCapital request.
        observable.flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
            @Override
            public ObservableSource<HttpResult> apply(Boolean aBoolean) throws Exception {
                SettingsContract.View view = getView();
                if (view == null) {
                    return Observable.empty();
                }

                ForceRedeemBackRouteParam param = new ForceRedeemBackRouteParam();
                param.setClientbackcapital(selectBackRoute);
                param.setClientid(view.getClientId());

                BaseReq<ForceRedeemBackRouteParam> baseReq = createBaseReq();
                baseReq.setData(param);

                return ApiFactory.getNetApi(UserApi.class).setClientBackCapital(baseReq)
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(bindToLifecycle())
                        .compose(applyLoadingDialog());
            }
        }).subscribe(new BaseObserver<HttpResult>(getView()) {
            @Override
            public void onNext(HttpResult httpResult) {
                super.onNext(httpResult);

                SettingsContract.View view = getView();
                if (view == null) {
                    return;
                }

                view.hideLoadingDialog();
                if (httpResult.isSuccess()) {
                    // Success reloads the whole page through loadConfigs instead of patching one
                    // field, so the new back route is read from the server. That call re-checks
                    // login and runs its own request chain.
                    loadConfigs();
                } else {
                    view.showToast(httpResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                SettingsContract.View view = getView();
                if (view == null) {
                    return;
                }

                // As in clearUnifiedBoundsType, the error path also hides the dialog, so it does
                // not stay on screen after a failed request.
                view.hideLoadingDialog();
            }
        });
    }
}
