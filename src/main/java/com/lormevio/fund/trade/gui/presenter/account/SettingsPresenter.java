/*
 * Backs the settings screen: it loads the settings page for the logged-in client, applies three
 * changes (a unified dividend type, clearing that type, and the force-redeem fund route) and logs
 * out. Each of the three changes first runs doPayPasswordVerify and only builds its request inside
 * flatMap, so a request is sent only for an item that the verification emits. The dividend type
 * reaches the view through three callbacks: recharge for "0", cash for "1" and none otherwise.
 * loadConfigs and setUnifiedBoundsType map to them the same way. A successful fund-route change
 * reloads the whole page through loadConfigs.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.SetBoundsTypeParam;
import com.lormevio.fund.trade.api.param.mine.ForceRedeemBackRouteParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.account.SettingPageBean;
import com.lormevio.fund.trade.gui.contract.account.SettingsContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class SettingsPresenter extends BasePresenterImpl<SettingsContract.View>
        implements SettingsContract.Presenter {

    @Override
    public void loadConfigs() {
        SettingsContract.View view = getView();
        if (view == null) {
            return;
        }
        // An empty client id means not logged in: the view switches to its logged-out state and no
        // request is sent.
        if (StringUtil.isEmpty(view.getClientId())) {   //未登录
            getView().noLogin();
            return;
        }
        // alreadyLogin is called before the request, so the view shows its logged-in state even if
        // loading then fails.
        getView().alreadyLogin();
        BaseReq<String> baseReq = createBaseReq();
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
                        // A null page bean or a detached view skips every callback below.
                        if (getView() == null || settingPageBean == null) {
                            return;
                        }
                        getView().onLoadConfigsSuccess(settingPageBean);
                        // noAccountOpening is called in addition to onLoadConfigsSuccess, not
                        // instead of it.
                        if (!settingPageBean.isIsopenaccount()) {
                            getView().noAccountOpening(settingPageBean);
                        }
                        String type = settingPageBean.getDevidendType();
                        // Any value other than "0" or "1", including null, falls to no unified
                        // type; for example a type of "2" calls onNoUnifiedBoundsType.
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
    public void setUnifiedBoundsType(final String _selectBoundsType) {
        // The bonus request is created inside flatMap, so it runs only after doPayPasswordVerify
        // emits, once per emitted item.
        doPayPasswordVerify(null)
                .flatMap(new Function<Boolean, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Boolean verified) throws Exception {
                        SettingsContract.View view = getView();
                        if (view == null) {
                            // An empty inner Observable adds nothing to the stream, so when the
                            // view is gone no request is made and no result arrives.
                            return Observable.empty();
                        }
                        SetBoundsTypeParam param = new SetBoundsTypeParam();
                        // The flag is always "1" here, and the selected type is sent exactly as
                        // given.
                        param.setUnifiedSettingFlag("1");
                        param.setClientId(view.getClientId());
                        param.setBonusType(_selectBoundsType);

                        BaseReq<SetBoundsTypeParam> baseReq = createBaseReq();
                        baseReq.setData(param);
                        return ApiFactory.getNetApi(FundApi.class)
                                .bonusTypeSetting(baseReq)
                                .compose(bindToLifecycle())
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(applyLoadingDialog())
                                .map(new Function<HttpResult, Object>() {
                                    @Override
                                    public Object apply(HttpResult httpResult) {
                                        SettingsContract.View view = getView();
                                        if (view == null) {
                                            // With no view left the result is dropped, but an item
                                            // is still returned.
                                            return RxJavaUtil.TEMP_OBJECT;
                                        }
                                        if (httpResult.isSuccess()) {
                                            // On success the view is set from the value that was
                                            // chosen, not from a server reply, so it matches what
                                            // was sent.
                                            if ("0".equals(_selectBoundsType)) {
                                                view.onSetRechargeUnifiedBoundsType();
                                            } else if ("1".equals(_selectBoundsType)) {
                                                view.onSetCashUnifiedBoundsType();
                                            } else {
                                                view.onNoUnifiedBoundsType();
                                            }
                                        } else {
                                            // On failure the view falls back to no unified type
                                            // before the message is shown, whatever was selected.
                                            view.onNoUnifiedBoundsType();
                                            view.showToast(httpResult.getMsg());
                                        }
                                        // RxJava 2 rejects a null from map, so TEMP_OBJECT stands
                                        // in as the item on every path.
                                        return RxJavaUtil.TEMP_OBJECT;
                                    }
                                });
                    }
                }).subscribe(new BaseObserver(getView()));
    }

    @Override
    public void clearUnifiedBoundsType() {
        // Verification comes first, as in setUnifiedBoundsType; the cancel request carries only
        // the client id.
        doPayPasswordVerify(null)
                .flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(Boolean verified) throws Exception {
                        SettingsContract.View view = getView();
                        if (view == null) {
                            return Observable.empty();
                        }
                        BaseReq<String> baseReq = createBaseReq();
                        baseReq.setData(view.getClientId());
                        return ApiFactory.getNetApi(UserApi.class)
                                .cancelClientBonusTypeSetting(baseReq)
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
                        // The loading dialog is hidden explicitly in both onNext and onError
                        // before the view is updated.
                        view.hideLoadingDialog();
                        if (httpResult.isSuccess()) {
                            // Clearing succeeds by moving the view to no unified type; on failure
                            // the current display is kept and the message shown.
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
        // Fire and forget: no dialog is shown and the result never reaches the view.
        BaseReq<String> baseReq = createBaseReq();
        baseReq.setData(getView().getClientId());

        ApiFactory.getNetApi(UserApi.class)
                .logout(baseReq)
                .compose(RxJavaUtil.applySchedulers())
                .subscribe();
    }

    @Override
    public void setForceRedeemBackRoute(final String _selectBackRoute) {
        // The chosen route and the client id are sent after verification, as with the other two
        // changes.
        doPayPasswordVerify(null)
                .flatMap(new Function<Boolean, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(Boolean verified) throws Exception {
                        SettingsContract.View view = getView();
                        if (view == null) {
                            return Observable.empty();
                        }
                        ForceRedeemBackRouteParam param = new ForceRedeemBackRouteParam();
                        param.setClientbackcapital(_selectBackRoute);
                        param.setClientid(view.getClientId());
                        BaseReq<ForceRedeemBackRouteParam> baseReq = createBaseReq();
                        baseReq.setData(param);
                        return ApiFactory.getNetApi(UserApi.class)
                                .setClientBackCapital(baseReq)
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
                            // Success reloads the page rather than updating one field, so the view
                            // shows the route the server now holds; loadConfigs calls alreadyLogin
                            // again and opens its own request.
                            loadConfigs();
                        } else {
                            view.showToast(httpResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After BaseObserver's own handling only the dialog is closed; no reload
                        // is done.
                        super.onError(e);
                        SettingsContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        view.hideLoadingDialog();
                    }
                });
    }

}
