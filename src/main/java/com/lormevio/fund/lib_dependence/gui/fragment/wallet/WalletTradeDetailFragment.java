/*
 * Shows the detail of one wallet trade as a list of cells: a header built from the trade's info
 * bean and, when the trade has dates, a divider and a date timeline. The two identifiers given to
 * newInstance go into the fragment arguments. onCreate reads them back, and onCreatePresenter
 * hands them to the presenter that loads the data. convertData turns the presenter's single
 * TradeDetailData result into cells, and the date cell reuses the fund trade screen's binder fed
 * with this fragment's presenter.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.wallet;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.TradeDateBean;
import com.lormevio.fund.lib_dependence.bean.wallet.TradeDetailInfoBean;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.FundTradeDetailFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.BaseRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.WalletTradeDetailPresenter;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WalletTradeDetailFragment extends BaseRVFragment<WalletTradeDetailPresenter.TradeDetailData> {

    private String appsheetserialno;
    private String businessCode;

    /**
     * Puts both identifiers in the arguments Bundle so the system can rebuild the fragment with
     * them; onCreate reads them back under the same two keys.
     */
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
        // onCreatePresenter passes these two fields to the presenter, so they must be set before
        // the presenter is requested.
        appsheetserialno = getArguments().getString("appsheetserialno");
        businessCode = getArguments().getString("businessCode");
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        // Top padding is 10dp converted to pixels; with clipToPadding off, rows scroll through the
        // padding instead of being cut at its edge.
        getRecyclerView().setPadding(0, DensityUtil.dp2px(mActivity,10),0,0);
        getRecyclerView().setClipToPadding(false);
    }

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<WalletTradeDetailPresenter.TradeDetailData, PullToRefreshContract.View<WalletTradeDetailPresenter.TradeDetailData>> onCreatePresenter() {
        return new WalletTradeDetailPresenter(appsheetserialno,businessCode);
    }

    @Override
    public List<Cell> convertData(WalletTradeDetailPresenter.TradeDetailData dataResult) {
        List<Cell> list = new ArrayList<>();
        TradeDetailInfoBean infoBean =  dataResult.getTradeDetailInfo();
        list.add(MultiCell.convert(R.layout.item_wallet_trade_detail_header, infoBean, new DataBinder<TradeDetailInfoBean>() {
            @Override
            public void bindData(IViewHolder holder, TradeDetailInfoBean data) {
                Context context = holder.getView().getContext();
                holder.setText(R.id.tv_title, data.getBusinname());
                // The relative_account string is filled with a pay-way title built from the
                // account number and bank name; the two nulls leave makePayWayTitle's other inputs
                // unset.
                holder.setText(R.id.tv_content, StringUtil.format(context, R.string.relative_account, ViewUtil.makePayWayTitle(context,null,
                                                                  data.getBankaccount(),data.getBankname(),null)));
                holder.setText(R.id.tv_money, data.getOccuramount());
            }
        }));
        List<TradeDateBean> dates = dataResult.getTradeDates();
        if(!ListUtil.isEmpty(dates)){
            // The divider gets an empty string as data and no binder, so its layout is shown with
            // nothing bound.
            list.add(MultiCell.convert(R.layout.divider_line,"",null));
            // The whole date list becomes one cell rather than one per date, drawn by the binder
            // shared with the fund trade detail screen.
            list.add(MultiCell.convert(R.layout.item_fund_trade_date, dates, new FundTradeDetailFragment.TradeDateDataBinder(getPresenter())));
        }
        return list;
    }


}
