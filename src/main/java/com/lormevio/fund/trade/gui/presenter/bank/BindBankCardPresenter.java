/*
 * Looks up bank information for a card number through getBankCodeByBin and pushes it into the
 * bind-card view. queryBankInfo runs a single lookup. prepare subscribes to the view's stream of
 * card-number changes and runs one lookup per change. prepare must be called after the view is
 * attached, because with no view it returns without subscribing; each further call adds another
 * subscription.
 */
package com.lormevio.fund.trade.gui.presenter.bank;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.bank.BankInfoBean;
import com.lormevio.fund.trade.gui.contract.bank.BindBankCardContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.thirdparty.rxjava.DebounceObserver;
import com.lormevio.fund.trade.thirdparty.task.TaskQueueManager;
import com.lormevio.fund.trade.utils.RxJavaUtil;
import com.lormevio.fund.trade.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class BindBankCardPresenter extends BasePresenterImpl<BindBankCardContract.View>
        implements BindBankCardContract.Presenter {

    @Override
    public void queryBankInfo(String bankCardNo) {
        if (getView() == null) {
            return;
        }
        // An empty number clears the shown info, and the lookup below still runs with that number.
        if (StringUtil.isEmpty(bankCardNo)) {
            getView().clearBankInfo();
        }
        BaseReq<String> req = createBaseReq();
        req.setData(bankCardNo);
        ApiFactory.getNetApi(UserApi.class)
                .getBankCodeByBin(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .map(RxJavaUtil.<BankInfoBean>handHttpResult())
                .subscribe(new DebounceObserver<BankInfoBean>() {

                    @Override
                    public void onNext(BankInfoBean bankInfoBean) {
                        super.onNext(bankInfoBean);
                        if (getView() == null) {
                            return;
                        }
                        getView().setupBankInfo(bankInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        getView().clearBankInfo();
                    }
                });
    }

    @Override
    public void prepare() {
        BindBankCardContract.View view = getView();
        if (view == null) {
            return;
        }

        // switchMap drops the in-flight lookup for an older number when a newer one arrives, so
        // results for outdated input never reach setupBankInfo.
        view.bankCardNoChange().switchMap(new Function<String, ObservableSource<BankInfoBean>>() {
            @Override
            public ObservableSource<BankInfoBean> apply(String bankCardNo) throws Exception {
                // Returning an empty source skips the request when the view has detached, and the
                // outer stream keeps running.
                if (getView() == null) return Observable.empty();

                BaseReq<String> req = createBaseReq();
                req.setData(bankCardNo);
                // onErrorReturn turns a failed lookup into an item built by applyErrorReturn from
                // an empty BankInfoBean. Without it, one error would terminate the switchMap
                // stream and end all later lookups.
                return ApiFactory.getNetApi(UserApi.class)
                        .getBankCodeByBin(req)
                        .compose(RxJavaUtil.applySchedulers())
                        .compose(BindBankCardPresenter.this.bindToLifecycle())
                        .map(RxJavaUtil.<BankInfoBean>handHttpResult())
                        .onErrorReturn(applyErrorReturn(new BankInfoBean(), false));
            }
        }).subscribe(new BaseObserver<BankInfoBean>(getView()) {
            @Override
            public void onNext(BankInfoBean bankInfoBean) {
                super.onNext(bankInfoBean);
                BindBankCardContract.View view = getView();
                if (view == null) {
                    return;
                }

                // The view is updated with every item, including the fallback produced after a
                // failed lookup.
                view.setupBankInfo(bankInfoBean);

                String bankCode = bankInfoBean.getBankcode();
                // Only results carrying a non-empty bank code are passed to
                // TaskQueueManager.recordBankCard.
                if (StringUtil.isEmpty(bankCode)) {
                    return;
                }
                TaskQueueManager.recordBankCard(bankCode);
            }
        });
    }


}
