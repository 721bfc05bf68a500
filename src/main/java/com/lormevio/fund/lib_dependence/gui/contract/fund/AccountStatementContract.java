/*
 * Account statement list on the pull-to-refresh contract, plus a download. downloadFile takes a
 * file name. The view hears back through onCreateFileFail, or through onFileDownloadSuccess with
 * the File and a message.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.AccountStatementBean;

import java.io.File;
import java.util.List;

public interface AccountStatementContract {

    interface View extends PullToRefreshContract.View<List<AccountStatementBean>> {
        void onCreateFileFail();

        void onFileDownloadSuccess(File file, String message);
    }

    interface Presenter extends PullToRefreshContract.Presenter<List<AccountStatementBean>,View> {
        void downloadFile(String fileName);
    }
}
