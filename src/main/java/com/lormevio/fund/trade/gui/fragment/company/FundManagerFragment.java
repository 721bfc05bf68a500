/*
 * Shows a fund manager's profile header, a section title and the list of funds the manager runs,
 * as cells in a pull-to-refresh list. Arguments from newInstance are copied into InstanceState
 * fields in onCreate and handed to the presenter in onViewCreated. The presenter's single result
 * comes back through convertData. The header reads either from that result or from the
 * FundCompanyManagerBean passed in, depending on whether the mode equals JUMP_QUERY_MODE. Both
 * binders share mJumpMode, mManagerBean and mPersonCode with the lifecycle methods.
 */
package com.lormevio.fund.trade.gui.fragment.company;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.fund.FundCompanyManagerBean;
import com.lormevio.fund.trade.bean.fund.FundManagerBean;
import com.lormevio.fund.trade.gui.contract.fund.FundManagerContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundManagerPresenter;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.UrlUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 基金经理
 */
public class FundManagerFragment extends AbstractRVFragment<FundManagerBean,
        PullToRefreshContract.View<FundManagerBean>, FundManagerContract.Presenter> {
    /**
     * Bundle keys for the arguments built in newInstance and read back in onCreate. The two mode
     * values are public so callers can pass them as the mode argument.
     */
    private static final String FUND_CODE = "fund_code";
    private static final String JUMP_MODE = "mode";
    private static final String MANAGER_DATA = "manager_data";
    private static final String PERSON_CODE = "person_code";
    public static final String LIST_QUERY_MODE = "2";
    public static final String JUMP_QUERY_MODE = "1";
    /**
     * Gender codes compared against the manager's gender string to pick the default avatar.
     */
    private static final String MALE = "1";
    private static final String FEMALE = "2";


    /**
     * Any value other than JUMP_QUERY_MODE makes the header read from mManagerBean, whether it is
     * this empty default or a null read from missing arguments.
     */
    @InstanceState
    private String mJumpMode = "";

    @InstanceState
    private String mFundCode;
    //经理代码
    @InstanceState
    private String mPersonCode;
    /**
     * Manager data supplied by the caller. The header only uses it outside jump mode, and it may
     * be null, in which case the header falls back to the invalid-data string.
     */
    @InstanceState
    private FundCompanyManagerBean mManagerBean;

    /**
     * Packs the mode, fund code, manager code and optional manager bean into arguments. The bean
     * is only stored when non-null, so the later getParcelable returns null for it.
     */
    public static FundManagerFragment newInstance(@NonNull String mode, String fundCode,
                                                  String managerId, FundCompanyManagerBean bean) {
        Bundle args = new Bundle();
        args.putString(JUMP_MODE, mode);
        args.putString(FUND_CODE, fundCode);
        args.putString(PERSON_CODE, managerId);
        if (bean != null) {
            args.putParcelable(MANAGER_DATA, bean);
        }
        FundManagerFragment fragment = new FundManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected FundManagerContract.Presenter onCreatePresenter() {
        return new FundManagerPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only read when there is no saved state.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                mFundCode = getArguments().getString(FUND_CODE);
                mJumpMode = getArguments().getString(JUMP_MODE);
                mManagerBean = getArguments().getParcelable(MANAGER_DATA);
                mPersonCode = getArguments().getString(PERSON_CODE);
            }
        }
        // Automatic refresh is off because onViewCreated starts the refresh itself, after the
        // presenter has been given its codes and mode.
        setAutoRefresh(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the spinner before the request; convertData turns it off when the result arrives.
        setRefreshing(true);
        getAdapter().setHeaderEnable(true);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        // The presenter gets the fund code, manager code and mode before refresh, since the
        // request starts immediately afterwards.
        getPresenter().setFundCode(mFundCode);
        getPresenter().setManagerCode(mPersonCode);
        getPresenter().setMode(mJumpMode);
        getPresenter().refresh();
    }

    /**
     * Builds one header cell, one title cell with no binder, and then one row per managed fund.
     * With an empty fund list, only the header and the title remain.
     */
    @Override
    public List<Cell> convertData(FundManagerBean fundManagerBean) {
        setRefreshing(false);
        List<Cell> cells = new ArrayList<>();
        cells.add(MultiCell.convert(R.layout.cell_fund_manager_header, fundManagerBean, mHeadBinder));
        cells.add(MultiCell.convert(R.layout.cell_fund_manager_funds_title, "", null));
        cells.addAll(MultiCell.<FundManagerBean.ManagedFundBean>convert2(R.layout.cell_fund_manager_funds_item, fundManagerBean.getList(), mFundsBinder));
        return cells;
    }

    /**
     * Binds one managed-fund row: name, code, term of office and performance.
     */
    private DataBinder<FundManagerBean.ManagedFundBean> mFundsBinder = new DataBinder<FundManagerBean.ManagedFundBean>() {
        @Override
        public void bindData(IViewHolder viewHolder, final FundManagerBean.ManagedFundBean data) {
            viewHolder.setText(R.id.tv_fund_name, data.getFundName()).setText(R.id.tv_fund_code, data.getFundCode())
                    .setText(R.id.tv_manage_time, StringUtil.format(mActivity, R.string.format_manager_office_term, data.getTermOfoffice()));
            TextView tvPerformance = (TextView) viewHolder.getView(R.id.tv_manage_rate);
            // Performance is scaled by 100 before being shown with the percent format, so 0.0523
            // becomes 5.23. A null value is passed through unchanged.
            ViewUtil.setFundGrowthText(tvPerformance, data.getPerformance() != null ? data.getPerformance().multiply(new BigDecimal(100)) : data.getPerformance(), "", R.string.string_percent_2);

            viewHolder.setOnClickListener(R.id.ll_manager_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_manager_managed_fund");
                    // A tap logs an event and asks the presenter to open this fund's product
                    // detail, passing 0 as the second argument.
                    getPresenter().requestNavigateToProductDetail(data.getFundCode(), 0);
                }
            });
        }
    };

    private DataBinder<FundManagerBean> mHeadBinder = new DataBinder<FundManagerBean>() {
        @Override
        public void bindData(final IViewHolder viewHolder, final FundManagerBean data) {
            // In jump mode every header field comes from the fetched data. Otherwise it comes from
            // mManagerBean, or from the invalid-data string when that bean is null.
            final boolean isJumpMode = JUMP_QUERY_MODE.equals(mJumpMode);
            viewHolder.setText(R.id.tv_manager_name, isJumpMode ? data.getManagerName() : (mManagerBean != null ? mManagerBean.getManagerName() : getString(R.string.invalid_data)))
                    .setText(R.id.tv_manager_info, isJumpMode ? data.getBackground() : (mManagerBean != null ? mManagerBean.getBackground() : getString(R.string.invalid_data)))
                    .setText(R.id.tv_special_type, isJumpMode ? data.getSpecializeinType() : (mManagerBean != null ? mManagerBean.getSpecializeinType() : getString(R.string.invalid_data)))
                    .setText(R.id.tv_undertake_period, isJumpMode ? data.getEmploymentTimeStr() : (mManagerBean != null ? StringUtil.formatManageTime(mManagerBean.getEmploymentTime()) : getString(R.string.invalid_data)));

            TextView tvAssets = (TextView) viewHolder.getView(R.id.tv_manage_size);
            // Scale follows the same source choice, but passes null instead of the invalid-data
            // text when there is no bean.
            ViewUtil.setFundGrowthText(tvAssets, isJumpMode ? data.getScale() : (mManagerBean != null ? mManagerBean.getScale() : null), "", R.string.fund_size_count_unit);

            final TextView tvInfo = (TextView) viewHolder.getView(R.id.tv_manager_info);
            // The expand state is kept on the data object rather than the view, so a rebound
            // header keeps its expanded or three-line collapsed state.
            tvInfo.setMaxLines(data.isChecked() ? Integer.MAX_VALUE : 3);

            // Checking the more box expands or collapses the background text and records the new
            // state on the data.
            viewHolder.setOnCheckedChangeListener(R.id.cb_more, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_manager_information");
                    tvInfo.setMaxLines(isChecked ? Integer.MAX_VALUE : 3);
                    data.setChecked(isChecked);
                }
            });


            // Tapping the text itself toggles the same stored state and mirrors it onto the more
            // checkbox.
            tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_manager_information");
                    tvInfo.setMaxLines(!data.isChecked() ? Integer.MAX_VALUE : 3);
                    data.setChecked(!data.isChecked());
                    viewHolder.setChecked(R.id.cb_more, data.isChecked());
                }
            });

            // When neither source applies, the gender defaults to MALE, so the male placeholder is
            // shown.
            String gendler = isJumpMode ? data.getGender() : (mManagerBean != null ? mManagerBean.getGender() : "1");
            boolean isMan = MALE.equals(gendler);
            // The avatar URL is built from the person code and the digest string, both taken from
            // the same source as the other fields. With no source the model is null. The
            // placeholder depends on gender, while the error image is the same for both.
            Glide.with(mActivity).load(isJumpMode || mManagerBean != null ? UrlUtil.getManagerAvatarUrl(isJumpMode ? mPersonCode : mManagerBean.getPersonalCode(), isJumpMode ? data.getMd5personaldataStr() : mManagerBean.getMd5personaldataStr()) : null).apply(new RequestOptions().placeholder(isMan ? R.drawable.bt_morennanbig : R.drawable.bt_morennvbig).error(R.drawable.bt_wutouxiang)).into((ImageView) viewHolder.getView(R.id.iv_manager_avatar));
        }
    };

}
