/*
 * Lists fund topics that match the query sent by the hosting SearchActivity. The query is stored
 * as the presenter's topic, which is used to detect repeats, and in mParam, which is used to
 * highlight text. Each row highlights the topic label and the name of its top-income fund, shows
 * that fund's one-month rate, and opens FundThemeDetailActivity when tapped. This fragment does
 * not use EventBus and does not turn on load-more.
 */
package com.lormevio.fund.trade.gui.fragment.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.search.SearchFundTopicBean;
import com.lormevio.fund.trade.gui.activity.fund.search.SearchActivity;
import com.lormevio.fund.trade.gui.activity.fund.theme.FundThemeDetailActivity;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.search.SearchTopicPresenter;
import com.lormevio.fund.trade.utils.HighlightFormatUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金主题搜索界面
 */

public class SearchFundTopicFragment extends AbstractRVFragment<List<SearchFundTopicBean>,
        PullToRefreshContract.View<List<SearchFundTopicBean>>,
        SearchTopicPresenter> {

    /**
     * Used only as the highlight keyword; the repeat check reads the presenter's topic instead.
     */
    private String mParam;

    private SearchActivity.SearchParamChangeListener mChangeListener = new SearchActivity.SearchParamChangeListener() {
        @Override
        public void changeParam(String param) {
            // Clearing sets the presenter's topic to "" and leaves mParam unchanged, so
            // re-entering the previous query still differs from the topic and refreshes.
            if (StringUtil.isEmpty(param)) {
                //清空基金列表参数
                getAdapter().removeAll();
                getPresenter().setTopic("");
            } else {
                // Same text as the current topic means the request would be identical, so nothing
                // is reloaded.
                if (!param.equals(getPresenter().getTopic())) {
                    mParam = param;
                    getPresenter().setTopic(param);
                    getPresenter().refresh();
                }
            }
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
        // Data loads only after the listener delivers a non-empty query.
        setAutoRefresh(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration below requires the host activity to be SearchActivity.
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        //搜索时的数据错误信息无需提示
        setShowErrorMsg(false);
        ((SearchActivity) mActivity).addSearchParamChangeListener(mChangeListener);
    }

    /**
     * Maps each topic bean to one MultiCell with the topic item layout, bound by mDataBinder.
     */
    @Override
    public List<Cell> convertData(List<SearchFundTopicBean> searchFundTopicBeen) {
        List<Cell> cells = new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.cell_search_fund_topic_item, searchFundTopicBeen, mDataBinder));
        return cells;
    }

    private DataBinder<SearchFundTopicBean> mDataBinder = new DataBinder<SearchFundTopicBean>() {
        @Override
        public void bindData(IViewHolder viewHolder, final SearchFundTopicBean data) {
            // Both texts are highlighted in brownGolden wherever mParam occurs.
            HighlightFormatUtil topicUtil = new HighlightFormatUtil(data.getLabelName(), mParam, ContextCompat.getColor(mActivity, R.color.brownGolden));
            CharSequence topicResult = topicUtil.fillColor().getResult();

            HighlightFormatUtil fundNameUtil = new HighlightFormatUtil(data.getTopIncomeProdName(), mParam, ContextCompat.getColor(mActivity, R.color.brownGolden));
            CharSequence fundNameResult = fundNameUtil.fillColor().getResult();

            viewHolder.setText(R.id.tv_fund_topic, topicResult).setText(R.id.tv_fund_name, fundNameResult);

            // Shows the top fund's one-month income rate using the string_percent_2 format.
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_one_month_profit), data.getTopIncomeRateOfOneMonth(),
                    "", R.string.string_percent_2);
            //点击跳转基金主题详情页面
            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity,
                            "search_result_tab_fund_theme_detail");
                    // The topic's label id selects which theme detail page opens.
                    startActivity(FundThemeDetailActivity.newIntent(mActivity, data.getLabelId()));
                }
            });
        }

    };

    /**
     * Adds nothing to the inherited empty-state behaviour.
     */
    @Override
    protected void showEmptyCell() {
        super.showEmptyCell();
    }
}
