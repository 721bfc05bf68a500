/*
 * Shows one fund theme's detail as a pull-to-refresh list: an optional brief introduction, four
 * stage yield rates, an optional driving event, and the theme's related funds with their yield for
 * a chosen period. The theme id and profit stage come from the arguments built by newInstance.
 * onViewCreated turns the stage into a period label and a checked radio button, hands the id and
 * stage to the presenter and starts the first load. The presenter's Data is turned into cells by
 * convertData. A radio click changes the stage, the presenter's period and the label, then loads
 * again, so the related-fund header always shows the period the data was requested for.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.fund.FundThemeDetailBean;
import com.lormevio.fund.trade.bean.fund.ThemeRelatedFundBean;
import com.lormevio.fund.trade.gui.activity.fund.information.InformationDetailActivity;
import com.lormevio.fund.trade.gui.contract.fund.FundThemeDetailContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundThemeDetailPresenter;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FundThemeDetailFragment extends AbstractRVFragment<FundThemeDetailContract.Data, PullToRefreshContract.View<FundThemeDetailContract.Data>, FundThemeDetailContract.Presenter> {

    /**
     * Bundle keys written by newInstance and read back in onCreate; the two must stay in step.
     */
    private static final String KEY_THEME_ID = "theme_id";
    private static final String KEY_PROFIT_STAGE = "profit_stage";

    /**
     * Filled from the arguments only in onCreate, and only when there is no saved state.
     */
    @InstanceState
    private String mThemeId;
    /**
     * Holds "1D", "1W", "1M" or "3M" after a click; from the arguments it can be any string, and a
     * missing or null value becomes "1D", so newInstance(id, null) starts on the daily stage.
     */
    @InstanceState
    private String mProfitStage;

    @BindView(R.id.title_bar) AppToolbar mTitleBar;
    /**
     * Button to stage mapping used in both onViewCreated and onViewClicked: rb_daily is "1D",
     * rb_one is "1W", rb_two is "1M", rb_three is "3M".
     */
    @BindView(R.id.rb_daily) RadioButton mRbDaily;
    @BindView(R.id.rb_one) RadioButton mRbOne;
    @BindView(R.id.rb_three) RadioButton mRbThree;
    @BindView(R.id.rb_two) RadioButton mRbTwo;

    /**
     * currentTag is expected to be one of the stage codes handled in onViewCreated; a null tag
     * ends up as "1D" in onCreate.
     */
    public static FundThemeDetailFragment newInstance(String themeId, String currentTag) {

        Bundle args = new Bundle();
        args.putString(KEY_THEME_ID, themeId);
        args.putString(KEY_PROFIT_STAGE, currentTag);

        FundThemeDetailFragment fragment = new FundThemeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fund_theme_detail;
    }

    @NonNull
    @Override
    protected FundThemeDetailContract.Presenter onCreatePresenter() {
        return new FundThemeDetailPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on a fresh create, so a fragment recreated with saved state
        // keeps the values it had rather than going back to the launch values.
        if (getArguments() != null && savedInstanceState == null) {
            mThemeId = getArguments().getString(KEY_THEME_ID);
            mProfitStage = getArguments().getString(KEY_PROFIT_STAGE, "1D");
        }
        // Automatic refresh is switched off; onViewCreated starts the load itself after the
        // presenter has its theme id and period.
        setAutoRefresh(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.setRecyclerViewDivider(getRecyclerView(), true);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(mActivity));
        // An unknown stage, for example "6M", falls into the last branch and shows the daily label
        // and button, but mProfitStage is not changed and "6M" is still sent to the presenter.
        if ("1D".equals(mProfitStage)) {
            mPeriod = getString(R.string.daily_income);
            mRbDaily.setChecked(true);
        } else if ("1W".equals(mProfitStage)) {
            mPeriod = getString(R.string.recent_one_week);
            mRbOne.setChecked(true);
        } else if ("1M".equals(mProfitStage)) {
            mPeriod = getString(R.string.recent_one_month);
            mRbTwo.setChecked(true);
        } else if ("3M".equals(mProfitStage)) {
            mPeriod = getString(R.string.recent_three_month);
            mRbThree.setChecked(true);
        } else {
            mPeriod = getString(R.string.daily_income);
            mRbDaily.setChecked(true);
        }
        // Both setters must run before setRefreshing(true) so that the first request carries the
        // theme id and period.
        getPresenter().setThemeId(mThemeId);
        getPresenter().setProfitPeriod(mProfitStage);
        setRefreshing(true);
    }

    /**
     * Shared by the two section-title cells and writes the given string into tv_title.
     */
    private DataBinder<String> mTitleBinder = new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder holder, String data) {
            holder.setText(R.id.tv_title, data);
        }
    };

    /**
     * 选择时间阶段后的描述
     */
    private String mPeriod;

    /**
     * Cells are added in a fixed order: brief title and text, stage-profit title and row, driving
     * event, then related-fund header and one cell per fund. Each section is skipped when its data
     * is empty or null. A null detail bean skips the first three sections and leaves the toolbar
     * title unchanged. With nothing present an empty list is returned.
     */
    @Override
    public List<Cell> convertData(FundThemeDetailContract.Data data) {
        List<Cell> cells = new ArrayList<>();
        final FundThemeDetailBean fundThemeDetailBean = data.getFundThemeDetailBean();
        if (fundThemeDetailBean != null) {
            // The toolbar title is set as a side effect each time data is converted.
            mTitleBar.setAppTitle(fundThemeDetailBean.getTheme());
            if (!StringUtil.isEmpty(fundThemeDetailBean.getBrief())) {
                cells.add(MultiCell.convert(R.layout.cell_theme_detail_single_title, getString
                        (R.string.theme_brief_introduce), mTitleBinder));
                cells.add(MultiCell.convert(R.layout.cell_theme_detail_intro, fundThemeDetailBean.getBrief(), new DataBinder<String>
                        () {
                    @Override
                    public void bindData(IViewHolder holder, String data) {
                        holder.setText(R.id.tv_intro_content, data);
                    }
                }));
            }
            final List<FundThemeDetailBean.StageEarningssBean> stageEarnings = fundThemeDetailBean.getStageEarningss();
            if (!ListUtil.isEmpty(stageEarnings)) {
                cells.add(MultiCell.convert(R.layout.cell_theme_detail_single_title, getString(R.string.theme_period_profit),
                        mTitleBinder));
                // The cell's own data is an empty placeholder string; the binder reads the
                // captured stageEarnings list instead.
                cells.add(MultiCell.convert(R.layout.cell_theme_detail_period_profit, "", new DataBinder<String>() {
                    @Override
                    public void bindData(IViewHolder holder, String data) {
                        // At least four entries are needed for indices 0 to 3. With three or fewer
                        // entries nothing is written, and the row keeps whatever its layout shows.
                        if (ListUtil.isEmpty(stageEarnings) || stageEarnings.size() <= 3) {
                            return;
                        }
                        // Entries go in list order to daily, one, two and three text views; "+"
                        // and the two-decimal percent format are passed to setFundGrowthText.
                        ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_daily_income), stageEarnings.get(0)
                                .getYieldRate(), "+", R.string.string_percent_2);
                        ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_one_year_income), stageEarnings.get
                                (1).getYieldRate(), "+", R.string.string_percent_2);
                        ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_two_year_income), stageEarnings.get
                                (2).getYieldRate(), "+", R.string.string_percent_2);
                        ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_three_year_income), stageEarnings.get
                                (3).getYieldRate(), "+", R.string.string_percent_2);
                    }
                }));
            }
            final FundThemeDetailBean.AppActuateEventDTOBean appActuateEventDTO = fundThemeDetailBean.getAppActuateEventDTO();
            if (appActuateEventDTO != null) {
                cells.add(MultiCell.convert(R.layout.cell_fund_theme_driving_event, appActuateEventDTO, new
                        DataBinder<FundThemeDetailBean.AppActuateEventDTOBean>() {
                            @Override
                            public void bindData(IViewHolder holder, final FundThemeDetailBean.AppActuateEventDTOBean data) {
                                holder.setText(R.id.tv_date, data.getDisplayTime());
                                holder.setText(R.id.tv_title, data.getTitle());
                                holder.setText(R.id.tv_content, data.getDigest());
                                // The listener is set again on every bind so a reused row opens
                                // the page of the event it now shows.
                                holder.getView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(InformationDetailActivity.newIntent(mActivity,
                                                data.getPageId()));
                                    }
                                });
                            }
                        }));
            }

        }
        // Related funds come from Data itself, so this section is built even when the detail bean
        // is null.
        final List<ThemeRelatedFundBean> themeRelatedFundBeans = data.getThemeRelatedFundBeans();
        if (!ListUtil.isEmpty(themeRelatedFundBeans)) {
            // The header shows mPeriod as it stands at conversion time; onViewClicked updates it
            // before refreshing, so it matches the period of the loaded funds.
            cells.add(MultiCell.convert(R.layout.cell_theme_detail_related_fund_title, mPeriod, new DataBinder<String>() {
                @Override
                public void bindData(IViewHolder holder, String data) {
                    holder.setText(R.id.tv_period, data);
                }
            }));
            cells.addAll(MultiCell.convert2(R.layout.cell_theme_detail_related_fund, themeRelatedFundBeans, new DataBinder<ThemeRelatedFundBean>() {
                @Override
                public void bindData(IViewHolder holder, final ThemeRelatedFundBean data) {
                    holder.setText(R.id.tv_fund_name, data.getFundName())
                            .setText(R.id.tv_fund_code, data.getFundCode());
                    // Position is multiplied by 100 before formatting, so 0.1234 becomes 12.3400
                    // and is passed to string_percent_2. A null position shows the invalid_data
                    // text instead.
                    holder.setText(R.id.tv_invest_percent, data.getPosition() != null ?
                            StringUtil.format(mActivity, R.string.string_percent_2, data.getPosition().multiply(new BigDecimal(100))) : getString(R.string.invalid_data) );
                    ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_period_income), data.getYieldRate(), "+", R.string.string_percent_2);
                    holder.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the fund detail by fund code; the two false flags go to the
                            // base-class method unchanged.
                            navigateToFundDetail(data.getFundCode(), false, false);
                        }
                    });
                }
            }));
        }
        return cells;
    }

    /**
     * Each branch keeps the presenter period, mProfitStage and mPeriod in step, since convertData
     * and a recreated fragment read the latter two. Only the four bound ids reach this method.
     */
    @OnClick({R.id.rb_daily, R.id.rb_one, R.id.rb_two, R.id.rb_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_daily: {
                getPresenter().setProfitPeriod("1D");
                mProfitStage = "1D";
                mPeriod = getString(R.string.daily_income);
                break;
            }
            case R.id.rb_one: {
                getPresenter().setProfitPeriod("1W");
                mProfitStage = "1W";
                mPeriod = getString(R.string.recent_one_week);
                break;
            }
            case R.id.rb_two: {
                getPresenter().setProfitPeriod("1M");
                mProfitStage = "1M";
                mPeriod = getString(R.string.recent_one_month);
                break;
            }
            case R.id.rb_three: {
                getPresenter().setProfitPeriod("3M");
                mProfitStage = "3M";
                mPeriod = getString(R.string.recent_three_month);
                break;
            }
        }
        // Reloads after the presenter has the new period, so the next convertData gets data for
        // the selected stage.
        setRefreshing(true);
    }

}
