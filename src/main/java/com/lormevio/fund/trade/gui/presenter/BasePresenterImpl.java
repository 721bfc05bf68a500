/*
 * Supplies the shared presenter logic that screens build on, as RxJava chains that gate trading
 * actions and then tell the view where to go. Each gate (login, trade arguments, account opening,
 * risk, pay password) returns an Observable<Boolean> that emits true to let the chain go on, or
 * emits nothing to stop it. Callers join gates with flatMap; checkBeforeTrade, for example, runs
 * login, then trade arguments, then account opening. Most requests start from createBaseReq, are
 * bound to the presenter lifecycle and pass through applyLoadingDialog. Watchlist add and delete
 * go to the server when a client id is stored and to a local greenDAO table otherwise.
 */
package com.lormevio.fund.trade.gui.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lormevio.fund.trade.api.param.AddSelfChooseParam;
import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.DeleteSelfChooseParam;
import com.lormevio.fund.trade.api.param.account.CheckTradePwdParam;
import com.lormevio.fund.trade.api.param.account.CustomerParam;
import com.lormevio.fund.trade.api.param.fund.CheckTradeArgsParam;
import com.lormevio.fund.trade.api.param.risk.RiskCheckParam;
import com.lormevio.fund.trade.api.param.risk.SaveWarningRespParam;
import com.lormevio.fund.trade.api.service.CommonApi;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.api.service.RiskControlApi;
import com.lormevio.fund.trade.api.service.SelfChooseApi;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.api.service.WalletApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FileManager;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.app.protocol.BusinessCode;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.presenter.PresenterImpl;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.account.UploadPicBean;
import com.lormevio.fund.trade.bean.account.UserInfoBean;
import com.lormevio.fund.trade.bean.db.SelfChooseFundEntity;
import com.lormevio.fund.trade.bean.fund.BusinessAvailableBean;
import com.lormevio.fund.trade.bean.fund.CheckBusinessAvailableParam;
import com.lormevio.fund.trade.bean.fund.FundLevelBean;
import com.lormevio.fund.trade.bean.fund.FundTermTypeBean;
import com.lormevio.fund.trade.bean.risk.RiskWarningBean;
import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.gui.view.BaseView;
import com.lormevio.fund.trade.gui.view.RemindView;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.thirdparty.db.DaoSession;
import com.lormevio.fund.trade.thirdparty.db.SelfChooseFundEntityDao;
import com.lormevio.fund.trade.thirdparty.task.TaskQueue;
import com.lormevio.fund.trade.utils.AppUtil;
import com.lormevio.fund.trade.utils.DeviceUtil;
import com.lormevio.fund.trade.utils.ExceptionUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.UrlUtil;
import com.lormevio.fund.trade.widget.navigator.ActivityResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Generic over the view type V so subclasses get typed access through getView(). Each method reads
 * getView() again before touching the view, because it may return null once the screen is gone;
 * most chains then stop without emitting.
 */
public class BasePresenterImpl<V extends BaseView> extends PresenterImpl<V> implements BasePresenter<V> {

    /**
     * Emits true each time a password typed into the view's pay-password dialog is accepted by the
     * server. It first reloads the user info to see whether a trade password is set; if none is
     * set, it sends the user to set one and emits nothing. Rejected passwords are filtered out
     * instead of ending the stream, so the same emitter can feed further attempts from the dialog.
     * businessCode is only handed on to dialogs and statistics calls.
     */
    protected Observable<Boolean> doPayPasswordVerify(@Nullable final String businessCode) {
        return Observable.<String>create(emitter -> {
            V view = this.getView();
            // Without a view the created Observable neither emits nor completes, so a chain built
            // on it just waits.
            if (view == null) return;
            BaseReq<String> req = createBaseReq();
            req.setData(view.getClientId());
            // User info is fetched fresh and stored through applySaveUserInfo, so the
            // trade-password flag reflects the server's current state rather than cached data.
            ApiFactory.getNetApi(UserApi.class).getUserInfoData(req)
                    .compose(this.bindToLifecycle())
                    .compose(RxJavaUtil.applySchedulers())
                    .map(RxJavaUtil.handHttpResult())
                    .map(RxJavaUtil.applySaveUserInfo())
                    .compose(this.applyLoadingDialog())
                    .subscribe(new BaseObserver<UserInfoBean>(view) {
                        @Override
                        public void onNext(UserInfoBean bean) {
                            super.onNext(bean);
                            V view = BasePresenterImpl.this.getView();
                            if (view == null) return;
                            // The dialog is shown only when a trade password exists. Each password
                            // the user submits is pushed into the emitter, and that push is what
                            // drives the flatMap below.
                            if (bean.isIssettradepass()) {
                                view.showInputPayPasswordDialog(new BaseView.PayPasswordGetter() {
                                    @Override
                                    public void onGetPayPassword(String password) {
                                        // This can fire more than once when the user retries, and
                                        // each call starts a new check request in the flatMap.
                                        emitter.onNext(password);
                                    }

                                    @Override
                                    public void onForgetPayPassword() {
                                        // Only a statistics event is sent here; the password
                                        // stream stays open, and no value is emitted.
                                        view.statisticsForgetPayPwd(businessCode);
                                    }
                                });
                            } else {
                                view.navigateToSetTradePassword();
                            }
                        }
                    });
        }).flatMap((Function<String, ObservableSource<Boolean>>) password -> {
            V view = BasePresenterImpl.this.getView();
            // If the view has gone between entry and check, this password produces an empty inner
            // stream and nothing reaches downstream.
            if (view == null) return Observable.empty();
            CheckTradePwdParam param = new CheckTradePwdParam();
            param.setClientid(view.getClientId());
            param.setTradepassword(password);
            BaseReq<CheckTradePwdParam> req = createBaseReq();
            req.setData(param);
            // Lifecycle binding and the loading dialog are applied per check, so each attempt
            // shows and hides its own dialog.
            return ApiFactory.getNetApi(UserApi.class).checkTradePassword(req)
                    .compose(RxJavaUtil.applySchedulers())
                    .compose(BasePresenterImpl.this.bindToLifecycle())
                    .compose(BasePresenterImpl.this.applyLoadingDialog())
                    .map(new Function<HttpResult, Boolean>() {
                        @Override
                        public Boolean apply(HttpResult result) {
                            V view = BasePresenterImpl.this.getView();
                            if (view == null) return false;
                            // On success the dialog is closed here, before true goes downstream,
                            // so the next step starts with the dialog already off screen.
                            if (result.isSuccess()) {
                                view.hideInputPayPasswordDialog();
                                return true;
                            } else if ("33".equals(result.getCode())) {
                                // Result code "33" gets the error dialog and code "37" the freeze
                                // dialog, both given businessCode. Any other failure clears the
                                // input and shows the server message as a toast.
                                view.showPayPasswordErrorDialog(result.getMsg(), businessCode);
                                view.clearInputPayPassword();
                            } else if ("37".equals(result.getCode())) {
                                view.showPayPasswordFreezeDialog(result.getMsg(), businessCode);
                                view.clearInputPayPassword();
                            } else {
                                view.clearInputPayPassword();
                                view.showToast(result.getMsg());
                            }
                            // Every non-success path returns false, so the filter below drops it
                            // while the password stream stays open for another attempt.
                            return false;
                        }
                    })
                    .filter(new Predicate<Boolean>() {
                        @Override
                        public boolean test(Boolean success) {
                            return success;
                        }
                    });
        });
    }

    /**
     * Each of these wrappers only chooses the business code that doRiskAssess sends to the risk
     * service.
     */
    protected Observable<Boolean> doPurchaseRiskAssess(String fundCode) {
        return doRiskAssess(fundCode, "020");
    }

    protected Observable<Boolean> doPlanRiskAssess(String fundCode) {
        return doRiskAssess(fundCode, "039");
    }

    protected Observable<Boolean> doConvertRiskAssess(String fundCode) {
        return doRiskAssess(fundCode, "036");
    }

    /**
     * Asks the risk service (warning type "1") about this client, fund and business code, then
     * turns the answer into a Boolean stream. Status "0" emits true at once. Status "1" shows a
     * remind dialog: going on emits true, and giving up completes empty. Status "2" offers a new
     * risk test, and giving up completes empty. Each dialog choice is also reported through
     * saveWaringResp, with result "1" or "0".
     */
    private Observable<Boolean> doRiskAssess(String fundCode, @BusinessCode.Field String businessCode) {
        return Observable.create(emitter -> {
            final V view = BasePresenterImpl.this.getView();
            // With no view there is no client id to send, so the stream stays silent, as the other
            // gates do.
            if (view == null) return;
            RiskCheckParam param = new RiskCheckParam();
            param.setBusinCode(businessCode);
            param.setProdCode(fundCode);
            param.setClientId(view.getClientId());
            param.setWarningType("1");
            BaseReq<RiskCheckParam> req = createBaseReq();
            req.setData(param);
            ApiFactory.getNetApi(RiskControlApi.class).checkRisk(req)
                    .compose(BasePresenterImpl.this.bindToLifecycle())
                    .compose(RxJavaUtil.applySchedulers())
                    .map(RxJavaUtil.handHttpResult())
                    .compose(BasePresenterImpl.this.applyLoadingDialog())
                    .subscribe(new BaseObserver<RiskWarningBean>((RemindView) BasePresenterImpl.this.getView()) {
                        @Override
                        public void onNext(RiskWarningBean riskWarningBean) {
                            super.onNext(riskWarningBean);
                            V view = BasePresenterImpl.this.getView();
                            if (view == null) return;
                            String status = riskWarningBean.getStatus();
                            if ("0".equals(status)) {
                                // No warning applies, so the gate passes at once and completes,
                                // and no choice is recorded.
                                emitter.onNext(true);
                                emitter.onComplete();
                            } else if ("1".equals(status)) {
                                view.showRiskRemindDialog(riskWarningBean.getContent(), new BaseView.RiskDialogListener() {
                                    @Override
                                    public void onInsistPurchase() {
                                        // True is emitted and completed before the choice is
                                        // logged, so the calling chain goes on regardless of
                                        // whether the report succeeds.
                                        emitter.onNext(true);
                                        emitter.onComplete();
                                        saveWaringResp(riskWarningBean.getWarningType(), riskWarningBean.getContent(), businessCode, "1");
                                        view.statisticsGoOnWhenRiskWarn(businessCode);
                                    }

                                    @Override
                                    public void onGiveUpPurchase() {
                                        // Completing without a value ends any flatMap chain built
                                        // on this gate before its later steps run.
                                        emitter.onComplete();
                                        saveWaringResp(riskWarningBean.getWarningType(), riskWarningBean.getContent(), businessCode, "0");
                                        view.statisticsGiveUpWhenRiskWarn(businessCode);
                                    }
                                });
                            } else if ("2".equals(status)) {
                                view.showAssessAgainDialog(riskWarningBean.getContent(), new BaseView.RiskTestAgainListener() {
                                    @Override
                                    public void onTestAgain() {
                                        // Choosing the test again navigates and logs "1" but
                                        // neither emits nor completes, so the calling chain is
                                        // left waiting.
                                        V view = BasePresenterImpl.this.getView();
                                        if (view != null) {
                                            view.navigateToRiskTest();
                                            view.statisticsTestRiskAgain(businessCode);
                                        }
                                        saveWaringResp(riskWarningBean.getWarningType(), riskWarningBean.getContent(), businessCode, "1");
                                    }

                                    @Override
                                    public void onGiveUpPurchase() {
                                        emitter.onComplete();
                                        saveWaringResp(riskWarningBean.getWarningType(), riskWarningBean.getContent(), businessCode, "0");
                                    }
                                });
                            } else {
                                view.showToast("unKnown status : " + status);
                            }
                        }
                    });
        });
    }

    /**
     * Each flatMap ignores its input and starts the next gate. Because every gate ends empty on
     * failure, the result emits true only when login, trade arguments and account opening all
     * pass, in that order.
     */
    protected Observable<Boolean> checkBeforeTrade(final String fundCode, @BusinessCode.Field final String businessCode) {
        return applyLoginCheck()
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean success) throws Exception {
                        return applyCheckTradeArgs(fundCode);
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean success) throws Exception {
                        return applyOpenAccountCheck();
                    }
                });
    }

    /**
     * Reports the user's answer to a risk warning to the risk service; callers pass "1" when the
     * user goes on and "0" when the user gives up. The report is sent and forgotten: it has no
     * lifecycle binding and no loading dialog, and its result goes to a BaseObserver built with no
     * view.
     */
    private void saveWaringResp(@NonNull String warningType, @NonNull String content,
                                @Nullable @BusinessCode.Field String businessCode,
                                @NonNull String choiceResult) {
        V view = getView();
        if (view == null) return;
        SaveWarningRespParam param = new SaveWarningRespParam();
        param.setClientid(view.getClientId());
        param.setWarningtype(warningType);
        param.setContent(content);
        param.setChoiceresult(choiceResult);
        param.setBusincode(businessCode);
        BaseReq<SaveWarningRespParam> req = BasePresenterImpl.this.createBaseReq();
        req.setData(param);
        ApiFactory.getNetApi(RiskControlApi.class).saveWarningResp(req)
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new BaseObserver<>());
    }

    /**
     * After checkBeforeTrade passes, it calls validateBusinsAllowable for the fund and takes
     * isCoinpurseflag as the answer. A false flag opens the purchase screen and stops the chain. A
     * true flag loads the fund's common arguments, and their fund level chooses between the
     * B-level reminder dialog and the recharge screen.
     */
    @Override
    public void requestPurchase(@NonNull final String fundCode, final BigDecimal purchaseAmount) {
        checkBeforeTrade(fundCode, "020")
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean pass) throws Exception {
                        CheckBusinessAvailableParam param = new CheckBusinessAvailableParam();
                        param.setProductcode(fundCode);
                        BaseReq<CheckBusinessAvailableParam> req = createBaseReq();
                        req.setData(param);
                        return ApiFactory.getNetApi(FundApi.class).validateBusinsAllowable(req)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(BasePresenterImpl.this.bindToLifecycle())
                                .map(RxJavaUtil.handHttpResult())
                                .map(new Function<BusinessAvailableBean, Boolean>() {
                                    @Override
                                    public Boolean apply(BusinessAvailableBean businessAvailableBean) throws Exception {
                                        // Only this flag is carried forward; the rest of the bean
                                        // is discarded.
                                        return businessAvailableBean.isCoinpurseflag();
                                    }
                                });
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean pass) throws Exception {
                        // The filter also does the navigation for the false case. Returning false
                        // there keeps the fund-argument request below from running.
                        V view = getView();
                        if (view == null) return false;
                        if (!pass) {
                            view.navigateToPurchase(fundCode, purchaseAmount);
                            return false;
                        } else {
                            return true;
                        }
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<FundLevelBean>>() {
                    @Override
                    public ObservableSource<FundLevelBean> apply(Boolean pass) throws Exception {
                        // The fund code itself is the request data, so the arguments returned
                        // belong to the fund being bought.
                        BaseReq<String> req = createBaseReq();
                        req.setData(fundCode);
                        return ApiFactory.getNetApi(FundApi.class).getFundCommonArg(req)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(BasePresenterImpl.this.bindToLifecycle())
                                .map(RxJavaUtil.handHttpResult());
                    }
                })
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<FundLevelBean>((RemindView) getView()) {
                    @Override
                    public void onNext(FundLevelBean bean) {
                        super.onNext(bean);
                        V view = getView();
                        if (view == null) return;
                        // A fund level of "B", in either case, gets the reminder dialog, which is
                        // given the amount plus the linked A fund's code and name. Any other level
                        // goes straight to recharge with this fund's own code and name.
                        if ("B".equalsIgnoreCase(bean.getFundlevel())) {
                            view.showRemindRechargeBFundDialog(purchaseAmount, bean.getFundACode(), bean.getFundAName(), bean.getFundName());
                        } else {
                            view.navigator().navigateToRecharge(purchaseAmount, bean.getFundcode(), bean.getFundName());
                        }
                    }
                });
    }

    @SuppressWarnings("CheckResult")
    @Override
    public void requestRecharge(@Nullable final BigDecimal amount) {
        applyLoginCheck()
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean pass) throws Exception {
                        return applyOpenAccountCheck();
                    }
                })
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<Boolean>((RemindView) getView()) {
                    @Override
                    public void onNext(Boolean pass) {
                        super.onNext(pass);
                        V view = getView();
                        if (view == null) return;
                        view.navigateToRecharge(amount);
                    }
                });
    }

    @Override
    public void requestRecharge(@Nullable BigDecimal purchaseAmount, @NonNull String fundCode, String fundName) {
        requestPurchase(fundCode, purchaseAmount);
    }

    @Override
    public void requestCreatePlan(@NonNull final String fundCode) {
        checkBeforeTrade(fundCode, "039")
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<Boolean>((RemindView) getView()) {
                    @Override
                    public void onNext(Boolean pass) {
                        super.onNext(pass);
                        V view = getView();
                        if (view != null) view.navigateToCreatePlan(fundCode);
                    }
                });
    }

    @Override
    public void requestConvertPlan(@NonNull final String fundCode) {
        checkBeforeTrade(fundCode, "036")
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean pass) {
                        super.onNext(pass);
                        V view = getView();
                        if (view != null) view.navigateToConvert(fundCode);
                    }
                });
    }

    @Override
    public Observable<HttpResult> addSelfChooseFundObservable(@NonNull final String fundCode) {
        return Observable.just(DataManager.getInstance().getAccountInfoRepo().getClientId())
                .flatMap(new Function<String, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(final String clientId) throws Exception {
                        if (!StringUtil.isEmpty(clientId)) {
                            BaseReq<AddSelfChooseParam> req = BasePresenterImpl.this.createBaseReq();
                            AddSelfChooseParam param = new AddSelfChooseParam();
                            param.setProdcode(fundCode);
                            param.setClientid(clientId);
                            param.setOpstation(DeviceUtil.getDeviceId(FundTradeApp.get()));
                            req.setData(param);
                            // The device id goes along as the operating station with each server
                            // add.
                            return ApiFactory.getNetApi(SelfChooseApi.class).addSelfChooseFund(req);
                        } else {
                            return Observable.create(new ObservableOnSubscribe<HttpResult>() {
                                @Override
                                public void subscribe(ObservableEmitter<HttpResult> e) throws Exception {
                                    DaoSession daoSession = FundTradeApp.get().getDaoSession();
                                    SelfChooseFundEntityDao proxy = daoSession.getSelfChooseFundEntityDao();
                                    // Clearing the session drops its cached entities, so the list
                                    // and queries below read rows from the database rather than
                                    // stale objects.
                                    daoSession.clear();
                                    List<SelfChooseFundEntity> entities = proxy.queryBuilder().list();
                                    String orderCn = SelfChooseFundEntityDao.Properties.Ordervalue.columnName;
                                    // Finds the row holding the largest order value through a raw
                                    // SQL subquery on the entity table. For example, a maximum of
                                    // 4 gives the new fund order 5, so it sorts after all others.
                                    Query<SelfChooseFundEntity> queryOrderMax = proxy.queryBuilder()
                                            .where(new WhereCondition.StringCondition(orderCn + " = " +
                                                    "(SELECT MAX(" + orderCn + ") FROM " + "SELF_CHOOSE_FUND_ENTITY" + ")"))
                                            .build();
                                    // An empty table leaves order at 0 because the max query
                                    // returns no rows.
                                    long order = 0;
                                    if (queryOrderMax.list().size() > 0) {
                                        order = queryOrderMax.list().get(0).getOrdervalue() + 1;
                                    }
                                    SelfChooseFundEntity entity = new SelfChooseFundEntity();
                                    entity.setProdcode(fundCode);
                                    entity.setOrdervalue(order);
                                    // contains relies on SelfChooseFundEntity.equals. When it
                                    // finds a match, rows with this product code are deleted
                                    // first, and the insert then stores the fund with the new
                                    // order value.
                                    if (entities.contains(entity)) {
                                        proxy.queryBuilder().where(SelfChooseFundEntityDao.Properties.Prodcode.eq(entity.getProdcode())).buildDelete().executeDeleteWithoutDetachingEntities();
                                    }
                                    proxy.insertOrReplace(entity);
                                    HttpResult result = new HttpResult();
                                    // Code "0" is the value the local branches set to mirror a
                                    // successful server reply.
                                    result.setCode("0");
                                    e.onNext(result);
                                    e.onComplete();
                                }
                            });
                        }
                    }
                })
                .compose(RxJavaUtil.applySchedulers())
                .compose(this.bindToLifecycle())
                .compose(this.applyLoadingDialog());
    }

    @Override
    public Observable<HttpResult> deleteSelfChooseFundObservable(final String... fundCodes) {
        return Observable.just(DataManager.getInstance().getAccountInfoRepo().getClientId())
                .flatMap(new Function<String, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(final String clientId) throws Exception {
                        List<String> codes = new ArrayList<>();
                        // The varargs array is copied into an ArrayList that both the server
                        // parameter and the local IN condition use.
                        codes.addAll(Arrays.asList(fundCodes));
                        if (!StringUtil.isEmpty(clientId)) {
                            BaseReq<DeleteSelfChooseParam> req = BasePresenterImpl.this.createBaseReq();
                            DeleteSelfChooseParam param = new DeleteSelfChooseParam();
                            param.setClientid(clientId);
                            param.setProdcodes(codes);
                            req.setData(param);
                            return ApiFactory.getNetApi(SelfChooseApi.class).deleteSelfChooseFund(req);
                        } else {
                            return Observable.create(new ObservableOnSubscribe<HttpResult>() {
                                @Override
                                public void subscribe(ObservableEmitter<HttpResult> e) throws Exception {
                                    DaoSession daoSession = FundTradeApp.get().getDaoSession();
                                    daoSession.clear();
                                    daoSession.getSelfChooseFundEntityDao().queryBuilder()
                                            .where(SelfChooseFundEntityDao.Properties.Prodcode.in(codes))
                                            .buildDelete().executeDeleteWithoutDetachingEntities();
                                    HttpResult result = new HttpResult();
                                    result.setCode("0");
                                    result.setMsg("delete success");
                                    e.onNext(result);
                                    e.onComplete();
                                }
                            });
                        }
                    }
                })
                .compose(RxJavaUtil.applySchedulers())
                .compose(this.bindToLifecycle())
                .compose(this.applyLoadingDialog());
    }

    @Override
    public void uploadAvatar() {
        String avatarUrl = DataManager.getInstance().getCacheRepo().getLocalAvatarUrl();
        // Nothing is uploaded without a view or a cached avatar path.
        if (getView() == null || StringUtil.isEmpty(avatarUrl)) {
            return;
        }
        // The client id is captured now and used later inside the flatMap, after the upload
        // finishes.
        String clientId = getView().getClientId();
        File iconFile = new File(avatarUrl);
        RequestBody iconBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), iconFile);
        MultipartBody.Part iconPart = MultipartBody.Part.createFormData("file", iconFile.getName(), iconBody);
        ApiFactory.getNetApi(UserApi.class).uploadAvatar("customer", iconPart, "00")
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .flatMap(new Function<List<UploadPicBean>, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(List<UploadPicBean> beans) throws Exception {
                        // Only the first uploaded picture's link is used; any further entries are
                        // ignored.
                        if (!ListUtil.isEmpty(beans)) {
                            UploadPicBean bean = beans.get(0);
                            if (!StringUtil.isEmpty(bean.getLink())) {
                                BaseReq<CustomerParam> req = BasePresenterImpl.this.createBaseReq();
                                CustomerParam param = new CustomerParam();
                                param.setClientid(clientId);
                                param.setIconpath(bean.getLink());
                                req.setData(param);
                                return ApiFactory.getNetApi(UserApi.class).setCustomer(req)
                                        .compose(RxJavaUtil.applySchedulers());
                            }
                        }
                        HttpResult result = new HttpResult();
                        result.setCode("1");
                        return Observable.just(result);
                    }
                })
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        if (result.isSuccess()) {
                            if (iconFile.exists()) iconFile.delete();
                            DataManager.getInstance().getCacheRepo().saveLocalAvatarUrl(null);
                        }
                    }
                });
    }

    @SuppressWarnings("CheckResult")
    protected Observable<Boolean> initPDF() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> e) throws Exception {
                File pdfDir = FileManager.getInstance().getPluginPdfDir();
                if (pdfDir == null) {
                    e.onNext(false);
                    e.onComplete();
                    return;
                }
                String entryHtmlPath = "web/viewer.html";
                File entryHtmlFile = new File(pdfDir, entryHtmlPath);
                // The copy runs only when the entry page is missing, so later calls skip copying
                // once the files are present.
                if (!entryHtmlFile.exists()) {
                    FileManager.getInstance().copyPdfJs(FundTradeApp.get());
                }
                e.onNext(true);
                e.onComplete();
            }
        })
                .compose(RxJavaUtil.applySchedulers())
                .compose(this.bindToLifecycle())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean initSuccess) throws Exception {
                        V view = getView();
                        if (view == null) return false;
                        if (!initSuccess) {
                            view.showToast("插件初始化失败");
                            return false;
                        } else {
                            return true;
                        }
                    }
                });
    }

    /**
     * Shows the view's loading dialog when the chain is subscribed and hides it on the first item,
     * error or completion, whichever comes first. Because the first item hides it, place this
     * after the steps the dialog should cover. The show and hide pair once for each call of this
     * method.
     */
    protected <T> ObservableTransformer<T, T> applyLoadingDialog() {
        return new ObservableTransformer<T, T>() {
            // Set when this transformer showed the dialog and cleared by whichever callback hides
            // it first. Later items, or completion after an item, then find it false and do not
            // hide again.
            boolean isShowing;

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        V view = getView();
                        // If the view was missing at subscription, isShowing stays false and none
                        // of the hide callbacks touch the view.
                        if (view == null || isShowing) return;
                        isShowing = true;
                        view.showLoadingDialog();
                    }
                }).doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        V view = getView();
                        if (view == null || !isShowing) return;
                        isShowing = false;
                        view.hideLoadingDialog();
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        V view = getView();
                        if (view == null || !isShowing) return;
                        isShowing = false;
                        view.hideLoadingDialog();
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        V view = getView();
                        if (view == null || !isShowing) return;
                        isShowing = false;
                        view.hideLoadingDialog();
                    }
                });
            }
        };
    }

    /**
     * Meant for onErrorReturn: replaces any error with defaultValue. When showToast is true, the
     * error is first passed to ExceptionUtil together with the view cast to RemindView.
     */
    protected <T> Function<Throwable, T> applyErrorReturn(final T defaultValue, final boolean showToast) {
        return new Function<Throwable, T>() {
            @Override
            public T apply(Throwable throwable) throws Exception {
                if (showToast)
                    ExceptionUtil.handleException(throwable, (RemindView) getView());
                return defaultValue;
            }
        };
    }

    protected <T> Function<Throwable, T> applyErrorReturn(final T defaultValue) {
        return applyErrorReturn(defaultValue, true);
    }

    /**
     * Emits true at once when the app is logged in. Otherwise it opens the login screen and emits
     * true only if that screen returns an OK result; if the user backs out, it ends empty.
     */
    protected Observable<Boolean> applyLoginCheck() {
        V view = getView();
        // With no view there is no navigator to open login, so the gate ends empty.
        if (view == null) return Observable.empty();
        if (FundTradeApp.get().isLogin()) {
            return Observable.just(true);
        } else {
            return view.navigator()
                    .navigateToLoginActivity()
                    .map(new Function<ActivityResult, Boolean>() {
                        @Override
                        public Boolean apply(ActivityResult activityResult) {
                            return activityResult.checkResultOk();
                        }
                    })
                    .filter(new Predicate<Boolean>() {
                        @Override
                        public boolean test(Boolean result) {
                            return result;
                        }
                    });
        }
    }

    /**
     * Works like doRiskAssess but sends warning type "3" and has a single notice. Status "0" emits
     * true; any other status shows the notice. Agreeing emits true, completes, then logs "1".
     * Disagreeing only logs "0" and leaves the stream open without completing.
     */
    protected Observable<Boolean> applyRiskCheck(String fundCode, @BusinessCode.Field String businessCode) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                final V view = BasePresenterImpl.this.getView();
                if (view == null) return;
                RiskCheckParam param = new RiskCheckParam();
                param.setBusinCode(businessCode);
                param.setProdCode(fundCode);
                param.setClientId(view.getClientId());
                param.setWarningType("3");
                BaseReq<RiskCheckParam> req = createBaseReq();
                req.setData(param);
                ApiFactory.getNetApi(RiskControlApi.class).checkRisk(req)
                        .compose(BasePresenterImpl.this.bindToLifecycle())
                        .compose(RxJavaUtil.applySchedulers())
                        .map(RxJavaUtil.handHttpResult())
                        .compose(BasePresenterImpl.this.applyLoadingDialog())
                        .subscribe(new BaseObserver<RiskWarningBean>((RemindView) BasePresenterImpl.this.getView()) {
                            @Override
                            public void onNext(RiskWarningBean riskWarningBean) {
                                super.onNext(riskWarningBean);
                                V view = BasePresenterImpl.this.getView();
                                if (view == null) return;
                                if ("0".equals(riskWarningBean.getStatus())) {
                                    emitter.onNext(true);
                                    emitter.onComplete();
                                } else {
                                    view.showRiskNotice(riskWarningBean.getContent(), new BaseView.RiskNoticeCallback() {
                                        @Override
                                        public void onAgree() {
                                            emitter.onNext(true);
                                            emitter.onComplete();
                                            saveWaringResp(riskWarningBean.getWarningType(), riskWarningBean.getContent(), businessCode, "1");
                                        }

                                        @Override
                                        public void onDisagree() {
                                            saveWaringResp(riskWarningBean.getWarningType(), riskWarningBean.getContent(), businessCode, "0");
                                        }
                                    });
                                }
                            }
                        });
            }
        });
    }

    /**
     * Reloads and stores the user info, then emits true if the account is open. Otherwise it sends
     * the view to the open-account screen and ends empty, so a chain built on it stops there.
     */
    protected Observable<Boolean> applyOpenAccountCheck() {
        V view = getView();
        if (view == null) return Observable.empty();
        BaseReq<String> req = createBaseReq();
        req.setData(view.getClientId());
        return ApiFactory.getNetApi(UserApi.class).getUserInfoData(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .map(RxJavaUtil.applySaveUserInfo())
                .flatMap(new Function<UserInfoBean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(UserInfoBean bean) throws Exception {
                        if (bean.isIsopen()) {
                            return Observable.just(true);
                        } else {
                            V view = getView();
                            if (view == null) return Observable.empty();
                            view.navigateToOpenAccount(false);
                            return Observable.empty();
                        }
                    }
                });
    }

    /**
     * Asks the server to check the trade arguments for this client and fund; success emits true. A
     * failure shows the server's message as a toast and ends empty. The raw HttpResult is checked
     * here instead of going through handHttpResult, so that message can be shown directly.
     */
    protected Observable<Boolean> applyCheckTradeArgs(String fundCode) {
        V view = getView();
        if (view == null) return Observable.empty();
        CheckTradeArgsParam param = new CheckTradeArgsParam();
        param.setClientId(view.getClientId());
        param.setProdCode(fundCode);
        BaseReq<CheckTradeArgsParam> req = createBaseReq();
        req.setData(param);
        return ApiFactory.getNetApi(FundApi.class).checkTradeArgs(req)
                .compose(this.bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .flatMap(new Function<HttpResult, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResult result) throws Exception {
                        if (result.isSuccess()) {
                            return Observable.just(true);
                        } else {
                            V view = getView();
                            if (view == null) return Observable.empty();
                            view.showToast(result.getMsg());
                            return Observable.empty();
                        }
                    }
                });
    }

    /**
     * Drops items that arrive while the view is missing or not visible to the user. Dropped items
     * are not kept for later.
     */
    protected <T> ObservableTransformer<T, T> applySkipWhenInvisible() {
        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.filter(new Predicate<T>() {
                    @Override
                    public boolean test(T t) throws Exception {
                        V view = getView();
                        return view != null && view.isVisibleToUser();
                    }
                });
            }
        };
    }

    /**
     * Builds the envelope that most requests here start from. It is filled with the stored token
     * and app id, fixed entrust way "3" and channel "00", and the app's version name. It is static
     * and reads account data from DataManager on every call, so a token refreshed after login is
     * used by later requests.
     */
    public static <T> BaseReq<T> createBaseReq() {
        BaseReq<T> req = BaseReq.instance();
        req.setToken(DataManager.getInstance().getAccountInfoRepo().getToken());
        req.setAppid(DataManager.getInstance().getAccountInfoRepo().getAppId());
        req.setOpEntrustWay("3");
        req.setChannelNo("00");
        req.setVersion(AppUtil.getAppVersionName());
        return req;
    }

    @Override
    public Observable<Object> registerTaskListener(Object listener) {
        return TaskQueue.getInstance()
                .registerListener(listener)
                .compose(RxJavaUtil.applySchedulers())
                .compose(this.bindToLifecycle());
    }

    @Override
    public <T> Observable<T> registerTaskListener(Class<T> clazz) {
        return TaskQueue.getInstance()
                .registerListener(clazz)
                .compose(RxJavaUtil.applySchedulers())
                .compose(this.bindToLifecycle());
    }

    @Override
    public Observable<List<WalletBankCardInfoBean>> queryBankCardCoinPurseList() {
        if (getView() == null) return Observable.empty();
        BaseReq<String> req = createBaseReq();
        req.setData(getView().getClientId());
        return ApiFactory.getNetApi(WalletApi.class)
                .queryBankCardCoinPurseList(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(this.bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .map(new Function<List<WalletBankCardInfoBean>, List<WalletBankCardInfoBean>>() {
                    @Override
                    public List<WalletBankCardInfoBean> apply(List<WalletBankCardInfoBean> beans) throws Exception {
                        List<WalletBankCardInfoBean> results = new ArrayList<>();
                        for (WalletBankCardInfoBean bean : beans) {
                            // doubleValue() != 0 also keeps negative amounts; only null and exact
                            // zero are dropped.
                            if (bean.getCoinPurseAmount() != null && bean.getCoinPurseAmount().doubleValue() != 0) {
                                results.add(bean);
                            }
                        }
                        return results;
                    }
                })
                .compose(this.applyLoadingDialog());
    }

    @Override
    public void requestNavigateToYouyubao(boolean directToYouyubao) {
        if (getView() == null) return;
        if (directToYouyubao) {
            getView().navigateToYouyubao(true);
            return;
        }
        applyLoginCheck()
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean isLogin) throws Exception {
                        return BasePresenterImpl.this.applyOpenAccountCheck();
                    }
                }).subscribe(new BaseObserver<Boolean>((RemindView) getView()) {
            @Override
            public void onNext(Boolean isOpen) {
                super.onNext(isOpen);
                if (getView() == null) return;
                if (isOpen) {
                    getView().navigateToYouyubao(false);
                } else {
                    getView().navigateToOpenAccount(false);
                }
            }
        });
    }

    @Override
    public void requestNavigateToProductDetail(final String productCode, final int flag) {
        if (getView() == null) return;
        // 4096 equals 0x1000, so this is true exactly when that bit is clear. For example, flag
        // 0x1011 has it set and takes the lookup path.
        if ((flag & 0x1000) != 4096) {
            handleNavigateToFundDetail(productCode, flag);
            return;
        }

        BaseReq<String> req = createBaseReq();
        req.setData(productCode);
        ApiFactory.getNetApi(FundApi.class).getFundArg(req)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<FundTermTypeBean>handHttpResult())
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<FundTermTypeBean>() {
                    @Override
                    public void onNext(FundTermTypeBean result) {
                        super.onNext(result);
                        V view = BasePresenterImpl.this.getView();
                        if (view == null) return;
                        if ("1".equals(result.getBrokeragefundflag())) {
                            view.navigateToWebView(UrlUtil.getBrokerProductDetailUrl(productCode));
                        } else {
                            BasePresenterImpl.this.handleNavigateToFundDetail(productCode, flag);
                        }
                    }
                });
    }

    /**
     * Decodes the low bits of flag. primaryMarket is true when the lowest nibble equals 1.
     * nonTrade is true when the next nibble equals 1, which is the value 16. Flag 0x2011 gives
     * both true; flag 0x2021 gives only primaryMarket, since 0x20 & 0xf0 is 32.
     */
    private void navigateToFundDetail(String productCode, int flag) {
        V view = getView();
        if (view == null) return;
        boolean primaryMarket = (flag & 0xf) == 1;
        boolean nonTrade = (flag & 0xf0) == 16;
        view.navigateToFundDetail(productCode, primaryMarket, nonTrade);
    }

    private void handleNavigateToFundDetail(final String productCode, final int flag) {
        // When bit 0x2000 is set, the server is first asked whether it is trading time. A result
        // of "1" ORs 0x10 into the flag; for example, 0x2001 becomes 0x2011 and navigates with
        // nonTrade true. Errors are turned into "1" by applyErrorReturn, which also passes them to
        // ExceptionUtil. The loading dialog has already hidden on that error, and navigation still
        // happens with the bit added.
        if ((flag & 0x2000) != 8192) {
            navigateToFundDetail(productCode, flag);
        } else {
            ApiFactory.getNetApi(CommonApi.class).judgeTradingTime(BasePresenterImpl.this.createBaseReq())
                    .compose(RxJavaUtil.applySchedulers())
                    .compose(this.bindToLifecycle())
                    .map(RxJavaUtil.handHttpResult())
                    .compose(this.applyLoadingDialog())
                    .onErrorReturn(this.applyErrorReturn("1"))
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onNext(String result) {
                            super.onNext(result);
                            int nFlag = flag;
                            if ("1".equals(result)) {
                                nFlag = nFlag | 0x10;
                            }
                            BasePresenterImpl.this.navigateToFundDetail(productCode, nFlag);
                        }
                    });
        }
    }
}
