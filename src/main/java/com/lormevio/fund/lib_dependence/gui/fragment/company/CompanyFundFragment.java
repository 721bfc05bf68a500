/*
 * Lists the funds of one fund company page by page, with load-more enabled, and opens a fund's
 * detail screen when its row is tapped. The fund code comes from the arguments that newInstance
 * sets and is passed to FundCompanyFundPresenter when the presenter is created. convertData gives
 * each page's total to the presenter before the rows are built. All rows are bound by the one
 * shared mDataBinder.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.company;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompanyFundBean;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundCompanyFundPresenter;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyFundFragment extends AbstractRVFragment<PageResult<FundCompanyFundBean>, PullToRefreshContract.View<PageResult<FundCompanyFundBean>>, FundCompanyFundPresenter> {
    private static final String FUND_CODE = "fund_code";
    @InstanceState
    private String mFundCode;

    /**
     * One binder is shared by all rows. Its click handler reads the fragment's presenter and
     * activity when the tap happens, not when the row is bound.
     */
    private DataBinder<FundCompanyFundBean> mDataBinder = new DataBinder<FundCompanyFundBean>() {
        @Override
        public void bindData(IViewHolder holder, final FundCompanyFundBean data) {
            holder.setText(R.id.tv_company_fund_name, data.getFundName())
                    .setText(R.id.tv_company_fund_code, data.getFundCode())
                    .setText(R.id.tv_company_fund_type, data.getSpecializeinType());
            // The change value is formatted through ViewUtil with an empty second argument and the
            // string_percent_2 format.
            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_company_fund_change),
                    data.getChangePCTRY(), "", R.string.string_percent_2);
            holder.setOnClickListener(R.id.ll_company_fund, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_company_fund");
                    // Navigation uses the fund code of the row that was tapped, captured through
                    // the final data parameter.
                    getPresenter().requestNavigateToProductDetail(data.getFundCode(), 0);
                }
            });
        }
    };

    public static CompanyFundFragment newInstance(String fundCode) {
        Bundle bundle = new Bundle();
        bundle.putString(FUND_CODE, fundCode);
        CompanyFundFragment fragment = new CompanyFundFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected FundCompanyFundPresenter onCreatePresenter() {
        return new FundCompanyFundPresenter(mFundCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means a restore, and in that case the arguments are not read
        // again.
        if (savedInstanceState == null && getArguments() != null) {
            mFundCode = getArguments().getString(FUND_CODE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_company_fund;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load-more is switched on after the base view setup, so later pages are appended to the
        // list.
        setLoadMoreEnable(true);
    }

    @Override
    public List<Cell> convertData(PageResult<FundCompanyFundBean> data) {
        // data must be non-null. Its total goes to the presenter on every page, refresh and
        // load-more alike, before the rows are built.
        getPresenter().setTotalCount(data.getTotal());
        List<Cell> cellList = new ArrayList<>();
        // A page with a null result list gives an empty cell list rather than an error.
        if (null != data.getResult()) {
            cellList.addAll(MultiCell.convert2(R.layout.cell_fund_company_fund_item, data.getResult(), mDataBinder));
        }
        return cellList;
    }

}
