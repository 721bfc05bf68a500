/*
 * Shows one category of a paged list of fund trade records. Each row shows type, state, fund,
 * amount and time, plus an optional remark and an optional target fund, and opens the trade detail
 * screen when tapped. The fragment is its own TradeQueryContract.View, so it can report func from
 * its arguments and category as set by onCategoryChange, which triggers a refresh. On each refresh
 * the page total goes to the presenter and the page goes to an optional listener before rows are
 * built.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.TradeQueryBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.FundTradeDetailActivity;
import com.lormevio.fund.lib_dependence.gui.contract.fund.TradeQueryContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.TradeQueryPresenter;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.HashMap;
import java.util.List;

public class TradeQueryCategoryFragment extends AbstractRVFragment<PageResult<TradeQueryBean>, TradeQueryContract.View, PullToRefreshContract.Presenter<PageResult<TradeQueryBean>, TradeQueryContract.View>>
        implements TradeQueryFragment.OnCategoryChangeListener, TradeQueryContract.View
{
    /**
     * Set only through onCategoryChange; stays 0 until a category is reported.
     */
    private int category;
    /**
     * Taken from the arguments, defaulting to 0 when the key is absent.
     */
    private int func;

    /**
     * Optional callback that receives each refreshed page before its rows are built; it stays null
     * until set.
     */
    private OnGetRefreshDataListener onGetRefreshDataListener;

    public static TradeQueryCategoryFragment newInstance(int func)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("func", func);
        TradeQueryCategoryFragment tradeQueryCategoryFragment = new TradeQueryCategoryFragment();
        tradeQueryCategoryFragment.setArguments(bundle);
        return tradeQueryCategoryFragment;
    }

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<PageResult<TradeQueryBean>, TradeQueryContract.View> onCreatePresenter()
    {
        return new TradeQueryPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Assumes getArguments() is non-null, which newInstance guarantees by always attaching a
        // bundle.
        func = getArguments().getInt("func", 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Loading more is turned on so further pages can be appended.
        setLoadMoreEnable(true);
    }

    /**
     * On refresh, reports the page's total to the presenter and hands the page to the listener if
     * one is set, then lets the parent build the rows.
     */
    @Override
    protected List<Cell> convertRefreshData(PageResult<TradeQueryBean> data)
    {
        getPresenter().setTotalCount(data.getTotal());
        if (onGetRefreshDataListener != null)
            onGetRefreshDataListener.onGetRefreshData(data);
        return super.convertRefreshData(data);
    }

    @Override
    public List<Cell> convertData(final PageResult<TradeQueryBean> data)
    {
        // Each trade record becomes one trade-item row bound by dataBinder.
        return MultiCell.convert2(R.layout.cell_trade_query_item, data.getResult(), dataBinder);

    }

    DataBinder<TradeQueryBean> dataBinder = new DataBinder<TradeQueryBean>()
    {
        @Override
        public void bindData(IViewHolder holder, final TradeQueryBean data)
        {
            // The row's context is kept final so the click handler can use it to log the
            // statistics event.
            final Context context = holder.getView().getContext();
            holder.setText(R.id.tv_trade_type, data.getBusinname());
            holder.setText(R.id.tv_trade_state, data.getEntruststatedesc());
            holder.setText(R.id.tv_fund_name, data.getProdname());
            holder.setText(R.id.tv_trade_amount, data.getAppamount());
            holder.setText(R.id.tv_trade_date, data.getCreatetime());
            // The remark block is hidden when the remark is null or empty; otherwise it is shown
            // with the remark in the trade-log format.
            if (TextUtils.isEmpty(data.getRemark()))
            {
                holder.setVisibility(R.id.ll_container, View.GONE);
            }
            else
            {
                holder.setVisibility(R.id.ll_container, View.VISIBLE);
                holder.setText(R.id.tv_trade_log, StringUtil.format(context, R.string.trade_log_content, data.getRemark()));
            }
            // The second fund line appears only when a target product code is present, and it
            // shows the target product's name.
            if (!TextUtils.isEmpty(data.getTargetprodcode()))
            {
                holder.setVisibility(R.id.ll_container2, View.VISIBLE);
                holder.setText(R.id.tv_fund_name2, data.getTargetprodname());
            }
            else
            {
                holder.setVisibility(R.id.ll_container2, View.GONE);
            }
            // State "1" colors the state text brownish grey; any other value, null included, makes
            // it orange.
            if ("1".equals(data.getState()))
            {
                holder.setTextColorRes(R.id.tv_trade_state, R.color.brownishGrey);
            }
            else
            {
                holder.setTextColorRes(R.id.tv_trade_state, R.color.orange);
            }
            holder.getView().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Opens the detail screen keyed by the parent application number, then logs a
                    // statistics event with type set to fund.
                    startActivity(FundTradeDetailActivity.newIntent(v.getContext(), data.getParentappno()));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "fund");
                    ApiFactory.getStatisticsApi().onEvent(context, "trade_record_trade_detail", map);
                }
            });

        }
    };

    /**
     * Stores the new category and refreshes immediately, so getCategory returns the new value for
     * the next request.
     */
    @Override
    public void onCategoryChange(int category)
    {
        this.category = category;
        onRefresh();
    }

    @Override
    public int getFunc()
    {
        return func;
    }

    @Override
    public int getCategory()
    {
        return category;
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setOnGetRefreshDataListener(OnGetRefreshDataListener onGetRefreshDataListener)
    {
        this.onGetRefreshDataListener = onGetRefreshDataListener;
    }

    public interface OnGetRefreshDataListener
    {
        void onGetRefreshData(PageResult<TradeQueryBean> data);
    }
}
