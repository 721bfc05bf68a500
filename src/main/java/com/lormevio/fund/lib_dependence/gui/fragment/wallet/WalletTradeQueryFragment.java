/*
 * Lists wallet trades page by page and opens the detail screen for a tapped row. The presenter
 * loads PageResult pages, and convertData turns each page's result list into one cell per trade.
 * After a refresh the page's total is handed back to the presenter. A tap reads the trade back out
 * of its cell, starts WalletTradeDetailActivity with the trade's serial number and business code,
 * and logs a statistics event.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.WalletTradeInfoBean;
import com.lormevio.fund.lib_dependence.gui.activity.wallet.WalletTradeDetailActivity;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.WalletTradeQueryContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.WalletTradeQueryPresenter;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletTradeQueryFragment extends AbstractRVFragment<PageResult<WalletTradeInfoBean>,WalletTradeQueryContract.View ,WalletTradeQueryContract.Presenter>
    implements WalletTradeQueryContract.View{


    public static WalletTradeQueryFragment newInstance(){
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
        // Turns on loading further pages when the list reaches its end.
        setLoadMoreEnable(true);
        getRecyclerView().setPadding(0,DensityUtil.dp2px(mActivity,10),0,0);
        getRecyclerView().setClipToPadding(false);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
    }

    @Override
    public List<Cell> convertData(PageResult<WalletTradeInfoBean> dataResult) {

        // convert2 makes one cell per trade in the page, all with the same layout and binder.
        return MultiCell.convert2(R.layout.item_wallet_trade_info, dataResult.getResult(), new DataBinder<WalletTradeInfoBean>() {
            @Override
            public void bindData(IViewHolder holder, WalletTradeInfoBean data) {
                holder.setText(R.id.tv_title, data.getBusinname());
                holder.setText(R.id.tv_date, data.getCreatetime());
                holder.setText(R.id.tv_total_money, data.getOccuramount());
                holder.setText(R.id.tv_trade_state, data.getStatedesc());
                // TextUtils.isEmpty is true for null and "", so trades without a state description
                // show no empty label.
                holder.setVisibility(R.id.tv_trade_state, TextUtils.isEmpty(data.getStatedesc()) ? View.GONE: View.VISIBLE);
                // A state of exactly "1" is grey; any other value, including null, is orange.
                // Calling equals on the literal keeps a null state from throwing.
                if("1".equals(data.getState())){
                    holder.setTextColorRes(R.id.tv_trade_state, R.color.brownishGrey);
                } else {
                    holder.setTextColorRes(R.id.tv_trade_state, R.color.orange);
                }
                // The amount is hidden the same way when it is null or empty.
                holder.setVisibility(R.id.tv_total_money, TextUtils.isEmpty(data.getOccuramount()) ? View.GONE : View.VISIBLE);
            }
        });

    }

    @Override
    public void onRefreshSuccess(PageResult<WalletTradeInfoBean> dataResult) {
        super.onRefreshSuccess(dataResult);
        getPresenter().setTotalCount(dataResult.getTotal());
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        super.onItemClick(holder, position);
        // position indexes the adapter's cells. Every cell comes from convertData as a MultiCell
        // of WalletTradeInfoBean, which is why the cast is made. A null bean returns before any
        // navigation or event.
        WalletTradeInfoBean infoBean = ((MultiCell<WalletTradeInfoBean>)getAdapter().getDataAt(position)).getData();
        if(infoBean == null){
            return;
        }
        startActivity(WalletTradeDetailActivity.newIntent(mActivity,infoBean.getAppsheetserialno(),infoBean.getBusincode()));
        // The event carries a single "type" entry alongside its name.
        HashMap<String,String> map = new HashMap<>();
        map.put("type","youyubao");
        ApiFactory.getStatisticsApi().onEvent(mActivity,"trade_record_trade_detail",map);
    }

}
