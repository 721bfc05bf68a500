/*
 * Lists the trade records of one fund in a pull-to-refresh list with load-more enabled. The fund
 * code travels in the fragment arguments from newInstance to onCreate and is returned through
 * getFundCode, the contract's view method. Each ProdTradeBean page is turned into cells from its
 * tradeinfos results and bound by dataBinder, and tapping a row opens the trade detail screen for
 * that record. On refresh, the whole bean also goes to an optional OnGetDataListener, and its
 * total is stored on the presenter.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.ProdTradeBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeQueryBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.FundTradeDetailActivity;
import com.lormevio.fund.lib_dependence.gui.contract.fund.TradeQuerySingleFundContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.TradeQuerySingleFundPresenter;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.List;

public class TradeQuerySingleFundFragment extends AbstractRVFragment<ProdTradeBean, TradeQuerySingleFundContract.View, PullToRefreshContract.Presenter<ProdTradeBean, TradeQuerySingleFundContract.View>> implements TradeQuerySingleFundContract.View {
    private String fundCode;
    /**
     * Optional; when it is null, refresh results are not reported outside.
     */
    private OnGetDataListener onGetDataListener;

    public TradeQuerySingleFundFragment() {
        // Required empty public constructor
    }

    public static TradeQuerySingleFundFragment newInstance(String fundCode) {
        TradeQuerySingleFundFragment fragment = new TradeQuerySingleFundFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate; arguments survive recreation, unlike plain
        // fields.
        args.putString("fundCode", fundCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills one row per TradeQueryBean; the remark line appears only when a remark exists and is
     * formatted through trade_log_content.
     */
    DataBinder<TradeQueryBean> dataBinder = new DataBinder<TradeQueryBean>() {
        @Override
        public void bindData(IViewHolder holder, final TradeQueryBean data) {
            Context context = holder.getView().getContext();
            holder.setText(R.id.tv_trade_type, data.getBusinname());
            holder.setText(R.id.tv_trade_state, data.getEntruststatedesc());
            holder.setText(R.id.tv_trade_amount, data.getAppamount());
            holder.setText(R.id.tv_trade_date, data.getCreatetime());
            // TextUtils.isEmpty treats both null and an empty remark as absent.
            if (TextUtils.isEmpty(data.getRemark())) {
                holder.setVisibility(R.id.ll_container, View.GONE);
            } else {
                holder.setVisibility(R.id.ll_container, View.VISIBLE);
                holder.setText(R.id.tv_trade_log, StringUtil.format(context, R.string.trade_log_content, data.getRemark()));
            }

            // The literal comes first so a null state falls through to grey; only states "1" and
            // "6" get orange.
            if ("1".equals(data.getEntruststate()) || "6".equals(data.getEntruststate())) {
                holder.setTextColorRes(R.id.tv_trade_state, R.color.orange);
            } else {
                holder.setTextColorRes(R.id.tv_trade_state, R.color.brownishGrey);
            }

            // Set on every bind, so a recycled row opens the record it now shows, keyed by
            // parentappno.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(FundTradeDetailActivity.newIntent(v.getContext(), data.getParentappno()));
                }
            });
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was made without newInstance, because its arguments are then
        // null.
        fundCode = getArguments().getString("fundCode");
    }

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<ProdTradeBean, TradeQuerySingleFundContract.View> onCreatePresenter() {
        return new TradeQuerySingleFundPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLoadMoreEnable(true);
    }

    /**
     * Runs on refresh results: the listener sees the raw bean before conversion, and the total is
     * saved only when tradeinfos is present, otherwise any earlier value is left in place.
     */
    @Override
    protected List<Cell> convertRefreshData(ProdTradeBean data) {
        if (onGetDataListener != null) {
            onGetDataListener.onGetData(data);
        }
        if (data.getTradeinfos() != null) {
            getPresenter().setTotalCount(data.getTradeinfos().getTotal());
        }
        return super.convertRefreshData(data);
    }

    @Override
    public List<Cell> convertData(ProdTradeBean data) {
        // Returns null when tradeinfos is absent; otherwise it returns one cell per result item,
        // all using the same layout and dataBinder.
        List<Cell> cells = null;
        if (data.getTradeinfos() != null) {
            cells = MultiCell.convert2(R.layout.cell_trade_query_single_fund_item, data.getTradeinfos().getResult(), dataBinder);
        }
        return cells;
    }

    @Override
    public String getFundCode() {
        return fundCode;
    }

    public interface OnGetDataListener {
        void onGetData(ProdTradeBean data);
    }

    public OnGetDataListener getOnGetDataListener() {
        return onGetDataListener;
    }

    public void setOnGetDataListener(OnGetDataListener onGetDataListener) {
        this.onGetDataListener = onGetDataListener;
    }
}
