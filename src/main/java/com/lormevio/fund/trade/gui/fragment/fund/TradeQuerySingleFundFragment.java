/*
 * Lists the trades of a single fund in a pull-to-refresh list, with the fund code passed through
 * newInstance arguments and exposed to the contract via getFundCode. Each refresh result is first
 * handed to an optional OnGetDataListener, and its total is given to the presenter for paging.
 * convertData turns the trade list into cells filled by dataBinder, and tapping a row opens the
 * trade detail screen.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.ProdTradeBean;
import com.lormevio.fund.trade.bean.fund.TradeQueryBean;
import com.lormevio.fund.trade.gui.activity.fund.tradequery.FundTradeDetailActivity;
import com.lormevio.fund.trade.gui.contract.fund.TradeQuerySingleFundContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.TradeQuerySingleFundPresenter;
import com.lormevio.fund.trade.utils.StringUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.List;

/**
 * 交易查询单只基金fragment
 */

public class TradeQuerySingleFundFragment
        extends AbstractRVFragment<ProdTradeBean, TradeQuerySingleFundContract.View
        , PullToRefreshContract.Presenter<ProdTradeBean, TradeQuerySingleFundContract.View>>
        implements TradeQuerySingleFundContract.View {

    /**
     * Stores the code in the arguments Bundle, which onCreate reads back; a fragment created
     * without this method has null arguments there.
     */
    public static TradeQuerySingleFundFragment newInstance(String fundCode) {
        TradeQuerySingleFundFragment fragment = new TradeQuerySingleFundFragment();
        Bundle args = new Bundle();
        args.putString("fundCode", fundCode);
        fragment.setArguments(args);
        return fragment;
    }

    /// 基金代码
    private String fundCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        fundCode = args.getString("fundCode");
    }

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<ProdTradeBean, TradeQuerySingleFundContract.View>
    onCreatePresenter() {
        return new TradeQuerySingleFundPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load-more is switched on only after the base view setup in super.onViewCreated.
        setLoadMoreEnable(true);
    }

    @Override
    protected List<Cell> convertRefreshData(ProdTradeBean data) {
        // The listener sees the raw result before any conversion, and it may be null.
        if (onGetDataListener != null) {
            onGetDataListener.onGetData(data);
        }
        // The presenter's total count is updated only when trade info is present; otherwise it is
        // left untouched here.
        if (data.getTradeinfos() != null) {
            getPresenter().setTotalCount(data.getTradeinfos().getTotal());
        }
        return super.convertRefreshData(data);
    }

    @Override
    public List<Cell> convertData(ProdTradeBean data) {
        // Returns null rather than an empty list when the result has no trade info.
        if (data.getTradeinfos() != null) {
            return MultiCell.convert2(R.layout.cell_trade_query_single_fund_item, data.getTradeinfos().getResult(), dataBinder);
        }
        return null;
    }

    @Override
    public String getFundCode() {
        return this.fundCode;
    }

    /**
     * Built when the fragment is constructed, so it is ready before convertData first uses it.
     */
    DataBinder<TradeQueryBean> dataBinder = new DataBinder<TradeQueryBean>() {
        @Override
        public void bindData(IViewHolder holder, final TradeQueryBean data) {
            Context context = holder.getView().getContext();
            holder.setText(R.id.tv_trade_type, data.getBusinname());
            holder.setText(R.id.tv_trade_state, data.getEntruststatedesc());
            holder.setText(R.id.tv_trade_amount, data.getAppamount());
            holder.setText(R.id.tv_trade_date, data.getCreatetime());

            // The remark row is hidden for a null or empty remark; otherwise it shows the remark
            // inserted into trade_log_content.
            if (TextUtils.isEmpty(data.getRemark())) {
                holder.setVisibility(R.id.ll_container, View.GONE);
            } else {
                holder.setVisibility(R.id.ll_container, View.VISIBLE);
                holder.setText(R.id.tv_trade_log, StringUtil.format(context,
                        R.string.trade_log_content, data.getRemark()));
            }
            // Entrust states "1" and "6" get orange text, and any other value, null included, gets
            // brownishGrey. The literal comes first in each comparison so a null state does not
            // throw.
            if ("1".equals(data.getEntruststate()) || "6".equals(data.getEntruststate())) {
                holder.setTextColorRes(R.id.tv_trade_state, R.color.orange);
            } else {
                holder.setTextColorRes(R.id.tv_trade_state, R.color.brownishGrey);
            }
            // A new click listener is set on each bind, replacing the one from the row's previous
            // data, so a reused row opens the detail for its current trade.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(FundTradeDetailActivity.newIntent(v.getContext(), data.getParentappno()));
                }
            });
        }
    };

    /**
     * Optional receiver of each refresh result, checked for null before use.
     */
    private OnGetDataListener onGetDataListener;

    public void setOnGetDataListener(OnGetDataListener onGetDataListener) {
        this.onGetDataListener = onGetDataListener;
    }

    public OnGetDataListener getOnGetDataListener() {
        return onGetDataListener;
    }

    public interface OnGetDataListener {
        void onGetData(ProdTradeBean data);
    }
}
