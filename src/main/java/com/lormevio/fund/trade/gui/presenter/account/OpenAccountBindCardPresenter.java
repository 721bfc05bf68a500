/*
 * Drives the open-account bank-card screen. prepare() watches the card-number field and looks up
 * bank info for each value, sendSmsCode() asks the server to text a code for binding the card, and
 * openAccount() submits the card, the identity fields and that code. Every input is read from the
 * view at call time, so the view must already hold the card number, bank code, phone, client id,
 * name and certificate number when either request is sent. A successful open marks the account as
 * opened locally, posts OpenAccountEvent for subscribers such as PwdSettingPresenter, and then
 * moves on to trade-password setup.
 */
package com.lormevio.fund.trade.gui.presenter.account;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.SignApplyParam;
import com.lormevio.fund.trade.api.param.account.OpenAccountParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.bank.BankInfoBean;
import com.lormevio.fund.trade.event.OpenAccountEvent;
import com.lormevio.fund.trade.gui.contract.account.OpenAccountBindCardContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.thirdparty.task.TaskQueueManager;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class OpenAccountBindCardPresenter extends BasePresenterImpl<OpenAccountBindCardContract.View>
        implements OpenAccountBindCardContract.Presenter {

    @Override
    public void sendSmsCode() {

        // The view is read once up front; with no attached view nothing is sent.
        OpenAccountBindCardContract.View view = getView();
        if (view == null) {
            return;
        }

        BaseReq<SignApplyParam> req = createBaseReq();
        SignApplyParam param = new SignApplyParam();
        // Blanks are removed from the typed card number before sending; openAccount clears it the
        // same way, so both requests carry an identical number.
        param.setBankcardno(StringUtil.clearBlank(view.getBankAccount()));
        param.setBankcode(view.getBankCode());
        param.setMobile(view.getMobileNo());
        param.setClientid(view.getClientId());
        param.setClientname(view.getRealName());
        param.setCertificateno(view.getCertificationNo());
        // Certificate type is a fixed code sent with every request rather than a value taken from
        // the view.
        param.setCertificatetype("10");
        req.setData(param);
        // Here the loading dialog comes from composing applyLoadingDialog(), while openAccount
        // shows and hides it by hand.
        ApiFactory.getNetApi(UserApi.class).sendBindBankCardSmsCode(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        // The view is fetched again because the response arrives asynchronously
                        // and the screen may have detached meanwhile; a failed result shows the
                        // server's message instead of advancing.
                        OpenAccountBindCardContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        if (result.isSuccess()) {
                            view.onSendSmsCodeSuccess();
                        } else {
                            view.showToast(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void openAccount() {
        OpenAccountBindCardContract.View view = getView();
        if (view == null) {
            return;
        }
        // The dialog is shown manually, so both onNext and onError below must hide it; dropping
        // either hide would leave it open on that path.
        view.showLoadingDialog();

        OpenAccountParam param = new OpenAccountParam();
        param.setBankaccount(StringUtil.clearBlank(view.getBankAccount()));
        param.setBankcode(view.getBankCode());
        param.setCertificateNo(view.getCertificationNo());
        // Channel number is a fixed value, not read from the view.
        param.setChannelno("000000");
        param.setClientId(view.getClientId());
        param.setClientName(view.getRealName());
        // The code the user typed after sendSmsCode goes with the reserved phone, which is the
        // same mobile number that sendSmsCode sent.
        param.setVerificationCode(view.getSmsCode());
        param.setReservedphone(view.getMobileNo());
        BaseReq<OpenAccountParam> req = createBaseReq();
        req.setData(param);

        ApiFactory.getNetApi(UserApi.class).open(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        OpenAccountBindCardContract.View v = getView();
                        if (v == null) {
                            return;
                        }
                        v.hideLoadingDialog();
                        if (result.isSuccess()) {
                            // On success the steps run in this order: uploadAvatar(), the success
                            // reminder, saving that the account is open, posting OpenAccountEvent,
                            // then navigation, so the repository and subscribers are updated
                            // before navigateToSetTradePassword is called.
                            uploadAvatar();
                            v.remindOpenAccountSuccess();
                            DataManager.getInstance().getAccountInfoRepo().saveIsAccountOpen(true);
                            EventBus.getDefault().post(new OpenAccountEvent());
                            v.navigateToSetTradePassword();
                        } else {
                            v.showToast(result.getMsg());
                        }
                    }

                    // Beyond super.onError, an error only closes the dialog that was opened before
                    // the request.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        OpenAccountBindCardContract.View v = getView();
                        if (v == null) {
                            return;
                        }
                        v.hideLoadingDialog();
                    }
                });

    }

    @Override
    public void prepare() {

        OpenAccountBindCardContract.View view = getView();
        if (view == null) {
            return;
        }
        // Each string emitted by the card-number change stream is sent as the BIN used to look up
        // the bank.
        view.bankCardNoChange()
                .switchMap(new Function<String, ObservableSource<BankInfoBean>>() {
                    @Override
                    public ObservableSource<BankInfoBean> apply(String bin) {
                        OpenAccountBindCardContract.View view = getView();
                        if (view == null) {
                            // Without a view, empty() completes this inner stream so nothing is
                            // shown for the value, while the outer subscription stays alive.
                            return Observable.empty();
                        }
                        BaseReq<String> req = createBaseReq();
                        req.setData(bin);
                        // handHttpResult unwraps the response into a BankInfoBean, and
                        // onErrorReturn turns any failure into a freshly constructed BankInfoBean,
                        // so a failed lookup does not end the outer card-number subscription.
                        return ApiFactory.getNetApi(UserApi.class).getBankCodeByBin(req)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .map(RxJavaUtil.handHttpResult())
                                .onErrorReturn(applyErrorReturn(new BankInfoBean(), false));
                    }
                })
                .subscribe(new BaseObserver<BankInfoBean>(getView()) {
                    @Override
                    public void onNext(BankInfoBean bean) {
                        super.onNext(bean);
                        OpenAccountBindCardContract.View view = getView();
                        if (view == null) {
                            return;
                        }
                        // The bean is passed to the view even when it is the fallback from a
                        // failed lookup.
                        view.setupBankInfo(bean);
                        String bankcode = bean.getBankcode();
                        // Only a non-empty bank code is recorded with TaskQueueManager; otherwise
                        // onNext stops after updating the view.
                        if (StringUtil.isEmpty(bankcode)) {
                            return;
                        }
                        TaskQueueManager.recordBankCard(bankcode);
                    }
                });
    }
}
