/*
 * Hosts a list in a RecyclerView wrapped by a SmartRefreshLayout and connects it to a
 * pull-to-refresh presenter. onCreateView inflates and binds the views, initView wires the
 * load-more helper, refresh listener and CellAdapter, and onViewCreated then starts the first
 * load, so the views must exist before any refresh is triggered. The presenter reports results
 * through the refresh and load-more callbacks, and the fragment answers by converting data to
 * cells with convertData. It also swaps fixed placeholder cells for loading, empty, service error
 * and the load-more footer into the adapter.
 */
package com.lormevio.fund.trade.gui.presenter;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.base.exception.LoginTimeOutException;
import com.lormevio.fund.trade.base.exception.NoDataException;
import com.lormevio.fund.trade.gui.view.RemindView;
import com.lormevio.fund.trade.utils.ExceptionUtil;
import com.lormevio.fund.trade.widget.drawable.ProgressDrawable;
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
 * <p><b>Fragment基类</b></p>
 * <br/>
 * <p>实现了MVP的MultiView，一对多的实现</p>
 *
 * @param <T> Data
 */
@SuppressWarnings("ALL")
public abstract class AbstractRVFragment<T, V extends PullToRefreshContract.View<T>, P extends PullToRefreshContract.Presenter<T, V>> extends PresenterFragment<V, P> implements RVLoadMoreHelper.LoadMoreController, OnRefreshListener, OnItemClickListener, PullToRefreshContract.View<T> {
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_swipe_refresh_layout)
    SmartRefreshLayout mSwipeRefreshLayout;


    private CellAdapter multiCellCellAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * The placeholder cells are single instances kept for the fragment's life, so removeData and
     * isAdapterHasData can find them again by equals.
     */
    private final MultiCell LOADING_CELL = new MultiCell<>(R.layout.common_loading, -1);
    private final MultiCell EMPTY_CELL = new MultiCell<>(R.layout.common_empty, -1);
    /**
     * The row shows a refresh error; its data is the message set in showServiceErrorCell, and
     * binding makes the whole row a tap target that restarts loading through initLoadData.
     */
    private final MultiCell<String> SERVICE_ERROR_CELL = new MultiCell<>(R.layout.common_service_error, -1, null, new DataBinder<String>() {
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
     * The footer shown while a further page loads; each bind puts a new ProgressDrawable into the
     * in_progress image.
     */
    private final MultiCell LOAD_MORE_CELL = MultiCell.convert(R.layout.common_load_more, -1, "", new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder holder, String data) {
            holder.setImageDrawable(R.id.in_progress, new ProgressDrawable());
        }
    });
    private RVLoadMoreHelper loadMoreHelper;
    /**
     * Read only in onViewCreated, so it must be set to false before the view is created to skip
     * the first automatic load.
     */
    private boolean autoRefresh = true;
    /**
     * Used only when a refresh fails while real rows are shown; false passes null instead of this
     * view to ExceptionUtil.handleException.
     */
    private boolean isShowErrorMsg = true;
    Unbinder unbinder;

    @NonNull
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding must come before initView, which uses mRecyclerView and mSwipeRefreshLayout; the
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the refresh layout that initLoadData drives is already
        // bound.
        if (autoRefresh)
            initLoadData();
    }

    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment_base_recycler_view;
    }

    protected void initView(View view) {
        // The helper calls back into this controller through shouldShowLoadMoreView and
        // shouldHideLoadMoreView.
        loadMoreHelper = new RVLoadMoreHelper(mRecyclerView, this);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLayoutManager = initLayoutManager();
        mRecyclerView.setLayoutManager(mLayoutManager);

        multiCellCellAdapter = new CellAdapter(mActivity);
        multiCellCellAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(multiCellCellAdapter);
    }

    public void initLoadData() {
        // The presenter is not called directly: the layout's refresh reports back through
        // onRefresh(RefreshLayout), which then calls the presenter.
        setRefreshing(true);
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder itemHolder, int position) {

    }

    @Override
    public void shouldShowLoadMoreView() {
        // The footer is added only when the presenter actually started a request; loadMore returns
        // false past the last page, after it has already called onNoMoreToLoad.
        if (onLoadMore()) {
            getAdapter().addDataAtLast(LOAD_MORE_CELL);
        }
    }

    @Override
    public void shouldHideLoadMoreView() {
        getAdapter().removeData(LOAD_MORE_CELL);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }

    /**
     * Kept separate from the listener method so that code without a RefreshLayout can also reload
     * through the presenter.
     */
    public void onRefresh() {
        getPresenter().refresh();
    }

    protected boolean onLoadMore() {
        return getPresenter().loadMore();
    }


    /**
     * Maps one result to list cells; by default it serves both refresh and load-more, and a null
     * or empty result on refresh shows the empty cell.
     */
    public abstract List<Cell> convertData(T t);

    private void setRefreshComplete() {
        mSwipeRefreshLayout.finishRefresh();
    }

    private void setLoadMoreComplete() {
        loadMoreHelper.setLoadMoreComplete();
    }

    /**
     * Clearing first makes the loading cell the only row; onRefreshComplete removes it again.
     */
    protected void showLoadingCell() {
        getAdapter().removeAll();
        getAdapter().addDataAtFirst(LOADING_CELL);
    }

    private void hideLoadingCell() {
        getAdapter().removeData(LOADING_CELL);
    }

    public CellAdapter getAdapter() {
        return multiCellCellAdapter;
    }

    @Override
    public void onRefreshComplete() {
        // The presenter calls this after both success and error, so the spinner and loading cell
        // are cleared in either case.
        setRefreshComplete();
        hideLoadingCell();
    }

    @Override
    public void onRefreshSuccess(T t) {
        // The error cell is removed first; then an empty result clears the adapter and shows
        // EMPTY_CELL, while a non-empty one replaces the whole list, e.g. 3 converted cells become
        // exactly those 3 rows.
        hideServiceErrorCell();
        List<Cell> list = convertRefreshData(t);
        if (list == null || list.isEmpty()) {
            showEmptyCell();
        } else {
            hideEmptyCell();
            getAdapter().setDataList(list);
        }
    }

    @Override
    public boolean onRefreshError(Throwable throwable) {
        // With only placeholders shown, the error takes over the list: NoDataException shows the
        // empty cell, LoginTimeOutException goes to handleException with this view, and any other
        // error shows a tap-to-retry cell with its message; existing real rows are kept and only
        // handleException runs.
        if (!isAdapterHasData()) {
            if (throwable instanceof NoDataException) {
                showEmptyCell();
                ExceptionUtil.reportError(this, throwable);
            } else if (throwable instanceof LoginTimeOutException) {
                ExceptionUtil.handleException(throwable, this);
            } else {
                showServiceErrorCell(throwable.getMessage());
                ExceptionUtil.reportError(this, throwable);
            }
        } else {
            ExceptionUtil.handleException(throwable, isShowErrorMsg ? this : null);
        }
        // True tells the presenter's observer the error was handled, so BaseObserver's own onError
        // is skipped.
        return true;
    }

    protected List<Cell> convertRefreshData(T t) {
        return convertData(t);
    }

    @Override
    public void onLoadMoreComplete() {
        setLoadMoreComplete();
    }

    @Override
    public void onLoadMoreSuccess(T t) {
        hideServiceErrorCell();
        // Appends the converted page after the current rows; unlike refresh, there is no empty
        // check here.
        getAdapter().addDataListAtLast(convertLoadMoreData(t));
    }

    /**
     * 转换加载更多的数据
     *
     * @param t data
     * @return list
     */
    protected List<Cell> convertLoadMoreData(T t) {
        return convertData(t);
    }

    @Override
    public boolean onLoadMoreError(Throwable throwable) {
        // The presenter's view is cast to RemindView to receive the error message.
        ExceptionUtil.handleException(throwable, (RemindView) getPresenter().getView());
        return true;
    }

    @Override
    public void onNoMoreToLoad() {
        // Ends the helper's load-more state before telling the user there are no further pages.
        setLoadMoreComplete();
        showToast("没有更多了");
    }

    private void showServiceErrorCell(String msg) {
        // Clearing first makes the error cell the only row; the message is stored as the cell's
        // data before it is added.
        getAdapter().removeAll();
        SERVICE_ERROR_CELL.setData(msg);
        getAdapter().addDataAtFirst(SERVICE_ERROR_CELL);
    }

    private void hideServiceErrorCell() {
        getAdapter().removeData(SERVICE_ERROR_CELL);
    }

    protected void showEmptyCell() {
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

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        loadMoreHelper.setLoadMoreEnable(loadMoreEnable);
    }

    public void setShowErrorMsg(boolean showErrorMsg) {
        isShowErrorMsg = showErrorMsg;
    }

    /**
     * Returns 0; the presenter keeps its own initial page index from its constructor.
     */
    public int getInitPageIndex() {
        return 0;
    }

    /**
     * True starts the layout's refresh and so a reload, while false only ends the refresh
     * animation.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            mSwipeRefreshLayout.autoRefresh();
        } else {
            mSwipeRefreshLayout.finishRefresh();
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SmartRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public void setRefreshEnable(boolean enable) {
        mSwipeRefreshLayout.setEnableRefresh(enable);
    }

    private boolean isAdapterHasData() {
        // Only placeholders count as no data: [LOADING_CELL] gives false, while [EMPTY_CELL, any
        // content cell] gives true.
        if (multiCellCellAdapter.isEmpty()) {
            return false;
        }
        for (Cell cell : multiCellCellAdapter.getDataList()) {
            if (!EMPTY_CELL.equals(cell) && !LOADING_CELL.equals(cell) && !LOAD_MORE_CELL.equals(cell) && !SERVICE_ERROR_CELL.equals(cell)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the view is gone, so the bound view fields must
        // not be used after this.
        unbinder.unbind();
    }
}
