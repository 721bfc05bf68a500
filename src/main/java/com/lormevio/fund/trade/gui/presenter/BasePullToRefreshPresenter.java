/*
 * Manages paged loading for a pull-to-refresh view: refresh always requests initPageIndex, while
 * loadMore requests the page after pageIndex. Each request passes a cache source and a network
 * source to RxJavaUtil.applyCacheStrategy and reports items, errors and completion back to the
 * view's callbacks. Two PublishSubjects end in-flight requests via takeUntil: a refresh cancels
 * both pending refresh and load-more, while a load-more cancels only the previous load-more.
 * pageIndex changes only when a page actually arrives.
 */
package com.lormevio.fund.trade.gui.presenter;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.view.RemindView;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

/**
 * <p><b>处理下拉刷新请求</b></p>
 *
 * @param <D> Data
 */
@SuppressWarnings("ALL")
public abstract class BasePullToRefreshPresenter<D, V extends PullToRefreshContract.View<D>> extends BasePresenterImpl<V> implements PullToRefreshContract.Presenter<D, V> {
    /**
     * -1 means the total is unknown, so loadMore never stops on a page count.
     */
    private static final int INVALID_PAGE_COUNT = -1;
    private final int initPageIndex;
    //当前页码，刷新成功时重置为initPageIndex
    private int pageIndex;
    private int pageSize = 20;
    private int pageCount = INVALID_PAGE_COUNT;
    /**
     * Each emits true to end any stream composed with the matching bind*LifeCycle transformer.
     */
    private PublishSubject<Boolean> stopRefreshSubject = PublishSubject.create();
    private PublishSubject<Boolean> stopLoadMoreSubject = PublishSubject.create();

    public BasePullToRefreshPresenter() {
        // The default first page is 1, with the default page size of 20.
        this(1);
    }


    public BasePullToRefreshPresenter(int initPageIndex) {
        this(initPageIndex, 20);
    }

    public BasePullToRefreshPresenter(int initPageIndex, int pageSize) {
        this.initPageIndex = initPageIndex;
        this.pageIndex = initPageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public void setTotalCount(int totalCount) {
        // Ceiling division: a total of 45 with pageSize 20 gives 2 + 1 = 3 pages, while 40 gives 2
        // and 0 gives 0; pageSize must be non-zero since it is the divisor.
        setPageCount(totalCount % pageSize == 0 ? totalCount / pageSize : (totalCount / pageSize) + 1);
    }

    @Override
    public void refresh() {
        // Cancelling first keeps a late page from an older refresh or load-more from reaching the
        // view after this reset.
        stopRefreshSubject.onNext(true);
        stopLoadMoreSubject.onNext(true);
        // The local copy shadows the field; the field itself is reset only in onNext, so a failed
        // refresh leaves the paging position unchanged.
        final int pageIndex = initPageIndex;
        int pageSize = this.pageSize;
        // The cache source is null unless a subclass overrides getRefreshSourceFromCache.
        RxJavaUtil.applyCacheStrategy(getRefreshSourceFromCache(pageIndex, pageSize), getRefreshSource(pageIndex, pageSize))
                .compose(this.<D>bindRefreshLifeCycle())
                .subscribe(new BaseObserver<D>((RemindView) getView()) {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // If the view handles the error and returns true, BaseObserver's default
                        // handling is skipped; with no view attached, the default runs.
                        if (getView() == null || !getView().onRefreshError(e)) {
                            super.onError(e);
                        }
                        if (getView() != null) {
                            getView().onRefreshComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (getView() != null) {
                            getView().onRefreshComplete();
                        }
                    }

                    @Override
                    public void onNext(@NonNull D data) {
                        // Reset on each emitted item, so the next loadMore asks for initPageIndex
                        // + 1.
                        BasePullToRefreshPresenter.this.pageIndex = BasePullToRefreshPresenter.this.initPageIndex;
                        if (getView() != null) {
                            getView().onRefreshSuccess(data);
                        }
                    }
                });
    }

    @Override
    public boolean loadMore() {
        final int pageIndex = this.pageIndex + 1;
        // The last valid page is pageCount + initPageIndex - 1: with 3 pages from index 1, page 4
        // is refused, onNoMoreToLoad is called and false stops the fragment from adding a footer.
        if (pageCount != INVALID_PAGE_COUNT && pageIndex > pageCount + initPageIndex - 1) {
            if (getView() != null) {
                getView().onNoMoreToLoad();
            }
            return false;
        }
        // Cancels only an earlier load-more; a running refresh continues.
        stopLoadMoreSubject.onNext(true);
        final int pageSize = this.pageSize;
        RxJavaUtil.applyCacheStrategy(getLoadMoreSourceFromCache(pageIndex, pageSize), getLoadMoreSource(pageIndex, pageSize))
                .compose(this.<D>bindLoadMoreLifeCycle())
                .subscribe(new BaseObserver<D>((RemindView) getView()) {

                    @Override
                    public void onNext(@NonNull D data) {
                        // Advanced only on success, so a failed page is requested again on the
                        // next loadMore.
                        BasePullToRefreshPresenter.this.pageIndex += 1;
                        if (getView() != null) {
                            getView().onLoadMoreSuccess(data);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (getView() != null) {
                            getView().onLoadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The same handling as refresh: the view may take over the error, and
                        // completion is reported in every case.
                        if (getView() == null || !getView().onLoadMoreError(e)) {
                            super.onError(e);
                        }
                        if (getView() != null) {
                            getView().onLoadMoreComplete();
                        }
                    }
                });
        // True tells the caller a request started, which lets the fragment show its footer.
        return true;
    }

    protected abstract Observable<D> getRefreshSource(int pageIndex, int pageSize);

    protected Observable<D> getRefreshSourceFromCache(int pageIndex, int pageSize) {
        return null;
    }

    /**
     * By default load-more uses the refresh source, just with a later page index.
     */
    protected Observable<D> getLoadMoreSource(int pageIndex, int pageSize) {
        return getRefreshSource(pageIndex, pageSize);
    }

    protected Observable<D> getLoadMoreSourceFromCache(int pageIndex, int pageSize) {
        return getRefreshSourceFromCache(pageIndex, pageSize);
    }


    /**
     * The filter lets only true through, so the stream ends on the first true from
     * stopRefreshSubject.
     */
    protected <T> ObservableTransformer<T, T> bindRefreshLifeCycle() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.takeUntil(stopRefreshSubject.filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean o) throws Exception {
                        return o;
                    }
                }));
            }
        };
    }

    /**
     * Ends the load-more stream on the first true from stopLoadMoreSubject, which both refresh and
     * loadMore emit.
     */
    protected <T> ObservableTransformer<T, T> bindLoadMoreLifeCycle() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.takeUntil(stopLoadMoreSubject.filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean o) throws Exception {
                        return o;
                    }
                }));
            }
        };
    }
}
