/*
 * Lists the user's account statements and opens a tapped one as a PDF. Each row shows the bill
 * description. A tap passes the bill date to the presenter, which downloads the file and reports
 * back through onFileDownloadSuccess or onCreateFileFail. A successful download is opened in
 * WebViewActivity through the URI that FileManager builds for the file.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.FileManager;
import com.lormevio.fund.lib_dependence.bean.fund.AccountStatementBean;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.contract.fund.AccountStatementContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.AccountStatementPresenter;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.io.File;
import java.util.List;

public class AccountStatementFragment extends AbstractRVFragment<List<AccountStatementBean>, AccountStatementContract.View, AccountStatementContract.Presenter> implements AccountStatementContract.View {

    public static AccountStatementFragment newInstance() {
        AccountStatementFragment fragment = new AccountStatementFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        // A 10dp top gap with padding clipping turned off lets rows scroll up through the gap
        // instead of being cut off at its edge.
        getRecyclerView().setPadding(0, DensityUtil.dp2px(mActivity,10f),0,0);
        getRecyclerView().setClipToPadding(false);
    }

    @NonNull
    @Override
    protected AccountStatementContract.Presenter onCreatePresenter() {
        return new AccountStatementPresenter();
    }

    @Override
    public List<Cell> convertData(List<AccountStatementBean> list) {
        return MultiCell.convert2(R.layout.item_account_statement, list, new DataBinder<AccountStatementBean>() {
            @Override
            public void bindData(IViewHolder holder, AccountStatementBean data) {
                holder.setText(R.id.tv_title, data.getBilldesc());
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        super.onItemClick(holder, position);
        // Only MultiCell cells carry a statement; every cell that convertData builds is one,
        // holding an AccountStatementBean.
        Cell cell = getAdapter().getDataAt(position);
        if (cell instanceof MultiCell) {
            AccountStatementBean statementBean = (AccountStatementBean) ((MultiCell) cell).getData();
            // A cell with no bean is ignored, and nothing is downloaded.
            if (statementBean == null) {
                return;
            }
            getPresenter().downloadFile(statementBean.getBilldate());
        }
    }

    @Override
    public void onFileDownloadSuccess(File file, String fileName) {
        // Runs after the presenter has saved the file; the viewer gets a URI from FileManager
        // rather than the File itself, under the account_statement title.
        startActivity(WebViewActivity.newIntent(mActivity, FileManager.getInstance().getPdfOpenUri(file),
                getResources().getString(R.string.account_statement), false));
    }

    @Override
    public void onCreateFileFail() {
        // Called when the local file for the download could not be created; the user only sees a
        // toast.
        showToast(R.string.create_file_fail);
    }
}
