/*
 * Drives paged pull-to-refresh and load-more requests and reports the results to a
 * PullToRefreshContract.View. pageIndex starts at initPageIndex: refresh asks for that page and
 * resets to it, while loadMore asks for pageIndex + 1 and advances on each emission. pageCount
 * stays at -1 (unknown) until setPageCount or setTotalCount is called, and while unknown there is
 * no upper limit. Two PublishSubjects cancel streams still in flight through takeUntil: refresh
 * stops both kinds, and loadMore stops only the previous load more. Error callbacks go to the view
 * first, and the observer's default handling runs only when the view returns false.
 */
package com.lormevio.fund.lib_dependence.gui.presenter;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.view.RemindView;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

/**
 * 父类presenter，刷新，加载更多处理
 */

public abstract class BasePullToRefreshPresenter<T, V extends PullToRefreshContract.View<T>>
        extends BasePresenterImpl<V> implements PullToRefreshContract.Presenter<T, V> {

    /**
     * Sentinel for an unknown page count; while it is set, loadMore never reports onNoMoreToLoad.
     */
    private static final int INVALID_PAGE_COUNT = -1;
    private int pageSize;
    private int pageIndex;
    private int pageCount = INVALID_PAGE_COUNT;
    private final int initPageIndex;
    /**
     * A PublishSubject does not replay, so a signal stops only streams subscribed before it. Each
     * method therefore emits before subscribing its own new stream.
     */
    private PublishSubject<Boolean> stopRefreshSubject = PublishSubject.create();
    private PublishSubject<Boolean> stopLoadMoreSubject = PublishSubject.create();

    public BasePullToRefreshPresenter(int initPageIndex, int pageSize) {
        this.initPageIndex = initPageIndex;
        this.pageIndex = this.initPageIndex;
        this.pageSize = pageSize;
    }

    /**
     * Defaults to 20 items per page; the no-argument constructor also starts at page 1.
     */
    public BasePullToRefreshPresenter(int initPageIndex) {
        this(initPageIndex, 20);
    }

    public BasePullToRefreshPresenter() {
        this(1);
    }

    @Override
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public void setTotalCount(int totalCount) {
        // Ceiling division, for example 45 items at 20 per page gives 45 % 20 = 5, so 2 + 1 = 3
        // pages, while 40 gives 2. A total of 0 gives 0 pages, and pageSize 0 throws
        // ArithmeticException.
        setPageCount(totalCount % pageSize == 0 ? totalCount/pageSize : (totalCount/pageSize) + 1);
    }

    /**
     * 刷新，调用refreshSource的数据，如果需要持久化请实现refreshSourceFromCache
     */
    @Override
    public void refresh() {
        // Both signals are sent before the new subscription, so an old refresh or load more cannot
        // deliver stale pages after this refresh starts.
        stopRefreshSubject.onNext(true);
        stopLoadMoreSubject.onNext(true);
        int pageIndex = this.initPageIndex;
        // The cache source is null unless a subclass overrides getRefreshSourceFromCache, and it
        // is handed to RxJavaUtil.applyCacheStrategy as it is.
        RxJavaUtil.applyCacheStrategy
                (getRefreshSourceFromCache(pageIndex, pageSize),
                        getRefreshSource(pageIndex, pageSize))
                .compose(this.<T>bindRefreshLifeCycle())
                .subscribe(new BaseObserver<T>((RemindView) getView()) {
                    @Override
                    public void onNext(@NonNull T data) {
                        //刷新，进度到第一页
                        BasePullToRefreshPresenter.this.pageIndex = BasePullToRefreshPresenter.this.initPageIndex;
                        if(BasePullToRefreshPresenter.this.getView() != null) {
                            BasePullToRefreshPresenter.this.getView().onRefreshSuccess(data);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(BasePullToRefreshPresenter.this.getView() != null) {
                            BasePullToRefreshPresenter.this.getView().onRefreshComplete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // The view handles the error first, and the observer's default onError
                        // runs only when no view is attached or it returns false.
                        // onRefreshComplete is still called, so the header closes after a failure.
                        if(BasePullToRefreshPresenter.this.getView() == null
                                || !BasePullToRefreshPresenter.this.getView().onRefreshError(e)) {
                            super.onError(e);
                        }
                        if(BasePullToRefreshPresenter.this.getView() != null) {
                            BasePullToRefreshPresenter.this.getView().onRefreshComplete();
                        }
                    }
                });

    }

    /**
     * 加载下一页
     *
     * @return 是否开始加载
     */
    @Override
    public boolean loadMore() {
        int pageIndex = this.pageIndex + 1;
        // Pages run from initPageIndex to pageCount + initPageIndex - 1. For example, with
        // initPageIndex 1 and pageCount 3, at pageIndex 3 the next page 4 > 3, so no request is
        // made and false is returned.
        if (pageCount != INVALID_PAGE_COUNT && pageIndex > pageCount + initPageIndex - 1) {
            if(getView() != null) {
                getView().onNoMoreToLoad();
            }
            return false;
        }
        // Cancels only a previous load more; a refresh in progress keeps running.
        stopLoadMoreSubject.onNext(true);
        RxJavaUtil.applyCacheStrategy
                (getLoadMoreSourceFromCache(pageIndex, pageSize),
                        getLoadMoreSource(pageIndex, pageSize))
                .compose(this.<T>bindLoadMoreLifeCycle())
                .subscribe(new BaseObserver<T>((RemindView) getView()) {
                    @Override
                    public void onNext(@NonNull T data) {
                        // The index advances only when data arrives, so a failed load more retries
                        // the same page next time.
                        BasePullToRefreshPresenter.this.pageIndex++;
                        if(BasePullToRefreshPresenter.this.getView() != null) {
                            BasePullToRefreshPresenter.this.getView().onLoadMoreSuccess(data);
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(BasePullToRefreshPresenter.this.getView() != null) {
                            BasePullToRefreshPresenter.this.getView().onLoadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Handled like refresh errors, and onLoadMoreComplete runs afterwards so
                        // the fragment's load-more state is reset.
                        if(BasePullToRefreshPresenter.this.getView() == null
                                || !BasePullToRefreshPresenter.this.getView().onLoadMoreError(e)) {
                            super.onError(e);
                        }
                        if(BasePullToRefreshPresenter.this.getView() != null) {
                            BasePullToRefreshPresenter.this.getView().onLoadMoreComplete();
                        }
                    }
                });
       // True means a request was started; AbstractRVFragment adds its load-more cell only in that
       // case.
       return true;
    }

    /**
     * 加载更多数据源，默认和刷新一致
     * @return 数据源
     */
    protected Observable<T> getLoadMoreSource(int pageIndex, int pageSize) {
        // By default the load-more page comes from the same source as refresh, with a different
        // pageIndex.
        return getRefreshSource(pageIndex, pageSize);
    }

    protected Observable<T> getLoadMoreSourceFromCache(int pageIndex, int pageSize) {
        // Follows getRefreshSourceFromCache, so it is null unless that method or this one is
        // overridden.
        return getRefreshSourceFromCache(pageIndex, pageSize);
    }

    /**
     * 下拉刷新数据源获取
     * 该方法每次返回的数据源将为上层提供最新数据
     * 该方法需要保证和缓存里的数据统一
     * @return 数据源
     */
    protected abstract Observable<T> getRefreshSource(int pageIndex, int pageSize);

    /**
     * 获取缓存数据源，如果不为空，会先拿缓存数据源，再拿网络数据
     * 该方法返回的数据源将为上层提供缓存数据
     * @return 缓存数据源
     */
    protected Observable<T> getRefreshSourceFromCache(int pageIndex, int pageSize) {
        // Null means there is no cache source.
        return null;
    }

    /**
     * 返回一个切换器用来管理刷新生命周期
     */
    protected <D> ObservableTransformer<D, D> bindRefreshLifeCycle() {
        return new ObservableTransformer<D, D>() {
            @Override
            public ObservableSource<D> apply(Observable<D> upstream) {
                // takeUntil ends the upstream on the first true from the subject; false values
                // pass the filter as non-stop signals.
                return upstream.takeUntil(stopRefreshSubject.filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                }));
            }
        };
    }

    /**
     * 返回一个切换器用来管理加载更多的生命周期
     */
    protected <D> ObservableTransformer<D, D> bindLoadMoreLifeCycle() {
        return new ObservableTransformer<D, D>() {
            @Override
            public ObservableSource<D> apply(Observable<D> upstream) {
                // Same pattern as bindRefreshLifeCycle but tied to stopLoadMoreSubject, which
                // refresh also signals.
                return upstream.takeUntil(stopLoadMoreSubject.filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                }));
            }
        };

    }
}
