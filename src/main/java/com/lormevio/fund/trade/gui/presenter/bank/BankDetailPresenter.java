/*
 * Fetches a bank card's detail and updates its branch bank through the user network API, then
 * reports each outcome to the attached view. Both methods build a base request and pass the
 * response through RxJavaUtil scheduling and bindToLifecycle. Each re-checks the view inside
 * onNext, because the reply can arrive after the view has gone.
 */
package com.lormevio.fund.trade.gui.presenter.bank;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.mine.ModifyBranchBankParam;
import com.lormevio.fund.trade.api.service.UserApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.bean.HttpResult;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.bank.BankDetailBean;
import com.lormevio.fund.trade.gui.contract.bank.BankDetailContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

public class BankDetailPresenter extends BasePresenterImpl<BankDetailContract.View>
        implements BankDetailContract.Presenter {

    @Override
    public void loadBankDetail(String bankCardNo) {
        BaseReq<String> req = createBaseReq();
        req.setData(bankCardNo);
        ApiFactory.getNetApi(UserApi.class)
                .getBankDetailData(req)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.<BankDetailBean>handHttpResult())
                .compose(this.<BankDetailBean>bindToLifecycle())
                .subscribe(new BaseObserver<BankDetailBean>(getView()) {

                    @Override
                    public void onNext(BankDetailBean bankDetailBean) {
                        super.onNext(bankDetailBean);
                        // The view may have detached while the request was in flight; in that case
                        // the result is dropped.
                        if (getView() == null) {
                            return;
                        }
                        getView().onLoadBankDetailSuccess(bankDetailBean);
                    }
                });
    }

    @Override
    public void modifyBranchBank(final String branchBank, String joinBankCode, String bankCardNo) {
        // This is checked first because the loading dialog below is shown on the view.
        if (getView() == null) {
            return;
        }
        BaseReq<ModifyBranchBankParam> req = createBaseReq();
        ModifyBranchBankParam param = new ModifyBranchBankParam();
        param.setBankCardNo(bankCardNo);
        param.setBranchBank(branchBank);
        param.setJoinbankcode(joinBankCode);
        req.setData(param);
        getView().showLoadingDialog();
        // No handHttpResult is applied here. The raw HttpResult is inspected instead, so a
        // server-side refusal reaches the view as a message through onModifyBranchBankFail.
        ApiFactory.getNetApi(UserApi.class)
                .modifyBranchBank(req)
                .compose(RxJavaUtil.<HttpResult>applySchedulers())
                .compose(this.<HttpResult>bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {

                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        if (getView() == null) {
                            return;
                        }
                        if (httpResult.isSuccess()) {
                            getView().onModifyBranchBankSuccess(branchBank);
                        } else {
                            getView().onModifyBranchBankFail(httpResult.getMsg());
                        }
                        // This runs after either branch, so the dialog opened before the request
                        // closes whether the change succeeded or was refused.
                        getView().hideLoadingDialog();
                    }
                });
    }
}
