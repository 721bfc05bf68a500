/*
 * Shows the user's list of chosen funds, with a header of Shanghai and Shenzhen index figures, a
 * login tip and two sortable column titles for daily and estimated growth. The presenter loads the
 * data, convertData turns it into list cells, and onRefreshSuccess keeps the shown list for later
 * deletes and for the currency-fund explain popup. Taps on a column title pass through an RxJava
 * pipeline that resets the other column, sets the presenter's order types and starts a refresh.
 * EventBus events from the edit, add, login and logout flows also refresh the list; EventBus is
 * registered in onCreate and unregistered in onDestroy. Index polling starts in onStart and stops
 * in onPause and in onStop.
 */
package com.lormevio.fund.lib_dependence.gui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.bean.ShSzStockIndexBean;
import com.lormevio.fund.lib_dependence.bean.fund.SelfChooseArgBean;
import com.lormevio.fund.lib_dependence.bean.fund.SelfChooseFundBean;
import com.lormevio.fund.lib_dependence.event.AddDeleteSelfChooseEvent;
import com.lormevio.fund.lib_dependence.event.EditSelfChooseEvent;
import com.lormevio.fund.lib_dependence.event.LoginEvent;
import com.lormevio.fund.lib_dependence.event.LogoutEvent;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.EditSelfChooseActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundRankActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.search.SearchActivity;
import com.lormevio.fund.lib_dependence.gui.contract.fund.SelfChooseFundContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.selfchoose.SelfChooseFundPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.DeviceUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.LogUtil;
import com.lormevio.fund.lib_dependence.utils.PopupWindowUtil;
import com.lormevio.fund.lib_dependence.utils.ResourceUtil;
import com.lormevio.fund.lib_dependence.utils.ScreenUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.OnTrendClickListener;
import com.lormevio.fund.lib_dependence.widget.SwipeMenuLayout;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 自选基金
 */

public class SelfChooseFragment extends AbstractRVFragment<SelfChooseFundContract.Data, SelfChooseFundContract.View, SelfChooseFundContract.Presenter>
        implements SelfChooseFundContract.View {
    /**
     * Order value that means unsorted. convertData compares both presenter order types against it
     * before it takes a new default-order snapshot.
     */
    private static final String DEFAULT_ORDER = "0";
    /**
     * Same string that TrendChangeListener emits for trendUp, so it stands for an ascending sort.
     */
    private static final String ASC_TYPE = "2";
    /**
     * Same string that TrendChangeListener emits for trendDown, so it stands for a descending
     * sort.
     */
    private static final String DESC_TYPE = "1";
    private static final String KEY_EXIST_CURRENCY_FUND = "key_self_choose_currency_fund";
    /**
     * Value of getOwnflag that shows the holding icon on a row and picks the "hold fund"
     * statistics event.
     */
    private static final String OWN_FLAG = "1";
    /**
     * Fund type that exitCurrencyFund looks for. bindData uses it to show the ll_wan_qi block and
     * hide the estimate block.
     */
    private static final String TYPE_CURRENCY = "1";
    /**
     * Fund type that takes the unit net worth and estimate branch in bindData; every other type
     * takes the daily profit branch.
     */
    private static final String TYPE_NORMAL = "2";

    @BindView(R2.id.fl_login_tip)
    FrameLayout mFlLoginTip;
    @BindView(R2.id.tv_login_tip)
    TextView mTvLoginTip;

    @BindView(R2.id.ll_self_choose)
    LinearLayout mLlSelfChoose;
    @BindView(R2.id.ll_self_choose_head)
    LinearLayout mLLSelfChooseHead;
    @BindView(R2.id.title_bar)
    AppToolbar mAppToolbar;
    @BindView(R2.id.tv_shanghai_composite)
    TextView mTvShanghaiComposite;
    @BindView(R2.id.tv_shenzhen_composite)
    TextView mTvShenzhenComposite;

    @BindView(R2.id.tv_daily_growth)
    TextView mTvDailyGrowth;
    @BindView(R2.id.tv_estimate_growth)
    TextView mTvEstimateGrowth;


    /**
     * Funds in the default order. They are replaced only when both order types are "0", so a
     * sorted refresh leaves them as they are. The edit screen and the move-to-top index both read
     * this list.
     */
    private ArrayList<SelfChooseFundBean> mChooseFundBeans = new ArrayList<>();
    /**
     * Fund list from the last successful refresh, in the order shown. deleteFundSuccess removes
     * items from it by adapter position, and the layout listener checks it for currency funds.
     */
    private List<SelfChooseFundBean> mSelfChooseData;

    /**
     * One shared instance. showEmptyCell adds it and handleLoginEvent removes it, so both must
     * refer to the same object.
     */
    private final MultiCell EMPTY_CELL =
            MultiCell.convert(R.layout.layout_self_choose_no_fund, "", new DataBinder<String>() {
                @Override
                public void bindData(IViewHolder holder, String data) {
                    holder.setOnClickListener(R.id.iv_add_self_choose_fund, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The statistics event name depends on whether the user is logged in
                            // when the add button is tapped.
                            ApiFactory.getStatisticsApi().onEvent(mActivity, BaseApplication.get().isLogin() ? "self_choose_add_fund"
                                    : "self_choose_not_login_add_fund");
                            startActivity(SearchActivity.newIntent(mActivity));
                        }
                    }).setOnClickListener(R.id.tv_see_fund_rank, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ApiFactory.getStatisticsApi().onEvent(mActivity, "self_choose_not_login_fund_ranking");
                            startActivity(FundRankActivity.newIntent(mActivity, 2));
                        }
                    });
                }
            });
    /**
     * Mirrors onHiddenChanged. It stops the currency explain popup from being shown or scheduled
     * while the fragment is hidden.
     */
    private boolean isHidden;

    /**
     * Net worth date taken from the arg bean in convertData. A row whose enddate equals it hides
     * its own date label.
     */
    private long mNavdate;
    /**
     * Estimate date taken from the arg bean. A row whose estimateddate equals it hides its
     * estimate date label.
     */
    private long mEstimateddate;
    private OnTrendClickListener mOnTrendClickListener;
    private OnTrendClickListener mOnEstimateTrendClickListener;

    /**
     * Creates the fragment with an empty arguments bundle; the fragment reads nothing from it in
     * this code.
     */
    public static SelfChooseFragment newInstance() {
        Bundle args = new Bundle();
        SelfChooseFragment fragment = new SelfChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_self_choose;
    }

    @Override
    @NonNull
    protected SelfChooseFundContract.Presenter onCreatePresenter() {
        return new SelfChooseFundPresenter();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so event handlers can run before the view
        // exists. That is why the trend listeners are null-checked in the handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setShowErrorMsg(false);
        initAppToolbar();
        // The login tip shows only while logged out. It is set again on login and after every
        // refresh.
        mFlLoginTip.setVisibility(BaseApplication.get().isLogin() ? View.GONE : View.VISIBLE);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        handleTrendClickEvents();

        // Runs on every layout pass. The order of the checks matters: exitCurrencyFund also stores
        // the index of the first currency fund in mHighLightPosition, and it runs only while the
        // explain flag in the cache is still set.
        getRecyclerView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (DataManager.getInstance().getCacheRepo().isShowCurrencyFundExplain()
                        && exitCurrencyFund(mSelfChooseData) && !getSwipeRefreshLayout().isRefreshing()
                        && !isHidden) {
                    // Example: the currency fund is at index 12 and the last visible item is 7.
                    // The list scrolls to 12 and mHighLightPosition becomes 7, which is then used
                    // as a child index of the recycler view.
                    final int lastVisibleItem = ((LinearLayoutManager) getRecyclerView()
                            .getLayoutManager()).findLastVisibleItemPosition();
                    if (mHighLightPosition >= lastVisibleItem) {
                        getRecyclerView().scrollToPosition(mHighLightPosition);
                        mHighLightPosition = lastVisibleItem;
                    }
                    // The position is saved to the cache only on the first qualifying layout pass.
                    // Later passes may change mHighLightPosition, but the delayed task always
                    // reads the saved value.
                    if (isFirstScroll) {
                        DataManager.getInstance().getCacheRepo().put("key_high_light_pos"
                                , mHighLightPosition);
                        isFirstScroll = false;
                    }
                    // The 200 ms delay lets the scroll and layout settle before the anchor child
                    // is looked up. The task runs on the main thread, because the listener that
                    // posts it runs there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checks again, because the fragment may have been hidden during the
                            // delay. The persisted flag defaults to true, so the first run with no
                            // stored value shows the popup.
                            if (!isHidden && DataManager.getInstance().getCacheRepo().getBoolean("currency_explain_key", true)) {
                                int position = DataManager.getInstance().getCacheRepo().getInt("key_high_light_pos");
                                LogUtil.d("TAG", " === " + position);
                                // getChildAt indexes only the children laid out now. If there is
                                // no child at the saved index it returns null; nothing is shown
                                // and no flag is cleared, so a later layout pass can try again.
                                final View anchor = getRecyclerView().getChildAt(position);
                                if (anchor == null) {
                                    return;
                                }
                                View currencyExplain = View.inflate(mActivity, R.layout.dialog_currency_fund_explian, null);
                                final PopupWindow popup = new PopupWindow(currencyExplain, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // Gives the popup a background so that, together with the
                                // outside-touchable and focusable settings, a tap outside can
                                // dismiss it.
                                popup.setBackgroundDrawable(new BitmapDrawable());
                                popup.setOutsideTouchable(true);
                                popup.setFocusable(true);
                                PopupWindowUtil.showSelfChooseMenu(mActivity, popup, anchor, currencyExplain);
                                currencyExplain.findViewById(R.id.iv_close)
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                popup.dismiss();
                                            }
                                        });
                                // Both the in-memory flag and the persisted key are cleared, so
                                // the explain popup is shown at most once.
                                DataManager.getInstance().getCacheRepo().setShowCurrencyFundExplain(false);
                                DataManager.getInstance().getCacheRepo().put("currency_explain_key", false);
                            }
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * Limits the cache write of the highlight position to the first qualifying layout pass of this
     * fragment instance.
     */
    private boolean isFirstScroll = true;

    /**
     * Builds two mirror-image pipelines, one per column title. Each Flowable's subscribe block
     * attaches the click listener and routes its trend changes into the emitter. doOnNext resets
     * the other column's arrow on every tap, before the throttle. throttleLast then passes on only
     * the last value in each 100 ms window, on the main thread. Example: a tap that turns the
     * daily column to trendDown emits "1". The estimate arrow goes to mode 1, the presenter gets
     * order type "1" and estimate order "0", and a refresh starts.
     */
    @SuppressLint("CheckResult")
    private void handleTrendClickEvents() {
        mOnTrendClickListener = new OnTrendClickListener(mTvDailyGrowth);
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) {
                mTvDailyGrowth.setOnClickListener(mOnTrendClickListener);
                mOnTrendClickListener.setOnTrendChangeListener(new TrendChangeListener(e));
            }
        }, BackpressureStrategy.LATEST).doOnNext(
                new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // Reads the field when a value is emitted, not when the pipeline is built.
                        // By the first tap the estimate listener further down has already been
                        // assigned.
                        mOnEstimateTrendClickListener.setTrendMode(1);
                    }
                }
        )
                .throttleLast(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // Only one column sorts at a time, so the other order type goes back to
                        // "0" before the new one is set.
                        getPresenter().setEstimateOrderType("0");
                        getPresenter().setOrderType(s);
                        setRefreshing(true);
                    }
                });
        mOnEstimateTrendClickListener = new OnTrendClickListener(mTvEstimateGrowth);
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) {
                mTvEstimateGrowth.setOnClickListener(mOnEstimateTrendClickListener);
                mOnEstimateTrendClickListener.setOnTrendChangeListener(new TrendChangeListener(e));
            }
        }, BackpressureStrategy.LATEST).doOnNext(
                new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        mOnTrendClickListener.setTrendMode(1);
                    }
                }
        ).throttleLast(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // Mirror of the daily column: the daily order is cleared and the estimate
                        // order takes the emitted value.
                        getPresenter().setOrderType("0");
                        getPresenter().setEstimateOrderType(s);
                        setRefreshing(true);
                    }
                });
    }

    private void initAppToolbar() {
        // The fragment's toolbar becomes the host activity's action bar, so the menu callbacks
        // below go through it.
        mActivity.setSupportActionBar(mAppToolbar);
        // Top padding equal to the status bar height moves the toolbar's content below the status
        // bar.
        mAppToolbar.setPadding(0, ScreenUtil.getStatusHeight(mActivity), 0, 0);
        mAppToolbar.setAppTitle(R.string.self_choose_fund);
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editSelfChooseFundsComplete(EditSelfChooseEvent event) {
        // A fund count of 0 shows the empty view without a refresh. Otherwise both arrows and
        // orders go back to default before the refresh.
        if (event.getFundNum() != 0) {
            // The listeners are created in onViewCreated, and this event can arrive before or
            // without a view, so each one is checked for null.
            if (mOnTrendClickListener != null) {
                mOnTrendClickListener.setTrendMode(1);
            }
            if (mOnEstimateTrendClickListener != null) {
                mOnEstimateTrendClickListener.setTrendMode(1);
            }
            getPresenter().setOrderType("0");
            getPresenter().setEstimateOrderType("0");
            setRefreshing(true);
        } else {
            showEmptyCell();
        }
    }

    /**
     * Refreshes through the presenter with the current order types kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSelfChooseFundSuccess(AddDeleteSelfChooseEvent event) {
        getPresenter().refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent event) {
        // Updates the tip and removes any empty cell left from the logged-out state before the
        // refresh fills the list again.
        mFlLoginTip.setVisibility(BaseApplication.get().isLogin()? View.GONE : View.VISIBLE);
        getAdapter().removeData(EMPTY_CELL);
        setRefreshing(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLogoutEvent(LogoutEvent event) {
       // Only refreshes here; onRefreshSuccess then shows the login tip again for the logged-out
       // state.
       getPresenter().refresh();
    }

    /**
     * Fills both column titles with their month-day dates, takes the default-order snapshot when
     * no sort is active, and returns one row cell per fund followed by one trailing add-fund cell.
     * Because of that trailing cell, a list with n funds gives n + 1 cells, and deleteFundSuccess
     * depends on this.
     */
    @Override
    public List<Cell> convertData(SelfChooseFundContract.Data data) {
        SelfChooseArgBean argBean = data.getSelfChooseArgBean();
        mNavdate = argBean.getNavdate();
        mEstimateddate = argBean.getEstimateddate();
        ViewUtil.setHtmlText(mTvDailyGrowth, StringUtil.format(mActivity,
                R.string.format_net_worth_with_date, DateUtil.toMonthDay(mNavdate)));
        ViewUtil.setHtmlText(mTvEstimateGrowth, StringUtil.format(mActivity,
                R.string.format_estimate_net_worth_with_date, DateUtil.toMonthDay(mEstimateddate)));
        // The snapshot is taken only while both columns are unsorted, so the edit screen and
        // move-to-top always see the user's own order.
        if (DEFAULT_ORDER.equals(getPresenter().getOrderType())
                && DEFAULT_ORDER.equals(getPresenter().getEstimateOrderType())) {
            mChooseFundBeans.clear();
            mChooseFundBeans.addAll(data.getSelfChooseFundBeans());
        }
        // Shows the header again in case showEmptyCell hid it.
        mLLSelfChooseHead.setVisibility(View.VISIBLE);
        List<Cell> cells = new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.swipe_self_choose_fund_item,
                data.getSelfChooseFundBeans(), new SelfChooseDataBinder(data.getSelfChooseFundBeans())));
        cells.add(MultiCell.convert(R.layout.cell_self_choose_add_fund, "", new DataBinder<String>() {
            @Override
            public void bindData(IViewHolder holder, String data) {
                holder.setOnClickListener(R.id.tv_add_fund, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiFactory.getStatisticsApi().onEvent(mActivity, "self_choose_add_fund");
                        startActivity(SearchActivity.newIntent(mActivity));
                    }
                });
            }
        }));
        return cells;
    }

    /**
     * Hides the column header and replaces everything in the adapter with the single empty cell.
     */
    @Override
    protected void showEmptyCell() {
        mLLSelfChooseHead.setVisibility(View.GONE);
        getAdapter().removeAll();
        getAdapter().addDataAtLast(EMPTY_CELL);
    }

    @Override
    public void onRefreshSuccess(SelfChooseFundContract.Data data) {
        super.onRefreshSuccess(data);
        // Keeps the list in shown order. deleteFundSuccess indexes into it with adapter positions,
        // which works because the fund cells come first in the same order.
        mSelfChooseData = data.getSelfChooseFundBeans();
        mFlLoginTip.setVisibility(BaseApplication.get().isLogin() ? View.GONE : View.VISIBLE);
        // An empty list would otherwise leave only the add-fund cell, so the full empty view
        // replaces it.
        if (ListUtil.isEmpty(data.getSelfChooseFundBeans())) {
            showEmptyCell();
        }
        // Each refresh, including one after a sort change, jumps back to the first row.
        getRecyclerView().scrollToPosition(0);
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        // The toast shows only when there are funds, the fragment is not hidden and it is between
        // onResume and onPause.
        if (!ListUtil.isEmpty(mSelfChooseData) && !isHidden() && isVisibleToUser) {
            showToast(R.string.refresh_success);
        }
    }

    /**
     * Index of the first currency fund. exitCurrencyFund writes it, and the layout listener may
     * clamp it to the last visible item.
     */
    private int mHighLightPosition;

    /**
     * Scans in list order and stops at the first fund of type "1". Example: types "2", "1", "1"
     * return true and set mHighLightPosition to 1. An empty list returns false and leaves the
     * field unchanged.
     */
    private boolean exitCurrencyFund(List<SelfChooseFundBean> fundBeans) {
        if (ListUtil.isEmpty(fundBeans)) {
            return false;
        }
        for (int i = 0; i < fundBeans.size(); i++) {
            if (TYPE_CURRENCY.equals(fundBeans.get(i).getFundtype())) {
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
     * Both items log a statistics event first. The superclass result is returned, so neither item
     * is reported as consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.menu_edit) {
            ApiFactory.getStatisticsApi().onEvent(mActivity, "self_choose_edit");
            navigateToEdit();
        } else if (i == R.id.menu_search) {
            ApiFactory.getStatisticsApi().onEvent(mActivity, "self_choose_search");
            startActivity(SearchActivity.newIntent(mActivity));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing until a default-order snapshot with at least one fund exists. The edit screen
     * gets that snapshot, not the possibly sorted list shown.
     */
    private void navigateToEdit() {
        if (mChooseFundBeans == null || mChooseFundBeans.isEmpty()) {
            return;
        }
        startActivity(EditSelfChooseActivity.netIntent(mActivity, mChooseFundBeans));
    }

    @Override
    public void deleteFundSuccess(int position) {
        showToast("删除成功");
        // The fund shown at this position is removed from the displayed list, from the
        // default-order list by its code, and from the adapter.
        SelfChooseFundBean removed = mSelfChooseData.remove(position);
        for (int i = 0; i < mChooseFundBeans.size(); i++) {
            // Matched by product code, because the snapshot may be in a different order from the
            // shown list.
            if (TextUtils.equals(mChooseFundBeans.get(i).getProdcode(), removed.getProdcode())) {
                mChooseFundBeans.remove(i);
                break;
            }
        }
        getAdapter().removeDataAtIndex(position);
        // A count of 1 means only the trailing add-fund cell is left, so the last fund is gone.
        if (getAdapter().getItemCount() == 1) {
            showEmptyCell();
        }
    }

    @Override
    public void synchronizeSuccess() {
    }

    /**
     * After a fund is moved to the top, both sorts and both arrows go back to default and the list
     * is reloaded, so the new default order is shown.
     */
    @Override
    public void toTopUpdateSuccess(List<SelfChooseFundBean> od) {
        getPresenter().setOrderType(DEFAULT_ORDER);
        getPresenter().setEstimateOrderType(DEFAULT_ORDER);
        setRefreshing(true);
        if (mOnTrendClickListener != null) {
            mOnTrendClickListener.setTrendMode(1);
        }
        if (mOnEstimateTrendClickListener != null) {
            mOnEstimateTrendClickListener.setTrendMode(1);
        }
    }

    @Override
    public void deleteFundFail(String responseMsg) {
        showToast(responseMsg);
    }

    @Override
    public void toTopUpdateFail(String responseMsg) {
        showToast(responseMsg);
    }

    @Override
    public String getDeviceAddress() {
        // The presenter gets the device identifier from DeviceUtil for the current activity.
        return DeviceUtil.getDeviceId(mActivity);
    }

    /**
     * Fills each index label the same way. If the rank is null, the text is black, the value is
     * shown or replaced by the invalid placeholder, and the change shows the placeholder.
     * Otherwise ResourceUtil picks the colour from the rank, and a positive rank gets a "+" before
     * the formatted percent. Example: rank 1.25 gives "+" plus the formatted 1.25. A rank of 0 or
     * below gets no added symbol.
     */
    @Override
    public void onLoadStockDataSuccess(ShSzStockIndexBean stockIndexBean) {
        String shExponent;
        if (stockIndexBean.getShRank() == null) {
            mTvShanghaiComposite.setTextColor(ContextCompat.getColor(mActivity, R.color.text_black));
            shExponent = String.format(getString(R.string.format_space), stockIndexBean.getShExponent() != null
                    ? stockIndexBean.getShExponent() : getString(R.string.invalid_data), getString(R.string.invalid_data));
        } else {
            mTvShanghaiComposite.setTextColor(ResourceUtil.getFundGrowthTextColor(mActivity, stockIndexBean.getShRank()));
            String symbols = "";
            if(stockIndexBean.getShRank().doubleValue() > 0) {
            	symbols = "+";
            }
            shExponent = String.format(getString(R.string.format_space),
                    stockIndexBean.getShExponent() != null ? stockIndexBean.getShExponent() : getString(R.string.invalid_data),
                    String.format("%s%s",symbols, StringUtil.format(mActivity, R.string.string_percent_2, stockIndexBean.getShRank())));
        }
        ViewUtil.setHtmlText(mTvShanghaiComposite, shExponent);

        // Same steps as the Shanghai label, using the Shenzhen value and rank.
        String szExponent;
        if (stockIndexBean.getSzRank() == null) {
            mTvShenzhenComposite.setTextColor(ContextCompat.getColor(mActivity, R.color.text_black));
            szExponent = String.format(getString(R.string.format_space), stockIndexBean.getSzExponent() != null
                    ? stockIndexBean.getSzExponent() : getString(R.string.invalid_data), getString(R.string.invalid_data));
        } else {
            mTvShenzhenComposite.setTextColor(ResourceUtil.getFundGrowthTextColor(mActivity, stockIndexBean.getSzRank()));
            String symbols = "";
            if(stockIndexBean.getSzRank().doubleValue() > 0) {
            	symbols = "+";
            }
            szExponent = String.format(getString(R.string.format_space),
                    stockIndexBean.getSzExponent() != null ? stockIndexBean.getSzExponent() : getString(R.string.invalid_data),
                    String.format("%s%s", symbols,StringUtil.format(mActivity, R.string.string_percent_2, stockIndexBean.getSzRank())));
        }
        ViewUtil.setHtmlText(mTvShenzhenComposite, szExponent);

    }

    /**
     * The login tip opens the login screen with a null extra, after logging a statistics event.
     */
    @OnClick({R2.id.fl_login_tip})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.fl_login_tip) {
            ApiFactory.getStatisticsApi().onEvent(mActivity, "self_choose_not_login_to_login");
            startActivity(LoginActivity.newIntent(mActivity, null));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Polling of the index figures starts here only, and is stopped again in both onPause and
        // onStop.
        getPresenter().startGetShSzStockIndex();
    }

    /**
     * True only between onResume and onPause. It gates the refresh toast.
     */
    private boolean isVisibleToUser;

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
     * Binds one fund row. It holds a single long-click PopupWindow, created on first use and
     * shared by every row it binds. Before each show, the popup's buttons are bound again to the
     * row that was pressed.
     */
    class SelfChooseDataBinder implements DataBinder<SelfChooseFundBean> {
        private List<SelfChooseFundBean> mFundBeans;
        private PopupWindow mPopupWindow;
        private View mMenuView;

        SelfChooseDataBinder(List<SelfChooseFundBean> fundBeans) {
            this.mFundBeans = fundBeans;
        }

        @Override
        public void bindData(IViewHolder holder, final SelfChooseFundBean data) {
            RVViewHolder viewHolder = (RVViewHolder) holder;
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without holdings
            // line up.
            viewHolder.setVisibility(R.id.iv_chicang, OWN_FLAG.equals(data.getOwnflag()) ? View.VISIBLE : View.INVISIBLE)
                    .setText(R.id.tv_fund_name, data.getFundname())
                    .setText(R.id.tv_fund_code_topic, data.getProdcode())
                    .setText(R.id.tv_net_worth_time, data.getEnddate() != 0 ?
                            StringUtil.format(mActivity, R.string.format_parentheses, DateUtil.toMonthDay(data.getEnddate())) : getString(R.string.invalid_data));
            // A currency fund shows the ll_wan_qi block and hides the estimate block; every other
            // type does the reverse.
            viewHolder.setVisibility(R.id.ll_wan_qi, TYPE_CURRENCY
                    .equals(data.getFundtype()) ? View.VISIBLE : View.INVISIBLE);
            viewHolder.setVisibility(R.id.ll_estimate, TYPE_CURRENCY
                    .equals(data.getFundtype()) ? View.INVISIBLE : View.VISIBLE);
            // Example: if the header net worth date and this row's enddate are the same day value,
            // the row's date label is hidden as redundant.
            viewHolder.setVisibility(R.id.tv_net_worth_time, mNavdate == data.getEnddate() ? View.GONE : View.VISIBLE);
            viewHolder.setVisibility(R.id.tv_estimate_time, mEstimateddate == data.getEstimateddate() ? View.GONE : View.VISIBLE);
            if (TYPE_NORMAL.equals(data.getFundtype())) {
                // The unit net worth uses the string_float_4 format, or the invalid placeholder
                // when it is missing.
                viewHolder.setText(R.id.tv_net_worth, data.getUnitnv() != null
                        ? String.format(getString(R.string.string_float_4), data.getUnitnv()) : getString(R.string.invalid_data));

                // The net worth block is hidden only when the row has neither a growth rate nor an
                // end date.
                viewHolder.setVisibility(R.id.ll_net_worth, data.getNvdailygrowthrate() == null && data.getEnddate() == 0 ? View.GONE : View.VISIBLE);
                // The stored rate is a fraction, so it is multiplied by 100 for display: 0.0123
                // shows as 1.23 in the percent format.
                ViewUtil.setFundGrowthText((TextView) (viewHolder.getView(R.id.tv_daily_growth)), data.getNvdailygrowthrate() != null ?
                        data.getNvdailygrowthrate().multiply(new BigDecimal(100)) : null, "", R.string.string_percent_2);

                ViewUtil.setFundGrowthText((TextView) (viewHolder.getView(R.id.tv_estimate_increase)), data.getEstimatedrange(), "", R.string.string_percent_2);

                //预估净值
                viewHolder.setVisibility(R.id.ll_estimate_net_worth_detail,
                        data.getEstimatedvalue() != null ? View.VISIBLE : View.GONE);
                viewHolder.setText(R.id.tv_estimate_net_worth, data.getEstimatedvalue() != null ?
                        StringUtil.format(mActivity, R.string.string_float_4, data.getEstimatedvalue()) : getString(R.string.invalid_data));
                // A zero estimate date shows the invalid placeholder instead of a month-day.
                viewHolder.setText(R.id.tv_estimate_time, data.getEstimateddate() != 0 ?
                        StringUtil.format(mActivity, R.string.format_parentheses, DateUtil.toMonthDay(data.getEstimateddate())) : getString(R.string.invalid_data));
            } else {

                // This branch covers every type other than "2", including currency funds, and
                // shows the daily profit in the net worth slot.
                viewHolder.setText(R.id.tv_net_worth, data.getDailyprofit() != null
                        ? String.format(getString(R.string.string_float_4), data.getDailyprofit()) : getString(R.string.invalid_data));
                // The weekly yield is multiplied by 100 like the growth rate, but it uses the
                // four-place percent format.
                ViewUtil.setFundGrowthText((TextView) (viewHolder.getView(R.id.tv_daily_growth)), data.getLatestweeklyyield() != null ?
                        data.getLatestweeklyyield().multiply(new BigDecimal(100)) : null, "", R.string.string_percent_4);
                // Overrides the visibility set above: the date shows when there is a yield or an
                // end date, and the end date differs from the header date.
                viewHolder.setVisibility(R.id.tv_net_worth_time, (data.getLatestweeklyyield() != null || data.getEnddate() != 0) && mNavdate != data.getEnddate() ? View.VISIBLE : View.GONE);
            }

            final SwipeMenuLayout menuLayout = (SwipeMenuLayout) viewHolder.getView(R.id.sml_self_choose);

            // The buy button is enabled from the fund's allowbuy flag.
            viewHolder.setEnable(R.id.btn_buy_in, data.isAllowbuy());
            // The swipe-menu buttons pass a null popup, because there is nothing to dismiss for
            // them.
            viewHolder.getView(R.id.btn_to_top).setOnClickListener(toTopListener(menuLayout, viewHolder, mFundBeans, data, null));
            viewHolder.getView(R.id.btn_delete).setOnClickListener(deleteFundListener(viewHolder, data, null));
            viewHolder.getView(R.id.btn_buy_in).setOnClickListener(buyInListener(data, null));
            // 点击跳到基金详情
            viewHolder.getView(R.id.ll_self_choose_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, OWN_FLAG.equals(data.getOwnflag()) ? "self_choose_hold_fund"
                            : "self_choose_not_hold_fund");
                    getPresenter().requestNavigateToProductDetail(data.getProdcode(), 8192);
                }
            });
            // 长按弹出popupWindow
            viewHolder.getView(R.id.ll_self_choose_item).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Created only once per binder. Later long clicks reuse the same popup and
                    // view.
                    if (mPopupWindow == null) {
                        mMenuView = View.inflate(mActivity, R.layout.layout_self_choose_long_click_menu,
                                null);
                        mPopupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                        mPopupWindow.setOutsideTouchable(true);
                        mPopupWindow.setFocusable(true);
                    }
                    // 设置好参数之后再show
                    mMenuView.findViewById(R.id.btn_menu_buy_in).setEnabled(data.isAllowbuy());
                    mMenuView.findViewById(R.id.btn_menu_to_top).
                            setOnClickListener(toTopListener(menuLayout, viewHolder, mFundBeans, data, mPopupWindow));
                    mMenuView.findViewById(R.id.btn_menu_delete).
                            setOnClickListener(deleteFundListener(viewHolder, data, mPopupWindow));
                    mMenuView.findViewById(R.id.btn_menu_buy_in).setOnClickListener(buyInListener(data, mPopupWindow));

                    // x is set to half the row width. y moves by the row height plus 25dp, down
                    // when isShowUp is true and up otherwise. Example: a 200 px row at density 3
                    // moves y by 275 px.
                    int[] menuPos = PopupWindowUtil.calculatePopWindowPos(v, mMenuView);
                    menuPos[0] = v.getWidth() / 2;
                    menuPos[1] += PopupWindowUtil.isShowUp(v, mMenuView) ?
                            v.getHeight() + DensityUtil.dp2px(mActivity, 25) :
                            -v.getHeight() - DensityUtil.dp2px(mActivity, 25);
                    mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, menuPos[0], menuPos[1]);

                    // Swiping the row closes the long-click popup if it is showing.
                    menuLayout.setOnScrollListener(new SwipeMenuLayout.OnScrollListener() {
                        @Override
                        public void onScroll() {
                            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                                mPopupWindow.dismiss();
                            }
                        }
                    });
                    // Returning true consumes the long click so the row click does not also run.
                    return true;
                }
            });
        }
    }

    /**
     * Starts a purchase for the fund's product code. A popup is dismissed only when one was passed
     * and it is showing.
     */
    private View.OnClickListener buyInListener(final SelfChooseFundBean data, final PopupWindow popWindow) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().requestPurchase(data.getProdcode(), null);
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        };
    }

    /**
     * The adapter position is read at click time, not at bind time, so rows that have moved since
     * binding still report their current index.
     */
    private View.OnClickListener deleteFundListener(final RVViewHolder viewHolder, final SelfChooseFundBean data, final PopupWindow popWindow) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().deleteFund(viewHolder.getAdapterPosition(), data);
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        };
    }

    /**
     * A row that is not first closes its swipe menu at once and asks the presenter to move the
     * fund up. The index comes from the default-order snapshot, not from the adapter. The first
     * row only animates its menu closed.
     */
    private View.OnClickListener toTopListener(final SwipeMenuLayout menuLayout, final RVViewHolder viewHolder,
                                               final List<SelfChooseFundBean> fb,
                                               final SelfChooseFundBean data, final PopupWindow popWindow) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.getAdapterPosition() != 0) {
                    menuLayout.quickClose();
                    getPresenter().toTopUpdate(mChooseFundBeans.indexOf(data), mChooseFundBeans, data);
                } else {
                    menuLayout.smoothClose();
                }
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        };
    }

    /**
     * Turns the three arrow states into order strings: default "0", up "2" and down "1". These
     * match DEFAULT_ORDER, ASC_TYPE and DESC_TYPE, and each change is pushed into its column's
     * pipeline.
     */
    class TrendChangeListener implements OnTrendClickListener.OnTrendChangeListener {

        private FlowableEmitter<String> mEmitter;

        TrendChangeListener(FlowableEmitter<String> e) {
            this.mEmitter = e;
        }

        @Override
        public void trendDefault(View view) {
            mEmitter.onNext("0");
        }

        @Override
        public void trendUp(View view) {
            mEmitter.onNext("2");
        }

        @Override
        public void trendDown(View view) {
            mEmitter.onNext("1");
        }
    }
}
