/*
 * Lists recommended funds on the quick-buy screen, turning each QuickBuyRecommendBean from
 * QuickBuyRecommendPresenter into one cell. Each cell shows the fund name, its code and type, the
 * recommendation reason, a profit label and a profit value. Tapping a cell logs a statistics event
 * and asks the presenter to open product details. Tab changes in the host QuickBuyActivity are
 * recorded in mBuyMode.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.QuickBuyRecommendBean;
import com.lormevio.fund.trade.gui.activity.fund.QuickBuyActivity;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.QuickBuyRecommendPresenter;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuickBuyRecommendFragment extends AbstractRVFragment<List<QuickBuyRecommendBean>, PullToRefreshContract.View<List<QuickBuyRecommendBean>>, QuickBuyRecommendPresenter> {

    private int mBuyMode;
    @NonNull
    @Override
    protected QuickBuyRecommendPresenter onCreatePresenter() {
        return new QuickBuyRecommendPresenter();
    }

    public static QuickBuyRecommendFragment newInstance() {
        Bundle bundle = new Bundle();
        QuickBuyRecommendFragment fragment = new QuickBuyRecommendFragment();
        // The bundle is empty, but setting it still makes getArguments() non-null.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        ((QuickBuyActivity)mActivity).addOnTabChangeListener(new QuickBuyActivity.OnTabChangeListener() {
            @Override
            public void onTabChange(int index) {
                mBuyMode = index;
            }
        });
    }

    @Override
    public List<Cell> convertData(List<QuickBuyRecommendBean> data) {
        List<Cell> cells = new ArrayList<>();
        // A new binder is created on each conversion; it reads only the bean, so the cells share
        // no fragment state.
        cells.addAll(MultiCell.convert2(R.layout.cell_quick_buy_hot_item, data, new DataBinder<QuickBuyRecommendBean>() {
            @Override
            public void bindData(IViewHolder holder, QuickBuyRecommendBean bean) {
                // Code and type are joined with the same separator format that the search results
                // use, while the profit label is taken straight from the bean instead of being
                // chosen by fund type.
                holder.setText(R.id.tv_title, bean.getProductname()).
                        setText(R.id.tv_content, String.format(getString(R.string.format_separated_content_line), bean.getProdcode(), bean.getProducttype())).
                        setText(R.id.tv_hot_tag, bean.getRecommendreasons()).
                        setText(R.id.tv_period, bean.getProfittype());
                // The profit is always shown in the string_percent_2 format, whatever the fund
                // type.
                ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_one_month_profit), bean.getProfit(), "", R.string.string_percent_2);
                holder.setOnClickListener(R.id.ll_quick_buy_recommend, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event is logged before navigation, once per tap.
                        ApiFactory.getStatisticsApi().onEvent(mActivity, "quick_purchase_hot_fund");
                        getPresenter().requestNavigateToProductDetail(bean.getProdcode(), 0);
                    }
                });
            }
        }));
        return cells;
    }
}
