/*
 * Lists the managers of one fund company in a paged list with load-more and a divider between
 * rows, and opens FundManagerActivity for the manager who is tapped. The fund code travels from
 * newInstance through the arguments into mFundCode in onCreate. From there it goes into
 * FundCompanyManagerPresenter and into each click's activity launch. convertData reports each
 * page's total to the presenter and binds every manager with the shared mDataBinder, which fills
 * name, specialty and tenure, growth rate and avatar.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.company;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompanyManagerBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.company.FundManagerActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundCompanyManagerPresenter;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.divider.RVItemDivider;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CompanyManagerFragment extends AbstractRVFragment<PageResult<FundCompanyManagerBean>, PullToRefreshContract.View<PageResult<FundCompanyManagerBean>>, FundCompanyManagerPresenter> {
    private static final String FEMALE = "2";
    /**
     * Only this gender code selects the male placeholder avatar.
     */
    private static final String MALE = "1";
    private static final String FUND_CODE = "fund_code";
    private String mFundCode;

    private DataBinder<FundCompanyManagerBean> mDataBinder = new DataBinder<FundCompanyManagerBean>() {
        @Override
        public void bindData(IViewHolder holder, final FundCompanyManagerBean data) {
            // Specialty type and employment time are joined through the
            // format_separated_content_line format string.
            String info = String.format(getString(R.string.format_separated_content_line), data.getSpecializeinType(), data.getEmploymentTimeStr());
            holder.setText(R.id.tv_manager_name, data.getManagerName())
                    .setText(R.id.tv_manager_info, info)
                    .setText(R.id.tv_manager_scale, data.getGrowthRateStr());
            // The growth rate is multiplied by 100 before display, so 0.1234 reaches the formatter
            // as 12.3400; a null rate is passed on as null.
            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_manager_scale),
                    data.getGrowthRate() != null ? data.getGrowthRate().multiply(new BigDecimal(100)) : null,
                    "", R.string.string_percent_2);
            // The avatar URL is built from the personal code and getMd5personaldataStr(). While it
            // loads, gender "1" shows the male default drawable, and any other value, null
            // included, shows the other default. Passing mActivity ties the Glide request to the
            // activity's lifecycle.
            Glide.with(mActivity).load(UrlUtil.getManagerAvatarUrl(data.getPersonalCode(), data.getMd5personaldataStr())).apply(new RequestOptions().placeholder(MALE.equals(data.getGender()) ? R.drawable.bt_morennan : R.drawable.bt_morennv)).into((ImageView) holder.getView(R.id.iv_manager_avatar));
            holder.setOnClickListener(R.id.ll_manager_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_company_fund_manager");
                    // Each click passes the fragment's current fund code, the manager's personal
                    // code and the bean itself into the launch of the activity.
                    startActivity(FundManagerActivity.newInstance(mActivity, FEMALE, mFundCode, data.getPersonalCode(), data));
                }
            });
        }
    };

    public static CompanyManagerFragment newInstance(String fundCode) {
        Bundle bundle = new Bundle();
        bundle.putString(FUND_CODE, fundCode);
        CompanyManagerFragment fragment = new CompanyManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fund code is taken from the arguments on every create, including restores.
        if (getArguments() != null) {
            mFundCode = getArguments().getString(FUND_CODE);
        }
    }

    @NonNull
    @Override
    protected FundCompanyManagerPresenter onCreatePresenter() {
        // mFundCode is null if the fragment was built without the arguments that newInstance sets.
        return new FundCompanyManagerPresenter(mFundCode);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load-more is switched on after the base view setup, so later pages are appended.
        setLoadMoreEnable(true);
        // Draws the divide_line drawable between rows of this list.
        getRecyclerView().addItemDecoration(new RVItemDivider(ContextCompat.getDrawable(mActivity, R.drawable.divide_line), 1));
    }

    @Override
    public List<Cell> convertData(PageResult<FundCompanyManagerBean> data) {
        // data must be non-null. Its total goes to the presenter on every page, refresh and
        // load-more alike, before the rows are built.
        getPresenter().setTotalCount(data.getTotal());
        List<Cell> cellList = new ArrayList<>();
        // A page with a null result list gives an empty cell list rather than an error.
        if (null != data.getResult()) {
            cellList.addAll(MultiCell.convert2(R.layout.cell_fund_company_manager_item, data.getResult(), mDataBinder));
        }
        return cellList;
    }
}
