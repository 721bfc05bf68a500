/*
 * Builds RxJava chains that put trading actions (purchase, recharge, plan creation, conversion,
 * self-chosen funds, product navigation) behind checks run in sequence: login, trade arguments,
 * open account, risk warnings and trade password. Each check is an Observable that emits true when
 * it passes. Otherwise it stays silent after sending the user to a screen, dialog or toast, so
 * later steps joined with flatMap run only after earlier ones succeed. Network calls wrap their
 * payload in a BaseReq, go through ApiFactory, RxJavaUtil.applySchedulers and bindToLifecycle, and
 * usually applyLoadingDialog. The view from getView() can vanish between callbacks, so nearly
 * every step reads it again and stops when it is null.
 */
package com.lormevio.fund.lib_dependence.gui.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lormevio.fund.lib_dependence.api.param.AddSelfChooseParam;
import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.DeleteSelfChooseParam;
import com.lormevio.fund.lib_dependence.api.param.account.CheckTradePwdParam;
import com.lormevio.fund.lib_dependence.api.param.account.CustomerParam;
import com.lormevio.fund.lib_dependence.api.param.fund.CheckTradeArgsParam;
import com.lormevio.fund.lib_dependence.api.param.fund.SignPayParam;
import com.lormevio.fund.lib_dependence.api.param.risk.RiskCheckParam;
import com.lormevio.fund.lib_dependence.api.param.risk.SaveWarningRespParam;
import com.lormevio.fund.lib_dependence.api.service.CommonApi;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.api.service.RiskControlApi;
import com.lormevio.fund.lib_dependence.api.service.SelfChooseApi;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.api.service.WalletApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.app.FileManager;
import com.lormevio.fund.lib_dependence.app.protocol.FundBusinessCode;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.presenter.PresenterImpl;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.account.UploadPicBean;
import com.lormevio.fund.lib_dependence.bean.account.UserInfoBean;
import com.lormevio.fund.lib_dependence.bean.db.SelfChooseFundEntity;
import com.lormevio.fund.lib_dependence.bean.fund.BusinessAvailableBean;
import com.lormevio.fund.lib_dependence.bean.fund.CheckBusinessAvailableParam;
import com.lormevio.fund.lib_dependence.bean.fund.FundLevelBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundTermTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.SignPayBean;
import com.lormevio.fund.lib_dependence.bean.risk.RiskWarningBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;
import com.lormevio.fund.lib_dependence.gui.view.RemindView;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.thirdparty.db.DaoSession;
import com.lormevio.fund.lib_dependence.thirdparty.db.SelfChooseFundEntityDao;
import com.lormevio.fund.lib_dependence.thirdparty.task.TaskQueue;
import com.lormevio.fund.lib_dependence.utils.BaseReqUtil;
import com.lormevio.fund.lib_dependence.utils.DeviceUtil;
import com.lormevio.fund.lib_dependence.utils.ExceptionUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.widget.navigator.ActivityResult;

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
 * 此处的doXXX 表示先做校验(登录、风险测评、开户校验、密码校验等)校验通过后才执行指定操作
 */
public class BasePresenterImpl<V extends BaseView> extends PresenterImpl<V> implements BasePresenter<V> {

	/**
	 * 创建请求需要的对象
	 *
	 * @return
	 */
	public static <T> BaseReq<T> createBaseReq() {
		// The type argument T is inferred from the assignment target, so callers write BaseReq<X>
		// req = createBaseReq() and then set the payload with setData.
		return BaseReqUtil.createBaseReq();
	}

	/**创建一个执行支付密码校验的Observable
	 * 只有当校验成功 (密码存在、密码正确) 才会通知下游
	 */
	protected Observable<Boolean> doPayPasswordVerify(@Nullable final String businessCode) {
		// The first stage loads user info to learn whether a trade password exists. It then emits
		// each password the dialog returns, so a retry after a wrong password flows through the
		// same flatMap again without rebuilding the chain.
		return Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
				final BaseView v = getView();
				// With no view there is no client id to query and no dialog to show, so the source
				// emits nothing and the caller's chain simply never proceeds.
				if (v == null) {
					return;
				}
				BaseReq<String> req = createBaseReq();
				// User info is keyed by the view's client id, the same id sent later in
				// CheckTradePwdParam.
				req.setData(v.getClientId());
				ApiFactory.getNetApi(UserApi.class).getUserInfoData(req)
						.compose(BasePresenterImpl.this.<HttpResult<UserInfoBean>>bindToLifecycle())
						.compose(RxJavaUtil.<HttpResult<UserInfoBean>>applySchedulers())
						.map(RxJavaUtil.<UserInfoBean>handHttpResult())
						.map(RxJavaUtil.applySaveUserInfo())
						.compose(BasePresenterImpl.this.<UserInfoBean>applyLoadingDialog())
						.subscribe(new BaseObserver<UserInfoBean>(v) {
							@Override
							public void onNext(UserInfoBean userInfoBean) {
								// BaseObserver.onNext is called first so any shared handling runs
								// before the view is read again, since the request may finish
								// after the page is gone.
								super.onNext(userInfoBean);
								final BaseView v = getView();
								if (v == null) {
									return;
								}
								// Only an account flagged as having a trade password gets the
								// input dialog. Otherwise the user is sent to set one and nothing
								// is emitted, so the caller's action is abandoned rather than
								// queued.
								if (userInfoBean.isIssettradepass()) {      //已设置密码
									v.showInputPayPasswordDialog(new BaseView.PayPasswordGetter() {
										@Override
										public void onGetPayPassword(String password) {
											// Each typed password goes downstream as a separate
											// item, and the flatMap below checks every one
											// independently against the server.
											emitter.onNext(password);
										}

										@Override
										public void onForgetPayPassword() {
											// Choosing "forget password" only records statistics
											// tagged with the business code. No value is emitted,
											// so the verification stays pending.
											v.statisticsForgetPayPwd(businessCode);
										}
									});
								} else {   //未设置密码  跳到设置密码页
									v.navigateToSetTradePassword();
								}
							}
						});
			}
		}).flatMap(new Function<String, ObservableSource<Boolean>>() {
			@Override
			public ObservableSource<Boolean> apply(final String password) {
				final BaseView v = getView();
				if (v == null) {
					// An empty inner source ends this attempt without a value, so a lost view
					// cannot let an unchecked password through.
					return Observable.empty();
				}
				CheckTradePwdParam param = new CheckTradePwdParam();
				// The client id and the plain password entered in the dialog are sent together in
				// CheckTradePwdParam.
				param.setClientid(v.getClientId());
				param.setTradepassword(password);
				BaseReq<CheckTradePwdParam> req = createBaseReq();
				req.setData(param);
				return ApiFactory.getNetApi(UserApi.class).checkTradePassword(req)
						.compose(RxJavaUtil.<HttpResult>applySchedulers())
						.compose(BasePresenterImpl.this.<HttpResult>bindToLifecycle())
						.compose(BasePresenterImpl.this.<HttpResult>applyLoadingDialog())
						.map(new Function<HttpResult, Boolean>() {
							@Override
							public Boolean apply(HttpResult httpResult) {
								final BaseView v = getView();
								if (v == null) {
									return false;
								}
								// Success is the only path that returns true, and the dialog is
								// hidden before the caller continues with its action.
								if (httpResult.isSuccess()) {
									v.hideInputPayPasswordDialog();
									return true;
								} else {
									// Codes "33" and "37" get dedicated dialogs that carry the
									// business code, and any other failure shows the server
									// message as a toast. Every failure branch clears the typed
									// digits so the still-open dialog accepts a new attempt.
									if ("33".equals(httpResult.getCode())) {     //密码错误
										v.showPayPasswordErrorDialog(httpResult.getMsg(), businessCode);
										v.clearInputPayPassword();
									} else if ("37".equals(httpResult.getCode())) {    //锁定
										v.showPayPasswordFreezeDialog(httpResult.getMsg(), businessCode);
										v.clearInputPayPassword();
									} else {
										v.clearInputPayPassword();
										v.showToast(httpResult.getMsg());
									}
								}
								// All failures map to false so the filter below drops them. The
								// caller's Observable therefore emits only true and never reports
								// a wrong password as an item.
								return false;
							}
						}).filter(new Predicate<Boolean>() {
							@Override
							public boolean test(Boolean aBoolean) {
								// Passes only true, so subscribers of doPayPasswordVerify never
								// see false.
								return aBoolean;
							}
						});
			}
		});
	}

	/**
	 * 购买进行风险评测
	 *
	 * @param fundCode
	 * @return
	 */
	protected Observable<Boolean> doPurchaseRiskAssess(String fundCode) {
		// Business code "020" is the same code requestPurchase passes to checkBeforeTrade, so the
		// risk record and the trade check refer to one business type.
		return doRiskAssess(fundCode, "020");
	}

	/**
	 * 定投进行风险测评
	 *
	 * @param fundCode
	 * @return
	 */
	protected Observable<Boolean> doPlanRiskAssess(String fundCode) {
		// Uses business code "039", matching requestCreatePlan's call to checkBeforeTrade.
		return doRiskAssess(fundCode, "039");
	}

	/**
	 * 转换进行风险测评
	 *
	 * @param fundCode
	 * @return
	 */
	protected Observable<Boolean> doConvertRiskAssess(String fundCode) {
		// Uses business code "036", matching requestConvertPlan's call to checkBeforeTrade.
		return doRiskAssess(fundCode, "036");
	}

	/**
	 * Asks the risk-control service about this fund and business and turns the status it returns
	 * into at most one true. "0" passes at once. "1" passes only when the user insists in the
	 * warning dialog. "2" offers a retest and never passes. Each user choice is recorded through
	 * saveWaringResp with "1" for going on and "0" for giving up.
	 */
	private Observable<Boolean> doRiskAssess(final String fundCode, @FundBusinessCode.Field final String businessCode) {
		return Observable.create(new ObservableOnSubscribe<Boolean>() {
			@Override
			public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
				final BaseView v = getView();
				if (v == null) {
					return;
				}
				//调用风险测评接口
				RiskCheckParam param = new RiskCheckParam();
				param.setBusinCode(businessCode);
				param.setProdCode(fundCode);
				param.setClientId(v.getClientId());
				// Warning type "1" is sent here, while applyRiskCheck sends "3" to the same
				// checkRisk endpoint. The two methods handle the returned status differently.
				param.setWarningType("1");
				BaseReq<RiskCheckParam> req = createBaseReq();
				req.setData(param);
				ApiFactory.getNetApi(RiskControlApi.class).checkRisk(req)
						.compose(BasePresenterImpl.this.<HttpResult<RiskWarningBean>>bindToLifecycle())
						.compose(RxJavaUtil.<HttpResult<RiskWarningBean>>applySchedulers())
						.map(RxJavaUtil.<RiskWarningBean>handHttpResult())
						.compose(BasePresenterImpl.this.<RiskWarningBean>applyLoadingDialog())
						.subscribe(new BaseObserver<RiskWarningBean>((RemindView) getView()) {
							@Override
							public void onNext(final RiskWarningBean riskWarningBean) {
								super.onNext(riskWarningBean);
								final BaseView v = getView();
								if (v == null) {
									return;
								}
								final String status = riskWarningBean.getStatus();
								// Status "0" emits true and completes at once, so the chain
								// continues without showing any dialog.
								if ("0".equals(status)) {   //没得风险
									emitter.onNext(true);
									emitter.onComplete();
								} else if ("1".equals(status)) {  //1 触发风险
									v.showRiskRemindDialog(riskWarningBean.getContent(), new BaseView.RiskDialogListener() {
										@Override
										public void onInsistPurchase() {
											// The value is emitted before the choice is saved, so
											// the purchase continues regardless of whether the
											// save request succeeds.
											emitter.onNext(true);
											emitter.onComplete();
											//保存回显
											saveWaringResp(riskWarningBean.getWarningType(), riskWarningBean.getContent(), businessCode, "1");
											v.statisticsGoOnWhenRiskWarn(businessCode);
										}

										@Override
										public void onGiveUpPurchase() {
											// Giving up completes without a value, which ends any
											// flatMap chain built on this Observable with no
											// further step.
											emitter.onComplete();
											//保存回显
											saveWaringResp(riskWarningBean.getWarningType(), riskWarningBean.getContent(), businessCode, "0");
											v.statisticsGiveUpWhenRiskWarn(businessCode);
										}
									});
								} else if ("2".equals(status)) {  //需重新测评
									// Status "2" never emits true. Retesting navigates to the risk
									// test and leaves the stream open, and giving up completes it
									// empty.
									v.showAssessAgainDialog(riskWarningBean.getContent(), new BaseView.RiskTestAgainListener() {
										@Override
										public void onTestAgain() {
											// The view is read again because this callback runs
											// when the user taps, possibly after the page was
											// closed.
											BaseView v = getView();
											if (v != null) {
												v.navigateToRiskTest();
												v.statisticsTestRiskAgain(businessCode);
											}
											//保存回显
											saveWaringResp(riskWarningBean.getWarningType(), riskWarningBean.getContent(), businessCode, "1");
										}

										@Override
										public void onGiveUpPurchase() {
											emitter.onComplete();
											//保存回显
											saveWaringResp(riskWarningBean.getWarningType(), riskWarningBean.getContent(), businessCode, "0");
										}
									});
								} else {
									// Any other status only shows the raw status in a toast. The
									// stream neither emits nor completes, so the action stops
									// here.
									v.showToast("unKnown status : " + status);
								}
							}
						});
			}
		});
	}

	/**
	 * Chains login, trade-argument and open-account checks. Each Boolean is ignored because the
	 * stages emit only on success, so reaching a stage means all earlier ones passed. For example,
	 * a logged-in user with an invalid trade argument sees the toast from applyCheckTradeArgs, and
	 * the account check is never requested.
	 */
	protected Observable<Boolean> checkBeforeTrade(final String fundCode, @FundBusinessCode.Field final String businessCode) {
		return applyLoginCheck().flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
			@Override
			public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception { //登录成功
				return applyCheckTradeArgs(fundCode);
			}
		}).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
			@Override
			public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {  //获取交易参数成功
				return applyOpenAccountCheck();
			}
		});
	}

	/**
	 * 保存风险回显
	 *
	 * @param warningType
	 * @param content
	 * @param choiceResult
	 */
	private void saveWaringResp(@NonNull String warningType, @NonNull String content, @Nullable @FundBusinessCode.Field String businessCode, @NonNull String choiceResult) {
		// Records the user's answer to a risk prompt as a one-off request. It is not bound to the
		// lifecycle and shows no loading dialog, so it can finish after the page closes, and its
		// result is not passed back to the caller.
		final BaseView v = getView();
		if (v == null) {
			return;
		}
		SaveWarningRespParam param = new SaveWarningRespParam();
		param.setClientid(v.getClientId());
		param.setWarningtype(warningType);
		param.setContent(content);
		// choiceResult is "1" when the user went on or chose to retest and "0" when they gave up,
		// as passed by doRiskAssess and applyRiskCheck.
		param.setChoiceresult(choiceResult);
		param.setBusincode(businessCode);
		BaseReq<SaveWarningRespParam> req = createBaseReq();
		req.setData(param);
		ApiFactory.getNetApi(RiskControlApi.class).saveWarningResp(req)
				.compose(RxJavaUtil.<HttpResult>applySchedulers())
				.subscribe(new BaseObserver<HttpResult>());
	}


	/**
	 * Runs the trade checks, then decides between the purchase page and a recharge. When the
	 * balance flag returned by validateBusinsAllowable is false, the user goes to the purchase
	 * page. When it is true, the fund's level is fetched: a "B" level shows a reminder naming the
	 * matching A fund, and any other level goes to the recharge screen. For example, a fund whose
	 * flag is false and whose amount is 100 calls navigateToPurchase(fundCode, 100), and the chain
	 * ends there.
	 */
	@Override
	public void requestPurchase(@NonNull final String fundCode, final BigDecimal purchaseAmount) {
		//登录校验 -> 交易参数校验 -> 开户校验 -> 余额字段校验 -> 基金级别判断 -> 充值
		checkBeforeTrade(fundCode, "020")
				.flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
					@Override
					public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {//余额字段校验
						CheckBusinessAvailableParam param = new CheckBusinessAvailableParam();
						param.setProductcode(fundCode);
						BaseReq<CheckBusinessAvailableParam> req = createBaseReq();
						req.setData(param);
						// handHttpResult below turns the HttpResult into its payload before the
						// flag is read.
						return ApiFactory.getNetApi(FundApi.class).validateBusinsAllowable(req).compose(RxJavaUtil.<HttpResult<BusinessAvailableBean>>applySchedulers())
								.compose(BasePresenterImpl.this.<HttpResult<BusinessAvailableBean>>bindToLifecycle())
								.map(RxJavaUtil.<BusinessAvailableBean>handHttpResult())
								.map(new Function<BusinessAvailableBean, Boolean>() {
									@Override
									public Boolean apply(BusinessAvailableBean businessAvailableBean) throws Exception {
										// This Boolean drives the filter that follows. It is not a
										// success indicator, and false still means the checks
										// passed.
										return businessAvailableBean.isCoinpurseflag();
									}
								});
					}
				}).filter(new Predicate<Boolean>() {
			@Override
			public boolean test(Boolean aBoolean) throws Exception {
				final BaseView v = getView();
				if (v == null) {
					return false;
				}
				// False sends the user to the purchase page and is dropped, so the fund-level
				// request runs only for true.
				if (!aBoolean) {
					v.navigateToPurchase(fundCode, purchaseAmount);
					return false;
				}
				return true;
			}
		}).flatMap(new Function<Boolean, ObservableSource<FundLevelBean>>() {
			@Override
			public ObservableSource<FundLevelBean> apply(Boolean aBoolean) throws Exception {//判断基金的基金为B类判断
				BaseReq<String> req = createBaseReq();
				req.setData(fundCode);
				return ApiFactory.getNetApi(FundApi.class).getFundCommonArg(req).compose(RxJavaUtil.<HttpResult<FundLevelBean>>applySchedulers())
						.compose(BasePresenterImpl.this.<HttpResult<FundLevelBean>>bindToLifecycle())
						.map(RxJavaUtil.<FundLevelBean>handHttpResult());
			}
		}).compose(BasePresenterImpl.this.<FundLevelBean>applyLoadingDialog())
				.subscribe(new BaseObserver<FundLevelBean>((RemindView) getView()) {
					@Override
					public void onNext(FundLevelBean fundLevelBean) {
						super.onNext(fundLevelBean);
						final BaseView v = getView();
						if (v == null) {
							return;
						}
						// equalsIgnoreCase makes "b" and "B" equal. Only this level takes the
						// reminder dialog with the A fund's code and name.
						if ("B".equalsIgnoreCase(fundLevelBean.getFundlevel())) {  //B类基金
							v.showRemindRechargeBFundDialog(purchaseAmount, fundLevelBean.getFundACode(), fundLevelBean.getFundAName(), fundLevelBean.getFundName());
						} else {
							v.navigator().navigateToRecharge(purchaseAmount, fundLevelBean.getFundcode(), fundLevelBean.getFundName());   //充值
						}

					}
				});

	}

	/**
	 * Recharging needs only login and an open account, so the trade-argument check used by
	 * purchases is skipped.
	 */
	@Override
	public void requestRecharge(@Nullable BigDecimal rechargeAmount) {
		//登录校验 -> 开户校验 -> 充值
		applyLoginCheck().flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
			@Override
			public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {          //登录成功
				return applyOpenAccountCheck();
			}
		}).compose(BasePresenterImpl.this.<Boolean>applyLoadingDialog())
				.subscribe(new BaseObserver<Boolean>((RemindView) getView()) {
					@Override
					public void onNext(Boolean aBoolean) {
						super.onNext(aBoolean);
						final BaseView v = getView();
						if (v == null) {
							return;
						}
						// The nullable amount is passed to the recharge screen as given.
						v.navigateToRecharge(rechargeAmount);
					}
				});
	}

	@Override
	public void requestRecharge(@Nullable BigDecimal amount, @NonNull String code, String fundCode) {
		// Delegates to the purchase flow, using code as the fund code, so this recharge gets all
		// of requestPurchase's checks and branches.
		requestPurchase(code, amount);
	}

	@Override
	public void requestCreatePlan(@NonNull final String fundCode) {
		//登录校验 -> 交易参数校验 -> 开户校验 -> 定投
		checkBeforeTrade(fundCode, "039")
				.compose(BasePresenterImpl.this.<Boolean>applyLoadingDialog())
				.subscribe(new BaseObserver<Boolean>((RemindView) getView()) {
					@Override
					public void onNext(Boolean aBoolean) {
						super.onNext(aBoolean);
						final BaseView v = getView();
						if (v != null) {
							// Reaching onNext means every check emitted, so navigation needs only
							// a live view.
							v.navigateToCreatePlan(fundCode);
						}
					}
				});
	}

	@Override
	public void requestConvertPlan(@NonNull final String fundCode) {
		//登录校验 -> 交易参数校验 -> 开户校验 -> 转换
		checkBeforeTrade(fundCode, "036")
				.compose(BasePresenterImpl.this.<Boolean>applyLoadingDialog())
				.subscribe(new BaseObserver<Boolean>() {
					@Override
					public void onNext(Boolean aBoolean) {
						super.onNext(aBoolean);
						final BaseView v = getView();
						if (v != null) {
							v.navigateToConvert(fundCode);
						}
					}
				});
	}

	@Override
	public Observable<HttpResult> addSelfChooseFundObservable(@NonNull final String fundCode) {
		// Observable.just reads the client id when this method is called, not when the result is
		// subscribed. A non-empty id adds the fund on the server. An empty id stores it in the
		// local greenDAO table instead.
		Observable<HttpResult> observable = Observable.just(DataManager.getInstance().getAccountInfoRepo().getClientId())
				.flatMap(new Function<String, ObservableSource<HttpResult>>() {
					@Override
					public ObservableSource<HttpResult> apply(final String clientId) throws Exception {
						if (!StringUtil.isEmpty(clientId)) {
							BaseReq<AddSelfChooseParam> baseReq = createBaseReq();
							AddSelfChooseParam bean = new AddSelfChooseParam();
							bean.setProdcode(fundCode);
							bean.setClientid(clientId);
							// The device id is sent as the operating station along with the
							// product and client.
							bean.setOpstation(DeviceUtil.getDeviceId(BaseApplication.get()));
							baseReq.setData(bean);
							return ApiFactory.getNetApi(SelfChooseApi.class).addSelfChooseFund(baseReq);
						} else {
							return Observable.create(new ObservableOnSubscribe<HttpResult>() {
								@Override
								public void subscribe(ObservableEmitter<HttpResult> e) throws Exception {
									DaoSession daoSession = BaseApplication.get().getDaoSession();
									SelfChooseFundEntityDao selfChooseFundDao = daoSession.getSelfChooseFundEntityDao();
									//首先硬查一次数据库
									daoSession.clear();
									final List<SelfChooseFundEntity> selfChooseFundList = selfChooseFundDao.queryBuilder().list();
									String columnName = SelfChooseFundEntityDao.Properties.Ordervalue.columnName;
									// The raw SQL subquery selects the row or rows whose order
									// value equals the table's maximum in SELF_CHOOSE_FUND_ENTITY.
									Query<SelfChooseFundEntity> query = selfChooseFundDao.queryBuilder().where(new WhereCondition.StringCondition(columnName + " = (SELECT MAX(" + columnName
											+ ") FROM SELF_CHOOSE_FUND_ENTITY)")).build();
									long max_value;
									// The new fund gets the highest order value plus one, or 0 for
									// an empty table. For example, existing order values 0, 1 and
									// 4 give the new entry 5.
									if (query.list().size() > 0) {
										max_value = query.list().get(0).getOrdervalue();
										max_value++;
									} else {
										max_value = 0;
									}
									//若自选基金集合中包含该基金，则进入删除逻辑
									SelfChooseFundEntity dbBean = new SelfChooseFundEntity();
									dbBean.setProdcode(fundCode);
									dbBean.setOrdervalue(max_value);
									// contains relies on SelfChooseFundEntity.equals. When it
									// reports a match, rows with this product code are deleted
									// first so the fund is stored again with the new highest order
									// value.
									if (selfChooseFundList.contains(dbBean)) {
										selfChooseFundDao.queryBuilder().where(SelfChooseFundEntityDao.Properties.Prodcode.eq(dbBean.getProdcode())).buildDelete().executeDeleteWithoutDetachingEntities();
									}
									selfChooseFundDao.insertOrReplace(dbBean);
									HttpResult result = new HttpResult();
									// The local path builds a result with code "0", the same shape
									// the server returns, so callers handle both paths through one
									// HttpResult subscriber.
									result.setCode("0");
									e.onNext(result);
									e.onComplete();
								}
							});
						}
					}
				})
				.compose(RxJavaUtil.<HttpResult>applySchedulers())
				.compose(BasePresenterImpl.this.<HttpResult>bindToLifecycle())
				.compose(BasePresenterImpl.this.<HttpResult>applyLoadingDialog());
		return observable;
	}

	@Override
	public Observable<HttpResult> deleteSelfChooseFundObservable(final String... fundCode) {
		// As in the add method, the client id is read once at call time and selects the server or
		// local deletion path.
		Observable<HttpResult> observable = Observable.just(DataManager.getInstance().getAccountInfoRepo().getClientId())
				.flatMap(new Function<String, ObservableSource<HttpResult>>() {
					@Override
					public ObservableSource<HttpResult> apply(String clientId) throws Exception {
						List<String> list = new ArrayList<>();
						// The varargs are copied into a list used by both branches. Passing no
						// codes sends an empty list.
						list.addAll(Arrays.asList(fundCode));
						if (!StringUtil.isEmpty(clientId)) {
							BaseReq<DeleteSelfChooseParam> baseReq = createBaseReq();
							DeleteSelfChooseParam selfChooseParam = new DeleteSelfChooseParam();
							selfChooseParam.setClientid(clientId);
							selfChooseParam.setProdcodes(list);
							baseReq.setData(selfChooseParam);
							return ApiFactory.getNetApi(SelfChooseApi.class).deleteSelfChooseFund(baseReq);
						} else {
							return Observable.create(new ObservableOnSubscribe<HttpResult>() {
								@Override
								public void subscribe(ObservableEmitter<HttpResult> e) throws Exception {
									DaoSession daoSession = BaseApplication.get().getDaoSession();
									// 清除 DaoSession 中的缓存数据
									daoSession.clear();
									// The IN condition removes every local row whose product code
									// is in the list, and codes that are absent are ignored. The
									// session cache was cleared just before, so no cached entity
									// outlives its deleted row.
									daoSession.getSelfChooseFundEntityDao().queryBuilder().where(SelfChooseFundEntityDao.Properties.Prodcode.in(list)).buildDelete().executeDeleteWithoutDetachingEntities(); // 删除 DAO 对象
									HttpResult result = new HttpResult();
									result.setCode("0");
									// Like the add path, the local branch answers with a synthetic
									// HttpResult whose code is "0".
									result.setMsg("delete success");
									e.onNext(result);
									e.onComplete();
								}
							});
						}
					}
				})
				.compose(RxJavaUtil.<HttpResult>applySchedulers())
				.compose(BasePresenterImpl.this.<HttpResult>bindToLifecycle())
				.compose(BasePresenterImpl.this.<HttpResult>applyLoadingDialog());
		return observable;
	}

	@Override
	public void uploadAvatar() {
		// The avatar is uploaded only when a local path is cached. Clearing that path after
		// success makes later calls return here without uploading.
		String url = DataManager.getInstance().getCacheRepo().getLocalAvatarUrl();
		if (getView() == null || StringUtil.isEmpty(url)) {
			return;
		}
		// The client id is captured now because the later callbacks run asynchronously and the
		// view may be gone by then.
		final String clientId = getView().getClientId();
		final File file = new File(url);
		final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);       //创建 RequestBody，用于封装构建RequestBody
		// The multipart field is named "file" and carries the file's own name.
		final MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
		ApiFactory.getNetApi(UserApi.class).uploadAvatar("customer", body, "00")
				.compose(RxJavaUtil.<HttpResult<List<UploadPicBean>>>applySchedulers())
				.map(RxJavaUtil.<List<UploadPicBean>>handHttpResult())
				.flatMap(new Function<List<UploadPicBean>, ObservableSource<HttpResult>>() {
					@Override
					public ObservableSource<HttpResult> apply(List<UploadPicBean> uploadPicBeen) throws Exception {
						// Only the first uploaded item's link is used as the new icon path through
						// setCustomer.
						if (!ListUtil.isEmpty(uploadPicBeen)) {
							UploadPicBean picBean = uploadPicBeen.get(0);
							if (!StringUtil.isEmpty(picBean.getLink())) {
								BaseReq<CustomerParam> req = createBaseReq();
								CustomerParam param = new CustomerParam();
								param.setClientid(clientId);
								param.setIconpath(picBean.getLink());
								req.setData(param);
								return ApiFactory.getNetApi(UserApi.class).setCustomer(req).compose(RxJavaUtil.<HttpResult>applySchedulers());
							}
						}
						// With an empty list or empty link, a locally built result with code "1"
						// is used in place of a second request.
						HttpResult result = new HttpResult();
						result.setCode("1");
						return Observable.just(result);        //处理失败错误码
					}
				}).compose(BasePresenterImpl.this.<HttpResult>bindToLifecycle())
				.subscribe(new BaseObserver<HttpResult>() {
					@Override
					public void onNext(HttpResult httpResult) {
						super.onNext(httpResult);
						// The local file is deleted and the cached path cleared only when the
						// final result reports success.
						if (httpResult.isSuccess()) {
							if (file.exists()) {
								file.delete();
							}
							DataManager.getInstance().getCacheRepo().saveLocalAvatarUrl(null);
						}
					}
				});
	}

	/**
	 * Makes sure the PDF viewer files exist before a PDF is shown. If viewer.html is missing under
	 * the plugin directory, the assets are copied in, and then true is emitted. A null plugin
	 * directory emits false, which the filter turns into a toast. The caller therefore receives
	 * only true.
	 */
	protected Observable<Boolean> initPDF() {
		return Observable.create(new ObservableOnSubscribe<Boolean>() {
			@Override
			public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
				File pluginDir = FileManager.getInstance().getPluginPdfDir();
				if (pluginDir == null) {
					emitter.onNext(false);
					emitter.onComplete();
					return;
				}
				String htmlPath = "web/viewer.html";
				File htmlFile = new File(pluginDir, htmlPath);
				if (!htmlFile.exists()) {
					// The copy runs inside subscribe, so it happens on whatever scheduler
					// applySchedulers sets for subscription.
					FileManager.getInstance().copyPdfJs(BaseApplication.get());
				}
				emitter.onNext(true);
				emitter.onComplete();
			}
		}).compose(RxJavaUtil.<Boolean>applySchedulers())
				.compose(BasePresenterImpl.this.<Boolean>bindToLifecycle())
				.filter(new Predicate<Boolean>() {
					@Override
					public boolean test(Boolean aBoolean) throws Exception {
						final BaseView v = getView();
						if (v == null) {
							return false;
						}
						if (!aBoolean) {
							// A failed setup is reported here and dropped, so subscribers never
							// see false.
							v.showToast("插件初始化失败");
							return false;
						}
						return true;
					}
				});
	}

	/**
	 * Shows the view's loading dialog when the stream is subscribed and hides it on the first
	 * item, on error or on completion, whichever comes first. isShowing belongs to this
	 * transformer instance, so a transformer reused across subscriptions shows one dialog at a
	 * time. If the view was null at subscribe, the flag stays false and no hide call follows.
	 */
	protected <T> ObservableTransformer<T, T> applyLoadingDialog() {
		return new ObservableTransformer<T, T>() {
			boolean isShowing;

			@Override
			public ObservableSource<T> apply(Observable<T> upstream) {
				return upstream.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						final BaseView v = getView();
						if (v == null || isShowing) {
							return;
						}
						isShowing = true;
						v.showLoadingDialog();
					}
				}).doOnNext(new Consumer<T>() {
					@Override
					public void accept(T t) throws Exception {
						final BaseView v = getView();
						if (v == null) {
							return;
						}
						// Hiding on the first item means a stream that emits several times keeps
						// the dialog only until its first value.
						if (isShowing) {
							isShowing = false;
							v.hideLoadingDialog();
						}
					}
				}).doOnError(new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						final BaseView v = getView();
						if (v == null) {
							return;
						}
						if (isShowing) {
							isShowing = false;
							v.hideLoadingDialog();
						}
					}
				}).doOnComplete(new Action() {
					@Override
					public void run() throws Exception {
						final BaseView v = getView();
						if (v == null) {
							return;
						}
						if (isShowing) {
							isShowing = false;
							v.hideLoadingDialog();
						}
					}
				});
			}
		};
	}

	/**
	 * Meant for onErrorReturn: the error becomes defValue, and when report is true it is first
	 * passed to ExceptionUtil with the view cast to RemindView. handleNavigateToFundDetail uses it
	 * to treat a failed trading-time request as the reply "1".
	 */
	protected <T> Function<Throwable, T> applyErrorReturn(final T defValue, final boolean report) {
		return new Function<Throwable, T>() {
			@Override
			public T apply(Throwable throwable) throws Exception {
				if (report) {
					ExceptionUtil.handleException(throwable, (RemindView) getView());
				}
				return defValue;
			}
		};
	}

	protected <T> Function<Throwable, T> applyErrorReturn(final T defValue) {
		// The one-argument form always reports the error before substituting the default.
		return applyErrorReturn(defValue, true);
	}


	/**
	 * 创建一个Observable 用于校验用户登录信息
	 * 如果没有登录, 会跳转到登录页面
	 * 登录未成功时此Observable 不发送数据
	 *
	 * @return
	 */
	protected Observable<Boolean> applyLoginCheck() {
		// The view and login state are read when this method is called, not at subscription.
		final BaseView v = getView();
		if (v == null) {
			return Observable.empty();
		}
		if (BaseApplication.get().isLogin()) {
			// A user already logged in passes at once with no screen shown.
			return Observable.just(true);
		}
		// Otherwise the login screen's ActivityResult decides. A result that is not OK, such as a
		// cancelled login, is filtered out, and nothing reaches the steps after it.
		return v.navigator().navigateToLoginActivity().map(new Function<ActivityResult, Boolean>() {
			@Override
			public Boolean apply(ActivityResult activityResult) {
				return activityResult.checkResultOk();
			}
		}).filter(new Predicate<Boolean>() {
			@Override
			public boolean test(Boolean aBoolean) {
				return aBoolean;
			}
		});
	}


	/**
	 * 创建一个Observable 用于执行风险校验
	 * 存在风险时弹出风险提示, 用户同意后才发送true
	 *
	 * @param fundCode
	 * @param businessCode
	 * @return
	 */
	protected Observable<Boolean> applyRiskCheck(final String fundCode, @FundBusinessCode.Field final String businessCode) {
		// Works like doRiskAssess but sends warning type "3" and treats every status other than
		// "0" as a notice. Agreeing emits true and records "1". Disagreeing records "0" and leaves
		// the stream open with no value and no completion.
		return Observable.create(new ObservableOnSubscribe<Boolean>() {
			@Override
			public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
				final BaseView v = getView();
				if (v == null) {
					return;
				}
				//调用风险测评接口
				RiskCheckParam param = new RiskCheckParam();
				param.setBusinCode(businessCode);
				param.setProdCode(fundCode);
				param.setClientId(v.getClientId());
				param.setWarningType("3");
				BaseReq<RiskCheckParam> req = createBaseReq();
				req.setData(param);
				ApiFactory.getNetApi(RiskControlApi.class).checkRisk(req)
						.compose(BasePresenterImpl.this.<HttpResult<RiskWarningBean>>bindToLifecycle())
						.compose(RxJavaUtil.<HttpResult<RiskWarningBean>>applySchedulers())
						.map(RxJavaUtil.<RiskWarningBean>handHttpResult())
						.compose(BasePresenterImpl.this.<RiskWarningBean>applyLoadingDialog())
						.subscribe(new BaseObserver<RiskWarningBean>((RemindView) getView()) {
							@Override
							public void onNext(final RiskWarningBean riskWarningBean) {
								super.onNext(riskWarningBean);
								final BaseView v = getView();
								if (v == null) {
									return;
								}
								if ("0".equals(riskWarningBean.getStatus())) {   //没得风险
									emitter.onNext(true);
									emitter.onComplete();
								} else {     //显示风险提示
									// No retest branch exists here, unlike doRiskAssess, so
									// statuses such as "2" also show this notice.
									v.showRiskNotice(riskWarningBean.getContent(), new BaseView.RiskNoticeCallback() {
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
	 * 创建一个Observable 用于检查开户状态
	 * 如果未开户, 会跳转到开户页面
	 * 未开户时此Observable 不发送数据
	 *
	 * @return
	 */
	protected Observable<Boolean> applyOpenAccountCheck() {
		// User info is fetched on every call, and the fresh bean is passed through
		// applySaveUserInfo before isopen is read. An account that is not open sends the user to
		// the account-opening page and emits nothing, so callers never receive false from this
		// check.
		final BaseView v = getView();
		if (v == null) {
			return Observable.empty();
		}
		BaseReq<String> req = createBaseReq();
		req.setData(v.getClientId());
		return ApiFactory.getNetApi(UserApi.class).getUserInfoData(req).compose(RxJavaUtil.<HttpResult<UserInfoBean>>applySchedulers())
				.compose(BasePresenterImpl.this.<HttpResult<UserInfoBean>>bindToLifecycle())
				.map(RxJavaUtil.<UserInfoBean>handHttpResult())
				.map(RxJavaUtil.applySaveUserInfo())
				.flatMap(new Function<UserInfoBean, ObservableSource<Boolean>>() {
					@Override
					public ObservableSource<Boolean> apply(UserInfoBean userInfoBean) throws Exception {
						if (userInfoBean.isIsopen()) {      //已开户
							return Observable.just(true);
						}
						final BaseView v = getView();
						if (v == null) {
							return Observable.empty();
						}
						v.navigateToOpenAccount(false);
						return Observable.empty();
					}
				});
	}

	/**
	 * 创建一个Observable 用于检查交易参数
	 * 成功获取会发送true
	 * 获取失败 会显示返回提示语, 此时Observable不发送任何数据
	 *
	 * @param fundCode
	 * @return
	 */
	protected Observable<Boolean> applyCheckTradeArgs(final String fundCode) {
		// Emits true only when checkTradeArgs succeeds. A failure reply shows its message as a
		// toast and emits nothing.
		final BaseView v = getView();
		if (v == null) {
			return Observable.empty();
		}
		CheckTradeArgsParam param = new CheckTradeArgsParam();//参数校验
		param.setClientId(v.getClientId());
		param.setProdCode(fundCode);
		BaseReq<CheckTradeArgsParam> baseReq = createBaseReq();
		baseReq.setData(param);
		return ApiFactory.getNetApi(FundApi.class).checkTradeArgs(baseReq)
				.compose(BasePresenterImpl.this.<HttpResult>bindToLifecycle())
				.compose(RxJavaUtil.<HttpResult>applySchedulers())
				.flatMap(new Function<HttpResult, ObservableSource<Boolean>>() {
					@Override
					public ObservableSource<Boolean> apply(HttpResult httpResult) throws Exception {
						if (httpResult.isSuccess()) { //交易参数校验通过
							return Observable.just(true);
						}
						final BaseView v = getView();
						if (v == null) {
							return Observable.empty();
						}
						v.showToast(httpResult.getMsg());
						return Observable.empty();
					}
				});
	}

	@Override
	public Observable<Object> registerTaskListener(Object target) {
		// Listens for TaskQueue events registered for this target and stops at the end of the
		// presenter's lifecycle.
		return TaskQueue.getInstance().registerListener(target)
				.compose(RxJavaUtil.applySchedulers())
				.compose(this.<Object>bindToLifecycle());
	}

	@Override
	public <T> Observable<T> registerTaskListener(Class<T> taskClass) {
		// Same as the target form but keyed by task class, so items are typed as T.
		return TaskQueue.getInstance().registerListener(taskClass)
				.compose(RxJavaUtil.applySchedulers())
				.compose(this.<T>bindToLifecycle());
	}

	/**
	 * 请求银行卡和余额数据
	 * 会过滤余额为空的项
	 *
	 * @return
	 */
	@Override
	public Observable<List<WalletBankCardInfoBean>> queryBankCardCoinPurseList() {
		// With no view there is no client id, so the Observable completes empty and makes no
		// request.
		if (getView() == null) {
			return Observable.empty();
		}
		BaseReq<String> req = createBaseReq();
		req.setData(getView().getClientId());
		return ApiFactory.getNetApi(WalletApi.class).queryBankCardCoinPurseList(req)
				.compose(RxJavaUtil.<HttpResult<List<WalletBankCardInfoBean>>>applySchedulers())
				.compose(this.<HttpResult<List<WalletBankCardInfoBean>>>bindToLifecycle())
				.map(RxJavaUtil.<List<WalletBankCardInfoBean>>handHttpResult())
				.map(new Function<List<WalletBankCardInfoBean>, List<WalletBankCardInfoBean>>() {
					@Override
					public List<WalletBankCardInfoBean> apply(List<WalletBankCardInfoBean> list) throws Exception {
						// A new list is built, and items with a null or zero balance are left out.
						// For example, balances of null, 0.00 and 12.50 yield one item. An empty
						// server list yields an empty result.
						List<WalletBankCardInfoBean> result = new ArrayList<>();
						for (WalletBankCardInfoBean bean : list) {
							// doubleValue() == 0 treats every numeric zero, such as 0 and 0.00, as
							// empty, whereas BigDecimal.equals would compare scale too.
							if (bean.getCoinPurseAmount() == null || bean.getCoinPurseAmount().doubleValue() == 0) { //钱包余额为0

							} else {
								result.add(bean);
							}
						}
						return result;
					}
				})
				.compose(this.<List<WalletBankCardInfoBean>>applyLoadingDialog());
	}

	/**
	 * 用于导航到有余宝, 免去创建Observable 的麻烦
	 *
	 * @param needPurchase 为true时直接跳转, 不做登录及开户校验
	 */
	@Override
	public void requestNavigateToYouyubao(boolean needPurchase) {
		// Returns early when there is no view, so neither branch below runs.
		if (getView() == null) {
			return;
		}
		// needPurchase skips the login and account checks entirely and navigates with true.
		if (needPurchase) {
			getView().navigateToYouyubao(true);
			return;
		}
		// Otherwise login and open-account checks run first, and the navigation below receives
		// false only if applyOpenAccountCheck emits false.
		applyLoginCheck().flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
			@Override
			public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
				return applyOpenAccountCheck();
			}
		}).subscribe(new BaseObserver<Boolean>((RemindView) getView()) {
			@Override
			public void onNext(Boolean aBoolean) {
				super.onNext(aBoolean);
				if (getView() == null) {
					return;
				}
				if (aBoolean) { //跳到有余宝首页
					getView().navigateToYouyubao(false);
				} else {       //跳到我的开户
					getView().navigateToOpenAccount(false);
				}
			}
		});
	}

	/**
	 * Bit 0x1000 in flags asks for a check that the product is a brokerage product before
	 * navigating, and without it the request goes straight to handleNavigateToFundDetail. For
	 * example, flags 0x1011 has the bit set, so getFundArg is fetched first. A "1" brokerage flag
	 * opens the broker detail URL in a web view, and any other value falls through with the same
	 * flags.
	 */
	@Override
	public void requestNavigateToProductDetail(final String productCode, final int flags) {
		final BaseView v = getView();
		if (v == null) {
			return;
		}
		// (flags & 0x1000) equals 4096 exactly when that bit is set, so the comparison reads as a
		// plain bit test.
		if ((flags & 0x1000) != 4096) {
			handleNavigateToFundDetail(productCode, flags);
			return;
		}
		BaseReq<String> req = createBaseReq();
		req.setData(productCode);
		ApiFactory.getNetApi(FundApi.class).getFundArg(req).compose(RxJavaUtil.<HttpResult<FundTermTypeBean>>applySchedulers())
				.map(RxJavaUtil.<FundTermTypeBean>handHttpResult())
				.compose(this.<FundTermTypeBean>applyLoadingDialog())
				.subscribe(new BaseObserver<FundTermTypeBean>() {
					@Override
					public void onNext(FundTermTypeBean fundTermTypeBean) {
						super.onNext(fundTermTypeBean);
						BaseView v = getView();
						if (v == null) {
							return;
						}
						if ("1".equals(fundTermTypeBean.getBrokeragefundflag())) {          //1 券商集合理财产品; 0 不是券商集合理财产品
							v.navigateToWebView(UrlUtil.getBrokerProductDetailUrl(productCode)); //跳转到券商基金详情
						} else {
							handleNavigateToFundDetail(productCode, flags);
						}
					}
				});
	}

	/**
	 * The low nibble must equal 1 for the first Boolean and the second nibble must equal 1 (0x10)
	 * for the second. For example, 0x2011 gives true and true, while 0x0021 gives true and false
	 * because 0x20 is not 16.
	 */
	private void navigateToFundDetail(String productCode, int flags) {
		BaseView v = getView();
		if (v == null) {
			return;
		}
		v.navigateToFundDetail(productCode, (flags & 0x0000000F) == 1,
				(flags & 0x000000F0) == 16);
	}

	/**
	 * Bit 0x2000 asks for the trading-time check before navigating, and without it the flags are
	 * used unchanged. When the reply is "1", bit 0x10 is OR-ed in, which sets
	 * navigateToFundDetail's second Boolean when that nibble was 0 or already 1. For example,
	 * 0x2001 with reply "1" becomes 0x2011 and gives true and true.
	 */
	private void handleNavigateToFundDetail(final String productCode, final int flags) {
		if ((flags & 0x2000) != 8192) {
			navigateToFundDetail(productCode, flags);
			return;
		}
		//跳转到基金详情前检测交易时间
		ApiFactory.getNetApi(CommonApi.class).judgeTradingTime(createBaseReq())
				.compose(RxJavaUtil.<HttpResult<String>>applySchedulers())
				.compose(this.<HttpResult<String>>bindToLifecycle())
				.map(RxJavaUtil.<String>handHttpResult())
				.compose(this.<String>applyLoadingDialog())
				.onErrorReturn(this.<String>applyErrorReturn("1"))
				.subscribe(new BaseObserver<String>() {
					@Override
					public void onNext(String s) {
						super.onNext(s);
						// flags is final and shared by the closure, so a copy is modified instead.
						int tempFlag = flags;
						if ("1".equals(s)) {        //1 当前时间为交易时间   0 当前时间不是交易时间
							tempFlag |= 0x10;
						}
						navigateToFundDetail(productCode, tempFlag);
					}
				});
	}

	/**
	 * 过滤掉页面对用户不可见时发出的数据
	 *
	 * @param <T>
	 * @return
	 */
	protected <T> ObservableTransformer<T, T> applySkipWhenInvisible() {
		// Drops items that arrive while the view is null or not visible to the user. Dropped items
		// are not buffered or replayed when the page becomes visible again.
		return new ObservableTransformer<T, T>() {
			@Override
			public ObservableSource<T> apply(Observable<T> upstream) {
				return upstream.filter(new Predicate<T>() {
					@Override
					public boolean test(T t) throws Exception {
						BaseView v = getView();
						if (v == null) {
							return false;
						}
						return v.isVisibleToUser(); //可见 返回true
					}
				});
			}
		};
	}

	/**
	 * 签约及支付  RePayFlag为1时需先验证短信验证码再签约并支付, 否则直接返回原数据
	 *
	 * @return
	 */
	protected <F extends SignPayBean> Function<F, Observable<F>> applySignPay() {
		// Returns a Function for flatMap. When RePayFlag is not "1", the bean passes through
		// unchanged, unless appNo is empty, which becomes a NullPointerException error. When
		// RePayFlag is "1", an SMS code dialog is shown and each entered code triggers signAndPay.
		// The fields the server returns are copied into the same bean, which is then emitted.
		return new Function<F, Observable<F>>() {
			@Override
			public Observable<F> apply(final F payBean) throws Exception {
				if (!"1".equals(payBean.getRePayFlag())) {
					if (TextUtils.isEmpty(payBean.getAppNo())) {
						return Observable.error(new NullPointerException("appNo null"));
					}
					return Observable.just(payBean);
				}

				return Observable.create(new ObservableOnSubscribe<F>() {
					@Override
					public void subscribe(final ObservableEmitter<F> emitter) throws Exception {
						final BaseView v = getView();
						// With no view the SMS dialog cannot be shown, so the Observable emits
						// nothing and does not complete.
						if (v == null) {
							return;
						}
                        //验证短信验证码
                        v.showSmsCodeVerifyDialog(payBean.getMobile(), payBean.getAppNo(), payBean.getPayChannelNo())
                                .subscribe(new BaseObserver<String>() {
									@Override
									public void onNext(String s) {
										super.onNext(s);
										BaseView v = getView();
										if (v == null) {
											return;
										}
										SignPayParam param = new SignPayParam();
										param.setClientid(v.getClientId());
										param.setAppsheetserialno(payBean.getAppNo());
										param.setChannelno(payBean.getPayChannelNo());
										// The code typed in the SMS dialog is sent with the
										// original application number and pay channel, and
										// canSignPay "1" asks to sign and pay in the same request.
										param.setMsgCode(s);      //短信验证码
										param.setCanSignPay("1"); //支付
										BaseReq<SignPayParam> baseReq = createBaseReq();
										baseReq.setData(param);
										ApiFactory.getNetApi(FundApi.class).signAndPay(baseReq).compose(RxJavaUtil.<HttpResult<SignPayBean>>applySchedulers())
												.compose(BasePresenterImpl.this.<HttpResult<SignPayBean>>bindToLifecycle())
												.compose(BasePresenterImpl.this.<HttpResult<SignPayBean>>applyLoadingDialog())
												.map(RxJavaUtil.<SignPayBean>handHttpResult())
												.subscribe(new BaseObserver<SignPayBean>(v) {
													@Override
													public void onNext(SignPayBean signPayBean) {
														super.onNext(signPayBean);
														// The original bean is updated in place and emitted,
														// so a caller's subtype F keeps its other fields
														// while appNo, payState and remark take the server's
														// values.
														payBean.setAppNo(signPayBean.getAppNo());
														payBean.setPayState(signPayBean.getPayState());
														payBean.setRemark(signPayBean.getRemark());
														emitter.onNext(payBean);

														BaseView v = getView();
														if (v == null) {
															return;
														}
														// The SMS dialog is hidden after the updated bean is
														// emitted, and only while the view still exists.
														v.hideSmsCodeVerifyDialog();
													}
												});
									}

									@Override
									public void onComplete() {
										super.onComplete();
										// Completion of the SMS dialog stream completes the outer
										// Observable, so the caller's chain ends when the dialog
										// stream does.
										emitter.onComplete();
									}
								});
					}
				});
			}
		};
	}
}
