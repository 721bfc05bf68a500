/*
 * Shows a fund manager's profile as a pull-to-refresh list: a header cell with name, background,
 * specialty, tenure, managed scale and avatar, then a title cell, then one cell per fund the
 * manager runs. onCreate fills the fields from the arguments set by newInstance. onViewCreated
 * hands the fund code, manager code and mode to the presenter and starts the only load, because
 * automatic refresh is switched off. The loaded bean comes back through convertData, which builds
 * the cells and stops the refresh indicator. The mode decides whether the header reads the loaded
 * bean or the FundCompanyManagerBean passed in, with a placeholder string when neither is
 * available.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.company;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompanyManagerBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundManagerBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundManagerContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundManagerPresenter;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 基金经理
 *
 */
public class FundManagerFragment
        extends AbstractRVFragment<FundManagerBean, PullToRefreshContract.View<FundManagerBean>, FundManagerContract.Presenter> {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String FUND_CODE = "fund_code";
    private static final String MANAGER_DATA = "manager_data";
    private static final String PERSON_CODE = "person_code";

    // In JUMP_QUERY_MODE the header shows the loaded data, otherwise the manager bean passed in the arguments
    private static final String JUMP_MODE = "mode";
    /**
     * Values for the mode argument; only JUMP_QUERY_MODE is tested here, so any other value,
     * including LIST_QUERY_MODE or an empty string, makes the header use mManagerBean.
     */
    public static final String JUMP_QUERY_MODE = "1";
    public static final String LIST_QUERY_MODE = "2";
    @InstanceState
    private String mJumpMode = "";

    /**
     * Optional; stays null when newInstance got no bean, and in the non-query mode the header then
     * falls back to the invalid_data string.
     */
    @InstanceState
    private FundCompanyManagerBean mManagerBean;
    @InstanceState
    private String mFundCode;

    /**
     * Sent to the presenter as the manager code, and also used for the avatar URL when the header
     * reads the loaded bean.
     */
    @InstanceState
    private String mPersonCode;
    /**
     * Gender codes compared with the beans' gender field; any value other than MALE selects the
     * female placeholder avatar.
     */
    private static final String MALE = "1";
    private static final String FEMALE = "2";

    /**
     * jumpMode should be one of the mode constants; the bean is stored only when non-null, so
     * getParcelable later returns null for it.
     */
    public static FundManagerFragment newInstance(@NonNull String jumpMode, String code, String pCode, FundCompanyManagerBean bean) {
        Bundle args = new Bundle();
        args.putString(JUMP_MODE, jumpMode);
        args.putString(FUND_CODE, code);
        args.putString(PERSON_CODE, pCode);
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
        // Arguments are read only on first creation; when the fragment is recreated with saved
        // state, the @InstanceState fields are not overwritten here.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                mFundCode = getArguments().getString(FUND_CODE);
                mJumpMode = getArguments().getString(JUMP_MODE);
                mManagerBean = getArguments().getParcelable(MANAGER_DATA);
                mPersonCode = getArguments().getString(PERSON_CODE);
            }
        }
        // Auto refresh is off because onViewCreated must first give the presenter its codes and
        // mode, and then calls refresh itself.
        setAutoRefresh(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The indicator stays on until convertData receives the result and turns it off.
        setRefreshing(true);
        // The first cell that convertData builds is the manager header.
        getAdapter().setHeaderEnable(true);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        // These setters must run before refresh so the request is built with the right fund,
        // manager and mode.
        getPresenter().setFundCode(mFundCode);
        getPresenter().setManagerCode(mPersonCode);
        getPresenter().setMode(mJumpMode);
        getPresenter().refresh();
    }

    /**
     * Binds one managed-fund row; a row click records a statistics event and asks the presenter to
     * open that fund's detail page.
     */
    private DataBinder<FundManagerBean.ManagedFundBean> mFundsBinder = new DataBinder<FundManagerBean.ManagedFundBean>() {
        @Override
        public void bindData(IViewHolder holder, final FundManagerBean.ManagedFundBean data) {
            holder.setText(R.id.tv_fund_name, data.getFundName())
                    .setText(R.id.tv_fund_code, data.getFundCode())
                    .setText(R.id.tv_manage_time,
                            StringUtil.format(mActivity, R.string.format_manager_office_term, data.getTermOfoffice()));
            TextView tvRate = holder.getView(R.id.tv_manage_rate);
            // Performance is a fraction scaled to a percentage, so 0.1234 becomes 12.34 before it
            // is formatted with string_percent_2; a null value is passed on unchanged instead of
            // being multiplied.
            ViewUtil.setFundGrowthText(tvRate,
                    data.getPerformance() != null ? data.getPerformance().multiply(new BigDecimal(100)) : data.getPerformance(),
                    "", R.string.string_percent_2);
            holder.setOnClickListener(R.id.ll_manager_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_manager_managed_fund");
                    getPresenter().requestNavigateToProductDetail(data.getFundCode(), 0);
                }
            });
        }
    };

    private DataBinder<FundManagerBean> mHeadBinder = new DataBinder<FundManagerBean>() {
        @Override
        public void bindData(final IViewHolder viewHolder, final FundManagerBean data) {
            // True in JUMP_QUERY_MODE, where each header field comes from the loaded bean;
            // otherwise fields come from mManagerBean, or from the invalid_data string when that
            // bean is null.
            boolean isListQuery = JUMP_QUERY_MODE.equals(mJumpMode);
            // The tenure text is taken ready-made from the loaded bean, but for mManagerBean it is
            // formatted from the raw employment time.
            viewHolder.setText(R.id.tv_manager_name, isListQuery ? data.getManagerName()
                    : mManagerBean != null ? mManagerBean.getManagerName() : getString(R.string.invalid_data))
                    .setText(R.id.tv_manager_info, isListQuery ? data.getBackground()
                            : mManagerBean != null ? mManagerBean.getBackground() : getString(R.string.invalid_data))
                    .setText(R.id.tv_special_type, isListQuery ? data.getSpecializeinType()
                            : mManagerBean != null ? mManagerBean.getSpecializeinType() : getString(R.string.invalid_data))
                    .setText(R.id.tv_undertake_period, isListQuery ? data.getEmploymentTimeStr()
                            : mManagerBean != null ? StringUtil.formatManageTime(mManagerBean.getEmploymentTime())
                            : getString(R.string.invalid_data));
            TextView tvManageSize = viewHolder.getView(R.id.tv_manage_size);
            // Scale is shown with the fund_size_count_unit format; with no manager bean in the
            // non-query mode, the value passed is null.
            ViewUtil.setFundGrowthText(tvManageSize, isListQuery ? data.getScale() :
                        (mManagerBean == null ? null : mManagerBean.getScale()) , "", R.string.fund_size_count_unit);

            final TextView tvInfo = viewHolder.getView(R.id.tv_manager_info);
            // The expanded state lives in the bean's checked flag, so a rebound header keeps the
            // background at three lines or fully open, as the user left it.
            tvInfo.setMaxLines(data.isChecked() ? Integer.MAX_VALUE : 3);
            viewHolder.setOnCheckedChangeListener(R.id.cb_more,
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(
                                CompoundButton buttonView, boolean isChecked) {
                            ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_manager_information");
                            tvInfo.setMaxLines(isChecked ? Integer.MAX_VALUE : 3);
                            data.setChecked(isChecked);
                        }
                    });
            // Tapping the text toggles the same flag and syncs the checkbox, so both controls stay
            // in step.
            tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_manager_information");
                    boolean checked = !data.isChecked();
                    tvInfo.setMaxLines(checked ? Integer.MAX_VALUE : 3);
                    data.setChecked(checked);
                    viewHolder.setChecked(R.id.cb_more, data.isChecked());
                }
            });

            // Without a manager bean in the non-query mode, the gender defaults to MALE, and the
            // manager code and hash passed to the avatar URL are null.
            boolean isMaleManager = MALE.equals(isListQuery ? data.getGender() :
                    (mManagerBean != null ? mManagerBean.getGender() : MALE));
            String managerCode = isListQuery ? mPersonCode : (mManagerBean != null ? mManagerBean.getPersonalCode() : null);
            String md5Str = isListQuery ? data.getMd5personaldataStr()
                    : (mManagerBean != null ? mManagerBean.getMd5personaldataStr() : null);
            // Glide shows the gender-matched placeholder while loading and the no-avatar image if
            // the load fails.
            Glide.with(mActivity).load(UrlUtil.getManagerAvatarUrl(managerCode, md5Str))
                    .apply(new RequestOptions().placeholder(isMaleManager ? R.drawable.bt_morennanbig : R.drawable
                            .bt_morennvbig).error(R.drawable.bt_wutouxiang))
                    .into((ImageView)viewHolder.getView(R.id.iv_manager_avatar));
        }
    };

    @Override
    public List<Cell> convertData(FundManagerBean data) {
        // Ends the refresh indicator started in onViewCreated.
        setRefreshing(false);
        List<Cell> list = new ArrayList<>();
        list.add(MultiCell.convert(R.layout.cell_fund_manager_header, data, mHeadBinder));
        // Section title cell with an empty string and no binder, since its layout needs no data.
        list.add(MultiCell.convert(R.layout.cell_fund_manager_funds_title, "", null));
        // One cell per managed fund follows the title.
        list.addAll(MultiCell.convert2(R.layout.cell_fund_manager_funds_item, data.getList(), mFundsBinder));
        return list;
    }
}
