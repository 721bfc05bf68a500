/*
 * Lets the user pick two to five funds to compare and then opens the comparison result screen. A
 * single RecyclerView holds, in order, one cell that redraws every chosen fund as a checkable row,
 * a title cell for recommendations, and recommended-fund cells appended when the presenter calls
 * onLoadRecommendCompareData. mCompareFundBeans is the shared state. It is seeded from the launch
 * intent or the saved state, grown by recommendation clicks and by AddCompareFundEvent posts over
 * EventBus, and saved again in onSaveInstanceState. Tapping start collects the codes of checked
 * funds, checks their count, records history through the presenter and launches
 * FundCompareResultActivity.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.compare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.fund.CompareFundBean;
import com.lormevio.fund.lib_dependence.event.AddCompareFundEvent;
import com.lormevio.fund.lib_dependence.gui.activity.fund.search.SearchCompareFundActivity;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundChooseCompareContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundChooseComparePresenter;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择基金
 */

public class FundChooseCompareActivity extends PresenterActivity<FundChooseCompareContract.View, FundChooseCompareContract.Presenter>
        implements FundChooseCompareContract.View {

    /**
     * Intent extra key for the optional starting fund passed to newIntent.
     */
    private static final String COMPARE_DATA = "compare_data";
    /**
     * Bundle key under which the whole chosen list, with each fund's checked flag, is saved and
     * restored.
     */
    private static final String CHOSEN_FUNDS = "chosen_funds";

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.rv_choose_compare)
    RecyclerView mRvChooseCompare;

    /**
     * The chosen-funds cell is added first and the recommend title second, and later code refers
     * to them by positions 0 and 1.
     */
    private CellAdapter mAdapter = new CellAdapter(this);
    /**
     * Every fund shown in the chosen-funds cell, checked or not; it is an ArrayList because
     * putParcelableArrayList requires one.
     */
    private ArrayList<CompareFundBean> mCompareFundBeans = new ArrayList<>();
    /**
     * Scratch list that startCompare rebuilds with the codes of checked funds only.
     */
    private List<String> mFundCodes = new ArrayList<>();

    /**
     * Fund passed in the launch intent, or null when none was given.
     */
    @InstanceState private CompareFundBean mFundBean;

    /**
     * A null fundBean leaves the extra out, so the screen opens with an empty chosen list.
     */
    public static Intent newIntent(Context context, CompareFundBean fundBean) {
        Intent intent = new Intent(context, FundChooseCompareActivity.class);
        if (fundBean != null) {
            intent.putExtra(COMPARE_DATA, fundBean);
        }
        return intent;
    }

    @NonNull
    @Override
    public FundChooseCompareContract.Presenter onCreatePresenter() {
        return new FundChooseComparePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_compare);
        // Must run before setUpRecyclerView, which uses mFundBean and the restored list to decide
        // what the chosen-funds cell starts with.
        parseIntent(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so AddCompareFundEvent posts reach
        // addCompareFundEvent for the life of this activity.
        EventBus.getDefault().register(this);

        initToolbar();
        setUpRecyclerView();
    }

    /**
     * On a first launch it reads the intent fund and marks it checked; on recreation it refills
     * mCompareFundBeans from the saved list and does not touch mFundBean here.
     */
    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mFundBean = getIntent().getParcelableExtra(COMPARE_DATA);
            if (mFundBean != null) {
                mFundBean.setChecked(true);
            }
        } else {
            ArrayList<CompareFundBean> saved = savedInstanceState.getParcelableArrayList(CHOSEN_FUNDS);
            if (saved != null) {
                mCompareFundBeans.addAll(saved);
            }
        }
    }

    private void initToolbar() {
        mTitleBar.setAppTitle(R.string.choose_compare_funds);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
    }

    /**
     * 刷新基金信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCompareFundEvent(AddCompareFundEvent event) {
        // Redraws only position 0, the chosen-funds cell, which rebuilds all of its rows from the
        // list; unlike a recommendation click, this path adds without a contains check.
        mCompareFundBeans.add(event.getFundBean());
        mAdapter.notifyItemChanged(0);
    }

    private void setUpRecyclerView() {
        mRvChooseCompare.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvChooseCompare.setAdapter(mAdapter);
        mAdapter.setHeaderEnable(true);
        ViewUtil.setRecyclerViewDivider(mRvChooseCompare);
        if (mFundBean != null && mCompareFundBeans.isEmpty()) {
            // Unless a saved list was restored, the passed fund becomes the only starting entry
            // and is already marked checked by parseIntent.
            mCompareFundBeans.clear();
            mCompareFundBeans.add(mFundBean);
        }
        // The cell binds an empty string that its binder ignores and draws from mCompareFundBeans
        // instead, so it must be rebound after any change to that list.
        mAdapter.addDataAtLast(MultiCell.convert(R.layout.cell_choose_compare_funds, "", new DataBinder<String>() {
            @Override
            public void bindData(final IViewHolder holder, String o) {
                final LinearLayout llChosenFund = (LinearLayout) holder.getView(R.id.ll_chosen_fund);
                // Cell views are reused, so the old rows are removed before rows for the current
                // list are inflated again.
                if (llChosenFund.getChildCount() > 0) {
                    llChosenFund.removeAllViews();
                }
                // An empty list shows the no-data panel and hides the list panel; any entry flips
                // both.
                holder.getView(R.id.fl_no_data).setVisibility(ListUtil.isEmpty(mCompareFundBeans) ? View.VISIBLE : View.GONE);
                holder.getView(R.id.ll_has_data).setVisibility(ListUtil.isEmpty(mCompareFundBeans) ? View.GONE : View.VISIBLE);
                holder.setVisibility(R.id.ll_different_tip, isDifferentType(mCompareFundBeans) ? View.VISIBLE : View.GONE);
                for (final CompareFundBean bean : mCompareFundBeans) {
                    View view = View.inflate(FundChooseCompareActivity.this, R.layout.item_chosen_compare_fund, null);
                    final CheckBox checkBox = view.findViewById(R.id.cb_compare);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    TextView tvWeekProfit = view.findViewById(R.id.tv_one_month_profit);
                    TextView tvPeriod = view.findViewById(R.id.tv_period);

                    checkBox.setChecked(bean.isChecked());
                    tvTitle.setText(bean.getChiNameAbbr());
                    tvPeriod.setText(bean.getProfittype());
                    tvContent.setText(String.format(getString(R.string.format_separated_content_line), bean.getSecuCode(), bean.getFundSubType()));

                    // Currency and short-term finance funds show the annualized one-week return
                    // with the string_percent_4 format; every other type shows the one-month
                    // return with string_percent_2.
                    boolean isWeekType = getString(R.string.type_currency).equals(bean.getFundType())
                            || getString(R.string.type_short_finance).equals(bean.getFundType()) ? true : false;

                    ViewUtil.setFundGrowthText(tvWeekProfit, isWeekType ? bean.getAnnualizedRRInSingleWeek() : bean.getrRInSingleMonth(),
                            "", isWeekType ? R.string.string_percent_4 : R.string.string_percent_2);
                    llChosenFund.addView(view);
                    // Toggling the box writes to the bean itself, so the checked state survives
                    // redraws and is what startCompare and isDifferentType read.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            bean.setChecked(isChecked);
                            holder.setVisibility(R.id.ll_different_tip, isDifferentType(mCompareFundBeans) ? View.VISIBLE : View.GONE);
                        }
                    });

                    view.findViewById(R.id.ll_chosen_compare_fund).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Setting the checkbox also fires the listener above, so the bean and
                            // the tip are updated twice to the same value.
                            checkBox.setChecked(!checkBox.isChecked());
                            bean.setChecked(checkBox.isChecked());
                            holder.setVisibility(R.id.ll_different_tip, isDifferentType(mCompareFundBeans) ? View.VISIBLE : View.GONE);
                        }
                    });
                }
                // Closing hides the tip only until the next check change or rebind evaluates it
                // again.
                holder.setOnClickListener(R.id.iv_close_tip, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.setVisibility(R.id.ll_different_tip, View.GONE);
                    }
                });
            }
        }));
        // Title cell with no binder; it stays at position 1 until the removal in
        // chooseCompareFund.
        mAdapter.addDataAtLast(MultiCell.convert(R.layout.cell_choose_recommend_compare_title, "", null));
        // The presenter answers through onLoadRecommendCompareData, which appends the recommended
        // cells after this title.
        getPresenter().loadRecommendFunds();
    }

    /**
     * 选中的基金中是否有类型不同的
     */
    private boolean isDifferentType(List<CompareFundBean> mCompareFundBeans) {
        // Compares every pair of funds and returns true as soon as two checked funds have
        // different fund types; an unchecked fund never counts. A null type on any fund reached in
        // the scan ends it with false, even if a differing checked pair would come later. Example:
        // a checked currency fund and a checked stock fund give true; unchecking either one gives
        // false.
        if (ListUtil.isEmpty(mCompareFundBeans)) {
            return false;
        }
        for (int i = 0; i < mCompareFundBeans.size(); i++) {
            for (int j = 0; j < mCompareFundBeans.size(); j++) {
                CompareFundBean bean = mCompareFundBeans.get(i);
                CompareFundBean next = mCompareFundBeans.get(j);
                if (bean.getFundType() == null || next.getFundType() == null) {
                    return false;
                }
                if (!bean.getFundType().equals(next.getFundType()) && bean.isChecked()
                        && next.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onLoadRecommendCompareData(final List<CompareFundBean> fundBeans) {
        // Recommendation cells are appended after the title; their checkbox is always drawn
        // unchecked because picking a fund removes its cell.
        mAdapter.addDataListAtLast(MultiCell.convert2(R.layout.cell_recommend_compare_fund, fundBeans, new DataBinder<CompareFundBean>() {
            @Override
            public void bindData(IViewHolder holder, final CompareFundBean bean) {
                RVViewHolder rvViewHolder = (RVViewHolder) holder;
                rvViewHolder.setText(R.id.tv_title, bean.getChiNameAbbr())
                        .setText(R.id.tv_content, String.format(getString(R.string.format_separated_content_line), bean.getSecuCode(), bean.getFundSubType()))
                        .setText(R.id.tv_hot_tag, bean.getRecommendReason())
                        .setText(R.id.tv_period, bean.getProfittype())
                        .setChecked(R.id.cb_compare, false);

                boolean isWeekType = getString(R.string.type_currency).equals(bean.getFundType())
                        || getString(R.string.type_short_finance).equals(bean.getFundType()) ? true : false;
                if (!isWeekType) {
                    ViewUtil.setFundGrowthText((TextView) rvViewHolder.getView(R.id.tv_one_month_profit), bean.getrRInSingleMonth(), "", R.string.string_percent_2);
                } else {
                    ViewUtil.setFundGrowthText((TextView) rvViewHolder.getView(R.id.tv_one_month_profit), bean.getAnnualizedRRInSingleWeek(), "", R.string.string_percent_4);
                }
                // The checkbox and the whole row share the same action, and the position is taken
                // when the cell is bound.
                rvViewHolder.setOnClickListener(R.id.cb_compare, chooseCompareFund(bean, rvViewHolder.getAdapterPosition()));
                rvViewHolder.setOnClickListener(R.id.ll_choose_compare_item, chooseCompareFund(bean, rvViewHolder.getAdapterPosition()));
            }

            private View.OnClickListener chooseCompareFund(final CompareFundBean bean, final int adapterPosition) {
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking marks the fund checked, adds it only if contains (the bean's
                        // equals) finds no match, removes its recommendation cell and redraws
                        // every cell, including the chosen-funds cell.
                        bean.setChecked(true);
                        if (!mCompareFundBeans.contains(bean)) {
                            mCompareFundBeans.add(bean);
                        }
                        mAdapter.removeDataAtIndex(adapterPosition);
                        mAdapter.notifyDataSetChanged();

                        // Example: with three recommendations and an empty starting list, the
                        // third pick makes both sizes three, so the cell at position 1 is removed.
                        if (mCompareFundBeans.size() == fundBeans.size()) {
                            mAdapter.removeDataAtIndex(1); //推荐基金已全部选中，移除推荐标题
                        }
                        ApiFactory.getStatisticsApi().onEvent(FundChooseCompareActivity.this, "fund_compare_hot_fund");

                    }
                };
            }
        }));
    }

    @OnClick({R.id.tv_add_compare_fund, R.id.tv_start_compare})
    public void onViewClicked(View view) {
        // The binding class routes both buttons here, and they are told apart by view id.
        int id = view.getId();
        if (id == R.id.tv_add_compare_fund) {
            ApiFactory.getStatisticsApi().onEvent(this, "fund_compare_add_fund");
            // The search screen receives the current chosen list in its intent.
            startActivity(SearchCompareFundActivity.newIntent(this, mCompareFundBeans));
        } else if (id == R.id.tv_start_compare) {
            startCompare();
        }
    }

    /**
     * 开始基金比较
     */
    private void startCompare() {
        ApiFactory.getStatisticsApi().onEvent(this, "fund_compare_start_compare");
        // Cleared first so that repeated taps do not keep codes from earlier attempts.
        mFundCodes.clear();
        for (CompareFundBean bean : mCompareFundBeans) {
            if (bean.isChecked()) {
                mFundCodes.add(bean.getSecuCode());
            }
        }

        // Only checked funds count: six entries with four checked pass both limits, while a single
        // checked fund fails the lower limit of two.
        if (mFundCodes.size() > 5) {
            showToast("最多添加5条比较的基金");
            return;
        }
        if (mFundCodes.size() < 2) {
            showToast("至少选择两只基金");
            return;
        }

        // History gets the whole list, unchecked entries included, while the result screen gets
        // only the checked codes.
        getPresenter().addCompareHistory(mCompareFundBeans);
        // The cast holds because mFundCodes is created as an ArrayList.
        Intent intent = FundCompareResultActivity.newIntent(this, (ArrayList<String>) mFundCodes);
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the beans with their checked flags lets parseIntent restore the same rows after
        // recreation.
        outState.putParcelableArrayList(CHOSEN_FUNDS, mCompareFundBeans);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContext() {
        // Satisfies the contract's View, so the presenter can obtain a Context from this activity.
        return this;
    }
}
