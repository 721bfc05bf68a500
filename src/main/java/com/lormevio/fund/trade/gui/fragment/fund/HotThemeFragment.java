/*
 * Shows hot investment themes in two sections, recent opportunities and forward layouts, each made
 * of a title cell followed by one cell per theme. An empty section is left out completely. Each
 * theme cell shows a sentence built from the fund name, a period description and the yield rate.
 * The rate's sign chooses an up, down or zero wording. Tapping a theme cell opens the theme detail
 * screen for that theme's id.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.HotThemeBean;
import com.lormevio.fund.trade.gui.activity.fund.theme.FundThemeDetailActivity;
import com.lormevio.fund.trade.gui.presenter.BaseRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.HotThemePresenter;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HotThemeFragment extends BaseRVFragment<HotThemeBean> {

    /**
     * Shared by both section headers; the data is the section title string.
     */
    private DataBinder<String> mTitleBinder = new DataBinder<String>() {

        @Override
        public void bindData(IViewHolder holder, String data) {
            holder.setText(R.id.tv_title, data);
        }
    };

    private DataBinder<HotThemeBean.AppHotTheme> mContentBinder = new DataBinder<HotThemeBean.AppHotTheme>() {

        @Override
        public void bindData(IViewHolder holder, final HotThemeBean.AppHotTheme data) {
            holder.setText(R.id.tv_title, data.getRelevanceTheme());

            holder.setText(R.id.tv_date, data.getDisplayTime());
            holder.setText(R.id.tv_content, data.getTitle());
            BigDecimal increase = data.getYieldRate();
            int resId;
            // compareTo ignores scale, so a rate stored as 0.00 also counts as zero; a null rate
            // is checked first and also uses the zero wording.
            if (increase == null || new BigDecimal(0).compareTo(increase) == 0) {
                resId = R.string.hot_theme_item_explain_zero;
            } else if (increase.compareTo(new BigDecimal(0)) > 0) {
                resId = R.string.hot_theme_item_explain_up;
            } else {
                resId = R.string.hot_theme_item_explain_down;
            }

            // Fund names are cut to 10 characters before formatting, and a null rate shows the
            // invalid-data text instead of a percentage.
            String explain = StringUtil.format(mActivity, resId,
                    StringUtil.toNonNullString(mActivity, StringUtil.ellipsisString(data.getFundName(), 10)),
                    data.getYieldRateStageDesc(), increase != null ? StringUtil.format(mActivity, R.string.string_percent_2, increase) : getString(R.string.invalid_data));
            // The result is set as HTML text, so the templates may contain markup.
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_detail), explain);
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this bind's data, so a reused holder gets a new
                    // listener on every bind.
                    startActivity(FundThemeDetailActivity.newIntent(mActivity, data.getRelevanceThemeId()));
                }
            });
        }
    };

    public static HotThemeFragment newInstance() {
        Bundle args = new Bundle();
        HotThemeFragment fragment = new HotThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<HotThemeBean, PullToRefreshContract.View<HotThemeBean>> onCreatePresenter() {
        return new HotThemePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dividers are set once, when the view is created, instead of being added as cells.
        ViewUtil.setRecyclerViewDivider(getRecyclerView(), true);
    }

    @Override
    public List<Cell> convertData(HotThemeBean data) {
        List<Cell> cells = new ArrayList<>();
        // A section's title is added only together with its items, so no title appears without
        // entries.
        if (!ListUtil.isEmpty(data.getRecentOpportunities())) {
            cells.add(MultiCell.convert(R.layout.cell_theme_detail_single_title, getString(R.string.recent_opportunity), mTitleBinder));
            cells.addAll(MultiCell.convert2(R.layout.cell_fund_hot_theme, data.getRecentOpportunities(), mContentBinder));
        }
        if (!ListUtil.isEmpty(data.getBringForwardLayouts())) {
            cells.add(MultiCell.convert(R.layout.cell_theme_detail_single_title, getString(R.string.forward_layout), mTitleBinder));
            cells.addAll(MultiCell.convert2(R.layout.cell_fund_hot_theme, data.getBringForwardLayouts(), mContentBinder));
        }
        return cells;
    }

}
