/*
 * Base fragment that shows a pull-to-refresh presenter's pages as cells in a RecyclerView wrapped
 * by a SmartRefreshLayout. onCreateView inflates and binds the two views, then initView wires the
 * load-more helper, refresh listener, layout manager and CellAdapter. Once the view exists, auto
 * refresh starts a refresh that reaches the presenter through onRefresh. The presenter reports
 * back through the PullToRefreshContract.View callbacks. The fragment turns each result into cells
 * with convertData and swaps four shared status cells (loading, empty, service error, load more)
 * in and out of the adapter. isAdapterHasData compares against those same instances to tell real
 * content from status.
 */
package com.lormevio.fund.lib_dependence.gui.presenter;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.base.exception.LoginTimeOutException;
import com.lormevio.fund.lib_dependence.base.exception.NoDataException;
import com.lormevio.fund.lib_dependence.gui.view.RemindView;
import com.lormevio.fund.lib_dependence.utils.ExceptionUtil;
import com.lormevio.fund.lib_dependence.widget.drawable.ProgressDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.view.recyclerview.adapter.OnItemClickListener;
import com.zq.view.recyclerview.adapter.RVLoadMoreHelper;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.List;

/**
 * 父类Fragment,刷新控制器，包裹一个RecyclerView
 */
public abstract class AbstractRVFragment<T, V extends PullToRefreshContract.View<T>, P extends PullToRefreshContract.Presenter<T, V>>
        extends PresenterFragment<V, P> implements
        RVLoadMoreHelper.LoadMoreController,
        OnRefreshListener, OnItemClickListener, PullToRefreshContract.View<T> {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * so it is only usable between those two calls.
     */
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_swipe_refresh_layout)
    SmartRefreshLayout mSwipeRefreshLayout;
    /**
     * Created once in initView from initLayoutManager and exposed to subclasses through
     * getLayoutManager.
     */
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView; it is null before onCreateView
     * runs.
     */
    Unbinder unbinder;
    /**
     * Built with this fragment as its LoadMoreController, so it calls back into
     * shouldShowLoadMoreView and shouldHideLoadMoreView.
     */
    private RVLoadMoreHelper loadMoreHelper;

    private CellAdapter multiCellCellAdapter;

    /**
     * Status cells are single shared instances: the same object is added, removed with removeData
     * and matched with equals in isAdapterHasData.
     */
    private final MultiCell LOADING_CELL = new MultiCell<>
            (R.layout.common_loading, -1);

    private final MultiCell EMPTY_CELL = new MultiCell<>
            (R.layout.common_empty, -1);

    /**
     * Its data is the error message that showServiceErrorCell sets; tapping the whole row restarts
     * loading through initLoadData.
     */
    private final MultiCell<String> SERVICE_ERROR_CELL = new MultiCell<>
            (R.layout.common_service_error, -1, null, new DataBinder<String>() {
                @Override
                public void bindData(IViewHolder holder, String data) {
                    holder.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initLoadData();
                        }
                    });
                }
            });

    /**
     * Carries an empty string as data; every bind puts a fresh ProgressDrawable into the
     * in_progress view.
     */
    private final MultiCell LOAD_MORE_CELL = MultiCell.convert
            (R.layout.common_load_more, -1, "", new DataBinder<String>() {
                @Override
                public void bindData(IViewHolder holder, String data) {
                    holder.setImageDrawable(R.id.in_progress, new ProgressDrawable());
                }
            });
    //是否自动刷新
    private boolean autoRefresh = true;
    /**
     * Maps one presenter result to cells; by default both refresh and load more use it, and a null
     * or empty list on refresh shows the empty cell.
     */
    public abstract List<Cell> convertData(T data);

    /**
     * 如果是从0开始返回0
     * 如果是从1开始，返回1
     */
    public int getInitPageIndex() {
        return 0;
    }

    /**
     * Final so that subclasses change the layout only through getLayoutResId and the setup only
     * through initView; views are bound before initView, which relies on them.
     */
    @NonNull
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setAutoRefresh(false) must be called before the view is created to stop this first load;
        // otherwise the caller must call initLoadData itself.
        if(autoRefresh) {
            initLoadData();
        }
    }

    /**
     * 初始化View
     */
    protected void initView(View view) {
        // Order matters: the helper and adapter need the bound RecyclerView, and the adapter needs
        // mActivity from the parent fragment to be non-null already.
        loadMoreHelper = new RVLoadMoreHelper(getRecyclerView(), this);
        getSwipeRefreshLayout().setOnRefreshListener(this);
        mLayoutManager = initLayoutManager();
        getRecyclerView().setLayoutManager(mLayoutManager);
        multiCellCellAdapter = new CellAdapter(mActivity);
        multiCellCellAdapter.setOnItemClickListener(this);
        getRecyclerView().setAdapter(multiCellCellAdapter);
    }

    /**
     * 初始化页面
     * 在ViewCreate调用
     */
    public void initLoadData() {
        // SmartRefreshLayout.autoRefresh shows the header and fires the OnRefreshListener set in
        // initView, which leads to onRefresh and then presenter.refresh.
        setRefreshing(true);
    }

    /**
     * 设置是否自动刷新
     */
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    /**
     * 初始化LayoutManager
     */
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    /**
     * RVLoadMoreHelper.LoadMoreController 的接口,显示loading more cell 并调用loadMore
     */
    @Override
    public void shouldShowLoadMoreView() {
        // The load-more cell is appended only when the presenter actually started a request; when
        // loadMore returns false (no pages left) the list is left as it is.
        if(onLoadMore()) {
            //正常的加载更多
            getAdapter().addDataAtLast(LOAD_MORE_CELL);
        }
    }

    @Override
    public void shouldHideLoadMoreView() {
        // Removes the shared instance by equality, so nothing changes when it was not in the list.
        getAdapter().removeData(LOAD_MORE_CELL);
    }

//--------------------------------------------------------- oper -------------------------------------------------------------------------

    /**
     * SwipeRefreshLayout刷新监听回调
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        onRefresh();
    }

    /**
     * 刷新内容，在刷新状态改变后调用，由当前Fragment调用
     */
    public void onRefresh() {
        // With BasePullToRefreshPresenter this cancels any running refresh and load more before
        // requesting the first page again.
        this.getPresenter().refresh();
    }

    /**
     * 加载更多操作，由当前Fragment调用
     */
    protected boolean onLoadMore() {
        return this.getPresenter().loadMore();
    }

    /**
     * 设置刷新完成
     */
    private void setRefreshComplete() {
        getSwipeRefreshLayout().finishRefresh();
    }

    /**
     * 设置加载更多完毕
     */
    private void setLoadMoreComplete() {
        loadMoreHelper.setLoadMoreComplete();
    }

    /**
     * 在开始加载的时候显示一个加载中提示
     */
    protected void showLoadingCell() {
        // Clears everything first so the loading cell stands alone at the top.
        getAdapter().removeAll();
        getAdapter().addDataAtFirst(LOADING_CELL);
    }

    private void hideLoadingCell() {
        getAdapter().removeData(LOADING_CELL);
    }

    public CellAdapter getAdapter() {
        return multiCellCellAdapter;
    }

    /**
     * 刷新完成回调
     */
    @Override
    public void onRefreshComplete() {
        // BasePullToRefreshPresenter calls this on both the success and error paths, so the header
        // always closes and the loading cell always goes.
        setRefreshComplete();
        hideLoadingCell();
    }

    /**
     * 刷新成功回调
     * @param data  数据
     */
    @Override
    public void onRefreshSuccess(T data) {
        // Any earlier error cell is cleared first. A non-empty list then replaces the adapter
        // contents outright, while an empty or null list leaves only EMPTY_CELL, because
        // showEmptyCell also removes all cells.
        hideServiceErrorCell();
        List<Cell> cellList = convertRefreshData(data);
        if (cellList != null && !cellList.isEmpty()) {
            hideEmptyCell();
            getAdapter().setDataList(cellList);
        } else {
            showEmptyCell();
        }
    }

    /**
     * 刷新失败,如果子类已经处理了该异常，必须返回true
     * @param err   异常
     * @return  返回true，说明异常已处理，false，父类处理
     */
    @Override
    public boolean onRefreshError(Throwable err) {
        //列表上面是否已经有东西显示
        boolean hasData = isAdapterHasData();
        // Status cells do not count as data. When the list is empty, NoDataException shows the
        // empty cell, a login timeout goes to ExceptionUtil with this view, and any other error
        // shows the retry cell. When content is already shown, no status cell is added and the
        // message view is passed only if isShowErrorMsg is set.
        if (!hasData) {
            if(err instanceof NoDataException) {
                //目前没有任何视图在显示，需要显示错误状态, 并且当前页面只有刷新加载
                showEmptyCell();
                ExceptionUtil.reportError(this, err);
            } else if(err instanceof LoginTimeOutException) {
                ExceptionUtil.handleException(err, this);
            } else {
                //需要显示出错的视图，可重新加载
                showServiceErrorCell(err.getMessage());
                ExceptionUtil.reportError(this, err);
            }
        } else {
            //已经有视图显示，不需要显示错误视图
            ExceptionUtil.handleException(err, isShowErrorMsg ? this : null);
        }
        // Always true, so BasePullToRefreshPresenter never falls back to its observer's default
        // onError for refresh errors.
        return true;
    }

    /**
     * Read only when the list already has content; false passes a null view to
     * ExceptionUtil.handleException for those errors.
     */
    private boolean isShowErrorMsg = true;
    public void setShowErrorMsg(boolean  isShowErrorMsg) {
        this.isShowErrorMsg = isShowErrorMsg;
    }

    /**
     * 加载更多回调
     */
    @Override
    public void onLoadMoreComplete() {
        // Tells the helper that this load finished; removing LOAD_MORE_CELL is left to the
        // helper's shouldHideLoadMoreView callback.
        setLoadMoreComplete();
    }

    @Override
    public void onLoadMoreSuccess(T data) {
        hideServiceErrorCell();
        // New cells go after the existing ones, so page two follows page one; an error cell left
        // from a failed refresh is removed first.
        getAdapter().addDataListAtLast(convertLoadMoreData(data));
    }

    @Override
    public boolean onLoadMoreError(Throwable err) {
        // The presenter's view must implement RemindView, otherwise this cast throws
        // ClassCastException.
        ExceptionUtil.handleException(err, (RemindView) getPresenter().getView());
        return true;
    }

    /**
     * 没有更多加载了
     */
    @Override
    public void onNoMoreToLoad() {
        // Ends the load-more state before the toast, so the helper can be triggered again later.
        setLoadMoreComplete();
        showToast("没有更多了");
    }

    /**
     * Hook for subclasses whose refresh result needs a different cell mapping from load more; it
     * defaults to convertData.
     */
    protected List<Cell> convertRefreshData(T data) {
        return convertData(data);
    }

    /**
     * Load-more counterpart of convertRefreshData, also defaulting to convertData.
     */
    protected List<Cell> convertLoadMoreData(T data) {
        return convertData(data);
    }

    /**
     * Returns the shared instance, so any change made to it shows up wherever showServiceErrorCell
     * displays it.
     */
    protected  MultiCell<String> getErrorCell() {
        return SERVICE_ERROR_CELL;
    }

    /**
     * 显示进入界面错误
     */
    private void showServiceErrorCell(String errorMsg) {
        // The message is set before the cell is added, so its binder sees the current error text.
        getAdapter().removeAll();
        SERVICE_ERROR_CELL.setData(errorMsg);
        getAdapter().addDataAtFirst(SERVICE_ERROR_CELL);
    }

    private void hideServiceErrorCell() {
        getAdapter().removeData(SERVICE_ERROR_CELL);
    }

    /**
     * 内容为空返回的cell
     */
    protected void showEmptyCell() {
        // Clears all content, so the empty cell replaces any earlier rows.
        getAdapter().removeAll();
        getAdapter().addDataAtFirst(EMPTY_CELL);
    }

    private void hideEmptyCell() {
        getAdapter().removeData(EMPTY_CELL);
    }

    public final RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public boolean isLoadMoreEnable() {
        return loadMoreHelper.isLoadMoreEnable();
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreHelper.setLoadMoreEnable(enable);
    }

    /**
     * true starts an animated refresh that triggers the listener; false only closes the header and
     * does not cancel the presenter's request.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            getSwipeRefreshLayout().autoRefresh();
        } else {
            getSwipeRefreshLayout().finishRefresh();
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SmartRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    /**
     * Disabling pull-to-refresh does not stop initLoadData, which calls autoRefresh directly.
     */
    public void setRefreshEnable(boolean enable) {
        getSwipeRefreshLayout().setEnableRefresh(enable);
    }

    /**
     * Same status-cell check as the private overload but for any adapter, so subclasses holding a
     * second adapter can reuse it.
     */
    protected boolean isAdapterHasData(CellAdapter adapter) {
        if (adapter.isEmpty())
            return false;

        List<Cell> data = adapter.getDataList();
        boolean hasData = false;
        for (Cell cell : data) {
            if (!EMPTY_CELL.equals(cell) && !LOADING_CELL.equals(cell)
                    && !(LOAD_MORE_CELL.equals(cell)) && !SERVICE_ERROR_CELL.equals(cell)) {
                hasData = true;
                break;
            }
        }
        return hasData;
    }

    /**
     * 列表中是否有除状态cell以外的内容
     */
    private boolean isAdapterHasData() {
        // Returns on the first cell that is not one of the four status cells; for example a list
        // holding only LOADING_CELL and LOAD_MORE_CELL gives false.
        if (multiCellCellAdapter.isEmpty())
            return false;

        for (Cell cell : multiCellCellAdapter.getDataList()) {
            if (!EMPTY_CELL.equals(cell) && !LOADING_CELL.equals(cell)
                    && !(LOAD_MORE_CELL.equals(cell)) && !SERVICE_ERROR_CELL.equals(cell)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty default; subclasses override it to react to taps on content cells.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so later presenter callbacks that reach
        // getRecyclerView or getSwipeRefreshLayout would get null.
        unbinder.unbind();
    }
}
