/*
 * Loads a client's account statement dates for a pull-to-refresh list, and downloads the statement
 * for one chosen date as a file. The list request builds an AccountStatementParam from the view's
 * client id and returns the network stream for the base class to subscribe to. A download first
 * waits on initPDF. It then either reuses a file already present at the path FileManager gives for
 * that date and client, or fetches the file and writes it to that path. Finally it hands the file
 * and the date to the view.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.fund;

import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.fund.AccountStatementParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.FileManager;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.fund.AccountStatementBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.AccountStatementContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePullToRefreshPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AccountStatementPresenter extends BasePullToRefreshPresenter<List<AccountStatementBean>, AccountStatementContract.View> implements AccountStatementContract.Presenter {
 	/**
 	 * pageNo and pageSize are never sent, so every refresh issues the same request for the
 	 * client's dates.
 	 */
 	@Override
	protected Observable<List<AccountStatementBean>> getRefreshSource(int pageNo, int pageSize) {
		 AccountStatementContract.View view = getView();
		 // With no attached view there is no client id to send, so an empty list is emitted in
		 // place of a request.
		 if (view == null)
		 	return Observable.just(new ArrayList<>());

		 AccountStatementParam param = new AccountStatementParam();
		 param.setClientid(view.getClientId());

		 BaseReq<AccountStatementParam> req = createBaseReq();
		 req.setData(param);

		 // doOnNext(applyHttpListNull) comes before map(handHttpResult), so that check sees the
		 // raw response before it is unwrapped into the list.
		 return ApiFactory.getNetApi(FundApi.class).queryTradeCheckBillDateList(req)
				 .compose(bindToLifecycle())
				 .compose(RxJavaUtil.applySchedulers())
				 .doOnNext(RxJavaUtil.applyHttpListNull())
				 .map(RxJavaUtil.handHttpResult());
	}

	/**
	 * The Boolean from initPDF is ignored. Its emission only triggers the file lookup, so if
	 * initPDF emits nothing, no lookup or download happens.
	 */
	@Override
	public void downloadFile(String billDate) {

        initPDF()
                .flatMap(new Function<Boolean, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(Boolean b) throws Exception {
                        AccountStatementContract.View view = getView();

                        if (view == null)
                            return Observable.empty();

                        File accountFile = FileManager.getInstance().getAccountStatementFile(billDate, view.getClientId());
                        // A null file means no target path was produced, so the view is told and
                        // the stream ends empty without reaching onNext.
                        if (accountFile == null) {
                            view.onCreateFileFail();
                            return Observable.empty();
                        }
                        // Files are keyed by bill date and client id, so downloading the same date
                        // again reuses the existing file without a network call.
                        if (accountFile.exists()) {
                            return Observable.just(accountFile);
                        } else {
                            // The token and app id are read from DataManager at the moment of the
                            // call. FileSaveFunction writes the response to accountFile and yields
                            // the File that onNext receives.
                            return ApiFactory.getNetApi(FundApi.class)
                                    .downloadTradeCheckBill(view.getClientId(), billDate, DataManager.getInstance().getAccountInfoRepo().getToken(),
                                            DataManager.getInstance().getAccountInfoRepo().getAppId(),"00")
                                    .map(new RxJavaUtil.FileSaveFunction(accountFile))
                                    .compose(RxJavaUtil.applySchedulers())
                                    .compose(bindToLifecycle());
                        }
                    }
                })
                .compose(applyLoadingDialog())
                .subscribe(new BaseObserver<File>(getView()) {
                    @Override
                    public void onNext(File accountFile) {
                        super.onNext(accountFile);

                        AccountStatementContract.View view = getView();
                        // The view may have detached while the download ran, so it is checked
                        // again before reporting success.
                        if (view == null)
                            return;

                        view.onFileDownloadSuccess(accountFile, billDate);
                    }
                });
	}
}
