/*
 * Searches information articles in pages, driven by queries from the hosting SearchActivity. The
 * presenter keeps the query and is built with the fixed values 1 and 20. convertData stores each
 * response's total on the presenter, then turns its result list into cells, and a missing list
 * yields no cells. Each row highlights the query in the title, shows the release time, and opens
 * InformationDetailActivity with the item's id when tapped.
 */
package com.lormevio.fund.trade.gui.fragment.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.search.SearchInformationBean;
import com.lormevio.fund.trade.gui.activity.fund.information.InformationDetailActivity;
import com.lormevio.fund.trade.gui.activity.fund.search.SearchActivity;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.search.SearchInformationPresenter;
import com.lormevio.fund.trade.utils.HighlightFormatUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 基金资讯搜索界面
 */

public class SearchInformationFragment extends AbstractRVFragment<PageResult<SearchInformationBean>, PullToRefreshContract.View<PageResult<SearchInformationBean>>,
        SearchInformationPresenter> {

    /**
     * Highlight keyword only; repeat detection compares against the presenter's stored query.
     */
    private String mParam;

    public static SearchInformationFragment newInstance() {
        return new SearchInformationFragment();
    }

    private SearchActivity.SearchParamChangeListener mChangeListener = new SearchActivity.SearchParamChangeListener() {
        @Override
        public void changeParam(String param) {
            // An empty query clears the rows and the presenter's query, so the same non-empty text
            // entered again triggers a new refresh.
            if (StringUtil.isEmpty(param)) {
                //清空基金列表参数
                getAdapter().removeAll();
                getPresenter().setInformation("");
            } else {
                // Unchanged text leaves the current results and paging as they are.
                if (!param.equals(getPresenter().getInformation())) {
                    mParam = param;
                    getPresenter().setInformation(param);
                    getPresenter().refresh();
                }
            }
        }
    };

    @NonNull
    @Override
    protected SearchInformationPresenter onCreatePresenter() {
        // These constructor values stay fixed for the fragment's lifetime; nothing here changes
        // them.
        return new SearchInformationPresenter(1, 20);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is requested until the listener passes a non-empty query.
        setAutoRefresh(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load-more is on here, unlike the topic list; the total stored in convertData goes to the
        // presenter alongside it.
        setLoadMoreEnable(true);
        //搜索时的数据错误信息无需提示
        setShowErrorMsg(false);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        ((SearchActivity) mActivity).addSearchParamChangeListener(mChangeListener);
    }

    @Override
    public List<Cell> convertData(PageResult<SearchInformationBean> searchInformationPageResult) {
        // Runs for every response, so the presenter always holds the total from the latest page.
        getPresenter().setTotalCount(searchInformationPageResult.getTotal());
        List<Cell> cells = new ArrayList<>();
        // A null result list is replaced by an empty one, so convert2 never receives null and such
        // a page adds zero cells.
        cells.addAll(MultiCell.convert2(R.layout.cell_search_information_item,
                searchInformationPageResult.getResult() != null ? searchInformationPageResult.getResult() : Collections.<SearchInformationBean>emptyList(), mDataBinder));
        return cells;
    }

    private DataBinder<SearchInformationBean> mDataBinder = new DataBinder<SearchInformationBean>() {
        @Override
        public void bindData(IViewHolder viewHolder, final SearchInformationBean data) {
            HighlightFormatUtil titleUtil = new HighlightFormatUtil(data.getTitle(), mParam, ContextCompat.getColor(mActivity, R.color.brownGolden));
            CharSequence titleResult = titleUtil.fillColor().getResult();

            new HighlightFormatUtil(data.getTagMap(), mParam, ContextCompat.getColor(mActivity, R.color.brownGolden)).fillColor().getResult();

            // The industry label is hidden on every row.
            viewHolder.setVisibility(R.id.tv_industry, View.GONE);
            viewHolder.setText(R.id.tv_information_desc, titleResult).setText(R.id.tv_release_time, data.getReleaseTime());
            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity,
                            "search_result_tab_infomation_detail");
                    // The numeric id is turned into a string because that is what the detail
                    // intent takes.
                    startActivity(InformationDetailActivity.newIntent(mActivity, String.valueOf(data.getId())));
                }
            });
        }

    };
}
