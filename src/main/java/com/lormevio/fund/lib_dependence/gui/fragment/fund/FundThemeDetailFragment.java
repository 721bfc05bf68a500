/*
 * Shows one fund theme's detail as a recycler list: the theme title, its brief introduction, four
 * stage yields, one driving event and the related funds with their position and yield for a chosen
 * period. The theme id and period code come from the newInstance arguments. onCreate reads them
 * only when there is no saved state, so on restore the @InstanceState fields keep their values.
 * onViewCreated passes both to the presenter before the first refresh, and convertData turns each
 * presenter result into cells. A period radio tap updates the code, the presenter and the mPeriod
 * label together, then refreshes again.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.fund.FundThemeDetailBean;
import com.lormevio.fund.lib_dependence.bean.fund.ThemeRelatedFundBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.information.InformationDetailActivity;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundThemeDetailContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundThemeDetailPresenter;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 基金主题详情
 */
public class FundThemeDetailFragment extends AbstractRVFragment<FundThemeDetailContract.Data,
        PullToRefreshContract.View<FundThemeDetailContract.Data>, FundThemeDetailContract.Presenter>
{
    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * strings.
     */
    private static final String KEY_THEME_ID = "theme_id";
    private static final String KEY_PROFIT_STAGE = "profit_stage";

    @InstanceState
    private String mThemeId;
    /**
     * Period code sent to the presenter; onViewClicked only sets "1D", "1W", "1M" or "3M", but the
     * argument can hold any string.
     */
    @InstanceState
    private String mProfitStage;
    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.rb_daily)
    RadioButton mRbDaily;
    @BindView(R.id.rb_one)
    RadioButton mRbOne;
    @BindView(R.id.rb_three)
    RadioButton mRbThree;
    @BindView(R.id.rb_two)
    RadioButton mRbTwo;

    /**
     * Localized label for the selected period, read by convertData for the related-fund header;
     * onViewCreated and onViewClicked each recompute it from the period code.
     */
    private String mPeriod;

    /**
     * Shared by the brief and the stage-profit section headers, which use the same single-title
     * layout.
     */
    private DataBinder<String> mTitleBinder = new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder holder, String data)
        {
            holder.setText(R.id.tv_title, data);
        }
    };

    /**
     * A null profitStage is still stored, and onCreate's getString default then turns it into
     * "1D".
     */
    public static FundThemeDetailFragment newInstance(String themeId, String profitStage)
    {
        Bundle args = new Bundle();
        args.putString(KEY_THEME_ID, themeId);
        args.putString(KEY_PROFIT_STAGE, profitStage);
        FundThemeDetailFragment fragment = new FundThemeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments are read only on a fresh start, so a restore does not overwrite the restored
        // period with the launch period.
        if (getArguments() != null && savedInstanceState == null){
            mThemeId = getArguments().getString(KEY_THEME_ID);
            mProfitStage = getArguments().getString(KEY_PROFIT_STAGE, "1D");
        }
        // Automatic refresh is off; the first load is started explicitly at the end of
        // onViewCreated, after the presenter has the theme id and period.
        setAutoRefresh(false);
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_fund_theme_detail;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.setRecyclerViewDivider(getRecyclerView(), true);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(mActivity));
        // Maps the period code to a label and a checked button: for example "1M" gives
        // recent_one_month and checks mRbTwo, and "3M" checks mRbThree. Any other code falls to
        // the daily label and button, but mProfitStage itself is sent to the presenter unchanged.
        if ("1D".equals(mProfitStage)){
            mPeriod = getString(R.string.daily_income);
            mRbDaily.setChecked(true);
        }
        else if ("1W".equals(mProfitStage)){
            mPeriod = getString(R.string.recent_one_week);
            mRbOne.setChecked(true);
        }
        else if ("1M".equals(mProfitStage)){
            mPeriod = getString(R.string.recent_one_month);
            mRbTwo.setChecked(true);
        }
        else if ("3M".equals(mProfitStage)){
            mPeriod = getString(R.string.recent_three_month);
            mRbThree.setChecked(true);
        }
        else {
            mPeriod = getString(R.string.daily_income);
            mRbDaily.setChecked(true);
        }
        // The id and period must reach the presenter before setRefreshing(true) starts the load
        // that uses them.
        getPresenter().setThemeId(mThemeId);
        getPresenter().setProfitPeriod(mProfitStage);
        setRefreshing(true);

    }

    @NonNull
    @Override
    protected FundThemeDetailContract.Presenter onCreatePresenter()
    {
        return new FundThemeDetailPresenter();
    }

    @Override
    public List<Cell> convertData(FundThemeDetailContract.Data data)
    {
        // Sections are added in display order: brief, stage yields, driving event, then related
        // funds; a section with no data adds no cells at all, header included.
        List<Cell> list = new ArrayList<>();
        FundThemeDetailBean fundThemeDetailBean = data.getFundThemeDetailBean();
        if (fundThemeDetailBean != null){
            // The toolbar title is reset from the theme name on every conversion, so it follows
            // each refresh.
            mTitleBar.setAppTitle(fundThemeDetailBean.getTheme());
            // 主题简介
            if (!StringUtil.isEmpty(fundThemeDetailBean.getBrief())){
                list.add(MultiCell.convert(R.layout.cell_theme_detail_single_title,
                        getString(R.string.theme_brief_introduce), mTitleBinder));
                list.add(MultiCell.convert(R.layout.cell_theme_detail_intro, fundThemeDetailBean.getBrief(), new DataBinder<String>() {
                    @Override
                    public void bindData(IViewHolder holder, String data)
                    {
                        holder.setText(R.id.tv_intro_content, data);
                    }
                }));
            }
            //主题各个阶段收益
            final List<FundThemeDetailBean.StageEarningssBean> earnings = fundThemeDetailBean.getStageEarningss();
            if (!ListUtil.isEmpty(earnings)){
                list.add(MultiCell.convert(R.layout.cell_theme_detail_single_title,
                        getString(R.string.theme_period_profit), mTitleBinder));
                // The cell's own data is an empty string; the binder reads the captured earnings
                // list instead.
                list.add(MultiCell.convert(R.layout.cell_theme_detail_period_profit, "", new DataBinder<String>() {
                    @Override
                    public void bindData(IViewHolder holder, String data)
                    {
                        // All four text views are filled only when there are at least four
                        // entries, from indices 0 to 3 in order. With one to three entries the
                        // header and cell still appear, but these views keep their layout text.
                        if (!ListUtil.isEmpty(earnings) && earnings.size() > 3){
                            ViewUtil.setFundGrowthText((TextView)holder.getView(R.id.tv_daily_income),
                                    earnings.get(0).getYieldRate(), "+", R.string.string_percent_2);
                            ViewUtil.setFundGrowthText((TextView)holder.getView(R.id.tv_one_year_income),
                                    earnings.get(1).getYieldRate(), "+", R.string.string_percent_2);
                            ViewUtil.setFundGrowthText((TextView)holder.getView(R.id.tv_two_year_income),
                                    earnings.get(2).getYieldRate(), "+", R.string.string_percent_2);
                            ViewUtil.setFundGrowthText((TextView)holder.getView(R.id.tv_three_year_income),
                                    earnings.get(3).getYieldRate(), "+", R.string.string_percent_2);
                        }
                    }
                }));
            }
            //驱动事件
            final FundThemeDetailBean.AppActuateEventDTOBean appActuateEventDTO = fundThemeDetailBean.getAppActuateEventDTO();
            // At most one driving event is shown, and only when the bean carries one.
            if (appActuateEventDTO != null){
                list.add(MultiCell.convert(R.layout.cell_fund_theme_driving_event, appActuateEventDTO,
                        new DataBinder<FundThemeDetailBean.AppActuateEventDTOBean>() {
                            @Override
                            public void bindData(IViewHolder holder, final FundThemeDetailBean.AppActuateEventDTOBean data)
                            {
                                holder.setText(R.id.tv_date, data.getDisplayTime());
                                holder.setText(R.id.tv_title, data.getTitle());
                                holder.setText(R.id.tv_content, data.getDigest());
                                holder.getView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        // The same page id is passed directly and also turned into
                                        // a detail URL; a null id becomes the text "null" through
                                        // String.valueOf.
                                        String pageId = data.getPageId();
                                        startActivity(InformationDetailActivity.newIntent(mActivity, pageId,
                                                Uri.parse(UrlUtil.getInformationDetailUrl(String.valueOf(pageId)))));
                                    }
                                });
                            }
                        })
                );
            }
        }
        //相关基金
        final List<ThemeRelatedFundBean> themeRelatedFundBeans = data.getThemeRelatedFundBeans();
        // This block sits outside the detail-bean null check, so related funds are listed even
        // when the theme detail is missing.
        if (!ListUtil.isEmpty(themeRelatedFundBeans)){
            // The header shows mPeriod as it is at conversion time, which is why onViewClicked
            // updates it before refreshing.
            list.add(MultiCell.convert(R.layout.cell_theme_detail_related_fund_title, mPeriod, new DataBinder<String>() {
                @Override
                public void bindData(IViewHolder holder, String data)
                {
                    holder.setText(R.id.tv_period, data);
                }
            }));
            // convert2 gives one cell per fund, all sharing this binder.
            list.addAll(MultiCell.convert2(R.layout.cell_theme_detail_related_fund, themeRelatedFundBeans,
                    new DataBinder<ThemeRelatedFundBean>() {
                        @Override
                        public void bindData(IViewHolder holder, final ThemeRelatedFundBean data)
                        {
                            holder.setText(R.id.tv_fund_name, data.getFundName())
                                    .setText(R.id.tv_fund_code, data.getFundCode());
                            String fundPercent;
                            // Position is scaled by 100 before formatting: for example 0.1234
                            // becomes 12.34 and is shown through string_percent_2.
                            if (data.getPosition() != null){
                                fundPercent = StringUtil.format(mActivity, R.string.string_percent_2, data.getPosition().multiply(new BigDecimal(100)));
                            }
                            else {
                                // A missing position shows the invalid_data text instead of a
                                // number.
                                fundPercent = getString(R.string.invalid_data);
                            }
                            holder.setText(R.id.tv_invest_percent, fundPercent);
                            ViewUtil.setFundGrowthText((TextView)holder.getView(R.id.tv_period_income), data.getYieldRate(),
                                    "+", R.string.string_percent_2);
                            holder.getView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v)
                                {
                                    // Opens the fund detail screen by fund code, passing false for
                                    // both flags.
                                    navigateToFundDetail(data.getFundCode(), false, false);
                                }
                            });
                        }
                    }));
        }
        return list;
    }

    /**
     * Keeps mProfitStage, the presenter period and the mPeriod label in step for each button. The
     * radio group itself handles the checked state. A click from any other id still triggers a
     * refresh with the current period.
     */
    @OnClick({R.id.rb_daily, R.id.rb_one, R.id.rb_two, R.id.rb_three})
    public void onViewClicked(View view)
    {
        int id = view.getId();
        if (id == R.id.rb_daily){
            mProfitStage = "1D";
            getPresenter().setProfitPeriod("1D");
            mPeriod = getString(R.string.daily_income);
        }
        else if (id == R.id.rb_one){
            mProfitStage = "1W";
            getPresenter().setProfitPeriod("1W");
            mPeriod = getString(R.string.recent_one_week);
        }
        else if (id == R.id.rb_two){
            mProfitStage = "1M";
            getPresenter().setProfitPeriod("1M");
            mPeriod = getString(R.string.recent_one_month);
        }
        else if (id == R.id.rb_three){
            mProfitStage = "3M";
            getPresenter().setProfitPeriod("3M");
            mPeriod = getString(R.string.recent_three_month);
        }
        // Reloads so that both the yields and the header label reflect the new period.
        setRefreshing(true);
    }
}
