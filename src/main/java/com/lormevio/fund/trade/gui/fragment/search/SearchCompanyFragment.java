/*
 * Shows fund-company search results in a pull-to-refresh list that is driven by the search term
 * the hosting SearchActivity broadcasts. The change listener, registered in onViewCreated, stores
 * the term, passes it to the presenter and refreshes. convertData then turns the presenter's list
 * into cells. The binder highlights the term in both company names and opens the company page on a
 * tap. Auto refresh is switched off in onCreate, so nothing loads until a non-empty term arrives.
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
import com.lormevio.fund.trade.bean.search.SearchFundCompanyBean;
import com.lormevio.fund.trade.gui.activity.fund.company.FundCompanyActivity;
import com.lormevio.fund.trade.gui.activity.fund.search.SearchActivity;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.search.SearchCompanyPresenter;
import com.lormevio.fund.trade.utils.HighlightFormatUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchCompanyFragment extends AbstractRVFragment<List<SearchFundCompanyBean>, PullToRefreshContract.View<List<SearchFundCompanyBean>>, SearchCompanyPresenter> {

    /**
     * Last non-empty search term, used only for highlighting; an empty term does not clear it, but
     * the list is emptied then, so no stale highlight is shown.
     */
    private String mParam;

    private SearchActivity.SearchParamChangeListener mChangeListener = new SearchActivity.SearchParamChangeListener() {
        @Override
        public void changeParam(String param) {
            // An empty term clears the rows and resets the presenter's company to "", so typing
            // the same term again counts as a change and reloads.
            if (StringUtil.isEmpty(param)) {
                getAdapter().removeAll();
                getPresenter().setCompany("");
            } else if (!param.equals(getPresenter().getCompany())) {
                mParam = param;
                getPresenter().setCompany(param);
                getPresenter().refresh();
            }
        }
    };

    public static SearchCompanyFragment newInstance() {
        return new SearchCompanyFragment();
    }

    private DataBinder<SearchFundCompanyBean> mDataBinder = new DataBinder<SearchFundCompanyBean>() {
        @Override
        public void bindData(IViewHolder holder, final SearchFundCompanyBean data) {
            // Both the short and the full company name get the current term coloured brownGolden,
            // so a match in either name is visible.
            CharSequence companyName = new HighlightFormatUtil(data.getInvestadvisorabbrname(), mParam,
                    ContextCompat.getColor(mActivity, R.color.brownGolden))
                    .fillColor().getResult();
            CharSequence companyCompleteName = new HighlightFormatUtil(data.getInvestadvisorname(), mParam,
                    ContextCompat.getColor(mActivity, R.color.brownGolden))
                    .fillColor().getResult();
            holder.setText(R.id.tv_fund_company_name, companyName)
                    .setText(R.id.tv_fund_company_complete_name, companyCompleteName);
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without a fund code have no detail page, so the tap is dropped before
                    // the statistics event is sent.
                    if (StringUtil.isEmpty(data.getFundcode())) {
                        return;
                    }
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "search_result_tab_fund_company_detail");
                    startActivity(FundCompanyActivity.newIntent(mActivity, data.getFundcode()));
                }
            });
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAutoRefresh(false); //关闭自动刷新
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be a SearchActivity, because the fragment casts mActivity to register its
        // listener there.
        ViewUtil.setRecyclerViewDivider(getRecyclerView());

        setShowErrorMsg(false);

        ((SearchActivity) mActivity).addSearchParamChangeListener(mChangeListener);

    }

    @NonNull
    @Override
    protected SearchCompanyPresenter onCreatePresenter() {
        return new SearchCompanyPresenter();
    }

    @Override
    public List<Cell> convertData(List<SearchFundCompanyBean> viewData) {
        List<Cell> listCell = new ArrayList<>();
        // A null list from the presenter yields an empty cell list rather than an error.
        if (viewData != null) {
            listCell.addAll(MultiCell.convert2(R.layout.cell_search_fund_company_item, viewData, mDataBinder));
        }
        return listCell;
    }

}
