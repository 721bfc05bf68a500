/*
 * Looks up bank information for a card number via getBankCodeByBin and shows it on the bind card
 * view. queryBankInfo does a single lookup on demand and clears the shown info if the lookup
 * errors. prepare instead subscribes to the view's stream of card number changes, so each new
 * number triggers a lookup and only the latest lookup's result reaches the view. A non-empty bank
 * code from that result is also passed to TaskQueueManager.recordBankCard. prepare needs an
 * attached view and returns without subscribing otherwise.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.bank;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.bank.BankInfoBean;
import com.lormevio.fund.lib_dependence.gui.contract.bank.BindBankCardContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.thirdparty.rxjava.DebounceObserver;
import com.lormevio.fund.lib_dependence.thirdparty.task.TaskQueueManager;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class BindBankCardPresenter extends BasePresenterImpl<BindBankCardContract.View> implements BindBankCardContract.Presenter {

    @Override
    public void queryBankInfo(String bankCardNum) {
        if (getView() == null) return;

        // An empty card number clears the bank info shown in the view.
        if (StringUtil.isEmpty(bankCardNum)) {
            getView().clearBankInfo();
        }

        BaseReq<String> req = createBaseReq();
        req.setData(bankCardNum);
        ApiFactory.getNetApi(UserApi.class)
                .getBankCodeByBin(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.handHttpResult())
                .subscribe(new DebounceObserver<BankInfoBean>() {
                    @Override
                    public void onNext(BankInfoBean bankInfo) {
                        super.onNext(bankInfo);
                        if (getView() == null) return;

                        getView().setupBankInfo(bankInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) return;
                        // On a failed lookup the info is cleared, so the view does not keep
                        // showing the bank of an earlier number.
                        getView().clearBankInfo();
                    }
                });
    }

    @Override
    public void prepare() {

        BindBankCardContract.View view = getView();
        if (view == null) return;

        Observable<String> bankCardNoChange = view.bankCardNoChange();

        bankCardNoChange
                .switchMap(new Function<String, ObservableSource<BankInfoBean>>() {
                    @Override
                    public ObservableSource<BankInfoBean> apply(String bankCardNo) {
                        BindBankCardContract.View view = getView();
                        // The view is fetched again for each emission because it can detach
                        // between changes; an empty source makes this number produce no result.
                        if (view == null) return Observable.empty();

                        BaseReq<String> req = createBaseReq();
                        req.setData(bankCardNo);
                        return ApiFactory.getNetApi(UserApi.class).getBankCodeByBin(req)
                                .compose(RxJavaUtil.applySchedulers())
                                .compose(bindToLifecycle())
                                .map(RxJavaUtil.handHttpResult())
                                .onErrorReturn(applyErrorReturn(new BankInfoBean(), false));
                    }
                })
                .subscribe(new BaseObserver<BankInfoBean>(getView()) {
                    @Override
                    public void onNext(BankInfoBean bankInfoBean) {
                        super.onNext(bankInfoBean);

                        BindBankCardContract.View view = getView();
                        if (view == null) return;

                        view.setupBankInfo(bankInfoBean);

                        String bankCode = bankInfoBean.getBankcode();
                        // Only a result with a non-empty bank code is recorded; an empty or null
                        // code skips the call.
                        if (StringUtil.isEmpty(bankCode)) return;
                        TaskQueueManager.recordBankCard(bankCode);
                    }
                });
    }

}
