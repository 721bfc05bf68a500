/*
 * Shows one category of trade records as a paged list. The fragment implements
 * TradeQueryContract.View and creates a TradeQueryPresenter, which can read func from the
 * arguments and the current category through that interface. A category change through
 * TradeQueryFragment's callback stores the new value and starts a refresh. Each refresh result
 * first sets the presenter's total count and goes to an optional listener, and only then is
 * converted into cells. Tapping a record opens its trade detail screen and logs a statistics
 * event.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.TradeQueryBean;
import com.lormevio.fund.trade.gui.activity.fund.tradequery.FundTradeDetailActivity;
import com.lormevio.fund.trade.gui.contract.fund.TradeQueryContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.TradeQueryPresenter;
import com.lormevio.fund.trade.utils.StringUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.HashMap;
import java.util.List;

public class TradeQueryCategoryFragment extends AbstractRVFragment<PageResult<TradeQueryBean>, TradeQueryContract.View, PullToRefreshContract.Presenter<PageResult<TradeQueryBean>, TradeQueryContract.View>> implements TradeQueryFragment.OnCategoryChangeListener, TradeQueryContract.View {

    /**
     * This is the current filter; it stays 0 until onCategoryChange is called and is returned by
     * getCategory.
     */
    private int category;
    private int func;

    private TradeQueryCategoryFragment.OnGetRefreshDataListener onGetRefreshDataListener;

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<PageResult<TradeQueryBean>, TradeQueryContract.View> onCreatePresenter() {
        return new TradeQueryPresenter();
    }

    public static TradeQueryCategoryFragment newInstance(int func) {
        Bundle bundle = new Bundle();
        bundle.putInt("func", func);
        TradeQueryCategoryFragment fragment = new TradeQueryCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // func is read on every create and defaults to 0; getArguments() is assumed non-null,
        // which newInstance ensures.
        func = getArguments().getInt("func", 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLoadMoreEnable(true);
    }

    @Override
    protected List<Cell> convertRefreshData(PageResult<TradeQueryBean> data) {
        // The total is taken from each refresh page before the listener sees the data.
        getPresenter().setTotalCount(data.getTotal());
        if (onGetRefreshDataListener != null) {
            onGetRefreshDataListener.onGetRefreshData(data);
        }
        return super.convertRefreshData(data);
    }

    @Override
    public List<Cell> convertData(PageResult<TradeQueryBean> data) {
        // Each TradeQueryBean in the page becomes one cell of the cell_trade_query_item layout.
        return MultiCell.convert2(R.layout.cell_trade_query_item, data.getResult(), dataBinder);
    }

    DataBinder<TradeQueryBean> dataBinder = new DataBinder<TradeQueryBean>() {

        @Override
        public void bindData(IViewHolder holder, TradeQueryBean data) {
            // The context comes from the row view, and the click handler below uses it for the
            // statistics call.
            Context context = holder.getView().getContext();
            holder.setText(R.id.tv_trade_type, data.getBusinname());
            holder.setText(R.id.tv_trade_state, data.getEntruststatedesc());
            holder.setText(R.id.tv_fund_name, data.getProdname());
            holder.setText(R.id.tv_trade_amount, data.getAppamount());
            holder.setText(R.id.tv_trade_date, data.getCreatetime());
            // Both branches set visibility because rows are reused; without that, a row that once
            // showed a remark would keep it.
            if (TextUtils.isEmpty(data.getRemark())){
                holder.setVisibility(R.id.ll_container, View.GONE);
            }else {
                holder.setVisibility(R.id.ll_container, View.VISIBLE);
                holder.setText(R.id.tv_trade_log, StringUtil.format(context, R.string.trade_log_content, data.getRemark()));
            }
            // The second fund line appears only when the record has a target product code.
            if (!TextUtils.isEmpty(data.getTargetprodcode())){
                holder.setVisibility(R.id.ll_container2, View.VISIBLE);
                holder.setText(R.id.tv_fund_name2, data.getTargetprodname());
            }else {
                holder.setVisibility(R.id.ll_container2, View.GONE);
            }
            // State "1" is shown in grey; every other state, null included, is shown in orange.
            if ("1".equals(data.getState())) {
                holder.setTextColorRes(R.id.tv_trade_state, R.color.brownishGrey);
            } else {
                holder.setTextColorRes(R.id.tv_trade_state, R.color.orange);
            }
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen is opened with the record's parent application number.
                    Intent intent = FundTradeDetailActivity.newIntent(v.getContext(), data.getParentappno());
                    startActivity(intent);
                    HashMap<String, String> param = new HashMap<>();
                    param.put("type", "fund");
                    // The event always carries the type "fund".
                    ApiFactory.getStatisticsApi().onEvent(context, "trade_record_trade_detail", param);
                }
            });
        }
    };

    @Override
    public void onCategoryChange(int category) {
        this.category = category;
        // The category is stored before the refresh, so the presenter's request sees the new value
        // through getCategory.
        onRefresh();
    }

    @Override
    public int getFunc() {
        return func;
    }

    @Override
    public int getCategory() {
        return category;
    }

    /**
     * Only one listener is held: setting another replaces it, and setting null stops the
     * callbacks.
     */
    public void setOnGetRefreshDataListener(OnGetRefreshDataListener listener){
        this.onGetRefreshDataListener =listener;
    }


    /**
     * Receives each full refresh page, after the presenter's total count has been set.
     */
    public interface OnGetRefreshDataListener{
        void onGetRefreshData(PageResult<TradeQueryBean> result);
    }

}
