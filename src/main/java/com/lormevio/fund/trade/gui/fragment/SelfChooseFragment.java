/*
 * Shows a refreshable list of the funds a user has picked, under a header with the Shanghai and
 * Shenzhen index values, and lets each fund be sorted, moved to the top, deleted, bought or
 * opened. The presenter loads data, convertData turns it into one cell per fund plus an add-fund
 * cell, and the View callbacks patch the list after deletes, moves to the top and index updates.
 * Clicks on the two sort headers pass through two throttled Flowables that set the presenter's
 * order types before a refresh. EventBus events for login, logout, edits and additions trigger
 * reloads. A layout listener shows the currency fund explanation popup once. mSelfChooseData, the
 * unsorted snapshot mChooseFundBeans and the two header dates are shared between the callbacks and
 * the row binder.
 */
package com.lormevio.fund.trade.gui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.bean.ShSzStockIndexBean;
import com.lormevio.fund.trade.bean.fund.SelfChooseArgBean;
import com.lormevio.fund.trade.bean.fund.SelfChooseFundBean;
import com.lormevio.fund.trade.event.AddDeleteSelfChooseEvent;
import com.lormevio.fund.trade.event.EditSelfChooseEvent;
import com.lormevio.fund.trade.event.LoginEvent;
import com.lormevio.fund.trade.event.LogoutEvent;
import com.lormevio.fund.trade.gui.activity.account.LoginActivity;
import com.lormevio.fund.trade.gui.activity.fund.EditSelfChooseActivity;
import com.lormevio.fund.trade.gui.activity.fund.FundRankActivity;
import com.lormevio.fund.trade.gui.activity.fund.search.SearchActivity;
import com.lormevio.fund.trade.gui.contract.fund.SelfChooseFundContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.selfchoose.SelfChooseFundPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.DeviceUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.LogUtil;
import com.lormevio.fund.trade.utils.PopupWindowUtil;
import com.lormevio.fund.trade.utils.ResourceUtil;
import com.lormevio.fund.trade.utils.ScreenUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.OnTrendClickListener;
import com.lormevio.fund.trade.widget.SwipeMenuLayout;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 自选
 */

public class SelfChooseFragment extends AbstractRVFragment<SelfChooseFundContract.Data, SelfChooseFundContract.View,
        SelfChooseFundContract.Presenter> implements SelfChooseFundContract.View {
    /**
     * A fund whose type equals this value gets the per-ten-thousand-yield block instead of the
     * estimate block in bindData.
     */
    private static final String TYPE_CURRENCY = "1";
    private static final String KEY_EXIST_CURRENCY_FUND = "key_self_choose_currency_fund";
    /**
     * Compared with getOwnflag to show the holding marker on a row and to pick which statistics
     * event a row click logs.
     */
    private static final String OWN_FLAG = "1";//持仓标识
    private static final String TYPE_NORMAL = "2";//产品类型 2普通
    /**
     * ASC_TYPE, DESC_TYPE and DEFAULT_ORDER are the strings TrendChangeListener emits and the
     * presenter receives as order types; "0" on both orders means the list is in server order.
     */
    private static final String ASC_TYPE = "2";//上升
    private static final String DESC_TYPE = "1";//下降
    private static final String DEFAULT_ORDER = "0";
    /**
     * The fund list from the last successful refresh, held as the same instance the data object
     * returned; deleteFundSuccess removes from it by adapter index, and the layout listener and
     * onRefreshComplete read it.
     */
    private List<SelfChooseFundBean> mSelfChooseData;
    /**
     * Snapshot of the funds in server order, copied in convertData only when neither sort is
     * active, so it keeps that order while the screen shows a sorted list; the edit screen and
     * toTopUpdate receive it.
     */
    private ArrayList<SelfChooseFundBean> mChooseFundBeans = new ArrayList<>();
    @BindView(R.id.title_bar)
    AppToolbar mAppToolbar;
    @BindView(R.id.tv_shanghai_composite)
    TextView mTvShanghaiComposite;
    @BindView(R.id.tv_shenzhen_composite)
    TextView mTvShenzhenComposite;
    @BindView(R.id.tv_daily_growth)
    TextView mTvDailyGrowth;
    @BindView(R.id.tv_estimate_growth)
    TextView mTvEstimateGrowth;
    @BindView(R.id.ll_self_choose_head)
    LinearLayout mLLSelfChooseHead;
    @BindView(R.id.ll_self_choose)
    LinearLayout mLlSelfChoose;
    @BindView(R.id.fl_login_tip)
    FrameLayout mFlLoginTip;
    @BindView(R.id.tv_login_tip)
    TextView mTvLoginTip;
    /**
     * Header dates from SelfChooseArgBean; each row hides its own date when it equals the matching
     * header date.
     */
    private long mEstimateddate;
    private long mNavdate;
    /**
     * One listener per sort header; whenever one emits, the other is set back to mode 1 so only
     * one sort arrow is active.
     */
    private OnTrendClickListener mOnTrendClickListener;
    private OnTrendClickListener mOnEstimateTrendClickListener;
    /**
     * A single reused empty-state cell, so handleLoginEvent can remove it by reference;
     * showEmptyCell makes it the adapter's only item.
     */
    private final MultiCell EMPTY_CELL = MultiCell.convert(R.layout.layout_self_choose_no_fund, "", new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder holder, String data) {
            holder.setOnClickListener(R.id.iv_add_self_choose_fund, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity,FundTradeApp.get().isLogin() ? "self_choose_add_fund" : "self_choose_not_login_add_fund");
                    startActivity(SearchActivity.newIntent(mActivity));
                }
            }).setOnClickListener(R.id.tv_see_fund_rank, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity,"self_choose_not_login_fund_ranking");
                    startActivity(FundRankActivity.newIntent(mActivity, 2));
                }
            });
        }
    });
    /**
     * Only the first layout pass that qualifies for the currency popup writes the highlight
     * position to the cache.
     */
    private boolean isFirstScroll = true;
    /**
     * True between onResume and onPause; the refresh toast needs it.
     */
    private boolean isVisibleToUser;
    /**
     * Mirrors onHiddenChanged; the currency popup is neither scheduled nor shown while it is true.
     */
    private boolean isHidden;
    /**
     * Set by exitCurrencyFund to the index of the first currency fund, then possibly lowered in
     * the layout listener before being cached.
     */
    private int mHighLightPosition;

    public SelfChooseFragment() {
    }

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static SelfChooseFragment newInstance() {
        Bundle args = new Bundle();
        SelfChooseFragment fragment = new SelfChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected SelfChooseFundContract.Presenter onCreatePresenter() {
        return new SelfChooseFundPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setShowErrorMsg(false);//加载任务失败不显示toast
        initAppToolbar();
        // The login tip is visible only while logged out; handleLoginEvent and onRefreshSuccess
        // repeat this check.
        mFlLoginTip.setVisibility(FundTradeApp.get().isLogin() ? View.GONE : View.VISIBLE);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        handleTrendClickEvents();
        // Runs on every layout pass; all four conditions must hold, and exitCurrencyFund also sets
        // mHighLightPosition as a side effect.
        getRecyclerView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //需要展示货币基金说明弹框，且列表中有货币基金
                if (DataManager.getInstance().getCacheRepo().isShowCurrencyFundExplain() && exitCurrencyFund(mSelfChooseData) && !getSwipeRefreshLayout().isRefreshing() && !isHidden) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    //货币基金条目不在可见范围内时滚动到该位置
                    if (mHighLightPosition >= lastVisibleItemPosition) {
                        getRecyclerView().scrollToPosition(mHighLightPosition);
                        mHighLightPosition = lastVisibleItemPosition;
                    }
                    // Later passes leave the cached position alone even if the list has changed
                    // since.
                    if (isFirstScroll) {
                        DataManager.getInstance().getCacheRepo().put("key_high_light_pos", mHighLightPosition);
                        isFirstScroll = false;
                    }
                    // The 200 ms delayed task checks isHidden again, because the fragment may have
                    // been hidden after the layout pass.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //如果状态不是hidden，并且没有展示过货币基金弹框
                            if (!isHidden && DataManager.getInstance().getCacheRepo().getBoolean("currency_explain_key", true)) {
                                int highLightPos = DataManager.getInstance().getCacheRepo().getInt("key_high_light_pos");
                                LogUtil.e("TAG"," === "+highLightPos);
                                // The cached value is used as a child index among the attached
                                // rows; if no such child exists, the method returns without
                                // clearing either flag, so a later layout pass tries again.
                                View currencyFund = getRecyclerView().getChildAt(highLightPos);
                                if (currencyFund == null) {
                                    return;
                                }
                                View dialogView2 = View.inflate(mActivity, R.layout.dialog_currency_fund_explian, null);
                                final PopupWindow window = new PopupWindow(dialogView2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // A background drawable together with outside-touchable and
                                // focusable lets a tap outside the popup dismiss it.
                                window.setBackgroundDrawable(new BitmapDrawable());
                                window.setOutsideTouchable(true);
                                window.setFocusable(true);
                                PopupWindowUtil.showSelfChooseMenu(mActivity, window, currencyFund, dialogView2);
                                dialogView2.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        window.dismiss();
                                    }
                                });
                                // Both the repository flag and the cache key are cleared, so
                                // neither the layout check nor the delayed check passes again.
                                DataManager.getInstance().getCacheRepo().setShowCurrencyFundExplain(false);//不展示弹框
                                DataManager.getInstance().getCacheRepo().put("currency_explain_key", false);
                            }
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * Builds two parallel pipelines, one per sort header. Each Flowable installs its click
     * listener and a TrendChangeListener when it is subscribed, which happens at once. doOnNext
     * resets the other header's arrow for every emission, before throttling. throttleLast then
     * passes on only the last order in each 100 ms window on the main thread: two clicks emitting
     * "2" and then "1" within 100 ms give one refresh with "1". The subscriber clears the other
     * order to "0", sets this one and turns refreshing on.
     */
    @SuppressLint("CheckResult")
    private void handleTrendClickEvents() {
        mOnTrendClickListener = new OnTrendClickListener(mTvDailyGrowth);
        mOnEstimateTrendClickListener = new OnTrendClickListener(mTvEstimateGrowth);
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                mTvDailyGrowth.setOnClickListener(mOnTrendClickListener);
                mOnTrendClickListener.setOnTrendChangeListener(new TrendChangeListener(emitter));
            }
        }, BackpressureStrategy.LATEST)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mOnEstimateTrendClickListener.setTrendMode(1);
                    }
                })
                .throttleLast(100, TimeUnit.MILLISECONDS, mainThreadScheduler())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        getPresenter().setEstimateOrderType(DEFAULT_ORDER);
                        getPresenter().setOrderType(s);
                        setRefreshing(true);
                    }
                });
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                mTvEstimateGrowth.setOnClickListener(mOnEstimateTrendClickListener);
                mOnEstimateTrendClickListener.setOnTrendChangeListener(new TrendChangeListener(emitter));
            }
        }, BackpressureStrategy.LATEST)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mOnTrendClickListener.setTrendMode(1);
                    }
                })
                .throttleLast(100, TimeUnit.MILLISECONDS, mainThreadScheduler())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        getPresenter().setOrderType(DEFAULT_ORDER);
                        getPresenter().setEstimateOrderType(s);
                        setRefreshing(true);
                    }
                });
    }

    /**
     * Wraps a main-looper Handler as an Executor, so throttleLast delivers on the main thread
     * where the views and presenter are touched; each call creates a new Handler and Scheduler.
     */
    private Scheduler mainThreadScheduler() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return Schedulers.from(new Executor() {
            @Override
            public void execute(@NonNull Runnable command) {
                handler.post(command);
            }
        });
    }

    /**
     * Top padding equal to the status bar height keeps the toolbar content below the status bar;
     * setHasOptionsMenu makes onCreateOptionsMenu and onOptionsItemSelected get called.
     */
    private void initAppToolbar() {
        mActivity.setSupportActionBar(mAppToolbar);
        mAppToolbar.setPadding(0, ScreenUtil.getStatusHeight(mActivity), 0, 0);
        mAppToolbar.setAppTitle(R.string.self_choose_fund);
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        setHasOptionsMenu(true);
    }


    /**
     * 重写父类方法，用来判断fragment是否被遮盖
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SelfChooseFragment.this.isHidden = hidden;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editSelfChooseFundsComplete(EditSelfChooseEvent event) {
        // A fund count of 0 shows the empty cell without a network refresh. Otherwise both
        // sort arrows and orders are reset before reloading.
        if (event.getFundNum() != 0) {
            if (mOnTrendClickListener != null) mOnTrendClickListener.setTrendMode(1);
            if (mOnEstimateTrendClickListener != null) mOnEstimateTrendClickListener.setTrendMode(1);
            getPresenter().setOrderType(DEFAULT_ORDER);
            getPresenter().setEstimateOrderType(DEFAULT_ORDER);
            setRefreshing(true);
        } else {
            showEmptyCell();
        }
    }

    /**
     * Any added or deleted fund reloads through the presenter, keeping the current sort orders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSelfChooseFundSuccess(AddDeleteSelfChooseEvent event) {
        getPresenter().refresh();
    }

    /**
     * The empty cell is removed by reference before refreshing, so it does not stay next to funds
     * loaded after login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent event) {
        mFlLoginTip.setVisibility(FundTradeApp.get().isLogin() ? View.GONE : View.VISIBLE);
        getAdapter().removeData(EMPTY_CELL);
        setRefreshing(true);
    }

    /**
     * Logging out reloads through the presenter and leaves the login tip to onRefreshSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLogoutEvent(LogoutEvent event) {
        getPresenter().refresh();
    }

    /**
     * Updates the two header labels with their dates, keeps the server-order snapshot when no sort
     * is active, and returns one swipe cell per fund followed by one add-fund cell. For example, 3
     * funds give 4 cells, which is why deleteFundSuccess treats a count of 1 as empty. The row
     * binder gets the same list object the data holds.
     */
    @Override
    public List<Cell> convertData(SelfChooseFundContract.Data data) {
        SelfChooseArgBean selfChooseArgBean = data.getSelfChooseArgBean();
        mNavdate = selfChooseArgBean.getNavdate();
        mEstimateddate = selfChooseArgBean.getEstimateddate();
        ViewUtil.setHtmlText(mTvDailyGrowth, StringUtil.format(mActivity, R.string.format_net_worth_with_date, DateUtil.toMonthDay(mNavdate)));
        ViewUtil.setHtmlText(mTvEstimateGrowth, StringUtil.format(mActivity, R.string.format_estimate_net_worth_with_date
                , DateUtil.toMonthDay(mEstimateddate)));
        if (DEFAULT_ORDER.equals(getPresenter().getOrderType()) && DEFAULT_ORDER.equals(getPresenter().getEstimateOrderType())) {
            mChooseFundBeans.clear();
            mChooseFundBeans.addAll(data.getSelfChooseFundBeans());
        }
        mLLSelfChooseHead.setVisibility(View.VISIBLE);
        List<Cell> cells = new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.swipe_self_choose_fund_item, data.getSelfChooseFundBeans(), new SelfChooseDataBinder(data.getSelfChooseFundBeans())));
        cells.add(MultiCell.convert(R.layout.cell_self_choose_add_fund, "", new DataBinder<String>() {
            @Override
            public void bindData(IViewHolder holder, String data) {
                holder.setOnClickListener(R.id.tv_add_fund, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiFactory.getStatisticsApi().onEvent(mActivity,"self_choose_add_fund");
                        startActivity(SearchActivity.newIntent(mActivity));
                    }
                });
            }
        }));
        return cells;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_self_choose;
    }

    /**
     * Hides the header and replaces all cells, including the add-fund cell, with the single
     * EMPTY_CELL.
     */
    @Override
    protected void showEmptyCell() {
        mLLSelfChooseHead.setVisibility(View.GONE);
        getAdapter().removeAll();
        getAdapter().addDataAtLast(EMPTY_CELL);
    }

    /**
     * Stores the new list for the layout listener and the delete path, shows the empty cell when
     * the list is null or empty, and scrolls back to the first row after each refresh.
     */
    @Override
    public void onRefreshSuccess(SelfChooseFundContract.Data data) {
        super.onRefreshSuccess(data);
        mSelfChooseData = data.getSelfChooseFundBeans();
        mFlLoginTip.setVisibility(FundTradeApp.get().isLogin() ? View.GONE : View.VISIBLE);
        if (ListUtil.isEmpty(data.getSelfChooseFundBeans())) {
            showEmptyCell();
        }
        getRecyclerView().scrollToPosition(0);
    }

    /**
     * The refresh toast appears only if funds exist, the fragment is not hidden and it is between
     * onResume and onPause.
     */
    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        //刷新成功toast
        if (!ListUtil.isEmpty(mSelfChooseData) && !isHidden() && isVisibleToUser) {
            showToast(R.string.refresh_success);
        }
    }

    /**
     * Returns true at the first fund whose type is "1" and records its index in
     * mHighLightPosition. For types ["2","1","1"] it stores 1. A null or empty list returns false
     * and leaves the position as it was.
     */
    private boolean exitCurrencyFund(List<SelfChooseFundBean> data) {
        if (ListUtil.isEmpty(data)) {
            return false;
        }
        for (int i = 0; i < data.size(); i++) {
            if ("1".equals(data.get(i).getFundtype())) {
                mHighLightPosition = i;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.self_choose_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Both items log a statistics event first; the result of the superclass is always returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search:
                ApiFactory.getStatisticsApi().onEvent(mActivity,"self_choose_search");
                startActivity(SearchActivity.newIntent(mActivity));
                break;
            case R.id.menu_edit:
                ApiFactory.getStatisticsApi().onEvent(mActivity,"self_choose_edit");
                navigateToEdit();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the edit screen only when a server-order snapshot exists, passing that snapshot
     * instead of the possibly sorted list on screen.
     */
    private void navigateToEdit() {
        if (mChooseFundBeans != null && !mChooseFundBeans.isEmpty()) {
            startActivity(EditSelfChooseActivity.netIntent(mActivity, mChooseFundBeans));
        }
    }

    @Override
    public void deleteFundSuccess(int adapterPosition) {
        showToast("删除成功");
        // The index matches the displayed list and the adapter; the fund is then removed from
        // mChooseFundBeans by reference, whatever its order there.
        mChooseFundBeans.remove(mSelfChooseData.remove(adapterPosition));
        getAdapter().removeDataAtIndex(adapterPosition);//不用刷新网络，直接删除一条
        // Example: with one fund the adapter holds 2 cells; after the removal only the add-fund
        // cell remains, so the count of 1 switches to the empty state.
        if (getAdapter().getItemCount() == 1) {//已经是最后一个了，展示空页面
            showEmptyCell();
        }
    }

    /**
     * Moving a fund to the top resets both sort orders and both arrows so the refreshed list comes
     * back in server order, where the moved fund is first.
     */
    @Override
    public void toTopUpdateSuccess(List<SelfChooseFundBean> selfChooseFundBeens) {
        getPresenter().setOrderType(DEFAULT_ORDER);
        getPresenter().setEstimateOrderType(DEFAULT_ORDER);
        setRefreshing(true);//刷新
        if (mOnTrendClickListener != null)
            mOnTrendClickListener.setTrendMode(1);
        if (mOnEstimateTrendClickListener != null)
            mOnEstimateTrendClickListener.setTrendMode(1);
    }

    @Override
    public void deleteFundFail(String msg) {
        showToast(msg);
    }

    @Override
    public void toTopUpdateFail(String msg) {
        showToast(msg);
    }

    @Override
    public void synchronizeSuccess() {

    }

    /**
     * The presenter gets the device id from DeviceUtil under this name.
     */
    @Override
    public String getDeviceAddress() {
        return DeviceUtil.getDeviceId(mActivity);
    }

    /**
     * Fills each index line with its value and change. A null change shows black text with the
     * invalid-data string in place of the percent; otherwise the colour comes from the change
     * value. Only positive changes get a "+" prefix, so 1.23 gets one and -0.5 or 0 do not. A
     * missing index value is replaced by the invalid-data string as well.
     */
    @Override
    public void onLoadStockDataSuccess(ShSzStockIndexBean stockIndexBean) {
        String htmlTextShanghai;
        if (stockIndexBean.getShRank() == null) {
            mTvShanghaiComposite.setTextColor(ContextCompat.getColor(mActivity,R.color.text_black));
            htmlTextShanghai = String.format(getString(R.string.format_space), stockIndexBean.getShExponent() != null ? stockIndexBean.getShExponent() : getString(R.string.invalid_data), getString(R.string.invalid_data));
        } else {
            mTvShanghaiComposite.setTextColor(ResourceUtil.getFundGrowthTextColor(mActivity, stockIndexBean.getShRank()));
            String plus = stockIndexBean.getShRank().doubleValue() > 0 ? "+" : "";
            htmlTextShanghai = String.format(getString(R.string.format_space), stockIndexBean.getShExponent() != null ? stockIndexBean.getShExponent() : getString(R.string.invalid_data), String.format("%s%s", plus, StringUtil.format(mActivity, R.string.string_percent_2, stockIndexBean.getShRank())));
        }
        ViewUtil.setHtmlText(mTvShanghaiComposite, htmlTextShanghai);
        String htmlTextShenzhen;
        if (stockIndexBean.getSzRank() == null) {
            mTvShenzhenComposite.setTextColor(ContextCompat.getColor(mActivity, R.color.text_black));
            htmlTextShenzhen = String.format(getString(R.string.format_space), stockIndexBean.getSzExponent() != null ? stockIndexBean.getSzExponent() : getString(R.string.invalid_data), getString(R.string.invalid_data));
        } else {
            mTvShenzhenComposite.setTextColor(ResourceUtil.getFundGrowthTextColor(mActivity, stockIndexBean.getSzRank()));
            String plus = stockIndexBean.getSzRank().doubleValue() > 0 ? "+" : "";
            htmlTextShenzhen = String.format(getString(R.string.format_space), stockIndexBean.getSzExponent() != null ? stockIndexBean.getSzExponent() : getString(R.string.invalid_data), String.format("%s%s", plus, StringUtil.format(mActivity, R.string.string_percent_2, stockIndexBean.getSzRank())));
        }
        ViewUtil.setHtmlText(mTvShenzhenComposite, htmlTextShenzhen);
    }

    /**
     * Bound only to the login tip, which is visible only while logged out.
     */
    @OnClick(R.id.fl_login_tip)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.fl_login_tip) {
            ApiFactory.getStatisticsApi().onEvent(mActivity,"self_choose_not_login_to_login");
            startActivity(LoginActivity.newIntent(mActivity, null));
        }
    }


    /**
     * Index polling starts in onStart and is stopped in both onPause and onStop; nothing here
     * starts it again in onResume.
     */
    @Override
    public void onStart() {
        super.onStart();
        getPresenter().startGetShSzStockIndex();
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
        getPresenter().stopGetShSzStockIndex();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().stopGetShSzStockIndex();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 自选基金Item的绑定数据
     */
    class SelfChooseDataBinder implements DataBinder<SelfChooseFundBean> {

        /**
         * The same list object passed into convertData; it is handed on to toTopListener.
         */
        private List<SelfChooseFundBean> mFundBeans;
        /**
         * Created on the first long press of any row and then reused, so only one menu exists per
         * binder.
         */
        private View mMenuView;
        private PopupWindow mPopupWindow;

        SelfChooseDataBinder(List<SelfChooseFundBean> data) {
            mFundBeans = data;
        }

        @Override
        public void bindData(IViewHolder holder, SelfChooseFundBean bean) {
            RVViewHolder selfChooseHolder = (RVViewHolder) holder;
            final boolean isHold = OWN_FLAG.equals(bean.getOwnflag());
            // A fund end date of 0 shows the invalid-data string instead of a date.
            selfChooseHolder.setVisibility(R.id.iv_chicang, isHold ? View.VISIBLE : View.INVISIBLE)
                    .setText(R.id.tv_fund_name, bean.getFundname())
                    .setText(R.id.tv_fund_code_topic, bean.getProdcode())
                    .setText(R.id.tv_net_worth_time, bean.getEnddate() != 0 ? StringUtil.format(mActivity, R.string.format_parentheses, DateUtil.toMonthDay(bean.getEnddate()))
                            : getString(R.string.invalid_data));//基金的产品类型为货币基金时，显示万份收益，否则显示单位净值和日涨幅

            // INVISIBLE instead of GONE keeps the space of the hidden block, so both row kinds
            // keep the same layout.
            selfChooseHolder.setVisibility(R.id.ll_wan_qi, TYPE_CURRENCY.equals(bean.getFundtype()) ? View.VISIBLE : View.INVISIBLE);
            selfChooseHolder.setVisibility(R.id.ll_estimate, !TYPE_CURRENCY.equals(bean.getFundtype()) ? View.VISIBLE : View.INVISIBLE);
            //净值日期和业绩日期一致时不显示日期
            selfChooseHolder.setVisibility(R.id.tv_net_worth_time, mNavdate == bean.getEnddate() ? View.GONE : View.VISIBLE);
            //业绩日期和估值日期一致时不显示估值时间
            selfChooseHolder.setVisibility(R.id.tv_estimate_time, mEstimateddate == bean.getEstimateddate() ? View.GONE : View.VISIBLE);

            // Only type "2" takes this branch; every other type, including "1", gets the yield
            // display below.
            if (TYPE_NORMAL.equals(bean.getFundtype())) {
                //单位净值
                selfChooseHolder.setText(R.id.tv_net_worth, bean.getUnitnv() != null ? String.format(getString(R.string.string_float_4), bean.getUnitnv()) : getString(R.string.invalid_data));
                // The net worth block is hidden only when both the daily rate is null and the end
                // date is 0.
                selfChooseHolder.setVisibility(R.id.ll_net_worth, bean.getNvdailygrowthrate() == null && bean.getEnddate() == 0 ? View.GONE : View.VISIBLE);
                //日涨幅
                ViewUtil.setFundGrowthText((TextView) selfChooseHolder.getView(R.id.tv_daily_growth), bean.getNvdailygrowthrate() != null ?
                        bean.getNvdailygrowthrate().multiply(new BigDecimal(100)) : null, "", R.string.string_percent_2);
                //估算涨幅
                ViewUtil.setFundGrowthText((TextView) selfChooseHolder.getView(R.id.tv_estimate_increase), bean.getEstimatedrange(), "", R.string.string_percent_2);
                // The estimate detail is hidden when the estimated value is null, while the
                // estimated range above still shows.
                selfChooseHolder.setVisibility(R.id.ll_estimate_net_worth_detail, bean.getEstimatedvalue() == null ? View.GONE : View.VISIBLE);
                //估算净值
                selfChooseHolder.setText(R.id.tv_estimate_net_worth, bean.getEstimatedvalue() != null ? StringUtil.format(mActivity, R.string.string_float_4, bean.getEstimatedvalue()) : getString(R.string.invalid_data));
                //估值日期
                selfChooseHolder.setText(R.id.tv_estimate_time, bean.getEstimateddate() != 0 ? StringUtil.format(mActivity, R.string.format_parentheses, DateUtil.toMonthDay(bean.getEstimateddate()))
                        : getString(R.string.invalid_data));
            } else {
                //万份收益
                selfChooseHolder.setText(R.id.tv_net_worth, bean.getDailyprofit() != null ? String.format(getString(R.string.string_float_4), bean.getDailyprofit())
                        : getString(R.string.invalid_data));
                //七日年化
                ViewUtil.setFundGrowthText((TextView) selfChooseHolder.getView(R.id.tv_daily_growth),
                        bean.getLatestweeklyyield() != null ? bean.getLatestweeklyyield().multiply(new BigDecimal(100)) : null, "", R.string.string_percent_4);
                // && binds tighter than ||, so the date hides when (yield is null and end date is
                // 0) or the end date equals the header date; this replaces the earlier visibility
                // setting for this branch.
                selfChooseHolder.setVisibility(R.id.tv_net_worth_time, bean.getLatestweeklyyield() == null && bean.getEnddate() == 0 ||
                        mNavdate == bean.getEnddate() ? View.GONE : View.VISIBLE);
            }
            // Passed to the move-to-top listener, which closes the swiped row.
            final SwipeMenuLayout swipeMenuLayout = ((SwipeMenuLayout) selfChooseHolder.getView(R.id.sml_self_choose));//Item整体
            selfChooseHolder.setEnable(R.id.btn_buy_in, bean.isAllowbuy());
            // Swipe buttons pass a null popup, so their listeners skip the dismiss step.
            selfChooseHolder.getView(R.id.btn_to_top).setOnClickListener(toTopListener(swipeMenuLayout, selfChooseHolder, mFundBeans, bean, null));
            selfChooseHolder.getView(R.id.btn_delete).setOnClickListener(deleteFundListener(selfChooseHolder, bean, null));
            selfChooseHolder.getView(R.id.btn_buy_in).setOnClickListener(buyInListener(bean, null));
            selfChooseHolder.getView(R.id.ll_self_choose_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //持仓的和不持仓的列表点击进入详情的渠道区分
                    ApiFactory.getStatisticsApi().onEvent(mActivity,OWN_FLAG.equals(bean.getOwnflag()) ? "self_choose_hold_fund" : "self_choose_not_hold_fund");
                    // Opens the fund detail through the presenter with the product code and the
                    // fixed value 8192.
                    getPresenter().requestNavigateToProductDetail(bean.getProdcode(), 8192);
                }
            });
            selfChooseHolder.getView(R.id.ll_self_choose_item).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The popup is built once; afterwards only its button states and listeners
                    // change per long press.
                    if (mPopupWindow == null) {
                        mMenuView = View.inflate(mActivity, R.layout.layout_self_choose_long_click_menu, null);
                        mPopupWindow = new PopupWindow(mMenuView,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                        mPopupWindow.setOutsideTouchable(true);
                        mPopupWindow.setFocusable(true);
                    }
                    // The menu buy button is enabled per bean, since the shared menu keeps the
                    // state from the row it was last shown for.
                    mMenuView.findViewById(R.id.btn_menu_buy_in).setEnabled(bean.isAllowbuy());
                    /**
                     * 置顶,删除,买入
                     */
                    mMenuView.findViewById(R.id.btn_menu_to_top).setOnClickListener(toTopListener(swipeMenuLayout, selfChooseHolder, mFundBeans, bean, mPopupWindow));
                    mMenuView.findViewById(R.id.btn_menu_delete).setOnClickListener(deleteFundListener(selfChooseHolder, bean, mPopupWindow));
                    mMenuView.findViewById(R.id.btn_menu_buy_in).setOnClickListener(buyInListener(bean, mPopupWindow));
                    //居中 需要计算
                    int[] location = PopupWindowUtil.calculatePopWindowPos(v, mMenuView);
                    location[0] = v.getWidth() / 2;
                    location[1] = location[1] + (PopupWindowUtil.isShowUp(v, mMenuView) ? v.getHeight() + DensityUtil.dp2px(mActivity, 25) : -v.getHeight() - DensityUtil.dp2px(mActivity, 25));
                    mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1]);
                    // Swiping the row dismisses the shared popup if it is showing.
                    swipeMenuLayout.setOnScrollListener(new SwipeMenuLayout.OnScrollListener() {
                        @Override
                        public void onScroll() {
                            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                                mPopupWindow.dismiss();
                            }
                        }
                    });
                    // Returning true consumes the long press, so Android does not also deliver the
                    // click that opens the detail.
                    return true;
                }
            });
        }
    }

    /**
     * 买入
     *
     * @param bean     自选基金
     * @param menuView menuview
     * @return 买入
     */
    private View.OnClickListener buyInListener(final SelfChooseFundBean bean, final PopupWindow menuView) {
        // Buys through the presenter with the fund's product code and null, then dismisses the
        // popup when one was given and is showing.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().requestPurchase(bean.getProdcode(),null);
                if (menuView != null && menuView.isShowing()) {
                    menuView.dismiss();
                }
            }
        };
    }

    /**
     * 删除
     *
     * @param selfChooseHolder holder
     * @param bean             模型
     * @param menuView         menuview
     * @return 删除
     */
    private View.OnClickListener deleteFundListener(final RVViewHolder selfChooseHolder, final SelfChooseFundBean bean, final PopupWindow menuView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at click time, not bind time, so it stays correct
                // after earlier rows were removed; deleteFundSuccess later uses this same index.
                getPresenter().deleteFund(selfChooseHolder.getAdapterPosition(), bean);
                if (menuView != null && menuView.isShowing()) {
                    menuView.dismiss();
                }
            }
        };
    }

    /**
     * 置顶
     *
     * @param swipeMenuLayout   自选基金Menu
     * @param selfChooseHolder  holder
     * @param selfChooseFundBeens bean集合
     * @param bean              模型
     * @param menuView          menuview
     * @return 置顶
     */
    private View.OnClickListener toTopListener(final SwipeMenuLayout swipeMenuLayout, final RVViewHolder selfChooseHolder, final List<SelfChooseFundBean> selfChooseFundBeens, final SelfChooseFundBean bean, final PopupWindow menuView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adapter position 0 means the row is already first: the row only closes smoothly
                // and no request is made.
                if (selfChooseHolder.getAdapterPosition() != 0) {
                    swipeMenuLayout.quickClose();
                    // The index comes from the server-order snapshot, not from the screen
                    // position, so it is right even when a sort is active; indexOf returns -1 if
                    // the bean is not in the snapshot.
                    getPresenter().toTopUpdate(mChooseFundBeans.indexOf(bean), mChooseFundBeans, bean);
                } else {//已经是第一个，不需要置顶
                    swipeMenuLayout.smoothClose();
                }
                if (menuView != null && menuView.isShowing()) {
                    menuView.dismiss();
                }
            }
        };
    }

    /**
     * Turns the three sort states of a header into the order strings "0", "2" and "1", pushed into
     * that header's Flowable emitter.
     */
    class TrendChangeListener implements OnTrendClickListener.OnTrendChangeListener {

        /**
         * The emitter of the Flowable that was subscribed in handleTrendClickEvents; each onNext
         * passes through doOnNext and throttleLast before the presenter sees it.
         */
        private FlowableEmitter<String> mEmitter;

        TrendChangeListener(FlowableEmitter<String> emitter) {
            mEmitter = emitter;
        }

        @Override
        public void trendDefault(View trendView) {
            mEmitter.onNext(DEFAULT_ORDER);
        }

        @Override
        public void trendUp(View trendView) {
            mEmitter.onNext(ASC_TYPE);//2上升
        }

        @Override
        public void trendDown(View trendView) {
            mEmitter.onNext(DESC_TYPE);//1下降
        }

    }
}
