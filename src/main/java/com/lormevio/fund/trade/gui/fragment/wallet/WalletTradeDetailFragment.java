/*
 * Shows the details of one wallet trade as a recycler list. newInstance puts the trade's serial
 * number and business code into the arguments, onCreate copies them into fields, and
 * onCreatePresenter hands those fields to WalletTradeDetailPresenter, so the fields are set only
 * after onCreate has run. The presenter's TradeDetailData then goes through convertData.
 * convertData always builds a header cell, and adds a divider and a trade-date cell only when the
 * data has trade dates; that cell reuses FundTradeDetailFragment's binder.
 */
package com.lormevio.fund.trade.gui.fragment.wallet;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.TradeDateBean;
import com.lormevio.fund.trade.bean.wallet.TradeDetailInfoBean;
import com.lormevio.fund.trade.gui.fragment.fund.FundTradeDetailFragment;
import com.lormevio.fund.trade.gui.presenter.BaseRVFragment;
import com.lormevio.fund.trade.gui.presenter.wallet.WalletTradeDetailPresenter;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WalletTradeDetailFragment extends BaseRVFragment<WalletTradeDetailPresenter.TradeDetailData> {

    /**
     * Both values come from the arguments in onCreate and are passed unchanged to the presenter;
     * nothing else in this class reads them.
     */
    private String appsheetserialno, businessCode;

    public static WalletTradeDetailFragment newInstance(String appsheetserialno, String businessCode) {

        WalletTradeDetailFragment fragment = new WalletTradeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appsheetserialno", appsheetserialno);
        bundle.putString("businessCode", businessCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be built through
        // newInstance or this line throws.
        appsheetserialno = getArguments().getString("appsheetserialno");
        businessCode = getArguments().getString("businessCode");
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        // A 10dp top padding with clipToPadding off starts the first item 10dp down, while rows
        // can still scroll through the padded strip instead of being cut at it.
        getRecyclerView().setPadding(0, DensityUtil.dp2px(mActivity, 10), 0, 0);
        getRecyclerView().setClipToPadding(false);
    }

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<WalletTradeDetailPresenter.TradeDetailData, PullToRefreshContract.View<WalletTradeDetailPresenter.TradeDetailData>> onCreatePresenter() {
        return new WalletTradeDetailPresenter(appsheetserialno, businessCode);
    }

    @Override
    public List<Cell> convertData(WalletTradeDetailPresenter.TradeDetailData data) {

        List<Cell> cells = new ArrayList<>();

        // The header cell is added even when there are no trade dates, so the list always has at
        // least one cell.
        cells.add(MultiCell.convert(R.layout.item_wallet_trade_detail_header, data.getTradeDetailInfo(), new DataBinder<TradeDetailInfoBean>() {
            @Override
            public void bindData(IViewHolder holder, TradeDetailInfoBean data) {

                Context context = holder.getView().getContext();
                holder.setText(R.id.tv_title, data.getBusinname());
                // The pay-way title is built from the bank account and bank name, with null for
                // the other two arguments, and is then placed into the relative_account format
                // string.
                holder.setText(R.id.tv_content, StringUtil.format(context, R.string.relative_account, ViewUtil.makePayWayTitle(context, null, data.getBankaccount(), data.getBankname(), null)));
                holder.setText(R.id.tv_money, data.getOccuramount());
            }
        }));
        List<TradeDateBean> tradeDates = data.getTradeDates();
        // The divider and date cell are skipped for a null or empty list. The whole list goes into
        // one cell rather than one cell per date, so three dates still add exactly two cells after
        // the header.
        if (!ListUtil.isEmpty(tradeDates)) {
            cells.add(MultiCell.convert(R.layout.divider_line, "", null));
            // The binder receives the presenter, so the date cell can call back into it.
            cells.add(MultiCell.convert(R.layout.item_fund_trade_date, tradeDates, new FundTradeDetailFragment.TradeDateDataBinder(getPresenter())));
        }
        return cells;
    }
}
