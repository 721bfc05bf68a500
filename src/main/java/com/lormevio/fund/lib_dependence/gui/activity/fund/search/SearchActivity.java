/*
 * Search screen that switches between a hot/history list and a tabbed result pager as the user
 * types. Keystrokes in the search box flow through an RxJava Flowable, which updates visibility at
 * once. At most once per second it passes the latest text to every registered
 * SearchParamChangeListener, or reloads history when the box is empty. Result pages register
 * through addSearchParamChangeListener, and the listener at index i is treated as tab i's page
 * when a tab switch resends the current text. The presenter returns data through
 * onLoadHistorySuccess, onNoHistory and onLoadHotDataSuccess, which fill the header and body cells
 * of one CellAdapter.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.search;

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

import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.db.SearchHistoryEntity;
import com.lormevio.fund.lib_dependence.bean.search.HotSearchBean;
import com.lormevio.fund.lib_dependence.gui.adapter.SearchPagerAdapter;
import com.lormevio.fund.lib_dependence.gui.contract.search.SearchContract;
import com.lormevio.fund.lib_dependence.gui.fragment.search.SearchCompanyFragment;
import com.lormevio.fund.lib_dependence.gui.fragment.search.SearchFundFragment;
import com.lormevio.fund.lib_dependence.gui.fragment.search.SearchFundTopicFragment;
import com.lormevio.fund.lib_dependence.gui.fragment.search.SearchInformationFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.search.SearchPresenter;
import com.lormevio.fund.lib_dependence.utils.SimpleTextWatcher;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;
import com.lormevio.fund.trade.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.viewpager.SViewPager;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.widget.flowyout.FlowLayout;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 搜索界面
 */
public class SearchActivity extends PresenterActivity<SearchContract.View, SearchContract.Presenter> implements
		IndicatorViewPager.OnIndicatorPageChangeListener, SearchContract.View {

	/**
	 * Callback for a result page that must refresh when the search text changes. This class calls
	 * it on the main thread, and only with non-empty text.
	 */
	public interface SearchParamChangeListener {
		/**
		 *
		 * @param paramIn 输入的数据
		 */
		void changeParam(String paramIn);
	}

	public static Intent newIntent(Context context) {
		return new Intent(context, SearchActivity.class);
	}

	@BindView(R.id.et_search)
	DeleteEditText mEtSearch;
	@BindView(R.id.fiv_search_tab)
	FixedIndicatorView mFivSearchTab;
	@BindView(R.id.vp_search)
	SViewPager mVpSearch;
	@BindView(R.id.ll_search_result)
	LinearLayout mLlSearchResult;
	@BindView(R.id.rv_hot_search)
	RecyclerView mRvHotSearch;

	@BindArray(R.array.SearchTabTitleArr)
	String[] mSearchTitles;

	/**
	 * Result pages in tab order: fund, topic, company, information. This order must match
	 * mSearchTitles and the indexes checked in onIndicatorPageChange.
	 */
	private List<Fragment> mFragments = new ArrayList<>();

	private CellAdapter mAdapter = new CellAdapter(this);

	/**
	 * Latest raw text, updated on every keystroke before throttling, so a tab switch can resend it
	 * without waiting for the throttled stream.
	 */
	private String mSearchParam;

	/**
	 * Created by the first addSearchParamChangeListener call and null until some page registers.
	 */
	private List<SearchParamChangeListener> mChangeListeners;

	/**
	 * Subscription to the text stream. Disposing it runs the Cancellable, which removes the
	 * TextWatcher from the search box.
	 */
	private Disposable mSearchDisposable;

	@NonNull
	@Override
	public SearchContract.Presenter onCreatePresenter() {
		return new SearchPresenter();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// Views must be bound before initViews and setUpRecyclerView use them.
		ButterKnife.bind(this);
		initViews();
		setUpRecyclerView();
		// History fills the adapter header and hot items fill its body, so it does not matter
		// which of the two loads returns first.
		getPresenter().loadSearchHistory();
		getPresenter().loadHotSearchData();
	}

	@Override
	protected void onDestroy() {
		if (mSearchDisposable != null) {
			mSearchDisposable.dispose();
		}
		super.onDestroy();
	}

	private void initViews() {
		setFragments();
		mFivSearchTab.setScrollBar(new DrawableBar(this, R.drawable.btn_line_bar));
		IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mFivSearchTab, mVpSearch);
		indicatorViewPager.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), mSearchTitles, mFragments));
		// A limit equal to the page count (four) keeps every result page alive while swiping, so
		// none is rebuilt when revisited.
		mVpSearch.setOffscreenPageLimit(mFragments.size());//设置Fragment的缓存数量
		indicatorViewPager.setOnIndicatorPageChangeListener(this);
		indicatorViewPager.setCurrentItem(mFivSearchTab.getCurrentItem(), false);
		//搜索文本框
		mEtSearch.setHint(R.string.hint_search_funds);
		// Each text change is emitted as a String. BackpressureStrategy.LATEST keeps only the
		// newest unconsumed value, and throttleLast(1000 ms) emits the last value of each
		// one-second window. For example, typing "a", "ab", "abc" within one second delivers only
		// "abc". throttleLast emits on a timer thread, so observeOn returns delivery to the main
		// thread, where listeners touch views.
		mSearchDisposable = Flowable.create(new FlowableOnSubscribe<String>() {
			@Override
			public void subscribe(final FlowableEmitter<String> e) throws Exception {
				final SimpleTextWatcher watcher = new SimpleTextWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						super.afterTextChanged(s);
						mSearchParam = s.toString();
						// Visibility changes here without throttling, so the screen reacts to
						// every keystroke even though queries lag up to a second.
						if (s.toString().length() > 0) {//有输入，切换为搜索内容结果界面
							mRvHotSearch.setVisibility(View.INVISIBLE);
							mLlSearchResult.setVisibility(View.VISIBLE);
						} else {//无内容，展示历史和热门界面
							mLlSearchResult.setVisibility(View.INVISIBLE);
							mRvHotSearch.setVisibility(View.VISIBLE);
						}
						e.onNext(s.toString());
					}
				};
				mEtSearch.addTextChangedListener(watcher);
				// Ties the watcher's lifetime to the subscription, so the dispose in onDestroy
				// detaches it.
				e.setCancellable(new Cancellable() {
					@Override
					public void cancel() throws Exception {
						mEtSearch.removeTextChangedListener(watcher);
					}
				});
			}
		}, BackpressureStrategy.LATEST).throttleLast(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				// Empty text, for example after clearing the box, reloads history instead of
				// querying.
				if (s.length() > 0) {
					for (SearchParamChangeListener listener : mChangeListeners) {
						listener.changeParam(s);
					}
				} else {//无内容，切换为搜索历史界面
					getPresenter().loadSearchHistory();
				}

			}
		});
	}

	private void setUpRecyclerView() {
		mRvHotSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mAdapter.setHeaderEnable(true);//开启RecyclerView的Header
		mRvHotSearch.setAdapter(mAdapter);
		ViewUtil.setRecyclerViewDivider(mRvHotSearch);//设置分割线
	}

	/**
	 * 初始化几个Fragment
	 */
	private void setFragments() {
		//Fragment对象
		Fragment fundFragment = SearchFundFragment.newInstance();
		Fragment themeFragment = SearchFundTopicFragment.newInstance();
		Fragment companyFragment = SearchCompanyFragment.newInstance();
		Fragment infoFragment = SearchInformationFragment.newInstance();
		//加入Fragment集合
		mFragments.add(fundFragment);
		mFragments.add(themeFragment);
		mFragments.add(companyFragment);
		mFragments.add(infoFragment);

	}

	@Override
	public void onIndicatorPageChange(int preItem, int currentItem) {
		// Indexes 0 to 3 follow the fragment order from setFragments; any other index logs no
		// event.
		if (currentItem == 0) {
			ApiFactory.getStatisticsApi().onEvent(this, "search_result_tab_fund");
		} else if (currentItem == 1) {
			ApiFactory.getStatisticsApi().onEvent(this, "search_result_tab_fund_theme");
		} else if (currentItem == 2) {
			ApiFactory.getStatisticsApi().onEvent(this, "search_result_tab_fund_company");
		} else if (currentItem == 3) {
			ApiFactory.getStatisticsApi().onEvent(this, "search_result_tab_infomation");
		}

		// 切换tab时，将当前搜索内容同步给子页面
		if (StringUtil.isEmpty(mSearchParam))
			return;

		// The bounds check covers the case where fewer pages than tabs have registered. A page
		// that registered out of tab order would receive text for a different tab.
		if (currentItem < mChangeListeners.size()) {
			mChangeListeners.get(currentItem).changeParam(mSearchParam);
		}
	}

	@Override
	public void onLoadHotDataSuccess(List<HotSearchBean> data) {
		// The head cell has an empty string and no binder, so it shows only its static layout; the
		// hot items are appended after it.
		mAdapter.addDataAtLast(MultiCell.convert(R.layout.cell_search_hot_head, "", null));
		mAdapter.addDataListAtLast(MultiCell.convert2(R.layout.cell_hot_search, data, new DataBinder<HotSearchBean>
				() {
			@Override
			public void bindData(IViewHolder holder, final HotSearchBean data) {//绑定数据
				//设置热门搜索顺序
				holder.setText(R.id.tv_position, String.format(getString(R.string.hot_search_order), data
						.getPosition()))
						.setText(R.id.tv_fund_name, data.getProductname());
				// Ranks 1 to 3 get brownGolden and higher ranks get brownishGrey; for example,
				// position 3 is golden and position 4 is grey.
				holder.setTextColorRes(R.id.tv_position,
						data.getPosition() <= 3 ? R.color.brownGolden : R.color.brownishGrey);
				//跳转基金详情
				holder.setOnClickListener(R.id.ll_hot_search_item, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ApiFactory.getStatisticsApi().onEvent(SearchActivity.this, "search_hot_fund");
						getPresenter().requestNavigateToProductDetail(data.getProdcode(), 0);
					}
				});
			}
		}));
	}

	@Override
	public void onLoadHistorySuccess(final List<SearchHistoryEntity> entities) {
		// Header slot 0 is replaced rather than added to, so repeated history loads, such as one
		// per empty-text emission, keep a single history header.
		if (mAdapter.getHeaderItemCount() > 0) {
			mAdapter.removeHeaderCellAt(0);
		}
		mAdapter.addHeaderCell(MultiCell.convert(R.layout.cell_search_history_head, "", new DataBinder<String>() {

			@Override
			public void bindData(IViewHolder holder, String data) {
				//流式布局
				FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.fl_search_history);
				// The binder can run again on the same holder, so old chips are cleared before one
				// chip per entity is added.
				flowLayout.removeAllViews();
				//设置历史记录
				for (final SearchHistoryEntity entity : entities) {
					//填充
					View childView = View.inflate(flowLayout.getContext(), R.layout.child_search_history, null);
					TextView tvHistoryItem = (TextView) childView.findViewById(R.id.tv_search_history_item);
					tvHistoryItem.setText(entity.getFundName());
					//添加到布局中
					flowLayout.addView(childView);
					//跳转详情页
					tvHistoryItem.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ApiFactory.getStatisticsApi().onEvent(SearchActivity.this, "search_history");
							// Each chip's listener captures its own entity, so a tap opens that
							// entry's fund code.
							getPresenter().requestNavigateToProductDetail(entity.getFundCode(), 0);
						}
					});
				}
				//删除历史记录
				holder.setOnClickListener(R.id.iv_clear_history, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ApiFactory.getStatisticsApi().onEvent(SearchActivity.this, "search_clear_history");
						getPresenter().clearSearchHistory();
					}
				});
			}
		}));
		// A full refresh is used because a header cell was removed and re-added, shifting
		// positions.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onNoHistory() {
		// With no history yet (first open) there is no header to remove.
		if (mAdapter.getHeaderItemCount() > 0) {
			mAdapter.removeHeaderCellAt(0);
		}
	}

	@OnClick(R.id.tv_cancel_search)
	public void onViewClicked(View view) {
		//取消搜索
		if (view.getId() == R.id.tv_cancel_search) {
			ApiFactory.getStatisticsApi().onEvent(this, "search_cancel");
			finish();
		}
	}

	/**
	 * Null listeners are ignored. Duplicates are kept and would be notified twice.
	 */
	public void addSearchParamChangeListener(SearchParamChangeListener listener) {
		if (mChangeListeners == null) {
			mChangeListeners = new ArrayList<SearchParamChangeListener>();
		}

		if (listener != null) {
			mChangeListeners.add(listener);
		}
	}

	public void removeSearchParamChangeListener(SearchParamChangeListener listener) {
		// Removes only the first matching listener. Requires at least one earlier add, since the
		// list is created there.
		int index = mChangeListeners.indexOf(listener);
		if (index >= 0) {
			mChangeListeners.remove(index);
		}
	}
}
