/*
 * Shows fund-company search results for the text typed in the hosting SearchActivity. When its
 * view is created, the fragment registers a listener with that activity. Each changed parameter is
 * stored both in mParam and in the presenter, which fetches the results, and the list handed back
 * through convertData becomes one cell per company. Each cell colors the search text inside the
 * short and full company names, and a tap opens the company page for the row's fund code. Loading
 * never starts by itself; only a new, non-empty parameter triggers a refresh.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.search.SearchFundCompanyBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.company.FundCompanyActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.search.SearchActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.search.SearchCompanyPresenter;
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
 * The item type is a plain list of company beans, and the view contract is the generic
 * pull-to-refresh one, so the fragment adds no view callbacks of its own.
 */
public class SearchCompanyFragment extends AbstractRVFragment<List<SearchFundCompanyBean>, PullToRefreshContract.View<List<SearchFundCompanyBean>>, SearchCompanyPresenter> {

    /**
     * Last non-empty search text, which the binder uses for highlighting. It is not cleared when
     * the text becomes empty, but the rows are removed at that point.
     */
    private String mParam;
    /**
     * SearchActivity calls this whenever its search text changes.
     */
    private SearchActivity.SearchParamChangeListener mChangeListener = new SearchActivity.SearchParamChangeListener() {

        @Override
        public void changeParam(String param) {
            // Empty text clears the rows and resets the presenter's company, so typing the same
            // text again counts as new. For example, "abc" then "" then "abc" makes the second
            // "abc" differ from "", and it refreshes.
            if (StringUtil.isEmpty(param)) {
                getAdapter().removeAll();
                getPresenter().setCompany("");
            } else if (!param.equals(getPresenter().getCompany())) {
                mParam = param;
                // The presenter must hold the new text before refresh() so the request uses it.
                getPresenter().setCompany(param);
                getPresenter().refresh();
            }
        }
    };

    public static SearchCompanyFragment newInstance() {
        return new SearchCompanyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Automatic loading is off; results come only from changeParam.
        setAutoRefresh(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        // The listener registration that follows casts mActivity to SearchActivity, so a different
        // host would throw ClassCastException.
        setShowErrorMsg(false);
        ((SearchActivity) mActivity).addSearchParamChangeListener(mChangeListener);
    }

    @Override
    public List<Cell> convertData(List<SearchFundCompanyBean> data) {
        List<Cell> result = new ArrayList<>();
        // Null data yields an empty cell list rather than an exception.
        if (data != null) {
            result.addAll(MultiCell.convert2(R.layout.cell_search_fund_company_item, data, mDataBinder));
        }
        return result;
    }

    private DataBinder<SearchFundCompanyBean> mDataBinder = new DataBinder<SearchFundCompanyBean>() {

        @Override
        public void bindData(IViewHolder holder, final SearchFundCompanyBean data) {
            // Each name goes through a highlighter with mParam and the brownGolden color, and
            // comes back with the matching parts colored.
            CharSequence fundCompanyName = new HighlightFormatUtil(data.getInvestadvisorabbrname(), mParam,
                    ContextCompat.getColor(mActivity, R.color.brownGolden))
                    .fillColor()
                    .getResult();
            CharSequence fundCompanyCompleteName = new HighlightFormatUtil(data.getInvestadvisorname(), mParam,
                    ContextCompat.getColor(mActivity, R.color.brownGolden))
                    .fillColor()
                    .getResult();
            holder.setText(R.id.tv_fund_company_name, fundCompanyName)
                    .setText(R.id.tv_fund_company_complete_name, fundCompanyCompleteName);

            // Every bind sets a new click listener, replacing the one from the row's previous
            // item, so the captured bean always matches the shown row.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isEmpty(data.getFundcode())) return; // 空数据点击无反应。
                    // A statistics event is recorded before the company page opens for this fund
                    // code.
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "search_result_tab_fund_company_detail");
                    startActivity(FundCompanyActivity.newIntent(mActivity, data.getFundcode()));
                }
            });
        }
    };

     @NonNull
    @Override
    protected SearchCompanyPresenter onCreatePresenter() {
        return new SearchCompanyPresenter();
    }
}
