/*
 * Lists recommended funds, showing for each its name, code and type, the recommendation reason,
 * the profit type and the profit value; tapping a row logs an event and opens the product detail.
 * onViewCreated casts the host to QuickBuyActivity to track the tab mode.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.QuickBuyRecommendBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.QuickBuyActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.QuickBuyRecommendPresenter;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速买入热门推荐基金
 */

public class QuickBuyRecommendFragment extends AbstractRVFragment<List<QuickBuyRecommendBean>, PullToRefreshContract.View<List<QuickBuyRecommendBean>>, QuickBuyRecommendPresenter>
{
    /**
     * Updated by the activity's tab listener; the row binding in this class does not read it.
     */
    private int mBuyMode;


    /**
     * The arguments bundle is empty and nothing reads it back.
     */
    public static QuickBuyRecommendFragment newInstance()
    {
        Bundle args = new Bundle();
        QuickBuyRecommendFragment fragment = new QuickBuyRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected QuickBuyRecommendPresenter onCreatePresenter()
    {
        return new QuickBuyRecommendPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Row dividers are added before the tab listener is registered with the activity.
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        ((QuickBuyActivity) mActivity).addOnTabChangeListener(new QuickBuyActivity.OnTabChangeListener()
        {
            @Override
            public void onTabChange(int mode)
            {
                mBuyMode = mode;
            }
        });
    }

    /**
     * Builds one hot-item row per recommendation with an inline binder. Code and product type are
     * joined with the same separated-line format the search rows use.
     */
    @Override
    public List<Cell> convertData(List<QuickBuyRecommendBean> data)
    {
        List<Cell> cellList = new ArrayList<>();
        cellList.addAll(MultiCell.convert2(R.layout.cell_quick_buy_hot_item, data, new DataBinder<QuickBuyRecommendBean>()
        {
            @Override
            public void bindData(IViewHolder holder, final QuickBuyRecommendBean data)
            {
                holder.setText(R.id.tv_title, data.getProductname())
                        .setText(R.id.tv_content, String.format(getString(R.string.format_separated_content_line), data.getProdcode(), data.getProducttype()))
                        .setText(R.id.tv_hot_tag, data.getRecommendreasons()).setText(R.id.tv_period, data.getProfittype());
                // Profit always uses string_percent_2, unlike the search rows, which switch format
                // for currency funds.
                ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_one_month_profit), data.getProfit(), "", R.string.string_percent_2);
                holder.setOnClickListener(R.id.ll_quick_buy_recommend, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // A statistics event is sent first, then the detail page for the product
                        // code opens with 0 as the second argument.
                        ApiFactory.getStatisticsApi().onEvent(mActivity,"quick_purchase_hot_fund");
                        getPresenter().requestNavigateToProductDetail(data.getProdcode(),0);
                    }
                });
            }
        }));
        return cellList;
    }
}
