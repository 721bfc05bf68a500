/*
 * Lists the funds of a fund company page by page. newInstance stores the fund code in the
 * arguments, onCreate copies it to mFundCode on first creation, and onCreatePresenter builds
 * FundCompanyFundPresenter from it. Each page is converted into cell_fund_company_fund_item cells
 * through one shared binder, and the page total is given to the presenter. Tapping a row logs an
 * event and asks the presenter to open that fund's product detail.
 */
package com.lormevio.fund.trade.gui.fragment.company;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.FundCompanyFundBean;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundCompanyFundPresenter;
import com.lormevio.fund.trade.utils.ViewUtil;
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
     * One binder instance serves every cell on every page. It reads only the bean passed in plus
     * the fragment's activity and presenter, so both must exist before rows are bound.
     */
    private DataBinder<FundCompanyFundBean> mDataBinder = new DataBinder<FundCompanyFundBean>() {
        @Override
        public void bindData(IViewHolder holder, final FundCompanyFundBean data) {
            holder.setText(R.id.tv_company_fund_name, data.getFundName())
                    .setText(R.id.tv_company_fund_code, data.getFundCode())
                    .setText(R.id.tv_company_fund_type, data.getSpecializeinType());
            // The change value is passed on without scaling, together with an empty string and the
            // string_percent_2 format.
            ViewUtil.setFundGrowthText(((TextView) holder.getView(R.id.tv_company_fund_change)), data.getChangePCTRY(), "", R.string.string_percent_2);

            holder.setOnClickListener(R.id.ll_company_fund, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is logged before navigation is requested, so it is recorded even
                    // if navigation does not happen.
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_company_fund");
                    // 添加跳转到产品详情页面
                    getPresenter().requestNavigateToProductDetail(data.getFundCode(), 0);
                }
            });
        }
    };

    public static CompanyFundFragment newInstance(String fundCode) {
        Bundle args = new Bundle();
        args.putString(FUND_CODE, fundCode);
        CompanyFundFragment fragment = new CompanyFundFragment();
        fragment.setArguments(args);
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
        if (savedInstanceState == null && getArguments() != null) {
            mFundCode = getArguments().getString(FUND_CODE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load-more is enabled once the view exists, so further pages can be requested for this
        // list.
        setLoadMoreEnable(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_company_fund;
    }

    @Override
    public List<Cell> convertData(PageResult<FundCompanyFundBean> data) {
        // data must be non-null. The total is recorded for every converted page, refresh or
        // load-more, before the cells are built, and a null result list gives an empty page.
        getPresenter().setTotalCount(data.getTotal());
        List<Cell> cells = new ArrayList<>();
        if (data.getResult() != null) {
            cells.addAll(MultiCell.convert2(R.layout.cell_fund_company_fund_item, data.getResult(), mDataBinder));
        }
        return cells;
    }
}
