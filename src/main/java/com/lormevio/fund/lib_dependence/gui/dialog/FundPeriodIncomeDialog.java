/*
 * Shows a fund's income figures in a dialog with three swipeable pages (period, season, year)
 * under an indicator. `onCreate` reads `fundCode` and seeds one `StateBean` per page. When the
 * pager adapter first builds a page, it registers that page's holder and calls `invalidateView`.
 * That call either asks the presenter to load the page's data (marking it LOADING) or draws the
 * stored list. The presenter answers through the `fill*Data` methods, which store the list as
 * SUCCESS and redraw that page. Each page always shows eight rows, with placeholders where data is
 * missing.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.Profit;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundPeriodIncomeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundPeriodIncomePresenter;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.TextSizeFixHelper;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.List;

public class FundPeriodIncomeDialog extends PresenterDialog<FundPeriodIncomeContract.View, FundPeriodIncomeContract.Presenter>
		implements FundPeriodIncomeContract.View {
	/**
	 * Page ids serve as keys into both SparseArrays and are mapped to request types by
	 * `getPageType`.
	 */
	private static final int PAGE_PERIOD_INCOME = 0;
	private static final int PAGE_SEASON_INCOME = 1;
	private static final int PAGE_YEAR_INCOME = 2;

	/** 代表页面范围 */
	private static final int[] PAGES = new int[] {
			PAGE_PERIOD_INCOME,
			PAGE_SEASON_INCOME,
			PAGE_YEAR_INCOME
	};

	@BindView(R.id.m_view_pager) ViewPager mViewPager;
	@BindView(R.id.m_indicator_view) FixedIndicatorView mIndicatorView;

	/**
	 * Load state and rows per page; `onCreate` seeds all three ids, so lookups for them never
	 * return null afterwards.
	 */
	private SparseArray<StateBean<List<Profit>>> dataCollection = new SparseArray<>();
	/**
	 * Filled only when the adapter first creates a page view. Until then `invalidateView` skips
	 * the page, so data that arrives early waits in `dataCollection` and is drawn when the page is
	 * built.
	 */
	private SparseArray<RVViewHolder> viewHolderCollection = new SparseArray<>();

	private TextSizeFixHelper textSizeFixHelper = new TextSizeFixHelper();

	/**
	 * The fund code travels in the arguments bundle, so `onCreate` can read it back when the
	 * fragment is recreated.
	 */
	public static FundPeriodIncomeDialog newInstance(String fundCode) {
		FundPeriodIncomeDialog fragment = new FundPeriodIncomeDialog();
		Bundle args = new Bundle();
		args.putString("fundCode", fundCode);
		fragment.setArguments(args);
		return fragment;
	}

	private String fundCode;
	Unbinder unbinder;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires the dialog to be created through `newInstance`; without arguments there is no
		// bundle to read the code from.
		fundCode = getArguments().getString("fundCode");
		dataCollection.put(PAGE_PERIOD_INCOME, new StateBean<List<Profit>>());
		dataCollection.put(PAGE_SEASON_INCOME, new StateBean<List<Profit>>());
		dataCollection.put(PAGE_YEAR_INCOME, new StateBean<List<Profit>>());
	}

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_fund_period_income, container, false);
		// The returned unbinder is kept so `onDestroyView` can release the bound views.
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@NonNull @Override
	protected FundPeriodIncomeContract.Presenter onCreatePresenter() {
		return new FundPeriodIncomePresenter();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Links the indicator to the pager; the adapter supplies both the tab views and the page
		// views.
		IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
		indicatorViewPager.setAdapter(new Adapter());
	}

	@Override
	public void onResume() {
		super.onResume();
		setDialogWidth(0.91f);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the views bound in `onCreateView`; the page state in `dataCollection` is left
		// in place.
		unbinder.unbind();
	}

	@Override
	public void fillPeriodData(List<Profit> list) {
		setStateSuccess(list, PAGE_PERIOD_INCOME);
	}

	@Override
	public void fillSeasonData(List<Profit> data) {
		setStateSuccess(data, PAGE_SEASON_INCOME);
	}

	@Override
	public void fillYearData(List<Profit> data) {
		setStateSuccess(data, PAGE_YEAR_INCOME);
	}

	/**
	 * The state is set before `invalidateView` runs, so the redraw takes the SUCCESS branch and
	 * shows the list instead of starting another load.
	 */
	private void setStateSuccess(List<Profit> list, int pageId) {
		StateBean<List<Profit>> stateBean = dataCollection.get(pageId);
		stateBean.setState(StateBean.STATE.SUCCESS);
		stateBean.setData(list);
		invalidateView(pageId);
	}

	class Adapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
		@Override
		public int getCount() {
			return PAGES.length;
		}

		@Override
		public View getViewForTab(int position, View convertView, ViewGroup container) {
			ImageView itemView;
			if (convertView == null) {
				itemView = new ImageView(container.getContext());
			} else {
				itemView = (ImageView) convertView;
			}
			itemView.setPadding(DensityUtil.dp2px(mActivity, 1.5f), 0, DensityUtil.dp2px(mActivity, 1.5f), 0);
			itemView.setImageResource(R.drawable.selector_bg_indicator);

			return itemView;
		}

		@Override
		public View getViewForPage(int position, View convertView, ViewGroup container) {
			// Maps the pager position to a page id through `PAGES`; any reordering must be done
			// there.
			int pageId = PAGES[position];
			RVViewHolder holder;
			// A recycled page carries its holder in its tag, set when the page was first created
			// below.
			if (null != convertView) {
				holder = (RVViewHolder) convertView.getTag();
			} else {
				holder = RVViewHolder.create(mActivity, R.layout.item_page_period_income, container);
				convertView = holder.getView();
				convertView.setTag(holder);
				// Registering the holder here is what lets later data deliveries reach this page
				// through `invalidateView`.
				viewHolderCollection.put(pageId, holder);
			}
			if (pageId == PAGE_PERIOD_INCOME) {
				holder.setText(R.id.tv_title, getResources().getString(R.string.period_income));
			} else if (pageId == PAGE_SEASON_INCOME) {
				holder.setText(R.id.tv_title, getResources().getString(R.string.season_income));
			} else if (pageId == PAGE_YEAR_INCOME) {
				holder.setText(R.id.tv_title, getResources().getString(R.string.year_income_percent));
			}
			// On first display this starts the load for the page; on later calls it redraws the
			// rows from the stored state.
			invalidateView(pageId);
			return convertView;
		}
	}

	/** 刷新view内容 */
	void invalidateView(int pageId) {
		// Returns quietly when the page has not been built yet or its state is unknown; nothing is
		// lost, since the state stays in `dataCollection`.
		RVViewHolder holder = viewHolderCollection.get(pageId);
		if (holder == null) {
			return ;
		}
		StateBean<List<Profit>> stateBean = dataCollection.get(pageId);
		if (stateBean == null) {
			return ;
		}
		List<Profit> mList = null;
		// Switching to LOADING before the request means a later redraw of the same page does not
		// send a second request. While loading, the list stays null and all rows show
		// placeholders.
		if (StateBean.STATE.IDLE.equals(stateBean.getState())) {
			stateBean.setState(StateBean.STATE.LOADING);
			//加载数据
			getPresenter().loadData(fundCode, getPageType(pageId));
		} else if (StateBean.STATE.SUCCESS.equals(stateBean.getState())) {
			mList = stateBean.getData();
		}
		int size = mList == null ? 0 : mList.size();
		LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_container);
		// Rows are rebuilt from scratch on every call, so repeated redraws never stack duplicate
		// rows.
		linearLayout.removeAllViews();
		// Always eight rows. For example, a list of five fills rows 0 to 4 and rows 5 to 7 show
		// `invalid_data`; a list of ten shows only its first eight entries.
		for (int index = 0; index < 8; index ++) {
			RVViewHolder item = RVViewHolder.create(mActivity,
					R.layout.item_period_income,
					linearLayout);
			if (index < size && mList != null) {
				Profit profit = mList.get(index);
				item.setText(R.id.tv_period, profit.getStagemsg());
				ViewUtil.setFundGrowthText((TextView) item.getView(R.id.tv_income_percent), profit.getProfitrate(), "", R.string.string_percent_2);
				ViewUtil.setFundGrowthText((TextView) item.getView(R.id.tv_type_average), profit.getAverage(), "", R.string.string_percent_2);
				Context context = holder.getView().getContext();
				item.setText(R.id.tv_type_ranking, StringUtil.toNonNullString(context, profit.getRankingmsg()));
			} else {
				item.setText(R.id.tv_period, getResources().getString(R.string.invalid_data));
				item.setText(R.id.tv_income_percent, getResources().getString(R.string.invalid_data));
				item.setText(R.id.tv_type_average, getResources().getString(R.string.invalid_data));
				item.setText(R.id.tv_type_ranking, getResources().getString(R.string.invalid_data));
			}
			//自适应字体大小
			textSizeFixHelper.detachFromTextView((TextView) item.getView(R.id.tv_period));
			textSizeFixHelper.attachToTextView((TextView) item.getView(R.id.tv_period));
			// A height of 0 with weight 1 makes the eight rows share the container's height
			// equally.
			item.getView().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0) {{
				weight = 1.0f;
			}});
			linearLayout.addView(item.getView());
		}
	}

	/**
	 * Translates a page id into the type string passed to the presenter: period "1", season "2",
	 * year "3"; any other id yields null.
	 */
	private String getPageType(int pageId) {
		if (pageId == PAGE_PERIOD_INCOME) {
			return "1";
		} else if (PAGE_SEASON_INCOME == pageId) {
			return "2";
		} else if (PAGE_YEAR_INCOME == pageId) {
			return "3";
		}
		return null;
	}

	/**
	 * The close button only dismisses the dialog; loaded page data is not touched here.
	 */
	@OnClick(R.id.bt_close)
	public void onViewClicked() {
		dismiss();
	}
}
