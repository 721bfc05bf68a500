/*
 * Runs the screen that opens an account by binding a bank card. prepare starts a live bank lookup
 * on the typed card number. sendSmsCode asks the server to text a code to the card's reserved
 * phone, and openAccount submits the form with the code read from the view. Each method reads its
 * inputs from the attached view when it is called, and returns at once if no view is attached. On
 * a successful opening it marks the account open in the account repo, posts OpenAccountEvent and
 * moves on to setting a trade password.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.account;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.SignApplyParam;
import com.lormevio.fund.lib_dependence.api.param.account.OpenAccountParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.bank.BankInfoBean;
import com.lormevio.fund.lib_dependence.event.OpenAccountEvent;
import com.lormevio.fund.lib_dependence.gui.contract.account.OpenAccountBindCardContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.thirdparty.task.TaskQueueManager;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class OpenAccountBindCardPresenter extends BasePresenterImpl<OpenAccountBindCardContract.View>
        implements OpenAccountBindCardContract.Presenter {

    @Override
    public void sendSmsCode() {
        final OpenAccountBindCardContract.View view = getView();
        if (view == null) {
            return;
        }
        BaseReq<SignApplyParam> req = createBaseReq();
        SignApplyParam param = new SignApplyParam();
        // Blanks are stripped from the card number, and openAccount strips them the same way, so
        // both requests carry the same digit run.
        param.setBankcardno(StringUtil.clearBlank(view.getBankAccount()));
        param.setBankcode(view.getBankCode());
        param.setMobile(view.getMobileNo());
        param.setClientid(view.getClientId());
        param.setClientname(view.getRealName());
        param.setCertificateno(view.getCertificationNo());
        param.setCertificatetype("10");
        req.setData(param);
        // Only applyLoadingDialog handles the loading dialog here, with no explicit show or hide
        // call, unlike openAccount.
        ApiFactory.getNetApi(UserApi.class)
                .sendBindBankCardSmsCode(req)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .compose(this.<HttpResult>applyLoadingDialog())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        // The reply comes back later, so the view is fetched again rather than
                        // reused. If it has been detached meanwhile, the result is dropped.
                        OpenAccountBindCardContract.View view = OpenAccountBindCardPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        if (result.isSuccess()) {
                            view.onSendSmsCodeSuccess();
                        } else {

                            // A non-success reply shows the server message, and
                            // onSendSmsCodeSuccess is not called.
                            view.showToast(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void openAccount() {
        final OpenAccountBindCardContract.View view = getView();
        if (view == null) {
            return;
        }

        // This dialog is shown by hand and hidden in both onNext and onError below. If the view
        // has gone by then, neither hide runs.
        view.showLoadingDialog();

        OpenAccountParam param = new OpenAccountParam();
        param.setBankaccount(StringUtil.clearBlank(view.getBankAccount()));
        param.setBankcode(view.getBankCode());
        param.setCertificateNo(view.getCertificationNo());
        param.setChannelno("000000");
        param.setClientId(view.getClientId());
        param.setClientName(view.getRealName());
        // The SMS code from the earlier sendSmsCode is read from the view here, and the mobile
        // number is sent as the reserved phone.
        param.setVerificationCode(view.getSmsCode());
        param.setReservedphone(view.getMobileNo());
        BaseReq<OpenAccountParam> req = createBaseReq();
        req.setData(param);
        ApiFactory.getNetApi(UserApi.class)
                .open(req)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        OpenAccountBindCardContract.View view = OpenAccountBindCardPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        // The dialog is hidden before the branch, so it closes on both success and
                        // failure replies.
                        view.hideLoadingDialog();
                        if (result.isSuccess()) {
                            // The success steps run in this order. The flag is saved before
                            // OpenAccountEvent is posted. PwdSettingPresenter.onOpenAccount
                            // subscribes with no thread mode, so it runs during post with the flag
                            // already set.
                            OpenAccountBindCardPresenter.this.uploadAvatar();
                            view.remindOpenAccountSuccess();
                            DataManager.getInstance().getAccountInfoRepo().saveIsAccountOpen(true);
                            EventBus.getDefault().post(new OpenAccountEvent());//通知更新UI
                            view.navigateToSetTradePassword();
                        } else {
                            view.showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After BaseObserver has handled the error, the dialog that was shown by
                        // hand still has to be closed.
                        super.onError(e);
                        OpenAccountBindCardContract.View view = OpenAccountBindCardPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.hideLoadingDialog();
                    }
                });

    }

    @Override
    public void prepare() {
        final OpenAccountBindCardContract.View view = getView();
        if (view == null) {
            return;
        }
        // switchMap drops the lookup for an earlier number once a newer one arrives, so only the
        // latest number's result reaches setupBankInfo. Each call to prepare adds another
        // subscription.
        view.bankCardNoChange().switchMap(new Function<String, ObservableSource<BankInfoBean>>() {
            @Override
            public ObservableSource<BankInfoBean> apply(String bin) {
                // A detached view gives an empty inner stream, which emits nothing and leaves the
                // card-number stream running.
                if (OpenAccountBindCardPresenter.this.getView() == null) {
                    return Observable.empty();
                }
                BaseReq<String> req = createBaseReq();
                req.setData(bin);
                // handHttpResult maps each reply to a BankInfoBean. onErrorReturn turns a failure
                // into a value built on a fresh bean, because an inner error would end the
                // switchMap and stop all later lookups.
                return ApiFactory.getNetApi(UserApi.class)
                        .getBankCodeByBin(req)
                        .compose(RxJavaUtil.<HttpResult<BankInfoBean>>applySchedulers())
                        .compose(OpenAccountBindCardPresenter.this.<HttpResult<BankInfoBean>>bindToLifecycle())
                        .map(RxJavaUtil.<BankInfoBean>handHttpResult())
                        //这里不返回异常避免导致View中断不再接受数据
                        .onErrorReturn(applyErrorReturn(new BankInfoBean(), false));
            }

        }).subscribe(new BaseObserver<BankInfoBean>(getView()) {
            @Override
            public void onNext(BankInfoBean bean) {
                super.onNext(bean);
                OpenAccountBindCardContract.View view = OpenAccountBindCardPresenter.this.getView();
                if (view == null) {
                    return;
                }
                view.setupBankInfo(bean);
                String bankcode = bean.getBankcode();
                // Only a non-empty bankcode is recorded with TaskQueueManager. A fallback bean,
                // whose bankcode is empty or null, stops after setupBankInfo.
                if (StringUtil.isEmpty(bankcode)) {
                    return;
                }
                TaskQueueManager.recordBankCard(bankcode);
            }
        });
    }
}
