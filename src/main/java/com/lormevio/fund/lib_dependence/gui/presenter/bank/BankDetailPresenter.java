/*
 * Drives the bank card detail screen: it fetches one card's details by card number and submits a
 * change of that card's branch bank, reporting each outcome to the attached view. Both methods
 * wrap their argument in a request from createBaseReq, call UserApi, apply the shared schedulers
 * and bind the call to the view's lifecycle. The detail call unwraps the HttpResult with
 * handHttpResult. The branch change keeps the raw HttpResult and checks isSuccess itself.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.bank;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.mine.ModifyBranchBankParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.bean.HttpResult;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.bank.BankDetailBean;
import com.lormevio.fund.lib_dependence.gui.contract.bank.BankDetailContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

/**
 * 银行卡详情
 */
public class BankDetailPresenter extends BasePresenterImpl<BankDetailContract.View> implements BankDetailContract.Presenter {


    @Override
    public void loadBankDetail(String bankCardNo) {
        BaseReq<String> req = createBaseReq();
        req.setData(bankCardNo);
        ApiFactory.getNetApi(UserApi.class)
                .getBankDetailData(req)
                .compose(RxJavaUtil.applySchedulers())
                .map(RxJavaUtil.handHttpResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<BankDetailBean>(getView()) {
                    @Override
                    public void onNext(BankDetailBean bean) {
                        super.onNext(bean);
                        // The response arrives asynchronously, so the view may have been detached
                        // by then; this check drops the result instead of calling a null view.
                        if (getView() == null) return;

                        getView().onLoadBankDetailSuccess(bean);
                    }
                });
    }

    @Override
    public void modifyBranchBank(String addressName, String joinBankCode, String bankCardNo) {
        // Returns before building anything when no view is attached, since the loading dialog and
        // both outcome callbacks need it.
        if (getView() == null) return;

        BaseReq<ModifyBranchBankParam> req = createBaseReq();
        ModifyBranchBankParam branchBankParam = new ModifyBranchBankParam();
        branchBankParam.setBankCardNo(bankCardNo);
        branchBankParam.setBranchBank(addressName);
        branchBankParam.setJoinbankcode(joinBankCode);
        req.setData(branchBankParam);

        // The dialog is shown before the request and hidden in onNext, after the success or
        // failure callback has run.
        getView().showLoadingDialog();
        ApiFactory.getNetApi(UserApi.class)
                .modifyBranchBank(req)
                .compose(RxJavaUtil.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        if (getView() == null) return;

                        if (result.isSuccess()) {
                            // The addressName argument is captured by the observer and handed back
                            // unchanged, so the view gets the new branch name without another
                            // detail request.
                            getView().onModifyBranchBankSuccess(addressName);
                        } else {
                            getView().onModifyBranchBankFail(result.getMsg());
                        }

                        getView().hideLoadingDialog();
                    }
                });
    }
}
