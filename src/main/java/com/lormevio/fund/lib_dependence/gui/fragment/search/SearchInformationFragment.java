/*
 * Shows the news and information results tab of the search screen, loaded page by page.
 * SearchActivity delivers each query to mChangeListener, which stores it in
 * SearchInformationPresenter and refreshes. Each PageResult passes through convertData: its total
 * is given to the presenter and its items become cells bound by mDataBinder. Tapping a row opens
 * the detail page for that item's URL.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.search;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.search.SearchInformationBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.information.InformationDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.search.SearchActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.search.SearchInformationPresenter;
import com.lormevio.fund.lib_dependence.utils.HighlightFormatUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索资讯
 */
public class SearchInformationFragment extends AbstractRVFragment<PageResult<SearchInformationBean>, PullToRefreshContract.View<PageResult<SearchInformationBean>>, SearchInformationPresenter> {

    /**
     * Used to highlight matches in titles. The duplicate-query check reads the presenter's stored
     * query instead.
     */
    private String mParam;

    /**
     * An empty query clears the rows and resets the presenter's query to "", so entering the same
     * text again reloads. A non-empty query that differs from the presenter's stored query is
     * saved and triggers a refresh.
     */
    private SearchActivity.SearchParamChangeListener mChangeListener = new SearchActivity.SearchParamChangeListener() {
        @Override
        public void changeParam(String param) {
            if (StringUtil.isEmpty(param)) {
                getAdapter().removeAll();
                getPresenter().setInformation("");
            } else if(!param.equals(getPresenter().getInformation())){
                mParam = param;
                getPresenter().setInformation(mParam);
                getPresenter().refresh();
            }
        }
    };

    private DataBinder<SearchInformationBean> mDataBinder = new DataBinder<SearchInformationBean>() {
        @Override
        public void bindData(IViewHolder holder, final SearchInformationBean data) {

            // The title highlights mParam in brownGolden. The industry line stays hidden, so only
            // the title and release time are shown.
            CharSequence information_title = new HighlightFormatUtil(data.getTitle(), mParam, ContextCompat.getColor(mActivity, R.color.brownGolden)).fillColor().getResult();

            CharSequence information_industry = new HighlightFormatUtil(data.getTagMap(), mParam, ContextCompat.getColor(mActivity, R.color.brownGolden)).fillColor().getResult();

            holder.setVisibility(R.id.tv_industry, View.GONE);

            holder.setText(R.id.tv_information_desc, information_title)
                    .setText(R.id.tv_release_time, data.getReleaseTime());
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "search_result_tab_infomation_detail");
                    // The numeric id is turned into a string. That string serves both as the
                    // detail page's id and as the input to UrlUtil, which builds the page URL.
                    int id = data.getId();
                    startActivity(InformationDetailActivity.newIntent(mActivity, String.valueOf(id), Uri.parse(UrlUtil.getInformationDetailUrl(String.valueOf(id)))));
                }
            });
        }
    };

    public static SearchInformationFragment newInstance() {
        return new SearchInformationFragment();
    }

    @NonNull
    @Override
    protected SearchInformationPresenter onCreatePresenter() {
        return new SearchInformationPresenter(1, 20);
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
        // Load-more is enabled so further pages follow the first, and errors show no message.
        setLoadMoreEnable(true);
        setShowErrorMsg(false);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        ((SearchActivity) mActivity).addSearchParamChangeListener(mChangeListener);
    }

    @Override
    public List<Cell> convertData(PageResult<SearchInformationBean> data) {
        // Each page's total is given to the presenter before conversion, so the presenter always
        // holds the latest total reported with the data.
        getPresenter().setTotalCount(data.getTotal());
        List<Cell> cells = new ArrayList<>();
        // A page whose result list is null yields no cells instead of failing during conversion.
        cells.addAll(MultiCell.convert2(R.layout.cell_search_information_item, null != data.getResult() ? data.getResult() : Collections.<SearchInformationBean>emptyList(), mDataBinder));
        return cells;
    }
}
