/*
 * Lists hot themes in two titled sections, recent opportunities and forward layouts, each made of
 * a title cell followed by one cell per theme. The presenter loads a HotThemeBean and convertData
 * flattens it, leaving out a section whose list is empty. Each theme cell shows the related theme,
 * date and title, plus an HTML detail line worded by whether the yield rate is positive, negative
 * or zero. Tapping a theme cell opens the detail screen for that theme.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.HotThemeBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.theme.FundThemeDetailActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.BaseRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.HotThemePresenter;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HotThemeFragment extends BaseRVFragment<HotThemeBean> {

    private DataBinder<String> mTitleBinder = new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder holder, String mData) {
            holder.setText(R.id.tv_title, mData);
        }
    };

    private DataBinder<HotThemeBean.AppHotTheme> mContentBinder = new DataBinder<HotThemeBean.AppHotTheme>() {
        @Override
        public void bindData(IViewHolder holder, final HotThemeBean.AppHotTheme data) {
            holder.setText(R.id.tv_title, data.getRelevanceTheme());
            holder.setText(R.id.tv_date, data.getDisplayTime());
            holder.setText(R.id.tv_content, data.getTitle());
            BigDecimal mYieldRate = data.getYieldRate();
            int descRid = R.string.hot_theme_item_explain_up;
            // A null rate and a rate equal to zero both pick the zero wording; compareTo ignores
            // scale, so 0.00 also counts as zero. A positive rate picks the up wording and a
            // negative one the down wording, so the initial value is always replaced.
            if (mYieldRate == null || new BigDecimal(0).compareTo(mYieldRate) == 0)
                descRid = R.string.hot_theme_item_explain_zero;
            else if (mYieldRate.compareTo(new BigDecimal(0)) > 0)
                descRid = R.string.hot_theme_item_explain_up;
            else if (mYieldRate.compareTo(new BigDecimal(0)) < 0)
                descRid = R.string.hot_theme_item_explain_down;
            // The fund name is shortened by StringUtil.ellipsisString with limit 10 and made
            // non-null. The rate is formatted with string_percent_2, or replaced by the
            // invalid_data text when null. Example: a rate of -2 picks the down wording, filled
            // with the shortened name, the stage description and the formatted rate.
            String detail = StringUtil.format(mActivity, descRid,
                    StringUtil.toNonNullString(mActivity, StringUtil.ellipsisString(data.getFundName(), 10)),
                    data.getYieldRateStageDesc(), mYieldRate != null ? StringUtil.format(mActivity, R.string.string_percent_2, mYieldRate) : getString(R.string.invalid_data));
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_detail), detail);
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is replaced on every bind, so a recycled cell opens the theme
                    // it currently shows, by its relevance theme id.
                    startActivity(FundThemeDetailActivity.newIntent(mActivity, data.getRelevanceThemeId()));
                }
            });
        }
    };

    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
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
        // Dividers are added here because the recycler view exists only once the view is created.
        ViewUtil.setRecyclerViewDivider(getRecyclerView(), true);
    }

    @Override
    public List<Cell> convertData(HotThemeBean mData) {
        List<Cell> cells = new ArrayList<>();
        // Both sections share mTitleBinder, mContentBinder and the same layouts; only the title
        // string and the source list differ. An empty list drops the section's title as well as
        // its items.
        if (!ListUtil.isEmpty(mData.getRecentOpportunities())) {
            cells.add(MultiCell.convert(R.layout.cell_theme_detail_single_title, getString(R.string.recent_opportunity), mTitleBinder));
            cells.addAll(MultiCell.convert2(R.layout.cell_fund_hot_theme, mData.getRecentOpportunities(), mContentBinder));
        }
        if (!ListUtil.isEmpty(mData.getBringForwardLayouts())) {
            cells.add(MultiCell.convert(R.layout.cell_theme_detail_single_title, getString(R.string.forward_layout), mTitleBinder));
            cells.addAll(MultiCell.convert2(R.layout.cell_fund_hot_theme, mData.getBringForwardLayouts(), mContentBinder));
        }
        return cells;
    }
}
