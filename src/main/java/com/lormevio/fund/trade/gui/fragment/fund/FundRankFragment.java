/*
 * Shows a fund ranking list in which each row has fixed name, code and tag columns beside a
 * horizontally scrollable strip of figures, under a single title row whose own strip of sortable
 * column headers scrolls in step. The navigate mode, title bean and profit stage passed through
 * newInstance decide the presenter's first sort field and order, which header starts selected, and
 * where every strip is first scrolled. Tapping a header resets all headers, sets the presenter's
 * sort field and order, and reloads. Choosing a sold type in the hosting FundRankActivity also
 * reloads. Horizontal offsets are synced both ways through scroll controllers keyed on
 * R.id.rv_rank, and again after each successful refresh.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.FundRankBean;
import com.lormevio.fund.trade.bean.fund.FundRankSortTitleBean;
import com.lormevio.fund.trade.bean.fund.FundRankTitleBean;
import com.lormevio.fund.trade.gui.activity.fund.FundRankActivity;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundRankPresenter;
import com.lormevio.fund.trade.utils.DataParseUtil;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.LogUtil;
import com.lormevio.fund.trade.utils.ResourceUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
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

/**
 * 基金排行Fragment
 */
public class FundRankFragment extends AbstractRVFragment<PageResult<FundRankBean>,
        PullToRefreshContract.View<PageResult<FundRankBean>>, FundRankPresenter> {

    /**
     * 普通排行（显示单位净值）传进来的参数
     */
    private static final String NORMAL_MODEL = "1";
    /**
     * 显示每万份收益和七日年化的排行传进来的参数
     */
    private static final String OTHER_MODEL = "2";

    /**
     * 无评级时的星级值
     */
    private static final int NO_RATE_LEVEL = 99;

    /**
     * Bundle keys that newInstance writes and onCreate reads back; the two sides must keep using
     * the same constants.
     */
    private static final String NAVIGATE_MODE = "rank_navigate_mode";
    private static final String RANK_TITLE = "fund_type";
    private static final String PROFIT_STAGE = "profit_stage";
    private static final String SPLIT_COMMA = ",";
    private static final String ASC = "asc";
    private static final String DESC = "desc";
    /**
     * Sort fields sent to the presenter, paired by index with mRankSortTitles. Their order matches
     * the values parsed in mItemDataBinder's normal branch, so each header sits above its own
     * figure.
     */
    private static final String[] NORMAL_TITLE_PARAM = {"nvdailygrowthrate", "rrinsingleweek", "rrinsinglemonth", "rrinthreemonth", "rrinsixmonth", "rrsincethisyear", "rrinsingleyear", "rrintwoyear", "rrinthreeyear",};
    /**
     * Paired by index with mRankSortOtherTitles. Index 0, dailyprofit, lines up with the daily
     * profit cell each row places first. Indexes 1 to 4 line up with the four values parsed in the
     * other-model branch.
     */
    private static final String[] OTHER_TITLE_PARAM = {"dailyprofit", "latestweeklyyield", "rrinsingleyear", "rrintwoyear", "rrinthreeyear"};

    /**
     * 日增长率
     */
    private static final String DAILY_GROW = "nvdailygrowthrate";
    /**
     * 近一周涨幅
     */
    private static final String WEEK_GROW = "rrinsingleweek";
    /**
     * 近一月涨幅
     */
    private static final String ONE_MONTH = "rrinsinglemonth";
    /**
     * 近三月涨幅
     */
    private static final String THREE_MONTH = "rrinthreemonth";
    /**
     * 近半年涨幅
     */
    private static final String SIX_MONTH = "rrinsixmonth";
    /**
     * 今年以来涨幅
     */
    private static final String THIS_YEAR = "rrsincethisyear";
    /**
     * 近一年涨幅
     */
    private static final String ONE_YEAR = "rrinsingleyear";
    /**
     * 近两年涨幅
     */
    private static final String TWO_YEAR = "rrintwoyear";
    /**
     * 近三年涨幅
     */
    private static final String THREE_YEAR = "rrinthreeyear";
    /**
     * 最新每万份收益值
     */
    private static final String DAILY_PROFIT = "dailyprofit";
    /**
     * 最新七日年化
     */
    private static final String WEEKLY_YIELD = "latestweeklyyield";

    /**
     * The two title arrays are chosen by model in mTitleBinder. Each must have no more entries
     * than its matching param array, because the loop indexes both arrays by the title count.
     */
    @BindArray(R.array.FundRankTitleArr)
    String[] mRankSortTitles;
    @BindArray(R.array.FundRankOtherTitleArr)
    String[] mRankSortOtherTitles;

    @BindView(R.id.rv_fund_rank_title)
    RecyclerView rvFundRankTitle;
    @BindView(R.id.ll_floating_tag)
    LinearLayout mLlFloatingTag;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_total_funds)
    TextView mTvTotalFunds;

    /**
     * These three fields are filled from the arguments in onCreate. They drive the presenter's
     * first sort in setUpPresenter and the first header selection and strip positions in
     * mTitleBinder and ScrollOneShotCell.
     */
    @InstanceState
    private FundRankTitleBean mRankTitleBean;

    @InstanceState
    private int mNavigateMode;

    @InstanceState
    private String mProfitStage;

    /**
     * Stays null until the first successful refresh; onRefreshComplete checks it before showing
     * the success toast.
     */
    private PageResult<FundRankBean> mRankBeanPageResult;
    /**
     * The same instance is kept so that onDestroyView can remove exactly the listener that
     * setUpRecyclerView registered.
     */
    private FundRankActivity.ChooseTypeListener mChooseTypeListener;

    /**
     * 提供创建Fragment的方法
     */
    public static FundRankFragment newInstance(FundRankTitleBean fundRankTitle, int mode, String profitStage) {
        // Packs the title bean, navigate mode and profit stage into the arguments, so they come
        // back with the fragment when the system recreates it.
        Bundle args = new Bundle();
        args.putParcelable(RANK_TITLE, fundRankTitle);
        args.putInt(NAVIGATE_MODE, mode);
        args.putString(PROFIT_STAGE, profitStage);
        FundRankFragment fragment = new FundRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mRankTitleBean must be set here, because setUpPresenter and the binders call its getters
        // with no null check.
        if (getArguments() != null) {
            mRankTitleBean = getArguments().getParcelable(RANK_TITLE);
            mNavigateMode = getArguments().getInt(NAVIGATE_MODE);
            mProfitStage = getArguments().getString(PROFIT_STAGE);
        }
        // Auto refresh is off because setUpPresenter starts the first request itself, once the
        // sort field, sold type and fund type code are in place.
        setAutoRefresh(false);
    }

    @NonNull
    @Override
    protected FundRankPresenter onCreatePresenter() {
        return new FundRankPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpPresenter runs first and only configures and starts the request. The title header
        // to highlight is chosen later, when the title cell binds.
        setShowErrorMsg(false);
        //设置Presenter请求参数
        setUpPresenter();
        //设置当前浏览位置
        mTvPosition.setText(String.valueOf(0));
        //设置浮动的textView
        mLlFloatingTag.setVisibility(View.GONE);
        //初始化RecyclerView
        setUpRecyclerView();
        //初始化标题
        setUpTitleRecyclerView();
    }

    private void setUpTitleRecyclerView() {
        // The title list holds exactly one cell, the fund-name header. Its mTitleBinder builds the
        // inner strip of sortable column headers.
        rvFundRankTitle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        CellAdapter mCellAdapter = new CellAdapter(mActivity);
        Cell fundNameCell = MultiCell.convert(R.layout.cell_fund_rank_title, getResources().getString(R.string.fund_name), mTitleBinder);
        mCellAdapter.addDataAtLast(fundNameCell);
        rvFundRankTitle.setAdapter(mCellAdapter);
        //设置标题的横向拖动
        DragHorizontalOnItemTouchListener recyclerViewOnItemTouchListener
                = new DragHorizontalOnItemTouchListener(rvFundRankTitle, new HorizontalScrollControllerImpl(R.id.rv_rank) {
            //用于同步内容
            HorizontalScrollController horizontalScrollController = new HorizontalScrollControllerImpl(R.id.rv_rank);

            // Scrolls the title strip through the base controller. It then pushes the same x
            // offset to the rows of the content list through a second controller keyed on
            // R.id.rv_rank.
            @Override
            public void syncHorizontalScroll(RecyclerView recyclerView, int x, int y) {
                super.syncHorizontalScroll(recyclerView, x, y);
                horizontalScrollController.syncHorizontalScroll(FundRankFragment.this.getRecyclerView(), x, y);
            }

            @Override
            public boolean shouldSyncHorizontalScroll(RecyclerView.ViewHolder vh) {
                // Every title view holder takes part in the drag, since the title list holds only
                // the one header cell.
                return true;
            }
        });
        rvFundRankTitle.addOnItemTouchListener(recyclerViewOnItemTouchListener);
    }

    private void setUpRecyclerView() {
        //设置分割线
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        //设置可以加载更多
        setLoadMoreEnable(true);

        // This helper syncs a horizontal drag across every row's rv_rank strip. The override then
        // scrolls each title child's rv_rank by the same dx so the headers follow; only x is
        // forwarded, never y.
        new ScrollableRecyclerViewHelper(getRecyclerView(), new RecyclerViewVerticalScrollController(R.id.rv_rank), new HorizontalScrollControllerImpl(R.id.rv_rank) {
            @Override
            public void syncHorizontalScroll(RecyclerView recyclerView, int x, int y) {
                super.syncHorizontalScroll(recyclerView, x, y);
                if (rvFundRankTitle == null) return;
                int childCount = rvFundRankTitle.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    //获取标题中的RecyclerView
                    RecyclerView recyclerView1 = (RecyclerView) rvFundRankTitle.getChildAt(i).findViewById(R.id.rv_rank);

                    if (recyclerView1 != null) {
                        recyclerView1.scrollBy(x, 0);
                    }
                }
            }
        }).attachToTarget();
        // mScrollListener keeps the position counter current and shows or fades the floating tag.
        getRecyclerView().addOnScrollListener(mScrollListener);
        // A sold type change updates both the activity and the presenter, then reloads. If a
        // refresh is already running, the presenter refreshes directly; otherwise the swipe
        // refresh is switched on to start one. With no swipe layout, the new type is only stored.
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
     * 根据进入的方式，获取数据
     */
    private void setUpPresenter() {
        // Mode 1 turns the profit stage code into a sort field, always descending; for example,
        // "6M" in the normal model gives rrinsixmonth. Unknown codes fall back to rrinthreemonth
        // (normal) or latestweeklyyield (other). These are the same defaults that mTitleBinder's
        // stage methods highlight, so the request and the marked header agree.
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
            LogUtil.i("TAG",mProfitStage);
        }
        // Mode 2 sets a sort only when the title equals the "all" string: one-year return,
        // descending. That is title index 6, which orderData checks. For other titles no sort
        // field is set here.
        if (mNavigateMode == 2) {
            if (mRankTitleBean.getTitle().equals(getString(R.string.all))) {
                getPresenter().setSortField(ONE_YEAR);
                getPresenter().setSortType(DESC);
            }
        }
        // The sold type is read from the activity, so each page starts with the filter currently
        // chosen there.
        getPresenter().setIsSold(((FundRankActivity) mActivity).getSoldType());
        getPresenter().setFundTypeCode(mRankTitleBean.getFundtypecode());
        //开始刷新，请求数据
        setRefreshing(true);
    }

    @Override
    public void onRefreshSuccess(PageResult<FundRankBean> fundRank) {
        // Keeps the page so that onRefreshComplete can tell at least one load succeeded. The total
        // then fills the fund_total_num format string.
        super.onRefreshSuccess(fundRank);
        this.mRankBeanPageResult = fundRank;
        //设置总的基金数目
        int totalCount = fundRank.getTotal();
        mTvTotalFunds.setText(String.format(getString(R.string.fund_total_num), totalCount));

        //同步内容
        getRecyclerView().post(new Runnable() {
            @Override
            public void run() {
                // Posted so that the alignment runs after the refreshed rows have been laid out
                // and their strips exist.
                syncContentScroll();
            }
        });
    }

    /**
     * 同步内容
     */
    private void syncContentScroll() {
        // Copies the title strip's scroll state to each content row: the first visible header
        // position and the left edge of its first child. For example, position 4 at -30 px leads
        // to scrollToPositionWithOffset(4, -30) on every row's strip. Positions match because both
        // strips hold the unit NV column at 0 in the normal model. It returns early if the title
        // strip has no children yet.
        if (rvFundRankTitle == null) return;
        if (rvFundRankTitle.getChildCount() <= 0) return;
        RecyclerView recyclerView = (RecyclerView) rvFundRankTitle.getChildAt(0).findViewById(R.id.rv_rank);
        if (recyclerView == null || recyclerView.getChildCount() <= 0) return;
        int mFirstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int mLeft = recyclerView.getChildAt(0).getLeft();
        RecyclerView swipeRecyclerView = getRecyclerView();
        int childCount = swipeRecyclerView.getChildCount();
        if (childCount <= 0) return;
        for (int i = 0; i < childCount; i++) {
            RecyclerView recyclerView1 = (RecyclerView) swipeRecyclerView.getChildAt(i).findViewById(R.id.rv_rank);
            if (recyclerView1 != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView1.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(mFirstVisibleItemPosition, mLeft);
            }
        }
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        // The toast appears only after a refresh has succeeded; if the first refresh fails,
        // mRankBeanPageResult stays null and nothing is shown.
        if (mRankBeanPageResult != null) {
            showToast(R.string.refresh_success);
        }
    }

    @Override
    public List<Cell> convertData(PageResult<FundRankBean> pageResult) {
        // Passes the page total to the presenter before converting; a null result list yields an
        // empty cell list. Each row is a ScrollOneShotCell, so its strip is positioned once when
        // its view is created rather than on every bind.
        getPresenter().setTotalCount(pageResult.getTotal());
        List<Cell> dataList = new ArrayList<>();
        List<FundRankBean> rankBeanList = pageResult.getResult();
        for (int i = 0; rankBeanList != null && i < rankBeanList.size(); i++) {
            dataList.add(new ScrollOneShotCell<>(R.layout.cell_fund_rank_content, rankBeanList.get(i), mItemDataBinder));
        }
        return dataList;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fund_rank;
    }

    /**
     * 应对RecyclerView滑动的监听事件
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        // Kept so that a new drag or fling can cancel a fade still running.
        private ObjectAnimator mAlphaAnim;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Shows the last visible position plus 1; for example, rows 0 to 14 visible gives 15.
            // It shows 0 when the adapter is empty or its first cell holds no data.
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            //根据第一个条目的状态判断是否有数据，来设置正确的位置
            if (getAdapter().isEmpty() || ((MultiCell) getAdapter().getDataAt(0)).getData() == null) {  //没有数据显示0
                mTvPosition.setText(String.valueOf(0));
            } else {                                               //有数据显示最后的item position+1
                mTvPosition.setText(String.valueOf(lastVisiblePosition + 1));
            }

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (mLlFloatingTag == null) return;
            // When scrolling stops, the tag stays fully visible for 500 ms, then alphaRunnable
            // fades it over 1000 ms. A new drag or fling cancels both the pending runnable and any
            // fade in progress, and resets alpha to 1.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {  //闲置状态
                mLlFloatingTag.postDelayed(alphaRunnable, 500);
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) { //拖动状态和释放状态
                mLlFloatingTag.setVisibility(View.VISIBLE);
                if (mAlphaAnim != null) {
                    mAlphaAnim.cancel();
                }
                mLlFloatingTag.removeCallbacks(alphaRunnable);
                mLlFloatingTag.setAlpha(1);
            }
        }

        //实现浮动的文本渐渐消失
        private Runnable alphaRunnable = new Runnable() {
            @Override
            public void run() {
                if (mLlFloatingTag == null) return;
                // After the fade the tag is still VISIBLE at alpha 0, so the next scroll only has
                // to reset alpha.
                mAlphaAnim = ObjectAnimator.ofFloat(mLlFloatingTag, "Alpha", 1.0f, 0.0f);
                mAlphaAnim.setDuration(1000);
                mAlphaAnim.start();
            }
        };
    };


    /**
     * 排行内容条目的数据填充
     */
    private DataBinder<FundRankBean> mItemDataBinder = new DataBinder<FundRankBean>() {

        // Binds one ranking row: its texts, a tag flow, a star rating or sell origin, and a fresh
        // CellAdapter for the row's strip. The strip holds the unit NV or daily profit cell,
        // followed by one cell per parsed value. The strip's layout manager is set in
        // ScrollOneShotCell.onViewCreated, not here.
        @Override
        public void bindData(IViewHolder holder, final FundRankBean data) {
            //基金名称
            holder.setText(R.id.tv_fund_name, data.getChinameabbr());
            //基金代码
            holder.setText(R.id.tv_fund_code, data.getSecucode());
            /*得到RecyclerView*/
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_rank);
            //自定添加Adapter
            final CellAdapter mCellAdapter = new CellAdapter(recyclerView.getContext());
            // A new adapter on each bind replaces the cells left by whatever row this recycled
            // view showed before.
            recyclerView.setAdapter(mCellAdapter);
            //接口(fundtitle)返回的数据
            final FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.m_flow_layout);
            // Recycled rows keep their old tags, so the flow layout is emptied and rebuilt on
            // every bind.
            final String fundTitle = data.getFundtitle();
            //移除所有的
            flowLayout.removeAllViews();
            /*全部基金，显示基金类型，其他的不显示*/
            if (mRankTitleBean.getTitle().equals(getString(R.string.all))) {
                View fundTypeView = View.inflate(mActivity, R.layout.child_rank_tag_item, null);
                TextView tvFundType = (TextView) fundTypeView.findViewById(R.id.tv_rank_item);
                tvFundType.setText(data.getFundtype());
                flowLayout.addView(fundTypeView);
            }
            /*添加Tag标签*/
            if (!StringUtil.isEmpty(fundTitle)) {
                //根据传回来的fundTitle，逐个添加标签
                String[] strArr = fundTitle.split(SPLIT_COMMA);
                // split drops trailing empty strings but keeps inner ones, so "A,,B" gives three
                // tags, the middle one empty.
                for (String entry : strArr) {
                    View view = View.inflate(mActivity, R.layout.child_rank_tag_item, null);
                    TextView tvRankItem = (TextView) view.findViewById(R.id.tv_rank_item);
                    tvRankItem.setText(entry);
                    flowLayout.addView(view);
                }
            }
            /*添加或者去掉星级评定*/
            final boolean isNormalModel = NORMAL_MODEL.equals(mRankTitleBean.getModel());
            //普通模式下显示星级，星级为（99）时显示无评级字样；其他模式显示代销机构
            if (isNormalModel) {
                holder.setVisibility(R.id.tv_sell_origin, View.GONE);
                if (data.getStarrankr3y() != NO_RATE_LEVEL) {
                    View ratingView = View.inflate(mActivity, R.layout.child_rank_ratingbar_item, null);
                    RatingBar rbRankLevel = ((RatingBar) ratingView.findViewById(R.id.rb_rank_level));
                    rbRankLevel.setRating(data.getStarrankr3y());
                    flowLayout.addView(ratingView);
                } else {
                    View noRateView = View.inflate(mActivity, R.layout.child_rank_no_rate_item, null);
                    TextView tvNoRate = ((TextView) noRateView.findViewById(R.id.tv_no_rate));
                    tvNoRate.setText(R.string.no_rate);
                    flowLayout.addView(noRateView);
                }
            } else {
                holder.setVisibility(R.id.tv_sell_origin, View.VISIBLE);
                holder.setText(R.id.tv_sell_origin, StringUtil.toNonNullString(mActivity, data.getSellorigin()));
            }

            //rankData为显示在右侧的所有的数据
            final List<BigDecimal> rankData;
            // The value order must match NORMAL_TITLE_PARAM, or OTHER_TITLE_PARAM from index 1 on.
            // The strip cell at each position sits under the header at the same position.
            if (isNormalModel) {
                //普通模式添加9条涨幅数据
                rankData = DataParseUtil.parseData(data.getNvdailygrowthrate(), data.getRrinsingleweek(),
                        data.getRrinsinglemonth(), data.getRrinthreemonth(), data.getRrinsixmonth(),
                        data.getRrsincethisyear(), data.getRrinsingleyear(), data.getRrintwoyear(),
                        data.getRrinthreeyear());
            } else {
                //其他模式添加七日年化及后面的3条数据
                rankData = DataParseUtil.parseData(data.getLatestweeklyyield(), data.getRrinsingleyear(),
                        data.getRrintwoyear(), data.getRrinthreeyear());
            }
            /*添加左侧的单位净值或每万份收益*/
            String unitNv = (data.getUnitnv() != null) ? data.getUnitnv().setScale(4, BigDecimal.ROUND_HALF_UP).toString() : getString(R.string.invalid_data);
            // Both values are rounded half-up to 4 places (for example, 1.23456 becomes 1.2346),
            // or replaced by invalid_data when null. Only the value for the current model is
            // shown.
            String dailyProfit = (data.getDailyprofit() != null) ? data.getDailyprofit().setScale(4, BigDecimal.ROUND_HALF_UP).toString() : getString(R.string.invalid_data);
            // addDataAtFirst places this cell at strip position 0, under the unit NV header
            // (normal) or the dailyprofit header (other). A non-empty tradingday is parsed as a
            // long for DateUtil.toMonthDay.
            mCellAdapter.addDataAtFirst(MultiCell.convert(R.layout.cell_rank_unit_nv, isNormalModel ? unitNv : dailyProfit, new DataBinder<String>() {
                @Override
                public void bindData(IViewHolder holder, String entry) {
                    holder.setText(R.id.tv_rank_unit_profit, entry)
                            .setBackgroundRes(R.id.ll_unit, R.color.block_gray_darker);  //设置不同的背景色;
                    //如果为时间为空，设置默认
                    holder.setText(R.id.tv_date, StringUtil.isEmpty(data.getTradingday()) ? getString(R.string.invalid_data) : DateUtil.toMonthDay(Long.parseLong(data.getTradingday())));
                }
            }));

            /*添加右侧的数据， 每一个对应一条Cell*/
            List<Cell> rankDataCells = MultiCell.convert2(R.layout.cell_fund_rank_content_item, rankData, new DataBinder<BigDecimal>() {
                // Backgrounds alternate by adapter position: odd cells white, even cells gray,
                // following the gray cell at position 0. The format is chosen through indexOf, so
                // in the other model the value at index 0, the seven-day yield, gets
                // string_percent_4.
                @Override
                public void bindData(IViewHolder holder, BigDecimal datum) {
                    //添加内容
                    RVViewHolder rvViewHolder = (RVViewHolder) holder;
                    //设置不同的背景色
                    rvViewHolder.setBackgroundRes(R.id.tv_content, rvViewHolder.getAdapterPosition() % 2 == 1 ? R.color.colorWhite : R.color.block_gray_darker);
                    //其他模式的第一列保留4位小数，其余列保留两位小数，并加上百分号
                    ViewUtil.setFundGrowthText(((TextView) rvViewHolder.getView(R.id.tv_content)), datum, "", isNormalModel || rankData.indexOf(datum) != 0 ? R.string.string_percent_2 : R.string.string_percent_4);
                }
            });
            //添加到(最末尾的位置)
            mCellAdapter.addDataListAtLast(rankDataCells);
            //点击条目事件，跳转到基金详情界面
            holder.setOnClickListener(R.id.ll_rank_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //统计
                    statisticsFund();
                    // Both the row and its strip open the same detail page for the fund's
                    // secucode, and each logs the statistics event first.
                    getPresenter().requestNavigateToProductDetail(data.getSecucode(), 0);
                }
            });
            //右侧横向列表的点击也跳转到基金详情
            mCellAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    //统计
                    statisticsFund();
                    getPresenter().requestNavigateToProductDetail(data.getSecucode(), 0);
                }
            });

        }

        /*统计*/
        private void statisticsFund() {
            // Logs the detail-open event, tagged under fund_type with the current list's title.
            HashMap<String, String> map = new HashMap<>();
            map.put("fund_type", mRankTitleBean.getTitle());
            ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_fund_detail", map);
        }
    };

    /**
     * Binds the single title cell. The header adapter and its FundRankSortTitleBean list are built
     * once and kept in this binder, so the header selection survives rebinding. The scroll
     * listener keeps mFirstVisibleItemPosition and mLeft current so that a later bind can restore
     * the strip's offset.
     */
    private DataBinder<String> mTitleBinder = new DataBinder<String>() {
        private int mFirstVisibleItemPosition;
        private int mLeft;
        private CellAdapter mTitleAdapter;

        @Override
        public void bindData(IViewHolder holder, String data) {
            //填充title内容
            holder.setText(R.id.tv_fund_name, data);
            //添加title对应的Cell
            RecyclerView rvRank = (RecyclerView) holder.getView(R.id.rv_rank);
            //设置Manager
            rvRank.setLayoutManager(new LinearLayoutManager(rvRank.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // A new layout manager is installed on every bind, which drops the previous scroll
            // position; the else branch restores it.
            if (mTitleAdapter == null) {   //只初始化一次
                mTitleAdapter = new CellAdapter(rvRank.getContext());
                final List<FundRankSortTitleBean> sortTitleBeans = new ArrayList<>();   //所有的titleBeans
                String[] sortTitleArr;             //所有的sortTitle
                String[] sortParamArr;             //基金排行接口请求的字段
                final boolean isNormalModel = NORMAL_MODEL.equals(mRankTitleBean.getModel());
                //根据模式选取标题和请求字段
                sortTitleArr = isNormalModel ? mRankSortTitles : mRankSortOtherTitles;
                sortParamArr = isNormalModel ? NORMAL_TITLE_PARAM : OTHER_TITLE_PARAM;

                // Titles and params are paired by index, so each FundRankSortTitleBean carries
                // both a label and the field it sorts by.
                for (int i = 0; i < sortTitleArr.length; i++) {
                    FundRankSortTitleBean sortTitleBean = new FundRankSortTitleBean();
                    sortTitleBean.setTitle(sortTitleArr[i]);
                    sortTitleBean.setTitleParam(sortParamArr[i]);
                    sortTitleBeans.add(sortTitleBean);
                }
                //普通模式在前面添加单位净值标题
                mTitleAdapter.setHeaderEnable(true);
                // The normal model gets a unit net value header at strip position 0, matching the
                // unit NV cell that each content row adds first. The other model has no header
                // cell; its dailyprofit title takes position 0 instead.
                if (isNormalModel) {
                    //添加headerCell
                    Cell unitNvCell = MultiCell.convert(R.layout.cell_fund_rank_title_unit_nv, getString(R.string.unit_net_value), new DataBinder<String>() {
                        @Override
                        public void bindData(IViewHolder holder, String entry) {
                            holder.setText(R.id.tv_title, entry)
                                    .setBackgroundRes(R.id.fl_rank_title, R.color.block_gray_darker);
                        }
                    });
                    mTitleAdapter.addHeaderCell(unitNvCell);
                }
                //使用自定义的convert方法,依次添加item
                mTitleAdapter.addDataListAtLast(MultiCell.convert2(R.layout.cell_fund_rank_title_item, sortTitleBeans, new DataBinder<FundRankSortTitleBean>() {
                    @Override
                    public void bindData(IViewHolder holder, final FundRankSortTitleBean data) {
                        RVViewHolder rvViewHolder = (RVViewHolder) holder;
                        rvViewHolder.setText(R.id.tv_title, data.getTitle());
                        TextView tvTitle = (TextView) rvViewHolder.getView(R.id.tv_title);
                        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), data.isChecked() ? R.color.brownGolden : R.color.brownishGrey));
                        //设置背景颜色
                        rvViewHolder.setBackgroundRes(R.id.fl_rank_title, rvViewHolder.getAdapterPosition() % 2 == 1 ? R.color.colorWhite : R.color.block_gray_darker);
                        //设置图标
                        Drawable drawableAll = ResourceUtil.getDrawable(tvTitle.getContext(), R.drawable.jjphicon_greyall);
                        Drawable drawableUp = ResourceUtil.getDrawable(tvTitle.getContext(), R.drawable.jjphicon_sjup);
                        Drawable drawableDown = ResourceUtil.getDrawable(tvTitle.getContext(), R.drawable.jjphicon_sjdown);
                        // isTrendDown is captured when the header binds. A checked header shows
                        // the down arrow when trendDown is true and the up arrow when it is false;
                        // unchecked headers show the neutral icon.
                        final boolean isTrendDown = data.isTrendDown();
                        tvTitle.setCompoundDrawables(null, null, data.isChecked() ? (isTrendDown ? drawableDown : drawableUp) : drawableAll, null);
                        //titleCell点击监听事件
                        tvTitle.setOnClickListener(new View.OnClickListener() {
                            // A click unchecks every header and clears its trend, checks this one,
                            // asks for ascending if it showed down and descending otherwise, then
                            // flips its trend. For example, the preselected header (trendDown
                            // true, loaded DESC) asks for ASC and turns to an up arrow. A newly
                            // clicked header (false) asks for DESC and ends with trendDown true.
                            @Override
                            public void onClick(View v) {
                                //重置数据
                                for (FundRankSortTitleBean sortTitleBean : sortTitleBeans) {
                                    sortTitleBean.setChecked(false);
                                    sortTitleBean.setTrendDown(false);
                                }
                                data.setChecked(true);
                                //统计
                                clickStatistics(data);
                                //设置排序字段和方式
                                getPresenter().setSortField(data.getTitleParam());
                                getPresenter().setSortType(isTrendDown ? ASC : DESC);
                                setRefreshing(true);
                                //手动取反
                                data.setTrendDown(!isTrendDown);
                                //刷新UI
                                mTitleAdapter.notifyDataSetChanged();

                            }
                        });
                    }

                    /*按排序字段统计点击事件*/
                    private void clickStatistics(FundRankSortTitleBean data) {
                        // Maps the clicked header's sort field to its own event name; a field not
                        // listed here sends no event.
                        if (DAILY_GROW.equals(data.getTitleParam())) {  //日增长率
                            ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_daily_increase");
                        } else if (WEEK_GROW.equals(data.getTitleParam())) { //近一周涨幅
                            ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_latest_one_week");
                        } else if (ONE_MONTH.equals(data.getTitleParam())) { //近一月
                            ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_latest_one_month");

                        } else if (THREE_MONTH.equals(data.getTitleParam())) {    //近三月
                            ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_latest_three_months");

                        } else if (SIX_MONTH.equals(data.getTitleParam())) { //近半年
                            ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_latest_six_months");
                        } else if (THIS_YEAR.equals(data.getTitleParam())) {  //今年以来
                            ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_this_year");
                        } else if (ONE_YEAR.equals(data.getTitleParam())) {    //近一年
                            ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_latest_one_year");
                        } else if (TWO_YEAR.equals(data.getTitleParam())) {    //近两年
                            ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_latest_two_year");

                        } else if (THREE_YEAR.equals(data.getTitleParam())) {  //近三年
                            ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_latest_three_year");

                        } else if (DAILY_PROFIT.equals(data.getTitleParam())) {   //每万份收益
                            ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_ten_thousand_income");

                        } else if (WEEKLY_YIELD.equals(data.getTitleParam())) {  //最新七日年化
                            ApiFactory.getStatisticsApi().onEvent(mActivity, "achievement_ranking_seven_day_year_income");
                        }

                    }
                }));

                //给rvRank设置adapter
                rvRank.setAdapter(mTitleAdapter);
                // Records the first visible header and its left edge after every scroll; both feed
                // the restore in the else branch below.
                rvRank.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    /*记录第一个可见条目的位置和偏移*/
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        mFirstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        View firstVisibleView = recyclerView.getChildAt(0);
                        mLeft = firstVisibleView.getLeft();
                    }
                });
                //根据进入方式定位并选中标题
                orderData(rvRank, sortTitleBeans);

            } else {

                //重新绑定时恢复横向滚动位置
                mTitleAdapter.notifyDataSetChanged();
                // On a rebind, the shared adapter is refreshed and the strip, whose layout manager
                // was just replaced, returns to the saved position and offset.
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvRank.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(mFirstVisibleItemPosition, mLeft);
            }
        }

        /*根据不同的数据，显示不同的界面*/
        private void orderData(RecyclerView rvRank, List<FundRankSortTitleBean> sortTitleBeans) {
            // Highlights the starting header, following setUpPresenter. Mode 1 picks by profit
            // stage and model. Mode 2 picks the one-year column only for the "all" list: title
            // index 6, scrolled to strip position 7, one past the index when the unit NV header
            // sits at 0. Any other case leaves every header unchecked.
            if (mNavigateMode == 1) {
                if (mRankTitleBean.getModel().equals(NORMAL_MODEL)) {
                    setNormalProfitStageData(rvRank, sortTitleBeans);
                } else if (mRankTitleBean.getModel().equals(OTHER_MODEL)) {
                    setOtherProfitStageData(rvRank, sortTitleBeans);
                }
            } else if (mNavigateMode == 2) {
                if (mRankTitleBean.getTitle().equals(getString(R.string.all))) {
                    rvRank.scrollToPosition(7);
                    sortTitleBeans.get(6).setChecked(true);
                    sortTitleBeans.get(6).setTrendDown(true);
                    mTitleAdapter.notifyItemChanged(6);
                }
            }
        }

        // In the other model there is no header cell, so the title index equals the strip
        // position; for example, "2Y" selects index 3, rrintwoyear. Unknown codes select index 1,
        // latestweeklyyield, matching setUpPresenter's default. trendDown starts true to match the
        // DESC request.
        private void setOtherProfitStageData(RecyclerView rvRank, List<FundRankSortTitleBean> sortTitleBeans) {
            int position = 1;
            if ("TS".equals(mProfitStage)) {
                position = 0;
            } else if ("7D".equals(mProfitStage)) {
                position = 1;
            } else if ("1Y".equals(mProfitStage)) {
                position = 2;
            } else if ("2Y".equals(mProfitStage)) {
                position = 3;
            } else if ("3Y".equals(mProfitStage)) {
                position = 4;
            } else {
                position = 1;
            }
            rvRank.scrollToPosition(position);
            sortTitleBeans.get(position).setChecked(true);
            sortTitleBeans.get(position).setTrendDown(true);
            mTitleAdapter.notifyItemChanged(position);
        }

        // position is the title index and offset is the strip position, one higher because of the
        // unit NV header. For example, "SY" selects index 5 (rrsincethisyear) and scrolls to 6.
        // Unknown codes select index 3, rrinthreemonth, and keep offset 4.
        private void setNormalProfitStageData(RecyclerView rvRank, List<FundRankSortTitleBean> sortTitleBeans) {
            int position = 3;
            int offset = 4;
            if ("1D".equals(mProfitStage)) {
                position = 0;
                offset = 1;
            } else if ("1W".equals(mProfitStage)) {
                position = 1;
                offset = 2;
            } else if ("1M".equals(mProfitStage)) {
                position = 2;
                offset = 3;
            } else if ("3M".equals(mProfitStage)) {
                position = 3;
                offset = 4;
            } else if ("6M".equals(mProfitStage)) {
                position = 4;
                offset = 5;
            } else if ("SY".equals(mProfitStage)) {
                position = 5;
                offset = 6;
            } else if ("1Y".equals(mProfitStage)) {
                position = 6;
                offset = 7;
            } else if ("2Y".equals(mProfitStage)) {
                position = 7;
                offset = 8;
            } else if ("3Y".equals(mProfitStage)) {
                position = 8;
                offset = 9;
            } else {
                position = 3;
            }
            rvRank.scrollToPosition(offset);
            sortTitleBeans.get(position).setChecked(true);
            sortTitleBeans.get(position).setTrendDown(true);
            mTitleAdapter.notifyItemChanged(position);
        }
    };

    /**
     * 只在创建时定位一次横向滚动位置的Cell
     */
    class ScrollOneShotCell<T> extends MultiCell<T> {
        /**
         * The constructors only pass their arguments through; all the extra work is in
         * onViewCreated.
         */
        public ScrollOneShotCell(int layoutResId) {
            super(layoutResId);
        }

        public ScrollOneShotCell(int layoutResId, int viewType) {
            super(layoutResId, viewType);
        }

        public ScrollOneShotCell(int layoutResId, @Nullable T data, DataBinder<T> dataBinder) {
            super(layoutResId, data, dataBinder);
        }

        public ScrollOneShotCell(int layoutResId, int viewType, @Nullable T data, DataBinder<T> dataBinder) {
            super(layoutResId, viewType, data, dataBinder);
        }

        /*小条目需要在此处处理，不能像标题一样多次绑定*/
        @Override
        public void onViewCreated(RVViewHolder holder) {
            // The layout manager is set once for each created view; mItemDataBinder only swaps
            // adapters, so this manager is reused across binds.
            super.onViewCreated(holder);
            /*
             *滚动（只需要第一次处理）
             */
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_rank);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Repeats orderData's choices for a content row's strip without touching header state.
            // Mode 1 scrolls to the stage's column; mode 2 scrolls the "all" list to position 7.
            if (mNavigateMode == 1) {
                if (mRankTitleBean.getModel().equals(NORMAL_MODEL)) {
                    setNormalProfitStageData(recyclerView);
                } else if (mRankTitleBean.getModel().equals(OTHER_MODEL)) {
                    setOtherProfitStageData(recyclerView);
                }
            } else if (mNavigateMode == 2) {
                if (mRankTitleBean.getTitle().equals(getString(R.string.all))) {
                    recyclerView.scrollToPosition(7);
                }
            }
        }

        /**
         * The same mapping as the title's other-model version. Position 0 is the daily profit
         * cell, so "7D" scrolls to 1, the seven-day yield, which is also where unknown codes go.
         */
        private void setOtherProfitStageData(RecyclerView rvRank) {
            int position = 1;
            if ("TS".equals(mProfitStage)) {
                position = 0;
            } else if ("7D".equals(mProfitStage)) {
                position = 1;
            } else if ("1Y".equals(mProfitStage)) {
                position = 2;
            } else if ("2Y".equals(mProfitStage)) {
                position = 3;
            } else if ("3Y".equals(mProfitStage)) {
                position = 4;
            } else {
                position = 1;
            }
            rvRank.scrollToPosition(position);
        }

        /**
         * Positions are one past the title index because strip position 0 holds the unit NV cell.
         * For example, "1M" scrolls to 3, the rrinsinglemonth value; unknown codes go to 4, the
         * three-month column.
         */
        private void setNormalProfitStageData(RecyclerView rvRank) {
            int position = 4;
            if ("1D".equals(mProfitStage)) {
                position = 1;
            } else if ("1W".equals(mProfitStage)) {
                position = 2;
            } else if ("1M".equals(mProfitStage)) {
                position = 3;
            } else if ("3M".equals(mProfitStage)) {
                position = 4;
            } else if ("6M".equals(mProfitStage)) {
                position = 5;
            } else if ("SY".equals(mProfitStage)) {
                position = 6;
            } else if ("1Y".equals(mProfitStage)) {
                position = 7;
            } else if ("2Y".equals(mProfitStage)) {
                position = 8;
            } else if ("3Y".equals(mProfitStage)) {
                position = 9;
            } else {
                position = 4;
            }
            rvRank.scrollToPosition(position);
        }
    }

}
