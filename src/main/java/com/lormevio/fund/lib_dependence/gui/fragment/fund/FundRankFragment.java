/*
 * Shows one tab of a fund ranking list: a fixed header row of sortable period columns above a
 * paged list of funds, whose column strips scroll sideways in step with the header. The arguments
 * given to newInstance choose the sort field, which column starts checked and which column starts
 * in view. setUpPresenter passes the field, the order, the sold type and the fund type code to
 * FundRankPresenter, then starts the first load. Loaded pages go through convertData into content
 * cells bound by mItemDataBinder. mTitleBinder builds the header strip once and turns a column tap
 * into a new sort and refresh, and a floating position counter fades out after scrolling stops.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.FundRankBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundRankSortTitleBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundRankTitleBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundRankActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundRankPresenter;
import com.lormevio.fund.lib_dependence.utils.DataParseUtil;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.LogUtil;
import com.lormevio.fund.lib_dependence.utils.ResourceUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.OnItemClickListener;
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
import com.zq.widget.flowyout.FlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FundRankFragment extends AbstractRVFragment<PageResult<FundRankBean>, PullToRefreshContract.View<PageResult<FundRankBean>>, FundRankPresenter> {
    /**
     * Bundle keys that newInstance writes and onCreate reads back; the two methods must use the
     * same keys.
     */
    private static final String NAVIGATE_MODE = "rank_navigate_mode";
    private static final String PROFIT_STAGE = "profit_stage";
    private static final String RANK_TITLE = "fund_type";
    private static final String ASC = "asc";
    private static final String DESC = "desc";
    /**
     * Compared with mRankTitleBean.getModel() throughout. "1" selects the nine-column return
     * layout and "2" selects the five-column layout led by daily profit and weekly yield. Any
     * other model value gets no initial sort field and no initial column.
     */
    private static final String NORMAL_MODEL = "1";
    private static final String OTHER_MODEL = "2";
    private static final String SPLIT_COMMA = ",";
    /**
     * Sort field names sent to the presenter. setUpPresenter and clickStatistics match on these
     * constants. They equal the entries of NORMAL_TITLE_PARAM, so a header tap and a profit-stage
     * start request the same field.
     */
    private static final String DAILY_GROW = "nvdailygrowthrate";
    private static final String WEEK_GROW = "rrinsingleweek";
    private static final String ONE_MONTH = "rrinsinglemonth";
    private static final String THREE_MONTH = "rrinthreemonth";
    private static final String SIX_MONTH = "rrinsixmonth";
    private static final String THIS_YEAR = "rrsincethisyear";
    private static final String ONE_YEAR = "rrinsingleyear";
    private static final String TWO_YEAR = "rrintwoyear";
    private static final String THREE_YEAR = "rrinthreeyear";

    /**
     * Order matters. It must match the FundRankTitleArr titles index by index
     * and the value order passed to DataParseUtil.parseData when binding content rows. Otherwise a
     * header column sorts by one field while showing another.
     */
    private static final String[] NORMAL_TITLE_PARAM = {"nvdailygrowthrate",
            "rrinsingleweek", "rrinsinglemonth", "rrinthreemonth", "rrinsixmonth",
            "rrsincethisyear", "rrinsingleyear", "rrintwoyear", "rrinthreeyear"};
    /**
     * Same index rule as NORMAL_TITLE_PARAM, checked against FundRankOtherTitleArr. Each content
     * row shows dailyprofit in its first cell and then the four values from parseData, so the five
     * header columns line up one to one with the five content cells.
     */
    private static final String[] OTHER_TITLE_PARAM = {"dailyprofit",
            "latestweeklyyield", "rrinsingleyear", "rrintwoyear", "rrinthreeyear"};

    /**
     * Used as sort fields by setUpPresenter and by the header click, and as event keys by
     * clickStatistics.
     */
    private static final String DAILY_PROFIT = "dailyprofit";//其他基金（货币基金）每日万份收益
    private static final String WEEKLY_YIELD = "latestweeklyyield";//其他基金（货币基金）七日年化收益率

    /**
     * A starrankr3y equal to this value makes the row show the no_rate text in place of a star
     * rating bar.
     */
    private static final int NO_RATE_LEVEL = 99;

    /**
     * Holds the latest successful page. onRefreshComplete shows its toast only once this field is
     * set.
     */
    private PageResult<FundRankBean> mRankBeanPageResult;
    /**
     * Kept in a field so that onDestroyView removes the same instance that setUpRecyclerView
     * registered with the activity.
     */
    private FundRankActivity.ChooseTypeListener mChooseTypeListener;

    /**
     * Filled from the arguments in onCreate. Nearly every method reads this bean, including the
     * unconditional getFundtypecode() call in setUpPresenter, so a title bean must always be
     * supplied.
     */
    @InstanceState
    private FundRankTitleBean mRankTitleBean;
    /**
     * A value of 1 means mProfitStage picks the starting sort column, and 2 means the "all" tab
     * opens on the one-year column. Other values leave the sort field to the presenter.
     */
    @InstanceState
    private int mNavigateMode;
    /**
     * A period code such as "1D", "3M" or "SY" for the normal model, or "TS" or "7D" for the other
     * model. Any unmatched code, including null, falls back to a default column.
     */
    @InstanceState
    private String mProfitStage;

    /**
     * A floating counter that is hidden until the list scrolls. mScrollListener shows it while
     * scrolling and fades it out afterwards.
     */
    @BindView(R.id.ll_floating_tag)
    LinearLayout mLlFloatingTag;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_total_funds)
    TextView mTvTotalFunds;
    /**
     * A one-row list whose only cell is the header, bound by mTitleBinder. Its inner rv_rank strip
     * is kept in horizontal step with every content row.
     */
    @BindView(R.id.rv_fund_rank_title)
    RecyclerView rvFundRankTitle;

    /**
     * Column titles for the normal model. setUpTitleRecyclerView pairs them by index with
     * NORMAL_TITLE_PARAM, so this array must not be longer than that one.
     */
    @BindArray(com.lormevio.fund.trade.R.array.FundRankTitleArr)
    String[] mRankSortTitles;
    @BindArray(com.lormevio.fund.trade.R.array.FundRankOtherTitleArr)
    String[] mRankSortOtherTitles;

    /**
     * Packs the title bean, navigate mode and profit stage into arguments, so that the fragment
     * can be rebuilt with the same values.
     */
    public static FundRankFragment newInstance(FundRankTitleBean titleBean, int navigateMode, String profitStage) {

        Bundle args = new Bundle();
        args.putParcelable(RANK_TITLE, titleBean);
        args.putInt(NAVIGATE_MODE, navigateMode);
        args.putString(PROFIT_STAGE, profitStage);

        FundRankFragment fragment = new FundRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mRankTitleBean = getArguments().getParcelable(RANK_TITLE);
            mNavigateMode = getArguments().getInt(NAVIGATE_MODE);
            mProfitStage = getArguments().getString(PROFIT_STAGE);
        }
        // Automatic loading is turned off; setUpPresenter starts the first load itself, after the
        // presenter has its sort settings.
        setAutoRefresh(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fund_rank;
    }

    @NonNull
    @Override
    protected FundRankPresenter onCreatePresenter() {
        return new FundRankPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters here: the presenter is set up, and its first refresh requested, before
        // either list is wired. The counter starts at 0 and stays hidden until the first scroll.
        setShowErrorMsg(false);
        setUpPresenter();
        mTvPosition.setText(String.valueOf(0));
        mLlFloatingTag.setVisibility(View.GONE);
        setUpRecyclerView();

        setUpTitleRecyclerView();

    }

    /**
     * The header list gets a single cell carrying the fund-name label, and mTitleBinder fills in
     * its sortable column strip.
     */
    private void setUpTitleRecyclerView() {
        rvFundRankTitle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        CellAdapter adapter = new CellAdapter(mActivity);
        adapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_rank_title, getResources().getString(R.string.fund_name), mTitleBinder));
        rvFundRankTitle.setAdapter(adapter);
        // Handles horizontal drags that start on the header row. The base controller moves the
        // header's own rv_rank strips, and the extra controller applies the same dx to the rv_rank
        // strips inside the content list.
        DragHorizontalOnItemTouchListener touchListener = new DragHorizontalOnItemTouchListener(rvFundRankTitle, new HorizontalScrollControllerImpl(R.id.rv_rank) {

            HorizontalScrollController horizontalScrollController = new HorizontalScrollControllerImpl(R.id.rv_rank);

            @Override
            public void syncHorizontalScroll(RecyclerView scrollableRecyclerView, int dx, int dy) {
                super.syncHorizontalScroll(scrollableRecyclerView, dx, dy);
                horizontalScrollController.syncHorizontalScroll(getRecyclerView(), dx, dy);
            }

            @Override
            public boolean shouldSyncHorizontalScroll(RecyclerView.ViewHolder vh) {
                //这里是协助DragHorizontalOnItemTouchListener
                return true;
            }
        });
        rvFundRankTitle.addOnItemTouchListener(touchListener);
    }


    /**
     * Wires the content list: dividers, paging, the horizontal sync helper, the scroll counter and
     * the sold-type listener.
     */
    private void setUpRecyclerView() {
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        setLoadMoreEnable(true);

        // The helper moves every row's rv_rank strip together when the user drags horizontally on
        // the content list. The override then applies the same dx to the header strip, so the
        // column titles follow the data.
        ScrollableRecyclerViewHelper helper = new ScrollableRecyclerViewHelper(getRecyclerView(), new RecyclerViewVerticalScrollController(R.id.rv_rank), new HorizontalScrollControllerImpl(R.id.rv_rank) {
            @Override
            public void syncHorizontalScroll(RecyclerView recyclerView, int dx, int dy) {
                super.syncHorizontalScroll(recyclerView, dx, dy);
                // The header list can be gone while a scroll callback is still arriving, so the
                // sync stops instead of failing.
                if (rvFundRankTitle == null) return;
                int childCount = rvFundRankTitle.getChildCount();
                View childAt;
                for (int i = 0; i < childCount; i++) {
                    childAt = rvFundRankTitle.getChildAt(i);
                    View rvRank = childAt.findViewById(R.id.rv_rank);
                    if (rvRank != null) {
                        rvRank.scrollBy(dx, 0);
                    }
                }
            }
        });
        helper.attachToTarget();

        getRecyclerView().addOnScrollListener(mScrollListener);

        // Called by the activity when the user picks a sold type. The new type is stored on the
        // activity and the presenter before reloading. If a refresh is already showing, the
        // presenter refreshes directly; otherwise setRefreshing(true) starts one.
        mChooseTypeListener = new FundRankActivity.ChooseTypeListener() {
            @Override
            public void onChooseType(String type) {
                ((FundRankActivity) mActivity).setSoldType(type);
                getPresenter().setIsSold(type);
                if (getSwipeRefreshLayout() == null) return;
                if (getSwipeRefreshLayout().isRefreshing()) {
                    getPresenter().refresh();
                } else {
                    setRefreshing(true);
                }
            }
        };
        ((FundRankActivity) mActivity).addChooseTypeListener(mChooseTypeListener);
    }

    @Override
    public void onDestroyView() {
        // The pager makes the view again when the page comes back, and that adds a new listener.
        ((FundRankActivity) mActivity).removeChooseTypeListener(mChooseTypeListener);
        super.onDestroyView();
    }

    /**
     * Converts the navigate mode and profit stage into a sort field and order. For example, model
     * "1" with stage "6M" sorts by rrinsixmonth DESC, and an unknown stage falls back to
     * rrinthreemonth. Model "2" falls back to latestweeklyyield. The header marks the matching
     * column through orderData, and DESC there matches the down arrow it shows.
     */
    private void setUpPresenter() {
        if (mNavigateMode == 1) {
            if (mRankTitleBean.getModel().equals(NORMAL_MODEL)) {
                if ("1D".equals(mProfitStage)) {
                    getPresenter().setSortField(DAILY_GROW);
                } else if ("1W".equals(mProfitStage)) {
                    getPresenter().setSortField(WEEK_GROW);
                } else if ("1M".equals(mProfitStage)) {
                    getPresenter().setSortField(ONE_MONTH);
                } else if ("3M".equals(mProfitStage)) {
                    getPresenter().setSortField(THREE_MONTH);
                } else if ("6M".equals(mProfitStage)) {
                    getPresenter().setSortField(SIX_MONTH);
                } else if ("SY".equals(mProfitStage)) {
                    getPresenter().setSortField(THIS_YEAR);
                } else if ("1Y".equals(mProfitStage)) {
                    getPresenter().setSortField(ONE_YEAR);
                } else if ("2Y".equals(mProfitStage)) {
                    getPresenter().setSortField(TWO_YEAR);
                } else if ("3Y".equals(mProfitStage)) {
                    getPresenter().setSortField(THREE_YEAR);
                } else {
                    getPresenter().setSortField(THREE_MONTH);
                }
                getPresenter().setSortType(DESC);
            } else if (mRankTitleBean.getModel().equals(OTHER_MODEL)) {
                if ("TS".equals(mProfitStage)) {
                    getPresenter().setSortField(DAILY_PROFIT);
                } else if ("7D".equals(mProfitStage)) {
                    getPresenter().setSortField(WEEKLY_YIELD);
                } else if ("1Y".equals(mProfitStage)) {
                    getPresenter().setSortField(ONE_YEAR);
                } else if ("2Y".equals(mProfitStage)) {
                    getPresenter().setSortField(TWO_YEAR);
                } else if ("3Y".equals(mProfitStage)) {
                    getPresenter().setSortField(THREE_YEAR);
                } else {
                    getPresenter().setSortField(WEEKLY_YIELD);
                }
                getPresenter().setSortType(DESC);
            }
            LogUtil.i("TAG", mProfitStage);
        }
        // The "all" tab opened in mode 2 sorts by one-year return, descending. Other titles in
        // mode 2 keep whatever sort the presenter already has.
        if (mNavigateMode == 2) {
            if (mRankTitleBean.getTitle().equals(getString(R.string.all))) {
                getPresenter().setSortField(ONE_YEAR);
                getPresenter().setSortType(DESC);
            }
        }
        // These settings must be in place before setRefreshing(true) below, because that call
        // starts the first load.
        getPresenter().setIsSold(((FundRankActivity) mActivity).getSoldType());
        getPresenter().setFundTypeCode(mRankTitleBean.getFundtypecode());

        setRefreshing(true);
    }

    /**
     * The total count shown comes from the page result, not from the number of rows loaded so far.
     */
    @Override
    public void onRefreshSuccess(PageResult<FundRankBean> dataList) {
        super.onRefreshSuccess(dataList);

        mRankBeanPageResult = dataList;
        int total = dataList.getTotal();
        mTvTotalFunds.setText(String.format(getString(R.string.fund_total_num), total));

        // Posted so that it runs after the list has laid out its refreshed rows. Before that, the
        // new rows' rv_rank strips do not exist yet and cannot be aligned with the header.
        getRecyclerView().post(new Runnable() {
            @Override
            public void run() {
                syncContentScroll();

            }
        });
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();

        if (mRankBeanPageResult != null) {
            showToast(R.string.refresh_success);
        }

    }

    /**
     * Copies the header strip's scroll state onto each visible content strip. It uses the first
     * visible column and that column's left offset; for example, column 3 at -40 px puts every row
     * at column 3 shifted left by 40 px. It returns early if either list has no children yet.
     */
    private void syncContentScroll() {
        if (rvFundRankTitle == null) return;
        int childCount = rvFundRankTitle.getChildCount();
        if (childCount <= 0) return;
        // The header list holds exactly one cell, so child 0 is the header row.
        RecyclerView headerRv = (RecyclerView) rvFundRankTitle.getChildAt(0).findViewById(R.id.rv_rank);
        if (headerRv == null || headerRv.getChildCount() <= 0) return;
        int firstItemPosition = ((LinearLayoutManager) headerRv.getLayoutManager()).findFirstVisibleItemPosition();
        View childAt = headerRv.getChildAt(0);
        int left = childAt.getLeft();
        RecyclerView recyclerView = getRecyclerView();
        childCount = recyclerView.getChildCount();
        if (childCount <= 0) return;
        for (int i = 0; i < childCount; i++) {
            RecyclerView rvRank = (RecyclerView) recyclerView.getChildAt(i).findViewById(R.id.rv_rank);
            if (rvRank != null) {
                ((LinearLayoutManager) rvRank.getLayoutManager()).scrollToPositionWithOffset(firstItemPosition, left);
            }
        }
    }

    /**
     * A content row cell whose inner rv_rank strip gets a horizontal layout and a starting column
     * when its view is first created. That column matches the one the header scrolls to in
     * orderData.
     */
    class ScrollOneShotCell<T> extends MultiCell<T> {

        /**
         * These constructors only pass their arguments on to MultiCell; convertData uses the one
         * that takes layout, data and binder.
         */
        public ScrollOneShotCell(int layoutId) {
            super(layoutId);
        }

        public ScrollOneShotCell(int layoutId, int spanCount) {
            super(layoutId, spanCount);
        }

        public ScrollOneShotCell(int layoutId, T data, DataBinder<T> binder) {
            super(layoutId, data, binder);
        }

        public ScrollOneShotCell(int layoutId, int spanCount, T data, DataBinder<T> binder) {
            super(layoutId, spanCount, data, binder);
        }

        /**
         * onViewCreated runs once per new holder, so a recycled row keeps its own scroll until
         * syncContentScroll or a drag moves it.
         */
        @Override
        public void onViewCreated(RVViewHolder vh) {
            super.onViewCreated(vh);

            RecyclerView rvRank = (RecyclerView) vh.getView(R.id.rv_rank);
            rvRank.setLayoutManager(new LinearLayoutManager(rvRank.getContext(), LinearLayoutManager.HORIZONTAL, false));

            if(mNavigateMode == 1){
                if (mRankTitleBean.getModel().equals(NORMAL_MODEL)) {
                    setNormalProfitStageData(rvRank);
                } else if (mRankTitleBean.getModel().equals(OTHER_MODEL)) {
                    setOtherProfitStageData(rvRank);
                }
            }else if(mNavigateMode == 2){
                if(mRankTitleBean.getTitle().equals(getString(R.string.all))){
                    // Position 7 is the one-year column, counting the unit-value cell at position
                    // 0. This matches orderData in the header.
                    rvRank.scrollToPosition(7);
                }
            }

        }

        /**
         * The other model has no cell in front of its columns in the header, and the content row's
         * daily-profit cell lines up with the first header title. So the position equals the
         * header check index, with "7D" (position 1) as the default.
         */
        private void setOtherProfitStageData(RecyclerView rvRank) {
            int scrollPosition;
            if ("TS".equals(mProfitStage)) {
                scrollPosition = 0;
            } else if ("7D".equals(mProfitStage)) {
                scrollPosition = 1;
            } else if ("1Y".equals(mProfitStage)) {
                scrollPosition = 2;
            } else if ("2Y".equals(mProfitStage)) {
                scrollPosition = 3;
            } else if ("3Y".equals(mProfitStage)) {
                scrollPosition = 4;
            } else {
                scrollPosition = 1;
            }

            rvRank.scrollToPosition(scrollPosition);
        }

        /**
         * Each position is one more than the header's check index, because position 0 of a normal
         * row is the unit-value cell. For example, "1Y" is title 6 and lands on position 7.
         * Unknown stages default to "3M", position 4.
         */
        private void setNormalProfitStageData(RecyclerView rvRank) {
            int scrollPosition;
            if ("1D".equals(mProfitStage)) {
                scrollPosition = 1;
            } else if ("1W".equals(mProfitStage)) {
                scrollPosition = 2;
            } else if ("1M".equals(mProfitStage)) {
                scrollPosition = 3;
            } else if ("3M".equals(mProfitStage)) {
                scrollPosition = 4;
            } else if ("6M".equals(mProfitStage)) {
                scrollPosition = 5;
            } else if ("SY".equals(mProfitStage)) {
                scrollPosition = 6;
            } else if ("1Y".equals(mProfitStage)) {
                scrollPosition = 7;
            } else if ("2Y".equals(mProfitStage)) {
                scrollPosition = 8;
            } else if ("3Y".equals(mProfitStage)) {
                scrollPosition = 9;
            } else {
                scrollPosition = 4;
            }

            rvRank.scrollToPosition(scrollPosition);
        }

    }

    /**
     * Also passes the server's total count to the presenter. A null result list produces no cells,
     * and each fund becomes one ScrollOneShotCell bound by mItemDataBinder.
     */
    @Override
    public List<Cell> convertData(PageResult<FundRankBean> datas) {
        getPresenter().setTotalCount(datas.getTotal());
        List<Cell> cells = new ArrayList<>();
        List<FundRankBean> datasList = datas.getResult();
        for (int i = 0; datasList != null && i < datasList.size(); i++) {
            cells.add(new ScrollOneShotCell(R.layout.cell_fund_rank_content, datasList.get(i), mItemDataBinder));
        }
        return cells;
    }

    /**
     * Keeps the floating counter up to date and controls its visibility.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {

        private ObjectAnimator mAlphaAnim;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The counter shows how many rows have been reached, as the last visible position plus
            // one; for example, rows 0 to 9 on screen show 10. An empty adapter, or a first cell
            // with no data, shows 0.
            int lastVisibleItemPosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            if (!getAdapter().isEmpty()) {
                MultiCell child = (MultiCell) getAdapter().getDataAt(0);
                if (child.getData() == null) {
                    mTvPosition.setText(String.valueOf(0));
                } else {
                    mTvPosition.setText(String.valueOf(lastVisibleItemPosition + 1));
                }
            } else {
                mTvPosition.setText(String.valueOf(0));
            }

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Idle queues a fade after 500 ms. Dragging or settling cancels any running fade or
            // pending one and shows the tag at full opacity, so a new scroll never leaves it half
            // faded.
            if (mLlFloatingTag == null) return;
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    mLlFloatingTag.postDelayed(alphaRunnable, 500);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    mLlFloatingTag.setVisibility(View.VISIBLE);

                    if (mAlphaAnim != null) mAlphaAnim.cancel();
                    mLlFloatingTag.removeCallbacks(alphaRunnable);
                    mLlFloatingTag.setAlpha(1.0f);

                    break;
            }
        }

        // Fades the tag from opaque to transparent over one second. The view stays VISIBLE at
        // alpha 0, and the next scroll sets the alpha back to 1.
        private Runnable alphaRunnable = new Runnable() {
            @Override
            public void run() {
                if (mLlFloatingTag == null) return;
                mAlphaAnim = ObjectAnimator.ofFloat(mLlFloatingTag, "Alpha", 1.0f, 0.0f);
                mAlphaAnim.setDuration(1000);
                mAlphaAnim.start();
            }
        };

    };

    /**
     * Binds one fund row: its name, its code, its tags, then a fresh column adapter with the lead
     * cell first and the period values after it. Row and column taps both open the fund's detail.
     */
    private DataBinder<FundRankBean> mItemDataBinder = new DataBinder<FundRankBean>() {

        @Override
        public void bindData(IViewHolder vh, FundRankBean data) {
            vh.setText(R.id.tv_fund_name, data.getChinameabbr())//基金简称
                    .setText(R.id.tv_fund_code, data.getSecucode());//基金代码


            // A new adapter is made on every bind, so a recycled row never keeps another fund's
            // columns.
            RecyclerView rvRank = (RecyclerView) vh.getView(R.id.rv_rank);
            CellAdapter adapter = new CellAdapter(rvRank.getContext());
            rvRank.setAdapter(adapter);

            FlowLayout tagFlowLayout = (FlowLayout) vh.getView(R.id.m_flow_layout);
            final String fundtitle = data.getFundtitle();
            // Clears tags left over from the fund this recycled row showed before. On the "all"
            // tab the fund type tag goes first. After it, each comma-separated part of fundtitle
            // becomes its own tag; for example, "A,B" adds two.
            tagFlowLayout.removeAllViews();
            if (mRankTitleBean.getTitle().equals(getString(R.string.all))) {
                View inflate = View.inflate(mActivity, R.layout.child_rank_tag_item, null);
                TextView tvTag = inflate.findViewById(R.id.tv_rank_item);
                tvTag.setText(data.getFundtype());
                tagFlowLayout.addView(inflate);
            }
            if (!StringUtil.isEmpty(fundtitle)) {
                View flItemView;
                for (String title : fundtitle.split(SPLIT_COMMA)) {
                    flItemView = View.inflate(mActivity, R.layout.child_rank_tag_item, null);
                    TextView tvRank = flItemView.findViewById(R.id.tv_rank_item);
                    tvRank.setText(title);
                    tagFlowLayout.addView(flItemView);
                }
            }
            // The normal model shows a three-year star rating and hides the sell origin. The other
            // model hides the rating and shows the sell origin.
            boolean isNormalModel = NORMAL_MODEL.equals(mRankTitleBean.getModel());
            if (isNormalModel) {
                vh.setVisibility(R.id.tv_sell_origin, View.GONE);
                if (data.getStarrankr3y() != NO_RATE_LEVEL) {
                    View rankRatingItem = View.inflate(mActivity, R.layout.child_rank_ratingbar_item, null);
                    ((RatingBar) rankRatingItem.findViewById(R.id.rb_rank_level)).setRating(data.getStarrankr3y());
                    tagFlowLayout.addView(rankRatingItem);
                } else {
                    View rankNoRateItem = View.inflate(mActivity, R.layout.child_rank_no_rate_item, null);
                    TextView tv = rankNoRateItem.findViewById(R.id.tv_no_rate);
                    tv.setText(R.string.no_rate);
                    tagFlowLayout.addView(rankNoRateItem);
                }
            } else {
                vh.setVisibility(R.id.tv_sell_origin, View.VISIBLE);
                vh.setText(R.id.tv_sell_origin, StringUtil.toNonNullString(mActivity, data.getSellorigin()));//申购来源
            }

            // The value order here must match the header columns. Normal rows pass nine values in
            // NORMAL_TITLE_PARAM order. Other rows pass four values, because dailyprofit takes the
            // separate lead cell in front of them.
            List<BigDecimal> cellData = null;//内容区显示的数据
            if (isNormalModel) {
                cellData = DataParseUtil.parseData(data.getNvdailygrowthrate(), data.getRrinsingleweek(), data.getRrinsinglemonth(), data.getRrinthreemonth(), data.getRrinsixmonth(), data.getRrsincethisyear(), data.getRrinsingleyear(), data.getRrintwoyear(), data.getRrinthreeyear());
            } else {
                cellData = DataParseUtil.parseData(data.getLatestweeklyyield(), data.getRrinsingleyear(), data.getRrintwoyear(), data.getRrinthreeyear());//其他基金（货币基金）
            }
            String noRateText;
            // The lead cell shows unit net value for the normal model and daily profit for the
            // other, each rounded half-up to 4 places; for example, 1.23456 becomes 1.2346. A null
            // value shows the invalid_data string.
            if (data.getUnitnv() != null) {
                noRateText = data.getUnitnv().setScale(4, BigDecimal.ROUND_HALF_UP).toString();
            } else {
                noRateText = getString(R.string.invalid_data);
            }
            String profitText;
            if (data.getDailyprofit() != null) {
                profitText = data.getDailyprofit().setScale(4, BigDecimal.ROUND_HALF_UP).toString();
            } else {
                profitText = getString(R.string.invalid_data);
            }
            String displayText = noRateText;

            if (!isNormalModel) {
                displayText = profitText;
            }

            // This cell is added first, so it sits at position 0, under the header's unit-value
            // title or under its daily-profit title. The trading day is parsed as a long and shown
            // as month-day, and an empty value shows invalid_data.
            adapter.addDataAtFirst(MultiCell.convert(R.layout.cell_rank_unit_nv, displayText, new DataBinder<String>() {

                @Override
                public void bindData(IViewHolder vh, String text) {
                    vh.setText(R.id.tv_rank_unit_profit, text);
                    vh.setBackgroundRes(R.id.ll_unit, R.color.block_gray_darker);
                    vh.setText(R.id.tv_date, StringUtil.isEmpty(data.getTradingday()) ? getString(R.string.invalid_data) : DateUtil.toMonthDay(Long.parseLong(data.getTradingday())));//日期
                }
            }));
            // cellData is assigned twice, so the anonymous binder cannot capture it; this copy is
            // the one that binder reads.
            List<BigDecimal> rankData = cellData;
            adapter.addDataListAtLast(MultiCell.convert2(R.layout.cell_fund_rank_content_item, cellData, new DataBinder<BigDecimal>() {
                @Override
                public void bindData(IViewHolder vh, BigDecimal data) {
                    RVViewHolder holder = (RVViewHolder) vh;
                    // Backgrounds alternate by adapter position: odd positions are white and even
                    // positions gray, following the gray lead cell at 0.
                    holder.setBackgroundRes(R.id.tv_content, holder.getAdapterPosition() % 2 == 1 ? R.color.colorWhite : R.color.block_gray_darker);
                    // In the other model the first value is the weekly yield, shown with four
                    // decimals; every other value uses two.
                    if (!isNormalModel && rankData.indexOf(data) == 0) {
                        ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_content), data, "", R.string.string_percent_4);
                    } else {
                        ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_content), data, "", R.string.string_percent_2);
                    }

                }
            }));

            // The whole row and the column strip each get a tap handler, so a tap on either opens
            // the detail page for the fund's code.
            vh.setOnClickListener(R.id.ll_rank_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statisticsFund();
                    getPresenter().requestNavigateToProductDetail(data.getSecucode(), 0);
                }
            });
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                    statisticsFund();
                    getPresenter().requestNavigateToProductDetail(data.getSecucode(), 0);
                }
            });
        }


        // Records which tab the user opened a fund from, with the tab title as the fund_type
        // value.
        private void statisticsFund() {
            HashMap<String, String> pushUrlBody = new HashMap<>();
            pushUrlBody.put("fund_type", mRankTitleBean.getTitle());
            ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_fund_detail", pushUrlBody);
        }
    };

    /**
     * The header adapter is built once and kept in a field. Later binds set it again and restore
     * the saved scroll, so the sort selection and horizontal position survive a rebind.
     */
    private DataBinder<String> mTitleBinder = new DataBinder<String>() {

        // Created on the first bind and reused afterwards. Its title beans hold the checked column
        // and its arrow direction.
        private CellAdapter mTitleAdapter;
        // Updated by the strip's scroll listener. They record the first visible column and its
        // left edge, so a later bind can restore the same horizontal position.
        int mFirstVisibleItemPosition;
        int mLeft;

        @Override
        public void bindData(IViewHolder vh, String data) {
            vh.setText(R.id.tv_fund_name, data);

            RecyclerView rvRank = (RecyclerView) vh.getView(R.id.rv_rank);
            // A new layout manager is set on every bind, including rebinds that reuse the adapter.
            rvRank.setLayoutManager(new LinearLayoutManager(rvRank.getContext(), LinearLayoutManager.HORIZONTAL, false));

            if (mTitleAdapter == null) {
                mTitleAdapter = new CellAdapter(rvRank.getContext());
                String[] rankSortTitles;
                List<FundRankSortTitleBean> sortTitleBeans = new ArrayList<>();
                String[] titleParamArr;
                // Titles and sort params are paired by index. The loop runs over the title array,
                // so a title array longer than its param array would overrun it.
                boolean isNormalModel = "1".equals(mRankTitleBean.getModel());
                titleParamArr = isNormalModel ? NORMAL_TITLE_PARAM : OTHER_TITLE_PARAM;

                rankSortTitles = isNormalModel ? mRankSortTitles : mRankSortOtherTitles;
                FundRankSortTitleBean sortTitleBean;
                for (int i = 0; i < rankSortTitles.length; i++) {
                    sortTitleBean = new FundRankSortTitleBean();
                    sortTitleBean.setTitle(rankSortTitles[i]);
                    sortTitleBean.setTitleParam(titleParamArr[i]);
                    sortTitleBeans.add(sortTitleBean);
                }
                mTitleAdapter.setHeaderEnable(true);
                // Only the normal model puts the unit-value title in front of the sortable titles.
                // This is what shifts that model's scroll positions one past its check indexes.
                if (isNormalModel) {
                    mTitleAdapter.addHeaderCell(MultiCell.convert(R.layout.cell_fund_rank_title_unit_nv, getString(R.string.unit_net_value), new DataBinder<String>() {
                        @Override
                        public void bindData(IViewHolder vh, String data) {
                            vh.setText(R.id.tv_title, data);
                            vh.setBackgroundRes(R.id.fl_rank_title, R.color.block_gray_darker);
                        }
                    }));
                }
                mTitleAdapter.addDataListAtLast(MultiCell.convert2(R.layout.cell_fund_rank_title_item, sortTitleBeans, new DataBinder<FundRankSortTitleBean>() {
                    @Override
                    public void bindData(IViewHolder vh, FundRankSortTitleBean data) {
                        RVViewHolder holder = (RVViewHolder) vh;
                        holder.setText(R.id.tv_title, data.getTitle());
                        TextView tv = (TextView) holder.getView(R.id.tv_title);
                        int color;
                        if (data.isChecked()) {
                            color = ContextCompat.getColor(tv.getContext(), R.color.brownGolden);
                        } else {
                            color = ContextCompat.getColor(tv.getContext(), R.color.brownishGrey);
                        }
                        tv.setTextColor(color);
                        holder.setBackgroundRes(R.id.fl_rank_title, holder.getAdapterPosition() % 2 == 1 ? R.color.colorWhite : R.color.block_gray_darker);
                        Drawable drawableNormal = ResourceUtil.getDrawable(tv.getContext(), R.drawable.jjphicon_greyall);
                        Drawable drawableup = ResourceUtil.getDrawable(tv.getContext(), R.drawable.jjphicon_sjup);
                        Drawable drawabledown = ResourceUtil.getDrawable(tv.getContext(), R.drawable.jjphicon_sjdown);
                        // Read at bind time, before the click handler resets the flags. That is
                        // how a click knows the previous direction.
                        final boolean isTrendDown = data.isTrendDown();
                        tv.setCompoundDrawables(null, null, data.isChecked() ? isTrendDown ? drawabledown : drawableup : drawableNormal, null);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                for (FundRankSortTitleBean sortTitleBean : sortTitleBeans) {
                                    sortTitleBean.setChecked(false);
                                    sortTitleBean.setTrendDown(false);
                                }
                                data.setChecked(true);
                                clickStatistics(data);
                                getPresenter().setSortField(data.getTitleParam());
                                getPresenter().setSortType(isTrendDown ? ASC : DESC);
                                setRefreshing(true);
                                data.setTrendDown(!isTrendDown);
                                mTitleAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }));


                rvRank.setAdapter(mTitleAdapter);
                // Records the scroll state whenever the strip moves, so that a rebind can restore
                // it.
                rvRank.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        mFirstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        View childAt = recyclerView.getChildAt(0);
                        mLeft = childAt.getLeft();
                    }
                });
                // Chooses the starting checked column and scrolls to it, using the same stage
                // mapping as setUpPresenter.
                orderData(rvRank, sortTitleBeans);
            } else {
                // The page's view may be made anew when it comes back into the pager, so the kept
                // adapter is set on this header strip again.
                rvRank.setAdapter(mTitleAdapter);
                ((LinearLayoutManager) rvRank.getLayoutManager()).scrollToPositionWithOffset(mFirstVisibleItemPosition, mLeft);
            }
        }

        // Reports one statistics event per sort column tapped. A param matching none of the
        // constants sends nothing.
        private void clickStatistics(FundRankSortTitleBean data) {
            String titleParam = data.getTitleParam();

            if (DAILY_GROW.equals(titleParam)) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_daily_increase");
            } else if (WEEK_GROW.equals(titleParam)) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_latest_one_week");
            } else if (ONE_MONTH.equals(titleParam)) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_latest_one_month");
            } else if (THREE_MONTH.equals(titleParam)) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_latest_three_months");
            } else if (SIX_MONTH.equals(titleParam)) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_latest_six_months");
            } else if (THIS_YEAR.equals(titleParam)) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_this_year");
            } else if (ONE_YEAR.equals(titleParam)) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_latest_one_year");
            } else if (TWO_YEAR.equals(titleParam)) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_latest_two_year");
            } else if (THREE_YEAR.equals(titleParam)) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_latest_three_year");
            } else if (DAILY_PROFIT.equals(titleParam)) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_ten_thousand_income");
            } else if (WEEKLY_YIELD.equals(titleParam)) {
                ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_seven_day_year_income");
            }
        }

        // Mode 2 on the "all" tab checks title 6, rrinsingleyear, with a down arrow. It scrolls to
        // position 7, one past that index because of the unit-value header cell. Other mode 2
        // titles start with nothing checked.
        private void orderData(RecyclerView rvRank, List<FundRankSortTitleBean> sortTitleBeans) {
            if(mNavigateMode == 1) {
                if (mRankTitleBean.getModel().equals("1")) {
                    setNormalProfitStageData(rvRank, sortTitleBeans);
                } else if (mRankTitleBean.getModel().equals("2")) {
                    setOtherProfitStageData(rvRank, sortTitleBeans);
                }
            }else if(mNavigateMode == 2){
                if(mRankTitleBean.getTitle().equals(getString(R.string.all))){
                    rvRank.scrollToPosition(7);
                    sortTitleBeans.get(6).setChecked(true);
                    sortTitleBeans.get(6).setTrendDown(true);
                    mTitleAdapter.notifyItemChanged(6);
                }
            }
        }

        // There is no header cell in front in this model, so the scroll position and the check
        // index are the same. Unknown stages default to "7D", the weekly yield column at 1.
        private void setOtherProfitStageData(RecyclerView rvRank, List<FundRankSortTitleBean> sortTitleBeans) {
            int scrollPosition;
            int checkPosition;
            if ("TS".equals(mProfitStage)) {
                scrollPosition = 0;
                checkPosition = 0;
            } else if ("7D".equals(mProfitStage)) {
                scrollPosition = 1;
                checkPosition = 1;
            } else if ("1Y".equals(mProfitStage)) {
                scrollPosition = 2;
                checkPosition = 2;
            } else if ("2Y".equals(mProfitStage)) {
                scrollPosition = 3;
                checkPosition = 3;
            } else if ("3Y".equals(mProfitStage)) {
                scrollPosition = 4;
                checkPosition = 4;
            } else {
                scrollPosition = 1;
                checkPosition = 1;
            }

            // The checked title starts with trendDown set, matching the DESC order from
            // setUpPresenter. A first tap on it therefore switches to ASC.
            rvRank.scrollToPosition(scrollPosition);
            sortTitleBeans.get(checkPosition).setChecked(true);
            sortTitleBeans.get(checkPosition).setTrendDown(true);
            mTitleAdapter.notifyItemChanged(checkPosition);
        }

        // Each scroll position is one past its check index, because position 0 is the unit-value
        // header cell. For example, "1M" checks rrinsinglemonth at 2 and scrolls to 3. Unknown
        // stages default to "3M", the same fallback setUpPresenter uses for the sort field.
        private void setNormalProfitStageData(RecyclerView rvRank, List<FundRankSortTitleBean> sortTitleBeans) {
            int scrollPosition;
            int checkPosition;
            if ("1D".equals(mProfitStage)) {
                scrollPosition = 1;
                checkPosition = 0;
            } else if ("1W".equals(mProfitStage)) {
                scrollPosition = 2;
                checkPosition = 1;
            } else if ("1M".equals(mProfitStage)) {
                scrollPosition = 3;
                checkPosition = 2;
            } else if ("3M".equals(mProfitStage)) {
                scrollPosition = 4;
                checkPosition = 3;
            } else if ("6M".equals(mProfitStage)) {
                scrollPosition = 5;
                checkPosition = 4;
            } else if ("SY".equals(mProfitStage)) {
                scrollPosition = 6;
                checkPosition = 5;
            } else if ("1Y".equals(mProfitStage)) {
                scrollPosition = 7;
                checkPosition = 6;
            } else if ("2Y".equals(mProfitStage)) {
                scrollPosition = 8;
                checkPosition = 7;
            } else if ("3Y".equals(mProfitStage)) {
                scrollPosition = 9;
                checkPosition = 8;
            } else {
                scrollPosition = 4;
                checkPosition = 3;
            }

            rvRank.scrollToPosition(scrollPosition);
            sortTitleBeans.get(checkPosition).setChecked(true);
            sortTitleBeans.get(checkPosition).setTrendDown(true);
            mTitleAdapter.notifyItemChanged(checkPosition);
        }


    };

}
