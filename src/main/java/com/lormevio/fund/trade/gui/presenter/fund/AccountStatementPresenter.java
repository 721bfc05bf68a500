/*
 * Presenter for an account-statement screen. It loads the list of statement bill dates for the
 * view's client id through the pull-to-refresh base class. On request it also fetches the
 * statement file for one bill date: downloadFile first runs initPDF(), then asks FileManager for a
 * local file, reuses it if it already exists, and otherwise downloads it to that path. Both flows
 * read the client id from the view and stop quietly once the view is gone.
 */
package com.lormevio.fund.trade.gui.presenter.fund;

import com.lormevio.fund.trade.api.param.BaseReq;
import com.lormevio.fund.trade.api.param.fund.AccountStatementParam;
import com.lormevio.fund.trade.api.service.FundApi;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FileManager;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.fund.AccountStatementBean;
import com.lormevio.fund.trade.gui.contract.fund.AccountStatementContract;
import com.lormevio.fund.trade.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AccountStatementPresenter extends BasePullToRefreshPresenter<List<AccountStatementBean>
        , AccountStatementContract.View> implements AccountStatementContract.Presenter {

    /**
     * offset and rows are not used, so every refresh asks for the whole bill-date list in one
     * request. doOnNext(applyHttpListNull()) sees the raw response before map(handHttpResult())
     * turns it into the list.
     */
    @Override
    protected Observable<List<AccountStatementBean>> getRefreshSource(int offset, int rows) {
        // With no attached view there is no client id, so an empty list is emitted and no request
        // is made.
        AccountStatementContract.View view = getView();
        if (view == null)
            return Observable.just(new ArrayList<>());

        AccountStatementParam param = new AccountStatementParam();
        param.setClientid(view.getClientId());

        BaseReq<AccountStatementParam> req = createBaseReq();
        req.setData(param);

        return ApiFactory.getNetApi(FundApi.class)
                .queryTradeCheckBillDateList(req)
                .compose(bindToLifecycle())
                .compose(RxJavaUtil.applySchedulers())
                .doOnNext(RxJavaUtil.applyHttpListNull())
                .map(RxJavaUtil.handHttpResult());
    }

    /**
     * The Boolean from initPDF() is not read; it only starts the lookup once it emits.
     * applyLoadingDialog() wraps the whole chain, including the case where a local file is reused.
     */
    @Override
    public void downloadFile(final String billDate) {
        initPDF()
        .flatMap(new Function<Boolean, ObservableSource<File>>() {
            @Override
            public ObservableSource<File> apply(Boolean aBoolean) throws Exception {
                AccountStatementContract.View view = getView();
                if(view == null)
                    return Observable.empty();

                File file = FileManager.getInstance().getAccountStatementFile(billDate, view.getClientId());
                // A null file means no target path could be set up. The view is told, and the
                // chain ends with no item, so onNext below never runs.
                if(file == null) {
                    view.onCreateFileFail();
                    return Observable.empty();
                }
                else if(file.exists()) {
                    return Observable.just(file);
                }
                else {
                    // The download sends the client id, the bill date, and the token and app id
                    // from the account repository. FileSaveFunction(file) maps the response to the
                    // File that reaches onNext.
                    return ApiFactory.getNetApi(FundApi.class)
                            .downloadTradeCheckBill(view.getClientId(), billDate,
                                    DataManager.getInstance().getAccountInfoRepo().getToken(),
                                    DataManager.getInstance().getAccountInfoRepo().getAppId(), "00")
                            .map(new RxJavaUtil.FileSaveFunction(file))
                            .compose(RxJavaUtil.applySchedulers())
                            .compose(bindToLifecycle());
                }


            }
        })
        .compose(applyLoadingDialog())
        .subscribe(new BaseObserver<File>(getView()) {
            @Override
            public void onNext(File file) {
                super.onNext(file);
                AccountStatementContract.View view = getView();
                if(view == null)
                    return;
                view.onFileDownloadSuccess(file, billDate);
            }
        });
    }
}
