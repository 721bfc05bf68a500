/*
 * Lists the managers of a fund company page by page, with a divider between rows. The fund code
 * travels from newInstance through the arguments into mFundCode and on to
 * FundCompanyManagerPresenter. Each manager bean becomes a cell_fund_company_manager_item cell
 * showing the name, a type and employment line, the growth rate and an avatar loaded with Glide.
 * Tapping a row logs an event and starts FundManagerActivity for that manager, and the page total
 * reaches the presenter each time a page is converted.
 */
package com.lormevio.fund.trade.gui.fragment.company;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.FundCompanyManagerBean;
import com.lormevio.fund.trade.gui.activity.fund.company.FundManagerActivity;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundCompanyManagerPresenter;
import com.lormevio.fund.trade.utils.UrlUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.divider.RVItemDivider;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CompanyManagerFragment extends AbstractRVFragment<PageResult<FundCompanyManagerBean>, PullToRefreshContract.View<PageResult<FundCompanyManagerBean>>, FundCompanyManagerPresenter> {

    private static final String FUND_CODE = "fund_code";
    private String mFundCode;
    /**
     * Gender code compared with getGender() to pick the default avatar.
     */
    private static final String MALE = "1";
    private static final String FEMALE = "2";

    /**
     * A single binder is shared by all cells. It uses mActivity and mFundCode, so both must be set
     * before any row is bound.
     */
    private DataBinder<FundCompanyManagerBean> mDataBinder = new DataBinder<FundCompanyManagerBean>() {
        @Override
        public void bindData(IViewHolder holder, final FundCompanyManagerBean data) {
            // Joins the specialize-in type and the employment time through the
            // format_separated_content_line template.
            String formatLine = String.format(getString(R.string.format_separated_content_line),
                    data.getSpecializeinType(), data.getEmploymentTimeStr());
            holder.setText(R.id.tv_manager_name, data.getManagerName())
                    .setText(R.id.tv_manager_info, formatLine)
                    .setText(R.id.tv_manager_scale, data.getGrowthRateStr());
            // The rate is multiplied by 100 before formatting, so 0.1234 becomes 12.3400, and a
            // null rate stays null. This runs after the getGrowthRateStr text has been set on the
            // same view.
            ViewUtil.setFundGrowthText(((TextView) holder.getView(R.id.tv_manager_scale)),
                    data.getGrowthRate() != null ? data.getGrowthRate()
                            .multiply(new BigDecimal(100)) : null,
                    "", R.string.string_percent_2);

            // The avatar URL is built from the personal code and its md5 string. While loading,
            // gender "1" shows bt_morennan and any other value, null included, shows bt_morennv.
            // MALE.equals keeps a null gender from throwing.
            Glide.with(mActivity)
                    .load(UrlUtil.getManagerAvatarUrl(data.getPersonalCode(),
                            data.getMd5personaldataStr()))
                    .apply(new RequestOptions()
                            .placeholder(MALE.equals(data.getGender()) ? R.drawable.bt_morennan :
                                    R.drawable.bt_morennv))
                    .into(((ImageView) holder.getView(R.id.iv_manager_avatar)));

            holder.setOnClickListener(R.id.ll_manager_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity,
                            "fund_company_fund_manager");
                    // Passes the literal "2", this page's fund code, the manager's personal code
                    // and the whole bean to FundManagerActivity.newInstance.
                    startActivity(FundManagerActivity.newInstance(mActivity, "2", mFundCode,
                            data.getPersonalCode(), data));
                }
            });
        }
    };

    public static CompanyManagerFragment newInstance(String fundCode) {
        Bundle args = new Bundle();
        args.putString(FUND_CODE, fundCode);
        CompanyManagerFragment fragment = new CompanyManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is read on every creation, including recreation from saved state.
        if (getArguments() != null) {
            // Unlike the two sibling fragments, there is no saved-state check here, so a recreated
            // fragment always takes the code from its arguments.
            mFundCode = getArguments().getString(FUND_CODE);
        }
    }

    @NonNull
    @Override
    protected FundCompanyManagerPresenter onCreatePresenter() {
        return new FundCompanyManagerPresenter(mFundCode);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLoadMoreEnable(true);
        // The divide_line divider is added each time onViewCreated runs for a newly created view.
        getRecyclerView().addItemDecoration(new RVItemDivider(ContextCompat.getDrawable(mActivity, R.drawable.divide_line), 1));
    }

    @Override
    public List<Cell> convertData(PageResult<FundCompanyManagerBean> data) {
        // As in the company fund list, data must be non-null and the total is set for every
        // converted page.
        getPresenter().setTotalCount(data.getTotal());
        List<Cell> cells = new ArrayList<>();
        if (data.getResult() != null) {
            cells.addAll(MultiCell.convert2(R.layout.cell_fund_company_manager_item, data.getResult(), mDataBinder));
        }
        return cells;
    }
}
