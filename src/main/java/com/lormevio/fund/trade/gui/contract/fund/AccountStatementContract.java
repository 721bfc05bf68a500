/*
 * Lists account statements through the pull-to-refresh contract and adds a download. downloadFile
 * takes a statement's BoxSeq. The view then hears onCreateFileFail, or onFileDownloadSuccess with
 * the saved File and the statement period.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.AccountStatementBean;

import java.io.File;
import java.util.List;

public interface AccountStatementContract {
    interface View extends PullToRefreshContract.View<List<AccountStatementBean>> {
        /**
         * 文件创建失败
         */
        void onCreateFileFail();

        /**
         * 文件下载成功
         *
         * @param file     下载的文件
         * @param period   对账单时间段
         */
        void onFileDownloadSuccess(File file, String period);
    }

    interface Presenter extends PullToRefreshContract.Presenter<List<AccountStatementBean>, View> {
        /**
         * 下载对账单
         *
         * @param boxSeq 账单的BoxSeq
         */
        void downloadFile(String boxSeq);
    }
}
