/*
 * Lists account statements by their description. When one is tapped, the presenter downloads its
 * file and the fragment opens it in a web view. The presenter's list is turned into rows by
 * convertData. Taps pass the statement's bill date back to the presenter, and the outcome returns
 * through the onFileDownloadSuccess and onCreateFileFail callbacks.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.FileManager;
import com.lormevio.fund.trade.bean.fund.AccountStatementBean;
import com.lormevio.fund.trade.gui.activity.WebViewActivity;
import com.lormevio.fund.trade.gui.contract.fund.AccountStatementContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.AccountStatementPresenter;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.io.File;
import java.util.List;

public class AccountStatementFragment extends AbstractRVFragment<List<AccountStatementBean>, AccountStatementContract.View, AccountStatementContract.Presenter>
        implements AccountStatementContract.View {
    public static AccountStatementFragment newInstance() {
        return new AccountStatementFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        // A 10dp top padding with clipping off leaves a gap above the first row while rows still
        // scroll through that area.
        getRecyclerView().setPadding(0, DensityUtil.dp2px(mActivity, 10), 0, 0);
        getRecyclerView().setClipToPadding(false);
    }

    @NonNull
    @Override
    protected AccountStatementContract.Presenter onCreatePresenter() {
        return new AccountStatementPresenter();
    }

    @Override
    public List<Cell> convertData(final List<AccountStatementBean> accountStatementBeans) {
        return MultiCell.convert2(R.layout.item_account_statement, accountStatementBeans, new DataBinder<AccountStatementBean>() {

            @Override
            public void bindData(IViewHolder viewHolder, AccountStatementBean accountStatementBean) {
                viewHolder.setText(R.id.tv_title, accountStatementBean.getBilldesc());
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        super.onItemClick(viewHolder, position);
        // Only MultiCell entries with non-null data start a download; any other cell at that
        // position is ignored.
        Cell cell = getAdapter().getDataAt(position);
        if (cell instanceof MultiCell) {
            AccountStatementBean data = ((MultiCell<AccountStatementBean>) cell).getData();
            if (data == null) {
                return;
            }
            // The bill date selects which statement file the presenter fetches.
            getPresenter().downloadFile(data.getBilldate());
        }
    }

    @Override
    public void onFileDownloadSuccess(File pdfFile, String fileUrl) {
        // Opens the downloaded PDF through a URI from FileManager, titled with the
        // account-statement string.
        startActivity(WebViewActivity.newIntent(mActivity,
                FileManager.getInstance().getPdfOpenUri(pdfFile),
                getResources().getString(R.string.account_statement), false));
    }

    @Override
    public void onCreateFileFail() {
        // A failure to create the local file is reported as a toast.
        showToast(R.string.create_file_fail);
    }
}
