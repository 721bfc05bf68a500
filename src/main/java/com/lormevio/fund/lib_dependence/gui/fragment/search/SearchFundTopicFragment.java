/*
 * Shows the fund-theme results tab of the search screen. A query from SearchActivity reaches
 * mChangeListener, which stores it in SearchTopicPresenter and refreshes. convertData turns each
 * result into a cell that mDataBinder fills, and tapping a row opens that theme's detail page.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.search.SearchFundTopicBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.search.SearchActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.theme.FundThemeDetailActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.search.SearchTopicPresenter;
import com.lormevio.fund.lib_dependence.utils.HighlightFormatUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索基金主题
 */

public class SearchFundTopicFragment extends AbstractRVFragment<List<SearchFundTopicBean>, PullToRefreshContract.View<List<SearchFundTopicBean>>, SearchTopicPresenter> {

    /**
     * Used only to highlight matches. The duplicate-query check reads the presenter's topic
     * instead.
     */
    private String mParam;

    /**
     * An empty query clears the rows and resets the presenter topic to "". This makes the next
     * identical non-empty query count as new and reload. A non-empty query that differs from the
     * presenter's topic is stored in both places before the refresh.
     */
    private SearchActivity.SearchParamChangeListener mChangeListener = new SearchActivity.SearchParamChangeListener() {
        @Override
        public void changeParam(String param) {
            if (StringUtil.isEmpty(param)) {
                getAdapter().removeAll();
                getPresenter().setTopic("");
            } else if(!param.equals(getPresenter().getTopic())){
                mParam = param;
                getPresenter().setTopic(param);
                getPresenter().refresh();
            }
        }
    };

    private DataBinder<SearchFundTopicBean> mDataBinder = new DataBinder<SearchFundTopicBean>() {
        @Override
        public void bindData(IViewHolder holder, final SearchFundTopicBean data) {
            // The label name and the name of its top-income product both highlight mParam in
            // brownGolden.
            CharSequence labelName = new HighlightFormatUtil(data.getLabelName(), mParam, ContextCompat.getColor(mActivity, R.color.brownGolden)).fillColor().getResult();

            CharSequence topIncomeProdName = new HighlightFormatUtil(data.getTopIncomeProdName(), mParam, ContextCompat.getColor(mActivity, R.color.brownGolden)).fillColor().getResult();

            holder.setText(R.id.tv_fund_topic, labelName)
                    .setText(R.id.tv_fund_name, topIncomeProdName);
            // Shows the top product's one-month return with the string_percent_2 format.
            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_one_month_profit), data.getTopIncomeRateOfOneMonth(), "", R.string.string_percent_2);
            // A tap anywhere on the row logs a statistics event and opens the theme detail page
            // for the row's label id.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "search_result_tab_fund_theme_detail");
                    startActivity(FundThemeDetailActivity.newIntent(mActivity, data.getLabelId()));
                }
            });
        }
    };

    public static SearchFundTopicFragment newInstance() {
        return new SearchFundTopicFragment();
    }

    @NonNull
    @Override
    protected SearchTopicPresenter onCreatePresenter() {
        return new SearchTopicPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing loads until the first query arrives through mChangeListener.
        setAutoRefresh(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        // Unlike the fund and information tabs, this tab never enables load-more, and errors show
        // no message.
        setShowErrorMsg(false);
        ((SearchActivity) mActivity).addSearchParamChangeListener(mChangeListener);
    }

    @Override
    protected void showEmptyCell() {
        super.showEmptyCell();
    }

    @Override
    public List<Cell> convertData(List<SearchFundTopicBean> data) {
        List<Cell> cells = new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.cell_search_fund_topic_item, data, mDataBinder));
        return cells;
    }
}
