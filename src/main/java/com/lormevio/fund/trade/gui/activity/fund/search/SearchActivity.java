/*
 * Hosts a search screen with a text box, a four-tab result pager, and a list of search history and
 * hot searches that shows while the box is empty. Each edit immediately toggles between the hot
 * list and the result area. The text also goes through a throttled Rx stream that either pushes
 * the query to registered listeners or reloads history when the text is cleared. The presenter
 * loads history and hot data in onCreate and calls back onLoadHistorySuccess, onNoHistory and
 * onLoadHotDataSuccess to fill one shared CellAdapter. Listeners are matched to tabs by their
 * position in the list.
 */
package com.lormevio.fund.trade.gui.activity.fund.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.db.SearchHistoryEntity;
import com.lormevio.fund.trade.bean.search.HotSearchBean;
import com.lormevio.fund.trade.gui.adapter.SearchPagerAdapter;
import com.lormevio.fund.trade.gui.contract.search.SearchContract;
import com.lormevio.fund.trade.gui.fragment.search.SearchCompanyFragment;
import com.lormevio.fund.trade.gui.fragment.search.SearchFundFragment;
import com.lormevio.fund.trade.gui.fragment.search.SearchFundTopicFragment;
import com.lormevio.fund.trade.gui.fragment.search.SearchInformationFragment;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.search.SearchPresenter;
import com.lormevio.fund.trade.utils.SimpleTextWatcher;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.DeleteEditText;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.viewpager.SViewPager;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.widget.flowyout.FlowLayout;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchActivity extends PresenterActivity<SearchContract.View, SearchContract.Presenter>
        implements IndicatorViewPager.OnIndicatorPageChangeListener, SearchContract.View {

    public static Intent newIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @BindView(R.id.vp_search)
    SViewPager mVpSearch;
    @BindView(R.id.et_search)
    DeleteEditText mEtSearch;
    @BindView(R.id.fiv_search_tab)
    FixedIndicatorView mFivSearchTab;
    @BindArray(R.array.SearchTabTitleArr)
    String[] mSearchTitles;
    /**
     * Pager pages in tab order: fund, topic, company, information. initViews passes the list to
     * the pager adapter and uses its size as the offscreen limit.
     */
    private List<Fragment> mFragments;
    /**
     * Shared adapter for the hot-search list. The history block is its single header cell, and the
     * hot-search title and rows are body cells.
     */
    private CellAdapter mAdapter;
    /**
     * Stays null until the first addSearchParamChangeListener call. Its index order is what
     * onIndicatorPageChange treats as the tab index.
     */
    private List<SearchParamChangeListener> mChangeListeners;
    @BindView(R.id.rv_hot_search)
    RecyclerView mRvHotSearch;
    @BindView(R.id.ll_search_result)
    LinearLayout mLlSearchResult;
    /**
     * Latest raw text of the search box, updated on every edit without throttling, so a tab switch
     * can replay the current query.
     */
    private String mSearchParam;
    /**
     * Subscription to the throttled search-text stream, held so onDestroy can stop it.
     */
    private Disposable mSearchDisposable;

    public SearchActivity() {
        mFragments = new ArrayList<>();
        // Built before onCreate, so the adapter exists before setUpRecyclerView attaches it and
        // before any presenter callback adds cells.
        mAdapter = new CellAdapter(this);
    }

    @Override
    @NonNull
    public SearchContract.Presenter onCreatePresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initViews();
        // Runs after ButterKnife.bind, because both steps use the bound views, and before the
        // presenter loads run.
        setUpRecyclerView();

        getPresenter().loadSearchHistory();
        getPresenter().loadHotSearchData();
    }

    private void initViews() {
        // Fills mFragments first, because the pager adapter and the offscreen limit below both
        // read the list.
        setFragments();
        mFivSearchTab.setScrollBar(new DrawableBar(this, R.drawable.btn_line_bar));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mFivSearchTab, mVpSearch);
        indicatorViewPager.setAdapter(
                new SearchPagerAdapter(getSupportFragmentManager(), mSearchTitles, mFragments));
        // With four pages the limit is 4, so every result page is kept rather than destroyed when
        // it leaves the screen.
        mVpSearch.setOffscreenPageLimit(mFragments.size());
        indicatorViewPager.setOnIndicatorPageChangeListener(this);
        indicatorViewPager.setCurrentItem(mFivSearchTab.getCurrentItem(), false);
        mEtSearch.setHint(R.string.hint_search_funds);

        // The emitter is captured by a text watcher attached when the Flowable is subscribed.
        // LATEST backpressure keeps only the newest unconsumed string.
        mSearchDisposable = Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                mEtSearch.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        mSearchParam = s.toString();
                        // The views switch at once on every keystroke, while the query itself is
                        // only delivered after throttling.
                        if (s.toString().length() > 0) {
                            mRvHotSearch.setVisibility(View.INVISIBLE);
                            mLlSearchResult.setVisibility(View.VISIBLE);
                        } else {
                            mLlSearchResult.setVisibility(View.INVISIBLE);
                            mRvHotSearch.setVisibility(View.VISIBLE);
                        }
                        e.onNext(s.toString());
                    }
                });
            }
        }, BackpressureStrategy.LATEST)
                .throttleLast(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String e) throws Exception {
                        // A non-empty query goes to every listener. An empty one means the box was
                        // cleared, so history is reloaded for the visible hot-search list.
                        if (e.length() > 0) {
                            for (SearchParamChangeListener l : mChangeListeners) {
                                l.changeParam(e);
                            }
                        } else {
                            getPresenter().loadSearchHistory();
                        }
                    }
                });
    }

    private void setUpRecyclerView() {
        mRvHotSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The header slot is enabled so onLoadHistorySuccess can place the history block above the
        // hot-search rows.
        mAdapter.setHeaderEnable(true);
        mRvHotSearch.setAdapter(mAdapter);
        ViewUtil.setRecyclerViewDivider(mRvHotSearch);
    }

    private void setFragments() {
        SearchFundFragment fundFragment = SearchFundFragment.newInstance();
        SearchFundTopicFragment topicFragment = SearchFundTopicFragment.newInstance();
        SearchCompanyFragment companyFragment = SearchCompanyFragment.newInstance();
        SearchInformationFragment informationFragment = SearchInformationFragment.newInstance();
        mFragments.add(fundFragment);
        mFragments.add(topicFragment);
        mFragments.add(companyFragment);
        mFragments.add(informationFragment);
    }

    @Override
    public void onIndicatorPageChange(int preItem, int currentItem) {
        // Logs a statistics event named for the tab just selected. An index above 3 logs nothing.
        if (currentItem == 0) {
            ApiFactory.getStatisticsApi().onEvent(this, "search_result_tab_fund");
        } else if (currentItem == 1) {
            ApiFactory.getStatisticsApi().onEvent(this, "search_result_tab_fund_theme");
        } else if (currentItem == 2) {
            ApiFactory.getStatisticsApi().onEvent(this, "search_result_tab_fund_company");
        } else if (currentItem == 3) {
            ApiFactory.getStatisticsApi().onEvent(this, "search_result_tab_infomation");
        }
        // Replays the current query to the listener at the same index as the new tab, and only
        // when text is present. For example, switching to tab 2 with "abc" typed calls
        // changeParam("abc") on the third registered listener, if at least three are registered.
        if (!StringUtil.isEmpty(mSearchParam) && currentItem < mChangeListeners.size()) {
            mChangeListeners.get(currentItem).changeParam(mSearchParam);
        }
    }

    @Override
    public void onLoadHotDataSuccess(List<HotSearchBean> list) {
        // Appends a title cell with an empty string and no binder, then one row per hot item. A
        // second call appends another full set after the first.
        mAdapter.addDataAtLast(MultiCell.convert(R.layout.cell_search_hot_head, "", null));
        mAdapter.addDataListAtLast(
                MultiCell.convert2(R.layout.cell_hot_search, list, new DataBinder<HotSearchBean>() {
                    @Override
                    public void bindData(
                            com.zq.view.recyclerview.viewholder.IViewHolder IViewHolder,
                            final HotSearchBean bean) {
                        IViewHolder
                                .setText(R.id.tv_position, String.format(getString(R.string.hot_search_order),
                                        bean.getPosition()))
                                .setText(R.id.tv_fund_name, bean.getProductname());
                        // Ranks 1 to 3 are drawn golden and later ranks grey. For example,
                        // position 3 is golden and position 4 is grey.
                        IViewHolder.setTextColorRes(R.id.tv_position,
                                bean.getPosition() <= 3 ? R.color.brownGolden : R.color.brownishGrey);
                        IViewHolder.setOnClickListener(R.id.ll_hot_search_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApiFactory.getStatisticsApi().onEvent(SearchActivity.this, "search_hot_fund");
                                // The tapped item's product code and 0 go to the presenter, which
                                // handles navigation to the detail page.
                                getPresenter().requestNavigateToProductDetail(bean.getProdcode(), 0);
                            }
                        });
                    }
                }));
    }

    @Override
    public void onLoadHistorySuccess(final List<SearchHistoryEntity> entities) {
        // Drops any earlier history header first, so at most one history block stays at the top
        // after repeated loads.
        if (mAdapter.getHeaderItemCount() > 0) {
            mAdapter.removeHeaderCellAt(0);
        }

        mAdapter.addHeaderCell(
                MultiCell.convert(R.layout.cell_search_history_head, "", new DataBinder<String>() {
                    @Override
                    public void bindData(
                            com.zq.view.recyclerview.viewholder.IViewHolder IViewHolder, String o) {
                        FlowLayout view = (FlowLayout) IViewHolder.getView(R.id.fl_search_history);
                        // The flow layout is cleared on every bind, because the view holder can be
                        // bound again and would otherwise gain duplicate chips.
                        view.removeAllViews();
                        for (final SearchHistoryEntity entity : entities) {
                            // Each entity gets its own inflated chip, showing its fund name and
                            // opening detail by its fund code when tapped.
                            View child = View.inflate(view.getContext(), R.layout.child_search_history, null);
                            TextView textView =
                                    (TextView) child.findViewById(R.id.tv_search_history_item);
                            textView.setText(entity.getFundName());
                            view.addView(child);
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ApiFactory.getStatisticsApi().onEvent(SearchActivity.this, "search_history");
                                    getPresenter().requestNavigateToProductDetail(entity.getFundCode(), 0);
                                }
                            });
                        }
                        IViewHolder.setOnClickListener(R.id.iv_clear_history, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApiFactory.getStatisticsApi().onEvent(SearchActivity.this, "search_clear_history");
                                getPresenter().clearSearchHistory();
                            }
                        });
                    }
                }));
        // Full refresh after the header swap, so the list shows the new or replaced history block.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoHistory() {
        // Removes the history block when there is none to show. The hot-search rows below it stay.
        if (mAdapter.getHeaderItemCount() > 0) {
            mAdapter.removeHeaderCellAt(0);
        }
    }

    @Override
    protected void onDestroy() {
        if (mSearchDisposable != null) {
            // Stops throttled delivery, so no queued query reaches listeners or the presenter
            // after the activity is destroyed.
            mSearchDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_cancel_search)
    public void onViewClicked(View view) {
        // The id check keeps cancel handling limited to tv_cancel_search if more ids are bound to
        // this method later.
        if (view.getId() == R.id.tv_cancel_search) {
            ApiFactory.getStatisticsApi().onEvent(SearchActivity.this, "search_cancel");
            finish();
        }
    }

    public void addSearchParamChangeListener(SearchParamChangeListener listener) {
        if (mChangeListeners == null) {
            mChangeListeners = new ArrayList<>();
        }
        // A null listener is ignored, but the list is still created, so later reads of
        // mChangeListeners find a list.
        if (listener != null) {
            mChangeListeners.add(listener);
        }
    }

    public void removeSearchParamChangeListener(SearchParamChangeListener listener) {
        // Removes only the first equal entry. Later listeners shift down one index, which changes
        // which tab each of them is paired with.
        int index = mChangeListeners.indexOf(listener);
        if (index >= 0) {
            mChangeListeners.remove(index);
        }
    }

    /**
     * Receives the current query whenever delivery happens, either from the throttled stream or
     * from a tab switch.
     */
    public interface SearchParamChangeListener {
        void changeParam(String param);
    }

}
