/*
 * Lists the wallet trade records page by page and opens a detail screen when a record is tapped.
 * WalletTradeQueryPresenter delivers PageResult pages, and convertData turns each record in a page
 * into one MultiCell. After a refresh, the page's total count is passed back to the presenter. A
 * tap reads the record back out of the tapped cell and starts WalletTradeDetailActivity with the
 * record's serial number and business code. It also logs a statistics event.
 */
package com.lormevio.fund.trade.gui.fragment.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.WalletTradeInfoBean;
import com.lormevio.fund.trade.gui.activity.wallet.WalletTradeDetailActivity;
import com.lormevio.fund.trade.gui.contract.wallet.WalletTradeQueryContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.wallet.WalletTradeQueryPresenter;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletTradeQueryFragment extends AbstractRVFragment<PageResult<WalletTradeInfoBean>, WalletTradeQueryContract.View, WalletTradeQueryContract.Presenter> implements WalletTradeQueryContract.View {

    public static WalletTradeQueryFragment newInstance() {

        return new WalletTradeQueryFragment();
    }

    @NonNull
    @Override
    protected WalletTradeQueryContract.Presenter onCreatePresenter() {
        return new WalletTradeQueryPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load-more paging is turned on once the base class has set up the view, so
        // getRecyclerView() is ready for the padding and divider calls below.
        setLoadMoreEnable(true);
        getRecyclerView().setPadding(0, DensityUtil.dp2px(mActivity, 10), 0, 0);
        getRecyclerView().setClipToPadding(false);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
    }

    @Override
    public List<Cell> convertData(PageResult<WalletTradeInfoBean> pageResult) {

        // convert2 maps each record in getResult() to one cell with the same layout and binder, so
        // a page of 20 records yields 20 cells.
        return MultiCell.convert2(R.layout.item_wallet_trade_info, pageResult.getResult(), new DataBinder<WalletTradeInfoBean>() {
            @Override
            public void bindData(IViewHolder viewHolder, WalletTradeInfoBean data) {

                viewHolder.setText(R.id.tv_title, data.getBusinname());
                viewHolder.setText(R.id.tv_date, data.getCreatetime());
                viewHolder.setText(R.id.tv_total_money, data.getOccuramount());
                viewHolder.setText(R.id.tv_trade_state, data.getStatedesc());
                // The status label is hidden when the description is null or empty, so it does not
                // take space in the row.
                viewHolder.setVisibility(R.id.tv_trade_state, TextUtils.isEmpty(data.getStatedesc()) ? View.GONE : View.VISIBLE);
                // A state of "1" is shown in grey; any other value, including null, is shown in
                // orange. Writing "1".equals(...) keeps a null state from throwing.
                if ("1".equals(data.getState())) {
                    viewHolder.setTextColorRes(R.id.tv_trade_state, R.color.brownishGrey);
                } else {
                    viewHolder.setTextColorRes(R.id.tv_trade_state, R.color.orange);
                }
                // The amount is hidden on the same empty-or-null rule as the status.
                viewHolder.setVisibility(R.id.tv_total_money, TextUtils.isEmpty(data.getOccuramount()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onRefreshSuccess(PageResult<WalletTradeInfoBean> pageResult) {
        super.onRefreshSuccess(pageResult);
        // super runs first so the page is shown before the total is stored. The total is set only
        // on refresh, not when later pages load.
        getPresenter().setTotalCount(pageResult.getTotal());
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        super.onItemClick(viewHolder, position);
        // The cast works because every cell this fragment creates comes from MultiCell.convert2 in
        // convertData.
        MultiCell multiCell = ((MultiCell) getAdapter().getDataAt(position));
        WalletTradeInfoBean data = (WalletTradeInfoBean) multiCell.getData();
        // A cell without a record is ignored: it opens nothing and logs nothing.
        if (data == null) {
            return;
        }
        Intent intent = WalletTradeDetailActivity.newIntent(mActivity, data.getAppsheetserialno(), data.getBusincode());
        startActivity(intent);
        // The event always carries the same fixed type value, so these taps can be told apart from
        // other trade-record detail taps.
        Map<String, String> tj = new HashMap<>();
        tj.put("type", "youyubao");
        ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_trade_detail", tj);
    }

}
