/*
 * Shows a fund profit-analysis table: a header row of column titles above a paged list, where each
 * fund row has a name, a code and a horizontal strip of eight figures. The fragment gives
 * FundProfitPresenter the fund type, period and sort field and then asks for a refresh, and
 * convertData turns each returned page into row cells. Tapping a title changes the sort field and
 * tapping a period button changes the period; either one starts a new refresh. A sideways drag on
 * the header or on any row is passed to the other so the columns stay lined up, and syncScroll
 * realigns the rows after new data arrives.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.FundRankSortTitleBean;
import com.lormevio.fund.lib_dependence.bean.fund.ProfitAnalysisBean;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundProfitPresenter;
import com.lormevio.fund.lib_dependence.utils.DataParseUtil;
import com.lormevio.fund.lib_dependence.utils.ResourceUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.hscroll.DragHorizontalOnItemTouchListener;
import com.zq.view.recyclerview.hscroll.ScrollableRecyclerViewHelper;
import com.zq.view.recyclerview.hscroll.controller.HorizontalScrollController;
import com.zq.view.recyclerview.hscroll.controller.HorizontalScrollControllerImpl;
import com.zq.view.recyclerview.hscroll.controller.RecyclerViewVerticalScrollController;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 基金盈利分析
 */
public class FundProfitFragment extends AbstractRVFragment<PageResult<ProfitAnalysisBean>,
        PullToRefreshContract.View<PageResult<ProfitAnalysisBean>>, FundProfitPresenter>
{

    @BindView(R2.id.rb_one_month)
    RadioButton mRbOneMonth;
    @BindView(R2.id.rb_three_month)
    RadioButton mRbThreeMonth;
    @BindView(R2.id.rb_six_month)
    RadioButton mRbSixMonth;
    @BindView(R2.id.rv_title)
    RecyclerView mRvTitle;

    /**
     * Column titles, in the same order as FIELD_PARAMS, so title i sorts by FIELD_PARAMS[i].
     */
    @BindArray(com.lormevio.fund.trade.R.array.ProfitTitleArr)
    String[] mTitleArr;

    /**
     * Loaded in onViewCreated and drawn to the right of the checked title only.
     */
    private Drawable mDownDrawable;

    /**
     * 周期
     */
    private static final String PERIOD_ONE_MONTH = "1";
    /**
     * Period codes passed to the presenter through setShowPeriodType. Each period radio button
     * maps to one of them.
     */
    private static final String PERIOD_THREE_MONTH = "3";
    private static final String PERIOD_SIX_MONTH = "6";

    /**
     * 盈利参数
     */
    private static final String FIELD_WIN = "win";
    /**
     * Sort-field names passed to the presenter's setSortField when a title is tapped.
     */
    private static final String FIELD_WIN_10 = "win10";
    private static final String FIELD_WIN_5 = "win5";
    private static final String FIELD_WIN_0 = "win0";
    private static final String FIELD_LOSS = "loss";
    private static final String FIELD_LOSS_0 = "loss0";
    private static final String FIELD_LOSS_5 = "loss5";
    private static final String FIELD_LOSS_10 = "loss10";

    /**
     * This order must match both the title array and the order of figures in convertData (win,
     * win10, win5, win0, loss, loss0, loss5, loss10), so that column i's title, sort field and
     * figures all refer to the same measure. The title array may hold at most eight entries,
     * because each entry is used as an index into this array.
     */
    private static final String[] FIELD_PARAMS = {FIELD_WIN, FIELD_WIN_10, FIELD_WIN_5, FIELD_WIN_0,
            FIELD_LOSS, FIELD_LOSS_0, FIELD_LOSS_5, FIELD_LOSS_10};

    private static final String KEY_FUND_TYPE_CODE = "key_fund_type_code";

    @InstanceState
    private String mFundTypeCode;

    /**
     * Binds the single header cell. It fills the cell's inner horizontal list rv_profit with one
     * title per column and checks the first one, which matches the initial FIELD_WIN sort.
     */
    private DataBinder<String> mTitleBinder = new DataBinder<String>()
    {
        @Override
        public void bindData(IViewHolder viewHolder, String s)
        {
            RecyclerView rvTital = (RecyclerView) viewHolder.getView(com.lormevio.fund.lib_dependence.R.id.rv_profit);
            Context context = rvTital.getContext();
            rvTital.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            CellAdapter adapter = new CellAdapter(context);
            rvTital.setAdapter(adapter);

            // The title list is built again on every bind and captured by the click listeners
            // below, so the selection state lives only in this list.
            List<FundRankSortTitleBean> sortTitleBeans = new ArrayList<>();
            for (int i = 0; i < mTitleArr.length; i++)
            {
                FundRankSortTitleBean titleBean = new FundRankSortTitleBean();
                if (i == 0)
                {
                    titleBean.setChecked(true);
                }
                titleBean.setTitle(mTitleArr[i]);
                titleBean.setTitleParam(FIELD_PARAMS[i]);
                sortTitleBeans.add(titleBean);
            }
            adapter.setDataList(MultiCell.convert2(R.layout.cell_profit_title_item, sortTitleBeans, new DataBinder<FundRankSortTitleBean>()
            {
                @Override
                public void bindData(IViewHolder holder, final FundRankSortTitleBean data)
                {
                    RVViewHolder vh = (RVViewHolder) holder;
                    vh.setText(R.id.tv_item, data.getTitle());
                    TextView tv = (TextView) vh.getView(R.id.tv_item);
                    //设置选中样式
                    tv.setCompoundDrawables(null, null, data.isChecked()
                            ? mDownDrawable : null, null);
                    tv.setTextColor(ContextCompat.getColor(mActivity, data.isChecked()
                            ? R.color.brownGolden: R.color.brownishGrey));
                    // Odd adapter positions get white and even ones get gray: column 0 is gray and
                    // column 1 is white. The value cells use the same striping, so each column
                    // keeps one color from top to bottom.
                    vh.setBackgroundRes(R.id.fl_title, vh.getAdapterPosition() % 2 == 1
                            ? R.color.colorWhite
                            : R.color.block_gray_darker);
                    vh.getView().setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Only one title stays checked. All titles are cleared, the tapped one
                            // is set, and notifyDataSetChanged redraws the arrows and colors. Then
                            // the presenter gets the new sort field and a refresh starts.
                            for (FundRankSortTitleBean sortTitleBean : sortTitleBeans)
                            {
                                sortTitleBean.setChecked(false);
                            }
                            data.setChecked(true);
                            adapter.notifyDataSetChanged();

                            getPresenter().setSortField(data.getTitleParam());
                            FundProfitFragment.this.setRefreshing(true);
                        }
                    });
                }
            }));
        }
    };

    /**
     * Factory that stores the fund type code in the arguments, where onCreate reads it on first
     * creation.
     */
    public static FundProfitFragment newInstance(String fundTypeCode)
    {
        Bundle args = new Bundle();
        args.putString(KEY_FUND_TYPE_CODE, fundTypeCode);
        FundProfitFragment fragment = new FundProfitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_fund_profit;
    }

    @NonNull
    @Override
    protected FundProfitPresenter onCreatePresenter()
    {
        return new FundProfitPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The arguments are read only on first creation. When a saved state exists, the field is
        // left to the restored instance state.
        if (savedInstanceState == null && getArguments() != null)
        {
            mFundTypeCode = getArguments().getString(KEY_FUND_TYPE_CODE);
        }
        // Off before the view is created, so the first load waits for the presenter's settings.
        setAutoRefresh(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The arrow must be loaded before setUpTitleRecyclerView binds the header, because the
        // title binder reads it.
        mDownDrawable = ResourceUtil.getDrawable(mActivity, R.drawable.jjylql_icon_ylgldown);
        // The presenter gets type, period and sort field before the explicit setRefreshing, so the
        // first request uses six months and FIELD_WIN.
        setLoadMoreEnable(true);
        getPresenter().setFundTypeCode(mFundTypeCode);
        getPresenter().setShowPeriodType(PERIOD_SIX_MONTH);
        getPresenter().setSortField(FundProfitFragment.FIELD_WIN);
        setRefreshing(true);
        // Checks the six-month button to match PERIOD_SIX_MONTH set above. setChecked does not
        // fire the click listener, so no second refresh starts.
        mRbSixMonth.setChecked(true);
        setUpTitleRecyclerView();
        setUpRecyclerView();
    }

    /**
     * Builds the header list with exactly one cell, bound by mTitleBinder with an empty string
     * that the binder never reads.
     */
    private void setUpTitleRecyclerView()
    {
        mRvTitle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        CellAdapter adapter = new CellAdapter(mActivity);
        adapter.addDataAtLast(MultiCell.convert(R.layout.cell_profit_analysis_title, "", mTitleBinder));
        mRvTitle.setAdapter(adapter);
        // A sideways drag on the header scrolls the header's own inner row through super, and
        // passes the same dx to the content list through a second controller, so the fund rows
        // move with the titles.
        mRvTitle.addOnItemTouchListener(new DragHorizontalOnItemTouchListener(mRvTitle, new HorizontalScrollControllerImpl(R.id.rv_profit)
        {
            HorizontalScrollController horizontalScrollController = new HorizontalScrollControllerImpl(R.id.rv_profit);

            @Override
            public void syncHorizontalScroll(RecyclerView recyclerView, int dx, int dy)
            {
                super.syncHorizontalScroll(recyclerView, dx, dy);
                horizontalScrollController.syncHorizontalScroll(getRecyclerView(), dx, dy);
            }

            @Override
            public boolean shouldSyncHorizontalScroll(RecyclerView.ViewHolder viewHolder)
            {
                return true;
            }
        }));
    }

    /**
     * Attaches vertical and horizontal scroll handling to the content list. When a row is dragged
     * sideways, the override below moves the header's inner row by the same dx.
     */
    private void setUpRecyclerView()
    {

        ViewUtil.setRecyclerViewDivider(getRecyclerView(), true);
        new ScrollableRecyclerViewHelper(getRecyclerView(), new RecyclerViewVerticalScrollController(R.id.rv_profit), new HorizontalScrollControllerImpl(R.id.rv_profit)
        {
            @Override
            public void syncHorizontalScroll(RecyclerView recyclerView, int dx, int dy)
            {
                super.syncHorizontalScroll(recyclerView, dx, dy);
                //同步标题的水平滚动
                if (mRvTitle != null)
                {
                    // Every attached header child is searched for its rv_profit strip; children
                    // without one are passed over.
                    int childCount = mRvTitle.getChildCount();
                    for (int i = 0; i < childCount; i++)
                    {
                        View titleView = mRvTitle.getChildAt(i);
                        View titleRowRecycler =  titleView.findViewById(com
                                .lormevio
                                .fund
                                .lib_dependence
                                .R.id.rv_profit);
                        if (titleRowRecycler != null)
                        {
                            titleRowRecycler.scrollBy(dx, 0);
                        }
                    }
                }
            }

            @Override
            public boolean shouldSyncHorizontalScroll(RecyclerView.ViewHolder viewHolder)
            {
                return true;
            }
        }).attachToTarget();

    }

    @Override
    public List<Cell> convertData(PageResult<ProfitAnalysisBean> result)
    {
        // The page total is stored on the presenter before the rows are built.
        getPresenter().setTotalCount(result.getTotal());
        List<Cell> cells = new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.cell_profit_analysis_item, result.getResult(), new DataBinder<ProfitAnalysisBean>()
        {
            @Override
            public void bindData(IViewHolder holder, final ProfitAnalysisBean data)
            {
                // Each fund becomes one row cell showing its name and code, plus an inner
                // horizontal list for its figures.
                holder.setText(R.id.tv_fund_name, data.getProdname()).setText(R.id.tv_fund_code, data.getProdcode());
                RecyclerView rvProfit = (RecyclerView) holder.getView(com.lormevio.fund.lib_dependence.R.id.rv_profit);
                Context context = rvProfit.getContext();
                rvProfit.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                CellAdapter adapter = new CellAdapter(context);
                rvProfit.setAdapter(adapter);
                // Figures are passed in FIELD_PARAMS order, so figure i sits under title i.
                List<BigDecimal> decimals = DataParseUtil.parseData(data.getWin(), data.getWin10(), data.getWin5(), data.getWin0()
                , data.getLoss(), data.getLoss0(), data.getLoss5(), data.getLoss10());
                adapter.setDataList(MultiCell.convert2(R.layout.cell_profit_content_item, decimals, new DataBinder<BigDecimal>()
                {
                    @Override
                    public void bindData(IViewHolder holder, final BigDecimal data2)
                    {
                        RVViewHolder rvViewHolder =(RVViewHolder) holder;
                        TextView textView = (TextView) rvViewHolder.getView(com
                                .lormevio
                                .fund
                                .lib_dependence
                                .R.id.tv_content);
                        // Each figure is formatted through ViewUtil with the string_percent_2
                        // resource, and its background follows the same odd-white, even-gray
                        // striping as the titles.
                        ViewUtil.setFundGrowthTextMultipleHundred(textView,  data2, "", R.string.string_percent_2);
                        // Value cells get the same detail listener as the row, so tapping a figure
                        // also opens the fund.
                        rvViewHolder.getView().setOnClickListener(fundDetailListener(data.getProdcode()));
                        rvViewHolder.setBackgroundRes(R.id.tv_content, rvViewHolder.getAdapterPosition() % 2 == 1
                                ? R.color.colorWhite
                                : R.color.block_gray_darker);
                    }
                }));
                holder.getView().setOnClickListener(fundDetailListener(data.getProdcode()));
            }
        }));
        return cells;
    }

    /**
     * Each call returns a new listener tied to one product code, which it passes to
     * navigateToFundDetail.
     */
    private View.OnClickListener fundDetailListener(final String prodcode)
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
               navigateToFundDetail(prodcode, false, false);
            }
        };
    }

    @Override
    public void onRefreshSuccess(PageResult<ProfitAnalysisBean> userBeenP)
    {
        super.onRefreshSuccess(userBeenP);
        // Posted to the current thread's message queue, so syncScroll runs after this callback
        // returns and the refreshed rows have had a chance to lay out.
        new Handler().post(new Runnable()
        {
            @Override
            public void run()
            {
                syncScroll();
            }
        });

    }

    /**
     * Copies the header strip's scroll state to every attached row. It reads the header's first
     * visible column and that column's left edge, then scrolls each row's strip to the same
     * position and offset. For example, if column 2 is first and starts 30 px off screen, its left
     * edge is -30 and each row gets scrollToPositionWithOffset(2, -30).
     */
    private void syncScroll()
    {
        // Does nothing while the header or its inner strip has no children yet.
        if (mRvTitle != null && mRvTitle.getChildCount() > 0)
        {
            RecyclerView rvIncludeFirst = (RecyclerView) mRvTitle.getChildAt(0).findViewById(com
                    .lormevio
                    .fund
                    .lib_dependence
                    .R.id.rv_profit);
            if (rvIncludeFirst != null && rvIncludeFirst.getChildCount() > 0)
            {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvIncludeFirst.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                View firstView = rvIncludeFirst.getChildAt(0);

                // The left edge of the first child is zero or negative when the strip is scrolled
                // partway into a column.
                int offset = firstView.getLeft();

                RecyclerView recyclerView = getRecyclerView();
                int childCount = recyclerView.getChildCount();
                if (childCount <= 0)
                {
                    return;
                }

                // Only rows currently attached to the list are adjusted.
                for (int i = 0; i < childCount; i++)
                {
                    View childRowView = recyclerView.getChildAt(i);
                    RecyclerView childRvIncludeFirst = (RecyclerView) childRowView.findViewById(com
                            .lormevio
                            .fund
                            .lib_dependence.R.id.rv_profit);
                    if (childRvIncludeFirst != null)
                    {
                        LinearLayoutManager rowLayoutManager = (LinearLayoutManager) childRvIncludeFirst.getLayoutManager();
                        rowLayoutManager.scrollToPositionWithOffset(position, offset);
                    }
                }
            }
        }
    }

    /**
     * Maps the tapped period button to its period code and then refreshes. Tapping the button that
     * is already selected still starts a refresh.
     */
    @OnClick({R2.id.rb_one_month, R2.id.rb_three_month, R2.id.rb_six_month})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rb_one_month) {
            getPresenter().setShowPeriodType(PERIOD_ONE_MONTH);
        } else if (id == R.id.rb_three_month) {
            getPresenter().setShowPeriodType(PERIOD_THREE_MONTH);
        } else if (id == R.id.rb_six_month) {
            getPresenter().setShowPeriodType(PERIOD_SIX_MONTH);
        }
         setRefreshing(true);
    }
}
